/*
 * Lets the user pick recent chat sessions and send shared or forwarded content to them. initView
 * takes the ShareContentModel from the "app_data" extra, or builds one from image-forward extras.
 * It then works out the MIME type or link mode and loads recent contacts into the adapter. In
 * single-select mode a tap opens a ShareContentDialog for that one session. In multi-select mode
 * up to 9 sessions are collected and then sent together. The dialog callback hands off to
 * doShareLink, doShareImage, doShareVideo or doForwardText, each of which overwrites the shared
 * shareTo list before use. ChatEventModel events from EventBus then pass send progress and results
 * to whichever share or forward helper is stored.
 */
package com.obrino.fennelin.ui.activity.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.fennelin.sdk.entity.MimeType
import com.fennelin.sdk.widget.dialog.DialogTools
import com.fennelin.sdk.widget.dialog.OnDialogClickListener
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.session.attachment.ImageAttachment
import com.netease.nim.uikit.loop.ChatEventModel
import com.netease.nim.uikit.loop.CommonUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.im.activity.GroupListActivity
import com.obrino.fennelin.netmodule.model.share.ShareContentModel
import com.obrino.fennelin.netmodule.model.share.ShareListModel
import com.obrino.fennelin.netmodule.model.share.ShareObjectModel
import com.obrino.fennelin.ui.activity.share.presenter.IShareView
import com.obrino.fennelin.ui.activity.share.presenter.SharePresenter
import com.obrino.fennelin.ui.adapter.BaseRecyclerAdapter
import com.obrino.fennelin.ui.adapter.share.OnShareClickListener
import com.obrino.fennelin.ui.adapter.share.ShareListAdapter
import com.obrino.fennelin.utils.toast
import com.obrino.fennelin.widget.dialog.ShareContentDialog
import com.obrino.fennelin.widget.dialog.ShareSuccessDialog
import java.util.LinkedList
import kotlinx.android.synthetic.main.activity_share_list_layout.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 分享列表界面
 */
class ShareListActivity : BaseActivity(), View.OnClickListener, IShareView {

    companion object {
        const val SHARE_TYPE_SEND = 3
        const val REQUEST_CODE = 250

        /**
         * Opens the list without waiting for a result.
         */
        fun start(context: Context, model: ShareContentModel) {
            val intent = Intent(context, ShareListActivity::class.java)
            intent.putExtra("app_data", model)
            context.startActivity(intent)
        }

        /**
         * Started for a result, so the caller receives RESULT_OK after a success dialog is tapped
         * or after a child picker returns RESULT_OK.
         */
        fun start(context: Activity, model: ShareContentModel, requestCode: Int) {
            val intent = Intent(context, ShareListActivity::class.java)
            intent.putExtra("app_data", model)
            context.startActivityForResult(intent, requestCode)
        }

        //转发图片
        fun start(context: Context, imageUrl: String, imageWidth: Int, imageHeight: Int, imageType: String = "image") {
            // The intent is resolved by its action string rather than by this class.
            // getShareInfoFromMannully reads these same four extra keys when no "app_data" extra
            // is present.
            val intent = Intent("com.obrino.fennelin.ACTON_FORWARD_IMG")
            intent.putExtra("forward_img", imageUrl)
            intent.putExtra("forward_img_type", imageType)
            intent.putExtra("forward_width", imageWidth)
            intent.putExtra("forward_height", imageHeight)
            context.startActivity(intent)
        }
    }

    override fun getActivity() = this

