/*
 * Shows either the accounts a circle user follows or the accounts following them, chosen by an int
 * intent extra, in a list with pull-to-refresh and token-based paging through the presenter. A
 * refresh blanks both tokens and sets isRefresh, so the next success callback clears the shared
 * followList before appending. A load-more resends the tokens saved by the previous success.
 * Tapping a row's follow button changes that row's views and the adapter's state at once, then
 * sends the request and posts a follow-state event. The error callbacks only stop the refresh and
 * load-more animations.
 */
package com.obrino.fennelin.ui.fragment.circle

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.lxj.xpopup.XPopup
import com.netease.nim.uikit.loop.EventHelper
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.R
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.mvp.contract.FollowingContract
import com.obrino.fennelin.mvp.presenter.FollowingPresenter
import com.obrino.fennelin.utils.ClickUtils
import com.obrino.fennelin.utils.code.StatusBarUtil
import com.obrino.fennelin.widget.CollegeCircleRefreshHeader

import kotlinx.android.synthetic.main.activity_following.*

import fennelin.api.circle.v1.AccountInfo
import fennelin.api.circle.v1.FollowResponse
import fennelin.api.circle.v1.GetFollowersResponse
import fennelin.api.circle.v1.GetFollowingsResponse
import fennelin.api.circle.v1.UnFollowResponse

import org.greenrobot.eventbus.EventBus

