/*
 * Shows a circle user's profile, with one of two layouts picked by comparing the "user_circle_id"
 * extra with the cached own account id. On the own profile the header is filled at once from
 * KVCacheManager, and the posts and liked lists are two fragments in a tabbed ViewPager;
 * pull-to-refresh reloads the header and both fragments. For another user, a two-column staggered
 * RecyclerView is paged through the presenter's getPosts with page and next tokens, and the follow
 * button reflects accountFollowStatus. Presenter results come back through the contract View
 * callbacks, which update the views. The post detail screen, opened for result DELETE_POST,
 * returns like state and a delete flag, which are merged back into the list by post id.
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
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.flyco.tablayout.SlidingTabLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.fennelin.sdk.utils.KVCacheManager
import com.fennelin.sdk.view.RCImageView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.impl.LoadingPopupView
import com.netease.nim.uikit.loop.EventHelper
import com.obrino.fennelin.AppPreviewActivity
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.R
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.mvp.contract.CirclePeopleDeatailContract
import com.obrino.fennelin.mvp.presenter.CirclePeopleDetailPresenter
import com.obrino.fennelin.ui.circle.detail.PublicCircleDetailActivity
import com.obrino.fennelin.ui.circle.detail.PublicCircleDetailAnimatorHelper
import com.obrino.fennelin.utils.ClickUtils
import com.obrino.fennelin.utils.getDp
import com.obrino.fennelin.utils.getZip
import com.obrino.fennelin.utils.code.StatusBarUtil
import com.obrino.fennelin.widget.CollegeCircleRefreshHeader
import com.teltatro.imagepreview.DefaultThumbInfo
import com.teltatro.imagepreview.PreviewBuilder
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import fennelin.api.circle.v1.AccountDetail
import fennelin.api.circle.v1.AccountFollowStatusResponse
import fennelin.api.circle.v1.CancelLikeResponse
import fennelin.api.circle.v1.CreateNewLikeResponse
import fennelin.api.circle.v1.FollowResponse
import fennelin.api.circle.v1.GenderEnum
import fennelin.api.circle.v1.GetAccountInfoResponse
import fennelin.api.circle.v1.GetAccountStatsResponse
import fennelin.api.circle.v1.GetPicturesURLRequest
import fennelin.api.circle.v1.GetPostsRequest
import fennelin.api.circle.v1.GetPostsResponse
import fennelin.api.circle.v1.LikeTypeEnum
import fennelin.api.circle.v1.PictureCategory
import fennelin.api.circle.v1.PictureFormat
import fennelin.api.circle.v1.PostInfo
import fennelin.api.circle.v1.PostView
import fennelin.api.circle.v1.ReportNotInterestedRequest
import fennelin.api.circle.v1.ReportNotInterestedResponse
import fennelin.api.circle.v1.ReportPostResponse
import fennelin.api.circle.v1.UnFollowResponse

import org.greenrobot.eventbus.EventBus

/**
 * Acts as the presenter's contract View, as the click listener for the header views, and as the
 * receiver of the long-press popup menu actions.
 */
class CirclePersionDetailActivity : BaseMvpActivity<CirclePeopleDeatailContract.View, CirclePeopleDetailPresenter>(), CirclePeopleDeatailContract.View, View.OnClickListener,CirclePositionPopup.OnCirclePositionClick {
    override fun getLayoutId(): Int {
        return R.layout.activity_circle_persion_detail
    }

    /**
     * Built during field initialisation with this activity as its view, so it exists before
     * initView issues any request.
     */
    override var mPresenter: CirclePeopleDetailPresenter = CirclePeopleDetailPresenter(this)

    /**
     * Set only by getAccountInfoSuccess when the response carries a user. Until then the collapsed
     * title text is set from null.
     */
    private var user: AccountDetail? = null

    /**
     * Tab titles by page index; they line up with fragmentList, where 0 is the posts fragment and
     * 1 the liked fragment.
     */
    private val mTitlesArrays = arrayOf("Posts", "Liked")

    //是否关注
    private var isFollowing: Boolean = false
    //是否被关注
    private var isFollowed: Boolean = false

    /**
     * Overwritten in initView before anything reads it; every later branch between own and other
     * profile depends on it.
     */
    private var isMySelf=true
    private var userCircleId=""

    /**
     * Created only in the other-user branch. On the own profile it stays null, so every mAdapter?.
     * call is skipped, including the listener setup in initListener.
     */
    private var mAdapter: PuclicCircleAdapter? = null
    /**
     * Passed to the adapter's constructor. getPostsSuccess appends to it and onActivityResult
     * removes from it, each followed by an adapter notify call.
     */
    private var postList: MutableList<PostInfo> = ArrayList()
    /**
     * Paging state: both tokens are empty for the first request. getPostsSuccess copies them from
     * the paging response and resets both to empty once no next page token comes back.
     */
    private var pageSize = 20
    private var pageToken = ""
    private var nextToken = ""
    //跳转详情点赞
    private var praiseInfo:PostInfo?=null
    /**
     * Post of the last long press; the popup menu callbacks read its post id or author id.
     */
    private var longInfo:PostInfo?=null
    private var praisePostion=0
    /**
     * Views of the item last tapped, either opened or liked. onActivityResult repaints them with
     * the like state returned by the detail screen.
     */
    private var praiseView: View? = null
    /**
     * Request code for the post detail screen; distinct from 1 (add bio) and 2 (edit profile) in
     * onActivityResult.
     */
    private val DELETE_POST = 11
    /**
     * Holds a post id, not an index; findPositon turns it into a postList index.
     */
    private var deletePostion=""
    private var praiseCountView: TextView? = null
    /**
     * Starts at -1; onActivityResult sets it to 0 when the detail screen reports the post liked
     * and to 1 when not.
     */
    private var isPraise:Int?=-1
    /**
     * The long-press menu popup; each menu callback dismisses it.
     */
    private var popupView: BasePopupView? = null

