/*
 * Shows one user's posts in a two-column staggered grid, optionally headed by a local "draft" tile
 * built from cached publish data. initView registers with EventBus, adds the draft tile, binds the
 * adapter and asks the presenter for the first page of user posts. getPostsSuccess and
 * getPostsError store the paging tokens, append rows and toggle the empty-state layout, while
 * scrolling near the end re-requests with the stored tokens. Tapping a post opens the detail
 * screen for a result, and onActivityResult syncs its like state or removes it by the id kept in
 * deletePost. Like taps update the adapter before the presenter call.
 */
package com.obrino.fennelin.ui.fragment.circle

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.google.gson.Gson
import com.fennelin.sdk.utils.KVCacheManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.netease.nim.uikit.loop.EventHelper
import com.netease.nim.uikit.loop.EventMessage
import com.obrino.fennelin.App
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.R
import com.obrino.fennelin.mvp.BaseMvpFragment
import com.obrino.fennelin.mvp.contract.CircleFollowContract
import com.obrino.fennelin.mvp.presenter.CircleFollowPresenter
import com.obrino.fennelin.netmodule.model.circle.PhotoData
import com.obrino.fennelin.photo.picker.PhotoPickerActivity
import com.obrino.fennelin.ui.circle.detail.PublicCircleDetailActivity
import com.obrino.fennelin.ui.circle.detail.PublicCircleDetailAnimatorHelper
import com.obrino.fennelin.utils.getZip
import com.obrino.fennelin.utils.toast
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import java.util.ArrayList

import fennelin.api.circle.v1.CancelLikeResponse
import fennelin.api.circle.v1.CreateNewLikeRequest
import fennelin.api.circle.v1.CreateNewLikeResponse
import fennelin.api.circle.v1.GetExplorePostsResponse
import fennelin.api.circle.v1.GetFollowPostsResponse
import fennelin.api.circle.v1.GetPostsRequest
import fennelin.api.circle.v1.GetPostsResponse
import fennelin.api.circle.v1.LikeTypeEnum
import fennelin.api.circle.v1.Picture
import fennelin.api.circle.v1.PostInfo
import fennelin.api.circle.v1.PostView
import fennelin.api.circle.v1.ReportNotInterestedResponse
import fennelin.api.circle.v1.ReportPostResponse
import fennelin.api.common.paging.v1.PagingError

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Only the user-posts request type is ever sent, so the follow and explore callbacks of the
 * contract are left empty.
 */
