/*
 * Shows the signed-in user's profile screen: avatar, name, ID, gender, bio, social links, verified
 * school, circle follow and like counts, and a two-tab pager of the user's circle posts. On view
 * creation it first draws from cached data (the key-value cache and CircleCache), then refreshes
 * user info and circle stats over the network, and again on every resume. EventBus messages and a
 * connectivity broadcast receiver trigger redraws while the view exists. setCircleData picks which
 * of three panels is visible from the circle register status. setNoNetworkUI can override that
 * pick with an offline banner.
 */
package com.obrino.fennelin.me

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.flyco.tablayout.SlidingTabLayout
import com.google.android.material.appbar.AppBarLayout
import com.fennelin.sdk.utils.KVCacheManager
import com.fennelin.sdk.view.RCImageView
import com.netease.nim.uikit.business.session.helper.TrackHelper
import com.netease.nim.uikit.loop.EventMessage
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.R
import com.obrino.fennelin.circle.cache.CircleCache
import com.obrino.fennelin.circle.utils.CircleUtils
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.invisible
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.NetObserver
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.login.PublicCircleUserModel
import com.obrino.fennelin.netmodule.model.login.UserInfoModel
import com.obrino.fennelin.netmodule.model.profile.PersonalSocialMediaModel
import com.obrino.fennelin.school.ui.SchoolManageActivity
import com.obrino.fennelin.ui.activity.profile.MineShellActivity
import com.obrino.fennelin.ui.activity.profile.NewMyQrCodeActivity
import com.obrino.fennelin.ui.activity.profile.PersonalDetailActivity
import com.obrino.fennelin.ui.fragment.BaseFragment
import com.obrino.fennelin.ui.fragment.circle.FollowingActivity
import com.obrino.fennelin.ui.fragment.circle.PublicCircleFragment
import com.obrino.fennelin.utils.ClickUtils
import com.obrino.fennelin.utils.common.PhotoUtils
import com.obrino.fennelin.utils.getImageIdFromJson
import com.obrino.fennelin.utils.getZip
import com.obrino.fennelin.utils.loadUserAvatar
import com.obrino.fennelin.utils.common.http.CircleRequest
import com.obrino.fennelin.utils.common.http.base.OnResultCallBack
import com.teltatro.imagepreview.DefaultThumbInfo

