/*
 * Runs the change-password screen, with old, new and repeat fields that each block single typed
 * spaces, cap input at 18 characters and have a show/hide toggle icon. Text-change streams on the
 * fields keep each toggle's visibility and the submit button's enabled state in step with the
 * input. On submit, the trimmed values are checked locally and passed to
 * MinePresenter.updatePassword, which reports back through the MineContract.View callbacks.
 * showMessage ends the session and clears local state before jumping to login, and showError shows
 * the message as a toast.
 */
package com.obrino.fennelin.ui.activity.profile

import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatEditText

import com.jakewharton.rxbinding3.widget.textChanges
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.business.session.helper.TrackHelper
import com.netease.nim.uikit.loop.EventHelper
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.obrino.fennelin.App
import com.obrino.fennelin.R
import com.obrino.fennelin.database.deleteAllFriendsRequest
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.mvp.contract.MineContract
import com.obrino.fennelin.mvp.presenter.MinePresenter
import com.obrino.fennelin.mvp.repository.LocalCircleRepository
import com.obrino.fennelin.netmodule.model.login.UserInfoModel
import com.obrino.fennelin.netmodule.model.profile.UpdatePasswordModel
import com.obrino.fennelin.utils.AppStatusStream
import com.obrino.fennelin.utils.BadgeUtils
import com.obrino.fennelin.utils.floating.FloatWindowManager
import com.obrino.fennelin.utils.hideKeyboard
import com.obrino.fennelin.utils.jumpToNewLogin
import com.obrino.fennelin.utils.toast

import kotlinx.android.synthetic.main.activity_change_password.*

import org.greenrobot.eventbus.EventBus