class FollowingActivity :
    BaseMvpActivity<FollowingContract.View, FollowingPresenter>(), FollowingContract.View,
    View.OnClickListener {
    override var mPresenter =
        FollowingPresenter(this)

    /**
     * Built lazily on the first follow or unfollow and handed to the presenter with each request;
     * the back key can dismiss it but a touch outside cannot.
     */
    val loadingPopup by lazy {
        XPopup.Builder(this@FollowingActivity)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asLoading("Loading...")
    }

    /**
     * The page size stays 30; both tokens are copied from the paging response and are blanked
     * together when no next page is reported, so the next request starts from the first page.
     */
    private var pageSize = 30
    private var pageToken = ""
    private var nextToken = ""

    private var userCircleId = ""
    /**
     * The adapter gets this same list object, so the activity changes it in place and then calls
     * notifyDataSetChanged; the item click handler also indexes into it.
     */
    private var followList= mutableListOf<AccountInfo>()
    var mAdapter: FollowAdapter? = null
    /**
     * Set by the refresh listener and cleared by the next success callback, whichever list type it
     * serves.
     */
    private var isRefresh = false
    /**
     * 0 shows followings and any other value shows followers; a missing extra defaults to 0.
     */
    private var type = 0


    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.darkMode(this, true)
        type = intent.getIntExtra("detail_follow", 0)
        userCircleId = intent.getStringExtra("circle_user_id") ?: ""


        if (type == 0) {
            tv_title.text = "Follow"
        } else {
            tv_title.text = getString(R.string.detail_followers)
        }
        // The first page is loaded through the refresh listener attached in initListener, so it
        // also goes out with blank tokens and isRefresh set.
        rv_recycler.autoRefresh()
        mAdapter = FollowAdapter(this, followList)

        lv_following.adapter = mAdapter
        initListener()
    }

    private fun initListener() {
        // Load-more stays off until a success callback reports a non-empty next page token.
        rv_recycler.setEnableLoadMore(false)
        iv_back.setOnClickListener(this)
        rv_recycler.setRefreshHeader(CollegeCircleRefreshHeader(this))
        rv_recycler.setOnRefreshListener {
            // A refresh that counts as a fast double click ends as failed and sends no request.
            if (ClickUtils.isFastDoubleClick()) { rv_recycler.finishRefresh(false); return@setOnRefreshListener }
            isRefresh = true
            pageToken = ""
            nextToken = ""
            if (type == 0) {
                mPresenter.getFollowings(this, userCircleId, pageSize, pageToken, nextToken)
            } else {
                mPresenter.getFollowers(this, userCircleId, pageSize, pageToken, nextToken)
            }
        }

        rv_recycler.setOnLoadMoreListener {
            if (type == 0) {
                mPresenter.getFollowings(this, userCircleId, pageSize, pageToken, nextToken)
            } else {
                mPresenter.getFollowers(this, userCircleId, pageSize, pageToken, nextToken)
            }
        }

        mAdapter?.setOnItemFollowClick { view, info, following, pos ->
            val llFollower = view.findViewById<LinearLayout>(R.id.ll_follow)
            val ivFollower = view.findViewById<ImageView>(R.id.iv_follow_heart)
            val tvFollower = view.findViewById<TextView>(R.id.tv_follow)
            // Whether the row counts as followed comes from the adapter: its per-position state,
            // which is updated on every tap, or else the response data.
            var isFollowed = following
            // Picks the label when following: if amIFollowed is true the row shows the mutual icon
            // and detail_following text, otherwise the red heart and followed text.
            val isFollowing = info.follow.amIFollowed
            // An already-followed row asks for confirmation, and only "Yes" restyles the row,
            // clears the adapter state, sends the unfollow and posts the event.
            if (isFollowed) {
                val dialog = AlertDialog.Builder(this).create()
                dialog.setTitle(getString(R.string.cancel_follow_text))
                dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes") { _, _ ->
                    llFollower.setBackgroundResource(R.drawable.blue_f4f9ff_solid_19_radius_bg)
                    ivFollower.setBackgroundResource(R.drawable.icon_detail_follow_blue)
                    tvFollower.text = getString(R.string.follow)
                    tvFollower.setTextColor(ContextCompat.getColor(this, R.color.mine_color_bg))
                    mAdapter?.setIsFollowing(false,pos)
                    mPresenter.unFollow(this, info.circleUserId, loadingPopup)
                    EventBus.getDefault().post(EventHelper.create(EventHelper.FOLLOW_STATE_CHANGE))
                }
                dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No") { _, _ ->
                    isFollowed = true
                }
                dialog.show()
            } else {
                if (isFollowing) {
                    llFollower.setBackgroundResource(R.drawable.gray_radius_stroke_16_bg)
                    ivFollower.setBackgroundResource(R.drawable.icon_mutual_concern)
                    tvFollower.text = getString(R.string.detail_following)
                    tvFollower.setTextColor(ContextCompat.getColor(this, R.color.black_1c1c1e))
                    mAdapter?.setIsFollowing(true, pos)
                    mPresenter.follow(this, info.circleUserId, loadingPopup)
                } else {
                    llFollower.setBackgroundResource(R.drawable.gray_radius_stroke_16_bg)
                    ivFollower.setBackgroundResource(R.drawable.icon_heart_red)
                    tvFollower.text = getString(R.string.followed)
                    tvFollower.setTextColor(ContextCompat.getColor(this, R.color.black_1c1c1e))
                    mAdapter?.setIsFollowing(true, pos)
                    mPresenter.follow(this, info.circleUserId, loadingPopup)
                }
                // Posted when a follow is sent, and after a confirmed unfollow.
                EventBus.getDefault().post(EventHelper.create(EventHelper.FOLLOW_STATE_CHANGE))
            }
        }

        // Opens the profile of the tapped row's account, looked up by position in followList.
        lv_following.setOnItemClickListener { _, _, position, _ ->
            CircleUserActivity.startActivity(this, followList[position].circleUserId)
        }

    }

    override fun getLayoutId(): Int = R.layout.activity_following

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
        }
    }

    override fun getFollowersSuccess(value: GetFollowersResponse) {
        // Both animations are ended, since the same callback answers a refresh and a load-more.
        rv_recycler.finishRefresh(true)
        rv_recycler.finishLoadMore(true)
        // A null or empty next token means the last page was reached. Otherwise both tokens are
        // kept for the load-more listener.
        if (value.pagingResponse.nextPageToken.isNullOrEmpty()) {
            rv_recycler.setEnableLoadMore(false)
            nextToken = ""
            pageToken = ""
        } else {
            rv_recycler.setEnableLoadMore(true)
            nextToken = value.pagingResponse.nextPageToken
            pageToken = value.pagingResponse.pageToken
        }

        // A refresh replaces the list and a load-more appends to it. Example: 30 rows plus a
        // 12-row load-more gives 42. A later refresh that returns 30 rows clears those 42 and
        // shows 30.
        if (isRefresh) {
            followList.clear()
            mAdapter?.notifyDataSetChanged()
            isRefresh = false
        }

        followList.addAll(value.usersList)
        // The empty view depends on the whole list after appending, not on this page alone.
        if (followList.isEmpty()) {
            data_none.visible()
        } else {
            data_none.gone()
        }
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Handles followings exactly as getFollowersSuccess handles followers: the same token, refresh
     * and empty-view steps.
     */
    override fun getFollowingsSuccess(value: GetFollowingsResponse) {
        rv_recycler.finishRefresh(true)
        rv_recycler.finishLoadMore(true)
        if (value.pagingResponse.nextPageToken.isNullOrEmpty()) {
            rv_recycler.setEnableLoadMore(false)
            nextToken = ""
            pageToken = ""
        } else {
            rv_recycler.setEnableLoadMore(true)
            nextToken = value.pagingResponse.nextPageToken
            pageToken = value.pagingResponse.pageToken
        }

        if (isRefresh) {
            followList.clear()
            mAdapter?.notifyDataSetChanged()
            isRefresh = false
        }

        followList.addAll(value.usersList)
        if (followList.isEmpty()) {
            data_none.visible()
        } else {
            data_none.gone()
        }
        mAdapter?.notifyDataSetChanged()
    }

    override fun getFollowersError(errorBean: ErrorBean) {
        // Only the animations stop. Tokens and list stay as they were, and isRefresh stays set
        // after a failed refresh, so the next success still clears the list first.
        rv_recycler.finishRefresh(false)
        rv_recycler.finishLoadMore(false)
    }

    override fun getFollowingsError(errorBean: ErrorBean) {
        // Same as getFollowersError: tokens, list and isRefresh are left unchanged.
        rv_recycler.finishRefresh(false)
        rv_recycler.finishLoadMore(false)
    }

    // A failed request (a network error, say) comes here instead of the two callbacks above.
    override fun showError(error: String?) {
        // Both animations are stopped before the base class handles the message.
        rv_recycler.finishRefresh(false)
        rv_recycler.finishLoadMore(false)
        super.showError(error)
    }

    /**
     * The row, adapter state and event were all handled at tap time, so nothing is done here.
     */
    override fun followSuccess(value: FollowResponse) {
    }

    /**
     * As with followSuccess, the unfollow was already applied to the row when "Yes" was tapped.
     */
    override fun unFollowSuccess(value: UnFollowResponse) {
    }


}
