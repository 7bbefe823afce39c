/*
 * Starts the three unread counts from the "likes_count", "followers_count" and "comments_count"
 * extras and shows them as badges. In every onResume it asks the presenter for fresh counts.
 * getUnreadNotificationCountsSuccess stores the new counts and redraws all three badges. A tap on
 * a row passes that row's current count on to the list screen.
 */
package com.obrino.fennelin.ui.fragment.circle

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.obrino.fennelin.R
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.mvp.contract.CircleNotificationContract
import com.obrino.fennelin.mvp.presenter.CircleNotificationPresenter
import com.obrino.fennelin.utils.getZip
import fennelin.api.circle.v1.GetNotificationCommentsResponse
import fennelin.api.circle.v1.GetNotificationFollowersResponse
import fennelin.api.circle.v1.GetNotificationLikesResponse
import fennelin.api.circle.v1.GetUnreadNotificationCountsResponse

/**
 * The circle's notifications: likes, new followers and comments, each with its unread count.
 * A row opens its list ([LikesListActivity], notification type 0, 1 or 2); the counts are asked
 * for again each time the screen shows, so a list read since clears its badge.
 */
class CircleNotificationActivity : BaseMvpActivity<CircleNotificationContract.View, CircleNotificationPresenter>(),
    CircleNotificationContract.View, View.OnClickListener {

    override var mPresenter: CircleNotificationPresenter = CircleNotificationPresenter(this)

    private var likesCount = 0L
    private var followersCount = 0L
    private var commentsCount = 0L

    override fun getLayoutId(): Int = R.layout.activity_circle_notification

    override fun initData() {
        super.initData()
        // A missing extra gives 0, which hides that badge until the refresh arrives.
        likesCount = intent.getLongExtra("likes_count", 0)
        followersCount = intent.getLongExtra("followers_count", 0)
        commentsCount = intent.getLongExtra("comments_count", 0)
    }

    override fun initView(savedInstanceState: android.os.Bundle?) {
        super.initView(savedInstanceState)
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.notification)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<View>(R.id.ll_notification_likes).setOnClickListener(this)
        findViewById<View>(R.id.ll_notification_followers).setOnClickListener(this)
        findViewById<View>(R.id.ll_notification_comments).setOnClickListener(this)
        showCounts()
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first show too, so the counts from the extras are soon replaced.
        mPresenter.getUnreadNotificationCounts(this)
    }

    private fun showCounts() {
        showCount(findViewById(R.id.tv_notification_likes_count), likesCount)
        showCount(findViewById(R.id.tv_notification_followers_count), followersCount)
        showCount(findViewById(R.id.tv_notification_comments_count), commentsCount)
    }

    private fun showCount(badge: TextView, count: Long) {
        // Zero and negative counts hide the badge; its text is still set from getZip.
        badge.visibility = if (count > 0) View.VISIBLE else View.GONE
        badge.text = getZip(count)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> onBackPressed()
            R.id.ll_notification_likes -> openList(0, likesCount)
            R.id.ll_notification_followers -> openList(1, followersCount)
            R.id.ll_notification_comments -> openList(2, commentsCount)
        }
    }

    /**
     * The count sent is the one held at the tap, which is the extra's value if no refresh has come
     * back yet. toInt() keeps only the low 32 bits, so a count above Int.MAX_VALUE would wrap.
     */
    private fun openList(type: Int, unread: Long) {
        startActivity(
            Intent(this, LikesListActivity::class.java)
                .putExtra("notification_type", type)
                .putExtra("unreuad_count", unread.toInt())
        )
    }

    override fun getUnreadNotificationCountsSuccess(value: GetUnreadNotificationCountsResponse) {
        // The fields change as well as the badges, so a later tap passes the refreshed count.
        likesCount = value.likeUnreadCount
        followersCount = value.followUnreadCount
        commentsCount = value.commentUnreadCount
        showCounts()
    }

    // The lists themselves are loaded by LikesListActivity; this screen asks only for the counts.
    override fun getNotificationCommentsSuccess(value: GetNotificationCommentsResponse) {
    }

    override fun getNotificationFollowersSuccess(value: GetNotificationFollowersResponse) {
    }

    override fun getNotificationLikesSuccess(value: GetNotificationLikesResponse) {
    }
}
