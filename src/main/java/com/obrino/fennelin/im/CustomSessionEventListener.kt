/*
 * Builds and handles the long-press action popup for chat messages, and opens a profile when an
 * avatar is tapped. A long press goes through onViewHolderLongClick to handleLongClick, which
 * drops messages that get no menu, creates a popup of one of two styles and calls generatePopData.
 * generatePopData fills the menu through setPopupMenu, using the message's direction, attachment
 * type, send status, mute state and recall window. It then wires the emoji-reaction row and the
 * action labels to the reply, copy, delete, forward, multi-select and recall handlers. The open
 * popup is kept in popView so a scroll can close it, and the reaction fields are shared between
 * the popup setup and the asynchronous quick-comment callbacks. Recalling another member's message
 * goes through a confirmation sheet, gated by a flag that setPopupMenu sets and the action
 * listener clears.
 */
package com.obrino.fennelin.im

import android.content.Context
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.Utils
import com.fennelin.sdk.clipboard.ImageClipboardModel
import com.fennelin.sdk.clipboard.SuperClipboardManager
import com.fennelin.sdk.utils.KVCacheManager
import com.fennelin.sdk.widget.dialog.BottomSelectDialog
import com.fennelin.sdk.widget.dialog.BottomSelectDialogModel
import com.obrino.fennelin.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.OnSelectListener
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.model.session.SessionEventListener
import com.netease.nim.uikit.business.session.activity.BaseMessageActivity
import com.netease.nim.uikit.business.session.attachment.AudioMessageAttachment
import com.netease.nim.uikit.business.session.attachment.BusinessCardAttachment
import com.netease.nim.uikit.business.session.attachment.ChatRecordsAttachment
import com.netease.nim.uikit.business.session.attachment.CirclePostShareAttachment
import com.netease.nim.uikit.business.session.attachment.CustomFileAttachment
import com.netease.nim.uikit.business.session.attachment.CustomVideoAttachment
import com.netease.nim.uikit.business.session.attachment.GroupInvitionAttachment
import com.netease.nim.uikit.business.session.attachment.ImageAttachment
import com.netease.nim.uikit.business.session.attachment.LocationAttachment
import com.netease.nim.uikit.business.session.attachment.MessageAttachment
import com.netease.nim.uikit.business.session.attachment.P2PAVMessageAttachment
import com.netease.nim.uikit.business.session.attachment.PasterAttachment
import com.netease.nim.uikit.business.session.attachment.ReplyMessageAttachment
import com.netease.nim.uikit.business.session.attachment.ShareLinkAttachment
import com.netease.nim.uikit.business.session.emoji.EmojiManager
import com.netease.nim.uikit.business.session.helper.MessageHelper
import com.netease.nim.uikit.business.session.module.list.MsgAdapter
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
import com.netease.nim.uikit.common.ToastHelper
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nim.uikit.loop.ChatEventModel
import com.netease.nim.uikit.loop.CommonUtils
import com.netease.nim.uikit.loop.MultiSelectModel
import com.netease.nim.uikit.loop.PopupEmojiAdapter
import com.netease.nim.uikit.loop.view.CustomActionPopup
import com.netease.nim.uikit.loop.view.CustomPositionPopup
import com.netease.nim.uikit.loop.view.IPopupAction
import com.netease.nim.uikit.loop.view.PopAlphaAnimation
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.team.constant.TeamMemberType
import com.netease.nimlib.sdk.team.model.TeamMember
import com.obrino.fennelin.database.utils.DBHelper
import com.obrino.fennelin.discover.activity.profile.NewFriendDetailActivity
import com.obrino.fennelin.netmodule.model.im.CustomAttachment
import com.obrino.fennelin.netmodule.model.share.ShareContentModel
import com.obrino.fennelin.netmodule.utils.ToastUtils
import com.obrino.fennelin.ui.activity.share.ShareListActivity
import com.obrino.fennelin.utils.copyToClipboard
import com.obrino.fennelin.utils.dp

import org.greenrobot.eventbus.EventBus

/**
 * One instance holds the open popup, the reaction-selection fields and the recall-confirm flag, so
 * state from one long press is still in place when the next one starts.
 */
class CustomSessionEventListener : SessionEventListener {

    private val TAG = "CustomSessionEventListener"

    /**
     * Set by setPopupMenu only for received messages, to true exactly when a group manager gets a
     * Recall entry. The action listener reads it so that such recalls show showRecallConfirmDialog
     * first, and any chosen action clears it.
     */
    private var ifShowRecallConfirm = false

    companion object {
        /**
         * Seven days in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604,800,000, which still fits in
         * an Int. setPopupMenu subtracts it from the current time to get the oldest send time a
         * manager may still recall on their own messages.
         */
        const val MAX_GROUP_MANAGER_RECALL_TIME = 7 * 24 * 60 * 60 * 1000
    }

    /**
     * One-to-one sessions open the profile with a null session id and "11". Every other session
     * type passes the message's session id and "6".
     */
    override fun onAvatarClicked(context: Context, message: IMMessage?) {
        if (SessionTypeEnum.P2P === message?.sessionType) {
            NewFriendDetailActivity.start(context, message.fromAccount, null, false, "11")
        } else {
            NewFriendDetailActivity.start(context, message!!.fromAccount, message.sessionId, false, "6")
        }
    }

    /**
     * Ack taps and avatar long presses are accepted and ignored.
     */
    override fun onAckMsgClicked(context: Context?, message: IMMessage?) {
    }

    override fun onAvatarLongClicked(context: Context?, message: IMMessage?) {
    }

    /**
     * The long press counts as handled only when the tapped view, the row view and the message are
     * all present, and in that case items and adapter must also be non-null. Otherwise the method
     * returns false and shows nothing.
     */
    override fun onViewHolderLongClick(
        holder: MsgViewHolderBase,
        clickView: View?,
        viewHolderView: View?,
        item: IMMessage?,
        items: MutableList<IMMessage>?,
        adapter: MsgAdapter?,
        mySelectEmoji: String
    ): Boolean {
        if (clickView != null && viewHolderView != null && item != null) {
            handleLongClick(
                holder,
                clickView,
                viewHolderView,
                item,
                items!!,
                adapter!!,
                mySelectEmoji
            )
        } else {
            return false
        }
        return true
    }

    /**
     * Called when the list scrolls. It closes any open action popup, and the popup's dismiss
     * listener then sets popView back to null.
     */
    override fun scrollToCloseDialog() {
        popView?.dismiss()
    }

    /**
     * The popup currently on screen, or null once its dismiss listener has run. handleLongClick
     * assigns it, while the emoji listener and scrollToCloseDialog dismiss it.
     */
    var popView: BasePopupView? = null

