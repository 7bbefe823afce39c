/*
 * Shows a waitlist screen whose content depends on the registration status of the cached circle
 * account. An unactivated account sees a join button, a waitlisted account sees a disabled "on the
 * waitlist" state, and any other status or a missing account closes the screen at once. Tapping
 * join sends an empty JoinToWaitListRequest through CircleRequest's stub. If the response carries
 * no error, the code records tracking events, posts a CHECK_CIRCLE_ACCOUNT event on the default
 * EventBus, and switches the same views to the waiting state. Both states share one picture, one
 * text and one button view, so the waiting state simply overwrites what the join state set.
 */
package com.obrino.fennelin.circle.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.netease.nim.uikit.loop.EventHelper
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.circle.cache.CircleCache
import com.obrino.fennelin.circle.utils.CircleUtils
import com.obrino.fennelin.netmodule.model.login.PublicCircleUserModel
import com.obrino.fennelin.track.MixTrack
import com.obrino.fennelin.utils.code.StatusBarUtil
import com.obrino.fennelin.utils.common.http.CircleRequest
import com.obrino.fennelin.utils.common.http.base.OnResultCallBack

import fennelin.api.circle.v1.AccountDetail
import fennelin.api.circle.v1.JoinToWaitListRequest
import fennelin.api.circle.v1.JoinToWaitListResponse

import org.greenrobot.eventbus.EventBus

class CircleJoinWaitListOrWaitingActivity : BaseActivity(), View.OnClickListener {

    /**
     * Read once from CircleCache in initView; when it is null, the status check below falls to
     * else and the activity finishes.
     */
    private var circleAccountInfo: PublicCircleUserModel? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_circle_join_wait_list_or_waiting
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.darkMode(this, true)
        this.findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        circleAccountInfo = CircleCache.getCircleAccountInfo()
        // A null account gives a null status here, which matches neither enum branch.
        when (circleAccountInfo?.registerStatus) {
            AccountDetail.RegisterStatusEnum.REGISTER_STATUS_ENUM_UNACTIVATED -> {
                showJoinWaitList()
            }
            AccountDetail.RegisterStatusEnum.REGISTER_STATUS_ENUM_WAITLIST -> {
                showUserWaiting()
            }
            else -> {
                finish()
            }
        }
    }

    /**
     * The join button is enabled only when CircleUtils.noneOrOnlyHaveVerifyingSchool() returns
     * true; any exception thrown while filling these views is caught and ignored.
     */
    private fun showJoinWaitList() {
        try {
            this.findViewById<ImageView>(R.id.user_disable_pic)
                    .setImageResource(R.drawable.circle_guide_0)
            this.findViewById<TextView>(R.id.user_disable_brief).text =
                    "Discover and deepen connections with potential friends, roommates, and more"
            this.findViewById<TextView>(R.id.user_disable_func_tv).text = "Join Waitlist"
            this.findViewById<TextView>(R.id.user_disable_func_tv).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // The click event is uploaded before the request starts, so it is recorded
                    // whether or not the call succeeds.
                    MixTrack.getInstance().eventUpload("circle_waitlist_clicked")
                    joinToWaitList()
                }
            })
            this.findViewById<TextView>(R.id.user_disable_func_tv).isEnabled = CircleUtils.noneOrOnlyHaveVerifyingSchool()
        } catch (e: Exception) {
        }
    }

    /**
     * Disabling the button also stops delivery of clicks to the listener set by showJoinWaitList,
     * so the waiting state cannot send a second join request from this button.
     */
    private fun showUserWaiting() {
        this.findViewById<ImageView>(R.id.user_disable_pic)
                .setImageResource(R.drawable.circle_guide_1)
        this.findViewById<TextView>(R.id.user_disable_brief).text =
                "Chat with your peers more to be bumped up the waitlist"
        this.findViewById<TextView>(R.id.user_disable_func_tv).text = "You're on the waitlist"
        this.findViewById<TextView>(R.id.user_disable_func_tv).isEnabled = false
    }

    private fun joinToWaitList() {
        val request = JoinToWaitListRequest.newBuilder().build()
        CircleRequest.getStub().joinToWaitList(request, object : OnResultCallBack<JoinToWaitListResponse>(this) {
            override fun onSuccess(value: JoinToWaitListResponse?) {
                // A null response changes nothing, and the screen stays in the join state.
                if (value == null) return
                if (value.hasError()) {
                    // An error reported inside the response body goes to the callback's own
                    // onError rather than down the success path.
                    onError(value.error)
                } else {
                    MixTrack.getInstance().eventUpload("circle_profile_created")
                    MixTrack.getInstance().eventUpload("circle_joined_waitlist")
                    // notify other screens that the user joined the waitlist
                    EventBus.getDefault().post(EventHelper.create(EventHelper.CHECK_CIRCLE_ACCOUNT))
                    // Updates the views in place, so the user stays on this activity and now sees
                    // the waiting state.
                    showUserWaiting()
                }
            }
        })
    }

    /**
     * Only the back icon is registered with this listener, because the join button has its own
     * anonymous listener.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> {
                finish()
            }
        }
    }
}
