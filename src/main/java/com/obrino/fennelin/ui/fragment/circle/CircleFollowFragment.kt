/*
 * Shows a two-column staggered feed of posts from followed users, pages through it with a token
 * pair, and drives a red-dot indicator by comparing the newest post's creation time with a
 * per-user marker stored in KVCacheManager. The list is handed to the adapter at creation and
 * later changed in place, with a notify call after each change. Likes, the long-press popup and
 * the detail screen's result all update the shown items. A background republish flow runs from an
 * EventBus event: it requests upload URLs, uploads pictures one at a time, then creates or updates
 * the post and inserts the result at the top.
 */
package com.obrino.fennelin.ui.fragment.circle

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import com.fennelin.sdk.ActivitiesManager
import com.fennelin.sdk.utils.KVCacheManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.netease.nim.uikit.loop.EventHelper
import com.netease.nim.uikit.loop.EventMessage
import com.obrino.fennelin.App
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.R
import com.obrino.fennelin.circle.cache.CircleCache
import com.obrino.fennelin.mvp.BaseMvpFragment
import com.obrino.fennelin.mvp.contract.CircleFollowContract
import com.obrino.fennelin.mvp.contract.PublicCirclePostContract
import com.obrino.fennelin.mvp.presenter.CircleFollowPresenter
import com.obrino.fennelin.mvp.presenter.PublicCirclePostPresenter
import com.obrino.fennelin.netmodule.ProgressInfo
import com.obrino.fennelin.netmodule.model.circle.PostPictureTagBean
import com.obrino.fennelin.netmodule.model.circle.PublishEntity
import com.obrino.fennelin.ui.circle.detail.PostDetailCache
import com.obrino.fennelin.ui.circle.detail.PublicCircleDetailActivity
import com.obrino.fennelin.ui.circle.detail.PublicCircleDetailAnimatorHelper
import com.obrino.fennelin.utils.getDp
import com.obrino.fennelin.utils.getZip
import com.obrino.fennelin.utils.toast
import com.obrino.fennelin.utils.code.StatusBarUtil
import com.obrino.fennelin.widget.CollegeCircleRefreshHeader

import java.io.File

import kotlinx.android.synthetic.main.fragment_circle_follow.*
import kotlinx.android.synthetic.main.fragment_circle_follow.view.*

import fennelin.api.circle.v1.CancelLikeResponse
import fennelin.api.circle.v1.CreateNewLikeRequest
import fennelin.api.circle.v1.CreateNewLikeResponse
import fennelin.api.circle.v1.GetExplorePostsResponse
import fennelin.api.circle.v1.GetFollowPostsResponse
import fennelin.api.circle.v1.GetPicturesUploadURLRequest
import fennelin.api.circle.v1.GetPicturesUploadURLResponse
import fennelin.api.circle.v1.GetPostsResponse
import fennelin.api.circle.v1.LikeTypeEnum
import fennelin.api.circle.v1.PictureCategory
import fennelin.api.circle.v1.PictureTag
import fennelin.api.circle.v1.PostInfo
import fennelin.api.circle.v1.PostPictureTag
import fennelin.api.circle.v1.PostView
import fennelin.api.circle.v1.ReportNotInterestedRequest
import fennelin.api.circle.v1.ReportNotInterestedResponse
import fennelin.api.circle.v1.ReportPostResponse
import fennelin.api.common.paging.v1.PagingError

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 圈子————关注的帖子列表
 */
class CircleFollowFragment : BaseMvpFragment<CircleFollowContract.View, CircleFollowPresenter>(), CircleFollowContract.View, CirclePositionPopup.OnCirclePositionClick, PublicCirclePostContract.View, Utils.OnAppStatusChangedListener {
    /**
     * Handles the follow list, likes and not-interested reports; its results come back through the
     * CircleFollowContract.View callbacks below.
     */
    override var mPresenter: CircleFollowPresenter = CircleFollowPresenter(this)
    private var mAdapter: PuclicCircleAdapter? = null
    /**
     * Two vertical spans.
     */
    private var layoutManager = MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
    private var tvRedCircle: TextView? = null
    private var popupView: BasePopupView? = null
    /**
     * Handles upload URLs, picture uploads and post create/update. This fragment is also its view,
     * so the upload callbacks arrive here.
     */
    private val publishPresenter = PublicCirclePostPresenter(this)

