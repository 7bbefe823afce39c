/*
 * Shows explore-page posts in a two-column staggered grid and forwards every data and network
 * action to the host `CircleExploreFragment`. A pull-down or push-up gesture calls
 * `host.refreshData` or `host.getMoreData`. The host later hands the results back through
 * `deliverData`, which replaces or appends rows and closes the matching indicator. Tapping a post
 * opens the detail screen for a result, and that result writes the like state back into the tapped
 * row or removes it. A long press shows a position popup whose callbacks send not-interested or
 * report requests through the host, so `host` must be assigned before any gesture or click.
 */
package com.obrino.fennelin.ui.fragment.circle

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.LoadingPopupView
import com.obrino.fennelin.R
import com.obrino.fennelin.circle.utils.CircleUtils
import com.obrino.fennelin.track.MixTrack
import com.obrino.fennelin.ui.circle.detail.PublicCircleDetailActivity
import com.obrino.fennelin.ui.circle.detail.PublicCircleDetailAnimatorHelper
import com.obrino.fennelin.ui.fragment.BaseFragment
import com.obrino.fennelin.utils.getDp
import com.obrino.fennelin.utils.getZip
import com.obrino.fennelin.widget.SuperSwipeRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState

import fennelin.api.circle.v1.CreateNewLikeRequest
import fennelin.api.circle.v1.LikeTypeEnum
import fennelin.api.circle.v1.PostInfo
import fennelin.api.circle.v1.PostView
import fennelin.api.circle.v1.ReportNotInterestedRequest
import fennelin.api.circle.v1.ReportPostRequest

class ExplorePagerFragment : BaseFragment(), CirclePositionPopup.OnCirclePositionClick {
    /**
     * Set to `PullDownToRefresh` or `PullUpToLoad` when a gesture starts, and reset to `None` in
     * `deliverData`.
     */
    var refreshState: RefreshState = RefreshState.None
    /**
     * Holds the paging tokens and network calls; reading it before it is assigned throws
     * `UninitializedPropertyAccessException`.
     */
    lateinit var host: CircleExploreFragment
    private lateinit var lottie: LottieAnimationView
    private lateinit var layoutManager: StaggeredGridLayoutManager
    private lateinit var adapter: PuclicCircleAdapter
    /**
     * The adapter gets this same list, so every change here must be followed by an adapter notify
     * call.
     */
    private val dataList: MutableList<PostInfo> = mutableListOf()

    private var popupView: BasePopupView? = null

    /**
     * Row views and position from the last like or detail click; `onActivityResult` writes the
     * returned like state into `praiseView` and `praiseCountView`.
     */
    private var praiseView: View? = null
    private var praiseCountView: TextView? = null
    private var praisePosition: Int = 0
    private var praiseInfo: PostInfo? = null
    /**
     * Post from the most recent long press, read by the popup callbacks and the report result.
     */
    private var longInfo: PostInfo? = null


    /**
     * Built on first use, so it needs the fragment attached; it is passed to the host's like
     * calls.
     */
    private val loadingPopup: LoadingPopupView by lazy {
        XPopup.Builder(requireContext())
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asLoading("Loading...")
    }
    private val REPORT_POST = 11
    private var DELETE_POST = 12
    /**
     * Set to 0 when the detail screen reports the post liked and to 1 otherwise.
     */
    private var isPraise = -1
    /**
     * Adapter index of the post last opened in the detail screen; its result is applied at this
     * index.
     */
    private var deletePosition = 0
    /**
     * Length in milliseconds that `stopRefresh` scales by the animation's remaining progress.
     */
    private val duration: Long = 1319

    /**
     * Checked on each push-up; when false the footer closes without asking the host.
     */
    var canLoadMore: Boolean = true

    private val inflater: LayoutInflater by lazy {
        LayoutInflater.from(
            requireContext()
        )
    }

    override fun initView() {
        // Must run first because it assigns `lottie`, which `stopRefresh` and the gesture
        // listeners read.
        configureRefreshLayout()
        configureRecyclerView()

        Log.e("CircleExploreFragment", "initView: ")
    }

