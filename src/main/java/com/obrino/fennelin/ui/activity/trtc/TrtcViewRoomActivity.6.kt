package com.obrino.fennelin.ui.activity.trtc

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.google.protobuf.InvalidProtocolBufferException
import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.App
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.R
import com.obrino.fennelin.grpcerror.TrtcError
import com.obrino.fennelin.localmodel.MemberInMeeting
import com.obrino.fennelin.localmodel.TrtcUserInfoBean
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.ui.activity.trtc.floating.FloatingWindowHelper
import com.obrino.fennelin.ui.activity.trtc.floating.FloatingWindowHost
import com.obrino.fennelin.ui.activity.trtc.participant.ParticipantActivity
import com.obrino.fennelin.utils.toast
import com.obrino.fennelin.utils.SoundPoolUtils
import com.obrino.fennelin.utils.ToastUtil
import com.tencent.liteav.trtccalling.model.MyTRTCCalling
import com.tencent.liteav.trtccalling.ui.GenerateTestUserSig
import com.tencent.liteav.trtccalling.ui.videocall.videolayout.TRTCVideoLayoutManager
import java.io.Serializable
import java.util.ArrayList
import fennelin.api.call.v1.CreateCallResponse
import fennelin.api.call.v1.EventRequest
import fennelin.api.call.v1.EventResponse
import fennelin.api.call.v1.GenUserSigResponse
import fennelin.api.call.v1.Member
import fennelin.api.call.v1.OpenQueryResponse