class ResetPasswordActivity : BaseMvpActivity<MineContract.View, MinePresenter>(),
    View.OnClickListener,
    MineContract.View {

    /**
     * An inserted chunk that is exactly one space becomes empty text, and null keeps any other
     * input as typed; so a space typed alone is dropped, but pasting "a b" keeps its space.
     */
    private val inputFilter =
        InputFilter { source, _, _, _, _, _ ->
            val words = source.toString()
            if (" " == words) "" else null
        }

    override var mPresenter = MinePresenter(this)
    override fun getLayoutId() = R.layout.activity_change_password

    override fun initView(savedInstanceState: Bundle?) {
        setMainWhiteStatusBar()
        tv_title.text = getString(R.string.change_login_password)
        iv_back.setOnClickListener(this)
        tv_submit.setOnClickListener(this)
        iv_old_toggle.setOnClickListener(this)
        iv_new_toggle.setOnClickListener(this)
        iv_repeat_toggle.setOnClickListener(this)
        // Fields start with their text shown, because HideReturns only hides line breaks; this
        // matches the toggles starting selected and the visible-password input type set below.
        et_old_pwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
        et_new_pwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
        et_repeat_pwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
        iv_old_toggle.isSelected = true
        iv_new_toggle.isSelected = true
        iv_repeat_toggle.isSelected = true
        // Submit starts disabled, and setViewStatus enables it once all three fields hold text.
        tv_submit.isEnabled = false
        et_old_pwd.filters = arrayOf(inputFilter, InputFilter.LengthFilter(18))
        et_new_pwd.filters = arrayOf(inputFilter, InputFilter.LengthFilter(18))
        et_repeat_pwd.filters = arrayOf(inputFilter, InputFilter.LengthFilter(18))
        et_old_pwd.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        et_new_pwd.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        et_repeat_pwd.inputType =
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        addListener()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.tv_submit -> handleSummit()
            R.id.iv_old_toggle -> togglePassword(iv_old_toggle, et_old_pwd)
            R.id.iv_new_toggle -> togglePassword(iv_new_toggle, et_new_pwd)
            R.id.iv_repeat_toggle -> togglePassword(iv_repeat_toggle, et_repeat_pwd)
        }
    }

    /**
     * Checks run in order and stop at the first failure, so only one toast shows; an empty repeat
     * field reports a mismatch, not a format error.
     */
    private fun handleSummit() {
        val oldPwd = et_old_pwd.text.toString().trim()
        val newPwd = et_new_pwd.text.toString().trim()
        val repeatPwd = et_repeat_pwd.text.toString().trim()
        if (oldPwd.isEmpty()) {
            toast(this, "Old password format is incorrect", "hint")
            return
        }
        if (newPwd.isEmpty()) {
            toast(this, "New password format is incorrect", "hint")
            return
        }
        if (repeatPwd.isEmpty()) {
            toast(this, "The two passwords do not match", "hint")
            return
        }
        if (newPwd != repeatPwd) {
            toast(this, "The two passwords do not match", "hint")
            return
        }
        // The model takes the new password first and the old password second.
        mPresenter.updatePassword(UpdatePasswordModel(newPwd, oldPwd))

    }

    /**
     * The session is torn down in this order: IM login flag, login status 997, IM logout, then
     * unregistering observers. Everything in the lambda waits until deleteAllFriendsRequest calls
     * back, and the tracking keys are reset only after jumpToNewLogin.
     */
    override fun showMessage(message: String) {
        hideKeyboard(et_new_pwd)
        KVCacheManager.setImLogined(false)
        KVCacheManager.setLoginStatus(997)
        KVCacheManager.removeTotalIDs()
        NIMClient.getService(AuthService::class.java).logout()
        //反注册监听
        App.getInstance().registerObservers(false)
        KVCacheManager.encode("video_debug_mode", false)
        KVCacheManager.encode("team_video_debug", false)
        deleteAllFriendsRequest(this) {
            FloatWindowManager.getInstance().dismissWindow()
            EventBus.getDefault().post(EventHelper.create(295))
            KVCacheManager.deleteValue("key_request_stamp_2")
            KVCacheManager.encode("is_show_draft_dialog", false)
            LocalCircleRepository.release()
            BadgeUtils.clearUnreadCount()
            AppStatusStream.shutDown()
            this.jumpToNewLogin()
            KVCacheManager.encode("track_context_id", "")
            KVCacheManager.encode("get_user_authorization", 0)
            TrackHelper.newTrackingContext(this)
        }
    }

    override fun handleUserInfo(model: UserInfoModel) {

    }

    override fun showError(error: String?) {
        // A null error still shows a toast, with empty text.
        toast(this, error ?: "", "hint")
    }

    override fun getQrCodeAndLoopLinkOK(linkCombine: String) {

    }

    /**
     * A selected icon means the text is readable, and each click flips both the icon and the
     * transformation. For example, selected becomes unselected, the text turns to dots and the
     * show-password icon is set.
     */
    private fun togglePassword(view: ImageView, editView: AppCompatEditText) {
        if (view.isSelected) {
            view.isSelected = false
            editView.transformationMethod = PasswordTransformationMethod.getInstance()
            view.setImageResource(R.drawable.icon_show_password)
        } else {
            view.isSelected = true
            editView.transformationMethod = HideReturnsTransformationMethod.getInstance()
            view.setImageResource(R.drawable.icon_hide_password)
        }
        // The cursor is put back at the end of the text after the switch, and this is skipped when
        // the field is empty.
        if (editView.text.toString().isNotEmpty()) editView.setSelection(editView.text.toString().length)
    }

    /**
     * Each subscription is bound to the activity lifecycle. RxBinding's textChanges also emits the
     * current text at once, so toggle visibility and the submit state are set right after
     * initView.
     */
    private fun addListener() {
        et_old_pwd.textChanges()
            .`as`(bindToLifecycle())
            .subscribe {
                setViewStatus(it, iv_old_toggle)
            }

        et_new_pwd.textChanges()
            .`as`(bindToLifecycle())
            .subscribe {
                setViewStatus(it, iv_new_toggle)
            }
        et_repeat_pwd.textChanges()
            .`as`(bindToLifecycle())
            .subscribe {
                setViewStatus(it, iv_repeat_toggle)
            }
    }

    /**
     * The toggle's visibility follows only its own field, while the submit state is recomputed
     * from all three fields on every change. For example, emptying the new field hides its toggle
     * and disables submit even if the other two fields have text.
     */
    private fun setViewStatus(it: CharSequence, view: ImageView) {
        if (TextUtils.isEmpty(it)) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
        tv_submit.isEnabled = et_old_pwd.text.toString().isNotEmpty() &&
            et_new_pwd.text.toString().isNotEmpty() &&
            et_repeat_pwd.text.toString().isNotEmpty()
    }

    override fun updateAddressesSuccess(type: Int, link: String) {
        // The same link is stored twice, joined by ",,", so "x" is saved as "x,,x"; type is not
        // used.
        KVCacheManager.encode("key_link_address", "$link,,$link")
    }
}
