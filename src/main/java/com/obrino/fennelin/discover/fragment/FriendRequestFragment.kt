/*
 * Shows one friend request passed in as a Parcelable, and lets the user reply to it or approve it.
 * initView reads the model, fills the source line and message thread, and then wires the buttons.
 * A reply goes from the dialog to replyFriendRequest, then to replyFriendSuccess, which stores the
 * refreshed request and appends the reply row. Approval goes through the presenter, whose
 * showMessage callback posts an event and closes the activity. requestId, hintUserName and
 * replyContent are the state that these paths share.
 */
package com.obrino.fennelin.discover.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils
import com.jakewharton.rxbinding3.view.clicks
import com.fennelin.sdk.utils.JsonUtil
import com.fennelin.sdk.utils.KVCacheManager
import com.fennelin.sdk.widget.dialog.DialogTools
import com.lxj.xpopup.XPopup
import com.netease.nim.uikit.loop.EventHelper
import com.obrino.fennelin.App
import com.obrino.fennelin.R
import com.obrino.fennelin.database.model.FriendRequestResultModel
import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.database.saveFriendRequestsToDB
import com.obrino.fennelin.database.updateContact
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.discover.presenter.ContactContract
import com.obrino.fennelin.discover.presenter.ContactPresenter
import com.obrino.fennelin.mvp.BaseMvpFragment
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.NetObserver
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.contact.FriendListModel
import com.obrino.fennelin.netmodule.model.contact.FriendsRequestWrapModel
import com.obrino.fennelin.netmodule.model.contact.RequestMessageModel
import com.obrino.fennelin.netmodule.model.contact.SearchUserResultModel
import com.obrino.fennelin.netmodule.model.contact.SendFriendRequestModel
import com.obrino.fennelin.utils.colorSpan
import com.obrino.fennelin.utils.format2String
import com.obrino.fennelin.utils.toDateMills
import com.obrino.fennelin.utils.toast
import com.obrino.fennelin.widget.dialog.FriendRequestReplayDialogFragment
import kotlinx.android.synthetic.main.fragment_friend_request.*
import kotlinx.android.synthetic.main.item_msg_text.view.*
import org.greenrobot.eventbus.EventBus
import java.util.Date
import java.util.concurrent.TimeUnit

