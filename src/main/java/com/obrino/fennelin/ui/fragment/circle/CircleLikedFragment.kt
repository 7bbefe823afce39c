/*
 * Shows a two-column staggered grid of the posts a user has liked, loading them one page at a time
 * through the presenter with the liked-posts type. The presenter reports back through
 * getPostsSuccess and getPostsError. These store the paging tokens, append to or replace postList
 * (the list the adapter was built on) and switch the empty-state view. Tapping a post opens the
 * detail screen for a result, and onActivityResult then syncs its like state or removes it,
 * finding it by the postId saved at tap time. setCircleUserId has to be called before initView so
 * that the first request carries the user's id.
 */
package com.obrino.fennelin.ui.fragment.circle

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.R
import com.obrino.fennelin.im.adapter.DividerItemDecoration2
import com.obrino.fennelin.mvp.BaseMvpFragment
import com.obrino.fennelin.mvp.contract.CircleFollowContract
import com.obrino.fennelin.mvp.presenter.CircleFollowPresenter
import com.obrino.fennelin.ui.circle.detail.PublicCircleDetailActivity
import com.obrino.fennelin.ui.circle.detail.PublicCircleDetailAnimatorHelper
import com.obrino.fennelin.utils.getZip
import com.obrino.fennelin.utils.toast

import kotlinx.android.synthetic.main.fragment_circle_post.*

import fennelin.api.circle.v1.CancelLikeResponse
import fennelin.api.circle.v1.CreateNewLikeRequest
import fennelin.api.circle.v1.CreateNewLikeResponse
import fennelin.api.circle.v1.GetExplorePostsResponse
import fennelin.api.circle.v1.GetFollowPostsResponse
import fennelin.api.circle.v1.GetPostsRequest
import fennelin.api.circle.v1.GetPostsResponse
import fennelin.api.circle.v1.LikeTypeEnum
import fennelin.api.circle.v1.PostInfo
import fennelin.api.circle.v1.PostView
import fennelin.api.circle.v1.ReportNotInterestedResponse
import fennelin.api.circle.v1.ReportPostResponse
import fennelin.api.common.paging.v1.PagingError

/**
 * Like and cancel-like success and error callbacks are empty, so the optimistic icon and count
 * changes made on tap stay as they are whatever the server answers.
 */
class CircleLikedFragment: BaseMvpFragment<CircleFollowContract.View, CircleFollowPresenter>(), CircleFollowContract.View {

    /**
     * Built in initView over the same postList instance, so every change to postList must be
     * followed by a notify call on this adapter.
     */
    private var mAdapter:PuclicCircleAdapter? = null
    /**
     * Icon and count views of the last tapped item, kept so onActivityResult can repaint them when
     * the detail screen returns.
     */
    private var praiseView:View? = null
    private var praiseCountView: TextView? = null
    private var praiseInfo: PostInfo? = null

    private var praisePostion: Int = 0

    /**
     * Set by refreshData so that the next successful page replaces postList instead of being
     * appended to it.
     */
    private var refreshFlag:Boolean = false
    private var postList:MutableList<PostInfo> = mutableListOf()

    private var userCircleId:String = ""
    override var mPresenter:CircleFollowPresenter = CircleFollowPresenter(this)


    /**
     * Two vertical columns; the scroll listener reads spanCount and itemCount from this same
     * instance.
     */
    private var layoutManager = StaggeredGridLayoutManager(/* spanCount = */ 2,
        /* orientation = */StaggeredGridLayoutManager.VERTICAL)

    /**
     * Each request asks for 20 posts; both tokens come from the last response and are cleared on
     * refresh or when there is no next page.
     */
    private var pageSize:Int = 20
    private var pageToken:String = ""
    private var nextToken:String = ""