    private var emojiList1 = mutableListOf<String>()
    /**
     * Decides whether the message gets a menu at all, then picks the popup style from where the
     * row sits. It fills the popup through generatePopData and shows it with XPopup. In
     * non-official sessions, tip, notification and plain text messages get no popup, and snap
     * custom messages never get one.
     */
    private fun handleLongClick(
        holder: MsgViewHolderBase,
        clickView: View,
        viewHolderView: View,
        item: IMMessage,
        items: List<IMMessage>,
        adapter: MsgAdapter,
        mySelectEmoji: String
    ) {
        // Official-account sessions skip this type filter, so their text, tip and notification
        // messages still reach the menu.
        if (!CommonUtils.isOfficialAccount(item.sessionId)) {
            if (item.msgType == MsgTypeEnum.tip ||
                item.msgType == MsgTypeEnum.notification ||
                item.msgType == MsgTypeEnum.text
            ) {
                return;
            }
        }
        // Snap custom messages end here, before any audio is stopped or any popup is built.
        val attachment = item.attachment
        if (attachment is CustomAttachment) {
            if (attachment.isSnapMsg) return
        }
        // Call messages, and the "-1" emoji marker, hide the emoji row and reply entry
        val emojiFlag = if (attachment is P2PAVMessageAttachment) "-1" else mySelectEmoji
        val ifShowReply = "-1" != emojiFlag
        // Stops any voice message that is playing and pauses its animation before the popup opens.
        NimUIKitImpl.audioController.stopAudio()
        NimUIKitImpl.audioController.pauseAudioAnimation()

        // Stored for the emoji listener, which compares each tap against this value and updates it
        // after every successful add or remove.
        mSelectEmoji = mySelectEmoji

        // Rows that start above 200 and end below 850 in their parent get the fixed-position popup
        // with a vertical offset of 200. All other rows get a popup anchored to the tapped view.
        // Example: a row spanning 100 to 900 takes this branch, while one spanning 300 to 500
        // takes the anchored one.
        if (viewHolderView.top < 200 && viewHolderView.bottom > 850) {
            popView = CustomPositionPopup(
                clickView.context,
                isReceivedMessage(item),
                mSelectEmoji,
                ifShowReply
            )
            // generatePopData returns true only for snap messages. In that case the popup object
            // has been assigned to popView but is never shown.
            if (generatePopData(holder, item, clickView, adapter, items, popView as CustomPositionPopup)) {
                return
            }
            // The horizontal offset is 18.dp for received messages and 12.dp for sent ones.
            val dp12 =
                (if (isReceivedMessage(item)) 18.dp else 12.dp)

            // Shown without a shadow background, with the alpha animator and the offsets above.
            // The dismiss listener is attached after show is called.
            XPopup.Builder(clickView.context)
                .offsetY(200)
                .offsetX(dp12)
                .customAnimator(PopAlphaAnimation())
                .hasShadowBg(false)
                .asCustom(popView)
                .show()
            (popView as CustomPositionPopup).setOnDismissListener(object :
                DialogInterface.OnDismissListener {
                // Clearing the field on dismiss means later calls to popView?.dismiss() do nothing
                // once this popup has closed.
                override fun onDismiss(p0: DialogInterface?) {
                    popView = null
                }
            })
        } else {
            // The anchored popup takes the same direction, emoji marker and reply flag as the
            // fixed one. Only its placement differs.
            popView = CustomActionPopup(
                clickView.context,
                isReceivedMessage(item),
                mSelectEmoji,
                ifShowReply
            )
            if (generatePopData(holder, item, clickView, adapter, items, popView as CustomActionPopup)) {
                return
            }
            // The horizontal offset for the anchored popup depends on attachment type and
            // direction. Sent messages always get 2.dp.
            var x : Int
            // Reply attachments are tested before plain message attachments, so a received reply
            // gets -(18.dp).
            if (item.attachment is ReplyMessageAttachment) {
                x =
                    if (isReceivedMessage(item)) -(18.dp) else 2.dp
            } else if (item.attachment is MessageAttachment) {
                // The text view inside the tapped bubble, looked up by id. It can be null, and
                // then the width and line-count rules below are skipped.
                val textV: TextView? =
                    clickView.findViewById<TextView>(com.luck.picture.lib.R.id.tv_text)
                x =
                    if (isReceivedMessage(item)) {
                        // ad is true when longMsgId is null or empty. For a received message with
                        // ad true: a text width of 300 gives -35.dp; a width of 600 over two lines
                        // gives -18.dp; a width of 600 on one line, or no text view, gives -25.dp.
                        // Any non-empty longMsgId gives -18.dp.
                        val ad =
                            ((item.attachment as MessageAttachment).longMsgId == null ||
                                    (item
                                        .attachment as MessageAttachment).longMsgId.isEmpty())
                        if (ad && textV != null && textV.width <= 450) -35.dp else if (ad && textV != null && textV.lineCount > 1) -18.dp else if (ad) -25.dp else -18.dp
                    } else 2.dp
            } else {
                // All other attachment types get -35.dp when received and 2.dp when sent.
                x =
                    if (isReceivedMessage(item)) -35.dp else 2.dp
            }
            // Placed relative to clickView and shifted by x, with no shadow and the alpha
            // animator.
            XPopup.Builder(clickView.context).atView(clickView)
                .offsetX(x)
                .hasShadowBg(false)
                .customAnimator(PopAlphaAnimation())
                .asCustom(popView)
                .show()
            (popView as CustomActionPopup).setOnDismissListener(object :
                DialogInterface.OnDismissListener {
                    override fun onDismiss(p0: DialogInterface?) {
                        popView = null
                    }
                })
        }
    }

    /**
     * Called from the quick-comment callbacks to redraw the message row after a reaction change,
     * and after a failed add in the replace path.
     */
    fun notifyItemChanged(holder: MsgViewHolderBase) {
        holder.notifyThisUpdate()
    }

    /**
     * The emoji last marked as checked in the popup's emoji row, or "" when none is checked.
     */
    private var lastSelectEmoji = ""
    /**
     * The adapter position of lastSelectEmoji, or -1 when nothing is checked. setCheck receives -1
     * together with "" to clear the mark.
     */
    private var lastSelectPosition = -1
    /**
     * The current user's reaction on the message being handled. "" means no reaction yet, and "-2"
     * makes any emoji tap just close the popup.
     */
    private var mSelectEmoji = ""