//申请加好友
class FriendRequestFragment :
        BaseMvpFragment<ContactContract.View, ContactPresenter>(),
        View.OnClickListener,
        ContactContract.View {

    private var mDialog: FriendRequestReplayDialogFragment? = null
    /**
     * Assigned only in initView when arguments exist, so reading it before then, or with no
     * arguments, throws.
     */
    private lateinit var requestModel: FriendRequestResultModel

    override var mPresenter: ContactPresenter = ContactPresenter(this)

    private var hintUserName = ""
    private var requestId = ""
    private var replyContent = ""
    /**
     * The cached current user id, compared against the sender ids to decide how each line is
     * labelled.
     */
    private val mineId by lazy { KVCacheManager.getUserInfo().id }
    /**
     * Built on first show; touching outside will not dismiss it, but the back button will.
     */
    private val loadingPopup by lazy {
        XPopup.Builder(activity)
                .hasShadowBg(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(true)
                .asLoading("Loading...")
    }

    companion object {
        /**
         * Stores the model under "app_data", the key initView reads back.
         */
        fun newInstance(model: FriendRequestResultModel): FriendRequestFragment {
            val fragment = FriendRequestFragment()
            val bundle = Bundle()
            bundle.putParcelable("app_data", model)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId() = R.layout.fragment_friend_request

    override fun initView() {

        arguments?.let {
            // A bundle without the parcel throws here; with no bundle at all, the block is skipped
            // and requestId stays empty.
            requestModel = it.getParcelable("app_data")
                    ?: throw NullPointerException()
            requestId = requestModel.apply.id
            hintUserName = requestModel.user.nickname
            updateUI(requestModel)
        }

        initListener()
    }

    private fun initListener() {
        tv_reply.setOnClickListener(this)
        // throttleFirst passes the first tap and drops any others within 2 seconds, so a burst of
        // taps sends one accept. bindToLifecycle ends the subscription with the fragment.
        bt_approve.clicks().throttleFirst(2, TimeUnit.SECONDS)
                .`as`(bindToLifecycle(this))
                .subscribe {
                    mPresenter.acceptFriendRequest(requestId)
                }
    }

    override fun onPause() {
        super.onPause()
        // Closes any open reply dialog when the fragment leaves the foreground.
        mDialog?.dismiss()
    }

    override fun onClick(v: View?) {
        when (v) {
            tv_reply -> {
                // A new dialog is created on each tap, prefilled with "@" plus the requester's
                // nickname.
                mDialog = FriendRequestReplayDialogFragment.newInstance("@$hintUserName")
                val fm = childFragmentManager
                mDialog?.let { dialog ->
                    DialogTools.showDialogAllowingStateLoss(fm, "tag", dialog)
                    mDialog?.setOnSendMessageListener(object : FriendRequestReplayDialogFragment.OnSendMessageListener {
                        override fun onSendMessage(msg: String) {
                            replyContent = msg
                            // An empty reply only shows a toast and sends no request; replyContent
                            // is still overwritten first.
                            if (TextUtils.isEmpty(replyContent)) {
                                activity?.let { it.toast("Reply cannot be empty", "hint") }
                                return
                            }
                            replyFriendRequest(requestId, msg)
                        }
                    })
                }
            }
        }
    }

    /**
     * The source group shows only when the request was not sent by me, is not approved, and fewer
     * than two days have passed. The current time is cut to today's midnight by formatting and
     * parsing the date, so an applyTime 36 hours before midnight shows the group (1.5 days), while
     * exactly 48 hours hides it.
     */
    private fun updateUI(model: FriendRequestResultModel) {
        //当前日期的毫秒数
        val currentTime = Date().format2String("yyyy-MM-dd").toDateMills("yyyy-MM-dd")
        //相距2天之外的人，不再显示是通过什么途径加好友的
        if (mineId != model.apply.fromUserId && model.apply.status != "approved"
                && !((currentTime - model.apply.applyTime) >= TimeUnit.DAYS.toMillis(1) * 2)) {//两天以内的

            val requestType = model.apply.source.toString()
            group_mine.visibility = View.VISIBLE
            val requestFrom = SendFriendRequestModel.getRequestTextFromType(requestType, model.apply.sourceGroupName)
            // Source type "6" shows its text as is; every other type gets a "From " prefix.
            tv_source_from.text = if ("6" == requestType) requestFrom else "From $requestFrom"
        } else {
            group_mine.visibility = View.GONE
        }
        // The source line is already set above, so an empty msg returns only after that, before
        // any JSON parsing.
        if (TextUtils.isEmpty(model.apply.msg)) {
            return
        }
        //对话列表信息
        val list = JsonUtil.getListFromJson(model.apply.msg ?: "", RequestMessageModel::class.java)
                ?.reversed()
        // Rows are appended in the reversed JSON order.
        list?.forEach {
            val itemView = LayoutInflater.from(App.getInstance())
                    .inflate(R.layout.item_msg_text, null)
            val textView = itemView.tv_message_text
            val builder = StringBuilder()
            // Lines from the other user are labelled with their nickname; my own lines are
            // labelled "Reply " plus that same nickname.
            if (it.from_user_id != mineId) {
                val message = builder.append(model.user.nickname)
                        .append(": ")
                        .append(it.content)
                        .toString()
                // The span's end grows with the nickname. For "Ann" it is 0..5 here and 0..11 in
                // the other branch, because "Reply " adds six characters.
                textView.colorSpan(message, 0..2 + model.user.nickname.length, ContextCompat.getColor(App.getInstance(), R.color.comment_text_color))
            } else {
                val message = builder.append("Reply ")
                        .append(model.user.nickname)
                        .append(": ")
                        .append(it.content)
                        .toString()
                textView.colorSpan(message, 0..8 + model.user.nickname.length, ContextCompat.getColor(App.getInstance(), R.color.comment_text_color))
            }
            requireView().findViewById<LinearLayout>(R.id.ll_container).addView(itemView)
        }
    }

    //回复好友请求
    private fun replyFriendRequest(targetId: String, content: String) {
        // Returns when the fragment is detached or its activity is finishing, since the loading
        // popup is built on the activity.
        activity?:return
        if (activity?.isFinishing == true){
            return
        }
        // The popup stays up until either callback dismisses it.
        loadingPopup.show()
        ApiNetManager.replyFriendRequest(targetId, content)
                .compose(RxHelper.singleModeThread())
                .`as`(bindToLifecycle(this))
                .subscribe(NetObserver({
                    loadingPopup.dismiss()
                    replyFriendSuccess()
                }, {
                    loadingPopup.dismiss()
                    showError(it)
                }))
    }

    /**
     * Refetches the request and copies user.id into request.userId before saving it. Fetch errors
     * are silently ignored.
     */
    override fun replyFriendSuccess() {
        //再次获取最新的好友请求并保存
        ApiNetManager.getLatestFriendRequest(requestId)
                .compose(RxHelper.singleModeThread())
                .`as`(bindToLifecycle(lifecycleOwner))
                .subscribe(NetObserver({
                    it.request.userId = it.request.user.id
                    saveFriendRequestsToDB(lifecycleOwner, it.request)
                }, {
                }))

        val itemView = LayoutInflater.from(App.getInstance())
                .inflate(R.layout.item_msg_text, null)
        val textView = itemView.tv_message_text
        // Uses replyContent from the last send in the dialog, coloured deep_blue instead of the
        // thread colour.
        val message = "Reply $hintUserName: $replyContent"
        textView.colorSpan(message, 0..8 + hintUserName.length, ContextCompat.getColor(App.getInstance(), R.color.deep_blue))
        // Keeps the thread at four rows at most by dropping the first child before adding.
        if (requireView().findViewById<LinearLayout>(R.id.ll_container).childCount >= 4) {
            requireView().findViewById<LinearLayout>(R.id.ll_container).removeViewAt(0)
        }
        requireView().findViewById<LinearLayout>(R.id.ll_container).addView(itemView)
    }

    override fun handleFriendList(friendList: FriendListModel) {

    }

    override fun handleRequestList(requestList: FriendsRequestWrapModel) {

    }

    override fun handleFriendInfo(model: FriendsModel) {
        LogUtils.e(model)
        // Writes the returned friend to the local contacts after logging it.
        updateContact(lifecycleOwner, model)
    }

    override fun handleSearchResult(searchResults: List<SearchUserResultModel>) {

    }

    override fun deleteFriendSuccess() {

    }

    override fun showMessage(message: String) {
        // Posts an event carrying requestId and then closes the host activity; the message text is
        // not displayed.
        EventBus.getDefault().post(EventHelper.create(293, requestId))
        activity?.finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the dialog reference so that it is not held past destruction.
        mDialog = null
    }
}