    /**
     * Built on first use and passed to the like and publish calls, which receive it as an
     * argument.
     */
    private val loadingPopup by lazy {
        XPopup.Builder(requireContext())
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asLoading("Loading...")
    }

    /**
     * Set by pull-to-refresh so that the next successful response clears the list before
     * appending. A failed refresh therefore keeps the old items.
     */
    private var refreshFlag = false

    private var postList = mutableListOf<PostInfo>()
    private var pageSize = 20
    /**
     * Both tokens are reset to "" to ask for the first page. After a response they hold its paging
     * values, or both go back to "" when there is no next page.
     */
    private var pageToken: String = ""
    private var nextToken: String = ""
    /**
     * Post that was last long-pressed; the popup's action callbacks read it.
     */
    private var longInfo: PostInfo? = null
    private var isPraise: Int? = -1
    /**
     * Views of the item last tapped. onActivityResult redraws them from the detail screen's
     * result.
     */
    private var praiseView: View? = null
    private var praiseCountView: TextView? = null
    private var praisePostion = 0
    /**
     * Picture ids in upload order. Entry i pairs with uploadInfo.picList[i] in
     * handlePictureTagData.
     */
    private var picIds = mutableListOf<String>()
    /**
     * Request code for the detail screen, checked again in onActivityResult.
     */
    private var DELETE_POST = 12
    /**
     * Taken from the republish event's flag; createNewPostSuccess removes this index from the
     * stored draft's picture list.
     */
    private var deletePosition = 0
    /**
     * postId of the item last opened in detail; findPositon looks it up to apply the returned
     * result.
     */
    private var deletePost: String = ""
    private var praiseInfo: PostInfo? = null
    /**
     * Upload slots from the upload-URL response, indexed by uploadCount as the uploads proceed in
     * a chain.
     */
    private var uploadList: List<GetPicturesUploadURLResponse.Picture> = mutableListOf()
    private var uploadInfo: PublishEntity = PublishEntity(mutableListOf(), "", "", "", "", 0L)
    /**
     * Number of pictures already uploaded, which is also the index of the next picture to upload.
     */
    private var uploadCount = 0
    private var session = ""
    /**
     * While true, showError also switches the upload banner to its failure state.
     */
    private var isUpload = false
    private var uploadProgress: Int = 0
    private var isFirst: Boolean = false

    override fun getLayoutId() = R.layout.fragment_circle_follow

    @SuppressLint("WrongConstant")
    override fun initView() {
        StatusBarUtil.darkMode(requireActivity(), true)
        EventBus.getDefault().register(this)
        mAdapter = PuclicCircleAdapter(requireContext(), postList)
        // With GAP_HANDLING_NONE the layout manager does not move items between spans to fill
        // gaps.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        rv_public_circle.layoutManager = layoutManager
        rv_public_circle.setHasFixedSize(true)
        rv_public_circle.adapter = mAdapter
        pageToken = ""
        nextToken = ""
        // The first page is asked for in onResume, which follows at once while the list is empty.
        initListner()
    }

    /**
     * Wires the item callbacks from the adapter, near-end auto load, the pull-to-refresh and
     * load-more handlers, and the app foreground listener.
     */
    private fun initListner() {
        mAdapter?.setOnItemLongClick {
                view, info, index, x, y ->
            onItemLongClick(view, info, index, x, y)
        }

        mAdapter?.setOnItemPraiseClick {
           view, countView, isTrue, info, pos ->
            onItemPraiseClick(view, countView, isTrue, info, pos)

        }

        mAdapter?.setOnItemCircleClick {
            view, countView, info, postion, url ->
            onItemCircleClick(view, countView, info, postion, url)
        }


        // Keeps up to 50 offscreen item views ready for reuse.
        rv_public_circle.setItemViewCacheSize(50)
        rv_public_circle.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var isSlidingToLast = false
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val manager = layoutManager as StaggeredGridLayoutManager

                // findLastVisibleItemPositions gives one position per span, and getMaxElem takes
                // the largest. For example, with spans at 28 and 30 and itemCount 40, 30 >= 30
                // starts a load, but only if the last scroll moved downward.
                val lastPositions = manager.findLastVisibleItemPositions(IntArray(manager.spanCount))
                val last = getMaxElem(lastPositions)
                // 距底部还剩 10 项且向下滑动时自动加载更多
                val bool = last >= manager.itemCount - 10
                if (bool) {
                    if (isSlidingToLast) {
                        requireView().rv_refresh.autoLoadMore()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Keeps only the direction of the latest scroll step: true for downward movement,
                // false for upward or none.
                isSlidingToLast = dy > 0
            }
        })

