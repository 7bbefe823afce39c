package com.obrino.fennelin.ui.activity.trtc

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.viewpager.widget.ViewPager
import com.fennelin.sdk.view.RCImageView
import com.obrino.fennelin.App
import com.obrino.fennelin.R
import com.obrino.fennelin.localmodel.MemberInMeeting
import com.obrino.fennelin.localmodel.TrtcUserInfoBean
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.ui.activity.trtc.floating.FloatingWindowHost
import com.obrino.fennelin.utils.SoundPoolUtils
import com.obrino.fennelin.utils.loadUserAvatar
import com.tencent.liteav.trtccalling.model.MyTRTCCalling
import com.tencent.liteav.trtccalling.model.TRTCCallingDelegate
import com.tencent.liteav.trtccalling.model.impl.MyTRTCCallingImpl
import com.tencent.liteav.trtccalling.ui.videocall.videolayout.TRTCVideoLayout
import com.tencent.liteav.trtccalling.ui.videocall.videolayout.TRTCVideoLayoutManager
import com.tencent.liteav.trtccalling.ui.videocall.videolayout.TRTCVideoLayoutManager.TRTCLayoutEntity
import fennelin.api.call.v1.CallOrigin
import fennelin.api.call.v1.DialType
import java.io.Serializable

class TrtcViewRoomActivity : BaseMvpActivity<TrtcViewContract.View, TrtcViewPresenter>(), TrtcViewContract.View,
    View.OnClickListener, FloatingWindowHost, TrtcBigDialog.DealTrtcViewListener,
    GridViewPagerAdapter.VideoClickListener {

    /**
     * This wraps the invitee list so it can travel through the intent as a single Serializable
     * extra.
     */
    private class IntentParams(var mUserInfos: List<TrtcUserInfoBean>) : Serializable

    var fromCard = false
    var isAccept = false
    //是否禁言
    private var isMuteMic = false
    var mAdapter: GridViewPagerAdapter? = null
    //个人信息
    var mSelfModel: TrtcUserInfoBean? = null
    //音视频类
    var mTRTCCalling: MyTRTCCalling? = null
    //开始通话时间
    private var startTime: Long = 0
    //通话计时器
    private var timer: CountDownTimer? = null
    //邀请列表
    private var mCallUserInfoList: MutableList<TrtcUserInfoBean> = ArrayList()
    //通话类型
    var mCallType = 0
    //是否免提
    private var isHandsFree = false
    private var cameraIsOpen = false

    private var isFrontCamera = false
    //视频布局类
    val mLayoutEntityList: MutableList<TRTCLayoutEntity> = ArrayList()
    //获取TRTCCalling的代理
    private val mTRTCCallingDelegate: TRTCCallingDelegate
    //布局管理类
    var mLayoutEntityMap: HashMap<String, TRTCLayoutEntity> = HashMap()
    //邀请信息数组
    var listData: ArrayList<MemberInMeeting> = ArrayList()
    //房间号
    var callId: String = ""
    //群id
    private var groupId: String? = null
    //邀请人id
    private var invitorId: String = ""
    //0x1/0x2 0x1表示音频通话 0x2表示视频通话
    var isVideo = 0
    //音效
    var soundId = 0
    //主持人id
    lateinit var hostId: String
    //房间名称
    private lateinit var roomName: String
    //状态变更
    var localStatus: MutableMap<String, String> = HashMap()
    //加入
    val IN: String
    private var mPresenter: TrtcViewPresenter? = null

    override fun initView(savedInstanceState: Bundle?) {
        // The delegate is registered before the adapter is built, because the adapter takes the
        // same non-null calling instance.
        mTRTCCalling = MyTRTCCallingImpl.sharedInstance(this)
        mTRTCCalling?.setIsGroup("1")
        mTRTCCalling?.addDelegate(mTRTCCallingDelegate)
        mAdapter =
            GridViewPagerAdapter(
                this,
                isFrontCamera,
                mLayoutEntityList,
                mTRTCCalling!!,
                supportFragmentManager,
                this@TrtcViewRoomActivity,
                this as GridViewPagerAdapter.VideoClickListener
            )
        findViewById<ViewPager>(R.id.vp_view).adapter = mAdapter
        // Keeps two pages on each side of the current one alive, so their video views survive
        // paging.
        findViewById<ViewPager>(R.id.vp_view).offscreenPageLimit = 2
        //自己的信息
        mSelfModel = intent.getSerializableExtra(PARAM_SELF_INFO) as TrtcUserInfoBean
        //类型 1被邀请 其他为发起
        mCallType = intent.getIntExtra(PARAM_TYPE, 1)
        //房间名称
        roomName = intent.getStringExtra(ROOM_NAME) ?: ""
        //视频还是音频
        isVideo = intent.getIntExtra(CALL_TYPE, 2)
        fromCard = intent.getBooleanExtra(FROM_CARD, false)
        // Joining by link skips ringing and timeouts: the call counts as started now, and mic and
        // speaker take the states passed in rather than the defaults.
        if (fromCard) {
            startTime = System.currentTimeMillis()
            App.instance.setIsCalling(true)
            //链接code
            val link: String = intent.getStringExtra(LINK_CODE) ?: ""
            //房间号
            callId = intent.getStringExtra(CALL_ID) ?: ""
            //是否禁言
            isMuteMic = intent.getBooleanExtra(IS_MUTE_MIC, false)
            //是否免提
            isHandsFree = intent.getBooleanExtra(IS_HANDS_FREE, true)
            getMPresenter().joinTrtcRoomByLink(this, callId, link)
            if (isHandsFree) {
                findViewById<ImageView>(R.id.iv_handsfree).setBackgroundResource(R.drawable.icon_speaker_open)
            } else {
                findViewById<ImageView>(R.id.iv_handsfree).setBackgroundResource(R.drawable.trtc_handsfree_selector)
            }
            mTRTCCalling!!.setHandsFree(isHandsFree)
            if (isMuteMic) {
                findViewById<ImageView>(R.id.iv_mute).setBackgroundResource(R.drawable.trtc_mute_selector_close)
            } else {
                findViewById<ImageView>(R.id.iv_mute).setBackgroundResource(R.drawable.trtc_mute_selector)
            }
            mTRTCCalling!!.setMicMute(isMuteMic)
            if (isVideo == 1) {
                cameraIsOpen = false
            } else {
                cameraIsOpen = true
            }
            if (cameraIsOpen) {
                findViewById<ImageView>(R.id.iv_close_camera).setBackgroundResource(R.drawable.trtc_camera_selector)
            } else {
                findViewById<ImageView>(R.id.iv_close_camera).setBackgroundResource(R.drawable.icon_close_camera)
            }
            setCameraIcon(cameraIsOpen)
            initListener()
            mSelfModel!!.userId?.let {
                localStatus.put(it, IN)
            }
            // This early return also skips notifyDataSetChanged and updataPeopleCount at the end
            // of the method.
            return
        }
        initListener()
        // Invited side: ring, mark self as joined, and show the grid while the invitor's info and
        // room info load.
        if (mCallType == 1) {
            soundId = SoundPoolUtils.initSoundPool(this, false)
            SoundPoolUtils.playSound(this, soundId)
            callId = intent.getStringExtra(CALL_ID) ?: ""
            invitorId = intent.getStringExtra(INVITOR_ID) ?: ""
            localStatus[mSelfModel!!.userId!!] = IN
            findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager).visibility = View.GONE
            findViewById<ViewPager>(R.id.vp_view).visibility = View.VISIBLE
            //获取邀请人信息
            getMPresenter().getFriendInfo(
                this,
                invitorId,
                TextView(this),
                findViewById<RCImageView>(R.id.riv_avatar) as ImageView,
                "first"
            )
            //获取房间信息
            getMPresenter().getTrtcRoomInfo(this, callId)
            showWaitingResponseView()
            //20s未接听则自动挂断
            timer = object : CountDownTimer(20000, 1000) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    if (!isAccept) {
                        stopCameraAndFinish()
                    }
                }
            }.start()
        } else {
            soundId = SoundPoolUtils.initSoundPool(this, true)
            // The initiator waits 30 s for anyone to accept before hanging up.
            timer = object : CountDownTimer(30000, 1000) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    if (!isAccept) {
                        stopCameraAndFinish()
                    }
                }
            }.start()
            // The initiator is recorded as host.
            hostId = mSelfModel!!.userId.toString()
            localStatus[mSelfModel!!.userId!!] = IN
            App.instance.setIsCalling(true)
            findViewById<Group>(R.id.g_audio).visibility = View.GONE
            val bean: IntentParams? = intent.getSerializableExtra(PARAM_USER) as IntentParams
            groupId = intent.getStringExtra(GROUP_ID)
            if (isVideo == 2) {
                findViewById<TextView>(R.id.tv_room_creater).text =
                    "Video conference initiated by ${mSelfModel!!.userName}"
            } else {
                findViewById<TextView>(R.id.tv_room_creater).text =
                    "Voice conference initiated by ${mSelfModel!!.userName}"
            }
            if (bean != null) {
                // isVideo 1 maps to a voice dial, and every other value maps to video.
                var callType: DialType = DialType.DIAL_TYPE_VIDEO
                if (isVideo == 1) {
                    callType = DialType.DIAL_TYPE_VOICE
                }
                mCallUserInfoList = bean.mUserInfos as MutableList<TrtcUserInfoBean>
                // With no invitees, the single-view layout manager shows only the local user
                // instead of the paged grid.
                if (mCallUserInfoList.size == 0) {
                    findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager).visibility = View.VISIBLE
                    findViewById<ViewPager>(R.id.vp_view).visibility = View.GONE
                    showInvitingView()
                    findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager).setMySelfUserId(mSelfModel!!.userId)
                    val layout = addUserToManager(mSelfModel!!)
                    if (isVideo == 1) {
                        layout?.setVideoAvailable(false)
                    } else {
                        layout?.setVideoAvailable(true)
                        mTRTCCalling!!.openCamera(isFrontCamera, layout?.videoView)
                    }
                    // Setting isAccept here stops the 30 s timer from closing a room that nobody
                    // else was invited to.
                    isAccept = true
                    //自己默认添加
                    val selfInfo = MemberInMeeting(
                        mSelfModel!!.userName,
                        mSelfModel!!.userId,
                        mSelfModel!!.userAvatar,
                        true,
                        true,
                        isMuteMic,
                        3,
                        31
                    )
                    selfInfo.status = 31
                    listData.add(selfInfo)
                    updateUser(selfInfo)
                } else {
                    findViewById<TRTCVideoLayoutManager>(R.id.trtc_layout_manager).visibility = View.GONE
                    findViewById<ViewPager>(R.id.vp_view).visibility = View.VISIBLE
                    // The local user's entity is added before any invitee, so it is always the
                    // first tile in the grid.
                    val entity = TRTCLayoutEntity()
                    entity.userId = mSelfModel?.userId
                    //添加本地的画面
                    val layout = TRTCVideoLayout(this)
                    if (isVideo == 1) {
                        layout.setVideoAvailable(false)
                    } else {
                        layout.setVideoAvailable(true)
                        mTRTCCalling!!.openCamera(isFrontCamera, layout.videoView)
                    }
                    // The local tile hides the "calling" status row, which only invitee tiles
                    // show.
                    layout.llCallStatus?.visibility = View.GONE
                    layout.callStatusTv?.text = ""
                    layout.ivDown?.visibility = View.GONE
                    layout.userNameTv.text = mSelfModel?.userName
                    loadUserAvatar(this, layout.headImg as ImageView, mSelfModel?.userAvatar)
                    entity.layout = layout
                    mLayoutEntityList.add(entity)
                    mSelfModel?.userId?.let {
                        mLayoutEntityMap.put(it, entity)
                    }
                    //自己默认添加 （加载中）
                    val selfInfo = MemberInMeeting(
                        mSelfModel!!.userName,
                        mSelfModel!!.userId,
                        mSelfModel!!.userAvatar,
                        true,
                        true,
                        false,
                        4,
                        30
                    )
                    // Self is built with 30 but set to 31 here, while invitees below stay at 30.
                    selfInfo.status = 31
                    listData.add(selfInfo)
                    updateUser(selfInfo)
                    //显示其他加载中
                    for (data in mCallUserInfoList) {
                        // Invitees with a null userId are skipped entirely: no tile and no entry
                        // in listData.
                        data.userId?.let {
                            val entity2 = TRTCLayoutEntity()
                            entity2.userId = it
                            val layout2 = TRTCVideoLayout(this)
                            layout2.userNameTv.text = data.userName
                            layout2.llCallStatus.visibility = View.VISIBLE
                            layout2.callStatusTv.text = getString(R.string.Calling)
                            layout2.ivDown.visibility = View.GONE
                            layout2.setAudioVolumeProgressBarVisibility(View.GONE)
                            loadUserAvatar(this, layout2.headImg, data.userAvatar)
                            entity2.layout = layout2
                            mLayoutEntityList.add(entity2)
                            // The map is keyed by userId, so a duplicate id replaces the map entry
                            // while the list keeps both tiles.
                            mLayoutEntityMap.put(it, entity2)
                            val bean = MemberInMeeting(
                                data.userName,
                                it,
                                data.userAvatar,
                                false,
                                false,
                                false,
                                4,
                                30
                            )
                            bean.status = 30
                            listData.add(bean)
                            updateUser(bean)
                        }
                    }
                }
                // The room is created only when the invitee extra was present, and this happens
                // after the local tiles exist.
                getMPresenter().createRoom(this, "test", callType, CallOrigin.CALL_ORIGIN_GROUP, groupId)
            }
        }

        // Camera state is derived from the call type again here, because this code runs for both
        // the invited and initiating paths.
        if (isVideo == 1) {
            cameraIsOpen = false
        } else {
            cameraIsOpen = true
        }
        if (cameraIsOpen) {
            findViewById<ImageView>(R.id.iv_close_camera).setBackgroundResource(R.drawable.trtc_camera_selector)
        } else {
            findViewById<ImageView>(R.id.iv_close_camera).setBackgroundResource(R.drawable.icon_close_camera)
        }
        // Refreshes the pager after all layout entities have been added.
        mAdapter?.notifyDataSetChanged()
        setCameraIcon(cameraIsOpen)
        updataPeopleCount()
    }
}
