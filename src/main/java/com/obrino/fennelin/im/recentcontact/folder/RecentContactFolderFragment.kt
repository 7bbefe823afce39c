/*
 * Shows the recent chat sessions, either all of them or only those that one chat folder selects,
 * and keeps the list and a connection status bar in step with the shared RecentContactPresenter.
 * Data flows from mPresenter.getData() through updateFilterData into filterData, then to the
 * adapter via notifyDataSetChanged. The presenter calls back through the FolderProxy methods to
 * refresh the list or change the status bar. A long-press builds menu labels from the session's
 * state, and each menu choice goes back to the presenter. setCallBack must run before initView,
 * because configRecyclerView reads the lateinit callback.
 */
package com.obrino.fennelin.im.recentcontact.folder

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils
import com.luck.picture.lib.tools.DoubleUtils
import com.lxj.xpopup.enums.PopupAnimation
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.preference.UserPreferences
import com.netease.nim.uikit.business.recent.RecentContactConstant
import com.netease.nim.uikit.business.recent.RecentContactsCallback
import com.netease.nim.uikit.business.recent.adapter.RecentContactAdapter
import com.netease.nim.uikit.business.session.helper.TrackHelper
import com.netease.nim.uikit.common.CommonUtil
import com.netease.nim.uikit.common.ui.recyclerview.listener.SimpleClickListener
import com.netease.nim.uikit.loop.view.ListActionPopup
import com.netease.nim.uikit.loop.view.XPopup
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum
import com.obrino.fennelin.R
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.im.recentcontact.RecentContactPresenter
import com.obrino.fennelin.localmodel.ChatFolderBean
import com.obrino.fennelin.ui.activity.chatfolder.CreateChatFolderActivity
import com.obrino.fennelin.ui.fragment.BaseFragment
import kotlinx.android.synthetic.main.fragment_new_recent_contact.*

import fennelin.api.track.v1.InstantEvent
import fennelin.api.track.v1.Report

/**
 * The optional constructor folder goes into the arguments Bundle so that it survives recreation.
 * With null, arguments stay unset and the lazy filter reads null.
 */
class RecentContactFolderFragment(filter: ChatFolderBean? = null) : BaseFragment(), FolderProxy {

    init {
        if (filter != null) arguments = Bundle().apply { putSerializable("filter", filter) }
    }

    /** The folder shown (null for all sessions), kept in the arguments so a recreated page shows it again. */
    private val filter by lazy { arguments?.getSerializable("filter") as ChatFolderBean? }

    /**
     * Assigned only in configRecyclerView. refresh and the click listener need it, so calling
     * refresh before initView throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: RecentContactAdapter
    /**
     * Set by setCallBack and read once in configRecyclerView. If it is still unset when initView
     * runs, the lateinit access throws.
     */
    private lateinit var callback: RecentContactsCallback

    /** The fragment's root view, which the status-bar methods look their views up in. */
    private val v: View get() = requireView()
    /**
     * The long-press menu currently on screen, or null. The dismiss listener clears it, and any
     * scroll dismisses it.
     */
    private var popView: ListActionPopup? = null
    /**
     * This is the same shared instance that initView, onResume and the destroy callbacks add this
     * fragment to or remove it from.
     */
    internal val mPresenter by lazy { RecentContactPresenter.getInstance() }

    private var lastClickPosition = -1

    private var pConverEnter = -1

    /**
     * A plain tap only records the position here, because sessions are opened by the adapter's
     * OnRecentClick. Long-press drives the popup menu, and child clicks do nothing.
     */
    private val touchListener: SimpleClickListener<RecentContactAdapter> =
        object : SimpleClickListener<RecentContactAdapter>() {
            override fun onItemClick(adapter: RecentContactAdapter, view: View, position: Int) {
                pConverEnter = position
            }

