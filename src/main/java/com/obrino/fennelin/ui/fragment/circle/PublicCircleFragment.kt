package com.obrino.fennelin.ui.fragment.circle

import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.fennelin.sdk.utils.KVCacheManager
import com.luck.picture.lib.tools.DoubleUtils
import com.netease.nim.uikit.loop.EventHelper
import com.netease.nim.uikit.loop.EventMessage
import com.obrino.fennelin.MainActivity
import com.obrino.fennelin.R
import com.obrino.fennelin.circle.utils.CircleUtils
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.mvp.BaseMvpFragment
import com.obrino.fennelin.mvp.contract.PublicCircleContract
import com.obrino.fennelin.mvp.presenter.PublicCirclePresenter
import com.obrino.fennelin.netmodule.model.login.PictureBean
import com.obrino.fennelin.netmodule.model.login.PublicCircleUserModel
import com.obrino.fennelin.netmodule.model.login.SchoolBean
import com.obrino.fennelin.track.MixTrack
import com.obrino.fennelin.utils.getDp

import kotlinx.android.synthetic.main.fragment_public_circle.*

import fennelin.api.circle.v1.AccountDetail
import fennelin.api.circle.v1.GetCircleAccountResponse
import fennelin.api.circle.v1.GetUnreadNotificationCountsResponse

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PublicCircleFragment : BaseMvpFragment<PublicCircleContract.View, PublicCirclePresenter>(), PublicCircleContract.View, View.OnClickListener {
  companion object {
    /**
     * Set to true when the account has no user or is not unlocked. It is reset to false on each
     * account load.
     */
    var needCheckAccountStatus = false
  }

  private var followCount = 0
  private var notificationCount = 0
  private var likesCount = 0L
  private var followersCount = 0L
  private var commentsCount = 0L
  override var mPresenter: PublicCirclePresenter = PublicCirclePresenter(this)
  /**
   * Combined badge flag passed to MainActivity. It is 1 when either the follow dot or the unread
   * notifications are shown, and 0 only when both are clear.
   */
  var redCount: Int = 1
  override fun getLayoutId(): Int {
    return R.layout.fragment_public_circle
  }

  var fragmentList: MutableList<Fragment> = mutableListOf()

  private val black: Int by lazy { ContextCompat.getColor(requireContext(), R.color.black_1c1c1e) }
  private val gray: Int by lazy { ContextCompat.getColor(requireContext(), R.color.gray_be) }
  override fun initData() {
    // This registration is paired with the unregister in onDestroy, not in onPause. Events are
    // still delivered while the fragment is paused.
    EventBus.getDefault().register(this)
    initListener()
    configureViewPager()
    // Page 1 (explore) is the start page. This has to run after the adapter is set in
    // configureViewPager.
    vp_content.currentItem = 1
    mPresenter.getCurrentAccount()
    needCheckAccountStatus = false
  }

  private fun configureViewPager() {
    val circleFollowFragment = CircleFollowFragment()
    circleFollowFragment.setRedCircleFollow(tv_follow_red_circle)
    fragmentList.add(circleFollowFragment)
    fragmentList.add(CircleExploreFragment())
    vp_content.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
      override fun onPageScrollStateChanged(state: Int) {
      }

      override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // The indicator follows the drag using the page index and the fractional offset.
        bi_main.getViewNewInstance().drawArguments(position, positionOffset)
      }

      override fun onPageSelected(position: Int) {
        // Page 1 lights the explore icon. Page 0 darkens the follow label.
        tv_explore.setImageResource(if (position == 1) R.drawable.college_on1 else R.drawable.college_off1)
        when (position) {
          0 -> {
            tv_follow.setTextColor(black)
          }
          1 -> {
            tv_follow.setTextColor(gray)
          }
          else -> {
          }
        }
      }
    })
    vp_content.adapter = object : FragmentStatePagerAdapter(childFragmentManager) {
      override fun getCount(): Int {
        return fragmentList.size
      }

      override fun getItem(position: Int): Fragment {
        return fragmentList[position]
      }

      override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)
      }
    }
    circleFollowFragment.redCircleListener = (object : CircleFollowFragment.RedCircleUpdata {
      override fun redCircleUpdata(isTrue: Boolean) {
        if (isTrue) {
          followCount = 1
          redCount = 1
          // The badge update is delayed by 1000 ms. requireContext() is cast to MainActivity, so
          // this throws if the fragment is detached by then.
          Handler().postDelayed({
                                  (requireContext() as MainActivity).updateCircleNotice(redCount)
                                }, 1000)
          tv_follow_red_circle.visible()
        } else {
          followCount = 0
          // Clearing the follow dot keeps the badge on if notifications are still unread.
          redCount = if (notificationCount > 0) 1 else 0
          (requireContext() as MainActivity).updateCircleNotice(redCount)
          tv_follow_red_circle.gone()
        }
      }

    })
  }

  override fun onResume() {
    // Unread counts are refreshed on every resume, before the draft prompt is checked.
    mPresenter.getUnreadNotificationCounts(requireContext())
    showDraftDialog()
    super.onResume()
  }

  private fun showDraftDialog() {
    // The prompt shows only while the stored flag is true. Both buttons and onPause clear it, so
    // it appears at most once per time the flag is set.
    if (KVCacheManager.decodeBoolean("is_show_draft_dialog")) {
      val dialog = AlertDialog.Builder(requireContext())
                     .create()
      dialog.setTitle(getString(R.string.have_a_unpublished_post))
      dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes", DialogInterface.OnClickListener { dialog, which ->
        KVCacheManager.encode("is_show_draft_dialog", false)
        val entity = KVCacheManager.getPublishCircle()
        val intent = Intent(requireContext(), PublishCircleActivity::class.java)
        // Only the first picture of the saved draft is passed. A null draft or a null picture list
        // passes null.
        intent.putExtra("drafts_info", entity?.picList?.get(0) as Parcelable?)
        intent.putExtra("drafts_position", 0)
        startActivity(intent)
      })
      dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Cancel", DialogInterface.OnClickListener { dialog, which ->
        KVCacheManager.encode("is_show_draft_dialog", false)
      })
      dialog.show()
    }
  }

  override fun onPause() {
    // Leaving the screen drops the pending draft prompt even if it was never answered.
    KVCacheManager.encode("is_show_draft_dialog", false)
    super.onPause()
  }

  private fun initListener() {
    notification_btn.setOnClickListener(this)
    ll_follow.setOnClickListener(this)
    ll_explore.setOnClickListener(this)
  }

  override fun onClick(v: View?) {
    // Every click is ignored when the account status check returns true.
    if (CircleUtils.checkCircleAccountStatus(requireActivity())) {
      return
    }
    when (v?.id) {
      R.id.notification_btn -> {
        MixTrack.getInstance().eventUpload("circle_notification_page_clicked")
        // The tracking event is sent before the double-click filter, so fast repeat taps are still
        // counted.
        if (DoubleUtils.isFastDoubleClick()) {
          return
        } else {

          val intent = Intent(requireContext(), CircleNotificationActivity::class.java)
          intent.putExtra("likes_count", likesCount)
          intent.putExtra("followers_count", followersCount)
          intent.putExtra("comments_count", commentsCount)
          startActivity(intent)
        }
      }
      R.id.ll_follow -> {
        if (CircleUtils.checkCircleAccountStatus(requireActivity())) {
          return
        }
        MixTrack.getInstance().eventUpload("circle_follow_page_clicked")
        vp_content.currentItem = 0
      }
      R.id.ll_explore -> {
        vp_content.currentItem = 1
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onEvent(event: EventMessage) {
    when (event.key) {
      EventHelper.POST_PUBLIC_CIRCLE -> {
        vp_content.currentItem = 0
      }
      // These events only refresh the unread counts.
      EventHelper.CIRCLE_NOTIFICATION_NEW_LIKE, EventHelper.CIRCLE_NOTIFICATION_NEW_COMMENT, EventHelper.CIRCLE_NOTIFICATION_NEW_FOLLOW -> {
        mPresenter.getUnreadNotificationCounts(requireContext())
      }
      EventHelper.CIRCLE_USER_STATUS_UNLOCK -> {
        mPresenter.getCurrentAccount()
        (activity as MainActivity).showCircleGuide()
      }
      EventHelper.CIRCLE_UPDATA_DISCOVER -> {
        mPresenter.getCurrentAccount()
      }
      EventHelper.CHECK_CIRCLE_ACCOUNT -> {
        mPresenter.getCurrentAccount()
      }
    }
  }

  override fun onDestroy() {
    EventBus.getDefault().unregister(this)
    super.onDestroy()
  }

  override fun getCurrentAccountSuccess(value: GetCircleAccountResponse) {
    needCheckAccountStatus = false
    // With no user there is nothing to save, so the status must be checked again later.
    if (!value.hasUser()) {
      needCheckAccountStatus = true
      return
    }
    KVCacheManager.saveCircleAccountInfo(
      PublicCircleUserModel(
        value.user.registerStatus,
        value.user.accountStatus, value.user.circleUserId, value.user.loopUserId,
        value.user.email, PictureBean(value.user.profilePicture.id, value.user.profilePicture.originalWidth, value.user.profilePicture.originalHeight),
        value.user.name, SchoolBean(value.user.school.schoolId, value.user.school.schoolName),
        value.user.circleUnlockRank, value.user.gender, value.user.userBio, value.user.userName
      )
    )
    // A blocked account returns early. It skips the register-status handling and requestPost, but
    // still posts event 545.
    when (value.user.accountStatus) {
      AccountDetail.AccountStatusEnum.ACCOUNT_STATUS_ENUM_BLOCKED -> {
        KVCacheManager.encode("public_circle_ok", true)
        vp_content.currentItem = 1
        block_cover.visible()
        // swallow all touches while the account is blocked
        block_cover.setOnTouchListener { _, event ->
          return@setOnTouchListener true
        }
        EventBus.getDefault().post(EventHelper.create(EventHelper.EVENT_GET_CIRCLE_ACCOUNT_DATA))
        return
      }
      else -> {
      }
    }
    when (value.user.registerStatus) {
      AccountDetail.RegisterStatusEnum.REGISTER_STATUS_ENUM_UNLOCKED -> {
        KVCacheManager.encode("public_circle_ok", true)
        vp_content.currentItem = 1
        mPresenter.getUnreadNotificationCounts(requireContext())
        block_cover.gone()
      }
      AccountDetail.RegisterStatusEnum.REGISTER_STATUS_ENUM_UNLOCK_NEEDED -> {
        // The post guide is flagged per logged-in user id.
        KVCacheManager.encode("POST_GUIDE_" + KVCacheManager.getLoginResult().id, true)
        KVCacheManager.encode("public_circle_ok", false)
        (activity as MainActivity).showCircleWelcome()
      }
      AccountDetail.RegisterStatusEnum.REGISTER_STATUS_ENUM_WAITLIST -> {
        KVCacheManager.encode("public_circle_ok", false)
        needCheckAccountStatus = true
      }
      else -> {
        KVCacheManager.encode("public_circle_ok", false)
        needCheckAccountStatus = true
      }
    }
    requestPost()
    EventBus.getDefault().post(EventHelper.create(EventHelper.EVENT_GET_CIRCLE_ACCOUNT_DATA))
  }

  private var requestPostOnlyFirst = true
  private fun requestPost() {
    // The explore list is refreshed only on the first successful account load that reaches this
    // point. Later loads leave it as is.
    if (requestPostOnlyFirst) {
      (fragmentList[1] as CircleExploreFragment).refreshData()
      requestPostOnlyFirst = false
    }
  }

  fun try2JoinWaitList() {
    if (CircleUtils.checkCircleAccountStatus(requireActivity())) {
      return
    }
    MixTrack.getInstance().eventUpload("circle_waitlist_clicked")
    mPresenter.joinToWaitList()
  }

  fun trans2Explore() {
    vp_content.currentItem = 1
  }

  override fun getUnreadNotificationCountsSuccess(value: GetUnreadNotificationCountsResponse) {
    commentsCount = value.commentUnreadCount
    followersCount = value.followUnreadCount
    likesCount = value.likeUnreadCount
    if (likesCount == 0L && commentsCount == 0L && followersCount == 0L) {
      iv_notification.visibility = View.GONE
      notificationCount = 0
      // With no unread notifications, the badge stays on only if the follow dot is set.
      redCount = if (followCount > 0) 1 else 0
      (context as MainActivity?)?.updateCircleNotice(redCount)
    } else {
      iv_notification.visibility = View.VISIBLE
      // A sum above 99 shows the overflow icon with no number. For example, 40+30+30 = 100 shows
      // the icon, while 50+30+19 shows "99".
      if (likesCount + commentsCount + followersCount > 99) {
        iv_notification.background = ContextCompat.getDrawable(requireContext(), R.drawable.icon_unread_more)
        iv_notification.text = ""
      } else {
        iv_notification.background = ContextCompat.getDrawable(requireContext(), R.drawable.unread_many_message_bg)
        iv_notification.text = (likesCount + commentsCount + followersCount).toString()
        iv_notification.setPadding(getDp(4), 0, getDp(4), 0)
      }
      notificationCount = 1
      redCount = 1
      (context as MainActivity?)?.updateCircleNotice(redCount)
    }
  }
}
