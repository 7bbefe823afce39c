/*
 * Runs when the unfollow dialog's Yes button is tapped. It resets the row's button to its
 * unfollowed look, clears the row's following flag in the adapter, asks the presenter to unfollow
 * the user and posts a follow-state event.
 */
package com.obrino.fennelin.ui.fragment.circle

import android.content.DialogInterface
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.netease.nim.uikit.loop.EventHelper
import com.obrino.fennelin.R
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

/**
 * The Ref holders are the ones filled by FollowToggleFunction, so the views belong to the row that
 * was tapped.
 */
internal class UnfollowClickListener(
    private val toggle: FollowToggleFunction,
    private val llFollower: Ref.ObjectRef<LinearLayout>,
    private val ivFollower: Ref.ObjectRef<ImageView>,
    private val tvFollower: Ref.ObjectRef<TextView>,
    private val postion: Int,
    private val info: CircleNotificationEntity
): DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        llFollower.element.setBackgroundResource(R.drawable.blue_f4f9ff_solid_19_radius_bg)
        ivFollower.element.setBackgroundResource(R.drawable.icon_detail_follow_blue)
        tvFollower.element.text = toggle.activity.getString(R.string.follow)
        tvFollower.element.setTextColor(
            ContextCompat.getColor(
                toggle.activity,
                R.color.mine_color_bg
            )
        )
        // postion is the adapter position captured when the dialog was built, and the flag changes
        // before the request returns.
        toggle.activity.mAdapter?.setIsFollowing(false, postion)
        toggle.activity.mPresenter.unFollow(
            toggle.activity, info.followerBean.user.circleUserId,
            toggle.activity.loadingPopup
        )
        EventBus.getDefault().post(EventHelper.create(EventHelper.FOLLOW_STATE_CHANGE))
    }
}