    /**
     * Two spans, vertical. The scroll listener reads spanCount and itemCount from this same
     * instance, so it must stay the RecyclerView's layout manager.
     */
    private var layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

    /**
     * Avatar URL from the CircleImageHelper callback, used as the image when the avatar is tapped
     * for preview; empty until a URL arrives.
     */
    private var imageId=""

    /**
     * Built on first use. It can't be closed by an outside touch or Back, and it is handed to the
     * presenter calls that show progress.
     */
    private val loadingPopup: LoadingPopupView by lazy {
        XPopup.Builder(this)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .asLoading("Loading...")
    }

    /**
     * Filled only on the own profile. Refresh and the edit-profile result cast index 0 and 1 to
     * the two fragment types, so order and count must stay as added.
     */
    var fragmentList = mutableListOf<Fragment>()

    /**
     * Lays out the screen for own or other profile, starts the first presenter requests, then
     * wires listeners and the collapsing title.
     */
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.darkMode(this,true)
        // A missing extra becomes an empty id and is compared and sent as such.
        userCircleId= intent.getStringExtra("user_circle_id")?:""

        isMySelf=userCircleId== KVCacheManager.circleAccountInfo.circle_user_id
        // Own profile: tabs and pager shown, inner list hidden, outer pull-to-refresh on, and the
        // follow button restyled as an edit-profile button.
        if (isMySelf){
            findViewById<SlidingTabLayout>(R.id.st_detail).visible()
            findViewById<ViewPager>(R.id.vp_detail_content).visible()

            findViewById<SmartRefreshLayout>(R.id.rv_refresh).gone()
            findViewById<SmartRefreshLayout>(R.id.srl_detail).setEnableRefresh(true)
            findViewById<LinearLayout>(R.id.ll_circle_follow).setBackgroundResource(R.drawable.gray_radius_stroke_16_bg)
            findViewById<ImageView>(R.id.iv_circle_follow).setImageResource(R.drawable.icon_edit_profile)
            findViewById<TextView>(R.id.tv_detail_follow).text=getString(R.string.edit_profile)
            findViewById<TextView>(R.id.tv_detail_follow).setTextColor(ContextCompat.getColor(this,R.color.black_1c1c1e))

            // The cached account fills the header before getAccountInfo returns;
            // getAccountInfoSuccess later overwrites the same views.
            val accountInfo=KVCacheManager.circleAccountInfo

            //加载数据
            if (!accountInfo.circle_user_id.isNullOrEmpty()) {
                findViewById<TextView>(R.id.tv_detail_name).text = accountInfo.name

                findViewById<TextView>(R.id.tv_detail_rank).text = accountInfo.userName

                // With no bio the tv_my_bio prompt is shown instead; tapping it opens
                // AddBioActivity.
                if (accountInfo.bio.isNullOrEmpty()){
                    findViewById<TextView>(R.id.tv_my_bio).visible()
                    findViewById<TextView>(R.id.tv_detail_bio).gone()
                }else{
                    findViewById<TextView>(R.id.tv_my_bio).gone()
                    findViewById<TextView>(R.id.tv_detail_bio).visible()
                    findViewById<TextView>(R.id.tv_detail_bio).text=accountInfo.bio
                }

                // The avatar is requested as a 200x200 WebP profile picture. The URL arrives
                // asynchronously in the callback, which stores it and loads it with Glide.
                if (!accountInfo.profile_picture.id.isNullOrEmpty()){
                    val vdesc = GetPicturesURLRequest.PictureDesc.newBuilder()
                        .setId(accountInfo.profile_picture.id)
                        .setCategory(PictureCategory.PICTURE_CATEGORY_COLLEGE_CIRCLE_PROFILE)
                        .setWidth(200)
                        .setHeight(200)
                        .setFormat(PictureFormat.PICTURE_FORMAT_WEBP)
                        .build()
                    CircleImageHelper.getPicturesURL(this, vdesc){
                        imageId=it
                        Glide.with(findViewById<RCImageView>(R.id.rci_detail_head))
                            .load(it)
                            .placeholder(R.drawable.drawable_circle_image_default)
                            .error(R.drawable.icon_default_header)
                            .into(findViewById<RCImageView>(R.id.rci_detail_head))
                    }
                }
            }

            //加载帖子数据
            val fragment=CirclePostFragment()
            // Each fragment gets the user id before it is handed to the pager.
            fragment.setCircleUserId(userCircleId)
            fragmentList.add(fragment)

            val fragment2=CircleLikedFragment()
            fragment2.setCircleUserId(userCircleId)
            fragmentList.add(fragment2)

            //显示viewpager
            findViewById<ViewPager>(R.id.vp_detail_content).adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {

                override fun getCount(): Int {
                    return fragmentList.size
                }

                // Returns the prebuilt instance at that index instead of creating one, so
                // fragmentList and the pager refer to the same fragments.
                override fun getItem(position: Int): Fragment {
                    val fragment=fragmentList[position]
                    return fragment
                }

                // Only delegates to the state adapter.
                override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                    super.destroyItem(container, position, `object`)
                }

                override fun getPageTitle(position: Int): CharSequence? {
                    return mTitlesArrays[position]
                }
            }