        // A zero-height footer hides the load-more footer view.
        requireView().rv_refresh.setFooterHeight(0f)
        requireView().rv_refresh.setRefreshHeader(CollegeCircleRefreshHeader(requireContext()))
        // Pull-to-refresh clears both tokens so the presenter asks for the first page. The list
        // itself is cleared only once that response arrives.
        requireView().rv_refresh.setOnRefreshListener {
            refreshFlag = true
            pageToken = ""
            nextToken = ""
            mPresenter.getFollowPosts(requireContext(), pageSize, pageToken, nextToken)
        }
        // Load-more sends the tokens stored from the previous response.
        requireView().rv_refresh.setOnLoadMoreListener {
            mPresenter.getFollowPosts(requireContext(), pageSize, pageToken, nextToken)
        }

        // Registration makes onForeground run when the app returns to the foreground; onDestroy
        // unregisters it.
        AppUtils.registerAppStatusChangedListener(this)
    }

    fun setRedCircleFollow(@SuppressLint("WrongViewCast") tvRedCircle: TextView) {
        this.tvRedCircle = tvRedCircle
    }

    /**
     * Returns Int.MIN_VALUE for an empty array. For [7, 9] it returns 9.
     */
    private fun getMaxElem(arr: IntArray): Int {
        var maxElem = Int.MIN_VALUE
        val size = arr.size
        repeat(size) {
            if (arr[it] > maxElem) {
                maxElem = arr[it]
            }
        }
        return maxElem
    }

    //刷新
    fun refreshData(){
        // autoRefresh plays the header animation and calls the refresh listener set in
        // initListner, which resets the tokens.
        requireView().rv_refresh.autoRefresh()
    }

    override fun onResume() {
        super.onResume()
        // Loads only while the list is empty, so returning to this screen keeps the current items
        // and scroll position.
        if (postList.size == 0) {
            pageToken = ""
            nextToken = ""
            mPresenter.getFollowPosts(requireContext(), pageSize, pageToken, nextToken)
        }
    }

    //红点接口回调
    interface RedCircleUpdata {
        /**
         * Receives true to show the follow red dot and false to hide it.
         */
        fun redCircleUpdata(isTrue: Boolean)
    }

    var redCircleListener: RedCircleUpdata? = null


    /**
     * On becoming visible, fetches only the newest post. The dot turns on if the local list is
     * empty or the fetched post is newer than the list head. Otherwise the dot turns off and the
     * list head's time is saved as the seen marker. An error or an empty result turns the dot off.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && activity != null) {
            mPresenter.getFollowPostsCallBack(
                requireContext(), 1, "", "", {
                    if (it.hasError() || it.postsList.size == 0) {
                        redCircleListener?.redCircleUpdata(false)
                    } else {
                        if (postList.isEmpty() || it.postsList[0].createdTime > postList[0].createdTime) {
                            redCircleListener?.redCircleUpdata(true)
                        } else {
                            redCircleListener?.redCircleUpdata(false)
                            val studentId = KVCacheManager.getLoginResult().id
                            KVCacheManager.encode("key_follow_first_id" + studentId,
                                postList[0].createdTime
                            )
                        }
                    }
                })
        }
    }

    /**
     * Ends both the refresh and load-more animations, updates the paging state, merges the page
     * into the list, updates the seen marker or the dot, and then toggles the empty view.
     */
    override fun getFollowPostsSuccess(value: GetFollowPostsResponse) {
        requireView().rv_refresh.finishRefresh(true)
        requireView().rv_refresh.finishLoadMore(true)
        // An empty next token marks the last page: load-more is disabled and the tokens go back to
        // the first-page state.
        if (value.pagingResponse.nextPageToken.isNullOrEmpty()) {
            requireView().rv_refresh.setEnableLoadMore(false)
            nextToken = ""
            pageToken = ""
        } else {
            requireView().rv_refresh.setEnableLoadMore(true)
            nextToken = value.pagingResponse.nextPageToken
            pageToken = value.pagingResponse.pageToken
        }


        if (refreshFlag) {
            postList.clear()
            refreshFlag = false
        }

        // An empty list gets a full rebind after the adapter's clearCount. Otherwise only the new
        // range is announced; for example, 20 existing items plus 20 new ones gives
        // notifyItemRangeInserted(20, 20).
        if (postList.size == 0) {
            mAdapter?.clearCount()
            postList.addAll(value.postsList)
            mAdapter?.notifyDataSetChanged()
        } else {
            val start = postList.size
            postList.addAll(value.postsList)
            mAdapter?.notifyItemRangeInserted(start, value.postsList.size)
        }
        // While visible, the list head's time (0 for an empty list) becomes the seen marker and
        // the dot hides. While hidden, the dot shows only if the head is newer than the stored
        // marker.
        if (userVisibleHint) {
            val studentId = KVCacheManager.getLoginResult().id
            if (postList.size == 0) {
                KVCacheManager.encode("key_follow_first_id" + studentId,
                    0L
                )
            } else {
                KVCacheManager.encode("key_follow_first_id" + studentId,
                    postList[0].createdTime
                )
            }
            redCircleListener?.redCircleUpdata(false)
        } else {

            val studentId = KVCacheManager.getLoginResult().id
            val createTime = KVCacheManager.decodeLong("key_follow_first_id" + studentId)
            if (postList.size == 0) redCircleListener?.redCircleUpdata(false)
            else {
                if (createTime < postList[0].createdTime) {
                    redCircleListener?.redCircleUpdata(true)
                } else {
                    redCircleListener?.redCircleUpdata(false)
                }
            }
        }

        // The empty-state view follows the adapter's data size.
        if (mAdapter?.data?.size == 0) {
            requireView().ll_follow_isnull.visibility = View.VISIBLE
        } else {
            requireView().ll_follow_isnull.visibility = View.GONE
        }

    }


    /**
     * Only an expired page token is handled here: scroll to the top and start a full refresh.
     * Other error codes do nothing in this method.
     */
    override fun getFollowPostsError(errorBean: ErrorBean) {
        if (errorBean.errorCode == PagingError.ErrorCode.ERROR_CODE_PAGE_TOKEN_EXPIRED.number) {
            rv_public_circle.scrollToPosition(0)
            refreshData()
        }
    }

    /**
     * Contract callbacks from here to reportPostSuccess have no effect on this screen, apart from
     * the toast after a not-interested report.
     */
    override fun getExplorePostsSuccess(value: GetExplorePostsResponse) {

    }

    override fun getExplorePostsError(errorBean: ErrorBean) {

    }

    override fun getPostsSuccess(value: GetPostsResponse) {

    }

    override fun getPostsError(errorBean: ErrorBean) {

    }

    override fun cancelLikeSuccess(value: CancelLikeResponse) {

    }


    override fun createNewLikeRequestSuccess(value: CreateNewLikeResponse) {

    }

    override fun createNewLikeRequestError(errorBean: ErrorBean) {

    }

    override fun reportNotInterestedSuccess(value: ReportNotInterestedResponse) {
        toast(getString(R.string.feedback_received), "hint")
    }


    override fun reportPostSuccess(value: ReportPostResponse) {

    }

    /**
     * Stores the post so that the popup actions, which fire later, know which post to act on.
     */
    private fun onItemLongClick(view: View, info: PostInfo, postion: Int, rawX: Int, rawY: Int) {
        longInfo = info
        handlePopView(view,rawX,rawY)
    }


    /**
     * Remembers the post id and its like views for onActivityResult. It then opens the detail
     * screen with the post as JSON, the follow-page entry point and the current page token.
     */
    private fun onItemCircleClick(view: View, countView: TextView, info: PostInfo, postion: Int, url: String) {
        deletePost = info.postId
        praiseView = view
        praiseCountView = countView
        val intent = Intent(requireContext(), PublicCircleDetailActivity::class.java)
        intent.putExtra("data", Gson().toJson(info))
        intent.putExtra("url", url)
        intent.putExtra("source_type", PostView.EntryPoint.ENTRY_POINT_FOLLOW_PAGE.number)
        intent.putExtra("page_token", pageToken)
        intent.putExtra("entry_point", 1)
        startActivityForResult(intent, DELETE_POST)
    }

    /**
     * Updates the item optimistically before the request is sent. If the animation helper returns
     * false, nothing changes. Otherwise the like state flips and the count moves by one; for
     * example, a liked post at 5 shows 4 and the unlike request is sent.
     */
    private fun onItemPraiseClick(view: View, countView: TextView, isPraise: Boolean, info: PostInfo, postion: Int) {
        praiseView = view
        praiseInfo = info
        praiseCountView = countView
        praisePostion = postion
        val praiseCount = mAdapter?.getPraiseCount(postion)
        if (!PublicCircleDetailAnimatorHelper.performPraiseAnimation(isPraise, view as ImageView, false)) return
        if (isPraise) {
            mAdapter?.updateIsPraise(false, postion)
            if (praiseCount != null) {
                mAdapter?.updatePraiseCount(praiseCount - 1, postion)
                countView.text = getZip(praiseCount - 1)
            }
            view.setImageResource(R.drawable.icon_no_praise)
            mPresenter.cancelLike(
                requireContext(),
                LikeTypeEnum.LIKE_TYPE_ENUM_POST,
                info.postId,
                loadingPopup
            )
        } else {
            mAdapter?.updateIsPraise(true, postion)
            if (praiseCount != null) {
                mAdapter?.updatePraiseCount(praiseCount + 1, postion)
                countView?.text = getZip(praiseCount + 1)
            }
            view.setImageResource(R.drawable.icon_praise)
            mPresenter.createNewLikeRequest(
                requireContext(),
                LikeTypeEnum.LIKE_TYPE_ENUM_POST,
                info.postId,
                loadingPopup,
                null,
                CreateNewLikeRequest.Page.PAGE_FOLLOW
            )
        }
        // A count of zero is shown as empty text rather than "0".
        if (mAdapter?.getPraiseCount(postion) == 0L) {
            countView.text = ""
        }
    }

    /**
     * Places the action popup beside the pressed item, choosing left or right by which half of the
     * screen was touched. For example, on a 1080-pixel-wide screen, rawX 700 selects the right
     * side. Both sides use the same horizontal offset.
     */
    private fun handlePopView(v: View, rawX: Int, rawY: Int) {
        val popup = CirclePositionPopup(v.context, this)
        val offset: Int
        val isLeft: Boolean
        if (rawX > ScreenUtils.getScreenWidth() / 2) {
            offset = -getDp(45)
            popup.setmarginLeft(false, false)
            isLeft = false
        } else {
            offset = -getDp(45)
            popup.setmarginLeft(true, false)
            isLeft = true
        }

        //可能遮挡时底部时解决bug
        if (ScreenUtils.getScreenHeight() - rawY < SizeUtils.dp2px(190f)) {
            popup.setmarginLeft(isLeft, true)
        } else {
            popup.setmarginLeft(isLeft, false)
        }

        // Uses the XPopup builder from the nim uikit package, anchored to the item and shifted up
        // by 50 and sideways by the offset.
        popupView = com.netease.nim.uikit.loop.view.XPopup.Builder(v.context)
            .atView(v)
            .offsetY(-50)
            .offsetX(offset)
            .popupAnimation(PopupAnimation.ScaleAlphaFromRightTop)
            .asCustom(popup)
        popupView?.show()
    }

    /**
     * Reports the long-pressed post as not interesting.
     */
    override fun onInterestedClick() {
        popupView?.dismiss()
        longInfo?.let {
            if (longInfo?.postId != null) {
                mPresenter.reportNotInterested(
                    requireContext(),
                    ReportNotInterestedRequest.TypeEnum.TYPE_ENUM_POST,
                    it.postId
                )
            }
        }

    }

    /**
     * Reports the author of the long-pressed post as not interesting, which hides that user's
     * posts.
     */
    override fun onHidePostsClick() {
        popupView?.dismiss()
        longInfo?.let {
            if (longInfo?.author?.circleUserId != null) {
                mPresenter.reportNotInterested(
                    requireContext(),
                    ReportNotInterestedRequest.TypeEnum.TYPE_ENUM_USER,
                    it.author.circleUserId
                )
            }
        }
    }

    /**
     * Opens the report screen for the long-pressed post, then closes the popup.
     */
    override fun onReportClick() {
        longInfo?.let {
            if (longInfo?.postId != null) {
                ReportPostActivity.startReportActivity(requireContext(), 0, it.postId)
            }
        }
        popupView?.dismiss()
    }

    /**
     * Undoes the EventBus and app-status registrations made in initView and initListner.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        AppUtils.unregisterAppStatusChangedListener(this)
        super.onDestroy()
    }

    /**
     * Runs on the main thread, so it can change views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage) {
        when (event.key) {
            // 重新发布帖子
            EventHelper.POST_PUBLIC_CIRCLE -> {
                // Finishes every tracked activity except the one whose class name equals the
                // MainActivity name, bringing the user back to the main screen while the upload
                // runs here.
                for (activity in ActivitiesManager.getAppManager().activityList) {
                    if (activity.javaClass.name != "com.obrino.fennelin.MainActivity") {
                        activity.finish()
                    }
                }
                // The event value must be a Pair of the entity to publish and the session string.
                // The flag is stored both here and in App.circlePostPosition, and the upload
                // banner restarts at 0%.
                event.value.let {
                    it as Pair<PublishEntity, String>
                    uploadInfo = it.first
                    session = it.second
                    deletePosition = event.flag
                    App.instance.circlePostPosition = deletePosition
                    uploadProgress = 0
                    requireView().pb_upload_pic.progress = 0
                    requireView().cl_upload_post.visibility = View.VISIBLE
                    requireView().tv_uploading.text = "0%"
                    uploadCount = 0
                    isUpload = true
                    picIds.clear()
                    // Shows the first picture as the banner preview, so picList needs at least one
                    // entry.
                    Glide.with(requireContext())
                        .load(uploadInfo.picList[0].path)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.drawable.drawable_image_default)
                        .into(requireView().rci_upload_pic)
                    val pictures =
                        mutableListOf<GetPicturesUploadURLRequest.PictureDesc>()
                    // Each picture with a non-empty path gets a descriptor with its file size and
                    // the width and height of its decoded bitmap.
                    uploadInfo.picList.forEach { item ->
                        val path = item.path
                        if (path != null && path.isNotEmpty()){
                            val bmpFile= File(path)
                            val bitmap = BitmapFactory.decodeFile(path)
                            pictures.add(GetPicturesUploadURLRequest.PictureDesc.newBuilder()
                                .setByteSize(bmpFile.length())
                                .setWidth(bitmap.width)
                                .setHeight(bitmap.height)
                                .setCategory(PictureCategory.PICTURE_CATEGORY_COLLEGE_CIRCLE_POST)
                                .build())
                        }
                    }
                    // The reply goes to getPicturesUploadURLSuccess, which starts the upload
                    // chain.
                    publishPresenter.getPicturesUploadURL(requireContext(), pictures, "", 0L)

                    requireView().pb_upload_pic.setMax(100)
                    requireView().tv_upload_fail.text = requireContext().getString(R.string.pic_uploading)
                    requireView().tv_upload_fail.setTextColor(ContextCompat.getColor(requireContext(), R.color.black_1c1c1e))
                    requireView().pb_upload_pic.progressDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.progress_blue)
                }
            }
            // 刷新关注列表
            EventHelper.FOLLOW_STATE_CHANGE -> {
                // A change in follow state reloads the list from the first page.
                refreshData()
            }
            // 显示关注红点
            EventHelper.CIRCLE_NEW_FOLLOWING_POST -> {
                redCircleListener?.redCircleUpdata(true)
            }
        }
    }

    /**
     * Ends the upload: clears the stored position, hides the banner, and removes the
     * deletePosition entry from the stored draft's picture list, ignoring any failure. A post with
     * a replaceId is swapped in place and its cached detail is dropped; a new post goes to the
     * top.
     */
    override fun createNewPostSuccess(value: PostInfo, replaceId: String?) {
        App.instance.circlePostPosition = -1
        requireView().cl_upload_post.visibility = View.GONE
        isUpload = false
        val publishEntity = KVCacheManager.getPublishCircle()
        try {
            publishEntity?.picList?.removeAt(deletePosition)
        } catch (e: java.lang.Exception) {

        }
        CircleCache.savePostDraft(publishEntity)

        // Resets the tokens, so the next load-more starts again from the first page.
        pageToken = ""
        nextToken = ""
        if (replaceId != null) {
            val index = postList.indexOfFirst { it.postId == replaceId }
            if (index != -1) postList[index] = value
            PostDetailCache.removeCache(value.postId)
        } else {
            postList.add(0, value)
            rv_public_circle.scrollToPosition(0)
            mAdapter?.insertIndexPraise()
        }
        mAdapter?.notifyDataSetChanged()


        if (mAdapter?.data?.size == 0) {
            requireView().ll_follow_isnull.visibility = View.VISIBLE
        } else {
            requireView().ll_follow_isnull.visibility = View.GONE
        }
    }


    /**
     * Uploads the first picture to the first slot. The storage key is the upload URL with a fixed
     * host prefix removed, and the picture id is recorded so it stays aligned with picList.
     */
    override fun getPicturesUploadURLSuccess(
        value: GetPicturesUploadURLResponse,
        imageId: String,
        imageSize: Long,
    ) {
        uploadList = value.picturesList
        val uploadPath = value.getPictures(0).uploadUrl
        picIds.add(value.getPictures(0).id)
        val key = uploadPath.replace("https://media-bucket.example/", "")
        val filePath = uploadInfo.picList[0].path
        if (filePath != null) {
            publishPresenter.uploadPic(
                requireContext(),
                key,
                filePath,
                File(filePath).length()
            )
        }
    }

    override fun getPicturesUploadURLError(errorBean: ErrorBean) {
        uploadFail()
    }

    /**
     * Each success increments uploadCount. When it reaches the picture count, the post is updated
     * if a postId exists and created otherwise. Before that, the next slot is uploaded; with 3
     * pictures, successes 1 and 2 upload slots 1 and 2, and success 3 submits the post.
     */
    override fun uploadPicSuccess() {
        uploadCount++
        if (uploadCount == uploadInfo.picList.size) {
            if (!uploadInfo.postId.isNullOrEmpty()) {
                publishPresenter.updatePost(
                    requireContext(),
                    uploadInfo.topicId,
                    uploadInfo.title,
                    uploadInfo.content,
                    picIds,
                    handlePictureTagData(),
                    loadingPopup,
                    topicName = uploadInfo.topicName,
                    postId = uploadInfo.postId!!,
                    placeId = uploadInfo.placeId,
                    session = session
                )
            } else {
                publishPresenter.createNewPost(
                    requireContext(),
                    uploadInfo.topicId,
                    uploadInfo.title,
                    uploadInfo.content,
                    picIds,
                    handlePictureTagData(),
                    loadingPopup,
                    topicName = uploadInfo.topicName,
                    placeId = uploadInfo.placeId,
                    session = session
                )
            }
        } else {
            // A slot with an error stops the chain and shows the failure state.
            if (uploadList[uploadCount].hasError()) {
                uploadFail()
                return
            }
            val path = uploadList[uploadCount].uploadUrl
            picIds.add(uploadList[uploadCount].id)
            val key =
                path.replace(
                    "https://media-bucket.example/",
                    ""
                )
            val filePath = uploadInfo.picList[uploadCount].path
            if (filePath != null) {
                publishPresenter.uploadPic(
                    requireContext(),
                    key,
                    filePath,
                    File(filePath).length()
                )
            }
        }
    }

    override fun uploadPicError() {
        uploadFail()
    }

    /**
     * Builds the tag data for the post. i advances for every picture, tagged or not, so picIds[i]
     * stays matched to picList[i]. Only entries that are PostPictureTagBean become tag locations,
     * each with its percent position, tag id and direction.
     */
    private fun handlePictureTagData(): MutableList<PostPictureTag> {
        val pictureTags = mutableListOf<PostPictureTag>()
        var i = 0
        uploadInfo.picList.forEach {
            if (!it.tagList.isNullOrEmpty()) {
                PostPictureTag.newBuilder()
                    .setPictureId(picIds[i])
                    .apply {
                        it.tagList!!.forEach { bean ->
                            if (bean is PostPictureTagBean) {
                                addTags(
                                    PostPictureTag.TagLocation.newBuilder().setX(bean.percentX).setY(bean.percentY)
                                        .setTag(PictureTag.newBuilder().setId(bean.tagId).build())
                                        .setDirection(PostPictureTag.DirectionEnum.forNumber(bean.direction)).build()
                                )
                            }
                        }
                    }
                    .build().apply { pictureTags.add(this) }

            }
            i++
        }
        return pictureTags
    }

    /**
     * Combines the finished pictures and the current file into one overall percentage. For
     * example, with 2 pictures and the second at 50%, (50 + 100) / 200 * 100 = 75: the bar shows
     * 75 and the text 74%, never below 0%. Both updates are posted to their views.
     */
    override fun uploading(info: ProgressInfo, fileName: String) {
        requireView().tv_uploading.post {
            requireView().tv_uploading.text = "${((((info.percent + uploadCount * 100) / (uploadInfo.picList.size * 100.0 )) * 100).toInt() - 1).coerceAtLeast(0)}%"
        }
        requireView().pb_upload_pic.post {
            requireView().pb_upload_pic.progress = (((info.percent + uploadCount * 100) / (uploadInfo.picList.size * 100.0 )) * 100).toInt()
        }
    }

    /**
     * Turns the banner red with the failure text and hides it after 3 seconds. view? gives null if
     * the fragment's view has been destroyed by then.
     */
    private fun uploadFail() {
        App.instance.circlePostPosition = -1
        requireView().tv_upload_fail.text = requireContext().getString(R.string.pic_uploading_fail)
        requireView().tv_upload_fail.setTextColor(ContextCompat.getColor(requireContext(), R.color.orange_ed3333))
        requireView().pb_upload_pic.progressDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.progress_red)
        Handler(Looper.getMainLooper()).postDelayed({
            view?.cl_upload_post?.visibility = View.GONE
        }, 3000)
    }

    /**
     * Applies the liked flag and count from the detail screen to the item matching deletePost and
     * to the stored views. If the post was deleted, it is removed from the list. When findPositon
     * returns -1, removeAt throws and the catch falls back to a full rebind.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == DELETE_POST && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val isDelete = data.getBooleanExtra("post_delete", false)
                val praiseCount = data.getLongExtra("post_like_count", 0L)
                if (data.getBooleanExtra("post_like", false)) {
                    isPraise = 0
                    mAdapter?.updatePraiseCount(praiseCount, findPositon())
                    mAdapter?.updateIsPraise(true, findPositon())
                    (praiseView as ImageView).setImageResource(R.drawable.icon_praise)
                    praiseCountView?.text = getZip(praiseCount)
                } else {
                    isPraise = 1
                    mAdapter?.updatePraiseCount(praiseCount, findPositon())
                    mAdapter?.updateIsPraise(false, findPositon())
                    (praiseView as ImageView).setImageResource(R.drawable.icon_no_praise)
                    praiseCountView?.text = if (praiseCount == 0L) "" else getZip(praiseCount)
                }
                if (isDelete) {
                    try {
                        val positon = findPositon()
                        postList.removeAt(positon)
                        mAdapter?.notifyItemRemoved(positon)
                    } catch (e: Exception) {
                        mAdapter?.notifyDataSetChanged()
                    }

                    if (mAdapter?.data?.size == 0) {
                        requireView().ll_follow_isnull.visibility = View.VISIBLE
                    } else {
                        requireView().ll_follow_isnull.visibility = View.GONE
                    }
                }

            }

        }
    }

    /**
     * During an upload, shows the same failure banner as uploadFail. In every case it stops the
     * refresh and load-more animations before the base handling.
     */
    override fun showError(error: String?) {
        if (isUpload) {
            App.instance.circlePostPosition = -1
            requireView().tv_upload_fail.text = requireContext().getString(R.string.pic_uploading_fail)
            requireView().tv_upload_fail.setTextColor(ContextCompat.getColor(requireContext(), R.color.orange_ed3333))
            requireView().pb_upload_pic.progressDrawable = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.progress_red
            )
            Handler().postDelayed({
                view?.cl_upload_post?.visibility = View.GONE
            }, 3000)
        }
        requireView().rv_refresh.finishRefresh(true)
        requireView().rv_refresh.finishLoadMore(true)
        super.showError(error)
    }


    /**
     * Linear search for deletePost that returns the first matching index, or -1 if there is none.
     */
    private fun  findPositon():Int{
        postList.forEachIndexed { index, postInfo ->
            if(postInfo.postId == deletePost){
                return index
            }
        }
        return -1
    }

    /**
     * Fetches the newest post when the app returns to the foreground and shows the dot if it is
     * newer than the stored marker. Unlike setUserVisibleHint, this never updates the marker.
     */
    override fun onForeground(activity: Activity?) {
        if (activity != null) {
            mPresenter.getFollowPostsCallBack(
                activity, 1, "", "", {
                    if (it.hasError() || it.postsList.size == 0) {
                        redCircleListener?.redCircleUpdata(false)
                    } else {
                        val studentId = KVCacheManager.getLoginResult().id
                        val createTime =
                            KVCacheManager.decodeLong("key_follow_first_id" + studentId)
                        if (it.postsList[0].createdTime > createTime) {
                            redCircleListener?.redCircleUpdata(true)
                        } else {
                            redCircleListener?.redCircleUpdata(false)
                        }
                    }
                })
        }
    }

    override fun onBackground(activity: Activity?) {

    }
}