class TrtcViewRoomActivity :
    BaseMvpActivity<TrtcViewContract.View, TrtcViewPresenter>(),
    TrtcViewContract.View,
    View.OnClickListener, FloatingWindowHost, TrtcBigDialog.DealTrtcViewListener,
    GridViewPagerAdapter.VideoClickListener {

    internal var mSelfModel: TrtcUserInfoBean? = null
    private var mCallUserInfoList: List<TrtcUserInfoBean> = ArrayList()
    private var mMuteMic = false
    private var mHandsFree = false
    private var mCameraIsOpen = false
    private var mFrontCamera = false
    internal var callId: String = ""
    internal var mCallType: Int = 0//1单人 2多人
    internal var listData = ArrayList<MemberInMeeting>()
    private var goPop:Boolean = false
    internal var isVideo: Int = 0
    internal var soundId: Int = 0
    internal var mTRTCCalling: MyTRTCCalling? = null
    private var packUpData: TRTCVideoLayoutManager.TRTCLayoutEntity? = null
    internal var mainViewId:String = ""
    internal var isUpdata:Boolean = false
    internal var isAccept: Boolean = false

    override fun onBindedActivityResumed() {
        // The task id is registered before the resume notice so that the floating window helper
        // can refer to this task.
        FloatingWindowHelper.setTaskId(taskId)
        FloatingWindowHelper.onBindedActivityResume()
    }

    override fun onOverlayWindowPermissionGranted() {
        mTRTCCalling?.let {
            goPop = true
            var mIsCameraOpen = mCameraIsOpen
            var trtcLayoutManager = findCloudViewView(mainViewId)
            // Falls back to searching the grid's layout manager when the first lookup finds no
            // view for mainViewId. The !! below assumes one of the two lookups succeeds.
            if(trtcLayoutManager == null) trtcLayoutManager = findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager).findCloudViewView(mainViewId)
            // A remote main view's camera state is read from its layout: the camera counts as on
            // when the no-video placeholder is hidden. The local user's state comes from
            // mCameraIsOpen.
            if(mainViewId != KVCacheManager.loginResult.id) {
                mIsCameraOpen = trtcLayoutManager!!.getmLayoutNoVideo().visibility == View.GONE
            }
            // 悬浮窗通话状态
            var status: Int
            // Floating-window status is 0 for an unanswered one-to-one call, 1 for an unanswered
            // group call, and 2 once answered, in either call type.
            if (mCallType == 1) {
                // 单聊
                status = if (!isAccept) {
                    // 正在拨打
                    0
                } else {
                    2
                }
            } else {
                // 群聊
                status = (if (!isAccept) {
                    1
                } else {
                    2
                })
            }

            // Uses the main view's avatar drawable, or the default avatar when none is set yet.
            val bitmap =
                (trtcLayoutManager!!.headImg.drawable
                    ?: getDrawable(R.drawable.chat_icon_default_avatar_changed))!!

            FloatingWindowHelper.startOverlayWindow(
                this,
                mTRTCCalling!!,
                mainViewId,
                bitmap,
                mMuteMic,
                mIsCameraOpen,
                mFrontCamera,
                status,
                trtcLayoutManager,
                this
            )
        }
    }

    override fun onClickFloatingAnswer() {
        if(isVideo == 1) {
            findViewById<Group>(R.id.g_audio).visibility = View.GONE
            findViewById<Group>(R.id.g_hangup_center).visibility = View.GONE
            findViewById<Group>(R.id.g_bottom).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.ll_bottom_trtc).visibility = View.VISIBLE
        }
        App.instance.setIsCalling(true)
        findViewById<TextView>(R.id.tv_room_creater).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_time).visibility = View.VISIBLE
        isAccept = true
        // A soundId of -1 means there is no ringtone to stop.
        if(soundId != -1) {
            SoundPoolUtils.stopSound(this , soundId)
        }
        // The answer event is reported first. The signature fetched next is what
        // getTrtcUserSigSuccess uses to enter the room.
        mPresenter.uploadStatusChage(this,callId,EventRequest.Type.TYPE_ANSWER,"")
        mPresenter.getTrtcUserSig(this,callId)
        FloatingWindowHelper.updateCallState(2)

    }

    override fun onClickCancelCall() {
        mTRTCCalling!!.hangup()
        stopCameraAndFinish()
        // The local hangup and finish happen before the server is asked to dissolve the room.
        mPresenter.dissolutionTrtcRoom(this,callId)
    }

    override fun onClickMute(mute: Boolean) {
        val trtcLayoutManager = findCloudViewView(mSelfModel!!.userId)
        // Flips the shared mMuteMic flag instead of using the argument, so this button and
        // dealMute stay in step. The floating window is told the new state at the end.
        mMuteMic = !mMuteMic
        mTRTCCalling!!.setMicMute(mMuteMic)
        findViewById<ImageView>(R.id.iv_mute).isActivated = mMuteMic
        if (mMuteMic) {
            findViewById<ImageView>(R.id.iv_mute).setBackgroundResource(R.drawable.trtc_mute_selector_close)
            trtcLayoutManager?.ivSilence?.visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.iv_mute).setBackgroundResource(R.drawable.trtc_mute_selector)
            trtcLayoutManager?.ivSilence?.visibility = View.GONE
        }
        ToastUtil.showInBottom(
            this,
            if (mMuteMic)
                getString(R.string.Mute_On)
            else
                getString(R.string.Mute_Off)
        )
        FloatingWindowHelper.updateMute(mMuteMic)
    }

    //点击悬浮窗
    override fun onFloatingDismiss() {
        // Rebinds the remote stream of the entity minimised through dealPackUp to its own video
        // view when the floating window closes.
        if(packUpData != null) mTRTCCalling!!.startRemoteView(packUpData?.userId, packUpData?.layout?.videoView)
    }

    //小窗翻转摄像头
    override fun dealTurnCamara() {
        mFrontCamera = !mFrontCamera
        mTRTCCalling!!.switchCamera(mFrontCamera)
    }

    //小窗口最小化
    override fun dealPackUp(data: TRTCVideoLayoutManager.TRTCLayoutEntity) {
        requestOverlayWindowPermission()
        // Kept so that onFloatingDismiss can restore this entity's remote view later.
        packUpData = data
    }

    //静音
    override fun dealMute(ivMute: ImageView) {
        mMuteMic = !mMuteMic
        mTRTCCalling!!.setMicMute(mMuteMic)
        ivMute.isActivated = mMuteMic
        if (mMuteMic) {
            ivMute.setBackgroundResource(R.drawable.trtc_mute_selector_close)
            // The main iv_mute button is updated too, so both controls show the same mute state.
            findViewById<ImageView>(R.id.iv_mute).setBackgroundResource(R.drawable.trtc_mute_selector_close)
        } else {
            ivMute.setBackgroundResource(R.drawable.trtc_mute_selector)
            findViewById<ImageView>(R.id.iv_mute).setBackgroundResource(R.drawable.trtc_mute_selector)
        }
        ToastUtil.showInBottom(
            this,
            if (mMuteMic)
                getString(R.string.Mute_On)
            else
                getString(R.string.Mute_Off)
        )

    }

    //打开或关闭扬声器
    override fun dealHandsfree(ivHandsfree: ImageView) {
        mHandsFree = !mHandsFree
        mTRTCCalling!!.setHandsFree(mHandsFree)
        ivHandsfree.isActivated = mHandsFree
        if (mHandsFree) {
            ivHandsfree.setBackgroundResource(R.drawable.icon_speaker_open)
            findViewById<ImageView>(R.id.iv_handsfree).setBackgroundResource(R.drawable.icon_speaker_open)
        } else {
            ivHandsfree.setBackgroundResource(R.drawable.trtc_handsfree_selector)
            findViewById<ImageView>(R.id.iv_handsfree).setBackgroundResource(R.drawable.trtc_handsfree_selector)
        }
        ToastUtil.showInBottom(
            this,
            if (mHandsFree)
                getString(R.string.trtccalling_toast_use_speaker)
            else
                getString(R.string.trtccalling_toast_use_handset)
        )

    }

    //挂断
    override fun dealHangUP() {
        mTRTCCalling!!.hangup()
        stopCameraAndFinish()
    }

    //打开或关闭摄像头
    override fun dealCloaseCamera(ivCloseCamera: ImageView) {
        var trtcLayoutManager = findCloudViewView(KVCacheManager.loginResult.id)
        if (mCameraIsOpen) {
            mCameraIsOpen = false
            mTRTCCalling!!.closeCamera()
            trtcLayoutManager?.setVideoAvailable(false)
            ivCloseCamera.setBackgroundResource(R.drawable.icon_close_camera)
        } else {
            mCameraIsOpen = true
            trtcLayoutManager?.setVideoAvailable(true)
            // Passes a null view when there is no local layout, so the camera opens without a
            // preview target.
            mTRTCCalling!!.openCamera(mCameraIsOpen, trtcLayoutManager?.videoView ?: null)
            ivCloseCamera.setBackgroundResource(R.drawable.trtc_camera_selector)
        }
        //切换摄像头
        setCameraIcon(mCameraIsOpen)
    }

    //查看人数
    override fun dealPeoPleCount() {
        val intent = Intent(this, ParticipantActivity::class.java)
        intent.putExtra("data", listData as Serializable)
        val groupId = this.intent.getStringExtra(GROUP_ID)
        intent.putExtra("teamId", groupId?:"")
        intent.putExtra("editable", mCallType == 2)//1单人 2多人
        // A missing GROUP_NUM_COUNT extra reads as 0, so the flag is then true.
        intent.putExtra("member_within_20", this.intent.getIntExtra(GROUP_NUM_COUNT, 0) <= 20)
        startActivity(intent)
    }

    //再次呼叫用户
    override fun callAgain(callUsers: MutableList<Member>) {
        // callUsers must not be empty, because only the first member is marked with status 30 and
        // refreshed locally. The invite still goes to the whole list.
        findMemberInMeetingInfo(callUsers[0].userId)?.apply {
            status = 30
        }?.also {
            updateUser(it)
        }
        mPresenter.inviteJoinTrtcRoom(this, callId, callUsers)
    }

    //主屏幕点击
    override fun getClickInfo(info: TRTCVideoLayoutManager.TRTCLayoutEntity) {
        mainViewId = info.userId
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun createRoomSuccess(value: CreateCallResponse) {
        value.run {
            if(hasError()) {
                // Only the first error detail is shown, so the response is expected to carry at
                // least one.
                this@TrtcViewRoomActivity.toast(TrtcError.dealError(error.getDetails(0)).errorMessage, "hint")
                return
            }
            this@TrtcViewRoomActivity.callId = this.callId
            // roomId is parsed with toInt(), which throws for a non-numeric or out-of-range value.
            mTRTCCalling!!.enterRoom(
                2,
                mSelfModel?.userId,
                this.roomId.toInt(),
                GenerateTestUserSig.getSDKAppId(),
                this.sig, this.privateMapKey
            )
        }
    }

    override fun createRoomFail(error: Throwable?) {
        stopCameraAndFinish()
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun uploadStatusChageSuccess(value: EventResponse, fromType: String) {
        if (value.hasError()) {
            toast(TrtcError.dealError(value.error.getDetails(0)).errorMessage, "hint")
            return
        }
        // After room creation, an empty pre-selected list means the member list is fetched from
        // the server. Otherwise the pre-selected users are invited.
        if (fromType == "TYPE_CREATE_ROOM_SUCCEEDED") {
            if (mCallUserInfoList.isEmpty()) {
                mPresenter.getTrtcUserList(this, callId)
            } else {
                val memberList = ArrayList<Member>()
                mCallUserInfoList.forEach {
                    val member = Member.newBuilder().setUserId(it.userId).build()
                    memberList.add(member)
                }
                mPresenter.inviteJoinTrtcRoom(this, callId, memberList)
            }
        }
        if (fromType == "fromCard") {
            // Cleared before the member list is fetched again.
            isUpdata = false
            mPresenter.getTrtcUserList(this, callId)
        }
    }

    @Throws(InvalidProtocolBufferException::class)
    override fun getTrtcRoomInfoSuccess(value: OpenQueryResponse) {
        value.run {
            if (hasError()) {
                this@TrtcViewRoomActivity.toast(TrtcError.dealError(error.getDetails(0)).errorMessage, "hint")
                return
            }
            val context = this@TrtcViewRoomActivity
            // The throwaway TextView and ImageView only satisfy getFriendInfo's parameters. The
            // "host" tag identifies this lookup.
            mPresenter.getFriendInfo(context,this.roomDetail.owner,TextView(context),ImageView(context),"host")
            findViewById<TextView>(R.id.tv_trtc_time).text = "${this.roomDetail.memberNum} people in the meeting"
        }
    }

    override fun getTrtcUserSigSuccess(value: GenUserSigResponse) {
        mTRTCCalling!!.enterRoom(
            2,
            mSelfModel?.userId,
            value.roomId.toInt(),
            GenerateTestUserSig.getSDKAppId(),
            value.sig,
            value.privateMapKey
        )
    }

    override fun getTrtcUserSigFail(error: ErrorBean) {
        toast(error.errorMessage, "hint")
        stopCameraAndFinish()
    }
}
