/*
 * Runs a chat message list: it wires a SmartRefreshLayout and a RecyclerView to a MsgAdapter that
 * shares the `messages` list, loads pages from the local NIM message store or from remote history,
 * and keeps the list current through SDK and UI-kit observers for send status, revokes, team
 * receipts, user info and locally inserted messages. Building the panel runs init, which registers
 * observers, builds the views and then starts the first load, either the context around an anchor
 * or the latest local fetch. Each loaded page goes through checkFetchComplete,
 * handleOfficialAccount, insertMessageDb and a pull-info update on the recent contact before it
 * reaches the adapter. mMsgMap tracks messages that arrived live, and mDestory stops late load
 * callbacks from touching the views.
 */
package com.netease.nim.uikit.business.session.module.list

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.google.gson.Gson
import com.jakewharton.rxbinding3.view.clicks
import com.netease.nim.uikit.R
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.model.user.UserInfoObserver
import com.netease.nim.uikit.business.robot.parser.elements.group.LinkElement
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity
import com.netease.nim.uikit.business.session.attachment.AudioMessageAttachment
import com.netease.nim.uikit.business.session.attachment.BusinessCardAttachment
import com.netease.nim.uikit.business.session.attachment.CustomFileAttachment
import com.netease.nim.uikit.business.session.attachment.CustomVideoAttachment
import com.netease.nim.uikit.business.session.attachment.EmptyAttachment
import com.netease.nim.uikit.business.session.attachment.ImageAttachment
import com.netease.nim.uikit.business.session.attachment.LocationAttachment
import com.netease.nim.uikit.business.session.attachment.MessageAttachment
import com.netease.nim.uikit.business.session.attachment.ReplyMessageAttachment
import com.netease.nim.uikit.business.session.attachment.ShareLinkAttachment
import com.netease.nim.uikit.business.session.helper.MessageHelper
import com.netease.nim.uikit.business.session.helper.MessageListPanelHelper
import com.netease.nim.uikit.business.session.module.Container
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
import com.netease.nim.uikit.business.session.viewholder.robot.RobotLinkView
import com.netease.nim.uikit.common.ToastHelper
import com.netease.nim.uikit.common.ui.recyclerview.adapter.IRecyclerView
import com.netease.nim.uikit.common.ui.recyclerview.listener.OnItemClickListener
import com.netease.nim.uikit.common.ui.widget.EmptyFooterView
import com.netease.nim.uikit.common.ui.widget.MessageEditText
import com.netease.nim.uikit.common.util.sys.TimeUtil
import com.netease.nim.uikit.flowlimit.MsgLimitFlow
import com.netease.nim.uikit.impl.NimUIKitImpl
import com.netease.nim.uikit.loop.ChatEventModel
import com.netease.nim.uikit.loop.CommonUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.attachment.FileAttachment
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.NotificationType
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomMessageConfig
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification
import com.netease.nimlib.sdk.msg.model.TeamMessageReceipt
import com.netease.nimlib.sdk.robot.model.RobotAttachment
import com.obrino.fennelin.database.model.search.IRecentSearchBase
import com.obrino.fennelin.database.model.search.SearchItemChatMsgModel
import com.obrino.fennelin.database.utils.DBHelper
import com.obrino.fennelin.netmodule.model.im.CustomAttachment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import java.text.SimpleDateFormat
import java.util.Collections
import java.util.concurrent.TimeUnit

import org.greenrobot.eventbus.EventBus

/**
 * A non-null anchor sends pull-down to loadHistory and keeps load-more enabled. recordOnly and
 * remote both false means session mode. remote also lets loadHistory pull from the server.
 * iSnapInitCheck gates every load callback: null means the results are always applied, and a false
 * answer drops them.
 */