    /**
     * Builds the adapter and list decoration, then asks for the first page with empty tokens
     * before wiring the listeners.
     */
    @SuppressLint("SetTextI18n")
    override fun initView() {
        tv_make_post.visibility = View.GONE
        tv_no_post_des.setText(R.string.no_posts_yet)
        mAdapter = PuclicCircleAdapter(requireContext(), postList)

        val mLayoutManager= layoutManager as StaggeredGridLayoutManager
        // White spacing of 10f in both directions between grid cells.
        val itemDecoration = DividerItemDecoration2(requireContext(), ContextCompat.getColor(requireContext(), R.color.white),10f, 10f)
        rv_public_circle.layoutManager = mLayoutManager
        rv_public_circle.addItemDecoration(itemDecoration)
        rv_public_circle.adapter = mAdapter
        mPresenter.getPosts(requireContext(), GetPostsRequest.TypeEnum.TYPE_ENUM_LIKED_POSTS,userCircleId, pageSize, pageToken, nextToken)
        initListner()

    }
    /**
     * Tokens are cleared at once, but the old items stay on screen until the response arrives,
     * because postList is only cleared in getPostsSuccess.
     */
    fun refreshData(){
        refreshFlag = true
        pageToken = ""
        nextToken = ""
        mPresenter.getPosts(requireContext(), GetPostsRequest.TypeEnum.TYPE_ENUM_LIKED_POSTS,userCircleId, pageSize, pageToken, nextToken)
    }


    @SuppressLint("SetTextI18n")
    private fun initListner(){

        // Pull-to-refresh is off and the footer has no height, so new pages are requested only
        // through load-more.
        rv_refresh.setEnableRefresh(false)
        rv_refresh.setFooterHeight(0f)
        rv_public_circle.setItemViewCacheSize(50)
        rv_public_circle.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Remembers whether the most recent scroll delta moved down; onScrollStateChanged uses
            // it to ignore upward scrolls.
            var isSlidingToLast = false
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                isSlidingToLast = dy > 0
            }

            // Example: itemCount 40 and last visible positions [37, 35] give lastPos 37, which is
            // at least 30, so load-more fires if the last scroll went down.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                var staggeredGridLayoutManager = layoutManager
                var lastVisiblePositions = staggeredGridLayoutManager.findLastVisibleItemPositions(
                    IntArray(staggeredGridLayoutManager.spanCount)
                )