            override fun onItemLongClick(
                adapter: RecentContactAdapter,
                view: View,
                position: Int,
                rawX: Float,
                rawY: Float
            ) {
                val recentContact = adapter.getItem(position)

                val sessionTypeText =
                    if (recentContact.sessionType == SessionTypeEnum.Team) "group" else "p2p"
                // analytics
                val instantEvent = InstantEvent.newBuilder().setEventName("session_list_action")
                    .setEventTime(System.currentTimeMillis())
                    .putMeta("session_type", sessionTypeText)
                    .putMeta("session_id", adapter.getItem(position).contactId)

                // The event is stored before the footer check below, so a long-press on the footer
                // row is recorded too.
                val report = Report.newBuilder().setInstantEvent(instantEvent).build()

                TrackHelper.saveLoginList(report)
                // the footer row has no popup menu
                if (adapter.getItem(position).contactId == FOOTER_CONTACT_ID) {
                    return
                }

                // red dot
                val unreadNum: Int = recentContact.unreadCount
                val markStatus: Int
                var mark = ""

                val hasBeenKicked: Boolean = UserPreferences.hasBeenKicked(
                    adapter.getItem(position).contactId
                )

                // 如果当前状态为kick，则此时不显示标出未读这一项
                val unreadCount = if (hasBeenKicked) 0 else unreadNum
                // Example: a kicked session with unreadNum 3 gets unreadCount 0. Unless it is
                // flagged by isMarkAsUnRead, markStatus becomes 0 and the label reads "Mark as
                // Unread".
                if (unreadCount > 0 ||
                    UserPreferences.isMarkAsUnRead(adapter.getItem(position).contactId)
                ) {
                    markStatus = 1
                    mark = "Mark as Read"
                } else {
                    markStatus = 0
                    mark = "Mark as Unread"
                }
                // sticky top
                val isRecentSticky =
                    CommonUtil.isTagSet(recentContact, RecentContactConstant.RECENT_TAG_STICKY)

                val sticky = if (isRecentSticky) "Unpin" else "Pin"
                // mute
                val isNotifyForMessageSwitch =
                    if (recentContact.sessionType == SessionTypeEnum.P2P) {
                        NIMClient.getService(FriendService::class.java)
                            .isNeedMessageNotify(recentContact.contactId)
                    } else {
                        val team =
                            NimUIKit.getTeamProvider().getTeamById(recentContact.contactId)
                        team != null && TeamMessageNotifyTypeEnum.Mute != team.messageNotifyType
                    }
                val mute = if (isNotifyForMessageSwitch) "Mute Message" else "Unmute"
                handleMessagePop(
                    view = view,
                    sessionPosition = position,
                    recentContact = recentContact,
                    mark = mark,
                    read = markStatus,
                    pin = sticky,
                    mute = mute,
                    rawX = rawX,
                    rawY = rawY
                )
            }

            override fun onItemChildClick(adapter: RecentContactAdapter, view: View, position: Int) {
            }

            override fun onItemChildLongClick(
                adapter: RecentContactAdapter,
                view: View,
                position: Int
            ) {
            }
        }
    /**
     * Filled in place by updateFilterData and given to the adapter when it is built. refresh then
     * calls notifyDataSetChanged on that adapter.
     */
    private val filterData by lazy { ArrayList<RecentContact>() }

    /**
     * Contact id of the footer placeholder, which the long-press handler checks so that it skips
     * the menu.
     */
    internal val FOOTER_CONTACT_ID = "footer_id"

