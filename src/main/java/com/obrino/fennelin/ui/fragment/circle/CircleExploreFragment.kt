/*
 * Runs a circle explore screen in which a horizontal row of tags filters posts and a looping view
 * pager hosts ExplorePagerFragment pages that display them. A tag click or a pager page selection
 * resets paging and asks the presenter for explore posts for the chosen tag id. The presenter
 * answers through getExplorePostsSuccess or getExplorePostsError, and the answer goes to whichever
 * page the adapter reports as current. The request methods and the response handlers share the
 * paging fields pageToken, nextToken and refreshFlag, so each response is read according to the
 * flag set by the last request. Lifecycle and pager visibility are reported to ExploreTracer, and
 * like, report and not-interested calls from the pages are forwarded to the presenter.
 */
package com.obrino.fennelin.ui.fragment.circle

import android.content.Context
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.lxj.xpopup.impl.LoadingPopupView
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.R
import com.obrino.fennelin.base.SimpleAdapter
import com.obrino.fennelin.base.SimpleHolder
import com.obrino.fennelin.circle.utils.CircleUtils
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.mvp.BaseMvpFragment
import com.obrino.fennelin.mvp.contract.CircleFollowContract
import com.obrino.fennelin.mvp.presenter.CircleFollowPresenter
import com.obrino.fennelin.track.MixTrack
import com.obrino.fennelin.ui.adapter.LoopPagerAdapter
import com.obrino.fennelin.ui.circle.explore.ExploreTracer
import com.obrino.fennelin.utils.code.StatusBarUtil
import com.obrino.fennelin.utils.getDp
import com.obrino.fennelin.utils.toast
import com.obrino.fennelin.widget.CustomViewPagerScroller
import com.scwang.smartrefresh.layout.constant.RefreshState
import kotlinx.android.synthetic.main.fragment_circle_explore.*
import kotlinx.android.synthetic.main.item_circle_tag.view.*
import fennelin.api.circle.v1.CancelLikeResponse
import fennelin.api.circle.v1.CreateNewLikeRequest
import fennelin.api.circle.v1.CreateNewLikeResponse
import fennelin.api.circle.v1.GetExplorePostsResponse
import fennelin.api.circle.v1.GetFollowPostsResponse
import fennelin.api.circle.v1.GetPostsResponse
import fennelin.api.circle.v1.LikeTypeEnum
import fennelin.api.circle.v1.ReportNotInterestedRequest
import fennelin.api.circle.v1.ReportNotInterestedResponse
import fennelin.api.circle.v1.ReportPostRequest
import fennelin.api.circle.v1.ReportPostResponse
import fennelin.api.circle.v1.Tag
import fennelin.api.common.paging.v1.PagingError
import org.json.JSONObject