    /**
     * Fills the popup's menu and attaches the emoji listener and the action listener. It returns
     * true only for snap custom messages, before anything is set, and false otherwise. The caller
     * shows the popup only on false.
     */
    private fun generatePopData(
        holder: MsgViewHolderBase,
        item: IMMessage,
        clickView: View,
        adapter: MsgAdapter,
        items: List<IMMessage>,
        iPopupAction: IPopupAction
    ): Boolean {
        val attachment = item.attachment
        if (attachment is CustomAttachment) {
            if (attachment.isSnapMsg) return true
        }
        setPopupMenu(item, attachment, iPopupAction)
        // A new listener is created for each popup, so its debounce time and the captured item,
        // holder and adapter all belong to that popup.
        iPopupAction.setOnSelectEmojiListener(object : AdapterView.OnItemClickListener {
            private var lastTime = 0L
            override fun onItemClick(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                id: Long
            ) {
                // When the marker is "-2", a tap only closes the popup and sends nothing.
                if ("-2" == mSelectEmoji) {
                    popView?.dismiss()
                    return
                }
                // Ignore repeated taps within one second
                val currentTime = System.currentTimeMillis()
                // lastTime starts at 0, so the first tap always passes. Taps at 5,000 ms and 5,600
                // ms are 600 ms apart, so the second one is dropped.
                if (currentTime - lastTime < 1000) return
                lastTime = currentTime

                // The emoji string comes from the adapter item at the tapped position. The popup
                // closes before any network call, and an empty string stops here with nothing
                // sent.
                val selectEmoji = parent.adapter.getItem(position).toString()
                popView?.dismiss()
                if (TextUtils.isEmpty(selectEmoji)) return
                val list =
                    KVCacheManager.getRepeatEmoji(item.uuid)
                val emojiList = mutableListOf<String>()
                list?.let { emojiList.addAll(it) }
                // Compares the tap with mSelectEmoji to choose one of three paths: add when none
                // is set, remove when the same emoji is tapped, or replace when another emoji is
                // tapped.
                if (TextUtils.isEmpty(mSelectEmoji)) {
                    // No emoji chosen yet: add the tapped one
                    NIMClient.getService(MsgService::class.java)
                        .addQuickComment(
                            item,
                            EmojiManager.getReplyEmojiIndex(selectEmoji), "", false, false, "", "",
                            null
                        )
                        .setCallback(object : RequestCallback<Long> {
                            // On success the row is redrawn, the tapped emoji is checked in the
                            // popup's adapter, and all three selection fields record it. A later
                            // tap on the same emoji is then treated as a removal.
                            override fun onSuccess(param: Long?) {
                                notifyItemChanged(holder)
                                (parent.adapter as PopupEmojiAdapter).setCheck(
                                    position,
                                    selectEmoji
                                )
                                lastSelectEmoji = selectEmoji
                                lastSelectPosition = position
                                mSelectEmoji = selectEmoji
                            }

                            // A failure or exception leaves the selection fields unchanged, so the
                            // next tap is still treated as an add.
                            override fun onFailed(code: Int) {

                            }

                            override fun onException(exception: Throwable) {

                            }
                        })
                } else if (selectEmoji == mSelectEmoji) {
                    // Same emoji tapped again: remove it
                    if (emojiList.size != 0) {
                        if (emojiList.contains(selectEmoji)) {
                            emojiList.remove(selectEmoji)
                        }
                    }

                    // The removal uses the index of the tapped emoji, which equals the current one
                    // on this path, and passes "delete" as its text argument.
                    NIMClient.getService(MsgService::class.java)
                        .removeQuickComment(
                            item,
                            EmojiManager.getReplyEmojiIndex(selectEmoji),
                            "delete", false, false, "", "", null
                        )
                        .setCallback(object : RequestCallback<Long> {
                            // Clearing the fields and calling setCheck with -1 and "" unmarks the
                            // emoji row, so the next tap is treated as an add.
                            override fun onSuccess(param: Long?) {
                                notifyItemChanged(holder)
                                lastSelectEmoji = ""
                                lastSelectPosition = -1
                                mSelectEmoji = ""
                                (parent.adapter as PopupEmojiAdapter).setCheck(
                                    lastSelectPosition,
                                    lastSelectEmoji
                                )
                            }

                            // If the removal fails, the fields keep the emoji, so it still counts
                            // as selected.
                            override fun onFailed(code: Int) {

                            }

                            override fun onException(exception: Throwable) {

                            }
                        })
                } else {
                    // Different emoji: remove the current one, then add the tapped one
                    NIMClient.getService(MsgService::class.java)
                        .removeQuickComment(
                            item,
                            EmojiManager.getReplyEmojiIndex(mSelectEmoji),
                            "replace", false, false, "", "", null
                        )
                        .setCallback(object : RequestCallback<Long> {
                            // The add starts only inside the removal's success callback, so the
                            // two requests run in order. The fields are cleared first and stay
                            // cleared if the add then fails.
                            override fun onSuccess(param: Long?) {
                                lastSelectEmoji = ""
                                lastSelectPosition = -1
                                mSelectEmoji = ""
                                (parent.adapter as PopupEmojiAdapter).setCheck(
                                    lastSelectPosition,
                                    lastSelectEmoji
                                )

                                NIMClient.getService(MsgService::class.java)
                                    .addQuickComment(
                                        item,
                                        EmojiManager.getReplyEmojiIndex(selectEmoji),
                                        "",
                                        false,
                                        false,
                                        "", "",
                                        null
                                    )
                                    .setCallback(object : RequestCallback<Long> {
                                        // A successful add redraws the row, gives the tapped emoji
                                        // view the gray background, checks it in the adapter and
                                        // records it in all three fields.
                                        override fun onSuccess(param: Long?) {
                                            notifyItemChanged(holder)
                                            view.setBackgroundResource(R.drawable.gray_solid_2_radius)
                                            (parent.adapter as PopupEmojiAdapter).setCheck(
                                                position,
                                                selectEmoji
                                            )
                                            lastSelectEmoji = selectEmoji
                                            lastSelectPosition = position
                                            mSelectEmoji = selectEmoji
                                        }

                                        // A failed add still redraws the row and shows a toast.
                                        // The selection fields stay cleared from the removal.
                                        override fun onFailed(code: Int) {
                                            notifyItemChanged(holder)
                                            ToastHelper.showToast(Utils.getApp(), "Failed to add reaction")
                                        }

                                        override fun onException(exception: Throwable) {
                                            notifyItemChanged(holder)
                                            ToastHelper.showToast(Utils.getApp(), "Failed to add reaction")
                                        }
                                    })
                            }

                            // If the removal of the old emoji fails, nothing is added and the old
                            // emoji stays recorded.
                            override fun onFailed(code: Int) {

                            }

                            override fun onException(exception: Throwable) {

                            }
                        })
                }
            }
        })
        // Actions are matched by their label text, so each string here must equal the one set in
        // setPopupMenu, including the line break in "Multi\nSelect". The position argument is not
        // used.
        iPopupAction.setOnSelectListener(OnSelectListener { position, text ->
            when (text) {
                "Reply" -> replyItemMessage(item, clickView.context)
                "Copy" -> copyItemMessage(item)
                "Delete" -> {
                    // Removes the message through DBHelper and posts a REFRESH_DELETED_MESSAGE
                    // event for the list.
                    deleteItem(item, adapter, items, true)
                    DBHelper.delChatMsg(item.uuid)
                }
                "Forward" -> doForward(item, clickView)
                "Multi\nSelect" -> {
                    // Starts multi-select by posting a MULTI_SELECT_CHANGE event carrying true and
                    // the pressed message.
                    EventBus.getDefault().post(ChatEventModel(ChatEventModel.MULTI_SELECT_CHANGE, MultiSelectModel(true, item)))
                }
                "Recall" -> {
                    // Only received messages that a manager was offered Recall on have the flag
                    // set, so they go through the confirmation sheet. Every other recall revokes
                    // at once.
                    if (ifShowRecallConfirm) {
                        ifShowRecallConfirm = false
                        showRecallConfirmDialog(clickView, item, adapter, items)
                    } else
                        revokeMessage(clickView.context, item, adapter, items)
                }
            }
            // Any other chosen action also clears the flag.
            if (ifShowRecallConfirm)
                ifShowRecallConfirm = false
        })

        return false
    }