    private fun configureRecyclerView() {
        layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        layoutManager.apply {
            // `GAP_HANDLING_NONE` stops the layout from shifting items between columns to fill
            // gaps as rows change.
            gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        }
        requireView().findViewById<RecyclerView>(R.id.post_list).apply {
            layoutManager = this@ExplorePagerFragment.layoutManager
            setHasFixedSize(true)
            setItemViewCacheSize(20)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        adapter = PuclicCircleAdapter(requireContext(), dataList, true)
        requireView().findViewById<RecyclerView>(R.id.post_list).adapter = adapter
        adapter.apply {
            // The adapter reports item gestures through these three handlers.
            setOnItemLongClick(::onItemLongClick)
            setOnItemPraiseClick(::onItemPraiseClick)
            setOnItemCircleClick(::onItemCircleClick)
        }
    }


    private fun getRefreshData() {
        host.refreshData()
    }

    private fun getMoreData() {
        host.getMoreData()
    }

    override fun getLayoutId(): Int = R.layout.fragment_explore

    /**
     * A refresh clears the list and then inserts from index 0; otherwise the rows are appended.
     * For example, with 20 rows and 10 appended, the insert range is (20, 10).
     */
    fun deliverData(data: List<PostInfo>, refresh: Boolean) {
        refreshState = RefreshState.None
        if (refresh) {
            dataList.clear()
            adapter.notifyDataSetChanged()
        }

        dataList.addAll(data)
        adapter.notifyItemRangeInserted(dataList.size - data.size, data.size)

        // The indicator that closes matches the kind of request being answered.
        if (refresh) {
            stopRefresh()
        } else {
            stopLoadMore()
        }
    }

    fun stopRefreshAndLoadMore() {
        stopRefresh()
        stopLoadMore()
    }

    fun scrollToPosition(position: Int) {
        requireView().findViewById<RecyclerView>(R.id.post_list).scrollToPosition(position)
    }

    fun setTagIndex(tagIndex: Int) {
        adapter.tagIndex = tagIndex
    }

    /**
     * If the account check returns true, nothing else happens; otherwise the post is remembered
     * for the popup callbacks.
     */
    private fun onItemLongClick(view: View, info: PostInfo, postion: Int, x: Int, y: Int) {
        if (CircleUtils.checkCircleAccountStatus(requireActivity())) return

        longInfo = info

        handlePopView(view, x, y)
    }


    /**
     * Stores the position and row views so the detail result can update this same card, then sends
     * the post as JSON along with the host's page token and recommendation id.
     */
    private fun onItemCircleClick(
        view: View,
        praiseCount: TextView,
        info: PostInfo,
        postion: Int,
        imgUrl: String
    ) {
        MixTrack.getInstance()
            .eventUpload("circle_post_clicked")

        deletePosition = postion
        praiseView = view
        praiseCountView = praiseCount
        val intent = Intent(requireContext(), PublicCircleDetailActivity::class.java)
        intent.apply {
            putExtra("data", Gson().toJson(info))
            putExtra("url", imgUrl)
            putExtra("source_type", PostView.EntryPoint.ENTRY_POINT_EXPLORE_PAGE.number)
            putExtra("page_token", host.pageToken)
            putExtra("recommendationId", host.recommendationId)
            putExtra("entry_point", 2)
        }
        startActivityForResult(intent, DELETE_POST)
    }

    /**
     * Updates the like state optimistically: the adapter flag, the count and the text change
     * first, and then the host sends the request. If `performPraiseAnimation` returns false,
     * nothing is changed.
     */
    private fun onItemPraiseClick(
        view: View,
        praiseCount: TextView,
        isPraised: Boolean,
        postInfo: PostInfo,
        position: Int
    ) {
        if (CircleUtils.checkCircleAccountStatus(requireActivity())) return

        praiseView = view
        praiseInfo = postInfo
        praiseCountView = praiseCount
        praisePosition = position

        // For example, a count of 5 on a liked post becomes 4, is shown through `getZip(4)`, and
        // `cancelLike` is sent.
        var praiseCountInt = adapter.getPraiseCount(position)

        if (!PublicCircleDetailAnimatorHelper.performPraiseAnimation(
                isPraised,
                view as ImageView, false
            )
        ) return

        if (isPraised) {
            adapter.updateIsPraise(false, position)
            adapter.updatePraiseCount(--praiseCountInt, position)
            praiseCount.text = getZip(praiseCountInt)
            host.cancelLike(
                requireContext(),
                LikeTypeEnum.LIKE_TYPE_ENUM_POST,
                postInfo.postId,
                loadingPopup
            )
        } else {
            adapter.updateIsPraise(true, position)
            adapter.updatePraiseCount(++praiseCountInt, position)
            praiseCount.text = getZip(praiseCountInt)
            host.createNewLikeRequest(
                requireContext(),
                LikeTypeEnum.LIKE_TYPE_ENUM_POST,
                postInfo.postId,
                loadingPopup,
                host.recommendationId,
                CreateNewLikeRequest.Page.PAGE_EXPLORE
            )
        }

        // A count of zero is shown as empty text rather than "0".
        if (adapter.getPraiseCount(position) == 0L)
            praiseCount.text = ""
    }

    /**
     * Sets the popup's margin flags from where the press happened: the first flag is chosen by
     * which half of the screen holds x, and the second by whether less than 190dp remains below y.
     */
    private fun handlePopView(v: View, x: Int, y: Int) {
        var offsetX = -getDp(45)
        var isleft = true
        val popupView = CirclePositionPopup(v.context, this).apply {
            if (x > ScreenUtils.getScreenWidth() / 2) {
                offsetX = -getDp(45)
                setmarginLeft(false, false)
                isleft = false
            } else {
                offsetX = -getDp(45)
                setmarginLeft(true, false)
                isleft = true
            }

            // For example, on a 2000 px screen with y at 1850, 150 px remain; that is below 190dp
            // on common densities, so the second flag becomes true.
            if (ScreenUtils.getScreenHeight() - y < SizeUtils.dp2px(190f)) {
                setmarginLeft(isleft, true)
            } else {
                setmarginLeft(isleft, false)
            }
        }


        // Anchored to the pressed card and kept in `popupView` so that each popup callback can
        // dismiss it.
        this.popupView = com.netease.nim.uikit.loop.view.XPopup.Builder(v.context)
            .atView(v)
            .offsetY(-50)
            .offsetX(offsetX)
            .popupAnimation(PopupAnimation.ScaleAlphaFromRightTop)
            .asCustom(popupView)

        this.popupView?.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A report result is only sent when `longInfo` and its `postId` are both present;
        // `reportIds` is forced non-null here.
        if (requestCode == REPORT_POST && resultCode == Activity.RESULT_OK && data != null) {
            val reportIds = data.getStringArrayListExtra("report_ids")
            val reportContent = data.getStringExtra("report_content" )?: ""
            longInfo?.let { longInfo ->
                longInfo.postId?.let { postId ->
                    host.reportPost(
                        requireContext(),
                        ReportPostRequest.TypeEnum.TYPE_ENUM_POST,
                        postId,
                        reportIds!!,
                        reportContent
                    )
                }
            }
        }

        // Copies the like flag and count from the detail screen into the row at `deletePosition`
        // and swaps the icon to match.
        if (requestCode == DELETE_POST && resultCode == Activity.RESULT_OK && data != null) {
            val deleteState = data.getBooleanExtra("post_delete", false)
            val praiseCount = data.getLongExtra("post_like_count", 0)
            if (data.getBooleanExtra("post_like", false)) {
                isPraise = 0
                adapter.updatePraiseCount(praiseCount, deletePosition)
                adapter.updateIsPraise(true, deletePosition)
                (praiseView!! as ImageView).setImageResource(R.drawable.icon_praise)
                praiseCountView?.text = getZip(praiseCount)
            } else {
                isPraise = 1
                adapter.updatePraiseCount(praiseCount, deletePosition)
                adapter.updateIsPraise(false, deletePosition)
                (praiseView!! as ImageView).setImageResource(R.drawable.icon_no_praise)
                // A count of zero is shown as empty text, as in `onItemPraiseClick`.
                praiseCountView?.text = if (praiseCount != 0L) {
                    getZip(praiseCount)
                } else {
                    ""
                }
            }
            // The removal runs after the like update, so both steps touch the same index before
            // the rows shift.
            if (deleteState) {
                dataList.removeAt(deletePosition)
                adapter.notifyItemRemoved(deletePosition)
            }
        }
    }

    /**
     * Marks the long-pressed post as not interesting, by its post id.
     */
    override fun onInterestedClick() {
        popupView?.dismiss()
        longInfo?.postId?.let { postId ->
            host.reportNotCare(
                requireContext(),
                ReportNotInterestedRequest.TypeEnum.TYPE_ENUM_POST,
                postId
            )
        }
    }

    /**
     * Sends the author's `circleUserId` with type `USER`, which targets the author instead of the
     * post.
     */
    override fun onHidePostsClick() {
        popupView?.dismiss()
        longInfo?.author?.circleUserId?.let { userId ->
            host.reportNotCare(
                requireContext(),
                ReportNotInterestedRequest.TypeEnum.TYPE_ENUM_USER,
                userId
            )
        }
    }

    /**
     * Opens the report screen for the long-pressed post before closing the popup.
     */
    override fun onReportClick() {
        longInfo?.postId?.let { postId ->
            ReportPostActivity.startReportActivity(
                requireContext(),
                0,
                postId
            )
        }
        popupView?.dismiss()
    }


    private fun stopRefresh() {
        // Let the header animation finish its current cycle before hiding it
        val oneFrame = ((1 - lottie.progress) * duration).toLong()

        lottie.repeatCount = 1
        requireView().findViewById<SuperSwipeRefreshLayout>(R.id.refresher)?.postDelayed({
            this@ExplorePagerFragment.apply {
                lottie.pauseAnimation()
                // By the time this runs the view may be gone, so it uses `view?` instead of
                // `requireView`.
                view?.findViewById<SuperSwipeRefreshLayout>(R.id.refresher)
                    ?.isRefreshing = false
            }
        }, oneFrame)
    }

    private fun stopLoadMore() {
        // Closes the footer; this is also used when `canLoadMore` is false.
        requireView().findViewById<SuperSwipeRefreshLayout>(R.id.refresher)?.setLoadMore(false)
    }


    /**
     * Puts the Lottie header and a text footer into the `SuperSwipeRefreshLayout` and connects
     * both gestures to the host through `getRefreshData` and `getMoreData`.
     */
    private fun configureRefreshLayout() {
        val headerView = inflater.inflate(R.layout.refresher_header, null, false)
        lottie = headerView.findViewById(R.id.lottie)
        val footerView = inflater.inflate(R.layout.refresher_footer, null, false)
        requireView().findViewById<SuperSwipeRefreshLayout>(R.id.refresher)?.setHeaderView(
            headerView
        )
        requireView().findViewById<SuperSwipeRefreshLayout>(R.id.refresher)
            ?.setOnPullRefreshListener(object : SuperSwipeRefreshLayout.OnPullRefreshListener {
                override fun onRefresh() {
                    refreshState = RefreshState.PullDownToRefresh
                    // The very large repeat count keeps the animation looping until `stopRefresh`
                    // drops it to 1.
                    lottie.repeatCount = 10000
                    lottie.playAnimation()
                    getRefreshData()
                }

                override fun onPullDistance(distance: Int) {
                    // Once the header has fully retracted, the animation is rewound so the next
                    // pull starts from frame zero.
                    if (distance == 0) {
                        lottie.progress = 0f
                    }
                }

                override fun onPullEnable(enable: Boolean) {}
            })
        requireView().findViewById<SuperSwipeRefreshLayout>(R.id.refresher)
            ?.setFooterView(footerView)
        requireView().findViewById<SuperSwipeRefreshLayout>(R.id.refresher)
            ?.setOnPushLoadMoreListener(object : SuperSwipeRefreshLayout.OnPushLoadMoreListener {
                override fun onLoadMore() {
                    // While a load is running the footer reads "Loading..."; `deliverData` or
                    // `stopRefreshAndLoadMore` later closes it.
                    if (canLoadMore) {
                        refreshState = RefreshState.PullUpToLoad
                        footerView.findViewById<TextView>(R.id.footer_tv).text = "Loading..."
                        getMoreData()
                    } else {
                        stopLoadMore()
                    }
                }

                // The footer label returns to its idle text when the push distance falls back to
                // zero.
                override fun onPushDistance(distance: Int) {
                    if (distance == 0) {
                        footerView.findViewById<TextView>(R.id.footer_tv).text = "Pull up to load more"
                    }
                }

                override fun onPushEnable(enable: Boolean) {
                    // The label shows whether letting go now would start a load.
                    if (enable) {
                        footerView.findViewById<TextView>(R.id.footer_tv).text = "Release to load more"
                    } else {
                        footerView.findViewById<TextView>(R.id.footer_tv).text = "Pull up to load more"
                    }

                    Log.e(TAG, "onPushEnable: enable[$enable]")
                }
            })
    }

}