class CircleExploreFragment : BaseMvpFragment<CircleFollowContract.View, CircleFollowPresenter>(),
    CircleFollowContract.View {

    /**
     * Assigned in configureTags, which initView runs before fetchTags, so the fetch callback finds
     * it initialized when it calls notifyDataSetChanged.
     */
    private lateinit var tagAdapter: SimpleAdapter<Tag>
    override var mPresenter: CircleFollowPresenter = CircleFollowPresenter(this)

    override fun getLayoutId(): Int {
        return R.layout.fragment_circle_explore
    }

    /**
     * Tags are configured before they are fetched because the fetch callback rebinds tagAdapter.
     */
    override fun initView() {
        StatusBarUtil.darkMode(requireActivity(), true)
        configureTags()
        fetchTags()
        configureViewPager()
    }

    private lateinit var fragAdapter: LoopPagerAdapter
    private fun configureViewPager() {
        // The adapter is given this fragment, and getCurrentFragment relies on its getCurrentItem
        // for both response delivery and click guards.
        fragAdapter = LoopPagerAdapter(this.childFragmentManager, this@CircleExploreFragment)
        val scroller = CustomViewPagerScroller(requireContext())
        // A 2000 ms scroll duration on the custom scroller slows programmatic page changes such as
        // moveToNextPage.
        val duration = 2000
        scroller.setScrollDuration(duration)
        scroller.initViewPagerScroll(vp)
        vp.adapter = fragAdapter
        vp.offscreenPageLimit = 1
        vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Every selection, including one caused by moveToNextPage, restarts paging with blank
            // tokens, so the newly shown page loads the first batch for the current tag.
            override fun onPageSelected(position: Int) {
                getRefreshData()
            }
        })
    }

    /**
     * selectedIndex is the position in tagData of the highlighted tag and starts at 0, so the
     * first tag is drawn as selected. currentId stays null until a tag is clicked, so earlier
     * requests pass a null tag id.
     */
    private var selectedIndex: Int = 0
    private var currentId: String? = null
    private val tagData = arrayListOf<Tag>()
    private fun fetchTags() {
        mPresenter.fetchTags(requireContext()) {
            // A null or empty result hides the tag row and shows the extra view. Otherwise the
            // tags are appended to tagData, the same list the adapter was built with.
            if (it.isNullOrEmpty()) {
                tag_list.gone()
                extra.visible()
            } else {
                tagData.addAll(it)
                tagAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Resolved lazily on first bind, when the fragment is attached and requireContext succeeds.
     */
    private val colorBlue by lazy {
        ContextCompat.getColor(requireContext(), R.color.main_blue)
    }
    private val colorBlack by lazy {
        ContextCompat.getColor(requireContext(), R.color.black_1c1c1e)
    }
    private fun configureTags() {
        val mgr = LinearLayoutManager(context)
        mgr.orientation = LinearLayoutManager.HORIZONTAL
        tag_list.layoutManager = mgr
        tagAdapter = object : SimpleAdapter<Tag>(
            requireContext(),
            R.layout.item_circle_tag,
            tagData
        ) {
            override fun bindData(holder: SimpleHolder, position: Int, item: Tag) {
                holder.convertView.apply {
                    tag_tv.text = item.name
                    if (selectedIndex == position) {
                        tag_btn.setBackgroundResource(R.drawable.radius_blue_light_max)
                        tag_tv.setTextColor(colorBlue)
                    } else {
                        tag_btn.setBackgroundResource(R.drawable.radius_gray_e6e8e9_max)
                        tag_tv.setTextColor(colorBlack)
                    }
                    // The first item gets a 16dp leading spacer and the others 8dp; only the last
                    // item gets a 16dp trailing spacer. With three tags, position 2 gets 8dp
                    // before it and 16dp after it.
                    left_extra.layoutParams = if (position == 0) {
                        LinearLayout.LayoutParams(getDp(16), 1)
                    } else {
                        LinearLayout.LayoutParams(getDp(8), 1)
                    }
                    right_extra.layoutParams = if (position == tagData.size - 1) {
                        LinearLayout.LayoutParams(getDp(16), 1)
                    } else {
                        LinearLayout.LayoutParams(0, 0)
                    }
                    tag_btn.setOnClickListener {
                        // The tracking event is sent before any guard, so clicks on the already
                        // selected tag or blocked clicks are still recorded.
                        val json = JSONObject()
                        json.put("index", position)
                        MixTrack.getInstance()
                            .eventUpload("circle_filter_clicked", json)
                        if (selectedIndex == position) {
                            return@setOnClickListener
                        }
                        // When the account check returns true, the click ends and the selection is
                        // left unchanged.
                        if (CircleUtils.checkCircleAccountStatus(this@CircleExploreFragment.requireActivity())) {
                            return@setOnClickListener
                        }
                        //判断是否滑动中
                        val fragment = getCurrentFragment()
                        // Switching tags is refused while the current page is in the middle of a
                        // pull-down or pull-up gesture.
                        val refreshState = fragment.refreshState
                        if (refreshState == RefreshState.PullDownToRefresh
                            || refreshState == RefreshState.PullUpToLoad
                        ) {
                            return@setOnClickListener
                        }
                        // currentId must be updated before refreshData so that the request carries
                        // the new tag id. notifyDataSetChanged rebinds every item so the highlight
                        // moves to the new tag.
                        currentId = item.id
                        selectedIndex = position
                        fragment.setTagIndex(selectedIndex)
                        notifyDataSetChanged()
                        fragment.scrollToPosition(0)
                        refreshData()
                    }
                }
            }
        }
        tag_list.adapter = tagAdapter
    }

    fun getCurrentFragment(): ExplorePagerFragment {
        return fragAdapter.getCurrentItem()
    }

    /**
     * Each callback updates one flag and reports both, so the tracer always receives the latest
     * combination.
     */
    private var lifeCycleVisible = false
    private var pagerVisible = false

    private fun notifyTracer() {
        ExploreTracer.updateStatusUI(lifeCycleVisible, pagerVisible)
    }

    /**
     * The flag is cleared before super.onPause, while onResume sets it only after super.onResume.
     */
    override fun onPause() {
        lifeCycleVisible = false
        super.onPause()
        notifyTracer()
    }

    override fun onResume() {
        super.onResume()
        lifeCycleVisible = true
        notifyTracer()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        pagerVisible = isVisibleToUser
        notifyTracer()
    }

    private var user_authorized = false

    /**
     * pageSize 20 is the number of posts asked for in each request. pageToken and recommendationId
     * are public, and both are overwritten by each successful response.
     */
    private var pageSize = 20
    var pageToken = ""
    private var nextToken = ""
    var recommendationId = ""
    private var refreshFlag = false
    /**
     * Setting refreshFlag to true makes deliverData treat the result as a refresh, and blank
     * tokens make the request start from the beginning.
     */
    private fun getRefreshData() {
        refreshFlag = true
        pageToken = ""
        nextToken = ""
        mPresenter.getExplorePosts(requireContext(), pageSize, pageToken, nextToken, currentId)
    }

    fun refreshData() {
        user_authorized = true
        getRefreshData()
    }

    fun moveToNextPage() {
        vp.setCurrentItem(vp.currentItem + 1)
    }

    /**
     * When the last response had a pageToken but no nextToken, no request is sent and the pager
     * advances instead, and that page's selection triggers a fresh load. Otherwise refreshFlag is
     * set to false so the result is delivered as more data for the current page.
     */
    fun getMoreData() {
        if (pageToken.isNotEmpty() && nextToken.isEmpty()) {
            refreshFlag = true
            moveToNextPage()
        } else {
            refreshFlag = false
            mPresenter.getExplorePosts(
                requireContext(),
                pageSize,
                pageToken,
                nextToken,
                currentId
            )
        }
    }

    /**
     * Both tokens are stored for the next getMoreData call, and recommendationId mirrors
     * pageToken. The posts go to the current page with the flag from the last request.
     */
    override fun getExplorePostsSuccess(value: GetExplorePostsResponse) {
        nextToken = value.pagingResponse.nextPageToken
        value.pagingResponse.pageToken.apply {
            pageToken = this
            recommendationId = pageToken
        }
        getCurrentFragment().deliverData(value.postsList, refreshFlag)
    }

    override fun getExplorePostsError(errorBean: ErrorBean) {
        // An expired page token moves the pager on, which reloads from scratch through
        // onPageSelected; any other error goes to showError.
        if (errorBean.errorCode == PagingError.ErrorCode.ERROR_CODE_PAGE_TOKEN_EXPIRED.number) {
            moveToNextPage()
        } else {
            showError(errorBean.errorMessage)
        }
    }

    override fun reportNotInterestedSuccess(value: ReportNotInterestedResponse) {
        toast(getString(R.string.feedback_received), "hint")
    }

    /**
     * The message is ignored; only the current page's refresh and load-more indicators are
     * stopped.
     */
    override fun showError(error: String?) {
        getCurrentFragment().stopRefreshAndLoadMore()
    }

    /**
     * These pass-through methods let pages start like, report and not-interested calls through
     * this fragment's presenter. The loading popup is handed on to the presenter.
     */
    fun cancelLike(
        mContext: Context,
        likeType: LikeTypeEnum,
        tagId: String,
        loading: LoadingPopupView
    ) {
        mPresenter.cancelLike(mContext, likeType, tagId, loading)
    }

    /**
     * recommendationId and page are nullable here and are forwarded to the presenter as given.
     */
    fun createNewLikeRequest(
        mContext: Context,
        likeType: LikeTypeEnum,
        tagId: String,
        loading: LoadingPopupView,
        recommendationId: String?,
        page: CreateNewLikeRequest.Page?,
    ) {
        mPresenter.createNewLikeRequest(
            mContext,
            likeType,
            tagId,
            loading,
            recommendationId,
            page
        )
    }

    fun reportPost(
        mContext: Context,
        type: ReportPostRequest.TypeEnum,
        targetId: String,
        reason: MutableList<String>,
        userNote: String
    ) {
        mPresenter.reportPost(mContext, type, targetId, reason, userNote)
    }

    fun reportNotCare(
        mContext: Context,
        type: ReportNotInterestedRequest.TypeEnum,
        targetId: String
    ) {
        // A successful not-interested report shows a feedback toast in reportNotInterestedSuccess.
        mPresenter.reportNotInterested(mContext, type, targetId)
    }

    /**
     * These contract callbacks have empty bodies, so their results cause no change on this screen.
     */
    override fun cancelLikeSuccess(value: CancelLikeResponse) {
    }

    override fun createNewLikeRequestError(errorBean: ErrorBean) {
    }

    override fun createNewLikeRequestSuccess(value: CreateNewLikeResponse) {
    }

    override fun getFollowPostsError(errorBean: ErrorBean) {
    }

    override fun getFollowPostsSuccess(value: GetFollowPostsResponse) {
    }

    override fun getPostsError(errorBean: ErrorBean) {
    }

    override fun getPostsSuccess(value: GetPostsResponse) {
    }

    override fun reportPostSuccess(value: ReportPostResponse) {
    }

}
