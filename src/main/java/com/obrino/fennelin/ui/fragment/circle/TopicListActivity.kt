/*
 * Shows the posts of one topic, named by intent extras, in a two-column staggered grid, and pages
 * them through the presenter on refresh and on load-more. Each page arrives in
 * getTopicPostsSuccess, which stores the paging tokens and appends to postList, the same list the
 * adapter draws. A like tap changes the adapter and the tapped views before the network call, and
 * a failed like is rolled back from the stored praise fields. Opening a post records its id and
 * views, so that onActivityResult can sync its like state or remove it. A long press stores the
 * post and shows a popup whose callbacks report, hide or flag it.
 */
package com.obrino.fennelin.ui.fragment.circle

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.LoadingPopupView
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.R
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.mvp.contract.TopicListContract
import com.obrino.fennelin.mvp.presenter.TopicListPresenter
import com.obrino.fennelin.ui.circle.detail.PublicCircleDetailActivity
import com.obrino.fennelin.utils.code.StatusBarUtil
import com.obrino.fennelin.utils.dp
import com.obrino.fennelin.utils.zip
import kotlinx.android.synthetic.main.activity_topic_list.*
import fennelin.api.circle.v1.CancelLikeResponse
import fennelin.api.circle.v1.CreateNewLikeResponse
import fennelin.api.circle.v1.GetTopicPostsResponse
import fennelin.api.circle.v1.LikeTypeEnum
import fennelin.api.circle.v1.PostInfo
import fennelin.api.circle.v1.PostView
import fennelin.api.circle.v1.ReportNotInterestedRequest
import fennelin.api.circle.v1.ReportNotInterestedResponse
import fennelin.api.circle.v1.ReportPostResponse

