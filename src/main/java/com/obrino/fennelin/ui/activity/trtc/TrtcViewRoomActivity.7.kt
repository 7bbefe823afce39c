package com.obrino.fennelin.ui.activity.trtc

import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.obrino.fennelin.R
import com.obrino.fennelin.im.session.actions.VideoCallAction
import com.obrino.fennelin.localmodel.MemberInMeeting
import com.obrino.fennelin.localmodel.TrtcUserInfoBean
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.ui.activity.trtc.floating.FloatingWindowHost
import com.obrino.fennelin.utils.loadUserAvatar
import com.obrino.fennelin.utils.toast
import com.tencent.liteav.trtccalling.model.MyTRTCCalling
import com.tencent.liteav.trtccalling.ui.videocall.videolayout.TRTCVideoLayout
import com.tencent.liteav.trtccalling.ui.videocall.videolayout.TRTCVideoLayoutManager
import fennelin.api.call.v1.EventRequest
import fennelin.api.call.v1.QueryResponse
import fennelin.api.call.v1.RoomMemberDetail

class TrtcViewRoomActivity : BaseMvpActivity<TrtcViewContract.View, TrtcViewPresenter>(), TrtcViewContract.View, View.OnClickListener, FloatingWindowHost ,TrtcBigDialog.DealTrtcViewListener, GridViewPagerAdapter.VideoClickListener{


    private var mTRTCCalling: MyTRTCCalling? = null
    var mAdapter: GridViewPagerAdapter? = null
    private var cameraIsOpen = false
    private var isFrontCamera = false
    private lateinit var mLayoutEntityList: MutableList<TRTCVideoLayoutManager
    .TRTCLayoutEntity>
    var mSelfModel: TrtcUserInfoBean? = null
    private var timer: CountDownTimer? = null
    lateinit var mLayoutEntityMap: HashMap<String, TRTCVideoLayoutManager.TRTCLayoutEntity>
    lateinit var listData: ArrayList<MemberInMeeting>
    var callId: String? = null
    lateinit var videoState: HashMap<String, Boolean>
    private var isMuteMic = false
    var isVideo = 0
    var isAdd = false
    var isAccept = false//是否接受通话
    var fromCard = false
    private var groupCard = false
    private var startTime: Long = 0
    private var getInfoType = 0
    var hostId: String? = null
    private var roomName: String? = null
    private lateinit var serverStatus: MutableMap<String, String>

    private lateinit var REJECTED: String
    private lateinit var IN_ROOM: String
    private lateinit var LEFT: String
    private lateinit var CALLING: String

