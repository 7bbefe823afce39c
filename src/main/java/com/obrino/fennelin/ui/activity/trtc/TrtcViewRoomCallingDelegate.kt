/*
 * Turns the call SDK's events into changes on the call-room screen. Join errors and room exits
 * close the screen. A user who enters is marked in, gets a member entry, and gets a tile if they
 * have none. A user who leaves is marked out and missed. Video and audio changes switch a tile's
 * stream and its mute icon. All state lives on the activity (localStatus, videoState, listData,
 * mLayoutEntityList and mLayoutEntityMap, flags such as isAccept), and this class keeps none of
 * its own. onEntryTrtcRoom reports the room result to the server, with the event chosen by how the
 * call started.
 */
package com.obrino.fennelin.ui.activity.trtc

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.LogUtils
import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.R
import com.obrino.fennelin.localmodel.MemberInMeeting
import com.obrino.fennelin.utils.toast
import com.obrino.fennelin.utils.SoundPoolUtils
import com.obrino.fennelin.utils.loadUserAvatar
import com.tencent.liteav.trtccalling.model.TRTCCallingDelegate
import com.tencent.liteav.trtccalling.ui.videocall.videolayout.TRTCVideoLayout
import com.tencent.liteav.trtccalling.ui.videocall.videolayout.TRTCVideoLayoutManager
import fennelin.api.call.v1.EventRequest

