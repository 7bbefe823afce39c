/*
 * Shows the signed-in user's own profile screen: avatar, name, ID, gender, bio, social links,
 * verified school, follow counts and two tabs of post lists. initView wires the views once, and
 * onResume re-reads the cached user and circle account and refreshes every section each time the
 * screen returns to the front. Profile fields come from the local key-value cache, and only the
 * follow and like counts are fetched from the server. The cached userInfoModel and circleUserId
 * are shared by the refresh code and the click handlers, so clicks act on whatever onResume last
 * loaded.
 */
package com.obrino.fennelin.me

import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.GsonUtils
import com.flyco.tablayout.SlidingTabLayout
import com.google.android.material.appbar.AppBarLayout
import com.fennelin.sdk.utils.KVCacheManager
import com.fennelin.sdk.view.RCImageView
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.circle.utils.CircleUtils
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.invisible
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.netmodule.model.login.UserInfoModel
import com.obrino.fennelin.netmodule.model.profile.PersonalSocialMediaModel
import com.obrino.fennelin.school.ui.SchoolManageActivity
import com.obrino.fennelin.ui.activity.profile.MineShellActivity
import com.obrino.fennelin.ui.activity.profile.NewMyQrCodeActivity
import com.obrino.fennelin.ui.activity.profile.PersonalDetailActivity
import com.obrino.fennelin.ui.fragment.circle.FollowingActivity
import com.obrino.fennelin.utils.ClickUtils
import com.obrino.fennelin.utils.getZip
import com.obrino.fennelin.utils.getImageIdFromJson
import com.obrino.fennelin.utils.loadUserAvatar
import com.obrino.fennelin.utils.code.StatusBarUtil
import com.obrino.fennelin.utils.common.PhotoUtils
import com.obrino.fennelin.utils.common.http.CircleRequest
import com.obrino.fennelin.utils.common.http.base.OnResultCallBack
import com.teltatro.imagepreview.DefaultThumbInfo
import fennelin.api.circle.v1.GetAccountStatsRequest
import fennelin.api.circle.v1.GetAccountStatsResponse
import fennelin.api.file.v1.GetDownloadURLRequest

class MeActivity : BaseActivity(), View.OnClickListener {

    /**
     * Reloaded from the cache in each onResume; it stays null if nothing is stored, and then
     * setUserData leaves the header untouched.
     */
    private var userInfoModel: UserInfoModel? =  null
    /**
     * Used for the stats request and the follow screens; when it is null or empty, both are
     * skipped.
     */
    private var circleUserId: String? = null

