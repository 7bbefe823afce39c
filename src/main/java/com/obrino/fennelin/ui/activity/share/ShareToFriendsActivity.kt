/*
 * Lets the user pick friends from the locally stored contacts and send a ShareContentModel to
 * them, either by tapping one friend or by selecting up to 9 and pressing the title-bar button.
 * initView reads the model from the intent, loads the filtered contacts into the adapter and wires
 * the listeners. A confirmation dialog returns the text to send, and its callback routes to
 * ShareContentImpl or ForwardContentImpl by share type, with each result passed to
 * SharePresenter.doAfterShare. Send outcomes arrive later as ChatEventModel events on EventBus and
 * are pushed into whichever impl is held. The registration in initView and the unregister in
 * onDestroy must stay paired.
 */
package com.obrino.fennelin.ui.activity.share

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

import com.jakewharton.rxbinding3.widget.textChanges
import com.fennelin.sdk.entity.MimeType
import com.fennelin.sdk.widget.dialog.DialogTools
import com.netease.nim.uikit.loop.ChatEventModel
import com.netease.nim.uikit.loop.CommonUtils
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.obrino.indexview.listener.OnItemClickListener
import com.obrino.indexview.listener.OnSearchResultListener
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.readContactsFromDB
import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.netmodule.model.share.ShareContentModel
import com.obrino.fennelin.netmodule.model.share.ShareObjectModel
import com.obrino.fennelin.ui.activity.share.presenter.IShareView
import com.obrino.fennelin.ui.activity.share.presenter.SharePresenter
import com.obrino.fennelin.ui.adapter.im.SelectContactAdapter
import com.obrino.fennelin.utils.toast
import com.obrino.fennelin.widget.dialog.ShareContentDialog

import io.reactivex.functions.Consumer

import java.util.LinkedList

import kotlinx.android.synthetic.main.activity_share_to_friend.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 选择分享好友界面
 */
class ShareToFriendsActivity : BaseActivity(), View.OnClickListener, IShareView {