    /**
     * Shows a two-row bottom sheet: row 0 is the explanatory text and row 1 is the red Recall
     * entry. Only row 1 revokes, and row 0 does nothing. The tapped view's context must be a
     * FragmentActivity, because the sheet is shown through its fragment manager under the tag
     * "ta".
     */
    private fun showRecallConfirmDialog(clickView: View, item: IMMessage, adapter: MsgAdapter, items: List<IMMessage>){
        val list = arrayListOf(
            BottomSelectDialogModel(0, "After withdrawal, no group members can see this message", R.color.register_black, 11, false),
            BottomSelectDialogModel(1, "Recall", R.color.common_red)
        )
        val selectDialog =
            BottomSelectDialog.newInstance(list)
        selectDialog.setOnBottomSelectListener(object : BottomSelectDialog.OnBottomSelectListener{
            override fun onBottomSelect(selectModel: BottomSelectDialogModel) {
                if(selectModel.id == 1){
                    revokeMessage(clickView.context, item, adapter, items)
                }
            }
        })
        selectDialog.show((clickView.context as FragmentActivity).supportFragmentManager, "ta")

    }

    /**
     * Wraps the message in a ShareContentModel whose type string follows the attachment class,
     * then opens the share list with it. Unmatched attachments are forwarded as text.
     */
    private fun doForward(item: IMMessage, clickView: View) {
        var model: ShareContentModel
        val attach = item.getAttachment()
        model = if (attach is MessageAttachment) {
            ShareContentModel("forward_text", null, null, mutableListOf(), null, arrayListOf(item))
        } else if (attach is ImageAttachment) {
            ShareContentModel("forward_image", null, null, mutableListOf(), null, arrayListOf(item))
        } else if (attach is CustomVideoAttachment) {
            ShareContentModel("forward_video", null, null, mutableListOf(), null, arrayListOf(item))
        } else if (attach is PasterAttachment) {
            ShareContentModel("forward_paster", null, null, mutableListOf(), null, arrayListOf(item))
        } else if (attach is CustomFileAttachment) {
            ShareContentModel("forward_file", null, null, mutableListOf(), null, arrayListOf(item))
        } else if (attach is ShareLinkAttachment) {
            ShareContentModel("forward_link", null, null, mutableListOf(), null, arrayListOf(item))
        } else if (attach is ChatRecordsAttachment) {
            ShareContentModel("forward_combine", null, null, mutableListOf(), null, arrayListOf(item))
        } else if (attach is LocationAttachment) {
            ShareContentModel("forward_location", null, null, mutableListOf(), null, arrayListOf(item))
        } else if (attach is CirclePostShareAttachment) {
            ShareContentModel("forward_circle_post", null, null, mutableListOf(), null, arrayListOf(item))
        } else {
            // In official-account sessions, a new custom text message built from item.content,
            // with NimUIKit.userId and the original session type, is forwarded instead of the
            // original message.
            if (CommonUtils.isOfficialAccount(item.sessionId)) {
                val attachment = MessageAttachment("text", item.content, "", false)
                val message = MessageBuilder.createCustomMessage(NimUIKit.userId, item.sessionType, attachment)
                ShareContentModel("forward_text", null, null, mutableListOf(), null, arrayListOf(message))
            } else {
                ShareContentModel("forward_text", null, null, mutableListOf(), null, arrayListOf(item))
            }
        }
        ShareListActivity.start(clickView.context, model)
    }