            // With two pages, a limit of 2 keeps the page not on screen alive as well.
            findViewById<ViewPager>(R.id.vp_detail_content).offscreenPageLimit = 2
            // Binds the tabs to the pager with the same titles as getPageTitle.
            findViewById<SlidingTabLayout>(R.id.st_detail).setViewPager(findViewById(R.id.vp_detail_content), mTitlesArrays)
        }else{
            // Other user: tabs and pager hidden, inner list with its own load-more shown.
            findViewById<SlidingTabLayout>(R.id.st_detail).gone()
            findViewById<ViewPager>(R.id.vp_detail_content).gone()

            findViewById<SmartRefreshLayout>(R.id.rv_refresh).visible()
            // Outer refresh is off here, so the onRefresh listener, whose casts need the two
            // fragments, is not reached in this layout, where fragmentList stays empty.
            findViewById<SmartRefreshLayout>(R.id.srl_detail).setEnableRefresh(false)
            // Adapter and layout manager are set before the first getPosts so that results have a
            // list to land in.
            mAdapter = PuclicCircleAdapter(this, postList)
            findViewById<RecyclerView>(R.id.rv_detail).layoutManager=layoutManager
            findViewById<RecyclerView>(R.id.rv_detail).adapter=mAdapter


            // The button starts in the not-following style until accountFollowStatusSuccess
            // supplies the real state.
            findViewById<LinearLayout>(R.id.ll_circle_follow).setBackgroundResource(R.drawable.blue_radius_stroke_16_bg)
            findViewById<ImageView>(R.id.iv_circle_follow).setImageResource(R.drawable.icon_detail_follow)
            findViewById<TextView>(R.id.tv_detail_follow).text=getString(R.string.detail_follow)
            findViewById<TextView>(R.id.tv_detail_follow).setTextColor(ContextCompat.getColor(this,R.color.white))

            //帖子数据
            mPresenter.getPosts(this,GetPostsRequest.TypeEnum.TYPE_ENUM_USER_POSTS,userCircleId, pageSize, pageToken, nextToken)
            //关注
            mPresenter.accountFollowStatus(this,userCircleId)
        }
        //获取个人信息
        mPresenter.getAccountInfo(this,userCircleId, loadingPopup)
        //关注数
        mPresenter.getAccountStats(this,userCircleId)

        // Must run after the adapter is created above, because it registers adapter listeners
        // through mAdapter?. and would skip them otherwise.
        initListener()

        // Shows the title once the app bar has moved more than 100 px up: an offset of -150 shows
        // it, and -80 hides it.
        findViewById<AppBarLayout>(R.id.appbar).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener{
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                if(verticalOffset < -100){
                    // The visibility checks avoid resetting the view on every offset change. The
                    // name is copied only when the title turns visible, so a later user update
                    // won't change a title already showing.
                    if (findViewById<TextView>(R.id.tv_title).visibility != View.VISIBLE){
                        findViewById<TextView>(R.id.tv_title).visible()
                        findViewById<TextView>(R.id.tv_title).text=user?.name
                    }
                }else {
                    if (findViewById<TextView>(R.id.tv_title).visibility != View.GONE) {
                        findViewById<TextView>(R.id.tv_title).gone()
                    }
                }

            }
        })
    }

    /**
     * Registers click, refresh, load-more, scroll and adapter listeners; the adapter ones only
     * take effect on another user's profile.
     */
    private fun initListener(){
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_my_bio).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_following).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_followers).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_circle_follow).setOnClickListener(this)
        findViewById<RCImageView>(R.id.rci_detail_head).setOnClickListener(this)

        //viewpager刷新
        findViewById<SmartRefreshLayout>(R.id.rv_refresh).setEnableRefresh(false)
        // Zero footer height, so load-more shows no visible footer.
        findViewById<SmartRefreshLayout>(R.id.rv_refresh).setFooterHeight(0f)
        // Outer load-more is off; paging goes only through rv_refresh.
        findViewById<SmartRefreshLayout>(R.id.srl_detail).setEnableLoadMore(false)
        findViewById<SmartRefreshLayout>(R.id.srl_detail).setRefreshHeader(CollegeCircleRefreshHeader(this))

        // Keeps up to 50 off-screen item views cached.
        findViewById<RecyclerView>(R.id.rv_detail).setItemViewCacheSize(50)
        findViewById<RecyclerView>(R.id.rv_detail).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Direction of the latest scroll delta; true only when the last move was downward.
            var isSlidingToLast = false

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                isSlidingToLast = dy > 0
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // A staggered grid reports one last-visible position per span, in an array sized
                // to spanCount; the largest is the furthest item. For example, [17, 18] gives 18.
                val lastVisibleItemPositions = layoutManager.findLastVisibleItemPositions(IntArray(layoutManager.spanCount))
                val lastVisibleItemPos=getMaxElem(lastVisibleItemPositions)
                // Load-more fires when a scroll settles with the furthest visible position ten
                // or fewer from the end and the last move was downward. With 40 items that is
                // position 30 or later.
                if (lastVisibleItemPos >= layoutManager.itemCount - 10 && isSlidingToLast) {
                    // Triggers the load-more listener below, which asks for the next page with the
                    // current tokens.
                    findViewById<SmartRefreshLayout>(R.id.rv_refresh).autoLoadMore()
                }
            }
        })

        // Remembers the post id and views, then opens the detail screen with the post as JSON, the
        // entry point and the current pageToken. The result returns under DELETE_POST.
        mAdapter?.setOnItemCircleClick { view,textView, info, pos,url ->
            deletePostion=info.postId
            praiseView = view
            praiseCountView=textView
            val intent= Intent(this,PublicCircleDetailActivity::class.java)
            intent.putExtra("url",url)
            intent.putExtra("data",Gson().toJson(info))
            intent.putExtra("source_type",PostView.EntryPoint.ENTRY_POINT_USER_PROFILE_POSTS.number)
            intent.putExtra("page_token",pageToken)

            startActivityForResult(intent,DELETE_POST)
        }

        //刷新
        findViewById<SmartRefreshLayout>(R.id.srl_detail).setOnRefreshListener(object : OnRefreshListener{
            // Reloads header info and stats (both callbacks finish the refresh) and asks both
            // fragments to refresh.
            override fun onRefresh(it: RefreshLayout) {
                mPresenter.getAccountInfo(this@CirclePersionDetailActivity,userCircleId, loadingPopup)
                mPresenter.getAccountStats(this@CirclePersionDetailActivity,userCircleId)
                (fragmentList[0] as CirclePostFragment).refreshData()
                (fragmentList[1] as CircleLikedFragment).refreshData()
            }
        })

        //加载更多
        findViewById<SmartRefreshLayout>(R.id.rv_refresh).setOnLoadMoreListener(object : OnLoadMoreListener{
            // Requests the next page using the tokens saved by the previous getPostsSuccess.
            override fun onLoadMore(it: RefreshLayout) {
                mPresenter.getPosts(this@CirclePersionDetailActivity,GetPostsRequest.TypeEnum.TYPE_ENUM_USER_POSTS,userCircleId, pageSize, pageToken, nextToken)
            }
        })

