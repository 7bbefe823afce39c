/*
 * Shows the general settings screen and routes its taps: on start it wires one click handler for
 * every row and loads the user's settings to set the friend-request-confirmation switch. Taps
 * either open a sub-screen, push a new settings value or start logout. Logout goes from a confirm
 * dialog to a network check, then a server logout call, and only after that succeeds does it clear
 * local session state and jump to the login screen. The switch is disabled while its update
 * request is running and is flipped back if that request fails.
 */
package com.obrino.fennelin.ui.activity.profile

import android.content.Intent
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.NetworkUtils
import com.google.android.material.switchmaterial.SwitchMaterial
import com.fennelin.sdk.utils.KVCacheManager
import com.lxj.xpopup.XPopup
import com.netease.nim.uikit.business.session.helper.TrackHelper
import com.netease.nim.uikit.loop.EventHelper
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.obrino.fennelin.App
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.deleteAllFriendsRequest
import com.obrino.fennelin.mvp.repository.LocalCircleRepository
import com.obrino.fennelin.utils.AppStatusStream
import com.obrino.fennelin.utils.BadgeUtils
import com.obrino.fennelin.utils.jumpToNewLogin
import com.obrino.fennelin.utils.toast
import com.obrino.fennelin.utils.common.http.UserRequest
import com.obrino.fennelin.utils.common.http.base.OnResultCallBack
import com.obrino.fennelin.utils.floating.FloatWindowManager
import com.obrino.fennelin.widget.dialog.MyDialogBuilder

import fennelin.api.user.v1.GetUserSettingsRequest
import fennelin.api.user.v1.GetUserSettingsResponse
import fennelin.api.user.v1.LogoutRequest
import fennelin.api.user.v1.LogoutResponse
import fennelin.api.user.v1.UpdateUserSettingsRequest
import fennelin.api.user.v1.UpdateUserSettingsResponse

import org.greenrobot.eventbus.EventBus

class GeneralActivity : BaseActivity(), View.OnClickListener {

    /**
     * Built on first use and then reused by every logout attempt. Tapping outside cannot close it,
     * but the back button can.
     */
    private val loadingPopup by lazy {
        XPopup.Builder(this)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asLoading("Loading...")
    }

    override fun getLayoutId() = R.layout.activity_general