internal class TrtcViewRoomCallingDelegate(private val activity: TrtcViewRoomActivity) :
    TRTCCallingDelegate {

    /**
     * Any SDK error ends the call: a toast is shown, then the camera stops and the screen
     * finishes.
     */
    override fun onError(code: Int, msg: String) {
        activity.toast(activity.getString(R.string.join_meeting_fail), "hint")
        activity.stopCameraAndFinish()
    }

    override fun onInvited(
        sponsor: String, userIdList: List<String>, isFromGroup: Boolean, callType: Int
    ) {
    }

    /**
     * Warnings are always logged; only in video debug mode does the creator line show the warning
     * text.
     */
    override fun onWarning(warningCode: Int, warningMsg: String?, bundle: Bundle?) {
        LogUtils.e("trtc_warning onwarning = $warningCode warningMsg = $warningMsg bundle = $bundle ")
        if (KVCacheManager.decodeBoolean("video_debug_mode")) {
            activity.findViewById<TextView>(R.id.tv_room_creater).text = "available:$warningMsg"
        }
    }

    override fun onUserVoiceVolume(volumeMap: Map<String, Int>) {}

    override fun onCallingCancel() {

    }

    override fun onGroupCallInviteeListUpdate(userIdList: List<String>) {}

    override fun onCallingTimeout() {

    }

    override fun onExitRoom(reason: Int) {
        activity.stopCameraAndFinish()
    }

    override fun onLineBusy(userId: String) {}

    override fun onCallEnd() {

    }

    override fun onReject(userId: String) {

    }

    override fun onNoResp(userId: String) {

    }

    /**
     * A user's first decoded frame switches their tile to video; a user with no tile is ignored.
     */
    override fun onFirstVideoFrame(userId: String?, streamType: Int, width: Int, height: Int) {
        userId?.let {
            val layout = activity.findCloudViewView(it)
            layout?.setVideoAvailable(true)
        }
    }

    /**
     * A remote entry marks the call accepted and stops the ringing sound if one is playing
     * (soundId -1 means none). It also hides the calling timer text. For video calls (isVideo 1)
     * it swaps the waiting controls for the in-call bottom bar and sets every tile to no video
     * until frames arrive.
     */
    override fun onUserEnter(userId: String) {
        activity.localStatus[userId] = activity.IN
        activity.isAdd = true
        activity.findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager).visibility =
            View.GONE
        activity.isAccept = true
        if (activity.soundId != -1) {
            SoundPoolUtils.stopSound(activity, activity.soundId)
        }
        activity.findViewById<TextView>(R.id.tv_trtc_time).visibility = View.GONE
        if (activity.isVideo == 1) {
            activity.findViewById<Group>(R.id.g_audio)?.visibility = View.GONE
            activity.findViewById<Group>(R.id.g_hangup_center)?.visibility = View.GONE
            activity.findViewById<Group>(R.id.g_bottom)?.visibility = View.GONE
            activity.findViewById<ConstraintLayout>(R.id.ll_bottom_trtc)?.visibility = View.VISIBLE
            activity.findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager)
                ?.findAllCloudViewView()?.let {
                    for (entity in it) {
                        entity.layout.setVideoAvailable(false)
                    }
                }
        }
        activity.findViewById<TextView>(R.id.tv_room_creater).visibility = View.VISIBLE
        activity.findViewById<TextView>(R.id.tv_time).visibility = View.VISIBLE
        activity.findViewById<TextView>(R.id.tv_time).setText("")
        // Member status 31: joined the call
        if (activity.findMemberInMeetingInfo(userId) == null) {
            // The member is added only when the friend info returns, so listData grows after this
            // method has returned; hostId decides the member's host flag.
            activity.mPresenter.getFriendInfoCallback(activity, userId) {
                val memberInMeeting =
                    MemberInMeeting(
                        it.user.nickname,
                        userId,
                        it.user.profilePic,
                        true,
                        activity.hostId == userId,
                        false,
                        MemberInMeeting.ITEM_JOINED,
                        MemberInMeeting.CALL_STATUS_SUCCEED
                    )
                memberInMeeting.status = MemberInMeeting.CALL_STATUS_SUCCEED
                activity.listData.add(memberInMeeting)
            }
        } else {
            // The lookup repeats the one above, and the member is known in this branch.
            val memberInMeeting = activity.findMemberInMeetingInfo(userId)!!
            memberInMeeting.status = MemberInMeeting.CALL_STATUS_SUCCEED
            activity.updateUser(memberInMeeting)
        }

        // A user without a tile gets a new one. Its status line is hidden for card calls and shows
        // "Calling" otherwise. The volume bar and down icon are hidden and video is off, while the
        // avatar and nickname fill in once the friend info returns. The entity goes into both the
        // list and the map keyed by userId. The pager is then emptied and notified so it rebuilds
        // its pages with the new tile.
        var layout = activity.findCloudViewView(userId)
        if (layout == null) {
            val layoutEntity = TRTCVideoLayoutManager.TRTCLayoutEntity()
            layoutEntity.userId = userId
            layout = TRTCVideoLayout(activity)
            if (activity.fromCard) {
                layout.llCallStatus?.visibility = View.GONE
                layout.callStatusTv?.text = ""
            } else {
                layout.llCallStatus?.visibility = View.VISIBLE
                layout.callStatusTv?.text = activity.getString(R.string.Calling)
            }
            layout.ivDown?.visibility = View.GONE
            layout.setAudioVolumeProgressBarVisibility(View.GONE)
            layout.setVideoAvailable(false)
            layoutEntity.layout = layout
            activity.mPresenter.getFriendInfoCallback(activity, userId) {
                loadUserAvatar(activity, layoutEntity.layout.headImg, it.user.profilePic)
                layoutEntity.layout.userNameTv.text = it.user.nickname
            }
            activity.mLayoutEntityList.add(layoutEntity)
            activity.mLayoutEntityMap[userId] = layoutEntity
            activity.findViewById<ViewPager>(R.id.vp_view).removeAllViews()
            activity.mAdapter?.notifyDataSetChanged()
        }

        activity.findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager).findCloudViewView(
            userId
        )

        // Whether the tile is new or found, its status line is hidden before the activity redraws
        // it.
        layout.llCallStatus?.visibility = View.GONE
        activity.refreshUi(userId, layout)
    }

    /**
     * localStatus becomes OUT in every case, but only a user with a tile is updated: video off,
     * "Leave" and the down icon shown, and the member marked missed.
     */
    override fun onUserLeave(userId: String) {
        activity.localStatus[userId] = activity.OUT
        activity.findCloudViewView(userId)?.let { layout ->
            layout?.setVideoAvailable(false)
            layout?.callStatusTv?.text = activity.getString(R.string.Leave)
            layout?.llCallStatus?.visibility = View.VISIBLE
            layout?.ivDown?.visibility = View.VISIBLE
            val memberInMeetingInfo = activity.findMemberInMeetingInfo(userId)
            // Member status 32: left the call
            memberInMeetingInfo?.status = MemberInMeeting.CALL_STATUS_MISSED
            activity.refreshUi(userId, layout)
        }
    }

    /**
     * videoState is recorded even for users without a tile. With a tile, the remote stream is
     * started into its video view or stopped, and the activity re-lays out the views. mTRTCCalling
     * must be set by now, since it is asserted non-null.
     */
    override fun onUserVideoAvailable(userId: String, isVideoAvailable: Boolean) {
        activity.videoState[userId] = isVideoAvailable
        val layout = activity.findCloudViewView(userId)
        layout?.let {
            it.setVideoAvailable(isVideoAvailable)
            if (isVideoAvailable) {
                activity.mTRTCCalling!!.startRemoteView(userId, it.videoView)
            } else {
                activity.mTRTCCalling!!.stopRemoteView(userId)
            }

            activity.dealVideoAvailableView()
        }
        val status = if (isVideoAvailable) "open" else "close"
        layout?.setVideoStatus(status)
    }

    /**
     * Despite its name, the flag carries audio availability: false shows the silence icon and
     * marks the member muted.
     */
    override fun onUserAudioAvailable(userId: String, isVideoAvailable: Boolean) {
        val view = activity.findCloudViewView(userId)
        view?.let {
            if (isVideoAvailable) {
                view.ivSilence?.visibility = View.GONE
            } else {
                view.ivSilence?.visibility = View.VISIBLE
            }

            activity.findMemberInMeetingInfo(userId)?.mute = !isVideoAvailable
        }
    }

    /**
     * A result of zero or less means entry failed. A received call (mCallType 1, not from a card)
     * reports an answer and then fetches the room's user list. A card call reports an answer
     * tagged "fromCard". Otherwise this side created the room: failure reports
     * TYPE_CREATE_ROOM_FAILED and closes the screen, and success reports
     * TYPE_CREATE_ROOM_SUCCEEDED. In the first two cases a failure returns without reporting.
     */
    override fun onEntryTrtcRoom(result: Long) {
        if (activity.mCallType == 1 && !activity.fromCard) {
            if (result <= 0) {
                return
            }
            val data = EventRequest.Type.TYPE_ANSWER
            activity.mPresenter.uploadStatusChage(activity, activity.callId, data, "")
            activity.isUpdata = false
            activity.mPresenter.getTrtcUserList(activity, activity.callId)
        } else if (activity.fromCard) {
            if (result <= 0) {
                return
            }
            activity.isAccept = true
            val data = EventRequest.Type.TYPE_ANSWER
            activity.mPresenter.uploadStatusChage(activity, activity.callId, data, "fromCard")
        } else {
            if (result <= 0) {
                val data = EventRequest.Type.TYPE_CREATE_ROOM_FAILED
                activity.mPresenter.uploadStatusChage(activity, activity.callId, data, "")
                activity.stopCameraAndFinish()
                return
            }
            val data = EventRequest.Type.TYPE_CREATE_ROOM_SUCCEEDED
            activity.mPresenter.uploadStatusChage(
                activity,
                activity.callId,
                data,
                "TYPE_CREATE_ROOM_SUCCEEDED"
            )
        }

        activity.intent.getIntExtra(TrtcViewRoomActivity.GROUP_NUM_COUNT, 0)
    }


}