    /**
     * Set from the "page_data" extra in initView, which falls back to INVITE_TYPE_SINGLE; start()
     * never puts that extra.
     */
    private var inviteType = INVITE_TYPE_GROUP
    /**
     * Tap mode: INVITE_TYPE_SINGLE opens the dialog for the tapped friend at once, and
     * INVITE_TYPE_GROUP toggles selection. Only the tv_right_text button switches it.
     */
    private var shareSelectType = INVITE_TYPE_SINGLE
    private lateinit var mSharedModel: ShareContentModel
    private lateinit var adapter: SelectContactAdapter
    private val friendsList: MutableList<FriendsModel> by lazy { mutableListOf<FriendsModel>() }
    /**
     * Friends chosen in group mode, kept in tap order; the item click keeps it at 9 or fewer.
     */
    private val selectList: LinkedList<FriendsModel> by lazy { LinkedList<FriendsModel>() }
    /**
     * Held in a field so handlerEventBus can report send results to it. Each image or video share
     * replaces it.
     */
    private var shareContentImpl: ShareContentImpl? = null
    /**
     * Held so handlerEventBus can report results and onBackPressed can check isLoading().
     */
    private var forwardContentImpl: ForwardContentImpl? = null
    private val presenter: SharePresenter = SharePresenter(this)
    /**
     * The first MimeType whose toString() equals shareType, or null when none matches.
     */
    private var mMimeType: MimeType? = null
    /**
     * True only when shareType is exactly "loopLink".
     */
    private var isLoopLink = false

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarColor(R.color.item_fe)
        inviteType = intent.getIntExtra("page_data", INVITE_TYPE_SINGLE)
        // The cast throws if the "app_data" extra is missing or of another type.
        mSharedModel = intent.getSerializableExtra("app_data") as ShareContentModel
        val shareTypeString = mSharedModel.shareType
        mMimeType = MimeType.ofAll().firstOrNull { it.toString() == shareTypeString }
        isLoopLink = shareTypeString == "loopLink"
        tv_title.text = "Friends"
        // The multi-select button appears only for forwardable content, because sending to a
        // selection always goes through doForwardText.
        if(mSharedModel.ifAbleToForward()){
            tv_right_text.visibility = View.VISIBLE
            tv_right_text.text = "Multi Select"//多选
        }
        adapter = SelectContactAdapter(ArrayList())
        // Starts in single mode to match the initial shareSelectType.
        adapter.setMultiSelect(false)
        index_view.setAdapter(adapter)
        // Official accounts and contacts whose friend field is null are skipped; only the
        // remaining entries reach the adapter.
        readContactsFromDB(this, {
            for (friend in it) {
                if (!CommonUtils.isOfficialAccount(friend.user.id) && friend.friend != null)
                    friendsList.add(friend)
            }
            adapter.add(friendsList)
        })
        initListener()
        // Needed for handlerEventBus to receive send results; it is undone in onDestroy.
        EventBus.getDefault().register(this)
    }

    private fun initListener() {
        iv_back.setOnClickListener(this)
        tv_right_text.setOnClickListener(this)
        adapter.setOnItemClickListener(object : OnItemClickListener<FriendsModel> {
            override fun onItemClick(parent: View?, position: Int, item: FriendsModel?) {
                if (shareSelectType == INVITE_TYPE_GROUP) {
                    val check = !item!!.itemSelected
                    if (check) {
                        // A 10th selection is refused with a toast, so taps alone never push
                        // selectList past 9.
                        if (selectList.size >= 9) {
                            toast("You can choose up to 9 sessions", "hint")
                            return
                        }
                        item.itemSelected = check
                        selectList.add(item)
                    } else {
                        item.itemSelected = check
                        selectList.remove(item)
                    }
                    adapter.notifyItemChanged(position)
                    val selectSize = selectList.size
                    shareSelectType = INVITE_TYPE_GROUP
                    // The button label doubles as the send action. With 3 friends picked it reads
                    // "Send (3)"; with 0 it reads "Single Select", and a press then returns to
                    // single mode.
                    tv_right_text.text = if (selectSize == 0) "Single Select" else "Send ($selectSize)"
                } else {
                    // Single mode: link or recognised MIME content goes to confirmShareLink,
                    // otherwise forwardable content goes to confirmForwardMessage. If neither
                    // applies, the tap does nothing.
                    if (isLoopLink || (mMimeType != null)) {
                        confirmShareLink(item!!.friendsId)
                    } else if(mSharedModel.ifAbleToForward()){
                        confirmForwardMessage(item!!.friendsId)
                    }
                }
            }
        })

        iv_clear.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                et_search.setText("")
            }
        })

        // Every text change re-runs the adapter filter, and the clear icon is shown only while the
        // text is non-empty.
        et_search.textChanges().`as`(bindToLifecycle())
                .subscribe(object : Consumer<CharSequence> {
                    override fun accept(charSequence: CharSequence?) {
                        adapter.filter.filter(charSequence.toString())
                        if (charSequence!!.isEmpty()) {
                            if (iv_clear.visibility != View.GONE)
                                iv_clear.visibility = View.GONE
                        } else {
                            if (iv_clear.visibility != View.VISIBLE)
                                iv_clear.visibility = View.VISIBLE
                        }
                    }
                })

        adapter.setOnSearchResultListener(object : OnSearchResultListener {
            override fun hasResult(has: Boolean) {
                // Posted to the view's queue so the visibility change runs on the main thread,
                // whatever thread reports the filter result.
                tv_no_result.post {
                    if (has) {
                        tv_no_result.visibility = View.GONE
                    } else {
                        tv_no_result.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    /**
     * Replaces any previous recipients with this single friend as a P2P session, then shows the
     * dialog. On confirm, loopLink and text go to doShareLink, and image and video go to their own
     * methods. Any other MIME type only dismisses the dialog.
     */
    private fun confirmShareLink(friendsId : String){
        mSharedModel.shareTo.clear()
        mSharedModel.shareTo.add(ShareObjectModel(friendsId, SessionTypeEnum.P2P))
        val dialog = ShareContentDialog.instance(mSharedModel)
        DialogTools.showDialogAllowingStateLoss(supportFragmentManager, "tag", dialog)
        dialog.setOnShareContentDialog(object : ShareContentDialog.OnShareContentListener{
            override fun onShareContent(dialog: DialogFragment, content: String) {
                dialog.dismiss()
                if (isLoopLink){
                    doShareLink(content)
                }else if (mMimeType != null){
                    when {
                        mMimeType!!.isText() -> doShareLink(content)
                        mMimeType!!.isImage() -> doShareImage(content)
                        mMimeType!!.isVideo() -> doShareVideo(content)
                    }
                }
            }
        })
    }

    /**
     * Same single-recipient setup as confirmShareLink, but the dialog's content is always
     * forwarded as text.
     */
    private fun confirmForwardMessage(friendsId : String){
        mSharedModel.shareTo.clear()
        mSharedModel.shareTo.add(ShareObjectModel(friendsId, SessionTypeEnum.P2P))
        val dialog = ShareContentDialog.instance(mSharedModel)
        DialogTools.showDialogAllowingStateLoss(supportFragmentManager, "tag", dialog)
        dialog.setOnShareContentDialog(object : ShareContentDialog.OnShareContentListener{
            override fun onShareContent(dialog: DialogFragment, content: String) {
                dialog.dismiss()
                doForwardText(content)
            }
        })
    }

    private fun doForwardText(content: String){
        // A new instance is created for each forward and kept for handlerEventBus and
        // onBackPressed.
        forwardContentImpl = ForwardContentImpl(this)
        forwardContentImpl?.let {
            it.forwardTextMessage(mSharedModel, content, object : OnShareResultListener{
                override fun onShareResult(flag: Boolean) {
                    presenter.doAfterShare(flag)
                }
            })
        }
    }

    private fun doShareLink(content: String){
        // This instance is not stored, so handlerEventBus and onBackPressed cannot reach it.
        ShareContentImpl(this).doShareLink(mSharedModel, content, object : OnShareResultListener{
            override fun onShareResult(flag: Boolean) {
                presenter.doAfterShare(flag)
            }
        })
    }

    private fun doShareImage(content: String){
        // Replaces any earlier instance so later send events update this image share.
        shareContentImpl = ShareContentImpl(this)
        shareContentImpl?.let {
            it.doShareImage(mSharedModel, content, object : OnShareResultListener{
                override fun onShareResult(flag: Boolean) {
                    presenter.doAfterShare(flag)
                }
            })
        }
    }

    private fun doShareVideo(content: String){
        // Stored for the same reason as in doShareImage, so send events reach this video share.
        shareContentImpl = ShareContentImpl(this)
        shareContentImpl?.let {
            it.doShareVideo(mSharedModel, content, object : OnShareResultListener{
                override fun onShareResult(flag: Boolean) {
                    presenter.doAfterShare(flag)
                }
            })
        }
    }

    /**
     * 消息发送结果通知，更新分享状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handlerEventBus(event: ChatEventModel) {
        // Runs for every event, whatever its key, before the success and failure checks.
        shareContentImpl?.updateImageCount()
        when (event.key) {
            // Both impls are updated because either one, or one kept from an earlier share, may be
            // waiting on this result.
            ChatEventModel.SEND_MSG_SUCCESS -> {
                shareContentImpl?.setSendMediaSuccess(true)
                forwardContentImpl?.setSendMediaSuccess(true)
            }

            ChatEventModel.SEND_MSG_FAIL -> {
                shareContentImpl?.setSendMediaError(true)
                forwardContentImpl?.setSendMediaError(true)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.tv_right_text -> {
                // With nothing selected, the button toggles the mode instead of sending. Both
                // branches clear itemSelected on every friend and redraw, so no stale checks carry
                // across.
                if (selectList.isEmpty()) {
                    if (shareSelectType == INVITE_TYPE_SINGLE) {//切换到多选
                        val iterator = friendsList.iterator()
                        while (iterator.hasNext()) {
                            iterator.next().itemSelected = false
                        }
                        adapter.setMultiSelect(true)
                        adapter.notifyDataSetChanged()
                        shareSelectType = INVITE_TYPE_GROUP
                        tv_right_text.text = "Single Select"//单选
                    } else {
                        val iterator = friendsList.iterator()
                        while (iterator.hasNext()) {
                            iterator.next().itemSelected = false
                        }
                        adapter.setMultiSelect(false)
                        adapter.notifyDataSetChanged()
                        shareSelectType = INVITE_TYPE_SINGLE
                        tv_right_text.text = "Multi Select"//多选
                    }
                    return
                }
                // The item click already caps the selection at 9, so this is a second check before
                // the recipients are built.
                if (selectList.size > 9){
                    toast("You can choose up to 9 sessions", "hint")
                    return
                }
                // Recipients become every selected friend as P2P, in tap order. The content is
                // then always forwarded as text, whatever the MIME type.
                mSharedModel.shareTo.clear()
                selectList.forEach {
                    mSharedModel.shareTo.add(ShareObjectModel(it.friendsId, SessionTypeEnum.P2P))
                }
                val dialog = ShareContentDialog.instance(mSharedModel)
                DialogTools.showDialogAllowingStateLoss(supportFragmentManager, "tag", dialog)
                dialog.setOnShareContentDialog(object : ShareContentDialog.OnShareContentListener{
                    override fun onShareContent(dialog: DialogFragment, content: String) {
                        dialog.dismiss()
                        doForwardText(content)
                    }
                })
            }
        }
    }

    override fun onBackPressed() {
        // Back is ignored while a forward reports loading; ShareContentImpl is not checked here.
        forwardContentImpl?.let {
            if (it.isLoading()) {
                return
            }
        }
        super.onBackPressed()
    }

    override fun getLayoutId(): Int = R.layout.activity_share_to_friend

    override fun getActivity(): AppCompatActivity = this

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters after super.onDestroy(); this pairs with the register call in initView.
        EventBus.getDefault().unregister(this)
        index_view?.destroy()
    }

    companion object {
        const val INVITE_TYPE_SINGLE = 1
        const val INVITE_TYPE_GROUP = 2

        /**
         * Puts only "app_data", so the opened screen uses the default single invite type. The
         * caller receives the result under requestCode.
         */
        fun start(context: Activity, model: ShareContentModel, requestCode: Int) {
            val intent = Intent(context, ShareToFriendsActivity::class.java)
            intent.putExtra("app_data", model)
            context.startActivityForResult(intent, requestCode)
        }
    }
}
