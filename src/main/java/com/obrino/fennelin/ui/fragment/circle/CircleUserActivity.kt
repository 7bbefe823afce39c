/*
 * Shows a circle user's profile: a header with name, bio, school, gender, avatar and counts, plus
 * that user's posts. When the id from the intent matches the cached own account id, the page holds
 * a two-tab pager of fragments with pull-to-refresh and an edit-profile button. Otherwise it shows
 * a two-column paged list of the user's posts and a follow button. initView sends presenter
 * requests, and the View callbacks below fill the UI from the replies. postList is shared with the
 * adapter, page tokens carry from one reply to the next request, and the last tapped post's id and
 * views wait for onActivityResult.
 */
package com.obrino.fennelin.ui.fragment.circle

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.fennelin.sdk.utils.KVCacheManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.LoadingPopupView
import com.netease.nim.uikit.loop.EventHelper
import com.obrino.fennelin.AppPreviewActivity
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.me.MeActivity
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.mvp.contract.CirclePeopleDeatailContract
import com.obrino.fennelin.mvp.presenter.CirclePeopleDetailPresenter
import com.obrino.fennelin.ui.circle.detail.PublicCircleDetailActivity
import com.obrino.fennelin.ui.circle.detail.PublicCircleDetailAnimatorHelper
import com.obrino.fennelin.utils.ClickUtils
import com.obrino.fennelin.utils.getDp
import com.obrino.fennelin.utils.getZip
import com.obrino.fennelin.utils.PortraitLoader
import com.obrino.fennelin.utils.code.StatusBarUtil
import com.obrino.fennelin.widget.CollegeCircleRefreshHeader
import com.teltatro.imagepreview.DefaultThumbInfo
import com.teltatro.imagepreview.PreviewBuilder

import kotlinx.android.synthetic.main.activity_circle_user_detail.*

import fennelin.api.circle.v1.AccountDetail
import fennelin.api.circle.v1.AccountFollowStatusResponse
import fennelin.api.circle.v1.CancelLikeResponse
import fennelin.api.circle.v1.CreateNewLikeResponse
import fennelin.api.circle.v1.FollowResponse
import fennelin.api.circle.v1.GenderEnum
import fennelin.api.circle.v1.GetAccountInfoResponse
import fennelin.api.circle.v1.GetAccountStatsResponse
import fennelin.api.circle.v1.GetPostsRequest
import fennelin.api.circle.v1.GetPostsResponse
import fennelin.api.circle.v1.LikeTypeEnum
import fennelin.api.circle.v1.PostInfo
import fennelin.api.circle.v1.PostView
import fennelin.api.circle.v1.ReportNotInterestedRequest
import fennelin.api.circle.v1.ReportNotInterestedResponse
import fennelin.api.circle.v1.ReportPostResponse
import fennelin.api.circle.v1.UnFollowResponse
import fennelin.api.file.v1.GetDownloadURLRequest

import org.greenrobot.eventbus.EventBus

/**
 * 用户详情
 */