class TopicListActivity : BaseMvpActivity<TopicListContract.View, TopicListPresenter>(),
        TopicListContract.View, CirclePositionPopup.OnCirclePositionClick, View.OnClickListener {

    private var layoutManager: StaggeredGridLayoutManager? = null

    /**
     * Post last long-pressed, read by the popup callbacks onInterestedClick, onHidePostsClick and
     * onReportClick.
     */
    private var longInfo: PostInfo? = null

    private var mAdapter: PuclicCircleAdapter? = null

    private var popupView: BasePopupView? = null

    /**
     * praiseCountView and praiseView are set by both like taps and post opens, so they always
     * refer to the most recently touched item.
     */
    private var praiseCountView: TextView? = null

    private var praiseInfo: PostInfo? = null

    /**
     * Set only by like taps; createNewLikeRequestError rolls back the item at this position.
     */
    private var praisePostion: Int = 0

    private var praiseView: View? = null

    private var topicCount: Long = 0

    /**
     * Both tokens are sent on every getTopicPosts call; refresh clears them and each successful
     * page replaces them.
     */
    private var pageSize = 30
    private var pageToken: String = ""
    private var nextToken: String = ""
    /**
     * The adapter holds this same list instance, so every add or remove here must be followed by a
     * matching notify call.
     */
    private var postList: MutableList<PostInfo> = mutableListOf()
    /**
     * Request code for the detail screen; onActivityResult only handles results that carry it.
     */
    private val DELETE_POST = 12
    /**
     * Id of the post last opened; findPositon looks it up when the detail screen returns.
     */
    private var deletePost: String = ""
    /**
     * onActivityResult sets 0 when the returned post is liked and 1 when it is not.
     */
    private var isPraise: Int? = -1

    /**
     * Created on first use and passed to the presenter's like and cancel-like calls.
     */
    private val loadingPopup: LoadingPopupView by lazy {
        XPopup.Builder(this@TopicListActivity)
                .hasShadowBg(false) // 去掉半透明背景
                .dismissOnTouchOutside(false) // 触摸蒙层时，是否关闭弹窗
                .dismissOnBackPressed(true)
                .asLoading("Loading...")
    }

    private var topicId = ""
    private var topicName = ""

    private val mTitlesArrays = arrayOf(
            "HOT",
            "News"
    )

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.darkMode(this, true)

        // Missing extras fall back to an empty id or name and a count of 0.
        topicId = intent.getStringExtra("topic_id") ?: ""
        topicName = intent.getStringExtra("topic_name") ?: ""
        topicCount = intent.getLongExtra("topic_count", 0)

        tv_topic_name.text = topicName
        tv_topic_count.text = "$topicCount people participated"

        mAdapter = PuclicCircleAdapter(this, postList)
        layoutManager = MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // GAP_HANDLING_NONE stops the layout manager from moving items between the two columns to
        // close gaps.
        layoutManager?.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        rv_topic_list.layoutManager = layoutManager
        rv_topic_list.setHasFixedSize(true)
        rv_topic_list.adapter = mAdapter

        // The first page is requested with empty tokens.
        mPresenter.getTopicPosts(this, topicId, pageSize, pageToken,nextToken)

        initListener()

    }

    private fun initListener() {
        iv_back.setOnClickListener(this)

        mAdapter?.setOnItemLongClick { view, info, index, x, y ->
            onItemLongClick(view, info, index, x, y)
        }

        mAdapter?.setOnItemPraiseClick { view, countView, isTrue, info, pos ->
            onItemPraiseClick(view, countView, isTrue, info, pos)
        }

        mAdapter?.setOnItemCircleClick { view, countView, info, pos, url ->
            onItemCircleClick(view, countView, info, pos, url)
        }

        srl_topic_list.setOnRefreshListener {
            // Emptying the list sends the next successful response through the
            // notifyDataSetChanged branch of getTopicPostsSuccess.
            postList.clear()
            pageToken = ""
            nextToken = ""
            mPresenter.getTopicPosts(this, topicId, pageSize, pageToken,nextToken)
        }

        srl_topic_list.setOnLoadMoreListener {
            // Load-more reuses the tokens stored from the last successful response.
            mPresenter.getTopicPosts(this, topicId, pageSize, pageToken,nextToken)
        }
    }

    private fun onItemLongClick(view: View, info: PostInfo, index: Int, x: Int, y: Int) {
        longInfo = info
        handlePopView(view, x, y)
    }

    private fun onItemCircleClick(view: View, countView: TextView, info: PostInfo, postion: Int, imageUrl: String) {
        // Records the post id and its views, which onActivityResult uses to find and update this
        // item. The post itself is passed to the detail screen as JSON.
        deletePost = info.postId
        praiseView = view
        praiseCountView = countView
        var intent = Intent(this, PublicCircleDetailActivity::class.java)
        intent.putExtra("data", Gson().toJson(info))
        intent.putExtra("url", imageUrl)
        intent.putExtra("source_type", PostView.EntryPoint.ENTRY_POINT_UNSPECIFIED.number)
        intent.putExtra("page_token",pageToken)
        startActivityForResult(intent, DELETE_POST)
    }

    /**
     * Toggles the like before the server answers. For example, with a count of 5 and isTrue false,
     * the adapter marks the post liked with count 6 and shows icon_praise, then
     * createNewLikeRequest is sent. If the adapter returns no count, only the liked flag and the
     * icon change.
     */
    private fun onItemPraiseClick(view: View, countView: TextView, isTrue: Boolean, info: PostInfo, postion: Int) {
        praiseView = view
        praiseInfo = info
        praiseCountView = countView
        praisePostion = postion
        val praiseCount = mAdapter?.getPraiseCount(postion)

        if (isTrue) {
            mAdapter?.updateIsPraise(false, postion)
            if (praiseCount != null) {
                mAdapter?.updatePraiseCount(praiseCount.minus(1), postion)
                countView.text = praiseCount.minus(1).zip
            }
            (view as ImageView?)?.setImageResource(R.drawable.icon_no_praise)
            mPresenter.cancelLike(this, LikeTypeEnum.LIKE_TYPE_ENUM_POST, info.postId, loadingPopup)
        } else {
            mAdapter?.updateIsPraise(true, postion)
            if (praiseCount != null) {
                mAdapter?.updatePraiseCount(praiseCount.plus(1), postion)
                countView?.text = praiseCount.plus(1).zip
            }
            (view as ImageView?)?.setImageResource(R.drawable.icon_praise)
            mPresenter.createNewLikeRequest(this, LikeTypeEnum.LIKE_TYPE_ENUM_POST, info.postId, loadingPopup)
        }
        // Reads the count after the toggle, so unliking a post at 1 leaves 0 and clears the text.
        if (mAdapter?.getPraiseCount(postion) == 0.toLong()) {
            countView?.text = ""
        }
    }

    /**
     * Positions the long-press popup from the touch point. A touch past half the screen width uses
     * the right-side layout, so with a width of 1080 and x = 700 hasLeft is false. A touch closer
     * than 190dp to the bottom sets the second flag to true. The horizontal offset is -45dp in
     * every case.
     */
    private fun handlePopView(v: View, x: Int, y: Int) {
        val popup = CirclePositionPopup(v.context, this)
        var offset = -45.dp

        var hasLeft = true

        if (x > ScreenUtils.getScreenWidth() / 2) {
            offset = -45.dp
            popup.setmarginLeft(false, false)
            hasLeft = false
        } else {
            offset = -45.dp
            popup.setmarginLeft(true, false)
            hasLeft = true
        }

        if (ScreenUtils.getScreenHeight() - y < SizeUtils.dp2px(190f)) {
            popup.setmarginLeft(hasLeft, true)
        } else {
            popup.setmarginLeft(hasLeft, false)
        }

        // Kept in popupView so the popup callbacks can dismiss it.
        popupView = com.netease.nim.uikit.loop.view.XPopup.Builder(v.context)
                .atView(v) // 依附于所点击的View
                .offsetY(-50)
                .offsetX(offset)
                .popupAnimation(PopupAnimation.ScaleAlphaFromRightTop)
                .asCustom(popup)
        popupView?.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles the detail screen's result only when it is RESULT_OK with data; the returned
        // like state and count are applied at the position of deletePost.
        if (requestCode == DELETE_POST && resultCode == Activity.RESULT_OK && data != null) {
            val delete = data.getBooleanExtra("post_delete", false)
            val praiseCount = data.getLongExtra("post_like_count", 0)
            val postLike = data.getBooleanExtra("post_like", false)
            if (postLike){
                isPraise = 0
                mAdapter?.updatePraiseCount(praiseCount, findPositon())
                mAdapter?.updateIsPraise(true, findPositon())
                (praiseView as ImageView?)?.setImageResource(R.drawable.icon_praise)
                praiseCountView?.text = praiseCount.zip
            }else{
                isPraise = 1
                mAdapter?.updatePraiseCount(praiseCount, findPositon())
                mAdapter?.updateIsPraise(false, findPositon())
                (praiseView as ImageView?)?.setImageResource(R.drawable.icon_no_praise)
                // A zero count is shown as empty text, not as a number.
                praiseCountView?.text = if (praiseCount == 0.toLong()) "" else praiseCount.zip
            }

            Log.e(TAG, "onActivityResult: delete[$delete] praiseCount[$praiseCount] praise[$postLike]")
            if (delete) {
                // If the post is no longer in the list, findPositon returns -1, removeAt throws,
                // and the catch falls back to redrawing the whole list.
                try {
                    val position = findPositon()
                    postList.removeAt(position)
                    mAdapter?.notifyItemRemoved(position)
                } catch (e: Exception) {
                    mAdapter?.notifyDataSetChanged()
                }

            }
        }
    }

    /**
     * Scans the list in order for the first post whose id equals deletePost, and returns -1 if
     * there is none.
     */
    private fun findPositon(): Int {
        postList.forEachIndexed { index, item ->
            if (item.postId == deletePost) {
                return index
            }
        }
        return -1
    }

    override fun getTopicPostsSuccess(value: GetTopicPostsResponse) {
        // A response can answer either a refresh or a load-more, so both indicators are finished.
        srl_topic_list.finishRefresh(true)
        srl_topic_list.finishLoadMore(true)

        // An empty or null next token disables load-more and clears both tokens; otherwise both
        // tokens are stored for the next request.
        if (value.pagingResponse.nextPageToken.isNullOrEmpty()){
            srl_topic_list.setEnableLoadMore(false)
            nextToken = ""
            pageToken = ""
        }else{
            srl_topic_list.setEnableLoadMore(true)
            nextToken = value.pagingResponse.nextPageToken
            pageToken = value.pagingResponse.pageToken
        }
        // An empty list gets a full redraw. Otherwise only the new range is inserted: with 30
        // posts shown and 30 more arriving, notifyItemRangeInserted(30, 30).
        if (postList.size == 0){
            postList.addAll(value.postsList)
            mAdapter?.notifyDataSetChanged()
        }else{
            val size = postList.size
            postList.addAll(value.postsList)
            mAdapter?.notifyItemRangeInserted(size, value.postsList.size)
        }
    }

    override fun getTopicPostsError(errorBean: ErrorBean) {
        // Both indicators end as failed; the list and tokens stay as they were.
        srl_topic_list.finishRefresh(false)
        srl_topic_list.finishLoadMore(false)
        mAdapter?.notifyDataSetChanged()
    }

    override fun reportNotInterestedSuccess(value: ReportNotInterestedResponse) {

    }

    override fun onInterestedClick() {
        popupView?.dismiss()
        longInfo?.postId?.let {
            // Reports the long-pressed post itself as not interesting.
            mPresenter.reportNotInterested(this, ReportNotInterestedRequest.TypeEnum.TYPE_ENUM_POST, it)
        }
    }

    override fun reportPostSuccess(value: ReportPostResponse) {}

    override fun onHidePostsClick() {
        popupView?.dismiss()
        // Reports the post's author, by circleUserId, with the user type.
        longInfo?.author?.circleUserId?.let {
            mPresenter.reportNotInterested(this, ReportNotInterestedRequest.TypeEnum.TYPE_ENUM_USER, it)
        }
    }

    override fun onReportClick() {
        // Opens the report screen with 0 and the post id, then closes the popup.
        longInfo?.postId?.let { ReportPostActivity.startReportActivity(this, 0, it) }
        popupView?.dismiss()
    }

    override fun createNewLikeRequestSuccess(value: CreateNewLikeResponse) {

    }

    /**
     * Rolls back the like added in onItemPraiseClick. For example, a count of 5 became 6 on the
     * tap, and this error returns it to 5 and shows icon_no_praise. A result of 0 clears the text.
     */
    override fun createNewLikeRequestError(errorBean: ErrorBean) {
        val praiseCount = mAdapter?.getPraiseCount(praisePostion)
        mAdapter?.updateIsPraise(false, praisePostion)
        if (praiseCount != null) {
            mAdapter?.updatePraiseCount(praiseCount.minus(1), praisePostion)
            praiseCountView?.text = if (praiseCount.minus(1) == 0.toLong()) "" else praiseCount.minus(1).zip
        }
        (praiseView as ImageView?)?.setImageResource(R.drawable.icon_no_praise)
    }

    override fun cancelLikeSuccess(value: CancelLikeResponse) {
    }

    /**
     * Created along with the activity and given this view.
     */
    override var mPresenter: TopicListPresenter = TopicListPresenter(this)

    override fun onClick(v: View?) {

        when (v?.id) {
            // The back button finishes the activity.
            com.luck.picture.lib.R.id.iv_back -> finish()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_topic_list
}