                var lastPos = getMaxElem(lastVisiblePositions)  // last visible position over all columns
                // load more when scrolling down and ten items before the end of the list
                if (lastPos >= staggeredGridLayoutManager.itemCount - 10) {
                    if (isSlidingToLast){
                        rv_refresh.autoLoadMore()
                    }
                }
            }
        })
        // The postId is stored in deletePostion so that onActivityResult can find the row by id,
        // even if positions have shifted; the post is passed on as JSON.
        mAdapter?.setOnItemCircleClick{view: View, textView: TextView, item: PostInfo, pos: Int,img_url:String ->
            praiseView = view
            praiseCountView = textView
            deletePostion = item.postId
            val json = Gson().toJson(item)
            val intent = Intent(requireContext(), PublicCircleDetailActivity::class.java)
            intent.putExtra("data",json)
            intent.putExtra("url",img_url)
            intent.putExtra("source_type", PostView.EntryPoint.ENTRY_POINT_USER_PROFILE_LIKED_VALUE)
            intent.putExtra("page_token",pageToken)
            intent.putExtra("entry_point",6)
            startActivityForResult(intent,DELETE_POST)
        }
        // Sends the tokens that getPostsSuccess saved from the previous page.
        rv_refresh.setOnLoadMoreListener {
            mPresenter.getPosts(requireContext(), GetPostsRequest.TypeEnum.TYPE_ENUM_LIKED_POSTS,userCircleId, pageSize, pageToken, nextToken)
        }
        // The count and icon are changed only when the animation helper returns true. Example: a
        // liked post with count 5 becomes unliked with count 4 and the text getZip(4), then
        // cancelLike is sent.
        mAdapter?.setOnItemPraiseClick{view: View, textView: TextView, isPraise: Boolean, item: PostInfo, pos: Int ->
            praiseView = view
            praiseInfo = item
            praiseCountView = textView
            praisePostion = pos
            val praiseCount = mAdapter?.getPraiseCount(pos)
            val startAnimator = PublicCircleDetailAnimatorHelper.performPraiseAnimation(isPraise, view as ImageView,false)
            if (startAnimator) {
                if (isPraise) {
                    mAdapter?.updateIsPraise(false, pos)
                    praiseCount?.let {
                        mAdapter?.updatePraiseCount(it -1, pos)
                        textView.text = getZip(it -1)
                    }
                    view.setImageResource(R.drawable.icon_no_praise)
                    mPresenter.cancelLike(requireContext(), LikeTypeEnum.LIKE_TYPE_ENUM_POST,item.postId,loadingPopup)
                }  else {
                    mAdapter?.updateIsPraise(true, pos)
                    praiseCount?.let {
                        mAdapter?.updatePraiseCount(it +1, pos)
                        textView.text = getZip(it+1)
                    }
                    view.setImageResource(R.drawable.icon_praise)
                    mPresenter.createNewLikeRequest(requireContext(),LikeTypeEnum.LIKE_TYPE_ENUM_POST,item.postId,loadingPopup,null,CreateNewLikeRequest.Page.PAGE_USER_PROFILE_POSTS)

                }
                // A count of zero is shown as blank text instead of "0".
                if (mAdapter?.getPraiseCount(pos) == 0L){
                    textView.text = ""
                }

            }
        }


    }

    /**
     * Returns the largest entry, or Int.MIN_VALUE for an empty array; with two spans the array
     * always holds two entries.
     */
    private fun getMaxElem(arr: IntArray): Int {
        var size = arr.size
        var maxVal = Int.MIN_VALUE
        for (i in 0 until size) {
            if (arr[i] > maxVal) maxVal = arr[i]
        }
        return maxVal
    }


    /**
     * Acts only on the detail request code with RESULT_OK and data. The like flag and count from
     * the detail screen are written to both the adapter and the saved views, and a missing count
     * reads as 0.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == DELETE_POST && resultCode == Activity.RESULT_OK && data != null) {
            val delete = data.getBooleanExtra("post_delete", false)
            val star = data.getLongExtra("post_like_count",0)
            val isLike = data.getBooleanExtra("post_like", false)
            if (isLike){ // 刚刚点赞
                isPraise = 0
                // findPositon rescans postList on each call and gives -1 if the post is no longer
                // there.
                mAdapter?.updatePraiseCount(star,findPositon())
                mAdapter?.updateIsPraise(true,findPositon())
                (praiseView as ImageView)?.setImageResource(R.drawable.icon_praise)
                praiseCountView?.text = getZip(star)
            }else{
                isPraise = 1
                mAdapter?.updatePraiseCount(star,findPositon())
                mAdapter?.updateIsPraise(false,findPositon())
                (praiseView as ImageView)?.setImageResource(R.drawable.icon_no_praise)
                praiseCountView?.text = if (star == 0L)"" else getZip(star)

            }
            Log.e(TAG, "onActivityResult: delete[$delete] praiseCount[$star] praise[$isLike]", )
            // If the post is not found, removeAt(-1) throws, and the catch falls back to redrawing
            // the whole list.
            if (delete) {
                // 做一下删除操作
                try {
                    val postion = findPositon()
                    postList.removeAt(postion)
                    mAdapter?.notifyItemRemoved(postion)
                } catch (e: Exception) {
                    mAdapter?.notifyDataSetChanged()
                }
                // The empty-state view follows the adapter's data size after the removal.
                if (mAdapter != null && mAdapter?.data?.size == 0){
                    ll_no_post.visibility = View.VISIBLE
                } else {
                    ll_no_post.visibility = View.GONE
                }
            }
        }

    }
    /**
     * Written in onActivityResult: 0 after a like, 1 after an unlike.
     */
    private var isPraise:Int? = -1
    /**
     * Holds the postId, not a position, of the post last opened.
     */
    private var deletePostion = ""
    private val DELETE_POST = 11
    /**
     * Built lazily on first use, because requireContext needs the fragment to be attached; it is
     * handed to the presenter's like calls.
     */
    private val loadingPopup by lazy {
        XPopup.Builder(requireContext())
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asLoading("Loading...")
    }
    /**
     * Linear scan that returns the index of the first post whose id matches deletePostion, or -1.
     */
    private fun findPositon():Int{
        postList.forEachIndexed { index, item ->
            if (item.postId == deletePostion){
                return index
            }
        }
        return -1
    }


    override fun getExplorePostsSuccess(value: GetExplorePostsResponse) {
        TODO("Not yet implemented")
    }

    override fun getExplorePostsError(errorBean: ErrorBean) {
        TODO("Not yet implemented")
    }

    override fun getFollowPostsSuccess(value: GetFollowPostsResponse) {
        TODO("Not yet implemented")
    }

    override fun getFollowPostsError(errorBean: ErrorBean) {
        TODO("Not yet implemented")
    }

    override fun getPostsSuccess(value: GetPostsResponse) {
        // This checks nextToken before it is reassigned below, so the empty view appears only when
        // a first page comes back with no posts.
        if ((nextToken.isNullOrEmpty()) && (value.postsCount == 0)){
            ll_no_post.visibility = View.VISIBLE
        } else{
            ll_no_post.visibility = View.GONE
        }
        rv_refresh.finishLoadMore(true)
        // Tokens are updated before the list changes, so a load-more started afterwards asks for
        // the following page.
        if (value.pagingResponse.nextPageToken.isNullOrEmpty()){
            //到底 不能上拉加载
            rv_refresh.setEnableLoadMore(false)
            nextToken = ""
            pageToken = ""
        }else{
            rv_refresh.setEnableLoadMore(true)
            nextToken =  value.pagingResponse.nextPageToken
            pageToken =  value.pagingResponse.pageToken

        }
        // Clearing here rather than in refreshData keeps old items visible until the fresh page
        // has arrived.
        if (refreshFlag){
            postList.clear()
            refreshFlag = false
        }
        // Posts are added only when the response carries paging data. On an empty list, clearCount
        // and a full redraw are used; otherwise the insert range starts at data size minus batch
        // size, for example 40 − 20 = 20 for 20 new items.
        if (value.hasPagingResponse()){
            if (postList.size == 0){
                mAdapter?.clearCount()
                postList.addAll(value.postsList)
                mAdapter?.notifyDataSetChanged()
            }else{
                postList.addAll(value.postsList)
                var size = mAdapter?.data?.size
                size?.let {
                    mAdapter?.notifyItemRangeInserted(it - value.postsList.size, value.postsList.size)
                }

            }

        }
    }

    /**
     * An expired page token jumps back to the top and reloads from the first page with cleared
     * tokens.
     */
    override fun getPostsError(errorBean: ErrorBean) {
        rv_refresh.finishLoadMore(false)
        if (errorBean.errorCode == PagingError.ErrorCode.ERROR_CODE_PAGE_TOKEN_EXPIRED_VALUE){
            rv_public_circle.scrollToPosition(0)
            refreshData()
        }

        // The empty-state view follows whatever data the adapter holds after the error.
        if (mAdapter != null && mAdapter?.data?.size == 0){
            ll_no_post.visibility = View.VISIBLE
        } else {
            ll_no_post.visibility = View.GONE
        }
    }

    override fun getLayoutId(): Int {
        return  R.layout.fragment_circle_post
    }

    override fun createNewLikeRequestSuccess(value: CreateNewLikeResponse) {
    }

    override fun createNewLikeRequestError(errorBean: ErrorBean) {
    }

    override fun reportPostSuccess(value: ReportPostResponse) {
    }

    /**
     * Confirms the not-interested report with a short feedback toast.
     */
    override fun reportNotInterestedSuccess(value: ReportNotInterestedResponse) {
        var mHint = getString(R.string.feedback_received)
        toast(mHint, "hint")
    }

    override fun cancelLikeSuccess(value: CancelLikeResponse) {
    }

    /**
     * Sets the user whose liked posts are requested; it is read by each getPosts call, including
     * the first one in initView.
     */
    fun setCircleUserId(id:String){
        this@CircleLikedFragment.userCircleId = id
    }

}