    /**
     * Listeners are attached before the settings request, so the switch keeps its layout default
     * and stays clickable until the response arrives.
     */
    override fun initData() {
        setStatusBarColor(R.color.page_bg)
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.general)
        initListener()
        requestUserSettings()
    }

    private fun initListener() {
        val viewIds = intArrayOf(
            R.id.tv_account, R.id.iv_back, R.id.tv_user_space, R.id.tv_add_me,
            R.id.request_switcher, R.id.tv_about, R.id.tv_logout, R.id.tv_personal_profile,
            R.id.tv_upload_log
        )
        // Every id gets this activity as its listener, and onClick tells the rows apart by id.
        viewIds.forEach { v ->
            findViewById<View>(v).setOnClickListener(this)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> finish()
            R.id.tv_logout -> {
                // Puts the cached nickname into the confirm_to_logout format string.
                val msg: String = String.format(
                    getString(R.string.confirm_to_logout),
                    KVCacheManager.getUserInfo().nickName
                )
                MyDialogBuilder().buildSimpleDecideDialogFragment(findViewById<TextView>(R.id.tv_logout).context,
                    msg,
                    null,
                    { dialog, _ ->
                        dialog.dismiss()
                        // Logout runs only from the confirm button, after the dialog is dismissed.
                        // Cancel just dismisses it.
                        logout()
                    }
                ) { dialog, _ ->
                    dialog.dismiss()
                }.show(supportFragmentManager, "tag")
            }
            R.id.tv_about -> {
                MineShellActivity.startActivity(findViewById<TextView>(R.id.tv_about).context, MineShellActivity.TYPE_ABOUT)
            }
            R.id.tv_account -> {
                MineShellActivity.startActivity(this, MineShellActivity.TYPE_ACCOUNT_SECURITY)
            }
            // The switch has already flipped its checked state by the time this click is
            // delivered, so the update sends the new value.
            R.id.request_switcher -> {
                requestUpdateUserSettings()
            }
            R.id.tv_add_me -> {
                MineShellActivity.startActivity(this, MineShellActivity.TYPE_WAYS_TO_ADD)
                // Only this branch sets a result, so the caller gets RESULT_OK once the user has
                // opened the ways-to-add page.
                setResult(RESULT_OK)
            }
            R.id.tv_personal_profile -> {
                startActivity(Intent(this, PersonalDetailActivity::class.java))
            }
            R.id.tv_user_space -> {
                MineShellActivity.startActivity(this, MineShellActivity.TYPE_STORAGE)
            }
            R.id.tv_upload_log -> startActivity(Intent(this, DiagnosticsActivity::class.java))
        }
    }

    private fun logout() {
        // When offline, nothing is cleared and no request is sent; the user sees only a toast.
        if (!NetworkUtils.isConnected()) {
            toast(getString(R.string.network_error), "hint")
            return
        }
        // Cleared before the server call, so it stays false even if the logout request then fails.
        KVCacheManager.encode("public_circle_ok", false)
        doLogout()
    }

    override fun onResume() {
        super.onResume()
        // The dot is only ever made visible here; nothing in this screen hides it again.
        if (KVCacheManager.ifNeedForceUpdate()) {
            // 显示提示
            findViewById<View>(R.id.iv_version_dot).visibility = View.VISIBLE
        }
    }

    private fun doLogout() {
        // Both callbacks dismiss the popup through post, which queues the dismiss on the popup
        // view's thread.
        loadingPopup.show()
        UserRequest.getStub().logout(LogoutRequest.getDefaultInstance(), object : OnResultCallBack<LogoutResponse>(this) {
            override fun onSuccess(value: LogoutResponse?) {
                loadingPopup.post { loadingPopup.dismiss() }
                // Local session teardown starts only after the server confirms logout. When the
                // server returns an error, only the popup is closed.
                KVCacheManager.setImLogined(false)
                KVCacheManager.setLoginStatus(997)
                KVCacheManager.removeTotalIDs()
                NIMClient.getService(AuthService::class.java).logout()
                App.getInstance().registerObservers(false)
                KVCacheManager.encode("video_debug_mode", false)
                KVCacheManager.encode("team_video_debug", false)
                // The rest of the cleanup runs in the callback after the friend-request deletion,
                // so the login screen opens only after that step.
                deleteAllFriendsRequest(this@GeneralActivity) {
                    FloatWindowManager.getInstance().dismissWindow()
                    EventBus.getDefault().post(EventHelper.create(295))
                    KVCacheManager.deleteValue("key_request_stamp_2")
                    KVCacheManager.encode("is_show_draft_dialog", false)
                    LocalCircleRepository.release()
                    BadgeUtils.clearUnreadCount()
                    AppStatusStream.shutDown()
                    this@GeneralActivity.jumpToNewLogin()
                    // The tracking context id is cleared before a new tracking context is created
                    // on the next line.
                    KVCacheManager.encode("track_context_id", "")
                    KVCacheManager.encode("get_user_authorization", 0)

                    TrackHelper.newTrackingContext(this@GeneralActivity)
                }
            }

            override fun onError(error: ErrorBean) {
                loadingPopup.post { loadingPopup.dismiss() }
            }
        })
    }

    /**
     * Sends an empty request. A null response or an error leaves the switch as it is.
     */
    private fun requestUserSettings() {
        val request = GetUserSettingsRequest.newBuilder().build()
        UserRequest.getStub().getUserSettings(request, object : OnResultCallBack<GetUserSettingsResponse>(this) {
            override fun onSuccess(value: GetUserSettingsResponse?) {
                value?.let {
                    findViewById<SwitchMaterial>(R.id.request_switcher).isChecked = it.settings.friend.requestConfirmation
                }
            }

            override fun onError(error: ErrorBean) = Unit
        })
    }

    private fun requestUpdateUserSettings() {
        // Disabled so it cannot be toggled again until this request finishes, whether it succeeds
        // or fails.
        findViewById<SwitchMaterial>(R.id.request_switcher).isEnabled = false
        val request = UpdateUserSettingsRequest.newBuilder().setFriendRequestConfirmation(findViewById<SwitchMaterial>(R.id.request_switcher).isChecked).build()
        UserRequest.getStub().updateUserSettings(request, object : OnResultCallBack<UpdateUserSettingsResponse>(this) {
            override fun onSuccess(value: UpdateUserSettingsResponse?) {
                findViewById<SwitchMaterial>(R.id.request_switcher).isEnabled = true
            }

            override fun onError(error: ErrorBean) {
                super.onError(error)
                // After the base error handling runs, toggle reverts the earlier flip, so the
                // switch again shows the value it had before the tap.
                findViewById<SwitchMaterial>(R.id.request_switcher).toggle()
                findViewById<SwitchMaterial>(R.id.request_switcher).isEnabled = true
            }
        })
    }
}