    /**
     * Chooses the menu labels and their icons. setStringData receives them as two arrays paired by
     * index, so every list here keeps both in the same order and length. The choice depends on
     * direction, attachment type, send status, admin-only mute, official account, self session and
     * the recall window.
     */
    private fun setPopupMenu(
        item: IMMessage,
        attachment: MsgAttachment?,
        popup: IPopupAction
    ) {
        // True when the session id equals the current user's id. Sent text and image messages in
        // that session then get no Reply or Recall.
        val isOwnerMsg = item.sessionId == NimUIKit.userId
        // True when the current user is muted under admin-only mode in this session. Muted users
        // get no Reply entry, and on sent messages no Recall.
        val ifMute =
            MessageHelper.getInstance().shouldMuteCurrentUserInAdminOnlyMode(item.sessionId, item.sessionType, NimUIKit.ADMIN_ONLY)
        // Received branch. strings and resourceIds start with Recall and its icon when recall is
        // allowed, and each attachment case appends to both lists.
        if (isReceivedMessage(item)) {
            // Group managers may recall others' messages within seven days
            val ifShowRecall = isGroupManager(item) == true && System.currentTimeMillis() - item.time < 7 * 24 * 60 * 60 * 1000
            // Example: a manager long-pressing a message sent 3 days ago (259,200,000 ms) gets
            // Recall, and at 8 days it is gone. Copying the result into the flag routes that
            // Recall through the confirmation sheet.
            ifShowRecallConfirm = ifShowRecall

            val strings =
                if (ifShowRecall) mutableListOf("Recall") else mutableListOf<String>()
            // Uses the flag that was just set equal to ifShowRecall, so the icon list gets the
            // recall icon exactly when the labels get "Recall".
            val resourceIds =
                if (ifShowRecallConfirm) mutableListOf(R.drawable.chat_action_recall_selector) else mutableListOf<Int>()
            // Call records get only Delete and Multi Select, after any Recall.
            if (attachment is P2PAVMessageAttachment) {
                strings.addAll(arrayOf("Delete", "Multi\nSelect"))
                resourceIds.addAll(
                    arrayOf(
                        R.drawable.chat_action_delete_selector,
                        R.drawable.chat_action_multi_selector
                    )
                )
                popup.setStringData(strings.toTypedArray(), resourceIds.toIntArray())
            } else if (attachment is MessageAttachment) {
                // Muted users see the same list minus Reply.
                if (ifMute) {
                    strings.addAll(
                        arrayOf(
                            "Copy",
                            "Delete",
                            "Forward",
                            "Multi\nSelect"
                        )
                    )
                    resourceIds.addAll(
                        arrayOf(
                            R.drawable.chat_action_copy_selector,
                            R.drawable.chat_action_delete_selector,
                            R.drawable.chat_action_forward_selector,
                            R.drawable.chat_action_multi_selector
                        )
                    )
                } else {
                    strings.addAll(
                        arrayOf(
                            "Reply",
                            "Copy",
                            "Delete",
                            "Forward",
                            "Multi\nSelect"
                        )
                    )
                    resourceIds.addAll(
                        arrayOf(
                            R.drawable.chat_action_reply_selector,
                            R.drawable.chat_action_copy_selector,
                            R.drawable.chat_action_delete_selector,
                            R.drawable.chat_action_forward_selector,
                            R.drawable.chat_action_multi_selector
                        )
                    )
                }
                // Long messages lose Copy. Removing both the label and its icon keeps the pairs
                // aligned. Example: an unmuted manager's Recall, Reply, Copy, Delete, Forward,
                // Multi Select becomes Recall, Reply, Delete, Forward, Multi Select.
                if (attachment.isLongMessage) {
                    strings.remove("Copy")
                    resourceIds.remove(R.drawable.chat_action_copy_selector)
                }
                popup.setStringData(strings.toTypedArray(), resourceIds.toIntArray())
            } else if (attachment is ImageAttachment) {
                // For images, muted users lose Reply. Official-account sessions also leave out
                // Reply and Multi Select.
                if (ifMute) {
                    strings.addAll(
                        arrayOf(
                            "Copy",
                            "Delete",
                            "Forward",
                            "Multi\nSelect"
                        )
                    )
                    resourceIds.addAll(
                        arrayOf(
                            R.drawable.chat_action_copy_selector,
                            R.drawable.chat_action_delete_selector,
                            R.drawable.chat_action_forward_selector,
                            R.drawable.chat_action_multi_selector
                        )
                    )
                } else
                    if (CommonUtils.isOfficialAccount(item.sessionId)) {
                        strings.addAll(
                            arrayOf(
                                "Copy",
                                "Delete",
                                "Forward"
                            )
                        )
                        resourceIds.addAll(
                            arrayOf(
                                R.drawable.chat_action_copy_selector,
                                R.drawable.chat_action_delete_selector,
                                R.drawable.chat_action_forward_selector
                            )
                        )
                    } else {
                        strings.addAll(
                            arrayOf(
                                "Reply",
                                "Copy",
                                "Delete",
                                "Forward",
                                "Multi\nSelect"
                            )
                        )
                        resourceIds.addAll(
                            arrayOf(
                                R.drawable.chat_action_reply_selector,
                                R.drawable.chat_action_copy_selector,
                                R.drawable.chat_action_delete_selector,
                                R.drawable.chat_action_forward_selector,
                                R.drawable.chat_action_multi_selector
                            )
                        )
                    }
                popup.setStringData(strings.toTypedArray(), resourceIds.toIntArray())
            } else if (attachment is CirclePostShareAttachment) {
                // Circle-post shares never offer Copy, and muted users also lose Reply.
                if (ifMute) {
                    strings.addAll(arrayOf("Delete", "Forward", "Multi\nSelect"))
                    resourceIds.addAll(
                        arrayOf(
                            R.drawable.chat_action_delete_selector,
                            R.drawable.chat_action_forward_selector,
                            R.drawable.chat_action_multi_selector
                        )
                    )
                } else {
                    strings.addAll(
                        arrayOf(
                            "Reply",
                            "Delete",
                            "Forward",
                            "Multi\nSelect"
                        )
                    )
                    resourceIds.addAll(
                        arrayOf(
                            R.drawable.chat_action_reply_selector,
                            R.drawable.chat_action_delete_selector,
                            R.drawable.chat_action_forward_selector,
                            R.drawable.chat_action_multi_selector
                        )
                    )
                }
                popup.setStringData(strings.toTypedArray(), resourceIds.toIntArray())
            } else if (attachment is CustomVideoAttachment
                || attachment is PasterAttachment
                || attachment is ShareLinkAttachment
                || attachment is LocationAttachment
                || attachment is ChatRecordsAttachment
                || attachment is CustomFileAttachment
            ) {
                // These attachment types get Delete, Forward and Multi Select whatever the mute
                // state.
                strings.addAll(
                    arrayOf(
                        "Delete",
                        "Forward",
                        "Multi\nSelect"
                    )
                )
                resourceIds.addAll(arrayOf(R.drawable.chat_action_delete_selector, R.drawable.chat_action_forward_selector, R.drawable.chat_action_multi_selector))
                popup.setStringData(strings.toTypedArray(), resourceIds.toIntArray())
            } else {
                // Any other type gets Copy, Delete and Forward in official-account sessions, and
                // Delete and Multi Select elsewhere.
                if (CommonUtils.isOfficialAccount(item.sessionId)) {
                    strings.addAll(
                        arrayOf(
                            "Copy",
                            "Delete",
                            "Forward"
                        )
                    )
                    resourceIds.addAll(
                        arrayOf(
                            R.drawable.chat_action_copy_selector,
                            R.drawable.chat_action_delete_selector,
                            R.drawable.chat_action_forward_selector
                        )
                    )
                } else {
                    strings.addAll(
                        arrayOf(
                            "Delete",
                            "Multi\nSelect"
                        )
                    )
                    resourceIds.addAll(arrayOf(R.drawable.chat_action_delete_selector, R.drawable.chat_action_multi_selector))
                }
                popup.setStringData(strings.toTypedArray(), resourceIds.toIntArray())
            }
        } else {
            // Own messages: managers may recall within seven days, others within five minutes
            val diffTime = if (isGroupManager(item) == true) {
                // Example for a non-manager: at now = 10,000,000 ms, diffTime is 9,700,000. A
                // message sent at 9,800,000 is newer and can still be recalled, while one sent at
                // 9,600,000 cannot.
                System.currentTimeMillis() - MAX_GROUP_MANAGER_RECALL_TIME
            } else {
                System.currentTimeMillis() - 5 * 60 * 1000
            }
            // Messages that are neither sending nor failed get the full rule set below. Sending
            // and failed messages are handled at the end and never get Recall.
            if (item.status != MsgStatusEnum.sending && item.status != MsgStatusEnum.fail) {
                if (attachment is P2PAVMessageAttachment) {
                    popup.setStringData(
                        arrayOf("Delete", "Multi\nSelect"),
                        intArrayOf(R.drawable.chat_action_delete_selector, R.drawable.chat_action_multi_selector)
                    )
                } else if (attachment is MessageAttachment) {
                    if (isOwnerMsg) {
                        if (attachment.isLongMessage) {
                            popup.setStringData(
                                arrayOf(
                                    "Delete",
                                    "Forward",
                                    "Multi\nSelect"
                                ),
                                intArrayOf(
                                    R.drawable.chat_action_delete_selector,
                                    R.drawable.chat_action_forward_selector,
                                    R.drawable.chat_action_multi_selector
                                )
                            )
                        } else {
                            popup.setStringData(
                                arrayOf(
                                    "Copy",
                                    "Delete",
                                    "Forward",
                                    "Multi\nSelect"
                                ),
                                intArrayOf(
                                    R.drawable.chat_action_copy_selector,
                                    R.drawable.chat_action_delete_selector,
                                    R.drawable.chat_action_forward_selector,
                                    R.drawable.chat_action_multi_selector
                                )
                            )
                        }
                    } else {
                        // item.time < diffTime means the message is older than the recall window,
                        // so none of these lists carries Recall.
                        if (item.time < diffTime) {
                            if (attachment.isLongMessage) {
                                if (ifMute) {
                                    popup.setStringData(
                                        arrayOf(
                                            "Delete",
                                            "Forward",
                                            "Multi\nSelect"
                                        ),
                                        intArrayOf(
                                            R.drawable.chat_action_delete_selector,
                                            R.drawable.chat_action_forward_selector,
                                            R.drawable.chat_action_multi_selector
                                        )
                                    )
                                } else {
                                    popup.setStringData(
                                        arrayOf(
                                            "Reply",
                                            "Delete",
                                            "Forward",
                                            "Multi\nSelect"
                                        ),
                                        intArrayOf(
                                            R.drawable.chat_action_reply_selector,
                                            R.drawable.chat_action_delete_selector,
                                            R.drawable.chat_action_forward_selector,
                                            R.drawable.chat_action_multi_selector
                                        )
                                    )
                                }
                            } else {
                                if (ifMute) {
                                    popup.setStringData(
                                        arrayOf(
                                            "Copy",
                                            "Delete",
                                            "Forward",
                                            "Multi\nSelect"
                                        ),
                                        intArrayOf(
                                            R.drawable.chat_action_copy_selector,
                                            R.drawable.chat_action_delete_selector,
                                            R.drawable.chat_action_forward_selector,
                                            R.drawable.chat_action_multi_selector
                                        )
                                    )
                                } else {
                                    popup.setStringData(
                                        arrayOf(
                                            "Reply",
                                            "Copy",
                                            "Delete",
                                            "Forward",
                                            "Multi\nSelect"
                                        ),
                                        intArrayOf(
                                            R.drawable.chat_action_reply_selector,
                                            R.drawable.chat_action_copy_selector,
                                            R.drawable.chat_action_delete_selector,
                                            R.drawable.chat_action_forward_selector,
                                            R.drawable.chat_action_multi_selector
                                        )
                                    )
                                }
                            }
                        } else {
                            // Still inside the window: setMaxData adds Recall and Reply unless the
                            // user is muted.
                            setMaxData(
                                popup,
                                attachment.isLongMessage,
                                item,
                                ifMute
                            )
                        }
                    }
                } else if (attachment is ImageAttachment) {
                    if (isOwnerMsg) {
                        popup.setStringData(
                            arrayOf(
                                "Copy",
                                "Delete",
                                "Forward",
                                "Multi\nSelect"
                            ),
                            intArrayOf(
                                R.drawable.chat_action_copy_selector,
                                R.drawable.chat_action_delete_selector,
                                R.drawable.chat_action_forward_selector,
                                R.drawable.chat_action_multi_selector
                            )
                        )
                    } else {
                        // This if has no braces, so the else-if below pairs with the window check.
                        // Inside the window, a muted user gets the same four entries and everyone
                        // else also gets Recall and Reply.
                        if (item.time < diffTime)
                            if (ifMute) {
                                popup.setStringData(
                                    arrayOf(
                                        "Copy",
                                        "Delete",
                                        "Forward",
                                        "Multi\nSelect"
                                    ),
                                    intArrayOf(
                                        R.drawable.chat_action_copy_selector,
                                        R.drawable.chat_action_delete_selector,
                                        R.drawable.chat_action_forward_selector,
                                        R.drawable.chat_action_multi_selector
                                    )
                                )
                            } else {
                                popup.setStringData(
                                    arrayOf(
                                        "Reply",
                                        "Copy",
                                        "Delete",
                                        "Forward",
                                        "Multi\nSelect"
                                    ),
                                    intArrayOf(
                                        R.drawable.chat_action_reply_selector,
                                        R.drawable.chat_action_copy_selector,
                                        R.drawable.chat_action_delete_selector,
                                        R.drawable.chat_action_forward_selector,
                                        R.drawable.chat_action_multi_selector
                                    )
                                )
                            }
                        else if (ifMute) {
                            popup.setStringData(
                                arrayOf(
                                    "Copy",
                                    "Delete",
                                    "Forward",
                                    "Multi\nSelect"
                                ),
                                intArrayOf(
                                    R.drawable.chat_action_copy_selector,
                                    R.drawable.chat_action_delete_selector,
                                    R.drawable.chat_action_forward_selector,
                                    R.drawable.chat_action_multi_selector
                                )
                            )
                        } else {
                            popup.setStringData(
                                arrayOf(
                                    "Recall",
                                    "Reply",
                                    "Copy",
                                    "Delete",
                                    "Forward",
                                    "Multi\nSelect"
                                ),
                                intArrayOf(
                                    R.drawable.chat_action_recall_selector,
                                    R.drawable.chat_action_reply_selector,
                                    R.drawable.chat_action_copy_selector,
                                    R.drawable.chat_action_delete_selector,
                                    R.drawable.chat_action_forward_selector,
                                    R.drawable.chat_action_multi_selector
                                )
                            )
                        }
                    }
                } else if (attachment is CustomVideoAttachment
                    || attachment is ChatRecordsAttachment
                    || attachment is LocationAttachment
                    || attachment is PasterAttachment
                    || attachment is ShareLinkAttachment
                    || attachment is CustomFileAttachment
                    || attachment is CirclePostShareAttachment
                ) {
                    if (isReceivedMessage(item)) {
                        setVideoData(popup)
                    } else {
                        // Older than the window, or muted, falls back to setVideoData. Otherwise
                        // Recall is placed before Delete, Forward and Multi Select.
                        if (item.time < diffTime) {
                            setVideoData(popup)
                        } else {
                            if (ifMute) {
                                setVideoData(popup)
                            } else {
                                popup.setStringData(
                                    arrayOf(
                                        "Recall", "Delete",
                                        "Forward", "Multi\nSelect"
                                    ),
                                    intArrayOf(
                                        R.drawable.chat_action_recall_selector,
                                        R.drawable.chat_action_delete_selector,
                                        R.drawable.chat_action_forward_selector,
                                        R.drawable.chat_action_multi_selector
                                    )
                                )
                            }
                        }
                    }
                } else if (attachment is AudioMessageAttachment ||
                    attachment is BusinessCardAttachment ||
                    attachment is GroupInvitionAttachment
                ) {
                    // Voice, business-card and group-invitation messages never offer Copy, Forward
                    // or Reply. Recall is added only inside the window and only when the user is
                    // not muted.
                    if (item.time < diffTime) {
                        setDeleteAndMultiSelect(popup)
                    } else {
                        if (ifMute) {
                            setDeleteAndMultiSelect(popup)
                        } else {
                            popup.setStringData(
                                arrayOf(
                                    "Recall", "Delete",  "Multi\nSelect"
                                ),
                                intArrayOf(
                                    R.drawable.chat_action_recall_selector,
                                    R.drawable.chat_action_delete_selector,
                                    R.drawable.chat_action_multi_selector
                                )
                            )
                        }
                    }
                } else {
                    // Any other sent type gets Recall only when the user is not muted and the
                    // message is inside the window.
                    if (ifMute || item.time < diffTime) {
                        popup.setStringData(
                            arrayOf("Delete", "Multi\nSelect"),
                            intArrayOf(R.drawable.chat_action_delete_selector, R.drawable.chat_action_multi_selector)
                        )
                    } else {
                        popup.setStringData(
                            arrayOf(
                                "Recall", "Delete",  "Multi\nSelect"
                            ),
                            intArrayOf(
                                R.drawable.chat_action_recall_selector,
                                R.drawable.chat_action_delete_selector,
                                R.drawable.chat_action_multi_selector
                            )
                        )
                    }
                }
            } else if (item.status == MsgStatusEnum.sending) {
                // While sending, there is no Recall, Reply or Forward, but text can still be
                // copied.
                if (attachment is MessageAttachment) {
                    popup.setStringData(
                        arrayOf(
                            "Copy", "Delete",  "Multi\nSelect"
                        ),
                        intArrayOf(
                            R.drawable.chat_action_copy_selector,
                            R.drawable.chat_action_delete_selector,
                            R.drawable.chat_action_multi_selector
                        )
                    )
                } else {
                    popup.setStringData(
                        arrayOf("Delete",  "Multi\nSelect"),
                        intArrayOf(R.drawable.chat_action_delete_selector, R.drawable.chat_action_multi_selector)
                    )
                }
            } else {
                // Failed to send
                if (attachment is MessageAttachment) {
                    popup.setStringData(
                        arrayOf(
                            "Copy", "Delete",  "Multi\nSelect"
                        ),
                        intArrayOf(
                            R.drawable.chat_action_copy_selector,
                            R.drawable.chat_action_delete_selector,
                            R.drawable.chat_action_multi_selector
                        )
                    )
                } else {
                    popup.setStringData(
                        arrayOf("Delete",  "Multi\nSelect"),
                        intArrayOf(R.drawable.chat_action_delete_selector, R.drawable.chat_action_multi_selector)
                    )
                }
            }
        }
    }