    /**
     * Applies a room query result: a failed query ends the call, membership changes add or drop
     * video tiles, and the 60 second auto hang-up is started or cancelled.
     */
    override fun getTrtcUserListSuccess(value: QueryResponse) {
        // Any error in the query means the room is gone, so the camera is stopped and the screen
        // closes without touching the layout.
        if (value.hasError()) {
            toast(getString(R.string.call_has_ended), "hint")
            stopCameraAndFinish()
            return
        }
        val list = value.roomDetail.membersOrBuilderList as MutableList<RoomMemberDetail>
        hostId = value.roomDetail.owner
        if (findViewById<TextView>(R.id.tv_trtc_time).visibility == View.VISIBLE) {
            findViewById<TextView>(R.id.tv_trtc_time).text = value.roomDetail.membersOrBuilderList.size.toString() +
                    " people in the meeting"
        }

        // In groups of more than 20, the host's first result only sends the meeting card (using
        // the first member's link code) and returns. groupCard makes the next result build the
        // tiles instead.
        if (intent.getIntExtra(GROUP_NUM_COUNT, 0) > 20 && hostId == mSelfModel?.userId && !groupCard) {
            value.roomDetail.membersOrBuilderList?.get(0)?.linkCode?.let {
                //发送会议卡片
                VideoCallAction.instance.sendMeetingMessage(mSelfModel!!.userId, it, roomName, value.roomDetail.callId)
            }
            groupCard = true
            return
        }
        // A non-host who has not accepted yet gets no tiles; the result is dropped.
        if (!isAccept && hostId != mSelfModel?.userId) {
            return
        }
        getInfoType = 1
        //主持人
        mPresenter.getFriendInfo(this, value.roomDetail.owner, findViewById(R.id.tv_room_creater), ImageView(this), "getInfoType")
        // Equal counts are treated as no membership change, so only the own camera is rebound to
        // the own tile.
        if (list.size == mLayoutEntityList.size) {
            for (item in mLayoutEntityList) {
                if (item.userId == mSelfModel?.userId) {
                    mTRTCCalling!!.closeCamera()
                    mTRTCCalling!!.openCamera(isFrontCamera, item.layout.videoView)
                }
            }

        } else {
            //说明有人进来，或者有人出去，刷新viewpage
            findViewById<ViewPager>(R.id.vp_view).visibility = View.VISIBLE

            if (list.size > mLayoutEntityList.size) {
                //有新的人加入
                if (findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager).findCloudViewView(mSelfModel!!.userId) != null) {
                    findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager)
                            .recyclerCloudViewView(mSelfModel!!.userId)
                    mTRTCCalling!!.closeCamera()
                }
                for (item in list) {
                    if (null != mLayoutEntityMap.get(item.memberId)) {
                        continue
                    }

                    val mEntity = TRTCVideoLayoutManager.TRTCLayoutEntity()
                    mEntity.userId = item.memberId

                    val layout = TRTCVideoLayout(this)

                    isAdd = true

                    if (mSelfModel?.userId == item.memberId) {

                        layout.llCallStatus?.visibility = View.GONE
                        layout.callStatusTv?.text = ""
                        layout.ivDown?.visibility = View.GONE

                        if (isVideo == 1) {
                            //音频
                            layout.setVideoAvailable(false)
                        } else {
                            layout.setVideoAvailable(true)
                            mTRTCCalling!!.openCamera(isFrontCamera, layout.videoView)
                        }

                        layout.userNameTv.text = mSelfModel?.userName
                        loadUserAvatar(this, layout.headImg as ImageView, mSelfModel?.userAvatar)
                        mEntity.layout = layout

                        val isHostId = hostId == mSelfModel?.userId

                        // The own entry is added to listData once only, so repeated results do not
                        // duplicate it.
                        if (findMemberInMeetingInfo(mSelfModel!!.userId) == null) {
                            val memberInfo = MemberInMeeting(mSelfModel!!.userName,
                                    mSelfModel!!.userId,
                                    mSelfModel!!.userAvatar,
                                    true, isHostId, isMuteMic,
                                    3, 31)
                            listData.add(memberInfo)
                            memberInfo.status = 31
                        }
                    } else {
                        if (fromCard) {
                            layout.llCallStatus?.visibility = View.GONE
                            layout.callStatusTv?.text = ""
                        } else {
                            layout.llCallStatus?.visibility = View.VISIBLE
                            layout.callStatusTv?.text = getString(R.string.Calling)
                        }

                        layout.ivDown?.visibility = View.GONE
                        layout.setAudioVolumeProgressBarVisibility(View.GONE)
                        layout.setVideoAvailable(false)
                        mEntity.layout = layout

                        if (findMemberInMeetingInfo(item.memberId) == null) {
                            //获取昵称，头像
                            mPresenter.getFriendInfo(this, item.memberId, layout.userNameTv, layout.headImg as ImageView, item.memberId) {
                                val isHostId = hostId == item.memberId
                                // Checked again inside the callback because the friend info
                                // arrives later, and another result may have added this member
                                // meanwhile.
                                if (findMemberInMeetingInfo(item.memberId) == null) {
                                    val memberInfo = MemberInMeeting(it.user.nickname,
                                            item.memberId,
                                            it.user.profilePic, true, isHostId, false,
                                            3, 31)
                                    memberInfo.status = 31
                                    listData.add(memberInfo)
                                }
                            }
                        }
                    }

                    // List and map are filled together and must stay in step, keyed by member id.
                    // The tile is added before the nickname and avatar arrive.
                    mLayoutEntityList.add(mEntity)
                    mLayoutEntityMap[item.memberId] = mEntity
                }
            } else {
                //有人离开
                val objects = ArrayList<TRTCVideoLayoutManager.TRTCLayoutEntity>()
                // Ids of known tiles that are still in the room. For example, listData A, B, C and
                // a result of A, C leave B as the only id to remove.
                val removeUids = ArrayList<String>()
                val localsUid = ArrayList<String>()

                for (item in list) {
                    if (null != mLayoutEntityMap[item.memberId]) {
                        objects.add(mLayoutEntityMap[item.memberId]!!)
                        item.memberId.let { removeUids.add(it) }
                    }
                }

                //得到自己已经有的人是否在现在的人内，然后找到已经删除的人的uid
                for (item in listData) {
                    if (item.userId != null) {
                        localsUid.add(item.userId!!)
                    }
                }

                localsUid.removeAll(removeUids)

                // Each departed id leaves the layout, listData and the map. The list is then
                // trimmed to the entities still present.
                for (key in localsUid as MutableList<String>) {
                    removeUser(key)
                    val item = findMemberInMeetingInfo(key)
                    if (item != null) {
                        listData.remove(item)
                    }
                    mLayoutEntityMap.remove(key)
                }

                mLayoutEntityList.retainAll(objects)
            }