    override fun onResume() {
        super.onResume()
        // Reading the cache here rather than in initView means edits made in screens opened from
        // this one show up on return.
        userInfoModel = KVCacheManager.decodeParcelable("key_user_data", UserInfoModel::class.java)
        circleUserId = KVCacheManager.circleAccountInfo.circle_user_id

        // requestCircleUserData must run after circleUserId is assigned above, because it returns
        // early when the ID is empty.
        setUserData()
        setCampusSchoolData()
        requestCircleUserData()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_me
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.darkMode(this, true)
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        findViewById<TextView>(R.id.tvTitle).invisible()
        findViewById<AppBarLayout>(R.id.appBarLayout).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {

            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // verticalOffset is zero when the app bar is fully expanded and grows more
                // negative as it collapses. So the toolbar title appears once the header has
                // scrolled more than 150 px (offset -151 or lower) and is hidden again otherwise.
                if (verticalOffset < -150) {
                    if (findViewById<TextView>(R.id.tvTitle).visibility != View.VISIBLE) {
                        findViewById<TextView>(R.id.tvTitle).visible()
                    }
                } else {
                    if (findViewById<TextView>(R.id.tvTitle).visibility != View.GONE) {
                        findViewById<TextView>(R.id.tvTitle).invisible()
                    }
                }
            }
        })

        findViewById<ViewPager>(R.id.viewPager).apply {
            // With two tabs, a limit of 2 keeps both post-list fragments alive when switching
            // tabs.
            offscreenPageLimit = 2
        }

        findViewById<ImageView>(R.id.ivShare).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivProfile).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivSetting).setOnClickListener(this)
        findViewById<RCImageView>(R.id.rcivHeadImg).setOnClickListener(this)
        findViewById<TextView>(R.id.tvViewMore).setOnClickListener(this)
        findViewById<TextView>(R.id.tvNoSign).setOnClickListener(this)
        findViewById<TextView>(R.id.tvUniversity).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llFollow).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llFollowers).setOnClickListener(this)

        //*****init slideTable*****
        fragmentList.add(CirclePostListFragment.newInstance(0))
        // The arguments 0 and 1 line up by position with the two entries of mTitles and with title
        // views 0 and 1 bolded below. Adding a tab means changing all three together.
        fragmentList.add(CirclePostListFragment.newInstance(1))
        findViewById<SlidingTabLayout>(R.id.slidingTabLayout).setViewPager(findViewById<ViewPager>(R.id.viewPager),mTitles,this,fragmentList)

        //*****设置tab标题加粗*****
        findViewById<SlidingTabLayout>(R.id.slidingTabLayout).getTitleView(0).setTypeface(Typeface.DEFAULT_BOLD)
        findViewById<SlidingTabLayout>(R.id.slidingTabLayout).getTitleView(1).setTypeface(Typeface.DEFAULT_BOLD)
    }

    private fun setUserData() {
        userInfoModel?.let {
            loadUserAvatar(this, findViewById<RCImageView>(R.id.rcivHeadImg), it.profilePic)
            findViewById<TextView>(R.id.tvName).text = it.nickName
            findViewById<TextView>(R.id.tvTitle).text = it.nickName
            findViewById<TextView>(R.id.tvID).text = it.userId

            // Hidden first so that any gender other than exactly "Female" or "Male", including
            // null, shows no icon.
            findViewById<ImageView>(R.id.ivGender).visibility = View.GONE
            if ("Female" == it.gender) {
                findViewById<ImageView>(R.id.ivGender).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ivGender).setImageResource(R.drawable.ic_female)
            } else if ("Male" == it.gender) {
                findViewById<ImageView>(R.id.ivGender).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.ivGender).setImageResource(R.drawable.ic_male)
            }

            if (!TextUtils.isEmpty(it.userBio)) {
                findViewById<TextView>(R.id.tvSign).visible()
                findViewById<TextView>(R.id.tvNoSign).gone()
                findViewById<TextView>(R.id.tvSign).text = it.userBio
                findViewById<TextView>(R.id.tvSign).post {
                    // Line counts and ellipsis data exist only after layout, hence the post. Once
                    // expanded, the text reads "Less" and the bio is no longer ellipsized, so that
                    // text alone keeps the toggle visible to allow collapsing.
                    findViewById<TextView>(R.id.tvViewMore).visibility = if ("Less" == findViewById<TextView>(R.id.tvViewMore).text.toString() || shouldShowViewMore(findViewById<TextView>(R.id.tvSign))) View.VISIBLE else View.GONE
                }
            } else {
                findViewById<TextView>(R.id.tvSign).gone()
                findViewById<TextView>(R.id.tvNoSign).visible()
            }

            // socialMedia is a JSON string. Each icon is selected only when its handle is
            // non-empty; if parsing yields null, the icons keep their previous state.
            val socialMediaModel = GsonUtils.fromJson(it.socialMedia, PersonalSocialMediaModel::class.java)
            socialMediaModel?.let {sModel->
                findViewById<ImageView>(R.id.ivInstagram).isSelected = !TextUtils.isEmpty(sModel.instagram)
                findViewById<ImageView>(R.id.ivLinkedin).isSelected = !TextUtils.isEmpty(sModel.linkedin)
                findViewById<ImageView>(R.id.ivTwitter).isSelected = !TextUtils.isEmpty(sModel.twitter)
            }
        }
    }

    /**
     * Only the first verified school is shown, and the whole row is hidden when the list is null
     * or empty.
     */
    private fun setCampusSchoolData() {
        val schoolList = CircleUtils.getVerifiedSchoolList()
        if (!schoolList.isNullOrEmpty()) {
            findViewById<LinearLayout>(R.id.llUniversity).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvUniversity).text = schoolList[0].school.name
        } else {
            findViewById<LinearLayout>(R.id.llUniversity).visibility = View.GONE
        }
    }

    /**
     * Returns true when the last displayed line has ellipsized characters, meaning the bio is cut
     * off. For example, a five-line bio shown with three lines and ellipsizing has a non-zero
     * ellipsis count on line index 2. If the view has not been laid out yet, this returns false.
     */
    private fun shouldShowViewMore(textView: TextView): Boolean {
        val layout = textView.layout ?: return false
        val lines = textView.lineCount
        if (lines > 0) {
            val ellipsisCount = layout.getEllipsisCount(lines - 1)
            if (ellipsisCount > 0) {
                return true
            }
        }
        return false
    }

    private fun requestCircleUserData() {
        if (circleUserId.isNullOrEmpty()) return

        val request = GetAccountStatsRequest
            .newBuilder()
            .setCircleUserId(circleUserId)
            .build()

        // The callback receives this activity, and onSuccess writes the three counters through
        // getZip. A null response leaves the counters as they were.
        CircleRequest.getStub().getAccountStats(request, object : OnResultCallBack<GetAccountStatsResponse>(this@MeActivity) {
            override fun onSuccess(data: GetAccountStatsResponse?) {
                data ?: return

                findViewById<TextView>(R.id.tvFollowCount).text = getZip(data.stats.followingCount)
                findViewById<TextView>(R.id.tvFollowersCount).text = getZip(data.stats.followerCount)
                findViewById<TextView>(R.id.tvLikesCount).text = getZip(data.stats.likesCount)
            }

            // Failures are ignored here, so the counters keep whatever they last showed.
            override fun onError(errorBean: ErrorBean) {
            }
        })
    }

    override fun onClick(v: View) {
        // Taps that ClickUtils reports as a fast double click are dropped, which keeps a double
        // tap from opening the same screen twice.
        if (ClickUtils.isFastDoubleClick()) {
            return
        }

        when (v.id) {
            R.id.ivBack -> finish()
            R.id.ivSetting -> startActivity(Intent(this, MeSettingActivity::class.java))
            R.id.ivShare -> { NewMyQrCodeActivity.start(this, 0, null) }
            R.id.ivProfile -> { startActivity(Intent(this, PersonalDetailActivity::class.java)) }
            R.id.tvViewMore -> {
                // The button's own text serves as the toggle state. "View More" expands the bio to
                // unlimited lines, and any other text collapses it back to three lines. The
                // literals here must match the "Less" check in setUserData.
                if ("View More" == findViewById<TextView>(R.id.tvViewMore).text.toString()) {
                    findViewById<TextView>(R.id.tvViewMore).text = "Less"
                    findViewById<TextView>(R.id.tvSign).maxLines = Int.MAX_VALUE
                } else {
                    findViewById<TextView>(R.id.tvViewMore).text = "View More"
                    findViewById<TextView>(R.id.tvSign).maxLines = 3
                }
            }
            R.id.tvNoSign -> {
                val intent = Intent(this, MineShellActivity::class.java)
                intent.putExtra("app_data", MineShellActivity.TYPE_BIO)
                startActivity(intent)
            }
            R.id.llFollow -> {
                if (!circleUserId.isNullOrEmpty()) {
                    val followIntent = Intent(this, FollowingActivity::class.java)
                    // detail_follow 0 opens the following list; the followers branch below passes
                    // 1, both for the same circle user.
                    followIntent.putExtra("detail_follow", 0)
                    followIntent.putExtra("circle_user_id", circleUserId)
                    startActivity(followIntent)
                }
            }
            R.id.llFollowers -> {
                if (!circleUserId.isNullOrEmpty()) {
                    val followIntent = Intent(this, FollowingActivity::class.java)
                    followIntent.putExtra("detail_follow", 1)
                    followIntent.putExtra("circle_user_id", circleUserId)
                    startActivity(followIntent)
                }
            }
            R.id.tvUniversity -> { startActivity(Intent(this, SchoolManageActivity::class.java)) }
            R.id.rcivHeadImg -> {
                // The visible on-screen bounds of the avatar are passed to the preview along with
                // the image ID taken from profilePic. The ID falls back to an empty string if it
                // can't be read, and the original-size profile picture file type is requested.
                if (userInfoModel != null && !userInfoModel?.profilePic.isNullOrEmpty()) {
                    val rect = Rect()
                    findViewById<RCImageView>(R.id.rcivHeadImg).getGlobalVisibleRect(rect)

                    PhotoUtils.preview(
                        this,
                        arrayListOf(
                            DefaultThumbInfo(
                                userInfoModel?.profilePic?.getImageIdFromJson() ?: "",
                                rect,
                                "",
                                true
                            )
                        ),
                        GetDownloadURLRequest.FileType.FILE_TYPE_USER_PROFILE_PICTURE_ORIGINAL
                    )
                }
            }
        }
    }


    /**
     * Read during initView. Both properties are initialized at construction, so they exist despite
     * being declared last. The two titles must stay in step with the two fragments.
     */
    private val mTitles = arrayOf("Posts ", "Liked")
    /**
     * Filled once in initView and handed to the tab layout. A second initView call on the same
     * instance would append duplicates.
     */
    private var fragmentList = ArrayList<Fragment>()
}