class CircleUserActivity : BaseMvpActivity<CirclePeopleDeatailContract.View, CirclePeopleDetailPresenter>(),
    CirclePeopleDeatailContract.View,
    View.OnClickListener, CirclePositionPopup.OnCirclePositionClick {

    /**
     * isFollowing mirrors amIAFollowing and isFollowed mirrors amIFollowed. Together they choose
     * one of three button styles, and onClick flips isFollowing before the server answers.
     */
    private var isFollowing = false
    private var isFollowed = false
    private var praisePostion = 0
    /**
     * Tab titles indexed by pager position, so they must stay in the same order as fragmentList:
     * posts at 0, liked at 1.
     */
    private val mTitlesArrays: Array<out String> = arrayOf("Posts", "Liked")
    /**
     * The default is replaced in initView before anything reads it.
     */
    private var isMySelf: Boolean = true
    private var user: AccountDetail? = null
    private var userCircleId: String = ""
    /**
     * Only created for another user's profile; on the own profile it stays null and every
     * mAdapter?. call does nothing.
     */
    private var mAdapter: PuclicCircleAdapter? = null
    /**
     * The same list instance is handed to the adapter, so the activity mutates it in place and
     * then sends the matching notify call.
     */
    private var postList: MutableList<PostInfo> = mutableListOf()
    private var pageSize = 20
    /**
     * Both tokens start empty for the first page and go back to empty when a reply has no next
     * page token.
     */
    private var pageToken: String = ""
    private var nextToken: String = ""
    /**
     * These hold the heart icon, count view and post of the last tapped row, so later code can
     * update that row without a lookup.
     */
    private var praiseView: View? = null
    private var praiseCountView: TextView? = null
    private var praiseInfo: PostInfo? = null
    /**
     * Request code for the post detail screen, kept apart from 1 (add bio) and 2 (edit profile)
     * used in onClick.
     */
    private val DELETE_POST = 11
    /**
     * Holds a post id, not an index; findPositon turns it back into a list position.
     */
    private var deletePostion = ""
    private var isPraise = -1
    /**
     * Two vertical columns; the scroll listener reads its span count and item count.
     */
    private var layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
    private var popupView: BasePopupView? = null
    private var longInfo: PostInfo? = null
    /**
     * Filled by the PortraitLoader callback and empty until then, so an early avatar tap previews
     * with an empty id.
     */
    private var imageId = ""
    /**
     * Filled only on the own profile; the refresh and edit-profile paths cast index 0 and 1 to
     * concrete fragment types.
     */
    var fragmentList: MutableList<Fragment> = ArrayList()


    companion object {
        // The own id opens MeActivity instead, so this screen is normally reached for other users.
        // The id travels as the "user_circle_id" extra that initView reads.
        fun startActivity(context: BaseActivity, circleUserId: String) {
            if (circleUserId == KVCacheManager.circleAccountInfo.circle_user_id) {
                val intent = Intent(context, MeActivity::class.java)
                context.startActivity(intent)
            } else {
                val intent = Intent(context, CircleUserActivity::class.java)
                val bundle = Bundle()
                bundle.putString("user_circle_id", circleUserId)
                intent.putExtras(bundle)
                context.startActivity(intent)
            }
        }

    }

    override fun getLayoutId(): Int = R.layout.activity_circle_user_detail

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.darkMode(this, true)
        // A missing extra falls back to an empty string.
        userCircleId = intent.getStringExtra("user_circle_id") ?: ""
        isMySelf = userCircleId == KVCacheManager.circleAccountInfo.circle_user_id
        if (isMySelf) {
            st_detail.visibility = View.VISIBLE
            vp_detail_content.visibility = View.VISIBLE
            rv_refresh.visibility = View.GONE
            srl_detail.setEnableRefresh(true)
            ll_circle_follow.setBackgroundResource(R.drawable.gray_radius_stroke_16_bg)
            iv_circle_follow.setImageResource(R.drawable.icon_edit_profile)
            tv_detail_follow.setText(R.string.edit_profile)
            tv_detail_follow.setTextColor(ContextCompat.getColor(this, R.color.black_1c1c1e))
            // Fills the header from the cache right away, before getAccountInfo answers; it is
            // skipped when the cached id is null or empty.
            val circleAccountInfo = KVCacheManager.circleAccountInfo
            val circleUserId = circleAccountInfo.circle_user_id
            if (!circleUserId.isNullOrEmpty()) {
                tv_detail_name.setText(circleAccountInfo.name)
                tv_detail_rank.setText(circleAccountInfo.userName)
                val bio = circleAccountInfo.bio
                // An empty bio shows the tv_my_bio prompt, which onClick routes to AddBioActivity,
                // in place of the bio text.
                if (bio.isNullOrEmpty()) {
                    tv_my_bio.visibility = View.VISIBLE
                    tv_detail_bio.visibility = View.GONE
                } else {
                    tv_my_bio.visibility = View.GONE
                    tv_detail_bio.visibility = View.VISIBLE
                    tv_detail_bio.setText(circleAccountInfo.bio)
                }
            }
            val fragment = CirclePostFragment()
            fragment.setCircleUserId(userCircleId)
            fragmentList.add(fragment)
            val fragment2 = CircleLikedFragment()
            fragment2.setCircleUserId(userCircleId)
            fragmentList.add(fragment2)
            // Pages come straight from fragmentList, so the tab count and titles follow its size
            // and order.
            vp_detail_content.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
                override fun getCount(): Int {
                    return fragmentList.size
                }

                override fun getItem(position: Int): Fragment {
                    return fragmentList[position]
                }

                override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                    super.destroyItem(container, position, `object`)
                }

                override fun getPageTitle(position: Int): CharSequence? {
                    return mTitlesArrays[position]
                }
            }
            // With two pages, a limit of 2 keeps the off-screen page alive, so the refreshData
            // calls on both fragments reach live instances.
            vp_detail_content.offscreenPageLimit = 2
            st_detail.setViewPager(vp_detail_content, mTitlesArrays)
        } else {
            st_detail.visibility = View.GONE
            vp_detail_content.visibility = View.GONE
            rv_refresh.visibility = View.VISIBLE
            srl_detail.setEnableRefresh(false)
            mAdapter = PuclicCircleAdapter(this, postList, false, true)
            rv_detail.layoutManager = layoutManager
            rv_detail.adapter = mAdapter
            ll_circle_follow.setBackgroundResource(R.drawable.blue_radius_stroke_16_bg)
            iv_circle_follow.setImageResource(R.drawable.icon_detail_follow)
            tv_detail_follow.setText(R.string.detail_follow)
            tv_detail_follow.setTextColor(ContextCompat.getColor(this, R.color.white))
            // First page request; both tokens are still empty here.
            mPresenter.getPosts(
                this,
                GetPostsRequest.TypeEnum.TYPE_ENUM_USER_POSTS,
                userCircleId,
                pageSize,
                pageToken,
                nextToken,
            )
            // Follow status is only fetched for other users, since the own profile's button is
            // edit profile.
            mPresenter.accountFollowStatus(this, userCircleId)
        }
        // Both branches fetch info and stats; each success callback ends the pull-to-refresh
        // spinner.
        mPresenter.getAccountInfo(this, userCircleId, loadingPopup)
        mPresenter.getAccountStats(this, userCircleId)
        initListener()
        appbar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // verticalOffset goes negative as the app bar collapses. At -150 the title shows the
            // user's name, and at -50 it hides. The name comes from user, which stays null until
            // getAccountInfoSuccess.
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                when {
                    verticalOffset < -100 -> {
                        if (tv_title.visibility != View.VISIBLE) {
                            tv_title.visible()
                            tv_title.text = user?.name
                        }
                    }

                    else -> {
                        if (tv_title.visibility != View.GONE) {
                            tv_title.gone()
                        }
                    }
                }
            }
        })

    }

    private fun initListener() {
        iv_back.setOnClickListener(this)
        tv_my_bio.setOnClickListener(this)
        ll_following.setOnClickListener(this)
        ll_followers.setOnClickListener(this)
        ll_circle_follow.setOnClickListener(this)
        rci_detail_head.setOnClickListener(this)

        // rv_refresh does only load-more and srl_detail does only pull-to-refresh, so the two
        // gestures never meet on one layout.
        rv_refresh.setEnableRefresh(false)
        rv_refresh.setFooterHeight(0f)
        srl_detail.setEnableLoadMore(false)
        srl_detail.setRefreshHeader(CollegeCircleRefreshHeader(this))

        rv_detail.setItemViewCacheSize(50)
        rv_detail.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var isSlidingToLast = false
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // A staggered grid reports one last position per column. getMaxElem takes the
                // furthest, e.g. [17, 18] gives 18.
                val lastVisiblePositions = layoutManager.findLastVisibleItemPositions(IntArray(layoutManager.spanCount))
                val lastViewPosition = getMaxElem(lastVisiblePositions)
                // This is a threshold. With 40 items, load-more fires while scrolling down and
                // the furthest visible position is 30 or later.
                if (lastViewPosition >= layoutManager.itemCount - 10 && isSlidingToLast) {
                    rv_refresh.autoLoadMore()
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // True only when the latest scroll moved down, so reaching the threshold while
                // scrolling up does not load more.
                isSlidingToLast = dy > 0
            }
        })

        // Records the post id and its row views, then opens the detail screen for a result under
        // DELETE_POST. The post is passed as JSON.
        mAdapter?.setOnItemCircleClick { view, countView, postInfo, position, url ->
            deletePostion = postInfo.postId
            praiseView = view
            praiseCountView = countView
            val intent = Intent(this, PublicCircleDetailActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("data", Gson().toJson(postInfo))
            intent.putExtra("source_type", PostView.EntryPoint.ENTRY_POINT_USER_PROFILE_POSTS.number)
            intent.putExtra("page_token", pageToken)
            intent.putExtra("entry_point", 5)
            startActivityForResult(intent, DELETE_POST)
        }

        // Refresh is enabled only on the own profile, where fragmentList holds both fragments, so
        // the casts below match.
        srl_detail.setOnRefreshListener {
            mPresenter.getAccountInfo(this, userCircleId, loadingPopup)
            mPresenter.getAccountStats(this, userCircleId)
            (fragmentList[0] as CirclePostFragment).refreshData()
            (fragmentList[1] as CircleLikedFragment).refreshData()
        }

        // Reuses the tokens saved by the last getPostsSuccess, so each call asks for the page
        // after the one already shown.
        rv_refresh.setOnLoadMoreListener {
            mPresenter.getPosts(
                this,
                GetPostsRequest.TypeEnum.TYPE_ENUM_USER_POSTS,
                userCircleId,
                pageSize,
                pageToken,
                nextToken,
            )
        }

        //赞赞赞赞赞==================================
        mAdapter?.setOnItemPraiseClick { view, countView, isPraise, postInfo, position ->
            praiseView = view
            // Counts and icons change on screen before the server answers, and the like result
            // callbacks do not change them.
            praiseInfo = postInfo
            praiseCountView = countView
            praisePostion = position
            // Read before any update, so it is the old count; it is null when there is no adapter,
            // and then the count is left alone.
            val praiseCount = mAdapter?.getPraiseCount(position)
            view as ImageView
            // Nothing changes unless the animation helper returns true.
            if (PublicCircleDetailAnimatorHelper.performPraiseAnimation(isPraise, view, false)) {
                // isPraise is the state before the tap. Unliking a post with 5 likes shows 4 and
                // sends cancelLike; liking it shows 6 and sends createNewLikeRequest.
                if (isPraise) {
                    mAdapter?.updateIsPraise(false, position)
                    if (praiseCount != null) {
                        mAdapter?.updatePraiseCount(praiseCount - 1, position)
                        countView.text = getZip(praiseCount - 1)
                    }
                    view.setImageResource(R.drawable.icon_no_praise)
                    mPresenter.cancelLike(
                        this,
                        LikeTypeEnum.LIKE_TYPE_ENUM_POST,
                        postInfo.postId,
                        loadingPopup
                    )
                } else {
                    mAdapter?.updateIsPraise(true, position)
                    if (praiseCount != null) {
                        mAdapter?.updatePraiseCount(praiseCount + 1, position)
                        countView.text = getZip(praiseCount + 1)
                    }
                    view.setImageResource(R.drawable.icon_praise)
                    mPresenter.createNewLikeRequest(
                        this,
                        LikeTypeEnum.LIKE_TYPE_ENUM_POST,
                        postInfo.postId,
                        loadingPopup
                    )
                }
                // A count that drops to 0 shows empty text rather than a formatted zero.
                if (mAdapter?.getPraiseCount(position) == 0L) countView.text = ""
            }
        }
    }






    /**
     * Returns Integer.MIN_VALUE for an empty array, which never passes the load-more threshold.
     */
    private fun getMaxElem(arr: IntArray): Int {
        var maxValue = Integer.MIN_VALUE
        for (value in arr) {
            if (value > maxValue) {
                maxValue = value
            }
        }
        return maxValue
    }

    override fun onBackPressed() {
        // Back always reports RESULT_OK to the caller; the iv_back button also comes here.
        setResult(Activity.RESULT_OK)
        super.onBackPressed()

    }

    /**
     * Saves the post so the popup callbacks below know which post or author to act on.
     */
    private fun onItemLongClick(view: View, info: PostInfo, position: Int, x: Int, y: Int) {
        longInfo = info
        handlePopView(view, x, y)
    }

    /**
     * offsetX is -45 dp on either side. The second setmarginLeft call gets !isRight and whether
     * the touch is within 190 dp of the screen bottom; e.g. y = 1800 on a 2000 px screen at 3x
     * density is 200 px from the bottom, under 570, so it passes true.
     */
    private fun handlePopView(v: View, x: Int, y: Int) {
        val popup = CirclePositionPopup(v.context, this)
        // 点击的位置在右边
        val isRight = x > ScreenUtils.getScreenWidth() / 2
        val offsetX: Int
        if (isRight) {
            offsetX = -getDp(45)
            popup.setmarginLeft(false, false)
        } else {
            offsetX = -getDp(45)
            popup.setmarginLeft(true, false)
        }
        if (ScreenUtils.getScreenHeight() - y < SizeUtils.dp2px(190f)) {
            popup.setmarginLeft(!isRight, true)
        } else {
            popup.setmarginLeft(!isRight, false)
        }
        // The popup is anchored to the pressed view and raised 50 px.
        popupView = com.netease.nim.uikit.loop.view.XPopup.Builder(v.context)
            .atView(v)
            .offsetY(-50)
            .offsetX(offsetX)
            .popupAnimation(PopupAnimation.ScaleAlphaFromRightTop)
            .asCustom(popup)
        popupView?.show()
    }

    /**
     * Reports the single post. If no post was saved, only the popup closes.
     */
    override fun onInterestedClick() {
        popupView?.dismiss()
        longInfo?.postId?.let {
            mPresenter.reportNotInterested(
                this, ReportNotInterestedRequest.TypeEnum.TYPE_ENUM_POST,
                it
            )
        }
    }

    /**
     * Reports the author, not the post, using the author's circleUserId.
     */
    override fun onHidePostsClick() {
        popupView?.dismiss()
        longInfo?.author?.circleUserId?.let {
            mPresenter.reportNotInterested(
                this, ReportNotInterestedRequest.TypeEnum.TYPE_ENUM_USER,
                it
            )
        }
    }

    override fun onReportClick() {
        // Request code 0; the popup closes after the report screen is launched.
        longInfo?.postId?.let { ReportPostActivity.startReportActivity(this, 0, it) }
        popupView?.dismiss()
    }

    override fun getAccountInfoSuccess(value: GetAccountInfoResponse) {
        // The avatar is loaded before the hasUser check below, and imageId arrives later through
        // the callback.
        rci_detail_head.tag = value.user.loopUserId
        val loopUserId = value.user.loopUserId
        PortraitLoader.load(loopUserId, rci_detail_head, this) { originImageId ->
            imageId = originImageId
        }
        // Stops the spinner even if the reply has no user; the early return then leaves the header
        // as it was.
        srl_detail.finishRefresh(true)
        if (!value.hasUser()) return
        user = value.user
        tv_detail_name.text = user?.name
        tv_detail_rank.text = user?.userName
        val university = user?.school?.schoolName
        // A null or empty school name hides both the school icon and text.
        if (university.isNullOrEmpty()) {
            tv_detail_university.gone()
            iv_detail_university.gone()
        } else {
            iv_detail_university.visible()
            tv_detail_university.visible()
            tv_detail_university.text = university
        }
        if (user?.userBio.isNullOrEmpty()) tv_detail_bio.visibility = View.GONE else {
            tv_detail_bio.visibility = View.VISIBLE
            tv_detail_bio.text = user?.userBio
        }
        // On your own profile, circleUnlockRank is written into the cached account info.
        if (isMySelf) KVCacheManager.circleAccountInfo.streamer = user!!.circleUnlockRank
        // Only male and female get an icon; any other value hides it.
        if (user?.gender == GenderEnum.GENDER_ENUM_MALE) {
            iv_detail_sex.visibility = View.VISIBLE
            iv_detail_sex.setBackgroundResource(R.drawable.icon_persion_male)
        } else if (user?.gender == GenderEnum.GENDER_ENUM_FEMALE) {
            iv_detail_sex.visibility = View.VISIBLE
            iv_detail_sex.setBackgroundResource(R.drawable.icon_persion_female)
        } else {
            iv_detail_sex.visibility = View.GONE
        }
        // The add-bio prompt appears only on the own profile with an empty bio.
        if (user!!.userBio.isNullOrEmpty() && isMySelf) tv_my_bio.visibility = View.VISIBLE else tv_my_bio.visibility =
            View.GONE
    }

    override fun getAccountInfoError(errorBean: ErrorBean) {
        srl_detail.finishRefresh(true)
    }

    /**
     * An empty next token turns off load-more and resets both tokens. Otherwise the reply's tokens
     * are stored for the next request.
     */
    override fun getPostsSuccess(value: GetPostsResponse) {
        rv_refresh.finishLoadMore(true)
        if (value.pagingResponse.nextPageToken.isNullOrEmpty()) {
            rv_refresh.setEnableLoadMore(false)
            pageToken = ""
            nextToken = ""
        } else {
            rv_refresh.setEnableLoadMore(true)
            pageToken = value.pagingResponse.pageToken
            nextToken = value.pagingResponse.nextPageToken
        }
        // Posts are only added when the reply carries a paging response.
        if (value.hasPagingResponse()) {
            ll_no_post.visibility
            // The first page resets the adapter count and redraws everything. Later pages insert a
            // range: with 20 posts shown and 20 more arriving, start is 20 and size is 20.
            if (postList.size == 0) {
                mAdapter?.clearCount()
                postList.addAll(value.postsList)
                mAdapter?.notifyDataSetChanged()
            } else {
                val start = postList.size
                postList.addAll(value.postsList)
                mAdapter?.data?.let {
                    val size = value.postsList.size
                    mAdapter?.notifyItemRangeInserted(start, size)
                }
            }
        }
        // The empty placeholder follows the adapter's data; with no adapter the comparison is
        // false and it stays hidden.
        if (mAdapter?.data?.size == 0) {
            ll_no_post.visibility = View.VISIBLE
        } else {
            ll_no_post.visibility = View.GONE
        }
    }

    override fun getPostsError(errorBean: ErrorBean) {
        // false marks the load-more as failed; existing posts stay and the placeholder is
        // recomputed.
        rv_refresh.finishLoadMore(false)
        if (mAdapter?.data?.size == 0) {
            ll_no_post.visibility = View.VISIBLE
        } else {
            ll_no_post.visibility = View.GONE
        }
    }

    override fun getAccountStatsSuccess(value: GetAccountStatsResponse) {
        // Also ends the refresh, so whichever of info or stats answers first stops the spinner.
        srl_detail.finishRefresh(true)
        if (value.hasStats()) {
            tv_following_count.text = getZip(value.stats.followingCount)
            tv_followes_count.text = getZip(value.stats.followerCount)
            tv_likes_count.text = getZip(value.stats.likesCount)
        }
    }

    /**
     * The button and isFollowing were already changed in onClick, so nothing is left to do here.
     */
    override fun followSuccess(value: FollowResponse) {

    }

    override fun unFollowSuccess(value: UnFollowResponse) {

    }

    /**
     * Three cases. Both flags give the mutual style; only amIAFollowing gives the red heart and
     * "followed"; anything else gives the blue follow button.
     */
    override fun accountFollowStatusSuccess(value: AccountFollowStatusResponse) {
        isFollowing = value.amIAFollowing
        isFollowed = value.amIFollowed
        if (isFollowed && isFollowing) {
            ll_circle_follow.setBackgroundResource(R.drawable.gray_radius_stroke_16_bg)
            iv_circle_follow.setImageResource(R.drawable.icon_mutual_concern)
            tv_detail_follow.setText(R.string.detail_following)
            tv_detail_follow.setTextColor(ContextCompat.getColor(this, R.color.black_1c1c1e))
        } else if (isFollowing) {
            ll_circle_follow.setBackgroundResource(R.drawable.gray_radius_stroke_16_bg)
            iv_circle_follow.setImageResource(R.drawable.icon_heart_red)
            tv_detail_follow.setText(R.string.followed)
            tv_detail_follow.setTextColor(ContextCompat.getColor(this, R.color.black_1c1c1e))
        } else {
            ll_circle_follow.setBackgroundResource(R.drawable.blue_radius_stroke_16_bg)
            iv_circle_follow.setImageResource(R.drawable.icon_detail_follow)
            tv_detail_follow.setText(R.string.detail_follow)
            tv_detail_follow.setTextColor(ContextCompat.getColor(this, R.color.white))
        }
    }

    /**
     * The like callbacks below do nothing, so the counter and icon keep the values set when the
     * heart was tapped, whatever the outcome.
     */
    override fun createNewLikeRequestSuccess(value: CreateNewLikeResponse) {

    }

    override fun createNewLikeRequestError(errorBean: ErrorBean) {

    }

    override fun cancelLikeSuccess(value: CancelLikeResponse) {

    }

    override fun reportNotInterestedSuccess(value: ReportNotInterestedResponse) {

    }

    override fun reportPostSuccess(value: ReportPostResponse) {

    }

    override fun showUserDeleted() {
        // The listener returns true for every event, so the cover takes all touches and the views
        // beneath get none.
        block_cover.visible()
        block_cover.setOnTouchListener { v, event -> true }
    }

    override fun showError(error: String?) {
        // Also stops the pull-to-refresh spinner so it does not keep spinning after an error.
        super.showError(error)
        srl_detail.finishRefresh(true)
    }

    /**
     * Built when the activity object is constructed, so it exists before initView sends the first
     * request.
     */
    override var mPresenter: CirclePeopleDetailPresenter = CirclePeopleDetailPresenter(this)

    /**
     * Created on first use, which is the getAccountInfo call in initView. Touches outside and the
     * back key do not dismiss it.
     */
    private val loadingPopup: LoadingPopupView by lazy {
        XPopup.Builder(this)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asLoading("Loading...")
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> onBackPressed()
            // Request code 1 is handled in onActivityResult as the add-bio result.
            R.id.tv_my_bio -> startActivityForResult(Intent(this, AddBioActivity::class.java), 1)
            R.id.ll_following -> {
                val intent = Intent(this, FollowingActivity::class.java)
                // detail_follow 0 opens the following list; 1 opens the followers list.
                intent.putExtra("detail_follow", 0)
                intent.putExtra("circle_user_id", userCircleId)
                startActivity(intent)
            }
            R.id.ll_followers -> {
                val intent = Intent(this, FollowingActivity::class.java)
                intent.putExtra("detail_follow", 1)
                intent.putExtra("circle_user_id", userCircleId)
                startActivity(intent)
            }
            // On the own profile this opens edit profile under code 2, ignoring fast double taps.
            // For others, an unfollow needs a Yes in the dialog, while a follow is sent at once.
            // Both paths restyle the button and set isFollowing before the request.
            R.id.ll_circle_follow -> {
                if (isMySelf) {//点击编辑资料
                    if (!ClickUtils.isFastDoubleClick())
                        startActivityForResult(Intent(this, EditProfileActivity::class.java), 2)
                } else {
                    if (isFollowing) {
                        val builder = AlertDialog.Builder(this)
                        val dialog = builder.create()
                        dialog.setTitle(getString(R.string.cancel_follow_text))
                        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes") { dialog, which ->
                            ll_circle_follow.setBackgroundResource(R.drawable.blue_radius_stroke_16_bg)
                            iv_circle_follow.setImageResource(R.drawable.icon_detail_follow)
                            tv_detail_follow.setText(R.string.detail_follow)
                            tv_detail_follow.setTextColor(ContextCompat.getColor(this, R.color.white))
                            isFollowing = false
                            mPresenter.unFollow(this, userCircleId, loadingPopup)
                            EventBus.getDefault().post(EventHelper.create(EventHelper.FOLLOW_STATE_CHANGE))
                        }
                        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No") { dialog, which ->

                        }
                        dialog.show()
                    } else {
                        // If they already follow me, following makes it mutual, so the mutual
                        // style is shown.
                        if (isFollowed) {
                            ll_circle_follow.setBackgroundResource(R.drawable.gray_radius_stroke_16_bg)
                            iv_circle_follow.setImageResource(R.drawable.icon_mutual_concern)
                            tv_detail_follow.setText(R.string.detail_following)
                            tv_detail_follow.setTextColor(ContextCompat.getColor(this, R.color.black_1c1c1e))
                            isFollowing = true
                        } else {
                            ll_circle_follow.setBackgroundResource(R.drawable.gray_radius_stroke_16_bg)
                            iv_circle_follow.setImageResource(R.drawable.icon_heart_red)
                            tv_detail_follow.setText(R.string.followed)
                            tv_detail_follow.setTextColor(ContextCompat.getColor(this, R.color.black_1c1c1e))
                            isFollowing = true
                        }
                        mPresenter.follow(this, userCircleId, loadingPopup)
                        // Posted when a follow is sent, and after a confirmed unfollow.
                        EventBus.getDefault().post(EventHelper.create(EventHelper.FOLLOW_STATE_CHANGE))
                    }
                }
            }

            R.id.rci_detail_head -> {
                // The avatar's on-screen rectangle is passed as the thumbnail origin for the
                // preview.
                val rect = Rect()
                rci_detail_head.getGlobalVisibleRect(rect)
                // A static field on AppPreviewActivity, set before start so the preview asks for
                // the original profile picture file type.
                AppPreviewActivity.fileType = GetDownloadURLRequest.FileType.FILE_TYPE_USER_PROFILE_PICTURE_ORIGINAL
                PreviewBuilder.from(this)
                    .setData(arrayListOf(DefaultThumbInfo(imageId, rect, "", true)))
                    .to(AppPreviewActivity::class.java)
                    .setCurrentIndex(0)
                    .setSingleFling(true)
                    .start()
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 1 (add bio): the views switch to the bio even when the extra is null, but the cache
        // and server are updated only for a non-null bio.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            val stringExtra = data?.getStringExtra("add_bio")
            tv_my_bio.visibility = View.GONE
            tv_detail_bio.visibility = View.VISIBLE
            tv_detail_bio.text = stringExtra
            if (stringExtra != null) {
                KVCacheManager.circleAccountInfo.bio = stringExtra
                mPresenter.updateAccountInfo(this, stringExtra, loadingPopup)
            }
        }
        // Code 2 only comes from the own profile, so fragmentList is filled. The header is
        // reloaded and both tabs are refreshed.
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            mPresenter.getAccountInfo(this, userCircleId, loadingPopup)
            (fragmentList[0] as CirclePostFragment).refreshData()
            (fragmentList[1] as CircleLikedFragment).refreshData()
        }
        // Syncs the row of the post opened from the list with the detail screen's result. With
        // post_like true and a count of 3, the row shows the liked icon and 3.
        if (resultCode == Activity.RESULT_OK && requestCode == DELETE_POST && data != null) {
            val isDelete = data.getBooleanExtra("post_delete", false)
            val praiseCount = data.getLongExtra("post_like_count", 0)
            val isPraise = data.getBooleanExtra("post_like", false)
            if (isPraise) {
                this.isPraise = 0
                mAdapter?.updatePraiseCount(praiseCount, findPositon())
                mAdapter?.updateIsPraise(true, findPositon())
                (praiseView as ImageView?)?.setImageResource(R.drawable.icon_praise)
                praiseCountView?.text = getZip(praiseCount)
            } else {
                this.isPraise = 1
                mAdapter?.updatePraiseCount(praiseCount, findPositon())
                mAdapter?.updateIsPraise(false, findPositon())
                (praiseView as ImageView?)?.setImageResource(R.drawable.icon_no_praise)
                // A count of 0 shows empty text, as in the praise handler.
                praiseCountView?.text = if (praiseCount == 0L) "" else getZip(praiseCount)
            }
            Log.e(TAG, "onActivityResult: delete[$isDelete] praiseCount[$praiseCount] praise[$isPraise]")
            // If the post id is not in postList, findPositon gives -1, removeAt throws, and the
            // catch redraws the whole list instead.
            if (isDelete) {
                try {
                    val position = findPositon()
                    postList.removeAt(position)
                    mAdapter?.notifyItemRemoved(position)
                } catch (e: Exception) {
                    mAdapter?.notifyDataSetChanged()
                }
                if (mAdapter?.data?.size == 0) {
                    ll_no_post.visibility = View.VISIBLE
                } else {
                    ll_no_post.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Linear search by the post id in deletePostion; returns the first match, or -1 when none
     * matches.
     */
    private fun findPositon(): Int {
        for ((index, post) in postList.withIndex()) {
            if (post.postId == deletePostion) {
                return index
            }
        }
        return -1
    }
}