import fennelin.api.circle.v1.AccountDetail.RegisterStatusEnum.REGISTER_STATUS_ENUM_UNLOCKED
import fennelin.api.circle.v1.AccountDetail.RegisterStatusEnum.REGISTER_STATUS_ENUM_UNLOCK_NEEDED
import fennelin.api.circle.v1.AccountDetail.RegisterStatusEnum.REGISTER_STATUS_ENUM_WAITLIST
import fennelin.api.circle.v1.GetAccountStatsRequest
import fennelin.api.circle.v1.GetAccountStatsResponse
import fennelin.api.file.v1.GetDownloadURLRequest
import fennelin.api.track.v1.InstantEvent
import fennelin.api.track.v1.Report

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MeFragment : BaseFragment(), View.OnClickListener {
    /**
     * Last known user profile. It is seeded from the "key_user_data" cache entry and replaced by
     * each successful getUserInfo response. While it is null, setUserData draws nothing and the
     * avatar click does nothing.
     */
    private var userInfoModel: UserInfoModel? = null
    /**
     * Circle account taken from CircleCache. Its registerStatus picks the panel in setCircleData,
     * and its circle_user_id gates the stats request and the follow screens. Only onViewCreated
     * and event key 545 reload it.
     */
    private var circleAccountInfo: PublicCircleUserModel? = null

    /**
     * Pages for the ViewPager, matched by position to the tab titles in initView.
     */
    private val fragmentList = ArrayList<Fragment>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The isRegistered check prevents a duplicate-registration error if the view is created
        // again while this instance is still registered. Registration is only undone in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        activity?.let {
            val intentFilter = IntentFilter()
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            // registerReceiver receives the same lazy instance that onDestroy unregisters, so both
            // calls refer to one object.
            it.registerReceiver(netWorkBroadcastReceiver, intentFilter)
        }
        // Cached values are read and drawn before any request returns, so the screen is filled at
        // once and then updated by requestUserInfo and requestCircleUserData.
        userInfoModel = KVCacheManager.decodeParcelable("key_user_data", UserInfoModel::class.java)
        circleAccountInfo = CircleCache.getCircleAccountInfo()
        setUserData()
        setCampusSchoolData()
        setCircleData()
        // This call runs after setCircleData, so when offline with nothing cached it can hide the
        // pager that setCircleData just showed.
        setNoNetworkUI()
        
        requestUserInfo()
        requestCircleUserData()
    }

    override fun getLayoutId(): Int = R.layout.fragment_me

    override fun onResume() {
        // Logs a navigation-bar click with tab "setting" on every resume, before the refresh
        // requests run.
        TrackHelper.saveLoginList(
                Report.newBuilder().setInstantEvent(InstantEvent.newBuilder().setEventName("navigation_bar_click")
                        .putMeta("tab", "setting").setEventTime(System.currentTimeMillis()).build()
                ).build()
        )
        super.onResume()
        requestUserInfo()
        requestCircleUserData()
    }

    private val netWorkBroadcastReceiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The broadcast can arrive after the view is destroyed. With a null view it
                // returns early instead of failing on findViewById.
                val llNoNetWork = (view ?: return).findViewById<LinearLayout>(R.id.llNoNetwork)
                // Only refresh while the offline banner is shown
                if (llNoNetWork.visibility == View.VISIBLE) {
                    setNoNetworkUI()
                }
            }
        }
    }

    /**
     * The offline banner replaces the pager only when there is no connection and the cached
     * publish-circle entry has no pictures. For example, offline with two cached pictures still
     * takes the second path. In every other case the banner is hidden and setCircleData decides
     * the pager again, so reconnecting restores the status-based panel.
     */
    fun setNoNetworkUI() {
        val publishCircle = KVCacheManager.getPublishCircle()
        if (!NetworkUtils.isConnected()) {
            if (publishCircle == null || publishCircle.picList.isNullOrEmpty()) {
                val llNoNetWork = requireView().findViewById<LinearLayout>(R.id.llNoNetwork)
                llNoNetWork.visible()
                val viewPager = requireView().findViewById<ViewPager>(R.id.viewPager)
                viewPager.gone()
                // Returning here skips setCircleData, so the pager stays gone.
                return
            }
        }
        val llNoNetWork = requireView().findViewById<LinearLayout>(R.id.llNoNetwork)
        llNoNetWork.gone()
        setCircleData()
    }

    override fun initView() {

        val tvTitle = requireView().findViewById<TextView>(R.id.tvTitle)
        tvTitle.invisible()
        val appBarLayout = requireView().findViewById<AppBarLayout>(R.id.appBarLayout)
        // verticalOffset is 0 when the app bar is fully expanded and grows more negative as it
        // collapses. The toolbar title appears once the bar has scrolled more than 150 px, for
        // example at -200, and is hidden again at -100.
        appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                if (verticalOffset < -150) {
                    if (requireView().findViewById<TextView>(R.id.tvTitle).visibility != View.VISIBLE) {
                        requireView().findViewById<TextView>(R.id.tvTitle).visible()
                    }
                } else {
                    if (requireView().findViewById<TextView>(R.id.tvTitle).visibility != View.GONE) {
                        requireView().findViewById<TextView>(R.id.tvTitle).invisible()
                    }
                }
            }
        })
        val viewPager = requireView().findViewById<ViewPager>(R.id.viewPager)
        // A limit of 2 is enough to keep both tab pages alive when switching, so neither list is
        // rebuilt.
        viewPager.offscreenPageLimit = 2

        requireView().findViewById<ImageView>(R.id.ivShare).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivProfile).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.ivSetting).setOnClickListener(this)

        requireView().findViewById<RCImageView>(R.id.rcivHeadImg).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvViewMore).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvNoSign).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvUniversity).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvUnlockCollegeCircle).setOnClickListener(this)

        requireView().findViewById<LinearLayout>(R.id.llFollow).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.llFollowers).setOnClickListener(this)

        // The list is cleared first so that running initView again does not leave four pages
        // behind two titles.
        fragmentList.clear()
        fragmentList.add(CirclePostListFragment.newInstance(0))
        fragmentList.add(CirclePostListFragment.newInstance(1))
        // Titles pair with pages by index: "Posts " with newInstance(0) and "Liked" with
        // newInstance(1).
        requireView().findViewById<SlidingTabLayout>(R.id.slidingTabLayout).setViewPager(requireView().findViewById(R.id.viewPager),
                arrayOf("Posts ", "Liked"), activity, fragmentList)
        requireView().findViewById<SlidingTabLayout>(R.id.slidingTabLayout).getTitleView(0).setTypeface(Typeface.DEFAULT_BOLD)
        requireView().findViewById<SlidingTabLayout>(R.id.slidingTabLayout).getTitleView(1).setTypeface(Typeface.DEFAULT_BOLD)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(model: EventMessage) {
        // Events can arrive after the view is gone while the fragment is still registered. Every
        // handler below calls requireView, which would throw.
        if (view == null) return
        when (model.key) {
            // Key 545 means the cached circle account changed: it is reloaded before redrawing.
            545 -> {
                circleAccountInfo = CircleCache.getCircleAccountInfo()
                setCircleData()
            }

            // Key 546 redraws the school row and the circle panel from current state, without
            // reloading circleAccountInfo.
            546 -> {
                setCampusSchoolData()
                setCircleData()
            }
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered, for example when activity was null at registration. That exception is
            // swallowed here.
            activity?.unregisterReceiver(netWorkBroadcastReceiver)
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    private fun setUserData() {
        if (userInfoModel == null) {
            return
        }

        loadUserAvatar(requireContext(), requireView().findViewById(R.id.rcivHeadImg), userInfoModel!!.profilePic)
        requireView().findViewById<TextView>(R.id.tvName).text = userInfoModel!!.nickName
        requireView().findViewById<TextView>(R.id.tvTitle).text = userInfoModel!!.nickName
        requireView().findViewById<TextView>(R.id.tvID).text = userInfoModel!!.userId
        // The gender icon starts hidden and is shown only for the exact strings "Female" or
        // "Male". Any other value, including null, leaves it hidden.
        requireView().findViewById<ImageView>(R.id.ivGender).visibility = View.GONE
        if ("Female" == userInfoModel!!.gender) {
            requireView().findViewById<ImageView>(R.id.ivGender).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.ivGender).setImageResource(R.drawable.ic_female)
        } else if ("Male" == userInfoModel!!.gender) {
            requireView().findViewById<ImageView>(R.id.ivGender).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.ivGender).setImageResource(R.drawable.ic_male)
        }

        // User Bio
        if (!userInfoModel!!.userBio.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.tvSign).visible()
            requireView().findViewById<TextView>(R.id.tvNoSign).gone()
            requireView().findViewById<TextView>(R.id.tvSign).text = userInfoModel!!.userBio

            // Handle view more button visibility after content is set
            requireView().findViewById<TextView>(R.id.tvSign).post {
                requireView().findViewById<TextView>(R.id.tvViewMore)?.apply {
                    visibility = if (shouldShowViewMore(requireView().findViewById<TextView>(R.id.tvSign))) View.VISIBLE else View.GONE
                }
            }
        } else {
            requireView().findViewById<TextView>(R.id.tvSign).gone()
            requireView().findViewById<TextView>(R.id.tvViewMore).gone()
            requireView().findViewById<TextView>(R.id.tvNoSign).visible()
        }
        // Social Media Links
        GsonUtils.fromJson(userInfoModel!!.socialMedia, PersonalSocialMediaModel::class.java)?.let {
            requireView().findViewById<ImageView>(R.id.ivInstagram).isSelected = !TextUtils.isEmpty(it.instagram)
            requireView().findViewById<ImageView>(R.id.ivLinkedin).isSelected = !TextUtils.isEmpty(it.linkedin)
            requireView().findViewById<ImageView>(R.id.ivTwitter).isSelected = !TextUtils.isEmpty(it.twitter)
        }
    }

    private fun setCampusSchoolData() {
        val schoolList = CircleUtils.getVerifiedSchoolList()
        if (schoolList.isNullOrEmpty()) {
            requireView().findViewById<LinearLayout>(R.id.llUniversity).visibility = View.GONE
        } else {
            requireView().findViewById<LinearLayout>(R.id.llUniversity).visibility = View.VISIBLE
            // Only the first verified school is shown, even when several are present.
            requireView().findViewById<TextView>(R.id.tvUniversity).text = schoolList[0].school.name
        }
    }

    private fun setCircleData() {
        // A null circleAccountInfo gives a null status, which falls through to the else branch and
        // shows the verify panel.
        when (circleAccountInfo?.registerStatus) {
            REGISTER_STATUS_ENUM_UNLOCKED, REGISTER_STATUS_ENUM_UNLOCK_NEEDED -> {
                requireView().findViewById<ViewPager>(R.id.viewPager).visible()
                requireView().findViewById<LinearLayout>(R.id.llCircleVerify).gone()
                requireView().findViewById<LinearLayout>(R.id.llOnWaitList).gone()
            }

            REGISTER_STATUS_ENUM_WAITLIST -> {
                requireView().findViewById<LinearLayout>(R.id.llOnWaitList).visible()
                requireView().findViewById<LinearLayout>(R.id.llCircleVerify).gone()
                requireView().findViewById<ViewPager>(R.id.viewPager).gone()
            }

            else -> {
                requireView().findViewById<LinearLayout>(R.id.llCircleVerify).visible()
                requireView().findViewById<LinearLayout>(R.id.llOnWaitList).gone()
                requireView().findViewById<ViewPager>(R.id.viewPager).gone()

                // The unlock button is enabled according to
                // CircleUtils.noneOrOnlyHaveVerifyingSchool. It only takes effect when clicked,
                // through the handler that finds PublicCircleFragment.
                requireView().findViewById<TextView>(R.id.tvUnlockCollegeCircle).isEnabled = CircleUtils.noneOrOnlyHaveVerifyingSchool()
            }
        }
    }

    private fun shouldShowViewMore(textView: TextView): Boolean {
        // lineCount is 0 when no layout exists yet, so the guard also keeps layout from being
        // dereferenced while null.
        val layout = textView.layout
        val lineCount = textView.lineCount
        if (lineCount > 0) {
            // Only the last visible line is checked. A bio cut off by maxLines is ellipsized
            // there, which gives a positive count.
            val ellipsisCount = layout.getEllipsisCount(lineCount - 1)
            if (ellipsisCount > 0) {
                return true
            }
        }
        return false
    }

    override fun onClick(v: View) {
        // Rapid repeat taps are dropped, so one tap cannot open two activities.
        if (ClickUtils.isFastDoubleClick()) {
            return
        }
        when (v.id) {
            R.id.rcivHeadImg -> if (userInfoModel != null && !userInfoModel!!.profilePic.isNullOrEmpty()) {
                val rect = Rect()
                // The avatar's on-screen rectangle is passed to the preview, together with the
                // image ID parsed from the profilePic JSON.
                requireView().findViewById<RCImageView>(R.id.rcivHeadImg).getGlobalVisibleRect(rect)
                val defaultThumbInfo = DefaultThumbInfo(userInfoModel!!.profilePic!!.getImageIdFromJson(), rect, "", true)
                PhotoUtils.preview(requireActivity(), arrayListOf(defaultThumbInfo), GetDownloadURLRequest.FileType.FILE_TYPE_USER_PROFILE_PICTURE_ORIGINAL)
            }

            R.id.tvNoSign -> {
                val intent = Intent(requireContext(), MineShellActivity::class.java)
                intent.putExtra("app_data", MineShellActivity.TYPE_BIO)
                activity?.startActivity(intent)
            }

            R.id.tvViewMore -> {
                // The expanded or collapsed state is kept only in the button's text. "View More"
                // expands to unlimited lines and any other text collapses back to 3.
                if ("View More" == requireView().findViewById<TextView>(R.id.tvViewMore).text.toString()) {
                    requireView().findViewById<TextView>(R.id.tvViewMore).text = "Less"
                    requireView().findViewById<TextView>(R.id.tvSign).maxLines = Integer.MAX_VALUE
                } else {
                    requireView().findViewById<TextView>(R.id.tvViewMore).text = "View More"
                    requireView().findViewById<TextView>(R.id.tvSign).maxLines = 3
                }
            }

            R.id.ivProfile -> {
                startActivity(Intent(requireContext(), PersonalDetailActivity::class.java))
            }

            R.id.ivSetting -> {
                startActivity(Intent(requireContext(), MeSettingActivity::class.java))
            }

            R.id.tvUniversity -> {
                startActivity(Intent(requireContext(), SchoolManageActivity::class.java))
            }

            R.id.tvUnlockCollegeCircle -> {
                // Joining the waitlist is delegated to any PublicCircleFragment in the hosting
                // activity's fragment manager. If none is attached, the click does nothing.
                val fragments = activity?.supportFragmentManager?.fragments
                fragments?.forEach {
                    if (it is PublicCircleFragment) {
                        it.try2JoinWaitList()
                    }
                }
            }

            R.id.ivShare -> {
                NewMyQrCodeActivity.start(requireContext(), 0, null)
            }

            R.id.llFollow -> {
                // When checkCircleAccountStatus returns true, the click stops here and no screen
                // is opened.
                if (CircleUtils.checkCircleAccountStatus(requireActivity())) return

                if (!circleAccountInfo?.circle_user_id.isNullOrEmpty()) {
                    val intent = Intent(requireContext(), FollowingActivity::class.java)
                    // detail_follow 0 opens the accounts this user follows; the followers branch
                    // below passes 1.
                    intent.putExtra("detail_follow", 0)
                    intent.putExtra("circle_user_id", circleAccountInfo?.circle_user_id)
                    startActivity(intent)
                }

            }

            R.id.llFollowers -> {
                if (CircleUtils.checkCircleAccountStatus(requireActivity())) return
                if (!circleAccountInfo?.circle_user_id.isNullOrEmpty()) {
                    val intent = Intent(requireContext(), FollowingActivity::class.java)
                    intent.putExtra("detail_follow", 1)
                    intent.putExtra("circle_user_id", circleAccountInfo?.circle_user_id)
                    startActivity(intent)
                }
            }
        }
    }

    // Load following, follower and like counts of the circle account
    private fun requestCircleUserData() {
        // Stats are fetched only for an account with a circle ID and UNLOCKED status. The stats
        // request is not made for WAITLIST or UNLOCK_NEEDED accounts, so their counts keep their
        // existing text.
        if (circleAccountInfo?.circle_user_id.isNullOrEmpty()) {
            return
        }
        if (circleAccountInfo?.registerStatus != REGISTER_STATUS_ENUM_UNLOCKED) {
            return
        }
        val req = GetAccountStatsRequest.newBuilder()
                .setCircleUserId(circleAccountInfo?.circle_user_id).build()

        // The callback is built with this fragment.
        CircleRequest.getStub().getAccountStats(req, object : OnResultCallBack<GetAccountStatsResponse>(this) {
            override fun onSuccess(value: GetAccountStatsResponse?) {
                if (value == null) {
                    return
                }

                // The three counts are formatted with getZip before display.
                requireView().findViewById<TextView>(R.id.tvFollowCount)?.text = value.stats.followingCount.getZip()

                requireView().findViewById<TextView>(R.id.tvFollowersCount)?.text = value.stats.followerCount.getZip()

                requireView().findViewById<TextView>(R.id.tvLikesCount)?.text = value.stats.likesCount.getZip()
            }

            // Failures are ignored, and the counts keep their previous text.
            override fun onError(errorBean: ErrorBean) {}
        })

    }

    private fun requestUserInfo() {
        // singleModeThread is applied to the request, and bindToLifecycle(this) ties the
        // subscription to this fragment's lifecycle. The error handler is empty, so a failed
        // refresh leaves the cached profile on screen.
        ApiNetManager.getUserInfo().compose(RxHelper.singleModeThread()).`as`(bindToLifecycle(this)).subscribe(NetObserver({
            // The response is written under the same key onViewCreated reads, so the next time the
            // screen is created it starts from this profile.
            KVCacheManager.encode("key_user_data", it as Parcelable)
            userInfoModel = it
            setUserData()
        }, {}))
    }
}