class CirclePostFragment : BaseMvpFragment<CircleFollowContract.View, CircleFollowPresenter>(),
    CircleFollowContract.View, View.OnClickListener {

    override var mPresenter: CircleFollowPresenter = CircleFollowPresenter(this)

    /**
     * Backing list shared by reference with the adapter. Index 0 may hold a synthetic entry with
     * postId "draft" whose likesCount carries the number of drafts, not likes.
     */
    private val postList: MutableList<PostInfo> = ArrayList()

    private var mAdapter: PuclicCircleAdapter? = null
    /**
     * Set by refreshData and cleared in getPostsSuccess, which then empties postList before
     * appending the new page.
     */
    private var refreshFlag: Boolean = false
    /**
     * initView sends whatever value this holds when it runs, so setCircleUserId affects only
     * requests made after the call.
     */
    private var circleUserId: String = ""
    /**
     * The span count of 2 also sizes the array passed to findLastVisibleItemPositions in the
     * scroll listener.
     */
    private var layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    private var pageSize: Int = 20
    /**
     * Both tokens are empty for a first page and are replaced from each successful response's
     * pagingResponse.
     */
    private var pageToken: String = ""
    private var nextToken: String = ""

    /**
     * Request code for the detail screen, handled in onActivityResult.
     */
    private val DELETE_POST = 12
    /**
     * postId of the last post opened from the grid; findPositon uses it to locate that row when
     * the detail screen returns.
     */
    private var deletePost: String = ""
    /**
     * Request code for the local drafts list.
     */
    private val DRAFTS_LSIT = 11
    private var praiseView // 赞的View
            : View? = null
    private var praiseInfo: PostInfo? = null
    /**
     * Set to 0 when the detail screen reports the post as liked and to 1 otherwise.
     */
    private var isPraise: Int? = -1
    private var praiseCountView: TextView? = null
    /**
     * Built lazily on first use, when requireContext is available, and handed to the presenter's
     * like and unlike calls.
     */
    private val loadingPopup: LoadingPopupView by lazy {
        XPopup.Builder(requireContext())
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asLoading("Loading...")
    }
    private var praisePostion = 0

    /**
     * Order matters: the draft tile is added while postList is still empty so that it lands at
     * index 0 before any server rows.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        addDraftRow()

        requireView().findViewById<TextView>(R.id.tv_make_post).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_no_post_des).setText(R.string.share_your_story)

        mAdapter = PuclicCircleAdapter(requireContext(), postList)

        requireView().findViewById<RecyclerView>(R.id.rv_public_circle).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.rv_public_circle).adapter = mAdapter
        mPresenter!!.getPosts(
            requireContext(),
            GetPostsRequest.TypeEnum.TYPE_ENUM_USER_POSTS,
            circleUserId,
            pageSize,
            pageToken,
            nextToken
        )
        initListener()
    }

    /**
     * Counts cached publish entries, dropping one when circlePostPosition is not -1, and picks the
     * first photo of the first remaining entry as the thumbnail. Example: three cached entries
     * with circlePostPosition 1 give count 2 and a thumbnail from picList[1]; one entry with
     * circlePostPosition 1 gives count 0 and no tile.
     */
    private fun addDraftRow() {
        KVCacheManager.getPublishCircle()?.takeIf { it.picList.size != 0 }?.run {
            var count = picList.size.toLong()
            var picture: Picture
            if (App.getInstance().circlePostPosition != -1) {
                count -= 1
                if (picList.size > 1) {
                    picture = Picture.newBuilder()
                        .setId((picList[1]?.picList?.get(0) as PhotoData?)?.path).build()
                } else {
                    picture = Picture.newBuilder()
                        .setId((picList[0]?.picList?.get(0) as PhotoData?)?.path).build()
                }
            } else {
                picture = Picture.newBuilder()
                    .setId((picList[0]?.picList?.get(0) as PhotoData?)?.path).build()
            }
            // With no drafts left to show, nothing is added, so the first server post becomes
            // index 0.
            if (count > 0) {
                PostInfo.newBuilder()
                    .setPostId("draft")
                    .setPicture(picture)
                    .setLikesCount(count)
                    .build().run {
                        postList.add(this)
                    }
            }
        }
    }

    /**
     * Existing rows stay on screen until the reply arrives, since the list is only cleared in
     * getPostsSuccess.
     */
    fun refreshData() {
        refreshFlag = true
        pageToken = ""
        nextToken = ""
        mPresenter!!.getPosts(
            requireContext(),
            GetPostsRequest.TypeEnum.TYPE_ENUM_USER_POSTS,
            circleUserId,
            pageSize,
            pageToken,
            nextToken
        )
    }

    private fun initListener() {
        // Pull-to-refresh is off and the footer has zero height, so load-more runs only through
        // autoLoadMore from the scroll listener.
        requireView().findViewById<SmartRefreshLayout>(R.id.rv_refresh).setEnableRefresh(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.rv_refresh).setFooterHeight(0f)

        requireView().findViewById<TextView>(R.id.tv_make_post).setOnClickListener(this)

        // Keeps up to 50 off-screen item views alive instead of rebinding them on every scroll
        // back.
        requireView().findViewById<RecyclerView>(R.id.rv_public_circle)
            .setItemViewCacheSize(50)

        requireView().findViewById<RecyclerView>(R.id.rv_public_circle).addOnScrollListener(object : RecyclerView.OnScrollListener(){

            private var isSlidingToLast = false
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // One position is returned per span, and getMaxElem takes the furthest. Example:
                // spans at 17 and 18 with itemCount 22 give 18 + 5 = 23 >= 22, so a downward
                // scroll triggers load-more.
                val lastVisiblePositions = layoutManager.findLastVisibleItemPositions(IntArray(layoutManager.spanCount))
                val lastVisibleItemPosition = getMaxElem(lastVisiblePositions)
                // More posts load when the scroll state changes while the furthest visible
                // item is five or fewer from the end, and the last movement was downward. A
                // positive dy in onScrolled marks a downward movement.
                if (lastVisibleItemPosition + 5 >= layoutManager.itemCount) {
                    if (isSlidingToLast) {
                        requireView().findViewById<SmartRefreshLayout>(R.id.rv_refresh).autoLoadMore()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                isSlidingToLast = dy > 0
            }
        })

        // draftCount is worked out the same way as in addDraftRow, so a tap at position 0 opens
        // the drafts list only while a draft tile is shown there.
        mAdapter?.setOnItemCircleClick { view: View, countView: TextView, info: PostInfo, position: Int, url: String ->
            val publishCircle = KVCacheManager.getPublishCircle()
            var draftCount: Long = publishCircle?.run {
                (if (App.getInstance().circlePostPosition != -1) {
                    picList.size - 1
                } else {
                    picList.size
                }).toLong()
            } ?: 0L

            if (publishCircle != null && draftCount > 0 && position == 0) {
                // 草稿点击跳转草稿列表
                var intent = Intent(requireContext(), LocalDraftsActivity::class.java)
                startActivityForResult(intent, DRAFTS_LSIT)
            } else {
                // These references are read back in onActivityResult to update this row without a
                // full rebind.
                deletePost = info.postId
                praiseView = view
                praiseCountView = countView
                var intent = Intent(requireContext(), PublicCircleDetailActivity::class.java)
                intent.putExtra("url", url)
                // The post travels to the detail screen as JSON made by Gson, together with the
                // current page token.
                intent.putExtra("data", Gson().toJson(info))
                intent.putExtra("source_type", PostView.EntryPoint.ENTRY_POINT_USER_PROFILE_POSTS.number)
                intent.putExtra("page_token", pageToken)
                intent.putExtra("entry_point", 5)
                startActivityForResult(intent, DELETE_POST)
            }
        }

        // The adapter, icon and count text change first and the presenter call follows; bIsPraise
        // true means the post is already liked, so the tap unlikes it. Nothing changes when
        // performPraiseAnimation returns false.
        mAdapter?.setOnItemPraiseClick{ view, countView, bIsPraise, info, position ->
            this.praiseView = view
            this.praiseInfo = info
            this.praiseCountView = countView
            this.praisePostion = position
            var praiseCount = mAdapter?.let {
                it.getPraiseCount(position)
            }

            if (PublicCircleDetailAnimatorHelper.performPraiseAnimation(bIsPraise, view as ImageView?, false)) {
                if (bIsPraise) { // 取消点赞
                    this.mAdapter?.updateIsPraise(false, position)
                    praiseCount?.let {
                        this.mAdapter?.updatePraiseCount(it - 1, position)
                        countView.text = this.mAdapter?.getPraiseCount(position)?.let { getZip(it) }
                    }
                    (view as ImageView?)?.setImageResource(R.drawable.icon_no_praise)
                    mPresenter?.cancelLike(requireContext(), LikeTypeEnum.LIKE_TYPE_ENUM_POST, info.postId, loadingPopup)
                } else { // 点赞
                    this.mAdapter?.updateIsPraise(true, position)
                    praiseCount?.let {
                        this.mAdapter?.updatePraiseCount(it + 1, position)
                        countView.text = this.mAdapter?.getPraiseCount(position)?.let { getZip(it) }
                    }
                    (view as ImageView?)?.setImageResource(R.drawable.icon_praise)
                    mPresenter?.createNewLikeRequest(requireContext(), LikeTypeEnum.LIKE_TYPE_ENUM_POST, info.postId, loadingPopup, null,
                        CreateNewLikeRequest.Page.PAGE_USER_PROFILE_POSTS)
                }

                // A zero count is shown as empty text rather than "0".
                if (this.mAdapter?.getPraiseCount(position) == 0.toLong()) {
                    countView.text = ""
                }
            }
        }

        // Uses the tokens stored by the last getPostsSuccess, so each load asks for the page after
        // the one already shown.
        requireView().findViewById<SmartRefreshLayout>(R.id.rv_refresh).setOnLoadMoreListener {
            mPresenter!!.getPosts(
                requireContext(),
                GetPostsRequest.TypeEnum.TYPE_ENUM_USER_POSTS,
                circleUserId,
                pageSize,
                pageToken,
                nextToken
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_circle_post
    }

    /**
     * The adapter and views were already updated before the request, so the success leaves them as
     * they are.
     */
    override fun createNewLikeRequestSuccess(value: CreateNewLikeResponse) {
    }

    override fun createNewLikeRequestError(errorBean: ErrorBean) {
    }

    override fun reportPostSuccess(value: ReportPostResponse) {
    }

    override fun cancelLikeSuccess(value: CancelLikeResponse) {
    }

    /**
     * Returns the largest entry, or Int.MIN_VALUE for an empty array; with two spans the array
     * always has two entries.
     */
    private fun getMaxElem(arr: IntArray): Int {
        val size = arr.size
        var maxVal = Int.MIN_VALUE
        for (i in 0 until size) if (arr[i] > maxVal) maxVal = arr[i]
        return maxVal
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returning from the drafts list rebuilds the draft tile from the cache, because drafts
        // may have been published or deleted there.
        if (requestCode == DRAFTS_LSIT && resultCode == Activity.RESULT_OK) {
            KVCacheManager.getPublishCircle()?.takeIf { it.picList.size != 0 }?.run {
                var count = picList.size.toLong()
                var picture: Picture
                if (App.getInstance().circlePostPosition != -1) {
                    count -= 1
                    if (picList.size > 1) {
                        picture = Picture.newBuilder()
                            .setId((picList[1]?.picList?.get(0) as PhotoData?)?.path).build()
                    } else {
                        picture = Picture.newBuilder()
                            .setId((picList[0]?.picList?.get(0) as PhotoData?)?.path).build()
                    }
                } else {
                    picture = Picture.newBuilder()
                        .setId((picList[0]?.picList?.get(0) as PhotoData?)?.path).build()
                }
                if (count > 0) {
                    PostInfo.newBuilder()
                        .setPostId("draft")
                        .setPicture(picture)
                        .setLikesCount(count)
                        .build().run {
                            // Replaces index 0 in place, since the draft tile was at index 0 when
                            // the drafts list was opened from it.
                            postList[0] = this
                        }
                } else if (postList.getOrNull(0)?.postId == "draft") {
                    postList.removeAt(0)
                }
            } ?: run {
                postList.removeAt(0)
            }

            mAdapter?.notifyDataSetChanged()

            if (mAdapter?.data?.size == 0) {
                requireView().findViewById<LinearLayout>(R.id.ll_no_post).visibility = View.VISIBLE
            } else {
                requireView().findViewById<LinearLayout>(R.id.ll_no_post).visibility = View.GONE
            }
        }
        // Request 803 comes from the make-post button: the chosen photos go to the publish screen
        // with drafts_position 0, and the hosting activity then finishes.
        if (requestCode == 803 && resultCode == Activity.RESULT_OK && data != null) {
            var picList = data.getSerializableExtra("data") as ArrayList<PhotoData?>
            val intent = Intent(requireContext(), PublishCircleActivity::class.java)
            intent.putExtra("select_pic_info", picList)
            intent.putExtra("drafts_position", 0)
            startActivity(intent)
            requireActivity().finish()
        }
        // The detail screen reports whether the post was deleted plus its final like count and
        // state; findPositon looks up the row again for each adapter call.
        if (requestCode == DELETE_POST && resultCode == Activity.RESULT_OK && data != null) {
            var isDelete = data.getBooleanExtra("post_delete", false)
            var praiseCount = data.getLongExtra("post_like_count", 0L)
            var isLike = data.getBooleanExtra("post_like", false)
            if (isLike) {
                isPraise = 0
                mAdapter?.updatePraiseCount(praiseCount, findPositon())
                mAdapter?.updateIsPraise(true, findPositon())
                (praiseView as ImageView?)?.setImageResource(R.drawable.icon_praise)
                praiseCountView?.text = getZip(praiseCount)
            } else {
                isPraise = 1
                mAdapter?.updatePraiseCount(praiseCount, findPositon())
                mAdapter?.updateIsPraise(false, findPositon())
                (praiseView as ImageView?)?.setImageResource(R.drawable.icon_no_praise)
                praiseCountView?.text = if(praiseCount==0.toLong()) "" else getZip(praiseCount)
            }
            Log.e(TAG, "onActivityResult: delete[$isDelete] praiseCount[$praiseCount] praise[$isLike]")
            if (isDelete) {
                try {
                    // If no row matches deletePost, findPositon returns -1, removeAt throws, and
                    // the catch rebinds the whole list instead.
                    val position = findPositon()
                    postList.removeAt(position)
                    mAdapter?.notifyItemRemoved(position)
                } catch (e: Exception) {
                    mAdapter?.notifyDataSetChanged()
                }
                if (mAdapter?.data?.size == 0) {
                    requireView().findViewById<LinearLayout>(R.id.ll_no_post).visibility = View.VISIBLE
                } else {
                    requireView().findViewById<LinearLayout>(R.id.ll_no_post).visibility = View.GONE
                }
            }

        }
    }

    /**
     * An empty nextPageToken means no further page, so load-more is disabled and both tokens reset
     * to empty. Otherwise both tokens are kept for the next request.
     */
    override fun getPostsSuccess(value: GetPostsResponse) {
        requireView().findViewById<SmartRefreshLayout>(R.id.rv_refresh).finishLoadMore(true)
        if (value.pagingResponse.nextPageToken.isNullOrEmpty()) {
            requireView().findViewById<SmartRefreshLayout>(R.id.rv_refresh).setEnableLoadMore(false)
            nextToken = ""
            this.pageToken = ""
        } else {
            requireView().findViewById<SmartRefreshLayout>(R.id.rv_refresh).setEnableLoadMore(true)
            this.nextToken = value.pagingResponse.nextPageToken ?: ""
            this.pageToken = value.pagingResponse.pageToken ?: ""
        }

        // After a refresh the list is emptied and the draft tile re-added first, keeping it at
        // index 0 ahead of the new page.
        if (refreshFlag) {
            postList.clear()
            refreshFlag = false
            addDraftRow()
        }
        if (!value.postsList.isNullOrEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.ll_no_post).visibility
            // clearCount is called on the adapter only when postList, draft tile included, has no
            // rows before the page is added.
            if (postList.size == 0) {
                mAdapter?.clearCount()
                postList.addAll(value.postsList)
            } else {
                postList.addAll(value.postsList)
            }
            mAdapter?.notifyDataSetChanged()
        }

        // The empty-state layout shows only when the adapter has no rows at all, so a lone draft
        // tile still hides it.
        if (mAdapter?.data?.size == 0) {
            requireView().findViewById<LinearLayout>(R.id.ll_no_post).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_no_post).visibility = View.GONE
        }
    }

    /**
     * Marks load-more as failed. An expired page token scrolls to the top and reloads from the
     * first page, while other errors keep the current rows.
     */
    override fun getPostsError(errorBean: ErrorBean) {
        requireView().findViewById<SmartRefreshLayout>(R.id.rv_refresh).finishLoadMore(false)
        if (errorBean.errorCode == PagingError.ErrorCode.ERROR_CODE_PAGE_TOKEN_EXPIRED.number) {
            requireView().findViewById<RecyclerView>(R.id.rv_public_circle).scrollToPosition(0)
            refreshData()
        }
        if (mAdapter?.data?.size == 0) {
            requireView().findViewById<LinearLayout>(R.id.ll_no_post).visibility = View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_no_post).visibility = View.GONE
        }
    }

    override fun getFollowPostsSuccess(value: GetFollowPostsResponse) {
    }

    override fun getExplorePostsSuccess(value: GetExplorePostsResponse) {
    }

    /**
     * The success shows a feedback toast with the "hint" style and changes no rows.
     */
    override fun reportNotInterestedSuccess(value: ReportNotInterestedResponse) {
        toast(getString(R.string.feedback_received), "hint")
    }

    override fun getFollowPostsError(errorBean: ErrorBean) {
    }

    override fun getExplorePostsError(errorBean: ErrorBean) {
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            //写日记
            R.id.tv_make_post -> {
                // Request code 803 is matched in onActivityResult, which forwards the picked
                // photos.
                startActivityForResult(Intent(requireContext(), PhotoPickerActivity::class.java), 803)
            }
        }
    }

    /**
     * Delivered on the main thread, so finishing the activity here is done on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage) {
        when(event.key) {
            // 退出
            EventHelper.PUBLISH_CIRCLE_FINISH -> {
                requireActivity().finish()
            }
        }
    }

    /**
     * Pairs with the register call in initView.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Linear search returning the index of the first post whose postId equals deletePost, or -1
     * when none matches.
     */
    private fun findPositon(): Int {
        postList.forEachIndexed { index, postInfo ->
            if (deletePost == postInfo.postId) {
                return index
            }
        }
        return -1
    }

    /**
     * Sets the user whose posts are requested; the stored id is sent with every following getPosts
     * call.
     */
    fun setCircleUserId(id: String) {
        circleUserId = id
    }
}
