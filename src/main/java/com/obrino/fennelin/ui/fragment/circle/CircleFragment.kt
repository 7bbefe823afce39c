package com.obrino.fennelin.ui.fragment.circle

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.SparseArray
import android.view.View
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.jakewharton.rxbinding3.view.clicks
import com.fennelin.sdk.kernel.task.Priority
import com.fennelin.sdk.kernel.task.TaskQueueManager
import com.fennelin.sdk.utils.KVCacheManager
import com.fennelin.sdk.view.RCImageView
import com.fennelin.sdk.widget.CustomLoadingHeader
import com.netease.nim.uikit.loop.EventHelper
import com.netease.nim.uikit.loop.EventMessage
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.obrino.fennelin.AppPreviewActivity
import com.obrino.fennelin.MainActivity
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.database.model.circle.CircleImageModel
import com.obrino.fennelin.database.model.circle.CircleModel
import com.obrino.fennelin.database.model.circle.Comment
import com.obrino.fennelin.database.utils.DBHelper
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.discover.activity.AddFriendsActivity
import com.obrino.fennelin.discover.presenter.ContactContract
import com.obrino.fennelin.discover.presenter.ContactPresenter
import com.obrino.fennelin.mvp.BaseMvpFragment
import com.obrino.fennelin.mvp.contract.CircleContract
import com.obrino.fennelin.mvp.presenter.CirclePresenter
import com.obrino.fennelin.mvp.repository.CircleRoomRepository
import com.obrino.fennelin.mvp.repository.Reply
import com.obrino.fennelin.netmodule.model.contact.FriendListModel
import com.obrino.fennelin.netmodule.model.contact.FriendsRequestWrapModel
import com.obrino.fennelin.netmodule.model.contact.SearchUserResultModel
import com.obrino.fennelin.netmodule.model.newlogin.NewLoginResultModel
import com.obrino.fennelin.netmodule.utils.ToastUtils
import com.obrino.fennelin.ui.activity.circle.CircleRouter
import com.obrino.fennelin.ui.activity.circle.Parameter
import com.obrino.fennelin.ui.adapter.circle.MultipleCircleItemAdapter
import com.obrino.fennelin.ui.adapter.circle.ShowFriendsAdapter
import com.obrino.fennelin.ui.adapter.circle.StartCircleApater
import com.obrino.fennelin.ui.adapter.circle.extension.mapExpand
import com.obrino.fennelin.utils.CircleViewHelper
import com.obrino.fennelin.utils.HwNotchUtils
import com.obrino.fennelin.utils.loadUserAvatar
import com.obrino.fennelin.utils.KeyboardControlManager
import com.obrino.fennelin.utils.LinkageScrollListener
import com.obrino.fennelin.utils.code.StatusBarUtil
import com.obrino.fennelin.utils.floating.FloatWindowManager
import com.obrino.fennelin.utils.task.CommentCircleTask
import com.obrino.fennelin.utils.task.RebootTaskHelper
import com.obrino.fennelin.widget.AnimationUtil
import com.obrino.fennelin.widget.CustomFlingRecyclerView
import com.obrino.fennelin.widget.comment.CommentBox
import com.obrino.fennelin.widget.comment.CommentWidget
import com.obrino.fennelin.widget.dialog.BottomSelectFriendsDialog
import com.teltatro.imagepreview.DefaultThumbInfo
import com.teltatro.imagepreview.PreviewBuilder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.sunfusheng.util.UUIDHelper
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.SingleSubscribeProxy
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CircleFragment : BaseMvpFragment<CircleContract.View, CirclePresenter>(),
    CircleContract.View,
    OnRefreshLoadMoreListener,
    ContactContract.View,
    AnimationUtil.AnimationListener {

    private var bottomSelectDialog: BottomSelectFriendsDialog? = null

    private var anchorView: View? = null
    override val fragment: Fragment
        get() = this

    override val userInfo: NewLoginResultModel
        get() = KVCacheManager.getLoginResult()

    override var mPresenter: CirclePresenter = CirclePresenter(this)

    private var screenHeight = 0
    private var mViewHelper: CircleViewHelper? = null
    private var mLastBottomHeight = 0

    private var mIsVisible = false
    private var mKeyBoardHeight = 0

    private var curPageIndex = 1

    // 是否正在展示imageWatcher
    private var isShowImageWatcher = false

    private var layoutManager: LinearLayoutManager? = null
    private var mCircleHeaderView: View? = null

    private var mFriendsAdapter: ShowFriendsAdapter? = null
    private var mFriendsList: MutableList<FriendsModel>? = null

    private val mUiJob: CompletableJob = Job()
    private val mUiCoroutineScope = CoroutineScope(Dispatchers.Main + mUiJob)

    private val mHeaderPool = SparseArray<View>()

    private val addPresenter = ContactPresenter(this)

    internal var mAdapter: MultipleCircleItemAdapter? = null

    override fun initView() {
        // Only these device models get the 36 dp spacer; other devices keep the layout's own
        // setting.
        if (DeviceUtils.getModel() == "SM-G975U1" || DeviceUtils.getModel() ?.contains(
                "SM-G98"
            ) == true
        ) {
            requireView().findViewById<View>(R.id.item_space).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.item_space).layoutParams =
                requireView().findViewById<View>(R.id.item_space).layoutParams.apply {
                height = SizeUtils.dp2px(36f)
            }
        }

        // The presenter needs the view before any request below can report back.
        mPresenter.injectView(this)

        EventBus.getDefault().register(this)

        mViewHelper = CircleViewHelper(lifecycleActivity)

        StatusBarUtil.setPaddingSmart(lifecycleActivity, requireView().findViewById<LinearLayout>(R.id.container))
        StatusBarUtil.setMargin(lifecycleActivity, requireView().findViewById<CustomLoadingHeader>(R.id.header))

        // The queue is started here so comment tasks added later are processed.
        TaskQueueManager.getInstance().start()
        registerNetworkStateChangeObserver()

        createRecyclerView()
        registerCommentSendClickListener()
        initKeyboardHeightObserver()

        clicks()

        val info = KVCacheManager.getLoginResult()
        requireView().findViewById<TextView>(R.id.tv_user_name).text = info.nickname

        context?.let { context ->
            requireView().findViewById<RCImageView>(R.id.ri_head)?.let { avatar ->
                loadUserAvatar(context, avatar, info.profilePic)
                // The span covers indices 18 to 20, end exclusive: "5" at 18 and the space at 19.
                // Any change to the sentence moves the highlighted range.
                val sp = SpannableStringBuilder("You need at least 5 friends to start using Circle.")
                sp.setSpan(
                    ForegroundColorSpan(Color.parseColor("#007BFF")),
                    18,
                    20,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                requireView().findViewById<TextView>(R.id.tv_establish_des).text = sp

                // The bold span covers indices 34 to 49, end exclusive: the space at 34 plus
                // "mutual friends" (35 to 48). Editing the text means recounting both offsets.
                val sp2 = SpannableStringBuilder("Comments and likes are viewable by mutual friends only.")
                sp2.setSpan(StyleSpan(Typeface.BOLD), 34, 49, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                requireView().findViewById<AppCompatTextView>(R.id.tv_make_first_post_des2).text = sp2

                activationCircle()
            }
        }
    }

    private fun registerNetworkStateChangeObserver() {
        RebootTaskHelper.addTask()
        NIMClient.getService(AuthServiceObserver::class.java).observeOnlineStatus(Observer<StatusCode> { }, true)
    }

    private fun activationCircle() {
        // The activation flag is stored per user id. When it is set the feed and title icons are
        // shown; otherwise the start screen is shown. The friends list is read in both cases.
        if (KVCacheManager.decodeBoolean("circle_state_${KVCacheManager.getUserInfo().id}")) {
            loadData(0)
            requireView().findViewById<NestedScrollView>(R.id.cl_circle_start).visibility = View.GONE
            requireView().findViewById<AppCompatImageView>(R.id.bell_1).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.addCircle_1).visibility = View.VISIBLE
            addViewTreeObserver()
            initDoubleClick()
        } else {
            requireView().findViewById<NestedScrollView>(R.id.cl_circle_start).visibility = View.VISIBLE
            EventBus.getDefault().post(EventHelper.create(EventHelper.MAIN_PAGE_SELECTED, true))
            requireView().findViewById<AppCompatImageView>(R.id.bell_1).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.addCircle_1).visibility = View.GONE
        }
        readFriendsListFromDB()
    }

    private fun registerCommentSendClickListener() {
        (lifecycleActivity as BaseActivity).addFilterList(requireView().findViewById<CommentBox>(R.id.commentBox) as View)
        requireView().findViewById<CommentBox>(R.id.commentBox)
            .setOnCommentSendClickListener { _, comment, commentContent, type ->
                if (TextUtils.isEmpty(commentContent)) {
                    ToastUtils.showShortNormal(
                        0,
                        "Comments should not be blank!",
                        "hint"
                    )
                } else {
                    // commentItemDataPosition is an adapter position, so the header count is
                    // subtracted to get a data index. With one header, adapter position 3 becomes
                    // item 2.
                    val position = mViewHelper!!.commentItemDataPosition - mAdapter!!.headerLayoutCount
                    if (position >= 0 && position <= mAdapter!!.itemCount) {
                        val item = mAdapter?.getItem(position)!!
                        val commentBody: Comment
                        // When type is 6, the incoming comment is cast to Comment and its author,
                        // creator name and id become the reply target. Otherwise the target fields
                        // are left empty and the parent id is null.
                        commentBody = if (type == 6) {
                            comment as Comment
                            Comment(
                                    "", commentContent, userInfo.id, comment.fromUserId,
                                    userInfo.nickname, comment.creatorName, comment.id, UUIDHelper.randomId,
                                    9, 14, true, false
                            )
                        } else {
                            Comment(
                                "", commentContent, userInfo.id, "",
                                userInfo.nickname, "", null, UUIDHelper.randomId,
                                9, 14, true, false
                            )
                        }
                        // The comment is sent through the task queue started in initView, at HIGH
                        // priority, together with the data index it belongs to.
                        val commentCircleTask = CommentCircleTask(item, commentBody, position)
                        commentCircleTask.priority = Priority.HIGH
                        TaskQueueManager.getInstance().add(commentCircleTask)

                        requireView().findViewById<CommentBox>(R.id.commentBox).clearDraft()
                        requireView().findViewById<CommentBox>(R.id.commentBox).dismissCommentBox(true)
                    }
                }
            }
    }

    private fun addViewTreeObserver() {

        requireView().findViewById<CustomFlingRecyclerView>(R.id.recyclerView)
            .viewTreeObserver.addOnScrollChangedListener(object : LinkageScrollListener(requireView().findViewById<CustomFlingRecyclerView>(R.id.recyclerView)) {
                override fun onHide(tabAlpha: Float) {
                    setTitleBarLight(tabAlpha)
                }

                override fun onShow() {
                    setTitleBarDark()
                }

            })


        //滑动的时候隐藏软键盘
        requireView().findViewById<CustomFlingRecyclerView>(R.id.recyclerView).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // The keyboard is hidden as soon as a drag begins, but not while the activity is
            // finishing.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    lifecycleActivity?.let { activity ->
                        if (!activity.isFinishing) {
                            KeyboardUtils.hideSoftInput(activity)
                        }
                    }
                }
            }
        })
    }

    private fun initDoubleClick() {
        //双击跳到顶部
        val containerClicks = requireView().findViewById<LinearLayout>(R.id.container)
            .clicks()
            .share()
        // share() keeps one subscription on the view's click listener, because the same stream
        // feeds both buffer and its debounce boundary. A batch closes 200 ms after the last click,
        // so two or more clicks inside that quiet window count as a double click.
        containerClicks
            .buffer(containerClicks.debounce( 200, TimeUnit.MILLISECONDS ))
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindToLifecycle(this))
            .subscribe({ clickEvents: List<Unit> ->
                if (clickEvents.size >= 2) {
                    setTitleBarLight(0f)
                    requireView().findViewById<CustomFlingRecyclerView>(R.id.recyclerView).scrollToPosition(0)
                }
            }, {

            })
    }

    fun scrollToTop() {
        setTitleBarLight(0f)
        requireView().findViewById<CustomFlingRecyclerView>(R.id.recyclerView)?.scrollToPosition(0)
    }

    private fun createRecyclerView() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setOnRefreshLoadMoreListener(this)
        // Content is blocked while refreshing or loading. Load-more stays off until the first page
        // arrives.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setDisableContentWhenLoading(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setDisableContentWhenRefresh(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setEnableRefresh(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setEnableLoadMore(false)

        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        requireView().findViewById<CustomFlingRecyclerView>(R.id.recyclerView).layoutManager = layoutManager
        requireView().findViewById<CustomFlingRecyclerView>(R.id.recyclerView).setHasFixedSize(true)
        (requireView().findViewById<CustomFlingRecyclerView>(R.id.recyclerView).itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
        requireView().findViewById<CustomFlingRecyclerView>(R.id.recyclerView).overScrollMode = View.OVER_SCROLL_NEVER

        mAdapter = MultipleCircleItemAdapter(this, ArrayList(), mPresenter)

        createHeader()
        requireView().findViewById<CustomFlingRecyclerView>(R.id.recyclerView).adapter = mAdapter
        mAdapter ?.setOnMultipleItemClickListener(object : MultipleCircleItemAdapter.OnMultipleItemClickListener {
            override fun onClickImage(position: Int, imgView: ImageView, imgList: List<CircleImageModel>?, rects: List<Rect>?) {
                // Nothing opens without an image list.
                imgList ?: return
                val thumbInfoList = ArrayList<DefaultThumbInfo>()
                val rect = Rect()
                imgView.getGlobalVisibleRect(rect)
                for ((index, model) in imgList.withIndex()) {
                    val defaultThumbInfo = DefaultThumbInfo(model.id, rect, model.videoId)
                    // rects may be shorter than imgList; missing bounds fall back to the tapped
                    // view's rect.
                    if (!rects.isNullOrEmpty() && rects.size > index) {
                        defaultThumbInfo.bounds = rects[index]
                    }
                    // Only a video at the tapped index is set to play automatically.
                    if (!model.videoId.isNullOrEmpty() && position == index) {
                        defaultThumbInfo.autoPlay = true
                    }
                    thumbInfoList.add(defaultThumbInfo)
                }
                PreviewBuilder.from(lifecycleActivity!!)
                        .setData(thumbInfoList)
                        .to(AppPreviewActivity::class.java)
                        .setCurrentIndex(position)
                        .setSingleFling(true)
                        .start()
            }
        })
        mAdapter ?.doReportAction = { context, id ->
            mPresenter.doReportAction(context, id)
        }
    }

    private fun createHeader() {
        // The header is inflated against the list with attach false, so it gets list layout params
        // but is added by the adapter.
        mCircleHeaderView = layoutInflater.inflate(R.layout.item_circle_header_parallax, requireView().findViewById<CustomFlingRecyclerView>(R.id.recyclerView), false)
        mAdapter ?.addHeaderView(mCircleHeaderView, 0)
        setupObtainUserInfoToView()
    }

    private fun setupObtainUserInfoToView() {
        val avatar = mCircleHeaderView?.findViewById<RCImageView>(R.id.avatar)
        val nickName = mCircleHeaderView?.findViewById<TextView>(R.id.userName)

        KVCacheManager.getLoginResult().let { info ->
            context?.apply {
                // Both the list header avatar and the title bar avatar are loaded from the same
                // cached login result; tapping the header avatar opens the user's own circle.
                avatar?.let { avatarView ->
                    loadUserAvatar(this, avatarView, info.profilePic)
                    context?.let { context ->
                        requireView().findViewById<RCImageView>(R.id.ri_head)?.let { image ->
                            loadUserAvatar(context, image, info.profilePic)
                            nickName ?.text = info.nickname
                            requireView().findViewById<TextView>(R.id.tv_user_name).text = info.nickname
                            avatarView.setOnClickListener {
                                CircleRouter.startPersonalCircleActivity(this@CircleFragment.context, Parameter(info.id, info.nickname))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Every full load restarts at page 1 and keeps load-more off until obtainDataSuccess turns it
     * back on. It also zeroes the stored update count and removes the update banner.
     */
    internal fun loadData(state: Int) {
        curPageIndex = 1
        mPresenter.getAllCircle(curPageIndex, state)
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setEnableLoadMore(false)
        KVCacheManager.saveCircleUpdateSum(0)
        // SparseArray.get returns null when nothing is stored, so the banner is removed only if
        // one was added.
        if (mHeaderPool[HEADER_UPDATE_POSITION] != null) {
            mAdapter ?.removeHeaderView(mHeaderPool[HEADER_UPDATE_POSITION])
            mHeaderPool.remove(HEADER_UPDATE_POSITION)
        }
        val sum = KVCacheManager.getCircleNotifySum()
        (lifecycleActivity as MainActivity).updateCircleNotice(sum)
        // The unread badge is only made visible here; a zero sum leaves its current visibility as
        // it is.
        if (sum > 0) {
            requireView().findViewById<TextView>(R.id.unReadMsgCount).visibility = View.VISIBLE
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData(1)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // curPageIndex was already advanced by the last success, so this requests the following
        // page.
        mPresenter.getAllCircle(curPageIndex, 1)
    }

    override fun obtainDataSuccess(reply: Reply<List<CircleModel>>, curPage: Int) {
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).setEnableLoadMore(true)
        // The reply data is cast to a mutable list so the adapter can hold and extend it.
        val list = reply.data as MutableList<CircleModel>
        // The next request uses the page after the one just received: after page 3 it asks for 4.
        // This happens even when the page came back empty.
        curPageIndex = curPage + 1
        val size = list.size
        when {
            // Page 1 replaces the whole list; later pages append, and an empty later page changes
            // nothing.
            curPage == 1 -> {
                mAdapter ?.setNewData(list)
            }
            size > 0 -> {
                mAdapter ?.addData(list)
            }
            else -> {
            }
        }
    }

    override fun getOwerSuccess(data: MutableList<CircleModel>) {
        // mFriendsList must already be loaded by readFriendsListFromDB. The third step is shown
        // only with at least one own post and five or more friends.
        if (data.size != 0 && mFriendsList!!.size >= 5) {
            threeUpUi()
            requireView().findViewById<RecyclerView>(R.id.rv_circle).visibility = View.VISIBLE
            requireView().findViewById<Group>(R.id.group_two).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.btn_go_circle).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.btn_send_circle).visibility = View.GONE

            val linearLayoutManager = LinearLayoutManager(context)
            linearLayoutManager.orientation = RecyclerView.VERTICAL
            requireView().findViewById<RecyclerView>(R.id.rv_circle).layoutManager = linearLayoutManager
            requireView().findViewById<RecyclerView>(R.id.rv_circle).adapter = StartCircleApater(this, listOf(data.first()))
        } else {
            requireView().findViewById<RecyclerView>(R.id.rv_circle).visibility = View.GONE
            requireView().findViewById<Group>(R.id.group_two).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.btn_send_circle).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.btn_go_circle).visibility = View.GONE
            secondUpUi()
        }
    }

    override fun deleteFriendSuccess() {

    }

    override fun replyFriendSuccess() {

    }

    override fun handleFriendList(friendList: FriendListModel) {
    }

    override fun handleSearchResult(searchResults: List<SearchUserResultModel>) {
    }

    override fun handleRequestList(requestList: FriendsRequestWrapModel) {
    }

    override fun handleFriendInfo(model: FriendsModel) {

        // Duplicates are detected with FriendsModel equality. The adapter is rebuilt on the grown
        // list only when the friend is new.
        if (!mFriendsList?.contains(model)!!) {
            mFriendsList?.add(model)
            mFriendsAdapter = context?.run { ShowFriendsAdapter(this, mFriendsList) }
            requireView().findViewById<GridView>(R.id.lv_circle_friend).adapter = mFriendsAdapter
            mFriendsAdapter?.notifyDataSetChanged()
        }

        // Five friends is the threshold for the second step, matching the text set in initView.
        if (mFriendsList?.size!! >= 5) {
            requireView().findViewById<TextView>(R.id.btn_add_more_friends).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.btn_send_circle).visibility = View.GONE
            mPresenter.getOwerCircle()
            secondUpUi()
        } else {
            requireView().findViewById<TextView>(R.id.btn_add_more_friends).visibility = View.VISIBLE
            requireView().findViewById<Group>(R.id.group_two).visibility = View.VISIBLE
            firstUpUi()
        }
    }

    override fun hideLoading() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh).finishLoadMore()
    }

    /**
     * Sticky events are replayed as soon as initView registers, before createRecyclerView runs, so
     * mAdapter may still be null in this handler.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventSticky(event: EventMessage) {
        when (event.key) {
            EventHelper.CIRCLE_DETAIL_DELETE -> {
                mPresenter.getOwerCircle()
            }
            EventHelper.USER_AVATAR_UPDATE -> {
                setupObtainUserInfoToView()
                mAdapter ?.notifyDataSetChanged()
            }
            EventHelper.FRIEND_DELETE -> {
                val value = event.value.toString()
                DBHelper.deleteFriend(value)
                readFriendsListFromDB()

                // The removal result is null when there is no adapter or data, hence the
                // comparison with true. The refresh is dispatched back on the main scope.
                mUiCoroutineScope.launch {
                    val deleteSuc = filterDeleteData(value)
                    if (deleteSuc == true) {
                        mAdapter?.notifyDataSetChanged()
                    }
                }
                CircleRoomRepository.deleteCircle(userInfo.id, value)
            }
            EventHelper.FRIEND_ADD -> {
                val id = event.value.toString()
                addPresenter.getFriendInfo(id)
            }
        }
    }

    // 在后台线程移除被删除好友的圈子
    private suspend fun filterDeleteData(value: String): Boolean? {
        return withContext(Dispatchers.Default) {
            mAdapter?.data?.removeAll { it.friendCircle?.userId == value }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage) {
        when (event.key) {
            EventHelper.CIRCLE_UNREAD_MESSAGE_RESET -> {
                requireView().findViewById<TextView>(R.id.unReadMsgCount).visibility = View.GONE
                KVCacheManager.saveCircleNotifySum(0)
                (lifecycleActivity as MainActivity).updateCircleNotice(KVCacheManager.getCircleNotifySum() + KVCacheManager.getCircleUpdateSum())
            }
            EventHelper.CIRCLE_UNREAD_MESSAGE -> {
                // The badge is shown only once Circle is activated for the logged-in user.
                if(KVCacheManager.decodeBoolean("circle_state_${KVCacheManager.getLoginResult().id}")) {
                    requireView().findViewById<TextView>(R.id.unReadMsgCount).visibility = View.VISIBLE
                }
                val sum = KVCacheManager.getCircleNotifySum()
                (lifecycleActivity as MainActivity).updateCircleNotice(sum)
            }
            EventHelper.SEND_CIRCLE_SUCCESS -> {
                // Before activation the event's post fills the third-step preview; after
                // activation it is prepended to the feed.
                if (!KVCacheManager.decodeBoolean("circle_state_${KVCacheManager.getLoginResult().id}")) {
                    val value = event.value as CircleModel
                    if (value == null) {
                        //没有圈子
                        requireView().findViewById<RecyclerView>(R.id.rv_circle).visibility = View.GONE
                        requireView().findViewById<Group>(R.id.group_two).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.btn_send_circle).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.btn_go_circle).visibility = View.GONE
                        secondUpUi()
                    } else {
                        threeUpUi()

                        requireView().findViewById<RecyclerView>(R.id.rv_circle).visibility = View.VISIBLE
                        requireView().findViewById<Group>(R.id.group_two).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.btn_go_circle).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.btn_send_circle).visibility = View.GONE

                        val linearLayoutManager = LinearLayoutManager(context)
                        linearLayoutManager.orientation = RecyclerView.VERTICAL
                        requireView().findViewById<RecyclerView>(R.id.rv_circle).layoutManager = linearLayoutManager
                        requireView().findViewById<RecyclerView>(R.id.rv_circle).adapter = StartCircleApater(this, listOf(value))
                    }
                } else {
                    setTitleBarLight(0F)
                    //新发布的圈子
                    val value = event.value as CircleModel
                    // The contains check uses CircleModel equality, so a post already in the list
                    // is not added twice.
                    if (!(mAdapter?.data?.contains(value)!!)) {
                        mAdapter?.addData(0, value)
                    }
                    mAdapter?.notifyDataSetChanged()
                    requireView().findViewById<CustomFlingRecyclerView>(R.id.recyclerView).scrollToPosition(0)
                }
            }
            EventHelper.CIRCLE_COMMENT_CHANGE -> {
                // Here event.flag is a data index, and the header count is added to get the
                // adapter position to refresh. flag 2 with one header notifies position 3.
                val pos = event.flag + (mAdapter?.headerLayoutCount ?: 0)
                val value = event.value as CircleModel
                val item = mAdapter?.getItem(event.flag)
                item ?.comments = value.comments
                mAdapter?.notifyItemChanged(pos)
            }
            EventHelper.CIRCLE_LIKE_CHANGE -> {
                val value = event.value as CircleModel
                // Here event.flag is treated as an adapter position: headers are subtracted to
                // find the item, while the notify uses flag unchanged.
                val position = event.flag - mAdapter!!.headerLayoutCount
                val item = mAdapter?.getItem(position)
                item ?.apply {
                    // Only likes flagged isShow are copied onto the shown item.
                    likes = value.likes.filter { it.isShow }.toMutableList()
                }
                item?.apply {
                    isSelected = value.isSelected
                }
                mAdapter?.notifyItemChanged(event.flag)
            }
            EventHelper.CIRCLE_COMMENT_EXPAND_STATE -> {
                // event.flag is used directly as the data index for getItem, and is shifted by the
                // header count only for the notify.
                val pos = event.flag + (mAdapter?.headerLayoutCount ?: 0)
                val value = event.value as Comment
                val position = event.flag
                val item = mAdapter?.getItem(position)
                item?.let { circle ->
                    circle.comments = circle.comments?.map {
                        it.mapExpand(value)
                    } as MutableList<Comment>
                }
                mAdapter?.notifyItemChanged(pos)
            }
            EventHelper.CIRCLE_DELETE_SUCCESS -> {
                // The value is an adapter position. The data removal uses the header-adjusted
                // index, but notifyItemRemoved gets the raw adapter position. An empty list or a
                // negative index removes nothing.
                val itemPosition = event.value as Int
                requireActivity().runOnUiThread {
                    val position = itemPosition - mAdapter!!.headerLayoutCount
                    if (mAdapter!!.data.isNotEmpty() && position >= 0) {
                        mAdapter?.data?.removeAt(position)
                        mAdapter?.notifyItemRemoved(itemPosition)
                    }
                }
            }
            EventHelper.CIRCLE_UPDATE -> {
                val updateNum = KVCacheManager.getCircleUpdateSum()
                val rootView = layoutInflater.inflate(R.layout.item_circle_update, requireView().findViewById<CustomFlingRecyclerView>(R.id.recyclerView), false)
                val tvUpdateNum = rootView ?.findViewById<TextView>(R.id.update)
                (lifecycleActivity as MainActivity).updateCircleNotice(updateNum)

                // Counts above 1 use the plural suffix. The number shown is capped at 99 with a
                // "+" appended, so 150 shows as "99+" and 7 shows as "7".
                val suffix = getString(if (updateNum > 1) R.string.str_update_text_mutilp else R.string.str_update_text)
                tvUpdateNum?.let {
                    tvUpdateNum.text = getString(R.string.str_update_circle, if (updateNum > 99) 99 else updateNum, if (updateNum > 99) "+" else "", suffix)
                }
                // Tapping the banner hides it, drops it from the adapter and the pool, reloads
                // from page 1 and scrolls to the top.
                rootView ?.setOnClickListener {
                    rootView.visibility = View.GONE
                    if (mHeaderPool[HEADER_UPDATE_POSITION] != null) {
                        mAdapter?.removeHeaderView(mHeaderPool[HEADER_UPDATE_POSITION])
                        mHeaderPool.remove(HEADER_UPDATE_POSITION)
                    }
                    //刷新数据
                    loadData(0)
                    requireView().findViewById<CustomFlingRecyclerView>(R.id.recyclerView).scrollToPosition(0)
                }
                // Any earlier banner is removed first, so at most one update banner exists.
                // mHeaderPool remembers it under HEADER_UPDATE_POSITION so it can be found again.
                if (mHeaderPool[HEADER_UPDATE_POSITION] != null) {
                    mAdapter?.removeHeaderView(mHeaderPool[HEADER_UPDATE_POSITION])
                    mHeaderPool.remove(HEADER_UPDATE_POSITION)
                }
                mAdapter?.notifyDataSetChanged()
                // The banner goes at header index 1, below the profile header added at index 0 in
                // createHeader.
                mAdapter?.addHeaderView(rootView, HEADER_UPDATE_POSITION)
                mHeaderPool.put(HEADER_UPDATE_POSITION, rootView)
            }
        }
    }

    /**
     * A row root view is preferred as the anchor; the widget is used only when no row view is
     * given. The stored position is what the send listener reads later.
     */
    override fun showCommentBox(viewHolderRootView: View?, itemPos: Int, circleId: String, widget: CommentWidget?, type: Int) {
        if (viewHolderRootView != null) {
            mViewHelper?.setCommentAnchorView(viewHolderRootView)
        } else if (widget != null) {
            mViewHelper?.setCommentAnchorView(widget)
        }
        mViewHelper?.setCommentItemDataPosition(itemPos)
        val circleIdentifier = circleId
        requireView().findViewById<CommentBox>(R.id.commentBox).showCommentBox(circleIdentifier, widget?.data, type)
    }

    override fun saveSuccess(path: String?) {
        ToastUtils.showShortNormal(
            0,
            "",
            "success"
        )
    }

    private fun initKeyboardHeightObserver() {
        KeyboardControlManager.observerKeyboardVisibleChange(lifecycleActivity, object : KeyboardControlManager.OnKeyboardStateChangeListener {
            override fun onKeyboardChange(keyboardHeight: Int, isShow: Boolean) {
                resetCommentBox(keyboardHeight, isShow)
            }
        })

        requireView().findViewById<CommentBox>(R.id.commentBox)
            .setListener(object : CommentBox.HeightChangeListener {
                override fun onHeightChanged(height: Int) {
                    // Ignored while the box has no height or the keyboard is hidden. The box
                    // bottom sits on the keyboard top: screen 2000, keyboard 800, box 150 gives y
                    // 1050.
                    if (height <= 0 || !mIsVisible) {
                        return
                    }
                    if (BarUtils.isNavBarVisible(requireActivity() as Activity)) {
                        val y = (screenHeight - mKeyBoardHeight - height).toFloat()
                        requireView().findViewById<CommentBox>(R.id.commentBox).y = y
                    } else {
                        val y = (screenHeight - mKeyBoardHeight - height).toFloat()
                        requireView().findViewById<CommentBox>(R.id.commentBox).y = y
                    }
                    anchorView = mViewHelper ?.alignCommentBoxToView(
                        requireView().findViewById<CustomFlingRecyclerView>(R.id.recyclerView),
                        requireView().findViewById<CommentBox>(R.id.commentBox), requireView().findViewById<CommentBox>(R.id.commentBox).commentType)
                }
            })
    }

    /**
     * reset commentBox Y
     * @param keyboardHeight keyboard height
     * @param isVisible true if keyboard visible
     */
    private fun resetCommentBox(keyboardHeight: Int, isVisible: Boolean) {
        requireView().findViewById<CommentBox>(R.id.commentBox) ?: return
        // The keyboard height and visibility stored here are read by the CommentBox height
        // listener.
        mKeyBoardHeight = keyboardHeight
        val commentType = requireView().findViewById<CommentBox>(R.id.commentBox).commentType

        mIsVisible = isVisible
        // The screen height is refreshed on every keyboard change, not cached once.
        screenHeight = ScreenUtils.getScreenHeight()
        if (isVisible) {
            mLastBottomHeight = keyboardHeight

            if (BarUtils.isNavBarVisible(lifecycleActivity!!)) {
                val y = screenHeight - keyboardHeight - requireView().findViewById<CommentBox>(R.id.commentBox).height
                requireView().findViewById<CommentBox>(R.id.commentBox).y = y.toFloat()
            } else {
                val y = screenHeight - keyboardHeight - requireView().findViewById<CommentBox>(R.id.commentBox).height
                requireView().findViewById<CommentBox>(R.id.commentBox).y = y.toFloat()
            }
            anchorView = mViewHelper ?.alignCommentBoxToView(requireView().findViewById<CustomFlingRecyclerView>(R.id.recyclerView),
                requireView().findViewById<CommentBox>(R.id.commentBox), commentType)

        } else {
            // When the keyboard hides, the box is moved flush with the screen bottom and then
            // dismissed.
            requireView().findViewById<CommentBox>(R.id.commentBox).y = (screenHeight - requireView().findViewById<CommentBox>(R.id.commentBox).height).toFloat()
            requireView().findViewById<CommentBox>(R.id.commentBox).dismissCommentBox(false)
        }
    }

    private fun clicks() {
        //添加圈子
        requireView().findViewById<ImageView>(R.id.addCircle_1).clicks()
            .throttleFirst(2000, TimeUnit.MILLISECONDS)
            .`as`(bindToLifecycle(this))
            .subscribe {
                CircleRouter.startPostCircleActivity(context)
            }

        //推送消息
        requireView().findViewById<AppCompatImageView>(R.id.bell_1).clicks()
            .throttleFirst(2000, TimeUnit.MILLISECONDS)
            .`as`(bindToLifecycle(this))
            .subscribe {
                CircleRouter.startNotificationActivity(context)
            }

        //去添加好友
        requireView().findViewById<TextView>(R.id.btn_add_more_friends).clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .`as`(bindToLifecycle(this))
            .subscribe {
                val intent = Intent(context, AddFriendsActivity::class.java)
                startActivity(intent)
            }

        //发表圈子
        requireView().findViewById<TextView>(R.id.btn_send_circle).clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .`as`(bindToLifecycle(this))
            .subscribe {
                CircleRouter.startPostCircleActivity(context)
            }

        //激活圈子
        requireView().findViewById<TextView>(R.id.btn_go_circle).clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .`as`(bindToLifecycle(this))
            .subscribe {
                // The per-user activation flag is written before the fade starts;
                // animationEndListener completes the switch to the feed.
                KVCacheManager.encode("circle_state_${KVCacheManager.getLoginResult().id}", true)
                AnimationUtil.viewFaceOut(requireView().findViewById<LinearLayout>(R.id.container), 500L)
                AnimationUtil.viewFaceOutForListener(requireView().findViewById<NestedScrollView>(R.id.cl_circle_start), 500L, this)
            }

        requireView().findViewById<RCImageView>(R.id.ri_head).clicks()
            .throttleFirst(500, TimeUnit.MILLISECONDS)
            .`as`(bindToLifecycle(this))
            .subscribe {
                // The title avatar responds only once the user-info row is at least 80% opaque.
                if (requireView().findViewById<LinearLayout>(R.id.ll_user_info).alpha >= 0.80F) {
                    KVCacheManager.getLoginResult().let {
                        CircleRouter.startPersonalCircleActivity(context, Parameter(it.id, it.nickname))
                    }
                }
            }
    }

    /**
     * Fully opaque white bar, user info fully shown, title hidden, and dark icon variants.
     */
    private fun setTitleBarDark() {
        if (RomUtils.isHuawei() && HwNotchUtils.hasNotch(Utils.getApp())) {
            requireView().findViewById<View>(R.id.item_space).visibility = View.VISIBLE
        }
        if (requireView()?.findViewById<LinearLayout>(R.id.container) == null) return
        val alpha = 255
        val red = 255
        val green = 255
        val blue = 255
        val color = Color.argb(alpha, red, green, blue)
        requireView().findViewById<LinearLayout>(R.id.container)?.setBackgroundColor(color)

        requireView().findViewById<LinearLayout>(R.id.ll_user_info).alpha = 1f
        requireView().findViewById<TextView>(R.id.title).alpha = 0F

        requireView().findViewById<TextView>(R.id.unReadMsgCount).setBackgroundResource(R.drawable.icon_red_white)
        requireView().findViewById<TextView>(R.id.title).setTextColor(ContextCompat.getColor(requireContext(), R.color.title_main_text_color))
        requireView().findViewById<ImageView>(R.id.addCircle_1).setBackgroundResource(R.drawable.res_circle_add_selector_1)
        requireView().findViewById<AppCompatImageView>(R.id.bell_1).setBackgroundResource(R.drawable.res_circle_bell_selector_1)
        EventBus.getDefault().post(EventHelper.create(EventHelper.MAIN_PAGE_SELECTED, true))
    }

    /**
     * Has no effect until Circle is activated for the user. alpha runs 0 to 1 and maps to a
     * background alpha of 0 to 255, so 0.5 gives 127.
     */
    internal fun setTitleBarLight(alpha: Float) {
        if (!KVCacheManager.decodeBoolean("circle_state_${KVCacheManager.getLoginResult().id}")) return
        if (RomUtils.isHuawei() && HwNotchUtils.hasNotch(Utils.getApp())) {
            requireView().findViewById<View>(R.id.item_space).visibility = View.VISIBLE
        }
        if (requireView().findViewById<LinearLayout>(R.id.container) == null) return

        val red = 255
        val green = 255
        val blue = 255
        val color = Color.argb((alpha * 255).toInt(), red, green, blue)
        requireView().findViewById<LinearLayout>(R.id.container).setBackgroundColor(color)

        requireView().findViewById<LinearLayout>(R.id.ll_user_info).alpha = alpha
        // The title fades eight times faster than the bar fills: alpha 0.05 gives title opacity
        // 0.6, and 0.125 hides it.
        requireView().findViewById<TextView>(R.id.title).alpha = (1 - alpha * 8)

        requireView().findViewById<TextView>(R.id.unReadMsgCount).setBackgroundResource(R.drawable.icon_red_blue)
        requireView().findViewById<TextView>(R.id.title).setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
        requireView().findViewById<ImageView>(R.id.addCircle_1).setBackgroundResource(R.drawable.res_circle_add_blue_selector_1)
        requireView().findViewById<AppCompatImageView>(R.id.bell_1).setBackgroundResource(R.drawable.res_circle_bell_white_selector_1)
        EventBus.getDefault().post(EventHelper.create(EventHelper.MAIN_PAGE_SELECTED, false))
    }

    override fun onResume() {
        super.onResume()
        // The flag is checked again after the 200 ms delay, so the window is hidden only if the
        // watcher is still showing.
        if (isShowImageWatcher) {//关闭浮窗
            Observable.just(1).delay(200, TimeUnit.MILLISECONDS).`as`(bindToLifecycle(this)).subscribe {
                if (isShowImageWatcher) {
                    FloatWindowManager.getInstance().hideWindow()
                }
            }
        }
    }

    /**
     * Cancelling the job stops any pending deletion filtering. Both badge counts are reset when
     * the fragment goes.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if (!mUiJob.isCancelled) {
            mUiJob.cancel()
        }
        KVCacheManager.saveCircleUpdateSum(0)
        KVCacheManager.saveCircleNotifySum(0)
    }

    private fun readFriendsListFromDB() {
        // The friends table is read on the io scheduler and handled on the main thread; the
        // subscription is disposed at ON_STOP.
        Single.just(1)
            .flatMap {
                Single.fromCallable {
                    val models = DBHelper.getAllFriendsFromDB().map {
                        it.mapNickName()
                    }
                    models.toMutableList()
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`<SingleSubscribeProxy<MutableList<FriendsModel>>>(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle, Lifecycle.Event.ON_STOP)))
            .subscribe(Consumer { circles ->
                if (circles == null || circles.size < 5) {
                    requireView().findViewById<TextView>(R.id.btn_add_more_friends).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.btn_send_circle).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.btn_go_circle).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.group_two).visibility = View.VISIBLE
                    firstUpUi()
                } else {
                    requireView().findViewById<TextView>(R.id.btn_add_more_friends).visibility = View.GONE
                    mPresenter.getOwerCircle()
                    secondUpUi()
                }
                // The old list is cleared before being replaced, and the adapter is rebuilt on the
                // new list.
                mFriendsList?.clear()
                mFriendsList = circles

                mFriendsAdapter = context?.run {ShowFriendsAdapter(this, mFriendsList)}
                requireView().findViewById<GridView>(R.id.lv_circle_friend).adapter = mFriendsAdapter
                mFriendsAdapter?.notifyDataSetChanged()
            }, Consumer {
            })
    }

    //显示选择好友弹窗
    private fun setupDialog() {
        bottomSelectDialog = BottomSelectFriendsDialog.newInstance()
        bottomSelectDialog?.show(lifecycleActivity!!.supportFragmentManager, "TAG")
    }

    /**
     * Step one current: steps two and three grey, both connector lines grey, preview list hidden.
     */
    fun firstUpUi() {
        requireView().findViewById<TextView>(R.id.tv_first).text = "1"
        requireView().findViewById<AppCompatTextView>(R.id.tv_unlock_des).visibility = View.GONE
        requireView().findViewById<View>(R.id.v_line1).setBackgroundResource(R.color.FFDDDDDD)
        requireView().findViewById<View>(R.id.v_line2).setBackgroundResource(R.color.FFDDDDDD)
        requireView().findViewById<TextView>(R.id.tv_first).setBackgroundResource(R.drawable.blue_solid_19_radius_bg)
        requireView().findViewById<TextView>(R.id.tv_second).setBackgroundResource(R.drawable.gray_solid_19_radius_bg)
        requireView().findViewById<TextView>(R.id.tv_three).setBackgroundResource(R.drawable.gray_solid_19_radius_bg)
        requireView().findViewById<RecyclerView>(R.id.rv_circle).visibility = View.GONE
    }

    /**
     * Step one marked done, step two current, only the first connector coloured.
     */
    fun secondUpUi() {
        requireView().findViewById<TextView>(R.id.tv_first).text = ""
        requireView().findViewById<TextView>(R.id.tv_second).text = "2"
        requireView().findViewById<AppCompatTextView>(R.id.tv_unlock_des).visibility = View.GONE
        requireView().findViewById<View>(R.id.v_line1).setBackgroundResource(R.color.colorPrimary)
        requireView().findViewById<View>(R.id.v_line2).setBackgroundResource(R.color.FFDDDDDD)
        requireView().findViewById<TextView>(R.id.tv_first).setBackgroundResource(R.drawable.icon_is_ok)
        requireView().findViewById<TextView>(R.id.tv_second).setBackgroundResource(R.drawable.blue_solid_19_radius_bg)
        requireView().findViewById<TextView>(R.id.tv_three).setBackgroundResource(R.drawable.gray_solid_19_radius_bg)
    }

    /**
     * Steps one and two done, step three current, both connectors coloured and the unlock text
     * shown.
     */
    fun threeUpUi() {
        requireView().findViewById<TextView>(R.id.tv_first).text = ""
        requireView().findViewById<TextView>(R.id.tv_second).text = ""
        requireView().findViewById<AppCompatTextView>(R.id.tv_unlock_des).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.v_line1).setBackgroundResource(R.color.colorPrimary)
        requireView().findViewById<View>(R.id.v_line2).setBackgroundResource(R.color.colorPrimary)
        requireView().findViewById<TextView>(R.id.tv_first).setBackgroundResource(R.drawable.icon_is_ok)
        requireView().findViewById<TextView>(R.id.tv_second).setBackgroundResource(R.drawable.icon_is_ok)
        requireView().findViewById<TextView>(R.id.tv_three).setBackgroundResource(R.drawable.blue_solid_19_radius_bg)
    }

    /**
     * Runs after the start screen fades out and repeats the activated branch of activationCircle,
     * then loads page 1.
     */
    override fun animationEndListener() {
        requireView().findViewById<NestedScrollView>(R.id.cl_circle_start).visibility = View.GONE
        setTitleBarLight(0F)
        requireView().findViewById<AppCompatImageView>(R.id.bell_1).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.addCircle_1).visibility = View.VISIBLE
        addViewTreeObserver()
        initDoubleClick()
        loadData(0)
    }

    override fun getLayoutId(): Int = R.layout.fragment_circle_fragment

    companion object {
        const val TAG = "CircleFragment"
        /**
         * Header slot 0 holds the profile header and slot 1 the update banner.
         */
        const val HEADER_IMAGE_POSITION = 0
        const val HEADER_UPDATE_POSITION = 1
    }
}