class MessageListPanelEx2(
    internal var container: Container,
    private val rootView: View,
    private val anchor: IMMessage?,
    private val recordOnly: Boolean,
    private val remote: Boolean,
    internal val iSnapInitCheck: MessageListPanelEx.ISnapInitCheck?
) : OnRefreshLoadMoreListener {

    private val TAG = "MessageFragmentFetch"

    private var mMessageListView: RecyclerView? = null
    /**
     * Set only in updateViewStatus, for a Team session whose local old-direction page came back
     * short while the list already holds messages. When `remote` is also true, the next
     * loadHistory switches from local paging to pulling server history.
     */
    private var loadLocalComplte: Boolean = false

    /**
     * Adapter & DataLoader
     */
    internal lateinit var mAdapter: MsgAdapter

    /**
     * 界面控件
     */
    internal var mRefresh: SmartRefreshLayout? = null

    /**
     * Tapping it runs jumpToBottom, at most once per 800 ms. doScrollToBottom and scrollToBottom
     * hide it.
     */
    internal var mScrollTaplView: View? = null

    /**
     * Each load path sets it. fetchMessages keeps the newest message of its page, while the remote
     * fetch and MessageLoader keep the oldest (result[0]). getLastMessage2 returns it, and the
     * admin-only mute check in onLongLeftHeader reads it.
     */
    internal var loadLastMessage: IMMessage? = null

    /**
     * Set to true when a remote fetch for older messages returns an empty page.
     */
    private var nothingToFetch: Boolean = false

    private var onItemClickListener: MessageListPanelEx.IOnItemClick? = null
    /**
     * The stored listener receives item clicks forwarded by MsgItemEventListener.onItemClick.
     */
    fun setOnItemClick(listener: MessageListPanelEx.IOnItemClick) {
        this.onItemClickListener = listener
    }
    private var onLongClickLeftBack: MessageListPanelEx.IOnLongClickLeft? = null
    /**
     * The stored listener receives long presses on a left-side header, but only when the
     * admin-only mute check in onLongLeftHeader does not block them.
     */
    fun setOnLongLeftHeader(listener: MessageListPanelEx.IOnLongClickLeft) {
        this.onLongClickLeftBack = listener
    }

    /**
     * Pulling up past the bottom loads newer local messages after the last one shown. initView
     * turns load-more off when there is no anchor, so only anchored panels reach this.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadMoreNew()
    }

    /**
     * Without an anchor, the oldest item in the adapter becomes the anchor for a remote fetch of
     * earlier messages. shouldScrollToBottom is cleared first so the view does not jump to the end
     * when the older page is added. With an anchor, older pages come from loadHistory.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        if (anchor == null) {//fetch or loadmore
            shouldScrollToBottom = false
            if (mAdapter.getDataSize() > 0) {
                val earliestLocalMessageItem = mAdapter.getItem(0) as? IMMessage
                fetchMessagesFromNIM(earliestLocalMessageItem!!)
            } else {
                // With an empty adapter there is no message to page back from, so this only stops
                // the refresh animation.
                mRefresh?.finishRefresh()
            }
        } else {
            loadHistory()//for first load
        }
    }

    /**
     * initView hands this same list object to MsgAdapter. Adds, removes, clears and sorts done
     * here therefore show up in the adapter once it is notified. The list is null until initView
     * runs.
     */
    private var messages: MutableList<IMMessage>? = null

    /**
     * Creates and stores an empty list on first access if initView has not set one.
     */
    internal fun getMessages(): MutableList<IMMessage> = messages ?: ArrayList<IMMessage>().also { messages = it }

    /**
     * ************************ 观察者 ********************************
     */

    private fun init(anchor: IMMessage?) {
        // The order matters: observers are registered first, and initView must build mAdapter and
        // mRefresh before initData starts a load whose callback uses them.
        registerObservers(true)
        initView(anchor)
        initData(anchor)
    }

    private fun initView(anchor: IMMessage?) {
        mRefresh = rootView.findViewById(R.id.refresh)
        mRefresh?.apply {
            setOnRefreshLoadMoreListener(this@MessageListPanelEx2)
            // Pull-down starts disabled. updateData (once complete), updateDataFromRemote and
            // updateViewStatus turn it on later, so the user can only page back after the first
            // results have been handled.
            setEnableRefresh(false)
            setEnableAutoLoadMore(true)
            setEnableOverScrollDrag(true)
            // A rate of 0.01 of the 43-unit header height means a very small drag is enough to
            // trigger the refresh.
            setHeaderTriggerRate(0.01f)
            setEnableOverScrollBounce(true)
            setHeaderHeight(43f)
            setEnableOverScrollDrag(true)
            setRefreshFooter(EmptyFooterView(context))
            setReboundDuration(300)
            // Without an anchor the list opens on the latest messages, so there is nothing newer
            // to load below them.
            if (anchor == null) {
                setEnableLoadMore(false)
            }
            // A tap on the refresh container asks the container proxy to collapse the input panel.
            setOnClickListener {
                container.proxy.shouldCollapseInputPanel()
            }
        }

        mScrollTaplView = rootView.findViewById(R.id.tv_scroll_bottom)
        if (mScrollTaplView != null) {
            // throttleFirst lets the first click through and ignores any further clicks in the
            // next 800 ms, so rapid taps cannot start overlapping reloads.
            mScrollTaplView!!.clicks().throttleFirst(800, TimeUnit.MILLISECONDS)
                .subscribe {
                    jumpToBottom()
                }
        }
        mMessageListView = rootView.findViewById(R.id.messageListView)
        val manager = MessageListLayoutManager(container.activity)

        if (mMessageListView != null) {
            // Zero durations and no change animations make whole pages, status updates and
            // progress refreshes redraw in place instead of sliding or cross-fading.
            val itemAnimator: RecyclerView.ItemAnimator? = mMessageListView?.getItemAnimator()
            itemAnimator?.setAddDuration(0)
            itemAnimator?.setChangeDuration(0)
            itemAnimator?.setMoveDuration(0)
            itemAnimator?.setRemoveDuration(0)
            (mMessageListView?.getItemAnimator() as SimpleItemAnimator).supportsChangeAnimations = false
            mMessageListView!!.layoutManager = manager
            mMessageListView!!.requestDisallowInterceptTouchEvent(true)
            // The scroll listener is given this panel and the same layout manager that the list
            // uses.
            mMessageListView!!.addOnScrollListener(MessageListScrollListener(mMessageListView!!, this, manager))
            mMessageListView!!.setOverScrollMode(View.OVER_SCROLL_NEVER)
            // This fresh list becomes the backing data of the adapter built on the next line, and
            // it replaces any list getMessages created earlier.
            messages = ArrayList()
            // adapter
            mAdapter = MsgAdapter(mMessageListView, messages, container)
            // Tapping a quoted message in a reply bubble scrolls to the original message through
            // jumpToReplyMsg.
            mAdapter?.setJumpReplayMsgListener(object : MsgAdapter.JumpReplayMsg {
                override fun jump(msgId: String) {
                    jumpToReplyMsg(msgId)
                }
            })
            mAdapter.setEventListener(MsgItemEventListener())
            //for initData
            mMessageListView!!.adapter = mAdapter
            // Only onItemChildClick in this listener acts, and only on robot link views in session
            // mode.
            mMessageListView?.addOnItemTouchListener(listener)

        }
    }

    /**
     * Set only when a target lies below the visible range. The value is the position still to be
     * brought to the top after scrollToPosition has brought it into view.
     */
    internal var mToPosition = 0
    internal var mShouldScroll = false
    /**
     * Brings a position to the top of the list. Example: with items 10 to 20 visible, target 15
     * gives movePosition 5, and the list scrolls by child 5's top offset. Target 4 scrolls
     * straight to it. Target 25 is only brought into view here, and mToPosition and mShouldScroll
     * record that it still has to be moved to the top.
     */
    internal fun smoothMoveToPosition(mRecyclerView: RecyclerView, position: Int) {
        // 第一个可见位置
        val firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0))
        // 最后一个可见位置
        val lastItem = mRecyclerView.getChildLayoutPosition(
            mRecyclerView.getChildAt(
                mRecyclerView.childCount - 1
            )
        )

        // 然后区分情况
        if (position < firstItem) {
            // 当要置顶的项在当前显示的第一个项的前面时
            mRecyclerView.scrollToPosition(position)
        } else if (position <= lastItem) {
            // 当要置顶的项已经在屏幕上显示时
            val movePosition = position - firstItem
            // Guards getChildAt against an index outside the attached children.
            if (movePosition >= 0 && movePosition < mRecyclerView.childCount) {
                val top = mRecyclerView.getChildAt(movePosition).top
                mRecyclerView.scrollBy(0, top)
            }
        } else {
            // 当要置顶的项在当前显示的最后一项的后面时
            mRecyclerView.scrollToPosition(position)
            // 这里这个变量是用在RecyclerView滚动监听里面的
            mToPosition = position
            mShouldScroll = true
        }
    }

    /**
     * Scrolls to index size minus one of the adapter data, which is the last message.
     */
    private fun doScrollToBottom() {
        mScrollTaplView?.visibility=View.GONE
        mMessageListView!!.scrollToPosition(mAdapter.getDataSize() - 1)
    }

    /**
     * Swaps in the new container, drops the live-message map and the adapter data, then reloads. A
     * non-null anchor loads the newer side of that anchor, and null loads the latest local page.
     */
    fun reload(container: Container, anchor: IMMessage?) {
        this.container = container
        mMsgMap.clear()
        mAdapter.clearData()
        // reload
        loadMessage(anchor, clear = true)
    }

    /**
     * Reloads the latest local page with clear and scrollBottom set. The adapter is emptied only
     * once the results arrive in updateViewStatus, so the old rows stay visible until then.
     */
    private fun jumpToBottom() {
        mMsgMap.clear()
        loadMessage(null, clear = true, scrollBottom = true)
    }


    /**
     * **************************** 初始化 ***********************************
     */

    private fun initData(anchor: IMMessage?) {
        // An anchor loads the messages after it, anchor included. Without one, the panel starts
        // from the latest local fetch.
        if (anchor != null) {
            //从会话窗口浏览历史消息初始化界面
            loadMessage(anchor, false, false, true)
        } else {
            fetchMessages()
        }
    }

    /**
     * Marks loading complete once a page contains the uuid stored as lastMessage on the recent
     * contact. An empty uuid counts as complete at once. Example: lastMessageUUID "m9" and a page
     * holding uuids m7, m8 and m9 sets complete to true. Nothing in this class sets it back to
     * false.
     */
    internal fun checkFetchComplete(messages: List<IMMessage>) {
        if (lastMessageUUID.isEmpty()) {
            complete = true
            return
        }

        for (message in messages) {
            if (message.uuid == lastMessageUUID) {
                complete = true
                break
            }
        }
    }

    /**
     * True for the initial fetch so the first page lands at the bottom. onRefresh clears it so
     * older remote pages are added without jumping.
     */
    private var shouldScrollToBottom = true
    /**
     * Filled by fetchMessages from the recent contact's lastMessage extension entry and read by
     * checkFetchComplete.
     */
    private var lastMessageUUID: String = ""
    /**
     * Only messages that arrive through onMsgSend, onIncomingMessage or a status change are put in
     * this map. History pages loaded by MessageLoader or the fetch helper are not. deleteItem only
     * drops a list entry found here, so resendMessage puts its item in first, and jumpToReplyMsg
     * looks up an id not found here in the adapter.
     * onIncomingMessage uses it to skip duplicate uuids.
     */
    internal var mMsgMap : HashMap<String,IMMessage> = hashMapOf<String,IMMessage>()
    /**
     * Reads the uuid to wait for from the current contact, fetches the latest local messages, and
     * applies them only if the snap check allows it.
     */
    private fun fetchMessages() {
        shouldScrollToBottom = true
        MessageFetchHelper.getInstance().apply {

            val recentBean = getCurrentContact(
                container
            )

            // Uses the extension's lastMessage value when it is present. Otherwise the empty
            // string makes checkFetchComplete treat loading as complete.
            lastMessageUUID = if (recentBean != null && recentBean.extension != null && recentBean.extension!!["lastMessage"] != null){
                recentBean.extension!!["lastMessage"]!! as String
            } else{
                ""
            }

            // The fetched list may be null, and it is turned into an empty mutable list so the
            // later steps can append to it and index it.
            fetchLatestLocal(container) { _, fetched, _ ->
                val result = fetched.orEmpty().toMutableList()
                if (iSnapInitCheck == null || iSnapInitCheck?.invoke() == true) {
                    checkFetchComplete(result)
                    handleOfficialAccount(result)
                    // updatePullInfo needs a message; a new chat has none yet.
                    if (result.isNotEmpty()) updatePullInfo(result)
                    insertMessageDb(result)
                    // For an empty page, the newest message already in the list is kept. Otherwise
                    // the last element of the page is stored.
                    loadLastMessage = if (result.isEmpty()){
                        loadLastMessage = messages?.lastOrNull()
                        loadLastMessage
                    }else {
                        loadLastMessage = result[result.size - 1]
                        loadLastMessage
                    }
                    // Ends the refresh state when complete, then hands over a non-empty page and
                    // scrolls to the bottom.
                    updateData(result)
                }
            }


        }

    }

    /**
     * Keeps pull_msgId and pull_time on the recent contact pointing at the earliest message seen,
     * taken as list[0]. The list must be non-empty. Example: a stored pull_time of 1000 with
     * list[0].time 800 moves both values to that message, and 1200 leaves them unchanged.
     */
    internal fun updatePullInfo(list: List<IMMessage>) {

        val recentContact = MessageFetchHelper.getInstance().getCurrentContact(
            this@MessageListPanelEx2.container
        )

        // update pull_msgId
        val extension: MutableMap<String, Any> =
            recentContact?.extension ?: HashMap()
        // A missing id, a missing time or a time equal to Int 0 is overwritten with list[0]'s
        // values.
        if (extension["pull_msgId"] == null || extension["pull_time"] == null || extension["pull_time"] == 0) {
            val uuid = list[0].uuid
            extension["pull_msgId"] = uuid
            extension["pull_time"] = list[0].time
            recentContact?.extension = extension
            NIMClient.getService(MsgService::class.java).updateRecent(recentContact)
        } else {
            if (extension["pull_time"] == null || extension["pull_time"] == 0) {
                return
            }

            // The stored time is read as a Long and compared with the first message's time.
            val oldPullTimeLong = extension["pull_time"] as Long
            if (oldPullTimeLong <= list[0].time) {
                return
            }
            val uuid = list[0].uuid
            extension["pull_msgId"] = uuid
            extension["pull_time"] = list[0].time
            recentContact?.extension = extension
            NIMClient.getService(MsgService::class.java).updateRecent(recentContact)
        }
    }

    /**
     * Shows a page from the local latest fetch. It does nothing after onDestroy, and it finishes
     * the refresh and load-more states only when `complete` is set.
     */
    internal fun updateData(msgList: List<IMMessage>? = null) {
        if (mDestory) return

        // Until the expected last message has been seen, pull-down stays in whatever state it
        // already had.
        if (complete) {
            mRefresh?.finishRefresh()
            mRefresh?.finishLoadMore()
            mRefresh?.setEnableRefresh(true)
        }
        if (msgList.isNullOrEmpty()) return
        mAdapter.fetchMoreEnd(msgList, true)
        doScrollToBottom()
    }
    internal var complete = false
    /**
     * Finishes both animations on every call. On failure, pull-down is re-enabled so the user can
     * retry. An empty page turns pull-down off because the server has nothing older. A non-empty
     * page goes to the adapter, and the view scrolls only if shouldScrollToBottom is set.
     */
    internal fun updateDataFromRemote(msgList: List<IMMessage>? = null, success: Boolean = true) {
        if (mDestory) return

        mRefresh?.finishRefresh()
        mRefresh?.finishLoadMore()
        if (!success) {
            mRefresh?.setEnableRefresh(true)
            return
        }

        if (msgList.isNullOrEmpty()) {
            nothingToFetch = true
            mRefresh?.setEnableRefresh(false)
        } else {
            mRefresh?.setEnableRefresh(true)
            mAdapter.fetchMoreEnd(msgList, true)
        }

        if (shouldScrollToBottom) {
            doScrollToBottom()
        }
    }

    /**
     * Asks the fetch helper for messages older than the given item, then runs the usual page steps
     * before calling updateDataFromRemote.
     */
    internal fun fetchMessagesFromNIM(earliestMessageItem: IMMessage) {

        MessageFetchHelper.getInstance()
            .fetchFromRemote(earliestMessageItem) { _, fetched, _ ->
                val result = fetched.orEmpty().toMutableList()
                if (iSnapInitCheck == null || iSnapInitCheck?.invoke() == true) {
                    if (result.isNotEmpty()) updatePullInfo(result)
                    handleOfficialAccount(result)
                    insertMessageDb(result)
                    // Keeps the oldest message of the page, or for an empty page the first message
                    // already shown.
                    loadLastMessage = if (result.isEmpty()) {
                        loadLastMessage = messages?.get(0)
                        loadLastMessage
                    } else {
                        result[0]
                    }
                    updateDataFromRemote(result)
                }
            }

    }

    /**
     * 处理公众号历史消息展示
     *
     * @param result
     */
    internal fun handleOfficialAccount(result: MutableList<IMMessage>) {
        // For official accounts only: the input bar is hidden, the time text in each message body
        // is rewritten to local time, and a placeholder custom message with an EmptyAttachment is
        // added to the end of the page.
        if (CommonUtils.isOfficialAccount(container.account)) {
            val bottomLayout = rootView.findViewById<LinearLayout>(R.id.messageActivityBottomLayout)
            bottomLayout.visibility = View.GONE
            val officialTimeFormat = TimeUtil.getDateFormatter("MMM d, yyyy, h:mm aa")

            // The list that map returns is not kept. The rewrite works because
            // convertTimeWithLocalTimeZone changes each message's content in place.
            result.map {
                convertTimeWithLocalTimeZone(it, officialTimeFormat)
            }

            val holderMsg = MessageBuilder.createCustomMessage(
                container.account,
                SessionTypeEnum.P2P,
                EmptyAttachment("empty_message", false)
            )
            result.add(holderMsg)
        }
    }

    /**
     * Replaces the text between "Time: " and the character before "IP: " with msg.time formatted
     * locally. Example: in "Time: X\nIP: 1", start is the index of "Time: " plus 6 and end is the
     * index of "IP: " minus 1, so the slice is "X". If "IP: " is missing, end is -2, substring
     * throws, and the exception is caught.
     */
    private fun convertTimeWithLocalTimeZone(msg: IMMessage, formatter: SimpleDateFormat) {
        try {
            val timeStart = msg.content.indexOf("Time: ") + 6
            val timeEnd = msg.content.indexOf("IP: ") - 1
            val timeString = msg.content.substring(timeStart, timeEnd)

            if (timeString.isEmpty()) return

            val formattedTimeString = formatter.format(msg.time)
            // replace swaps every occurrence of that slice in the content, not only the one after
            // "Time: ".
            val newOfficialContent = msg.content.replace(timeString, formattedTimeString)
            msg.content = newOfficialContent
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 加载消息查询
     */

    private fun loadMessage(
            anchor: IMMessage?,
            clear: Boolean = false,
            scrollBottom: Boolean = false,
            containAnchor: Boolean = false
    ) {

        // An anchor loads its context in the newer direction. Without one, the latest local
        // messages are loaded in the older direction.
        if (anchor != null) {
            val loader = MessageLoader(anchor, QueryDirectionEnum.QUERY_NEW, clear, scrollBottom, containAnchor)
            mShowNewMessage = false
            showBottom = true
            loader.loadAnchorContext()
        } else {
            val loader = MessageLoader(anchor, QueryDirectionEnum.QUERY_OLD, clear, scrollBottom, containAnchor)
            mShowNewMessage = true
            showBottom = true
            loader.loadFromLocal()
        }

    }
    private var mShowNewMessage: Boolean = false
    internal var showBottom: Boolean = false
    /**
     * In a remote panel whose local history has been exhausted, this pulls server history before
     * the recorded pull_time. Otherwise it loads the next older local page, anchored on the first
     * message in the list.
     */
    private fun loadHistory() {
        if (remote && loadLocalComplte) {//从头拉取远端消息
            val msgService = NIMClient.getService(MsgService::class.java)
            var porfiletime = 0L
            val recentContact = msgService.queryRecentContact(container.account, container.sessionType)

            if (recentContact != null) {
                val extension = recentContact.extension ?: HashMap()
                // Without a pull_time there is no known point to page back from, so loading stops
                // and pull-down is disabled.
                if (!extension.containsKey("pull_time")) {
                    mRefresh?.finishLoadMore(500)
                    mRefresh?.setEnableRefresh(false)
                    return
                }
                porfiletime = extension["pull_time"] as Long
                val messages = messages
                // Starts from whichever is earlier. Example: pull_time 5000 with the first shown
                // message at 4000 uses 4000, and a first message at 6000 keeps 5000.
                if (messages.isNullOrEmpty().not() && (messages?.size ?: 0) > 0 && porfiletime > messages?.get(
                            0
                    )?.time ?: 0
                ) {
                    porfiletime = messages?.get(0)?.time ?: 0
                }
                // The empty message carries only the session and the time. It serves as the anchor
                // for pullMessageHistory.
                val anchor = MessageBuilder.createEmptyMessage(
                        container.account,
                        container.sessionType, porfiletime
                )
                val loader = MessageLoader(anchor, QueryDirectionEnum.QUERY_OLD)
                // Marks the loader as remote so that updateViewStatus skips its Team branch for
                // exhausted local history.
                loader.setRemote(true)
                loader.loadFromRemote()
            } else {
                mRefresh?.finishRefresh()
            }
        } else {
            // 从本地和消息源加载
            val loader = MessageLoader(null, QueryDirectionEnum.QUERY_OLD)
            loader.loadFromLocal()
        }

    }

    /**
     * Anchored on the last message in the list, because anchor() picks the newest message for
     * QUERY_NEW.
     */
    private fun loadMoreNew() {
        val loader = MessageLoader(null, QueryDirectionEnum.QUERY_NEW)
        loader.loadFromLocal()
    }

    /**
     * *************************** 加载和刷新 *******************************
     */
    inner class MessageLoader(
            val anchor: IMMessage?,
            val direction: QueryDirectionEnum,
            private val clear: Boolean = false,
            private val scrollBottom: Boolean = false,
            val containAnchor: Boolean = false
    ) {
        /**
         * Page size from the UI-kit options. A page shorter than this is treated as the end of the
         * history.
         */
        val loadMsgCount = NimUIKitImpl.getOptions().messageCountLoadOnce
        var mRemoteData: Boolean = false

        fun getPanel(): MessageListPanelEx2 = this@MessageListPanelEx2
        /**
         * An explicit anchor wins. Otherwise QUERY_NEW uses the last message and QUERY_OLD the
         * first, and an empty list uses an empty message at time 0. Example: with 20 messages,
         * QUERY_NEW anchors on index 19 and QUERY_OLD on index 0.
         */
        fun anchor(): IMMessage {
            val anchor: IMMessage
            if (this.anchor == null) {
                if (messages!!.size == 0) {
                    anchor = if (this.anchor == null) MessageBuilder.createEmptyMessage(container.account, container.sessionType, 0) else this.anchor
                } else {
                    val index =
                            if (direction == QueryDirectionEnum.QUERY_NEW) messages!!.size - 1 else 0
                    anchor = messages!![index]
                }
            } else {
                anchor = this.anchor
            }

            return anchor
        }

        fun loadAnchorContext() {
            NIMClient.getService(MsgService::class.java)
                .queryMessageListEx(anchor(), direction, loadMsgCount, true)
                .setCallback(callback)
        }

        fun loadFromLocal() {
            // With clear set, the query starts from an empty time-0 message instead of the current
            // list, because the list is about to be replaced.
            val msg = if (clear) MessageBuilder.createEmptyMessage(container.account, container.sessionType, 0) else anchor()
            NIMClient.getService(MsgService::class.java)
                .queryMessageListEx(msg, direction, loadMsgCount, true)
                .setCallback(callback)
        }

        /**
         * Uses the constructor anchor directly; loadHistory always passes one built from
         * pull_time.
         */
        fun loadFromRemote() {
            NIMClient.getService(MsgService::class.java)
                .pullMessageHistory(anchor, loadMsgCount, true)
                .setCallback(callback)
        }

        fun setRemote(mRemoteData: Boolean) {
            this.mRemoteData = mRemoteData
        }

        /**
         * All three query kinds share this callback. A null result, a failure or an exception only
         * finishes the animations. When iSnapInitCheck returns false, the results are dropped and
         * nothing else happens.
         */
        private val callback = object : RequestCallback<List<IMMessage>> {
            override fun onSuccess(param: List<IMMessage>?) {
                if (param != null) {
                    if (iSnapInitCheck == null || iSnapInitCheck?.invoke() == true) {
                        val result = ArrayList<IMMessage>()
                        result.addAll(param)
                        checkFetchComplete(result)
                        handleOfficialAccount(result)
                        // Keeps the oldest message of the page, or for an empty page the first
                        // message already shown.
                        loadLastMessage = if (result.isEmpty()) {
                            loadLastMessage = messages?.firstOrNull()
                            loadLastMessage
                        } else {
                            result[0]
                        }
                        insertMessageDb(result)
                        // Pull info is recorded only for jumpToBottom loads, which are the loaders
                        // created with scrollBottom.
                        if (scrollBottom && result.isNotEmpty()) {
                            updatePullInfo(result)
                        }
                        // Passes the original param, not result. The official-account placeholder
                        // added to result therefore does not reach the adapter through this path,
                        // while the rewritten times do, because they change the same message
                        // objects. Example: with a page size of 20, 13 results count as no more
                        // messages.
                        updateViewStatus(param, param.size < loadMsgCount, true)

                        // The interactive-chat listener, when one is set, is given the raw page
                        // for this container.
                        if (NimUIKitImpl.interactiveChatBinChangeListener != null) {
                            NimUIKitImpl.interactiveChatBinChangeListener?.onUpdateInteractiveChatBin(
                                container, param
                            )
                        }

                    }
                } else {
                    updateViewStatus(param, false, true)
                }

            }

            override fun onFailed(code: Int) {
                updateViewStatus(null, false, false)
            }

            override fun onException(exception: Throwable) {
                updateViewStatus(null, false, false)
            }
        }

        /**
         * Follows the same earliest-message rule as the outer updatePullInfo, but queries the
         * recent contact directly and skips the update when none exists.
         */
        internal fun updatePullInfo(list: List<IMMessage>) {
            val recentContact = NIMClient.getService(MsgService::class.java)
                    .queryRecentContact(container.account, container.sessionType)

            if (recentContact != null) {
                // update pull_msgId
                val extension = recentContact.extension ?: HashMap()
                if (extension["pull_msgId"] == null || extension["pull_time"] == null || extension["pull_time"] == 0) {
                    val uuid = list[0].uuid
                    extension["pull_msgId"] = uuid
                    extension["pull_time"] = list[0].time
                    recentContact.extension = extension

                    NIMClient.getService(MsgService::class.java).updateRecent(recentContact)

                } else {
                    if (extension["pull_time"] == null || extension["pull_time"] == 0) {
                        return
                    }
                    val oldPullTimeLong = extension["pull_time"] as Long
                    if (oldPullTimeLong <= list[0].time) {
                        return
                    }
                    val uuid = list[0].uuid
                    extension["pull_msgId"] = uuid
                    extension["pull_time"] = list[0].time
                    recentContact.extension = extension
                    NIMClient.getService(MsgService::class.java).updateRecent(recentContact)
                }
            }
        }

        /**
         * 更新界面
         *
         * @param result 查询结果，成功时result不为null，失败时null
         */
        internal fun updateViewStatus(result: List<IMMessage>? = null, noMoreMessage: Boolean = false, success: Boolean) {
            // After onDestroy no view is touched, and even the refresh animations are left as they
            // are.
            if (mDestory) {
                return
            }

            // A failed query or a null result only stops the refresh and load-more animations and
            // leaves the list unchanged.
            if (!success || result == null) {
                mRefresh?.finishRefresh()
                mRefresh?.finishLoadMore()
                return
            }
            // Clearing happens here, after the new results are in hand, so the old content stays
            // visible until its replacement arrives.
            if (clear) {
                mAdapter.clearData()
            }

            if (direction == QueryDirectionEnum.QUERY_OLD) {

                // Team, local page short, not a remote loader and not yet marked: pull-down stays
                // on. When the list is non-empty, local history is marked exhausted so that
                // loadHistory pulls from the server next time.
                if (noMoreMessage && !mRemoteData && !loadLocalComplte && container.sessionType == SessionTypeEnum.Team) {
                    if (messages!!.size > 0) {//访问过远端的消息记录就说明本地拉取完成
                        loadLocalComplte = true
                    }
                    mRefresh?.setEnableRefresh(true)
                } else if (noMoreMessage) {//不展示上拉
                    mRefresh?.setEnableRefresh(false)
                } else {
                    mRefresh?.setEnableRefresh(true)
                }
                mAdapter.fetchMoreEnd(result, true)
            } else {
                //查找记录
                if (result.size == 1 && anchor != null && anchor.uuid == result[0].uuid) {
                    mAdapter.loadMoreEnd(result, true)
                    loadHistory()
                    return
                }
                mRefresh?.setEnableRefresh(true)
                // A short page newer than the anchor turns load-more off, and a full page keeps it
                // on.
                if (noMoreMessage) {
                    mRefresh?.setEnableLoadMore(false)
                } else {
                    mRefresh?.setEnableLoadMore(true)
                }
                mAdapter.loadMoreEnd(result, true)
            }

            // 群里只拉到一条邀请成员的通知时，再从远端拉取历史
            if (container.sessionType == SessionTypeEnum.Team) {
                // The history branch runs only when the adapter also holds exactly that one
                // message. In that branch the animations are not finished here; the load it starts
                // ends them.
                if (result?.size == 1 && mAdapter.data != null && mAdapter.data.size == 1) {
                    val attachment = result?.get(0)?.attachment
                    if (attachment is NotificationAttachment) {
                        if (attachment.type == NotificationType.InviteMember) {
                            loadHistory()
                        }
                    }

                } else {
                    mRefresh?.finishRefresh()
                    mRefresh?.finishLoadMore()
                }
            } else {
                mRefresh?.finishRefresh()
                mRefresh?.finishLoadMore()

            }

            // Set only for jumpToBottom loads.
            if (scrollBottom) {
                doScrollToBottom()
            }
        }
    }

    /**
     * Matches the session type by identity and the session id against the container account.
     */
    private fun isMyMessage(message: IMMessage): Boolean {
        return (message.sessionType === container.sessionType
                && message.sessionId != null && message.sessionId == container.account)
    }

    /**
     * 刷新单项消息
     *
     * @param index 单项位置
     */
    private fun refreshViewHolderByIndex(index: Int) {

        // Posting runs the change after pending layout. A negative index, meaning not found, is
        // ignored.
        mMessageListView!!.post(object : Runnable {
            override fun run() {
                if (index < 0) {
                    return
                }
                mAdapter.notifyDataItemChanged(index)
            }
        })

    }

    /**
     * Linear scan of the shared list that returns the first index whose uuid matches, or -1 when
     * there is none.
     */
    private fun getItemIndex(uuid: String?): Int {
        for (i in messages!!.indices) {
            val message = messages!![i]
            if (TextUtils.equals(message.uuid, uuid)) {
                return i
            }
        }

        return -1
    }

    /*******************************************  建议生命周期回调监听处理  */

    fun onPause() {
        NimUIKitImpl.audioController.stopAudio()
    }

    /**
     * mDestory stops only updateData, updateDataFromRemote and updateViewStatus. The observers are
     * unregistered with the same objects that init registered.
     */
    fun onDestroy() {
        mDestory = true
        registerObservers(false)
    }

    private var mDestory = false

    /**
     * 返回逻辑处理
     *
     * @return true 拦截Back按键事件
     */
    fun onBackPressed(): Boolean {
        // Returning false leaves the back press to the caller's default handling.
        NimUIKitImpl.audioController.stopAudio()

        return false
    }

    /**
     * Builds search rows from a page and inserts them in one batch. Messages with no session type
     * and snap custom messages are skipped. A row is kept only if one of the attachment branches
     * gave it a positive type.
     */
    internal fun insertMessageDb(msgList: List<IMMessage>?) {
        if (msgList != null && msgList.isNotEmpty()) {
            val sqlList = mutableListOf<SearchItemChatMsgModel>()
            for (i in 0 until msgList.size) {
                val msg = msgList[i]
                if (msg.sessionType == null) continue
                msg.let {
                    val sessionType = msg.sessionType.value
                    val sessionId = msg.sessionId
                    val time = msg.time
                    val mesgId = msg.uuid
                    val searchItemChatMsgModel = SearchItemChatMsgModel(
                            msgId = mesgId,
                            sessionType = sessionType,
                            contactId = sessionId,
                            time = time,
                            sendTime = time
                    )
                    searchItemChatMsgModel.from = msg.fromAccount
                    val attachment = msg.attachment
                    // return@let ends the work for this message only, and the loop moves on to the
                    // next one.
                    if (attachment is CustomAttachment && attachment.isSnapMsg) return@let
                    // The first matching branch wins, so a type matched by an earlier branch never
                    // reaches the MessageAttachment branch.
                    when (attachment) {
                        is ImageAttachment -> {
                            if (attachment.isGif) {
                                searchItemChatMsgModel.ext = "gif"
                            }
                            searchItemChatMsgModel.fileId = attachment.imageId!!
                            searchItemChatMsgModel.type = IRecentSearchBase.ITEM_MSG_TYPE_IMAGE
                            // Each branch replaces the message time with the attachment's own
                            // time.
                            searchItemChatMsgModel.time = attachment.time.toLong()
                            searchItemChatMsgModel.height = attachment.height
                            searchItemChatMsgModel.width = attachment.width
                        }
                        is ReplyMessageAttachment -> {
                            searchItemChatMsgModel.content = attachment.content
                            searchItemChatMsgModel.type = IRecentSearchBase.ITEM_MSG_TYPE_REPLY
                            searchItemChatMsgModel.time = attachment.time.toLong()
                        }
                        is CustomVideoAttachment -> {
                            searchItemChatMsgModel.fileId = attachment.thumbnailImgId
                            searchItemChatMsgModel.fileId2 = attachment.fileId
                            searchItemChatMsgModel.extLong = attachment.duration.toDouble()
                            searchItemChatMsgModel.type = IRecentSearchBase.ITEM_MSG_TYPE_VIDEO
                            searchItemChatMsgModel.time = attachment.time.toLong()
                            searchItemChatMsgModel.height = attachment.height
                            searchItemChatMsgModel.width = attachment.width
                        }
                        is AudioMessageAttachment -> {
                            searchItemChatMsgModel.fileId = attachment.fileId
                            searchItemChatMsgModel.type = IRecentSearchBase.ITEM_MSG_TYPE_AUDIO
                            searchItemChatMsgModel.time = attachment.time.toLong()
                        }
                        is ShareLinkAttachment -> {
                            searchItemChatMsgModel.content = "${attachment.title}," +
                                    attachment.subTitle
                            // The whole attachment is stored as JSON so the link card can be
                            // rebuilt from the search row.
                            searchItemChatMsgModel.ext = Gson().toJson(attachment)
                            searchItemChatMsgModel.type = IRecentSearchBase.ITEM_MSG_TYPE_LINK
                            searchItemChatMsgModel.time = attachment.time.toLong()
                        }
                        is BusinessCardAttachment -> {
                            searchItemChatMsgModel.content = attachment.nickName
                            searchItemChatMsgModel.type = IRecentSearchBase.ITEM_MSG_TYPE_CARD
                            searchItemChatMsgModel.time = attachment.time.toLong()
                        }
                        is CustomFileAttachment -> {
                            searchItemChatMsgModel.content = attachment.fileName!!
                            searchItemChatMsgModel.type = IRecentSearchBase.ITEM_MSG_TYPE_FILE
                            searchItemChatMsgModel.extLong = attachment.fileSize
                            searchItemChatMsgModel.time = attachment.time.toLong()
                        }
                        is MessageAttachment -> {
                            searchItemChatMsgModel.content = attachment.getContent()
                            searchItemChatMsgModel.type = IRecentSearchBase.ITEM_MSG_TYPE_TEXT
                            searchItemChatMsgModel.time = attachment.time.toLong()
                        }
                        is LocationAttachment -> {
                            searchItemChatMsgModel.content = attachment.title + ' ' + attachment.subTitle
                            searchItemChatMsgModel.type = IRecentSearchBase.ITEM_MSG_TYPE_LOCATION
                            searchItemChatMsgModel.time = attachment.time.toLong()
                        }
                    }

                    // Messages whose attachment matched no branch are left out of the insert.
                    if (searchItemChatMsgModel.type > 0) {
                        sqlList.add(searchItemChatMsgModel)
                    }
                }
            }
            // Called whenever the input list is non-empty, even if every message was skipped.
            DBHelper.insertMsg(sqlList)
        }
    }

    /**
     * 消息收发状态变化观察者
     */
    private val messageStatusObserver = object : Observer<IMMessage> {
        override fun onEvent(message: IMMessage?) {
            if (isMyMessage(message!!)) {
                onMessageStatusChange(message)
            }
        }
    }

    /**
     * 消息收发状态变化
     */
    private fun onMessageStatusChange(message: IMMessage) {
        // Replaces the list entry with the updated object, records it in mMsgMap, lets the adapter
        // recompute time labels for it, and redraws that one row. Messages not in the list are
        // ignored.
        val index = getItemIndex(message.uuid)
        if (index >= 0 && index < messages!!.size) {
            messages!![index] = message

            val msgm = ArrayList<IMMessage>(1)
            msgm.add(message)
            mMsgMap.put(message.uuid, message)
            mAdapter.updateShowTimeItem(msgm, false, true)

            refreshViewHolderByIndex(index)
        }
    }

    /**
     * The SDK's local history entry is always deleted. The list entry is removed only if the uuid
     * was in mMsgMap. The redraw runs 200 ms later on the main looper, and any exception it throws
     * is swallowed.
     */
    fun deleteItem(messageItem: IMMessage, isRelocateTime: Boolean) {
        NIMClient.getService(MsgService::class.java).deleteChattingHistory(messageItem)
        val oldMsg = mMsgMap.get(messageItem.uuid)
        mMsgMap.remove(messageItem.uuid)
        if (oldMsg != null) {
            messages?.remove(oldMsg)
            Handler(Looper.getMainLooper()).postDelayed({
                try {
                    mAdapter.notifyDataSetChanged()
                } catch (e: Exception) {
                }
            }, 200)
        }
    }

    /**
     * 消息撤回观察者
     */
    private val revokeMessageObserver = object : Observer<RevokeMsgNotification?> {
        override fun onEvent(notification: RevokeMsgNotification?) {

            if (notification == null) return
            if (notification != null && notification.message != null) {
                val message = notification.message
                // Only revokes for the open session are acted on; others are ignored.
                if (container.account != message.sessionId) {
                    return
                }
                deleteItem(message, false)
            }
        }
    }
    /**
     * Redraws the row of each message that got a receipt. Receipts for messages not in the list
     * are skipped.
     */
    private val teamMessageReceiptObserver = object : Observer<List<TeamMessageReceipt?>> {
        override fun onEvent(teamMessageReceipts: List<TeamMessageReceipt?>) {
            for (teamMessageReceipt in teamMessageReceipts) {
                val index = getItemIndex(teamMessageReceipt!!.msgId)
                if (index >= 0 && index < messages!!.size) {
                    refreshViewHolderByIndex(index)
                }
            }
        }
    }

    /**
     * Drops messages from other sessions before handing off to the list version, which does no
     * session check of its own.
     */
    fun onMsgSend(message: IMMessage) {
        if (container.account != message.sessionId) {
            return
        }
        onMsgSend(mutableListOf(message))
    }

    /**
     * Records each message in mMsgMap so later deletes and duplicate checks can find it,
     * recomputes time labels, appends the messages and scrolls to the end.
     */
    fun onMsgSend(addedListItems: List<IMMessage>) {
        for (message in addedListItems) {
            mMsgMap.put(message.uuid, message)
        }
        mAdapter.updateShowTimeItem(addedListItems, false, true)
        mAdapter.appendData(addedListItems)
        doScrollToBottom()
    }

    /**
     * 用户资料改变观察者
     */
    private val userInfoObserver = object : UserInfoObserver {
        // In P2P sessions, a profile change for the peer or for the signed-in user redraws the
        // whole list so names and avatars refresh.
        override fun onUserInfoChanged(accounts: List<String>) {
            if (container.sessionType == SessionTypeEnum.P2P) {
                if (accounts.contains(container.account) || accounts.contains(
                                NimUIKit.getAccount()
                        )
                ) {
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * 把本地消息添加到聊天界面
     */
    private val incomingLocalMessageObserver = object : MessageListPanelHelper.LocalMessageObserver {
        // 本地消息加入到聊天界面中
        override fun onAddMessage(message: IMMessage?) {

            // A locally created message for this session is shown like a sent one.
            if (message == null || container.account != message.sessionId) {
                return
            }
            onMsgSend(message)
        }

        // Empties the shared list and the map, then redraws and gives the adapter a null page.
        override fun onClearMessages(account: String) {
            messages!!.clear()
            mMsgMap.clear()
            mAdapter.notifyDataSetChanged()
            mAdapter.fetchMoreEnd(null, true)
        }
    }

    private val loginStatusObserver = Observer<StatusCode> { }

    /**
     * 注册/注销观察者
     */
    private fun registerObservers(register: Boolean) {
        // The same observer objects are passed for both register and unregister, so one flag
        // controls pairing them for every service.
        val service = NIMClient.getService(MsgServiceObserve::class.java)
        service.observeMsgStatus(messageStatusObserver, register)
        service.observeRevokeMessage(revokeMessageObserver, register)
        service.observeTeamMessageReceipt(teamMessageReceiptObserver, register)

        NimUIKit.getUserInfoObservable().registerObserver(userInfoObserver, register)

        MessageListPanelHelper.getInstance().registerObserver(incomingLocalMessageObserver, register)
        NIMClient.getService(AuthServiceObserver::class.java).observeOnlineStatus(loginStatusObserver, register)

    }

    /**
     * Looks the message up in the adapter data, not in mMsgMap, so loaded history can also be
     * removed. It deletes the local SDK history only when the item exists.
     */
    fun deleteSnapMsg(messageId: String) {
        val index = mAdapter.data.indexOfFirst { messageId == it.uuid }
        if (index >= 0 && index < mAdapter.getDataSize()) {
            val item = mAdapter.getItem(index)
            mAdapter.remove(index)
            if (item != null) {
                NIMClient.getService(MsgService::class.java).deleteChattingHistory(item)
            }
        }
    }

    /**
     * ************************* messageItemClickListener ***************************
     */

    private val listener = object : OnItemClickListener<IRecyclerView>() {
        override fun onItemClick(adapter: IRecyclerView, view: View, position: Int) {
        }

        override fun onItemLongClick(adapter: IRecyclerView, view: View, position: Int, rawX: Float, rawY: Float) {
        }

        // Clicks act only when the panel is neither a record view nor a remote view.
        private val isSessionMode: Boolean
            get() = !recordOnly && !remote

        override fun onItemChildClick(adapter2: IRecyclerView, view: View, position: Int) {
            // A "url" link opens the target in a viewer, and a toast is shown if no activity can
            // handle it. A "block" link sends a robot message built from the clicked item's robot
            // account and the link's target and params.
            if (isSessionMode && view is RobotLinkView) {
                val robotLinkView = view as RobotLinkView
                val element: LinkElement? = robotLinkView.element
                if (element == null) return
                if ("url" == element.type) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(element.target)
                    try {
                        container.activity.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        ToastHelper.showToast(container.activity as Context, "路径错误")
                    }
                } else if ("block" == element.type) {
                    val msg: IMMessage? = mAdapter.getItem(position)
                    if (msg != null) {
                        val attachment: MsgAttachment? = msg.attachment
                        val robotAttach = attachment as RobotAttachment
                        val fromRobotAccount = robotAttach.fromRobotAccount
                        val userMsg = MessageBuilder.createRobotMessage(
                            msg.sessionId, msg.sessionType,
                            fromRobotAccount, robotLinkView.showContent, "03", "", element.target,
                            element.params
                        )
                        container.proxy.sendMessage(userMsg)
                    }
                }
            }
        }
    }

    /**
     * 消息item 头像、重发按钮点击事件响应处理
     */
    inner class MsgItemEventListener : MsgAdapter.ViewHolderEventListener {
        internal val panel: MessageListPanelEx2 get() = this@MessageListPanelEx2

        /**
         * Outgoing failed messages are resent. Outgoing file messages with neither a local path
         * nor a thumbnail get the re-download dialog. Other outgoing messages are resent, and
         * incoming ones get the re-download dialog.
         */
        override fun onFailedBtnClick(message: IMMessage) {
            // 重发/重收消息，不需要再写数据库
            if (message.getDirect() === MsgDirectionEnum.Out) {
                // 发送失败的，重发
                if (message.getStatus() === MsgStatusEnum.fail) {
                    resendMessage(message)
                } else if (message.attachment is FileAttachment) {
                    val attachment = message.attachment as FileAttachment
                    val exist = !TextUtils.isEmpty(attachment.path)
                            || !TextUtils.isEmpty(
                            attachment.thumbPath
                    )
                    if (!exist) {     // 没有下载过，点击后重新下载
                        showReDownloadConfirmDlg(message)
                    }
                } else {
                    resendMessage(message)
                }
            } else {
                showReDownloadConfirmDlg(message)
            }
        }

        override fun onViewHolderLongClick(
            holder: MsgViewHolderBase,
            clickView: View,
            viewHolderView: View,
            item: IMMessage,
            selectEmoji: String


        ): Boolean {
            // When the drawer is open, a collapse event is posted and the long-press is forwarded
            // 400 ms later. Otherwise it is forwarded at once. Returning true consumes the event.
            if (container.proxy?.isDrawerOpen() === true) {
                EventBus.getDefault().post(ChatEventModel(ChatEventModel.MSG_LIST_COLLAPSE_BOARD, ""))
                Handler(Looper.getMainLooper()).postDelayed({
                    NimUIKitImpl.getSessionListener().onViewHolderLongClick(holder, clickView, viewHolderView, item, messages, mAdapter, selectEmoji)
                }, 400)
            } else {
                NimUIKitImpl.getSessionListener().onViewHolderLongClick(holder, clickView, viewHolderView, item, messages, mAdapter, selectEmoji)
            }
            return true
        }

        override fun onFooterClick(message: IMMessage) {
            container.proxy?.onItemFooterClick(message)
        }

        override fun onLongLeftHeader(account: String, name: String) {
            // The mute check uses the session of loadLastMessage. When that is null, null session
            // values are passed.
            if (!MessageHelper.getInstance()
                            .shouldMuteCurrentUserInAdminOnlyMode(getLastMessage2()?.sessionId, getLastMessage2()?.sessionType, NimUIKit.ADMIN_ONLY))
                onLongClickLeftBack?.let {
                    it.onLongClickLeft(account, name)
                }
        }

        override fun onItemClick(message: IMMessage) {
            onItemClickListener?.let {
                it.onItemClick(message)
            }
        }

    }


    /**
     * 重发消息到服务器
     */

    private fun resendMessage(message: IMMessage) {
        // 1、发送等待动画
        // 2、重发消息到服务器
        if (container.sessionType == SessionTypeEnum.P2P && !NimUIKitImpl.getCommonP2PSessionCustomization().isReverse) {

            // save to db
            val content: HashMap<String, Any?> = hashMapOf()
            // In a P2P session without the reverse customization, no resend happens. A local tip
            // that names the chat user is saved with unread counting off, and the original message
            // is marked failed.
            val tipMessage = MessageBuilder.createTipMessage(message.sessionId, message.sessionType)
            content["content"] = "You're not friends with ${(container.activity as P2PMessageActivity).chatUserName}, Send a request to connect with ${(container.activity as P2PMessageActivity).chatUserName}"
            tipMessage.remoteExtension = content
            val config2 = CustomMessageConfig()
            config2.enableUnreadCount = false
            tipMessage.config = config2
            tipMessage.status = MsgStatusEnum.success
            // 发送到本地消息数据库
            message.status = MsgStatusEnum.fail
            message.config = config2
            NIMClient.getService(MsgService::class.java).saveMessageToLocal(tipMessage, true)
            return
        }
        // needUpdate marks a Team session that has hit the rate limit. In that case the copy stays
        // failed and is not sent.
        val index = getItemIndex(message.uuid)
        val needUpdate =
                message.sessionType === SessionTypeEnum.Team && MsgLimitFlow.shouldTriggerRateLimitForSession(message.sessionId)

        var forwardMessage: IMMessage? = null
        if (index >= 0 && index < messages!!.size) {
            val item = messages!![index]
            item.status = if (needUpdate) MsgStatusEnum.fail else MsgStatusEnum.sending
            // Putting the item into mMsgMap first lets deleteItem remove it from the list, since
            // deleteItem only drops entries it finds there.
            mMsgMap.put(item.uuid, item)
            deleteItem(item, true)
            // A forward copy replaces the removed item. It is saved locally and appended through
            // onMsgSend, so it shows at the bottom of the list.
            forwardMessage = MessageBuilder.createForwardMessage(item, item.sessionId, item.sessionType)
            forwardMessage.status =
                    if (needUpdate) MsgStatusEnum.fail else MsgStatusEnum.sending

            NIMClient.getService(MsgService::class.java).saveMessageToLocal(forwardMessage, false)
            onMsgSend(forwardMessage)
        }

        // The copy is sent only when a custom sender exists, the item was found in the list and no
        // rate limit applies. Every other case, including a message not found in the list, goes to
        // addLimitMsg.
        if (NimUIKitImpl.customMsgSend != null && forwardMessage != null && !needUpdate)
            NimUIKitImpl.customMsgSend?.sendMsg(forwardMessage)
        else {
            addLimitMsg(message)
        }
    }

    private fun showReDownloadConfirmDlg(message: IMMessage) {
    }


    /**
     * Calls the action right away with the fixed value 30.
     */
    fun getScreenNumber(action: (Int) -> Unit) {
        action(30)
    }


    fun setReadedLastMsgId(msgId: String?) {
        mAdapter.setReadedLastMsgId(msgId)
    }

    fun setReadedLastMsgIdTime(time: Long) {
        mAdapter.setReadedLastMsgIdTime(time)
    }

    /**
     * Adds a scroll listener that runs the action once the first visible position reaches the
     * target, then removes itself. An empty id targets 0. The "lastMessage" type allows two extra
     * rows: a target of 40 fires when the first visible position is 42 or less. An id that is not
     * found gives -1, and the action never runs.
     */
    fun reachPosition(messageId: String, type: String, action: () -> Unit) {

        mMessageListView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val index = messages!!.withIndex().findLast {
                    messageId == it.value.uuid
                }?.index ?: -1
                val position = if (messageId.isEmpty()) 0 else index

                //找到定位并且滚动在定位之上
                if (position != -1 && (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() <= (if (type == "lastMessage") position + 2 else position)) {
                    action()
                    mMessageListView!!.removeOnScrollListener(this)
                }
            }
        })
    }

    /**
     * Does nothing until loading is complete. An id the adapter cannot find scrolls to the top.
     */
    fun getToPosition(messageId: String, type: String) {
        if (complete) {
            val position = mAdapter.findItem(messageId)
            mMessageListView!!.smoothScrollToPosition(if (position >= 0) position else 0)
        }
    }

    /**
     * Prefers the object held in mMsgMap and otherwise searches the adapter by id. Nothing scrolls
     * when the message is not found.
     */
    private fun jumpToReplyMsg(mId: String) {
        val msg = mMsgMap[mId]
        val position = if (msg != null) mAdapter.findItem(msg) else mAdapter.findItem(mId)
        if (position >= 0){
            mMessageListView!!.smoothScrollToPosition(if (position >= 0) position else 0)
        }

    }


    /**
     * Sorts in place with the comparator shared with MessageListPanelEx. Empty or null lists are
     * left untouched.
     */
    private fun sortMessages(list: MutableList<IMMessage>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        Collections.sort(list, MessageListPanelEx.comp)

    }

    fun getLastMessage2(): IMMessage? {
        return loadLastMessage
    }

    /**
     * Posting the redraw onto the refresh layout's queue lets this be called from any thread.
     */
    fun refreshMessageList() {
        mRefresh?.post(object : Runnable {
            override fun run() {
                mAdapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * Stores the percent under FileProgress in the message's local extension, creating the map if
     * needed, and returns the index or -1. Only the in-memory object changes here; no SDK update
     * is called.
     */
    private fun setItemMsg(mId: String, percent: Int): Int {
        for (i in messages!!.indices) {
            val message = messages!![i]
            if (TextUtils.equals(message.uuid, mId)) {
                val msgExt = message.localExtension
                if (msgExt == null) {
                    val newMsgExt = HashMap<String, Any>()
                    newMsgExt["FileProgress"] = percent
                    message.localExtension = newMsgExt
                } else {
                    msgExt["FileProgress"] = percent
                    message.localExtension = msgExt
                }
                return i
            }
        }
        return -1
    }

    fun setProgress(mId: String, percent: Int) {
        val position = setItemMsg(mId, percent)
        if (position >= 0) {
            mAdapter.notifyDataItemChanged(position)
        }
    }

    /**
     * Clears only the shared list and mMsgMap; the SDK history is not deleted here.
     */
    fun deleteAllMessages() {
        messages!!.clear()
        mMsgMap.clear()
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Redraws the whole list rather than the row for the given message.
     */
    fun refreshMsg(model: IMMessage) {
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Compares the last fully visible row with the adapter's bottom data position.
     * onIncomingMessage measures it before adding anything, so the check reflects what the user
     * saw.
     */
    private fun isLastMessageVisible(): Boolean {
        val layoutManager = mMessageListView!!.layoutManager as LinearLayoutManager
        val position = layoutManager.findLastCompletelyVisibleItemPosition()
        val messageCount = mAdapter.getBottomDataPosition()

        return position >= messageCount
    }

    /**
     * Messages for this session not already in mMsgMap are appended to the list and mapped.
     * needRefresh is set even for duplicates. Every message in the batch, including those for
     * other sessions, is indexed for search. The list is re-sorted and redrawn, and it scrolls
     * only if the last message in the batch belongs here and the user was at the bottom.
     */
    fun onIncomingMessage(messages: List<IMMessage>) {
        val isLastMessageVisible = isLastMessageVisible()
        var needRefresh = false
        val addedListItems = ArrayList<IMMessage>(messages.size)
        messages.forEach { message ->
            if (isMyMessage(message)) {
                if (mMsgMap.containsKey(message.uuid).not()){
                    // The parameter shadows the field, so this.messages is the shared list that
                    // the adapter shows.
                    this.messages!!.add(message)
                    mMsgMap.put(message.uuid, message)
                    addedListItems.add(message)
                }
                needRefresh = true
            }
        }
        var msgList = ArrayList<IMMessage>()
        msgList.addAll(messages)
        insertMessageDb(msgList)

        if (needRefresh) {
            sortMessages(this.messages)
            mAdapter.notifyDataSetChanged()
        }

        mAdapter.updateShowTimeItem(addedListItems, false, true)
        if (isMyMessage(messages.last()) && isLastMessageVisible) {
            doScrollToBottom()
        }
    }



    fun deleteItemFromAdapter(item: IMMessage, relocateTime: Boolean) {
        mAdapter.deleteItem(item, relocateTime)
    }
    fun clearSelectList() {
        mAdapter.clearSelectList()
    }

    fun getSelectList(): ArrayList<IMMessage> {
        return mAdapter.selectList
    }
    fun scrollToBottom() {
        mScrollTaplView?.visibility = View.GONE
        doScrollToBottom()
    }

    fun isSessionMode(): Boolean {
        return !recordOnly && !remote
    }

    /**
     * Any result, whatever its request or result code, scrolls the list to the bottom.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        scrollToBottom()

    }

    fun setMultiSelectChange(isMultiSelect: Boolean) {
        mAdapter.setMultiSelect(isMultiSelect)
    }

    fun addMultiSelectItem(item: IMMessage) {
        mAdapter.addSelectItem(item)
    }

    /**
     * Saves a local tip about sending too quickly, with unread counting off and the current time
     * as its time, and marks the original message failed. The single-message onMsgSend then shows
     * the tip only if its session matches the container account.
     */
    fun addLimitMsg(message: IMMessage) {

        // save to db
        val content: HashMap<String, Any?> = hashMapOf()
        val tipMessage = MessageBuilder.createTipMessage(message.sessionId, message.sessionType)
        content["content"] = "Your message was not sent because you are sending messages too quickly. Please try again later"
        tipMessage.remoteExtension = content
        val config2 = CustomMessageConfig()
        config2.enableUnreadCount = false
        tipMessage.config = config2
        tipMessage.status = MsgStatusEnum.success
        // 发送到本地消息数据库
        message.status = MsgStatusEnum.fail
        message.config = config2
        NIMClient.getService(MsgService::class.java).saveMessageToLocalEx(tipMessage, false,System.currentTimeMillis())

        this.onMsgSend(tipMessage)

    }

    /**
     * Turns the list's vertical fading edge on or off.
     */
    fun setAlpha(isShow: Boolean) {
        mMessageListView?.setVerticalFadingEdgeEnabled(isShow)
    }

    fun setUiChange() {
        rootView.findViewById<MessageEditText>(R.id.editTextMessage).setText("")
    }

    // runs after all properties above are initialized
    init {
        // Building the panel registers observers and starts a load, so each instance needs a
        // matching onDestroy to unregister them.
        init(anchor)
    }

}