    /**
     * The two-entry menu shared by the voice, card and invitation cases.
     */
    private fun setDeleteAndMultiSelect(popup: IPopupAction) {
        popup.setStringData(
            arrayOf("Delete", "Multi\nSelect"),
            intArrayOf(R.drawable.chat_action_delete_selector, R.drawable.chat_action_multi_selector)
        )
    }

    /**
     * isLongMsg drops Copy, and isShow, which callers pass the mute flag into, drops Recall and
     * Reply. Example: a short message from an unmuted user gets all six entries, while a long one
     * from a muted user gets Delete, Forward and Multi Select.
     */
    private fun setMaxData(
        popup: IPopupAction, isLongMsg: Boolean,
        item: IMMessage, isShow: Boolean
    ) {
        if (isLongMsg) {
            // Long messages cannot be copied
            if (isShow) {
                popup.setStringData(
                    arrayOf("Delete", "Forward", "Multi\nSelect"),
                    intArrayOf(
                        R.drawable.chat_action_delete_selector,
                        R.drawable.chat_action_forward_selector,
                        R.drawable.chat_action_multi_selector
                    )
                )
            } else {
                popup.setStringData(
                    arrayOf(
                        "Recall",
                        "Reply",
                        "Delete",
                        "Forward",
                        "Multi\nSelect"
                    ),
                    intArrayOf(
                        R.drawable.chat_action_recall_selector,
                        R.drawable.chat_action_reply_selector,
                        R.drawable.chat_action_delete_selector,
                        R.drawable.chat_action_forward_selector,
                        R.drawable.chat_action_multi_selector
                    )
                )
            }
        } else {
            if (isShow) {
                popup.setStringData(
                    arrayOf(
                        "Copy",
                        "Delete",
                        "Forward",
                        "Multi\nSelect"
                    ),
                    intArrayOf(
                        R.drawable.chat_action_copy_selector,
                        R.drawable.chat_action_delete_selector,
                        R.drawable.chat_action_forward_selector,
                        R.drawable.chat_action_multi_selector
                    )
                )
            } else {
                popup.setStringData(
                    arrayOf(
                        "Recall",
                        "Reply",
                        "Copy",
                        "Delete",
                        "Forward",
                        "Multi\nSelect"
                    ),
                    intArrayOf(
                        R.drawable.chat_action_recall_selector,
                        R.drawable.chat_action_reply_selector,
                        R.drawable.chat_action_copy_selector,
                        R.drawable.chat_action_delete_selector,
                        R.drawable.chat_action_forward_selector,
                        R.drawable.chat_action_multi_selector
                    )
                )
            }
        }
    }

