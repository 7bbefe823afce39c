package com.obrino.fennelin.ui.activity.trtc

import android.os.CountDownTimer
import android.os.Handler
import android.os.HandlerThread
import android.view.View
import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.localmodel.MemberInMeeting
import com.obrino.fennelin.localmodel.TrtcUserInfoBean
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.ui.activity.trtc.floating.FloatingWindowHost
import com.tencent.liteav.trtccalling.model.MyTRTCCalling
import com.tencent.liteav.trtccalling.model.TRTCCallingDelegate
import com.tencent.liteav.trtccalling.ui.videocall.videolayout.TRTCVideoLayout
import com.tencent.liteav.trtccalling.ui.videocall.videolayout.TRTCVideoLayoutManager

/**
 * This activity is its own click listener, floating window host, dialog listener and video click
 * listener.
 */
class TrtcViewRoomActivity : BaseMvpActivity<TrtcViewContract.View, TrtcViewPresenter>(), TrtcViewContract.View, View.OnClickListener,
    FloatingWindowHost, TrtcBigDialog.DealTrtcViewListener, GridViewPagerAdapter.VideoClickListener {

    private val MAX_SHOW_INVITING_USER = 4
    /**
     * Declared as a read-only List, so callers replace the whole list rather than mutate it
     * through this reference.
     */
    private var mCallUserInfoList: List<TrtcUserInfoBean> = mutableListOf()
    ///拨出视频的model
    private val mCallUserModelMap: MutableMap<String, TrtcUserInfoBean> = mutableMapOf()
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var mSelfModel: TrtcUserInfoBean
    private var mSponsorUserInfo: TrtcUserInfoBean? = null
    ///视频通话场景(拨打)
    var mCallType = -1
    ///是否是免提
    private var isHandsFree = true
    ///是否摄像头打开
    private var cameraIsOpen = true
    ///是否是前置摄像头
    private var isFrontCamera = true
    var viewList: MutableList<View> = mutableListOf()

    ///主要控制room视频画面的ui布局
    private var mVideoLayout: TRTCVideoLayout? = null

    val mLayoutEntityList = mutableListOf<TRTCVideoLayoutManager.TRTCLayoutEntity>()
    ///视频布局信息列表
    var mLayoutEntityMap = hashMapOf<String, TRTCVideoLayoutManager.TRTCLayoutEntity>()
    ///本地的用户的视频布局信息
    private var packUpData: TRTCVideoLayoutManager.TRTCLayoutEntity? = null

    var listData= arrayListOf<MemberInMeeting>()

    /**
     * Defaults to an empty string rather than null, as do groupId and invitorId below.
     */
    var callId = ""
    private var groupId = ""
    private var invitorId = ""

    var videoState = hashMapOf<String, Boolean>()

    var isVideo = 2

    /**
     * Evaluated once at construction, so it keeps the login id from that moment even if the cached
     * login result changes later.
     */
    var mainViewId=KVCacheManager.loginResult.id
    ///开启的扬声器ID
    var soundId = -1
    ///被叫邀请消息类型（带视频1、带音频3、迭代）
    private var getInfoType = -1

    var hostId=""
    private var roomName=""

    ///变成统一的内部自定义的字段
    //        "CALLING"  正在接通

    var localStatus = mapOf<String, String>().toMutableMap()

    ////告诉服务端的业务字段
    private var serverStatus = mapOf<String, String>().toMutableMap()
    private val REJECTED = "REJECTED"
    private val IN_ROOM = "IN_ROOM"  //用户在房间
    private val LEFT = "LEFT"        //用户离开房间


    /**
     * Same value as the CALLING marker described above for localStatus.
     */
    private val CALLING = "CALLING"
    val IN = "IN"
    val OUT = "OUT"

    /**
     * Created while the activity object is being constructed, before any view exists. The delegate
     * receives this activity itself.
     */
    private val mTRTCCallingDelegate: TRTCCallingDelegate = TrtcViewRoomCallingDelegate(this)

    ///多人语音会议是否中途加入一个新成员
    var isAdd=false
    var isAccept=false
    var isUpdata = false

    var mTRTCCalling: MyTRTCCalling? = null
    ///计时器
    private var mTimeHandlerThread: HandlerThread? = null
    var mTimeCount = 0
    var mTimeHandler: Handler? = null

    var mTimeRunnable: Runnable? = null

    ///通话开始记录的时间
    private var startTime: Long =0
    ///屏幕适配
    var mWidth: Int = 0
    var mHeight: Int = 0
    var mLeft: Int = 0
    var mTop: Int = 0
    var mRight: Int = 0
    var mButtom: Int = 0
    //是否是群名片
    private var groupCard=false
    //是否扫码
    var fromCard=false
    //页面打开方式
    private var goPop =false
    //是否静音
    private var isMuteMic=false

    //拨打倒计时
    private var timer: CountDownTimer? = null


    var mAdapter: GridViewPagerAdapter? = null

    var isClick = false

    private var isShow = 0

    /**
     * Also built at construction and handed this activity, so the presenter and the activity
     * reference each other.
     */
    override var mPresenter: TrtcViewPresenter = TrtcViewPresenter(this)

    /**
     * Only TYPE_BEING_CALLED is visible outside this class. The other keys are private to it.
     */
    companion object {
        private const val PARAM_TYPE = "type"
        const val TYPE_BEING_CALLED = 1 //被叫

        private const val FROM_CARD="from_card"
        private const val PARAM_SELF_INFO = "self_info"
        private const val PARAM_USER = "user_model"
        private const val PARAM_BEINGCALL_USER="beingcall_user_model"
        private const val PARAM_OTHER_INVITING_USER="other_inviting_user_model"
        private const val GROUP_ID="group_id"
        private const val GROUP_NUM_COUNT="group_num_count"
        private const val CALL_ID="call_id"
        private const val INVITOR_ID="invitor_id"
        private const val LINK_CODE="link_code"
        private const val CALL_TYPE="call_type"
        private const val IS_MUTE_MIC = "is_mute_mic"
        private const val IS_HANDS_FREE = "is_hands_free"
        private const val ROOM_NAME = "room_name"
    }
}
