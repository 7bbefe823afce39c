/*
 * Receives call-engine events and turns them into changes on the call activity: layout groups are
 * shown or hidden, remote users' cloud views are added or removed, status is reported through the
 * presenter, and the screen is finished. The activity owns the shared state, and mCallUserModelMap
 * (user id to model) must stay in step with mCallUserInfoList. Entries are added to both when a
 * user enters and removed from both on leave, reject, no response or busy. Error, cancel, timeout,
 * call end and room exit all end in stopCameraAndFinish.
 */
package com.obrino.fennelin.ui.activity.trtc

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.Group

import com.blankj.utilcode.util.LogUtils
import com.obrino.fennelin.R
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.localmodel.TrtcUserInfoBean
import com.obrino.fennelin.ui.activity.trtc.floating.FloatingWindowHelper
import com.obrino.fennelin.utils.SoundPoolUtils
import com.obrino.fennelin.utils.toast
import com.tencent.liteav.trtccalling.model.TRTCCallingDelegate
import com.tencent.liteav.trtccalling.ui.videocall.videolayout.TRTCVideoLayoutManager

import fennelin.api.call.v1.EventRequest

class TrtcCallingDelegate(private val activity: TrtcViewActivity) : TRTCCallingDelegate {
    /**
     * Every engine error shows the join-failure toast and tears the call down; the message only
     * reaches the log, after finishing has been requested.
     */
    override fun onError(code: Int, msg: String) {
        activity.toast(activity.getString(R.string.join_meeting_fail), "hint")
        activity.stopCameraAndFinish()
        Log.e(activity.TAG," msg ==== $msg")
    }

    override fun onInvited(
        sponsor: String,
        userIdList: MutableList<String>,
        isFromGroup: Boolean,
        callType: Int
    ) {

    }

    /**
     * Marks the user as IN, stops the ringing sound, flags the call as accepted, switches the
     * layout by call kind and then registers the user.
     */
    override fun onUserEnter(userId: String) {
        activity.findViewById<ImageView>(R.id.iv_mao).gone()
        activity.localStatus[userId] = activity.IN

        //停铃声
        SoundPoolUtils.stopSound(activity, activity.soundId)

        //开始显示 通话中的布局
        activity.isAccept = true
        val managerLayout =
            activity.findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager)

        managerLayout?.findAllCloudViewView()

        // When isVideo is 1, the audio group and mask are shown, the bottom bar replaces the
        // center hang-up and g_bottom, and the timer is stopped and restarted on tv_trtc_time. Any
        // other value hides the mask and audio group and starts no timer.
        if (activity.isVideo == 1) {
            activity.findViewById<Group>(R.id.g_audio)?.visibility = View.VISIBLE

            activity.findViewById<Group>(R.id.g_hangup_center)?.visibility = View.GONE
            activity.findViewById<Group>(R.id.g_bottom)?.visibility = View.GONE
            activity.findViewById<LinearLayout>(R.id.ll_bottom_trtc)?.visibility =
                View.VISIBLE
            activity.findViewById<View>(R.id.v_mask).visibility = View.VISIBLE

            activity.stopTimeCount()
            activity.showTimeCount(activity.findViewById(R.id.tv_trtc_time))

        } else {
            activity.findViewById<View>(R.id.v_mask).visibility = View.GONE
            activity.findViewById<Group>(R.id.g_audio)?.visibility = View.GONE

            activity.findViewById<Group>(R.id.g_hangup_center)?.visibility = View.GONE
            activity.findViewById<LinearLayout>(R.id.ll_bottom_trtc)?.visibility =
                View.VISIBLE
        }