    override fun getLayoutId() = R.layout.activity_share_list_layout

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarColor(R.color.item_fe)
        //初始化媒体信息
        mShareContentModel = intent.getSerializableExtra("app_data") as ShareContentModel? ?: getShareInfoFromMannully()
        if (mShareContentModel.ifAbleToForward()) {
            tv_title.text = "Forward"//转发
        } else {
            tv_title.text = "Share"//分享
        }
        //初始化MIME类型是不是其中之一
        val shareType = mShareContentModel.shareType
        // Matching compares each MimeType's toString with shareType. If none is equal, mMimeType
        // stays null and taps follow the forward path instead.
        mMimeType = MimeType.ofAll().firstOrNull {
            it.toString() == shareType
        }
        //如果包含Mime类型为其中之一，直接显示发送按钮
        isLoopLink = shareType == "loopLink"
        // Only link or MIME content makes the right button visible here. The else branch changes
        // its label but not its visibility.
        if (isLoopLink || mMimeType != null) {
            tv_right_text.visibility = View.VISIBLE
        } else {
            tv_right_text.text = "Multi Select" //多选
        }
        //初始化数据
        requestMessages(false)
        //初始化点击事件
        initListener()
        //透传事件
        EventBus.getDefault().register(this)
    }

    //没有app_data时，从转发图片的参数构造分享内容
    private fun getShareInfoFromMannully(): ShareContentModel {
        val intent = intent
        // Absent extras become "" and 0, so the attachment is still built with an empty file id
        // and zero size.
        val forward_img = intent.getStringExtra("forward_img") ?: ""
        val forward_width = intent.getIntExtra("forward_width", 0)
        val forward_height = intent.getIntExtra("forward_height", 0)
        val forward_img_type = intent.getStringExtra("forward_img_type") ?: ""
        // The attachment gets an empty path, and the image URL is stored as its file id instead.
        val attachment = ImageAttachment("", forward_width, forward_height, false)
        attachment.setFileId(forward_img)
        attachment.setFileType(forward_img_type)
        // The custom message is created for the current user's P2P session only as a carrier. Real
        // targets are filled into shareTo later by createShareContentDialog or the multi-select
        // send.
        val message = MessageBuilder.createCustomMessage(NimUIKit.userId, SessionTypeEnum.P2P, "[Photo]", attachment)
        // shareTo starts as an empty mutable list, because every send path clears and refills it.
        return ShareContentModel("forward_image", null, null, arrayListOf(), null, arrayListOf(message))
    }

    private fun initListener() {
        iv_back.setOnClickListener(this)
        tv_right_text.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.tv_right_text -> {//多选和取消多选
                // While nothing is selected the button toggles between modes. Once a selection
                // exists, the same button sends it instead.
                if (selectList.isEmpty()) {
                    if (shareSelectType == 1) {
                        adapter.list.forEach {
                            it.isShowSelectButton = true
                        }
                        // The whole range is refreshed, header row included, because every row's
                        // select button changes.
                        adapter.notifyItemRangeChanged(0, adapter.itemCount)
                        shareSelectType = 2
                        tv_right_text.text = "Single Select" //单选
                    } else {
                        adapter.list.forEach {
                            it.isShowSelectButton = false
                            // Returning to single mode also clears isSelected on every row, so no
                            // check marks stay visible.
                            it.isSelected = false
                        }
                        adapter.notifyItemRangeChanged(0, adapter.itemCount)
                        shareSelectType = 1
                        tv_right_text.text = "Multi Select" //多选
                    }
                } else {
                    // onItemClick also refuses to add a tenth entry, so this limit matches the one
                    // applied while selecting.
                    if (selectList.size > 9) {
                        toast(this, "You can choose up to 9 sessions", "hint")
                        return
                    }
                    // Targets keep the order of selection, because selectList is a LinkedList
                    // appended on each tap. A null contactId becomes "". The sessionType uses !!,
                    // which relies on header rows, the rows with no contact, never being added.
                    mShareContentModel.shareTo.clear()
                    selectList.forEach {
                        mShareContentModel.shareTo.add(ShareObjectModel(it.contacts?.contactId
                                ?: "", it.contacts!!.sessionType))
                    }
                    // The dialog is kept in a field only on this multi-select path; single-select
                    // dialogs are not stored.
                    dialog = ShareContentDialog.instance(mShareContentModel)
                    DialogTools.showDialogAllowingStateLoss(supportFragmentManager, "tag", dialog!!)
                    dialog!!.setOnShareContentDialog(object : ShareContentDialog.OnShareContentListener {
                        override fun onShareContent(dialog: DialogFragment, content: String) {
                            dialog.dismiss()
                            // The property is copied to a local so the null check smart-casts. A
                            // MIME type that is not text, image or video matches no branch and
                            // sends nothing.
                            val mimeType = mMimeType
                            if (isLoopLink) {
                                doShareLink(content)
                            } else if (mimeType != null) {
                                when {
                                    mimeType.isText() -> doShareLink(content)
                                    mimeType.isImage() -> doShareImage(content)
                                    mimeType.isVideo() -> doShareVideo(content)
                                }
                            } else {
                                doForwardText(content)
                            }
                        }
                    })
                }
            }
        }
    }

    //分享列表
    internal lateinit var adapter: ShareListAdapter

    private val selectList: LinkedList<ShareListModel> by lazy { LinkedList<ShareListModel>() }

    //单选还是多选：1单选，2多选
    internal var shareSelectType = 1

    /**
     * delay selects 250 ms or 0 before the recent-contacts query. Every caller in this activity
     * passes false.
     */
    private fun requestMessages(delay: Boolean) {
        handler.postDelayed({
            NIMClient.getService(MsgService::class.java).queryRecentContacts().setCallback(object : RequestCallbackWrapper<List<RecentContact>>() {
                override fun onResult(code: Int, recents: List<RecentContact>?, exception: Throwable?) {
                    // recents参数即为最近联系人列表（最近会话列表）
                    if (code != 200 || recents == null) {
                        return
                    }
                    //初始化数据
                    val shareList = arrayListOf<ShareListModel>()
                    //一个标题
                    shareList.add(ShareListModel(true, false, false, null))
                    recents.forEachIndexed { _, recentContact ->
                        if (!CommonUtils.isOfficialAccount(recentContact.contactId)) {
                            shareList.add(ShareListModel(false, false, false, recentContact))
                        }
                    }
                    //adapter
                    adapter = ShareListAdapter(shareList)
                    // Stable ids together with the disabled change animation on the next line let
                    // notifyItemChanged redraw a toggled row without a crossfade.
                    adapter.setHasStableIds(true)
                    recycler_view.layoutManager = LinearLayoutManager(this@ShareListActivity, LinearLayoutManager.VERTICAL, false)
                    (recycler_view.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
                    recycler_view.setHasFixedSize(true)
                    recycler_view.overScrollMode = View.OVER_SCROLL_NEVER
                    recycler_view.adapter = adapter
                    //监听
                    addAdapterListener()
                }
            })
        }, if (delay) 250 else 0)
    }

    private fun addAdapterListener() {
        adapter.setOnShareClickListener(object : OnShareClickListener {
            override fun onShareClick(type: Int) {
                // Type 0 opens the friends picker, and any other value opens the group list. Both
                // use REQUEST_CODE, so a RESULT_OK from either also finishes this screen in
                // onActivityResult.
                if (type == 0) {
                    ShareToFriendsActivity.start(this@ShareListActivity, mShareContentModel, ShareListActivity.REQUEST_CODE)
                } else {
                    GroupListActivity.start(this@ShareListActivity, mShareContentModel, ShareListActivity.REQUEST_CODE)
                }
            }

            override fun onShareClick(type: Int, location: IntArray) {
            }

        })
        adapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(v: View, position: Int) {
                val data = adapter.getItem(position) as ShareListModel
                if (data.isHeader)
                    return
                //单选或者多选
                if (shareSelectType == 2) {
                    val selected = !data.isSelected
                    if (selected) {
                        if (selectList.size < 9) {
                            data.isSelected = selected
                            selectList.add(data)
                        } else {
                            toast(this@ShareListActivity, "You can choose up to 9 sessions", "hint")
                            return
                        }
                    } else {
                        data.isSelected = selected
                        selectList.remove(data)
                    }
                    adapter.notifyItemChanged(position)
                    val selectSize = selectList.size
                    shareSelectType = 2
                    // The label shows the count, for example "Send (3)". At 0 it goes back to
                    // "Single Select", matching onClick, where an empty selection means the button
                    // toggles modes again.
                    tv_right_text.text = if (selectSize == 0) "Single Select" else "Send ($selectSize)" //单选
                } else {
                    //判断是不是单选
                    if (mMimeType != null || isLoopLink) {
                        createShareContentDialog(data).setOnShareContentDialog(object : ShareContentDialog.OnShareContentListener {
                            override fun onShareContent(dialog: DialogFragment, content: String) {
                                dialog.dismiss()
                                if (isLoopLink) {
                                    doShareLink(content)
                                } else {
                                    val mimeType = requireNotNull(mMimeType)
                                    when {
                                        mimeType.isText() -> doShareLink(content)
                                        mimeType.isImage() -> doShareImage(content)
                                        mimeType.isVideo() -> doShareVideo(content)
                                    }
                                }
                            }
                        })
                    } else {
                        //转发消息类型
                        if (mShareContentModel.ifAbleToForward()) {
                            createShareContentDialog(data).setOnShareContentDialog(object : ShareContentDialog.OnShareContentListener {
                                override fun onShareContent(dialog: DialogFragment, content: String) {
                                    dialog.dismiss()
                                    doForwardText(content)
                                }
                            })
                        }
                    }
                }
            }

            override fun onItemLongClick(v: View, position: Int) {
            }

        })
    }

    //当前允许的分享信息
    private lateinit var mShareContentModel: ShareContentModel
    /**
     * Stays null when shareType matches no MimeType. It is read again inside dialog callbacks, so
     * it is not a local.
     */
    internal var mMimeType: MimeType? = null

    //处理的链接
    internal var isLoopLink = false

    /**
     * Handles the result of video shares and forwards. Link and image shares show their own result
     * dialog instead.
     */
    private val presenter: SharePresenter = SharePresenter(this)

    private val handler by lazy { Handler() }
    private var dialog: ShareContentDialog? = null

    /**
     * Replaces every earlier target with this single row. A row without a contact falls back to ""
     * and P2P.
     */
    internal fun createShareContentDialog(data: ShareListModel): ShareContentDialog {
        mShareContentModel.shareTo.clear()
        mShareContentModel.shareTo.add(ShareObjectModel(data.contacts?.contactId ?: "", data.contacts?.sessionType
                ?: SessionTypeEnum.P2P))
        val shareContentDialog = ShareContentDialog.instance(mShareContentModel)
        DialogTools.showDialogAllowingStateLoss(supportFragmentManager, "tag", shareContentDialog)
        return shareContentDialog
    }

    /**
     * Stored so the EventBus handler can report progress and send results to it. doShareLink
     * builds its own instance without storing it, so events never reach that one.
     */
    private var shareContentImpl: ShareContentImpl? = null

    //直接分享链接
    internal fun doShareLink(msgContent: String) {
        // The result dialog shows "Success" or "Failed". Either way, tapping it sets RESULT_OK and
        // finishes the screen.
        ShareContentImpl(this@ShareListActivity).doShareLink(mShareContentModel, msgContent, object : OnShareResultListener {
            override fun onShareResult(result: Boolean) {
                val dialog = ShareSuccessDialog.instance(result, if (result) "Success" else "Failed")
                DialogTools.showDialogAllowingStateLoss(supportFragmentManager, "tag", dialog)
                dialog.setOnCustomDialogClickLisenter(object : OnDialogClickListener {
                    override fun onDialogClick(dialog: DialogFragment) {
                        dialog.dismiss()
                        setResult(Activity.RESULT_OK)
                        this@ShareListActivity.finish()
                    }
                })
            }
        })
    }

    //直接分享图片
    internal fun doShareImage(msgContent: String) {
        // Overwrites any earlier instance, so later ChatEventModel events go only to this newest
        // share.
        shareContentImpl = ShareContentImpl(this@ShareListActivity)
        shareContentImpl?.doShareImage(mShareContentModel, msgContent, object : OnShareResultListener {
            override fun onShareResult(result: Boolean) {
                val dialog = ShareSuccessDialog.instance(result, if (result) "Success" else "Failed")
                DialogTools.showDialogAllowingStateLoss(supportFragmentManager, "tag", dialog)
                dialog.setOnCustomDialogClickLisenter(object : OnDialogClickListener {
                    override fun onDialogClick(dialog: DialogFragment) {
                        dialog.dismiss()
                        setResult(Activity.RESULT_OK)
                        this@ShareListActivity.finish()
                    }
                })
            }
        })
    }

    //直接分享视频
    internal fun doShareVideo(msgContent: String) {
        // The video result goes to the presenter rather than to a ShareSuccessDialog.
        shareContentImpl = ShareContentImpl(this@ShareListActivity)
        shareContentImpl?.doShareVideo(mShareContentModel, msgContent, object : OnShareResultListener {
            override fun onShareResult(result: Boolean) {
                presenter.doAfterShare(result)
            }
        })
    }

    //转发消息
    internal fun doForwardText(msgContent: String) {
        // Stored so onBackPressed can check isLoading and the event handler can pass on send
        // results.
        forwardContentImpl = ForwardContentImpl(this@ShareListActivity)
        forwardContentImpl?.forwardTextMessage(mShareContentModel, msgContent, object : OnShareResultListener {
            override fun onShareResult(result: Boolean) {
                presenter.doAfterShare(result)
            }
        })
    }

    private var forwardContentImpl: ForwardContentImpl? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful child picker, launched with REQUEST_CODE, passes RESULT_OK upward and
        // closes this screen as well.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            this@ShareListActivity.finish()
        }
    }

    /**
     * Runs on the main thread for each ChatEventModel. updateImageCount is called for every event
     * whatever its key. Only the success and fail keys also set a result on both stored helpers,
     * when they are present.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handlerEventBus(event: ChatEventModel) {
        //进度修改
        shareContentImpl?.updateImageCount()
        //发送结果
        when (event.key) {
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

    override fun onBackPressed() {
        // Back is ignored while a forward is still loading. A share in progress does not block it.
        if (null != forwardContentImpl && forwardContentImpl!!.isLoading()) {
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy, matching the register call in initView.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