//点赞
        mAdapter?.setOnItemPraiseClick { view, textView, isPraise, info, pos ->
            praiseView=view
            // The tapped post, position and views are kept in the activity fields.
            praiseInfo=info
            praiseCountView=textView
            praisePostion=pos
            // Count read before the toggle; it is null when the adapter is null.
            var praiseCount=mAdapter?.getPraiseCount(pos)

            // The like state changes only when the animation helper returns true.
            if (PublicCircleDetailAnimatorHelper.performPraiseAnimation(isPraise, view as ImageView, false)){
                // The UI is updated before the request. An unlike on 5 shows 4 and calls
                // cancelLike; a like on 5 shows 6 and calls createNewLikeRequest.
                if (isPraise) {
                    mAdapter?.updateIsPraise(false,pos)
                    if (praiseCount!=null) {
                        mAdapter?.updatePraiseCount(praiseCount-1,pos)
                        textView.text=(praiseCount-1).getZip()
                    }
                    view.setImageResource(R.drawable.icon_no_praise)
                    mPresenter.cancelLike(this, LikeTypeEnum.LIKE_TYPE_ENUM_POST,info.postId, loadingPopup)
                }else {
                    mAdapter?.updateIsPraise(true,pos)
                    if (praiseCount!=null) {
                        mAdapter?.updatePraiseCount(praiseCount+1,pos)
                        textView.text=(praiseCount+1).getZip()
                    }
                    view.setImageResource(R.drawable.icon_praise)
                    mPresenter.createNewLikeRequest(this, LikeTypeEnum.LIKE_TYPE_ENUM_POST,info.postId, loadingPopup)
                }
                // A zero count shows empty text instead of a formatted zero, so unliking at 1
                // leaves the label blank.
                if (mAdapter?.getPraiseCount(pos)==0L){
                    textView.text= ""
                }
            }
        }
    }

    /**
     * Linear max over the array, starting from Int.MIN_VALUE, so an empty array returns
     * Int.MIN_VALUE and never reaches the load-more threshold.
     */
    private fun getMaxElem(arr: IntArray): Int {
        var max = Int.MIN_VALUE
        for (a in arr) {
            if (a > max) {
                max = a
            }
        }
        return max
    }

    /**
     * Both system Back and iv_back finish with RESULT_OK.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    private fun onItemLongClick(view: View, info: PostInfo, index: Int,x:Int,y:Int) {
        longInfo=info

        handlePopView(view, x, y)
    }

    /**
     * Builds the long-press menu anchored to the pressed view, placed by where the touch fell on
     * screen.
     */
    private fun handlePopView(v: View, x: Int, y: Int){
        val helper=CirclePositionPopup(v.context,this)
        val isRight:Boolean
        val offest:Int
        // A touch on the right half passes false as the first setmarginLeft argument and a touch
        // on the left half passes true; both sides shift 45 dp left.
        if (x>ScreenUtils.getScreenWidth()/2){
            offest=-getDp(45)
            helper.setmarginLeft(false,false)
            isRight=false
        }else{
            offest=-getDp(45)
            helper.setmarginLeft(true,false)
            isRight=true
        }
        // When less than 190 dp remains below the touch, the second argument becomes true. With a
        // 2000 px screen, y at 1700 and density 3, the 300 px left is below 570 px, so it is true.
        if ((ScreenUtils.getScreenHeight()-y)<SizeUtils.dp2px(190f)){
            helper.setmarginLeft(isRight,true)
        }else{
            helper.setmarginLeft(isRight,false)
        }
        // The popup comes from the uikit XPopup package, 50 px above the anchor with the
        // horizontal offset chosen above; it is stored so the menu callbacks can dismiss it.
        val builder=com.netease.nim.uikit.loop.view.XPopup.Builder(v.context).atView(v).offsetY(-50).offsetX(offest)
            .popupAnimation(PopupAnimation.ScaleAlphaFromRightTop).asCustom(helper).also {
                popupView=it
        }
        builder.show()
    }

    /**
     * Dismisses the menu, then reports the long-pressed post as not interesting by its post id.
     */
    override fun onInterestedClick() {
        if (popupView!=null){
            popupView?.dismiss()
        }
        if (longInfo!=null){
            if (longInfo?.postId!=null){
                mPresenter.reportNotInterested(this,ReportNotInterestedRequest.TypeEnum.TYPE_ENUM_POST,longInfo?.postId!!)
            }
        }
    }

    /**
     * Same as above, but reports the post's author by circle user id.
     */
    override fun onHidePostsClick() {
        if (popupView!=null){
            popupView?.dismiss()
        }
        if (longInfo!=null){
            if (longInfo?.author?.circleUserId!=null){
                mPresenter.reportNotInterested(this,ReportNotInterestedRequest.TypeEnum.TYPE_ENUM_USER,longInfo?.author?.circleUserId!!)
            }
        }
    }

    /**
     * Opens the report screen with type 0 and the post id, then dismisses the menu.
     */
    override fun onReportClick() {
        if (longInfo!=null){
            if (longInfo?.postId!=null){
                ReportPostActivity.startReportActivity(this, 0, longInfo?.postId!!)
            }
        }
        if (popupView!=null){
            popupView?.dismiss()
        }
    }

    /**
     * The refresh is finished first, so the spinner stops even when the response carries no user
     * and the method returns early.
     */
    override fun getAccountInfoSuccess(value: GetAccountInfoResponse) {
        findViewById<SmartRefreshLayout>(R.id.srl_detail).finishRefresh(true)
        if (!value.hasUser()) return

        user=value.user
        // The same header views that initView filled from the cache are overwritten with server
        // data.
        findViewById<TextView>(R.id.tv_detail_name).text=user?.name

        findViewById<TextView>(R.id.tv_detail_rank).text=user?.userName
        // School icon and label are shown or hidden together, depending on whether a school name
        // exists.
        if (user?.school?.schoolName.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tv_detail_university).gone()
            findViewById<ImageView>(R.id.iv_detail_university).gone()
        } else{
            findViewById<ImageView>(R.id.iv_detail_university).visible()
            findViewById<TextView>(R.id.tv_detail_university).visible()
            findViewById<TextView>(R.id.tv_detail_university).text=user?.school?.schoolName
        }
        if (user?.userBio.isNullOrEmpty()){
            findViewById<TextView>(R.id.tv_detail_bio).visibility=View.GONE
        }else{
            findViewById<TextView>(R.id.tv_detail_bio).visibility=View.VISIBLE
            findViewById<TextView>(R.id.tv_detail_bio).text=user?.userBio
        }

        //解锁圈子的等级
        if (isMySelf) KVCacheManager.circleAccountInfo.streamer = user!!.circleUnlockRank

        //性别
        if (user?.gender== GenderEnum.GENDER_ENUM_MALE){
            // The sex icon is shown only for male or female; any other gender value hides it.
            findViewById<ImageView>(R.id.iv_detail_sex).visibility=View.VISIBLE
            findViewById<ImageView>(R.id.iv_detail_sex).setBackgroundResource(R.drawable.icon_persion_male)
        }else if (user?.gender ==GenderEnum.GENDER_ENUM_FEMALE){
            findViewById<ImageView>(R.id.iv_detail_sex).visibility=View.VISIBLE
            findViewById<ImageView>(R.id.iv_detail_sex).setBackgroundResource(R.drawable.icon_persion_female)
        }else {
            findViewById<ImageView>(R.id.iv_detail_sex).visibility=View.GONE
        }

