/*
 * Shows a dialog for an invite link of group or personal type, loads the group or user behind the
 * link code, and reports the user's choice as ItemEvent values through a PublishSubject. The
 * companion creator puts the type and id into the arguments, shows the dialog and returns the
 * event stream. onViewCreated reads the arguments, wires both buttons and starts the load. A
 * successful load replaces both button callbacks, so the events carry the loaded data. Until then
 * the positive button does nothing and the negative one emits EmptyData.
 */
package com.obrino.fennelin.widget.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.LogUtils
import com.jakewharton.rxbinding3.view.clicks
import com.fennelin.sdk.widget.dialog.BaseDialogFragment
import com.netease.nim.uikit.common.ui.imageview.HeadImageView
import com.netease.nim.uikit.group.GroupHeaderHelper
import com.obrino.fennelin.R
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.imageLoader.ImageLoaderHelper
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.NetObserver
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.contact.ScanContactResultModel
import com.obrino.fennelin.utils.common.http.ChatRequest
import com.obrino.fennelin.utils.common.http.base.OnResultCallBack
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import fennelin.api.chat.v1.GetPublicGroupChatInfoByCodeRequest
import fennelin.api.chat.v1.GetPublicGroupChatInfoByCodeResponse
import fennelin.api.file.v1.GetDownloadURLRequest

/**
 * 深層連結邀請對話框
 * 經由 Creator.instanceAndSubscribeItemEvent() 顯示對話框並取得結果事件
 */
class DeepLinkInvitedDialog : BaseDialogFragment() {

    /**
     * A PublishSubject does not replay, so only subscribers present at emission time receive an
     * event.
     */
    private val resultSubject = PublishSubject.create<ItemEvent>()
    /**
     * Stays a no-op until a successful load replaces it, so continue does nothing while loading or
     * after a failed load.
     */
    private var mPositiveButtonClickedCallback: () -> Unit = {}
    /**
     * This default is used whenever no info was loaded, so cancelling early or after a failure
     * emits EmptyData.
     */
    private var mNegativeButtonClickedCallback: () -> Unit = {
        resultSubject.onNext(ItemEvent.CancelEvent.EmptyData)
        dismiss()
    }

    /**
     * Both values are set from the arguments in onViewCreated, and reading them before that
     * throws.
     */
    private lateinit var mInviteType: InviteType
    private lateinit var mInviteId: String

    /**
     * Not full width or height, not cancelled by touching outside, and with the background dimmed
     * by 0.7.
     */
    override fun init(v: View, savedInstanceState: Bundle?) {
        setHorizontalFull(false)
        setVerticalFull(false)
        setCanCancelOutside(false)
        setDimAmount(0.7f)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing bundle or id throws. A missing type also fails, because the cast of null to
        // non-null InviteType throws.
        val args = arguments ?: throw IllegalArgumentException("Required value was null.")
        mInviteType = args.getSerializable(KEY_INVITE_TYPE) as InviteType
        mInviteId = args.getString(KEY_INVITE_ID) ?: throw IllegalArgumentException("Required value was null.")

        // Buttons are wired before the load starts, so cancel already works while the request is
        // in flight.
        binds()
        renderUI()
    }

    /**
     * hide() gives callers a plain Observable, so they cannot push events into the subject.
     */
    fun subscribeItemEvent(): Observable<ItemEvent> = resultSubject.hide()