            mTRTCCalling!!.closeCamera()

            mTRTCCalling!!.openCamera(cameraIsOpen
                    , findCloudViewView(mSelfModel!!.userId)?.videoView)

            // Pages are cleared so the adapter rebuilds them from the updated entity list.
            findViewById<ViewPager>(R.id.vp_view).removeAllViews()

            mAdapter?.notifyDataSetChanged()
        }

        //先根据本地保存的状态进行显示
        for (item in mLayoutEntityList) {
            refreshUi(item.userId, item.layout)

            if (item.userId == mSelfModel?.userId) {
                continue
            }

            val value = videoState[item.userId]

            if (null != value) {
                item.layout.setVideoAvailable(value)
                if (value) {
                    item.layout.setVideoStatus("open")
                    mTRTCCalling!!.startRemoteView(item.userId, item.layout.videoView)
                } else {
                    item.layout.setVideoStatus("close")
                    mTRTCCalling!!.stopRemoteView(item.userId)
                }
                dealVideoAvailableView()
            }
        }

        setIndicator()

        for (item in list) {
            val entity = mLayoutEntityMap[item.memberId]
            if (null != entity) {
                // The calling row is hidden here; refreshUi then shows the status taken from the
                // server.
                entity.layout.llCallStatus.visibility = View.GONE

                when (item.status) {
                    RoomMemberDetail.MemberStatus.MEMBER_STATUS_DIALING -> serverStatus[item.memberId] = CALLING
                    RoomMemberDetail.MemberStatus.MEMBER_STATUS_IN_ROOM -> serverStatus[item.memberId] = IN_ROOM
                    RoomMemberDetail.MemberStatus.MEMBER_STATUS_LEFT -> serverStatus[item.memberId] = LEFT
                    // Busy and unanswered both show as rejected. Other statuses keep the last
                    // value in serverStatus.
                    RoomMemberDetail.MemberStatus.MEMBER_STATUS_BUSY -> serverStatus[item.memberId] = REJECTED
                    RoomMemberDetail.MemberStatus.MEMBER_STATUS_UNANSWERED -> serverStatus[item.memberId] = REJECTED
                    else -> {
                    }
                }
                refreshUi(entity.userId, entity.layout)
            }
        }

        var isNeedRequiredDataForTimerCount = false

        // The call stays open only if some other member is in the room or still being dialled.
        for (item in list) {
            if (item.memberId != mSelfModel?.userId) {
                if ((item.status == RoomMemberDetail.MemberStatus.MEMBER_STATUS_IN_ROOM) || (item.status == RoomMemberDetail.MemberStatus.MEMBER_STATUS_DIALING)) {
                    isNeedRequiredDataForTimerCount = true
                }
            }
        }

        // Being alone in the room, or having nobody else in the room or dialling, starts a 60 s
        // countdown. When it ends, the call is hung up and dismissed. The ticks do nothing.
        if (list.size != 1 && isNeedRequiredDataForTimerCount) {
            if (timer != null) {
                timer?.cancel()
            }
        } else {
            timer = object : CountDownTimer(60000, 1000) {
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    toast(getString(R.string.Call_Ended), "hint")

                    mPresenter.uploadStatusChage(this@TrtcViewRoomActivity, callId, EventRequest.Type.TYPE_HANG_UP_AND_DISMISS, "")
                    stopCameraAndFinish()
                }
            }.start()
        }
        Log.e("time_user" , "getTrtcUserListSuccess2 == "+(System.currentTimeMillis()-startTime))

        updataPeopleCount()
    }
}