        activity.runOnUiThread {
            // The placeholder model uses the user id for both of its first fields, and the same
            // model goes into the list and the map.
            val userModel = TrtcUserInfoBean(userId, userId, "")
            activity.mCallUserInfoList.add(userModel)
            activity.mCallUserModelMap[userModel.userId!!] = userModel
            // addUserToManager may return null, and then no friend lookup, video flag or
            // floating-window update happens.
            val addResult = activity.addUserToManager(userModel)
            if (null != addResult) {
                activity.mPresenter.getFriendInfo(
                    activity,
                    userId,
                    addResult.userNameTv,
                    addResult.headImg, ""
                )
                // The new view starts with video off; onUserVideoAvailable later switches it for
                // this user's cloud view.
                addResult.setVideoAvailable(false)
                // Only while the call is shown as a floating window (isPop) do that window's call
                // state and UI follow the new user.
                if (activity.isPop && null != addResult) {
                    FloatingWindowHelper.updateCallState(2)
                    FloatingWindowHelper.updateUi(addResult)
                }
            }
        }
        // runOnUiThread runs the block at once on the main thread but only queues it from another
        // thread, so refreshUi can then see the lists before this user is added.
        activity.refreshUi(userId)
    }

    /**
     * Any remote user leaving shows a no-answer toast, marks them OUT and asks the presenter to
     * dissolve the room for callId, before their view and models are removed.
     */
    override fun onUserLeave(userId: String) {
        activity.toast(activity.getString(R.string.No_answer), "hint")
        activity.localStatus[userId] = activity.OUT
        activity.mPresenter.dissolutionTrtcRoom(activity, activity.callId)
        activity.runOnUiThread {
            activity.findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager)
                .recyclerCloudViewView(userId)
            // remove returns null for an unknown id, so the list is touched only for users who
            // were registered.
            val userModel = activity.mCallUserModelMap.remove(userId)
            if (null != userModel) {
                activity.mCallUserInfoList.remove(userModel)
            }
        }
        activity.refreshUi(userId)
    }

    /**
     * Any video change clears the mask and audio group, even when the user has no cloud view yet.
     */
    override fun onUserVideoAvailable(userId: String, isVideoAvailable: Boolean) {
        activity.findViewById<View>(R.id.v_mask).visibility = View.GONE
        activity.findViewById<Group>(R.id.g_audio).visibility = View.GONE
        val cloudView = activity.findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager)
            ?.findCloudViewView(userId)
        if (null != cloudView) {
            cloudView.setVideoAvailable(isVideoAvailable)
            if (isVideoAvailable) {
                // The remote stream is bound to or unbound from the cloud view's surface to match
                // availability; mTRTCCalling must be set by now, or the !! throws.
                activity.mTRTCCalling!!.startRemoteView(userId, cloudView.videoView)
            } else {
                activity.mTRTCCalling!!.stopRemoteView(userId)
            }
            activity.dealVideoAvailableView()
        }
    }

    override fun onUserAudioAvailable(userId: String, isAudioAvailable: Boolean) {
        // The mute status is set on the layout manager before checking whether a cloud view
        // exists.
        activity.findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager)
            .setMuteStatus(userId, !isAudioAvailable)

        // The user may not have a cloud view yet, and then there is no icon to change.
        val cloudView = activity.findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager)
            .findCloudViewView(userId) ?: return

        // The layout manager's main view id wins, and the activity's mainViewId is used only when
        // that id is null.
        val mainId =
            activity.findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager).mainViewId
                ?: activity.mainViewId

        // The silence icon shows only for a muted user outside the main view; for example, a muted
        // main user or any unmuted user has it hidden.
        if (!isAudioAvailable && userId != mainId) {
            cloudView.ivSilence.visible()
        } else {
            cloudView.ivSilence.gone()
        }
    }

    /**
     * Reject, no response and busy all drop the user's view and models only if the map holds the
     * id, and none of them finishes the activity.
     */
    override fun onReject(userId: String) {
        activity.runOnUiThread {
            if (activity.mCallUserModelMap.containsKey(userId)) {
                activity.findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager)
                    .recyclerCloudViewView(userId)
                val userModel = activity.mCallUserModelMap.remove(userId)
                if (null != userModel) {
                    activity.mCallUserInfoList.remove(userModel)
                }
            }
        }

    }


    override fun onNoResp(userId: String) {
        activity.runOnUiThread {
            if (activity.mCallUserModelMap.containsKey(userId)) {
                activity.findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager)
                    .recyclerCloudViewView(userId)
                val userModel = activity.mCallUserModelMap.remove(userId)
                if (null != userModel) {
                    activity.mCallUserInfoList.remove(userModel)
                }
            }
        }
    }


    /**
     * Unlike onReject and onNoResp, this updates the views and collections directly rather than
     * through runOnUiThread.
     */
    override fun onLineBusy(userId: String) {
        if (activity.mCallUserModelMap.containsKey(userId)) {
            activity.findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager)
                .recyclerCloudViewView(userId)
            val userModel = activity.mCallUserModelMap.remove(userId)
            if (null != userModel) {
                activity.mCallUserInfoList.remove(userModel)
            }
        }
    }

    /**
     * Cancel and timeout finish the screen without any toast.
     */
    override fun onCallingCancel() {
        activity.stopCameraAndFinish()
    }

    override fun onCallingTimeout() {
        activity.stopCameraAndFinish()
    }

    override fun onCallEnd() {
        val sponsorUserInfo = activity.mSponsorUserInfo
        activity.toast(activity.getString(R.string.call_has_ended), "hint")
        activity.stopCameraAndFinish()
    }

    override fun onGroupCallInviteeListUpdate(userIdList: List<String>) {

    }

    override fun onUserVoiceVolume(volumeMap: Map<String, Int>) {

    }

    /**
     * With mCallType 1, only a positive result reports TYPE_ANSWER, and zero or negative results
     * report nothing. Any other call type reports success for a result above 0 and failure
     * otherwise, passing the type's name as the extra text. For example, a result of 0 sends
     * TYPE_CREATE_ROOM_FAILED.
     */
    override fun onEntryTrtcRoom(result: Long) {
        if (activity.mCallType == 1) {
            if (result == 0L || result < 0) {
                return
            } else {
                val type = EventRequest.Type.TYPE_ANSWER
                activity.mPresenter.uploadStatusChage(
                    activity,
                    activity.callId,
                    type, ""
                )
            }
        } else {
            val type = if (result > 0) {
                EventRequest.Type.TYPE_CREATE_ROOM_SUCCEEDED
            } else {
                EventRequest.Type.TYPE_CREATE_ROOM_FAILED
            }
            activity.mPresenter.uploadStatusChage(
                activity,
                activity.callId,
                type, type.name
            )
        }
    }

    override fun onFirstVideoFrame(userId: String?, streamType: Int, width: Int, height: Int) {
    }


    /**
     * Warnings are only logged and never change the call.
     */
    override fun onWarning(warningCode: Int, warningMsg: String?, bundle: Bundle?) {
        LogUtils.e("trtc_warning onwarning = $warningCode warningMsg = $warningMsg bundle = $bundle ")
    }

    /**
     * Leaving the room finishes the screen whatever the reason code.
     */
    override fun onExitRoom(reason: Int) {
        activity.stopCameraAndFinish()
    }
}