    private fun binds() {
        // throttleFirst passes the first click and drops others within 500 ms; clicks at 0, 200
        // and 600 ms fire at 0 and 600. The lambda reads the callback field at click time, so
        // later replacements take effect, and the subscription ends at ON_DESTROY.
        requireView().findViewById<TextView>(R.id.mBtnPositive).clicks().throttleFirst(500L, TimeUnit.MILLISECONDS)
                .`as`(bindToLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe {
                    mPositiveButtonClickedCallback()
                }

        requireView().findViewById<TextView>(R.id.mBtnNegative).clicks().throttleFirst(500L, TimeUnit.MILLISECONDS)
                .`as`(bindToLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe {
                    mNegativeButtonClickedCallback()
                }
    }

    private fun renderUI() {
        // Any other type renders only the layout and keeps the default callbacks.
        when (mInviteType) {
            InviteType.GROUP -> {
                renderGroup()
            }
            InviteType.PERSONAL -> {
                renderPersonal()
            }
            else -> {
            }
        }
    }

    /**
     * A null response returns silently and an error response goes to the callback's onError. In
     * both cases the default callbacks stay.
     */
    private fun renderGroup() = requireView().run {
        findViewById<TextView>(R.id.mTvDetail).text = DESC_GROUP_TYPE
        val request = GetPublicGroupChatInfoByCodeRequest.newBuilder()
                .setLinkCode(mInviteId)
                .build()
        ChatRequest.getStub().getPublicGroupChatInfoByCode(request, object : OnResultCallBack<GetPublicGroupChatInfoByCodeResponse>(this@DeepLinkInvitedDialog) {
            override fun onSuccess(response: GetPublicGroupChatInfoByCodeResponse?) {
                if (response == null) {
                    return
                }
                if (response.hasError()) {
                    onError(response.error)
                } else {
                    // The name and member count are joined with full-width brackets, e.g.
                    // "Friends" and 12 become "Friends（12）".
                    requireView().findViewById<AppCompatTextView>(R.id.mTvName).text = response.info.groupName + "（${response.info.memberCount}）"
                    GroupHeaderHelper.load(requireContext(), response.info.groupId, requireView().findViewById<HeadImageView>(R.id.mIvAvatar), response.info.avatarUrlsList)
                    // Each callback emits its event before dismiss(), so subscribers see the
                    // choice before OnDismissEvent.
                    mPositiveButtonClickedCallback = {
                        resultSubject.onNext(ItemEvent.JoinGroupEvent())
                        dismiss()
                    }
                    mNegativeButtonClickedCallback = {
                        resultSubject.onNext(ItemEvent.CancelEvent.HasGroupInfo())
                        dismiss()
                    }
                }
            }
        })
    }

    private fun renderPersonal() = requireView().run {
        findViewById<TextView>(R.id.mTvDetail).text = DESC_PERSONAL_TYPE
        // Threading comes from RxHelper.singleModeThread() and the request is disposed at
        // ON_DESTROY. A failure is only logged, leaving the defaults.
        ApiNetManager.getLinkUserInfo(mInviteId)
                .compose(RxHelper.singleModeThread())
                .`as`(this@DeepLinkInvitedDialog.bindToLifecycle(Lifecycle.Event.ON_DESTROY))
                .subscribe(NetObserver({ userInfo: ScanContactResultModel ->
                    requireView().findViewById<AppCompatTextView>(R.id.mTvName).text = userInfo.nickName
                    ImageLoaderHelper.loadImage(this@DeepLinkInvitedDialog, requireView().findViewById<HeadImageView>(R.id.mIvAvatar),
                            userInfo.avatarUrl, GetDownloadURLRequest.FileType.FILE_TYPE_USER_PROFILE_PICTURE_COMPRESSED_MEDIAN,
                            R.drawable.chat_icon_default_avatar_changed)
                    // The loaded userInfo is captured, so both events carry its id and model.
                    mPositiveButtonClickedCallback = {
                        resultSubject.onNext(ItemEvent.AddFriendActionEvent(userInfo.id, userInfo))
                        dismiss()
                    }
                    mNegativeButtonClickedCallback = {
                        resultSubject.onNext(ItemEvent.CancelEvent.HasFriendInfo(userInfo.id, userInfo))
                        dismiss()
                    }
                }, { it: String ->
                    LogUtils.e("DeeplinkInvitedDialog.renderPersonal() Failure: $it")
                }))
    }

    /**
     * Runs on every dismissal, so OnDismissEvent follows any choice event and is also the only
     * event when no button was pressed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        resultSubject.onNext(ItemEvent.OnDismissEvent)
    }

    /**
     * The CancelEvent subtypes tell how much data was loaded when the user cancelled: none, group
     * info, or friend info with id and model.
     */
    sealed class ItemEvent {
        data class AddFriendActionEvent(val targetFriendId: String, val userInfoModel: ScanContactResultModel) : ItemEvent()
        class JoinGroupEvent : ItemEvent()
        sealed class CancelEvent : ItemEvent() {
            object EmptyData : CancelEvent()
            class HasGroupInfo : CancelEvent()
            data class HasFriendInfo(val targetFriendId: String, val userInfoModel: ScanContactResultModel) : CancelEvent()
        }

        object OnDismissEvent : ItemEvent()
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_deeplink_invited
    }

    companion object Creator {

        private const val TAG = "DeeplinkInvitedDialog"

        private const val KEY_INVITE_TYPE = "key_invite_type"
        private const val KEY_INVITE_ID = "key_invite_id"
        private const val DESC_GROUP_TYPE = "We detected that you launched the app \n via a group invite link. Click continue to \n join the group."
        private const val DESC_PERSONAL_TYPE = "We detected that you launched the app \n via a personal invite link. Click continue \n to send a freind request."

        /**
         * The returned Observable comes from the same instance that was just shown, so subscribing
         * right away catches all of its events.
         */
        fun instanceAndSubscribeItemEvent(fragmentManager: FragmentManager, inviteType: InviteType, inviteId: String): Observable<ItemEvent> {
            val dialog = DeepLinkInvitedDialog()
            dialog.arguments = Bundle()
                    .apply {
                        putSerializable(KEY_INVITE_TYPE, inviteType)
                        putString(KEY_INVITE_ID, inviteId)
                    }
            dialog.show(fragmentManager, TAG)
            return dialog.subscribeItemEvent()
        }

    }

}