    /**
     * The three-entry menu shared by media, link, file and record messages when Recall is not
     * offered.
     */
    private fun setVideoData(popup: IPopupAction) {
        popup.setStringData(
            arrayOf("Delete", "Forward", "Multi\nSelect"),
            intArrayOf(
                R.drawable.chat_action_delete_selector,
                R.drawable.chat_action_forward_selector,
                R.drawable.chat_action_multi_selector
            )
        )
    }

    /**
     * Fills the screen's reply bar with either text content or an image path. The context must be
     * a BaseMessageActivity. Reply attachments are checked before plain message attachments.
     * Images with a null imageId, and all other types, set nothing.
     */
    private fun replyItemMessage(item: IMMessage, context: Context) {
        val ac = context as BaseMessageActivity
        if (item.attachment is ReplyMessageAttachment) {
            ac.setReplyMessage(
                item,
                "",
                (item.attachment as ReplyMessageAttachment).content
            )
        } else if (item.attachment is MessageAttachment) {
            ac.setReplyMessage(item, "", (item.attachment as MessageAttachment).content)
        } else if (item.attachment is ImageAttachment) {
            // The image id is passed as the second argument whether or not it starts with "http",
            // with empty text.
            val path = (item.attachment as ImageAttachment).imageId
            if (path != null) {
                if (path!!.startsWith("http")) {
                    ac.setReplyMessage(
                        item, path, "")
                } else {
                    ac.setReplyMessage(item, path, "")
                }
            }
        } else if (item.attachment is CirclePostShareAttachment) {
            // Circle posts use a fixed label as the reply text.
            ac.setReplyMessage(item, "", "[College Circle]")
        }
    }

