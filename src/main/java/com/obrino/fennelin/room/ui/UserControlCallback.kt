/*
 * Carries out the actions picked in a member dialog for one target member. Apart from viewing a
 * profile, each action goes to activity.mPresenter with the activity's roomId and the target's
 * user_id. Moving to the audience first asks for confirmation when the current user is the only
 * moderator and is also the target. Mute calls advance the activity's shared seqNum once per call.
 */
package com.obrino.fennelin.room.ui

import android.os.Handler
import android.util.Log
import android.widget.LinearLayout
import com.afollestad.materialdialogs.MaterialDialog
import com.netease.nim.uikit.loop.EventHelper
import com.obrino.fennelin.R
import com.obrino.fennelin.dialog.RoomMemberDialog
import com.obrino.fennelin.room.model.MemberInRoom
import com.obrino.fennelin.track.MixTrack
import fennelin.api.room.v1.Role
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class UserControlCallback(
    private val activity: RoomActivity,
    private val target: MemberInRoom
) : RoomMemberDialog.CallBack {

    /**
     * view user profile
     */
    override fun viewProfile() {
        Log.e(activity.TAG, "viewProfile: perform")
        // The same open-then-jump order as in the raise-hand path, but tracked with the source
        // "room": the click comes first and the JUMP_TO_USER event is posted 1000 ms later.
        activity.findViewById<LinearLayout>(R.id.floating_btn).performClick()
        val json = JSONObject()
        json.put("room_profile_view_from", "room")
        MixTrack.getInstance().eventUpload("profile_viewed",json)
        val handle = Handler()
        handle.postDelayed(Runnable {
            EventBus.getDefault().post(EventHelper.create(EventHelper.JUMP_TO_USER, target.user_id))
        },1000L)
    }

    /**
     * set user to moderator
     */
    override fun setModerator() {
        Log.e(activity.TAG, "setModerator: perform")
        activity.mPresenter.assignModerator(activity.roomId, target.user_id)
    }

    /**
     * set user to speaker
     */
    override fun setSpeaker() {
        Log.e(activity.TAG, "setSpeaker: perform")
        activity.mPresenter.inviteSpeaker(activity.roomId, target.user_id)
    }

    /**
     * move user to audience
     */
    override fun setAudience() {
        Log.e(activity.TAG, "setAudience: perform")
        // Counts the moderators in memberMap. For example, with two moderators the count is 2, so
        // no prompt is shown and the move happens at once. An empty map gives 0.
        val count = if (!activity.memberMap.isEmpty())
            activity.memberMap.values.count { it.role == Role.ROLE_MODERATOR.number }
        else
            0
        val self = activity.memberMap[activity.currentUserId]
        // If the current user is not in memberMap, self is null, isModerator is false, and the
        // move goes ahead without a prompt.
        val isModerator = self?.role == Role.ROLE_MODERATOR.number

        // the only moderator stepping down ends the lounge, so ask first
        if (count == 1 && isModerator && target.user_id == activity.currentUserId) {
            if (activity.isDestroyed) return

            MaterialDialog(activity).show {
                message(text = "Are you sure you want to leave your lounge? Your current lounge will end unless you set another moderator!")
                // Cancel does nothing, so the current user stays a moderator.
                negativeButton(text = "Cancel", click = {

                })
                positiveButton(text = "End lounge") {
                    // The room-list event goes out before moveToAudience is sent, on the End
                    // lounge choice only.
                    EventBus.getDefault()
                        .post(EventHelper.create(EventHelper.ROOM_LIST_CREATE_OR_DELETE, activity.roomId))
                    activity.mPresenter.moveToAudience(activity.roomId, target.user_id)
                }
            }
        } else {
            activity.mPresenter.moveToAudience(activity.roomId, target.user_id)
        }
    }

    /**
     * mute or un-mute
     */
    override fun mute(newState: Boolean) {
        Log.e(activity.TAG, "mute: perform")
        // The pre-increment stores the new value back into activity.seqNum before it is passed on.
        // For example, a seqNum of 4 becomes 5 and 5 is sent, so no two mute requests share a
        // number.
        activity.mPresenter.muteMember(
            activity.roomId,
            target.user_id,
            ++activity.seqNum,
            newState
        )
    }
}
