package com.obrino.fennelin.ui.activity.trtc

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.obrino.fennelin.App
import com.obrino.fennelin.R
import com.obrino.fennelin.localmodel.MemberInMeeting
import com.obrino.fennelin.localmodel.TrtcUserInfoBean
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.ui.activity.trtc.floating.FloatingWindowHost
import com.obrino.fennelin.utils.SoundPoolUtils
import com.obrino.fennelin.utils.loadUserAvatar
import com.obrino.fennelin.utils.toast
import com.tencent.liteav.trtccalling.model.MyTRTCCalling
import com.tencent.liteav.trtccalling.ui.videocall.videolayout.TRTCVideoLayout
import com.tencent.liteav.trtccalling.ui.videocall.videolayout.TRTCVideoLayoutManager.TRTCLayoutEntity
import kotlinx.android.synthetic.main.activity_trtc_view_room.*
import fennelin.api.call.v1.EventRequest

class TrtcViewRoomActivity : BaseMvpActivity<TrtcViewContract.View, TrtcViewPresenter>(), TrtcViewContract.View, View.OnClickListener, FloatingWindowHost, TrtcBigDialog.DealTrtcViewListener, GridViewPagerAdapter.VideoClickListener {

    companion object

    private var mCallUserInfoList: List<TrtcUserInfoBean> = ArrayList()
    private var cameraIsOpen = false
    private var isFrontCamera = false
    val mLayoutEntityList: MutableList<TRTCLayoutEntity> = ArrayList()
    var mSelfModel: TrtcUserInfoBean? = null
    var mTRTCCalling: MyTRTCCalling? = null

    var mAdapter: GridViewPagerAdapter? = null

    override var mPresenter: TrtcViewPresenter = TrtcViewPresenter()

    var listData = ArrayList<MemberInMeeting>()


    var isAccept = false
    var callId: String? = null
    var isVideo = 0
    var soundId = 0

    fun showWaitingResponseView() {
        // A value of 2 shows the local camera preview while waiting; any other value leaves the
        // layout manager as it is.
        if (isVideo == 2) {
            trtc_layout_manager.visibility = View.VISIBLE
            trtc_layout_manager.setMySelfUserId(mSelfModel!!.userId)
            // If the manager cannot allocate a view, this returns before the waiting controls are
            // shown and before the hang-up and answer listeners below are attached.
            val cloudView = addUserToManager(mSelfModel!!) ?: return
            cloudView.setVideoAvailable(true)
            mTRTCCalling!!.openCamera(true, cloudView.videoView)
        }

        g_audio.visibility = View.VISIBLE
        ll_bottom_trtc.visibility = View.GONE
        g_hangup_center.visibility = View.GONE
        g_bottom.visibility = View.VISIBLE
        tv_room_creater.visibility = View.GONE
        tv_time.visibility = View.GONE
        iv_hangup_big.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Rejecting reports the event first, then hangs up and closes the screen; the ring
                // is stopped last.
                mPresenter.uploadStatusChage(
                    this@TrtcViewRoomActivity, callId, EventRequest.Type.TYPE_REJECT, "")
                toast(this@TrtcViewRoomActivity, this@TrtcViewRoomActivity.getString(R.string.Declined), "hint")
                mTRTCCalling!!.hangup()
                stopCameraAndFinish()
                // A soundId of -1 means no ring sound is playing.
                if (soundId != -1) {
                    SoundPoolUtils.stopSound(this@TrtcViewRoomActivity, soundId)
                }
            }
        })
        iv_answer.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isVideo == 1) {
                    g_audio.visibility = View.GONE
                    g_hangup_center.visibility = View.GONE
                    g_bottom.visibility = View.GONE
                    ll_bottom_trtc.visibility = View.VISIBLE
                } else {
                    g_bottom.visibility = View.GONE
                }
                // Answering marks the app as in a call, stops the ring, reports the answer, then
                // requests the user signature for callId.
                App.getInstance().setIsCalling(true)
                tv_room_creater.visibility = View.VISIBLE
                tv_time.visibility = View.VISIBLE
                isAccept = true
                if (soundId != -1) {
                    SoundPoolUtils.stopSound(this@TrtcViewRoomActivity, soundId)
                }
                mPresenter.uploadStatusChage(
                    this@TrtcViewRoomActivity, callId, EventRequest.Type.TYPE_ANSWER, "")
                mPresenter.getTrtcUserSig(this@TrtcViewRoomActivity, callId)
            }
        })
    }

    /**
     * Returns null when the layout manager gives no view for this user; the name is set either
     * way, the avatar only when one is given.
     */
    private fun addUserToManager(userInfo: TrtcUserInfoBean): TRTCVideoLayout? {
        val cloudView = trtc_layout_manager.allocCloudVideoView(userInfo.userId)
        if (cloudView != null) {
            cloudView.getUserNameTv().text = userInfo.userName
            if (!TextUtils.isEmpty(userInfo.userAvatar)) {
                loadUserAvatar(this, cloudView.headImg, userInfo.userAvatar)
            }
        }
        return cloudView
    }

    private fun startInviting() {
        if (mCallUserInfoList.size > 1) {
            //当前被叫列表超过一个人时
            val layoutEntity = TRTCLayoutEntity()
            // The caller's own entry is inserted at index 0, so it comes first in the grid ahead
            // of the invited users.
            layoutEntity.userId = mSelfModel!!.userId
            val videoLayout = TRTCVideoLayout(this)
            // With isVideo == 1 no camera is opened and the tile shows the avatar instead of
            // video.
            if (isVideo == 1) {
                videoLayout.setVideoAvailable(false)
            } else {
                mTRTCCalling?.openCamera(isFrontCamera, videoLayout.videoView)
                videoLayout.setVideoAvailable(true)
            }

            layoutEntity.layout = videoLayout
            mLayoutEntityList.add(0, layoutEntity)
            mAdapter?.notifyDataSetChanged()
            setIndicator()
        }

        val userIds: MutableList<String> = ArrayList()
        for (info in mCallUserInfoList) {
            info.userId?.let { userIds.add(it) }
        }
    }

    private fun setIndicator() {
        main_linear.setUpWidthViewPager(
            vp_view, ContextCompat.getColor(this, R.color.white))
    }

    /**
     * The icon and whether the button can be tapped follow cameraIsOpen.
     */
    private fun setCameraIcon(isTrue: Boolean) {
        if (cameraIsOpen) {
            iv_turn_camara.setImageResource(R.drawable.icon_turn_camara)
            iv_turn_camara.isClickable = true
        } else {
            iv_turn_camara.setImageResource(R.drawable.icon_no_camera)
            iv_turn_camara.isClickable = false
        }
    }

    /**
     * Returns the first entry with a matching userId, or null for a null or unknown id.
     */
    fun findCloudViewView(userId: String?): TRTCVideoLayout? {
        if (userId == null) return null
        for (layoutEntity in mLayoutEntityList) {
            if (layoutEntity.userId == userId) {
                return layoutEntity.layout
            }
        }
        return null
    }

    fun findMemberInMeetingInfo(userId: String?): MemberInMeeting? {
        if (userId == null) return null
        for (layoutEntity in listData) {
            if (layoutEntity.userId == userId) {
                return layoutEntity
            }
        }
        return null
    }


}