    /**
     * A placeholder row that only the unfiltered list appends. Its setters ignore input and its
     * getters return fixed empty values. Its session type None matches neither session branch in
     * the click listener, so it opens no chat.
     */
    private val footerView by lazy {
        object : RecentContact {
            override fun getMsgStatus(): MsgStatusEnum = MsgStatusEnum.success

            override fun getContactId(): String = FOOTER_CONTACT_ID

            override fun getSessionType(): SessionTypeEnum = SessionTypeEnum.None

            override fun getFromAccount(): String = FOOTER_CONTACT_ID

            override fun getContent(): String = ""

            override fun getTime(): Long = 0L

            override fun setTag(tag: Long) = Unit

            override fun getTag(): Long = 0L

            override fun getUnreadCount(): Int = 0

            override fun getFromNick(): String = ""

            override fun getExtension(): MutableMap<String, Any>? = null

            override fun setMsgStatus(msgStatus: MsgStatusEnum?) = Unit

            override fun getMsgType(): MsgTypeEnum = MsgTypeEnum.text

            override fun setExtension(extension: MutableMap<String, Any>?) = Unit

            override fun setLastMsg(message: IMMessage?): Boolean = false

            override fun getRecentMessageId(): String = ""

            override fun getAttachment(): MsgAttachment? = null

        }
    }

    /**
     * Red is used by netBroken, forbidden and versionError. The notification colour is used by
     * connecting, loginIng and unLogin.
     */
    private val colorRed by lazy {
        ContextCompat.getColor(Utils.getApp(), R.color.common_red)
    }
    private val colorNotification by lazy {
        ContextCompat.getColor(Utils.getApp(), R.color.notification_color)
    }

    /**
     * The adapter must exist before refresh fills it, and the presenter is registered only after
     * the first fill.
     */
    override fun initView() {
        configRecyclerView()
        refresh()
        RecentContactPresenter.getInstance().addProxy(this)
        // Opens the folder editor with type 2 and this folder's uuid, which is null when all
        // sessions are shown.
        view!!.findViewById<TextView>(R.id.edit_btn).setOnClickListener {
            startActivity(
                Intent(activity, CreateChatFolderActivity::class.java)
                    .putExtra("type", 2).putExtra("uuid", filter?.uuid)
            )
        }
    }

    fun setCallBack(callback: RecentContactsCallback) {
        this.callback = callback
    }