//是否有bio
        if (user!!.userBio.isNullOrEmpty()&&isMySelf){
            // The add-bio prompt appears only on the own profile with an empty bio.
            findViewById<TextView>(R.id.tv_my_bio).visibility=View.VISIBLE
        }else{
            findViewById<TextView>(R.id.tv_my_bio).visibility=View.GONE
        }

        //头像
        if (!user!!.profilePicture.id.isNullOrEmpty()){
              // On the own profile the picture id is copied into the shared cache, so the
              // own-profile header shows the new avatar on the next visit.
              if (isMySelf) KVCacheManager.circleAccountInfo.profile_picture.id=user!!.profilePicture.id
            // Same 200x200 WebP avatar request as in initView; it refreshes imageId for the
            // preview.
            val vdesc = GetPicturesURLRequest.PictureDesc.newBuilder()
                .setId(user!!.profilePicture.id)
                .setCategory(PictureCategory.PICTURE_CATEGORY_COLLEGE_CIRCLE_PROFILE)
                .setWidth(200)
                .setHeight(200)
                .setFormat(PictureFormat.PICTURE_FORMAT_WEBP)
                .build()
            CircleImageHelper.getPicturesURL(this, vdesc){
                imageId=it
                Glide.with(findViewById<RCImageView>(R.id.rci_detail_head))
                    .load(it)
                    .placeholder(R.drawable.drawable_circle_image_default)
                    .error(R.drawable.icon_default_header)
                    .into(findViewById<RCImageView>(R.id.rci_detail_head))
            }

        }

    }

    /**
     * Only stops the pull-to-refresh; the header keeps what it already shows.
     */
    override fun getAccountInfoError(errorBean: ErrorBean) {
        findViewById<SmartRefreshLayout>(R.id.srl_detail).finishRefresh(true)
    }

    /**
     * Updates paging tokens, appends the page to postList, and toggles the empty-state view.
     */
    override fun getPostsSuccess(value: GetPostsResponse) {
        findViewById<SmartRefreshLayout>(R.id.rv_refresh).finishLoadMore(true)
        // No next page token means the last page: load-more is turned off and both tokens are
        // reset to empty. Otherwise load-more stays on and the tokens come from the response.
        if (value.pagingResponse.nextPageToken.isNullOrEmpty()){
            findViewById<SmartRefreshLayout>(R.id.rv_refresh).setEnableLoadMore(false)
            nextToken = ""
            pageToken = ""

        }else{
            findViewById<SmartRefreshLayout>(R.id.rv_refresh).setEnableLoadMore(true)
            nextToken = value.pagingResponse.nextPageToken
            pageToken = value.pagingResponse.pageToken
        }
        // Posts are appended only when the response carries paging data.
        if (value.hasPagingResponse()) {
            if (findViewById<LinearLayout>(R.id.ll_no_post).visibility == View.VISIBLE) {
            }

            // First page: clearCount and a full redraw. Later pages: a range insert. If the
            // adapter data holds 35 after 15 are appended, the range starts at 20 with 15 items.
            if(postList.size==0){
                mAdapter?.clearCount()
                postList.addAll(value.postsList)
                mAdapter?.notifyDataSetChanged()
            }else{
                postList.addAll(value.postsList)
                mAdapter?.data?.let {
                    var itemCount = it.size
                    mAdapter?.notifyItemRangeInserted(itemCount - value.postsList.size, value.postsList.size)
                }
            }
        }

        // The empty-state view follows the adapter's data size; with a null adapter neither branch
        // shows it.
        if(mAdapter?.data?.size  == 0) {
            findViewById<LinearLayout>(R.id.ll_no_post).visibility = View.VISIBLE
        }else{
            findViewById<LinearLayout>(R.id.ll_no_post).visibility = View.GONE

        }
    }

    /**
     * Load-more is marked failed, and the empty state is recomputed from the current data.
     */
    override fun getPostsError(errorBean: ErrorBean) {
        findViewById<SmartRefreshLayout>(R.id.rv_refresh).finishLoadMore(false)
        if(mAdapter?.data?.size  == 0) {
            findViewById<LinearLayout>(R.id.ll_no_post).visibility = View.VISIBLE
        }else{
            findViewById<LinearLayout>(R.id.ll_no_post).visibility = View.GONE

        }

    }

    /**
     * Also finishes the outer refresh, since onRefresh starts this request alongside
     * getAccountInfo.
     */
    override fun getAccountStatsSuccess(value: GetAccountStatsResponse) {
        findViewById<SmartRefreshLayout>(R.id.srl_detail).finishRefresh(true)
        if (value.hasStats()){
            findViewById<TextView>(R.id.tv_following_count).text=value.stats.followingCount.getZip()
            findViewById<TextView>(R.id.tv_followes_count).text=value.stats.followerCount.getZip()
            findViewById<TextView>(R.id.tv_likes_count).text=value.stats.likesCount.getZip()
        }
    }

    override fun accountFollowStatusSuccess(value: AccountFollowStatusResponse) {
        isFollowing=value.amIAFollowing
        isFollowed=value.amIFollowed
        if (isFollowed&&isFollowing){//互相关注
            findViewById<LinearLayout>(R.id.ll_circle_follow).setBackgroundResource(R.drawable.gray_radius_stroke_16_bg)
            findViewById<ImageView>(R.id.iv_circle_follow).setImageResource(R.drawable.icon_mutual_concern)
            findViewById<TextView>(R.id.tv_detail_follow).text=getString(R.string.detail_following)
            findViewById<TextView>(R.id.tv_detail_follow).setTextColor(ContextCompat.getColor(this,R.color.black_1c1c1e))

        }else if ( isFollowing){//已关注
            findViewById<LinearLayout>(R.id.ll_circle_follow).setBackgroundResource(R.drawable.gray_radius_stroke_16_bg)
            findViewById<ImageView>(R.id.iv_circle_follow).setImageResource(R.drawable.icon_heart_red)
            findViewById<TextView>(R.id.tv_detail_follow).text=getString(R.string.followed)
            findViewById<TextView>(R.id.tv_detail_follow).setTextColor(ContextCompat.getColor(this,R.color.black_1c1c1e))

        }else {//未关注
            findViewById<LinearLayout>(R.id.ll_circle_follow).setBackgroundResource(R.drawable.blue_radius_stroke_16_bg)
            findViewById<ImageView>(R.id.iv_circle_follow).setImageResource(R.drawable.icon_detail_follow)
            findViewById<TextView>(R.id.tv_detail_follow).text=getString(R.string.detail_follow)
            findViewById<TextView>(R.id.tv_detail_follow).setTextColor(ContextCompat.getColor(this,R.color.white))

        }
    }

    /**
     * The cover eats every touch, so no view beneath it reacts.
     */
    override fun showUserDeleted(){
        findViewById<View>(R.id.block_cover).visible()
        findViewById<View>(R.id.block_cover).setOnTouchListener{ _ , _ -> true }
    }

    /**
     * Nothing to do here: the like UI was already changed before the request.
     */
    override fun createNewLikeRequestSuccess(value: CreateNewLikeResponse) {

    }

    override fun createNewLikeRequestError(errorBean: ErrorBean) {

    }

    override fun followSuccess(value: FollowResponse) {

    }

    override fun cancelLikeSuccess(value: CancelLikeResponse) {}

    override fun unFollowSuccess(value: UnFollowResponse) {

    }

    override fun reportNotInterestedSuccess(value: ReportNotInterestedResponse) {

    }

    override fun reportPostSuccess(value: ReportPostResponse) {

    }

    /**
     * Also stops the outer refresh so the spinner doesn't stay up after any error.
     */
    override fun showError(error: String?) {
        super.showError(error)
        findViewById<SmartRefreshLayout>(R.id.srl_detail).finishRefresh(true)
    }

    /**
     * Dispatches header clicks by view id.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_back->{
                onBackPressed()
            }
            R.id.tv_my_bio->{
                // Request code 1 brings the new bio back to onActivityResult.
                startActivityForResult(Intent(this,AddBioActivity::class.java),1)
            }
            R.id.ll_following->{
                //关注
                val intent= Intent(this,FollowingActivity::class.java)
                // detail_follow 0 opens the following list and 1 the followers list, both for this
                // profile's user.
                intent.putExtra("detail_follow",0)
                intent.putExtra("circle_user_id",userCircleId)
                startActivity(intent)
            }
            R.id.ll_followers->{
                //被关注
                val intent= Intent(this,FollowingActivity::class.java)
                intent.putExtra("detail_follow",1)
                intent.putExtra("circle_user_id",userCircleId)
                startActivity(intent)
            }
            R.id.ll_circle_follow->{
                // On the own profile the button opens the profile editor, with a double-tap guard,
                // under request code 2.
                if (isMySelf){
                    if(!ClickUtils.isFastDoubleClick)
                        //编辑个人信息
                        startActivityForResult(Intent(this,EditProfileActivity::class.java),2)
                }else{
                    if (isFollowing){//取消关注
                        // An unfollow needs a confirm dialog; the UI, flag, request and event
                        // happen only on Yes.
                        val alertDialog = AlertDialog.Builder(this).create()
                        alertDialog.setTitle(getString(R.string.cancel_follow_text))

                        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", DialogInterface.OnClickListener { dialog, which ->
                            //请求取消关注

                            findViewById<LinearLayout>(R.id.ll_circle_follow).setBackgroundResource(R.drawable.blue_radius_stroke_16_bg)
                            findViewById<ImageView>(R.id.iv_circle_follow).setImageResource(R.drawable.icon_detail_follow)
                            findViewById<TextView>(R.id.tv_detail_follow).text=getString(R.string.detail_follow)
                            findViewById<TextView>(R.id.tv_detail_follow).setTextColor(ContextCompat.getColor(this,R.color.white))
                            isFollowing=false
                            mPresenter.unFollow(this,userCircleId, loadingPopup)
                            EventBus.getDefault().post(EventHelper.create(EventHelper.FOLLOW_STATE_CHANGE))
                        })
                        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", DialogInterface.OnClickListener { dialog, which -> })

                        alertDialog.show()
                    }else{//请求关注
                        // A follow updates the button right away: mutual style if they already
                        // follow me, followed style otherwise. Then the request is sent.
                        if (isFollowed){//关注互相关注
                            findViewById<LinearLayout>(R.id.ll_circle_follow).setBackgroundResource(R.drawable.gray_radius_stroke_16_bg)
                            findViewById<ImageView>(R.id.iv_circle_follow).setImageResource(R.drawable.icon_mutual_concern)
                            findViewById<TextView>(R.id.tv_detail_follow).text=getString(R.string.detail_following)
                            findViewById<TextView>(R.id.tv_detail_follow).setTextColor(ContextCompat.getColor(this,R.color.black_1c1c1e))

                            isFollowing=true
                        }else{//他不是我的关注者
                            findViewById<LinearLayout>(R.id.ll_circle_follow).setBackgroundResource(R.drawable.gray_radius_stroke_16_bg)
                            findViewById<ImageView>(R.id.iv_circle_follow).setImageResource(R.drawable.icon_heart_red)
                            findViewById<TextView>(R.id.tv_detail_follow).text=getString(R.string.followed)
                            findViewById<TextView>(R.id.tv_detail_follow).setTextColor(ContextCompat.getColor(this,R.color.black_1c1c1e))

                            isFollowing=true
                        }
                        mPresenter.follow(this,userCircleId, loadingPopup)
                        // Posted when a follow is sent, and after a confirmed unfollow.
                        EventBus.getDefault().post(EventHelper.create(EventHelper.FOLLOW_STATE_CHANGE))
                    }
                }
            }
            // Opens a single-image preview of the avatar URL, starting from the avatar's on-screen
            // rect.
            R.id.rci_detail_head->{//放大
                val rect = Rect()
                this.findViewById<RCImageView>(R.id.rci_detail_head).getGlobalVisibleRect(rect)
                PreviewBuilder.from(this)
                    .setData(arrayListOf(DefaultThumbInfo(imageId,rect,"",true)))
                    .to(AppPreviewActivity::class.java)
                    .setCurrentIndex(0)
                    .setSingleFling(true)
                    .start()
            }
        }
    }

    /**
     * Applies results from the bio, edit-profile and post detail screens.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode==Activity.RESULT_OK&&requestCode==1){
            //添加bio成功
            val bio=data?.getStringExtra("add_bio")
            findViewById<TextView>(R.id.tv_my_bio).visibility=View.GONE
            findViewById<TextView>(R.id.tv_detail_bio).visibility=View.VISIBLE
            findViewById<TextView>(R.id.tv_detail_bio).text=bio

            if (bio != null) {
                KVCacheManager.circleAccountInfo.bio=bio
                mPresenter.updateAccountInfo(this, bio, loadingPopup)
            }
        }

        // Only reachable from the own profile, where fragmentList holds both fragments for the
        // casts.
        if (resultCode==Activity.RESULT_OK&&requestCode==2){//编辑个人信息成功
            mPresenter.getAccountInfo(this,userCircleId, loadingPopup)
            (fragmentList[0] as CirclePostFragment).refreshData()
            (fragmentList[1] as CircleLikedFragment).refreshData()

        }
        // Merges the detail screen's like state and delete flag into the item found by
        // deletePostion.
        if (resultCode==Activity.RESULT_OK&&requestCode==DELETE_POST){
            if (data!=null) {
                val isDelete = data!!.getBooleanExtra("post_delete", false)
                val praiseCount = data!!.getLongExtra("post_like_count", 0)
                val isPraise = data!!.getBooleanExtra("post_like", false)
                // Count and liked state go into the adapter and the views saved at tap time; an
                // unliked post with a zero count shows blank text.
                if (isPraise) {
                    this.isPraise=0
                    mAdapter?.updatePraiseCount(praiseCount,findPositon())
                    mAdapter?.updateIsPraise(true,findPositon())
                    (praiseView as ImageView).setImageResource(R.drawable.icon_praise)
                    praiseCountView?.text=praiseCount.getZip()
                }else{
                    this.isPraise=1
                    mAdapter?.updatePraiseCount(praiseCount,findPositon())
                    mAdapter?.updateIsPraise(false,findPositon())
                    (praiseView as ImageView).setImageResource(R.drawable.icon_no_praise)
                    praiseCountView?.text= if (praiseCount==0L) "" else praiseCount.getZip()

                }
                Log.e(TAG,"onActivityResult: delete[$isDelete] praiseCount[$praiseCount] praise[$isPraise]")
                // If the post id is no longer in postList, findPositon returns -1, removeAt
                // throws, and the catch falls back to a full redraw.
                if (isDelete){
                    try {
                        val position = findPositon()
                        postList.removeAt(position)
                        mAdapter?.notifyItemRemoved(position)
                    }catch (e:Exception){
                        mAdapter?.notifyDataSetChanged()
                    }
                    if(mAdapter?.data?.size  == 0) {
                        findViewById<LinearLayout>(R.id.ll_no_post).visibility = View.VISIBLE
                    }else{
                        findViewById<LinearLayout>(R.id.ll_no_post).visibility = View.GONE

                    }
                }
            }
        }
    }

    /**
     * Linear search of postList for deletePostion; returns the first matching index or -1 when
     * none matches.
     */
    private fun findPositon(): Int {
        var count=0
        for ( item in postList){
            if (item.postId==deletePostion){
                return count
            }
            count++
        }
        return -1
    }
}