    /**
     * Copies text content, or an image through the clipboard manager, then shows the "Copied"
     * toast.
     */
    private fun copyItemMessage(item: IMMessage) {
        val attach = item.attachment
        if (attach is MessageAttachment) {
            // Runs of U+2004 are shortened longest first: three become two ordinary spaces, two
            // become one, and a lone one is removed. Example: "a" + three U+2004 + "b" + one
            // U+2004 + "c" becomes "a  bc". Replacing single characters first would strip every
            // run before the longer patterns could match.
            copyToClipboard(
                this,
                attach.content.replace("\u2004\u2004\u2004", "  ")
                    .replace("\u2004\u2004", " ")
                    .replace("\u2004", "")
            )
        }
        else if (attach is ImageAttachment) {
            // A null image id returns here, so no toast is shown.
            val path = attach.imageId ?: return
            // The clipboard model takes the image id, the "local_path" entry of the local
            // extension when it is a String (otherwise null), and the image's size and file type.
            SuperClipboardManager.copyItem(
                ImageClipboardModel(
                    path,
                    item.localExtension?.get("local_path") as? String,
                    attach.width,
                    attach.height,
                    attach.fileType
                )
            )
        }
        else {
            // Other attachments are copied only in official-account sessions, taking the message's
            // plain content with the same space rule.
            if (CommonUtils.isOfficialAccount(item.sessionId)) {
                copyToClipboard(this, item.content.replace("\u2004\u2004\u2004", "  ")
                    .replace("\u2004\u2004", " ")
                    .replace("\u2004", ""))
            }
        }
        // Reached after every branch except the null image id.
        onCopySuccess()
    }

    private fun onCopySuccess() {
        ToastUtils.showShortNormal(0, "Copied", "success")
    }

    /**
     * Removes the message's local record by uuid, then posts REFRESH_DELETED_MESSAGE with the
     * message for the list to handle.
     */
    private fun deleteItem(
        messageItem: IMMessage, adapter: MsgAdapter, items: List<IMMessage>,
        isRelocateTime: Boolean
    ) {
        DBHelper.delChatMsg(messageItem.uuid)
        val cur = ArrayList<IMMessage>()
        for (message in items) {
            if (message.uuid == messageItem.uuid)
                continue
            cur.add(message)
        }
        EventBus.getDefault().post(ChatEventModel(ChatEventModel.REFRESH_DELETED_MESSAGE, messageItem))
    }

    /**
     * A message is treated as received when its direction is In, and as sent otherwise.
     */
    private fun isReceivedMessage(message: IMMessage): Boolean {
        return message.direct == MsgDirectionEnum.In
    }

    /**
     * Needs a network connection before trying. Without one, a toast appears and no request is
     * sent. On success, the local record is deleted, the refresh event is posted through
     * deleteItem, and MessageHelper is told of the revoke with the current account.
     */
    private fun revokeMessage(context: Context, item: IMMessage, adapter: MsgAdapter, items: List<IMMessage>) {
        if (!NetworkUtils.isConnected()) {
            ToastHelper.showToast(Utils.getApp(), "Failed to recall message")
            return
        }
        NIMClient.getService(MsgService::class.java).revokeMessage(item, null, null, false)
            .setCallback(object : RequestCallback<Void?> {
                override fun onSuccess(param: Void?) {
                    DBHelper.delChatMsg(item.uuid)
                    deleteItem(item, adapter, items,false)
                    MessageHelper.getInstance().onRevokeMessage(item, NimUIKit.getAccount())
                }

                override fun onFailed(code: Int) {
                    // Only failure code 508 shows a dialog. Other codes and all exceptions pass
                    // without feedback.
                    if (508 == code) {
                        val dialog = MaterialDialog(context)
                        dialog.message(R.string.str_recall_failed)
                        dialog.positiveButton(R.string.str_ok)
                        dialog.show()
                    }
                }

                override fun onException(exception: Throwable) {}
            })
    }

    /**
     * True only in team sessions where the current user's member record has type Manager or Owner.
     * A missing record gives false. The return type is nullable, but each branch yields true or
     * false, and callers compare with == true.
     */
    private fun isGroupManager(msg: IMMessage): Boolean? {
        return if (msg.sessionType == SessionTypeEnum.Team) {
            val teamMember: TeamMember? =
                NimUIKit.getTeamProvider().getTeamMember(msg.sessionId, NimUIKit.userId)
            teamMember?.type == TeamMemberType.Manager || teamMember?.type == TeamMemberType.Owner
        } else
            false
    }
}
