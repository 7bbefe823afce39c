/*
 * Handles a tap on a notification row's follow button. When the adapter reports the row as
 * followed, it asks for confirmation in a dialog whose Yes button hands the row's views to
 * UnfollowClickListener. Otherwise it switches the button to its followed look at once, marks the
 * row followed in the adapter, asks the presenter to follow the user and posts a follow-state
 * event. The views travel in Ref holders so the dialog listeners can reach them later.
 */
package com.obrino.fennelin.ui.fragment.circle

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.netease.nim.uikit.loop.EventHelper
import com.obrino.fennelin.R
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

internal class FollowToggleFunction(val activity: LikesListActivity): Function4<View, CircleNotificationEntity, Boolean, Int, Unit> {
    /**
     * The Int is the adapter position; a null adapter counts as not following, so the follow path
     * runs.
     */
    override fun invoke(view: View, info: CircleNotificationEntity, state: Boolean, postion: Int) {
        val llFollower = Ref.ObjectRef<LinearLayout>()
        llFollower.element = view.findViewById(R.id.ll_followers_bg)
        val ivFollower = Ref.ObjectRef<ImageView>()
        ivFollower.element = view.findViewById(R.id.iv_follow_bg)
        val tvFollower = Ref.ObjectRef<TextView>()
        tvFollower.element = view.findViewById(R.id.tv_follow_state)
        val amIAFollowing = Ref.BooleanRef()
        amIAFollowing.element = activity.mAdapter?.getIsFollowing(postion) ?: false
        // amIFollowed tells whether the other user already follows this one; it only picks the
        // icon and label, since both branches send the same follow request.
        val amIAFollowed = info.followerBean.user.follow.amIFollowed
        if (amIAFollowing.element) {
            // Nothing changes until Yes is tapped; No or dismissing the dialog leaves the button
            // and the adapter as they are.
            val dialog = AlertDialog.Builder(activity).create()
            dialog.setTitle(activity.getString(R.string.cancel_follow_text))
            dialog.setButton(
                AlertDialog.BUTTON_POSITIVE, "Yes",
                UnfollowClickListener(this, llFollower, ivFollower, tvFollower, postion, info)
            )
            dialog.setButton(
                AlertDialog.BUTTON_NEGATIVE, "No",
                KeepFollowingClickListener(amIAFollowing)
            )
            dialog.show()
        } else {
            if (amIAFollowed) {
                llFollower.element.setBackgroundResource(R.drawable.gray_radius_stroke_16_bg)
                ivFollower.element.setBackgroundResource(R.drawable.icon_mutual_concern)
                tvFollower.element.text = activity.getString(R.string.detail_following)
                tvFollower.element.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.black_1c1c1e
                    )
                )
                // The adapter flag is set before the request is answered, so the next tap takes
                // the unfollow path even while the call is pending.
                activity.mAdapter?.setIsFollowing(true, postion)
                activity.mPresenter.follow(
                    activity, info.followerBean.user.circleUserId,
                    activity.loadingPopup
                )
            } else {
                llFollower.element.setBackgroundResource(R.drawable.gray_radius_stroke_16_bg)
                ivFollower.element.setBackgroundResource(R.drawable.icon_heart_red)
                tvFollower.element.text = activity.getString(R.string.followed)
                tvFollower.element.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.black_1c1c1e
                    )
                )
                activity.mAdapter?.setIsFollowing(true, postion)
                activity.mPresenter.follow(
                    activity, info.followerBean.user.circleUserId,
                    activity.loadingPopup
                )
            }
            // Event 407 is posted when a follow is sent; UnfollowClickListener posts it after a
            // confirmed unfollow.
            EventBus.getDefault()
                .post(EventHelper.create(EventHelper.FOLLOW_STATE_CHANGE))
        }
    }
}