    private fun configRecyclerView() {
        recycler_view!!.layoutManager = LinearLayoutManager(activity)
        adapter = RecentContactAdapter(recycler_view, filterData).apply {
            setCallback(callback)
            setHasStableIds(true)
        }
        recycler_view!!.overScrollMode = View.OVER_SCROLL_NEVER
        recycler_view!!.adapter = adapter
        // All animation durations are zeroed and change animations are turned off, so each
        // notifyDataSetChanged redraws rows in place. The cast expects the default
        // SimpleItemAnimator.
        recycler_view!!.itemAnimator?.run {
            addDuration = 0L
            changeDuration = 0L
            moveDuration = 0L
            removeDuration = 0L
            (this as SimpleItemAnimator).supportsChangeAnimations = false
        }
        adapter!!.setOnItemClickListener(object : RecentContactAdapter.OnRecentClick {
            override fun onClicked(contact: RecentContact, position: Int) {
                // A repeat tap inside the fast double-click window is ignored, so the same session
                // is not started twice.
                if (DoubleUtils.isFastDoubleClick()) return
                lastClickPosition = position
                // The unread tip and the mention marker are cleared before the chat opens,
                // whatever the session type.
                mPresenter.clearUnreadTips(contact.contactId)
                mPresenter.clearRecentContactAited(contact.contactId)
                if (contact.sessionType == SessionTypeEnum.Team) {
                    NimUIKit.startTeamSession(activity, contact.contactId, false)
                } else if (contact.sessionType == SessionTypeEnum.P2P) {
                    NimUIKit.startP2PSession(activity, contact.contactId, false)
                }
            }
        })
        recycler_view!!.addOnItemTouchListener(touchListener)
        // The popup is anchored to a row on screen, so any scroll dismisses it.
        recycler_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                popView?.dismiss()
            }
        })
    }

    /**
     * Rebuilds filterData from the presenter's full list. Without a folder it copies every session
     * and adds the footer row. With a folder, each session is kept by the rules below, and no
     * footer is added, so an empty folder shows the empty layout.
     */
    private fun updateFilterData(data: ArrayList<RecentContact>) {
        filterData.clear()
        if (filter == null) {
            filterData.addAll(data)
            filterData.add(footerView)
            return
        }

        // Past the early return, filter is non-null. These ids are the folder's explicit members
        // and act as the fallback for sessions that no "all" option covers.
        val filterIds = filter!!.folderList.map { it.contactId }

        val allFriends = filter?.allFriends
        val allGroup = filter?.allGroup

        val temp = ArrayList<RecentContact>()
        for (recentContact in data) {
            // sessions not covered by an "all" option (or excluded from it) fall back to the folder list
            val isAddItem = if (allFriends == true && allGroup == true &&
                !(!filter?.exclude.isNullOrEmpty() && filter!!.exclude!!.contains(recentContact.contactId))
            ) {
                //包含所有人
                true
            } else if (allFriends == true && recentContact.sessionType == SessionTypeEnum.P2P &&
                !(!filter?.exclude.isNullOrEmpty() && filter!!.exclude!!.contains(recentContact.contactId))
            ) {
                true
            } else if (allGroup == true && recentContact.sessionType == SessionTypeEnum.Team) {
                if (!filter?.exclude.isNullOrEmpty() && filter!!.exclude!!.contains(recentContact.contactId)) {
                    //黑名单
                    filterIds.contains(recentContact.contactId)
                } else {
                    true
                }
            } else {
                filterIds.contains(recentContact.contactId)
            }
            if (isAddItem) {
                temp.add(recentContact)
            }
        }
        // filterData is cleared at the top and refilled here in one step from the matches gathered
        // in temp.
        filterData.addAll(temp)
    }

    /**
     * The four labels are shown in the order mute, mark, pin, delete. That order must match the
     * indices in the when below, which decide what each choice does.
     */
    override fun handleMessagePop(
        view: View,
        sessionPosition: Int,
        recentContact: RecentContact,
        mark: String,
        read: Int,
        pin: String,
        mute: String,
        rawX: Float,
        rawY: Float
    ) {
        popView = ListActionPopup(view.context)
        popView?.setStringData(arrayOf(mute, mark, pin, "Delete Chat"))
        // y is the distance from the touch point to the screen bottom. Example: screen height
        // 2000, rawY 1750 and row height 100 give y 250. That lies between 200 and 300, so the
        // popup shifts up by one row (offsetY -100); any other distance gives 0.
        val y = ScreenUtils.getScreenHeight() - rawY
        val offsetY = if (y < view.height * 3 && y > view.height * 2) {
            -view.height
        } else {
            0
        }
        XPopup.Builder(context).watchView(view, rawX, rawY).hasShadowBg(false).offsetY(offsetY)
            .popupAnimation(PopupAnimation.ScaleAlphaFromRightTop)
            .dismissOnTouchOutside(true)
            .asCustom(popView).show()
        // Clearing the field on dismiss stops the scroll listener from dismissing a popup that is
        // already gone.
        popView?.setDismissListener { popView = null }
        popView?.setOnSelectListener { position, _ ->
            when (position) {
                // The presenter gets the session and the label that was shown, which reflects the
                // current notify state.
                0 -> mPresenter.muteSession(recentContact, mute)
                1 -> mPresenter.markAsRead(
                    view,
                    sessionPosition,
                    recentContact,
                    mark,
                    read,
                    pin,
                    mute,
                    rawX,
                    rawY
                )
                2 -> mPresenter.pinAtTop(
                    view,
                    sessionPosition,
                    recentContact,
                    mark,
                    read,
                    pin,
                    mute,
                    rawX,
                    rawY
                )
                // Deletion needs confirmation. Only YES calls deleteSession with the row position
                // and contact, and NO just closes the dialog.
                3 -> MaterialDialog(requireContext()).apply {
                    message(text = "Confirm to delete the chat?")
                    positiveButton(text = "YES") {
                        mPresenter.deleteSession(sessionPosition, recentContact)
                    }
                    negativeButton(text = "NO")
                    show()
                }
            }
        }
    }

    /**
     * Because the unfiltered list always holds the footer row, the empty layout can only appear
     * for a folder that matches no session.
     */
    override fun refresh() {
        updateFilterData(mPresenter.getData())
        adapter.notifyDataSetChanged()
        if (filterData.isEmpty()) {
            view?.findViewById<LinearLayout>(R.id.empty_layout)?.visible()
        } else {
            view?.findViewById<LinearLayout>(R.id.empty_layout)?.gone()
        }
    }

    override fun scrollToTop() {
        recycler_view.scrollToPosition(0)
    }

    /**
     * Hides the status bar the same way statusCool does, without changing the label.
     */
    override fun kickedOut() {
        v.findViewById<FrameLayout>(R.id.status_notify_bar).gone()
    }

    override fun netBroken() {
        v.findViewById<FrameLayout>(R.id.status_notify_bar).visible()
        v.findViewById<TextView>(R.id.status_desc_label).apply { visible() }.setTextColor(colorRed)
        v.findViewById<TextView>(R.id.status_desc_label).text = "No Network"
    }

    /**
     * Without a network connection the label is hidden, leaving only the bar visible.
     */
    override fun connecting() {
        v.findViewById<FrameLayout>(R.id.status_notify_bar).visible()
        v.findViewById<TextView>(R.id.status_desc_label).apply { visible() }.setTextColor(colorNotification)
        if (NetworkUtils.isConnected()) {
            v.findViewById<TextView>(R.id.status_desc_label).text = "Connecting..."
        } else {
            v.findViewById<TextView>(R.id.status_desc_label).gone()
        }
    }

    override fun loginIng() {
        v.findViewById<FrameLayout>(R.id.status_notify_bar).visible()
        v.findViewById<TextView>(R.id.status_desc_label).apply { visible() }.setTextColor(colorNotification)
        v.findViewById<TextView>(R.id.status_desc_label).text = "Connecting..."
    }

    override fun forbidden() {
        v.findViewById<FrameLayout>(R.id.status_notify_bar).visible()
        v.findViewById<TextView>(R.id.status_desc_label).apply { visible() }.setTextColor(colorRed)
        v.findViewById<TextView>(R.id.status_desc_label).text = "Forbidden!"
    }

    override fun versionError() {
        v.findViewById<FrameLayout>(R.id.status_notify_bar).visible()
        v.findViewById<TextView>(R.id.status_desc_label).apply { visible() }.setTextColor(colorRed)
        v.findViewById<TextView>(R.id.status_desc_label).text = "Version Error!"
    }

    /**
     * Gives the same bar, colour and text as loginIng.
     */
    override fun unLogin() {
        v.findViewById<FrameLayout>(R.id.status_notify_bar).visible()
        v.findViewById<TextView>(R.id.status_desc_label).apply { visible() }.setTextColor(colorNotification)
        v.findViewById<TextView>(R.id.status_desc_label).text = "Connecting..."
    }

    override fun statusCool() {
        v.findViewById<FrameLayout>(R.id.status_notify_bar).gone()
    }

    /**
     * Removal happens here and again in onDestroy. initView adds the proxy back when a new view is
     * built, and onResume re-adds it only when checkBind(this) returns true.
     */
    override fun onDestroyView() {
        RecentContactPresenter.getInstance().removeProxy(this)
        super.onDestroyView()
    }

    override fun onDestroy() {
        RecentContactPresenter.getInstance().removeProxy(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (mPresenter.checkBind(this)) mPresenter.addProxy(this)
    }

    /**
     * The layout supplies recycler_view, edit_btn, empty_layout, status_notify_bar and
     * status_desc_label, which the code above looks up.
     */
    override fun getLayoutId(): Int = R.layout.fragment_new_recent_contact

}
