/*
 * Account deletion screen: loads deletion reasons through the controller into a multi-select list,
 * takes an optional description, and submits both after a confirmation dialog. Selected reason ids
 * are kept in reasonIdList. The list rows read it to draw their checked state and change it when
 * tapped, and it also decides whether submit is enabled. After a successful deletion, logout
 * clears cached session data and signs out of the IM service. Once local friend requests are
 * deleted, it sends the user to the login screen.
 */
package com.obrino.fennelin.me

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.KeyboardUtils
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.business.session.helper.TrackHelper
import com.netease.nim.uikit.loop.EventHelper
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.obrino.fennelin.App
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.base.SimpleAdapter
import com.obrino.fennelin.base.SimpleHolder
import com.obrino.fennelin.database.deleteAllFriendsRequest
import com.obrino.fennelin.me.controller.AccountDeleteController
import com.obrino.fennelin.mvp.repository.LocalCircleRepository
import com.obrino.fennelin.netmodule.utils.ToastUtils
import com.obrino.fennelin.utils.AppStatusStream
import com.obrino.fennelin.utils.BadgeUtils
import com.obrino.fennelin.utils.ClickUtils
import com.obrino.fennelin.utils.jumpToNewLogin
import com.obrino.fennelin.utils.floating.FloatWindowManager

import kotlinx.android.synthetic.main.activity_account_delete.*

import org.greenrobot.eventbus.EventBus

import fennelin.api.user.v1.GetDeleteAccountReasonsResponse

class AccountDeleteActivity : BaseActivity(), View.OnClickListener {

    override fun getLayoutId() = R.layout.activity_account_delete

    override val controller = AccountDeleteController(this)

    private lateinit var adapter: SimpleAdapter<GetDeleteAccountReasonsResponse.Reason>

    /**
     * Ids of the ticked reasons in tap order. Each id appears at most once, because a tap removes
     * an id that is present and adds one that is absent. It is passed to deleteAccount unchanged.
     */
    internal val reasonIdList: ArrayList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // adapter is lateinit and assigned in initView, so it must already be set when this
        // callback fires, or the access throws.
        controller.getDeleteAccountReasons {
            adapter.setData(it)
        }
        // A reported keyboard height of 0 means the keyboard closed, so the description field
        // loses focus, which also turns off the touch handling set up in initView.
        KeyboardUtils.registerSoftInputChangedListener(this) { height: Int ->
            if (height == 0) {
                etContent.clearFocus()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        ivBack.setOnClickListener(this)
        tvTitle.text = "Delete account"
        tvSubmit.setOnClickListener(this)
        rvReason.layoutManager = LinearLayoutManager(this)
        adapter =
            object :
                SimpleAdapter<GetDeleteAccountReasonsResponse.Reason>(
                    this,
                    R.layout.list_item_post_report,
                    ArrayList()
                ) {
                override fun bindData(
                    holder: SimpleHolder,
                    position: Int,
                    item: GetDeleteAccountReasonsResponse.Reason
                ) {
                    val ivSelect = holder.convertView.findViewById<ImageView>(R.id.ivSelect)
                    // Checked state is worked out from reasonIdList on every bind instead of being
                    // stored in the item, so notifyDataSetChanged redraws every checkmark after a
                    // tap.
                    ivSelect.isSelected = reasonIdList.contains(item.id)
                    (holder.convertView.findViewById<TextView>(R.id.tvContent)).text =
                        item.content
                    // Toggles this reason. With the list empty, one tap adds the id and enables
                    // submit; a second tap on the same row empties the list and disables submit
                    // again.
                    holder.convertView.setOnClickListener {
                        if (reasonIdList.contains(item.id)) {
                            reasonIdList.remove(item.id)
                        } else {
                            reasonIdList.add(item.id)
                        }
                        notifyDataSetChanged()
                        // Submit needs at least one selected reason; text in the description field
                        // alone does not enable it.
                        tvSubmit.isEnabled = reasonIdList.isNotEmpty()
                    }
                }
            }
        rvReason.adapter = adapter

        // While the input is focused, keep the parent from intercepting its scroll gestures
        etContent.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (etContent.isFocused) {
                    v?.parent?.requestDisallowInterceptTouchEvent(true)
                    if (MotionEvent.ACTION_UP == event?.action) {
                        // The parent may intercept again once the finger lifts, so other lists on
                        // the screen scroll normally afterwards.
                        v?.parent?.requestDisallowInterceptTouchEvent(false)
                    }
                }
                // Returning false leaves the event unconsumed, so the field still does its own
                // cursor placement and scrolling.
                return false
            }
        })
    }

    override fun onDestroy() {
        // Removes the keyboard listener registered in onCreate.
        KeyboardUtils.unregisterSoftInputChangedListener(window ?: return)
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        // A click that ClickUtils treats as a fast repeat is dropped, so one double tap cannot
        // open two confirmation dialogs.
        if (ClickUtils.isFastDoubleClick()) return
        when (v?.id) {
            R.id.ivBack -> {
                finish()
            }

            R.id.tvSubmit -> {
                // The description is read and trimmed when the dialog opens, not when Delete is
                // pressed.
                val des = etContent.text.toString().trim()
                MaterialDialog(this).message(text = "You might lose your data permanently after account deletion.")
                    .positiveButton(text = "Delete") {
                        showLoadingView()
                        // The loading view is dismissed on both success and failure, but only
                        // success shows the toast and logs out.
                        controller.deleteAccount(reasonIdList, des, {
                            dismissLoadingView()
                            ToastUtils.showMsg("Account successfully deleted")
                            logout()
                        }, {
                            dismissLoadingView()
                        })
                    }
                    .negativeButton(text = "Cancel")
                    .show()
            }
        }
    }

    /**
     * 退出登录
     */
    internal fun logout() {
        // Cached login flags and ids are cleared before signing out of the IM service and calling
        // registerObservers with false.
        KVCacheManager.setImLogined(false)
        KVCacheManager.setLoginStatus(997)
        KVCacheManager.removeTotalIDs()
        NIMClient.getService(AuthService::class.java).logout()
        App.getInstance().registerObservers(false)
        KVCacheManager.encode("video_debug_mode", false)
        KVCacheManager.encode("team_video_debug", false)
        // The rest of the cleanup and the move to the login screen run only inside this callback,
        // after the local friend requests have been deleted.
        deleteAllFriendsRequest(this) {
            FloatWindowManager.getInstance().dismissWindow()
            EventBus.getDefault().post(EventHelper.create(295))
            KVCacheManager.deleteValue("key_request_stamp_2")
            KVCacheManager.encode("is_show_draft_dialog", false)
            LocalCircleRepository.release()
            BadgeUtils.clearUnreadCount()
            AppStatusStream.shutDown()
            this.jumpToNewLogin()
            // These resets run after jumpToNewLogin is called, and a fresh tracking context is
            // created last.
            KVCacheManager.encode("track_context_id", "")
            KVCacheManager.encode("get_user_authorization", 0);
            TrackHelper.newTrackingContext(this)
        }
    }

}
