package com.obrino.fennelin.ui.activity.trtc

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.os.Handler
import android.os.HandlerThread
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.blankj.utilcode.util.BarUtils
import com.netease.nim.uikit.loop.EventHelper
import com.netease.nim.uikit.loop.EventMessage
import com.obrino.fennelin.App
import com.obrino.fennelin.R
import com.obrino.fennelin.localmodel.MemberInMeeting
import com.obrino.fennelin.localmodel.MemberInTeam
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.ui.activity.trtc.floating.FloatingWindowHost
import com.obrino.fennelin.utils.SoundPoolUtils
import com.tencent.liteav.trtccalling.model.MyTRTCCalling
import com.tencent.liteav.trtccalling.model.TRTCCallingDelegate
import com.tencent.liteav.trtccalling.ui.videocall.videolayout.TRTCVideoLayout
import com.tencent.liteav.trtccalling.ui.videocall.videolayout.TRTCVideoLayoutManager
import fennelin.api.call.v1.Member
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.ArrayList
import java.util.HashMap

/**
 * Call-room screen: keeps the video tiles of the meeting in mLayoutEntityList and
 * mLayoutEntityMap, and reports member changes to other screens over EventBus.
 */
class TrtcViewRoomActivity :
    BaseMvpActivity<TrtcViewContract.View, TrtcViewPresenter>(),
    TrtcViewContract.View,View.OnClickListener,FloatingWindowHost,
    TrtcBigDialog.DealTrtcViewListener,
    GridViewPagerAdapter.VideoClickListener{

    /**
     * The counter is hidden when there are no tiles and otherwise shows the tile count, e.g. 3
     * tiles show "3".
     */
    private fun updataPeopleCount() {
        if (mLayoutEntityList.size == 0) {
            findViewById<TextView>(R.id.tv_count).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_count).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_count).text = mLayoutEntityList.size.toString()
        }
    }

    /**
     * Member changes are posted on EventBus. A single user and a list of users use different keys,
     * so subscribers can tell them apart.
     */
    private fun updateUser(it: MemberInMeeting) {
        EventBus.getDefault().post(EventHelper.create(343,it))
    }
    private fun updateUser(it: java.util.ArrayList<MemberInMeeting>) {
        EventBus.getDefault().post(EventHelper.create(344,it))
    }

    private fun removeUser(it: String) {
        EventBus.getDefault().post(EventHelper.create(345,it))
    }

    private fun removeUser(it: ArrayList<String>) {
        EventBus.getDefault().post(EventHelper.create(352,it))
    }

    private fun removeAllUser() {
        EventBus.getDefault().post(EventHelper.create(355))
    }

    var mTRTCCalling:MyTRTCCalling? = null
    private var mTimeHandlerThread: HandlerThread? = null
    var mTimeHandler: Handler? = null
    private var timer:CountDownTimer? = null
    private lateinit var mTRTCCallingDelegate: TRTCCallingDelegate
    val mLayoutEntityList = mutableListOf<TRTCVideoLayoutManager.TRTCLayoutEntity>() //trtc的控件
    lateinit var mLayoutEntityMap: HashMap<String, TRTCVideoLayoutManager.TRTCLayoutEntity>// trtc的控件map
    lateinit var listData: ArrayList<MemberInMeeting>
    var isAdd = false //是否是增加数据,在trtc成员改变通知中所用
    var isUpdata = false //是否是更新数据,在trtc成员改变通知中所用
    lateinit var callId: String  //会议的id
    var soundId: Int = 0//声音id

    override fun initData() {
        BarUtils.setStatusBarVisibility(this, false)//去掉状态栏
        // The looper of this thread backs mTimeHandler; the thread is quit in onDestroy.
        mTimeHandlerThread = HandlerThread("time-count-thread").apply { start() }
        mTimeHandler = Handler(mTimeHandlerThread!!.looper)
        EventBus.getDefault().register(this)
    }


    /**
     * stopTimeCount clears queued callbacks before the timer thread quits. mTRTCCalling!! throws
     * if it was never assigned.
     */
    override fun onDestroy() {
        App.getInstance().setIsCalling(false)
        EventBus.getDefault().unregister(this)
        mTRTCCalling!!.removeDelegate(mTRTCCallingDelegate)
        stopTimeCount()
        mTimeHandlerThread!!.quit()
        timer?.cancel()
        stopCameraAndFinish()
        super.onDestroy()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMemberEditRequest(model: EventMessage) { //会议成员编辑请求
        when (model.key) {
            329 -> { // 通知其他人进行静音某人
                (model.value as MemberInMeeting).run {
                    mTRTCCalling?.muteRemoteAudio(this.userId,true)
                }
            }
            336 -> { // 通知其他人取消静音某人
                (model.value as MemberInMeeting).run {
                    mTRTCCalling?.muteRemoteAudio(this.userId,false)
                }
            }
            337 -> { // 设置全部静音
                mTRTCCalling?.muteAllRemoteAudio(true)
            }
            338 -> { // 取消全部静音
                mTRTCCalling?.muteAllRemoteAudio(false)
            }
            339 -> { // 通知重新call某人
                (model.value as MemberInMeeting).run {
                    // The tile is switched back to "Calling" first; the re-invite below is sent
                    // only when userId is non-null.
                    val userView = findCloudViewView(this.userId)
                    userView?.callStatusTv?.text = getString(R.string.Calling)
                    userView?.llCallStatus?.visibility = View.VISIBLE
                    userView?.ivDown?.visibility = View.GONE
                    this.status = 30
                    updateUser(this) //以下为给该user重新call
                    val list = mutableListOf<Member>()
                    this.userId?.let {
                        list.add(Member.newBuilder().setUserId(it).build())
                        mPresenter.inviteJoinTrtcRoom(this@TrtcViewRoomActivity,callId,list)
                    }
                }
            }
            340 -> {
                val list = mutableListOf<Member>()
                listData.forEach { member -> member.userId?.let { list.add(Member.newBuilder().setUserId(it).build()) } }
                // Re-invites every member in listData, skipping those with a null userId.
                mPresenter.inviteJoinTrtcRoom(this@TrtcViewRoomActivity,callId,list)
            }
            341 -> { // 邀请成员
                isAdd = true
                val listModifyInTrtc:MutableList<Member> = mutableListOf()
                (model.value as ArrayList<MemberInTeam>).forEach{
                    val userId = it.userId
                    if (userId != null) {//这边在邀请的时候就增加用户
                        val entity = TRTCVideoLayoutManager.TRTCLayoutEntity()
                        entity.userId = userId
                        // The tile is built in the "Calling" state before the invite is sent, so
                        // the invitee shows up at once without waiting for the server.
                        val layout = TRTCVideoLayout(this) //这边添加了默认图片和Calling字样
                        layout.llCallStatus.visibility = View.VISIBLE
                        layout.callStatusTv.text = getString(R.string.Calling)  //这边设置成calling
                        layout.ivDown.visibility = View.GONE
                        entity.layout = layout
                        //默认加载个头像
                        mPresenter.getFriendInfoCallback(this, userId ){
                            if (it != null) {
                                it.run {
                                    entity.layout.userAvater_tiv.setImageData(this.nickname, this.avatar)
                                }
                            }
                        }
                        mLayoutEntityList.add(entity)
                        // A repeated userId replaces the map entry while the list gains a second
                        // tile.
                        mLayoutEntityMap[userId] = entity
                        listModifyInTrtc.add(Member.newBuilder().setUserId(userId).build())//邀请列表增加user
                    }
                }
                // One invite request covers the whole batch, and it is sent even when every entry
                // was skipped.
                mPresenter.inviteJoinTrtcRoom(this@TrtcViewRoomActivity,callId,listModifyInTrtc)
            }
            342 -> {
                isAdd = true
                val userId = (model.value as MemberInMeeting).userId // 禁止邀请直接kick user, do it here
                val list = mutableListOf<String>()
                // With a null userId the kick request goes out with an empty list.
                userId?.let {
                    list.add(it)
                }
                mPresenter.kickTrtcRoom(this@TrtcViewRoomActivity,callId,list)
            }
            354 -> {
                isUpdata = true
                mPresenter.getTrtcUserList(this@TrtcViewRoomActivity, callId)
            }
            else -> { }
        }
    }



    fun showInvitingView() {
        findViewById<Group>(R.id.g_hangup_center).visibility = View.GONE
        findViewById<Group>(R.id.g_bottom).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.ll_bottom_trtc).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_hangup_big_center).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View?) {
                mTRTCCalling!!.hangup()
                stopCameraAndFinish()
            }
        })
        findViewById<Group>(R.id.g_audio).visibility = View.GONE
    }


    private fun initListener() {
        findViewById<LinearLayout>(R.id.ll_mute).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_handsfree).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_hangup).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_close_camera).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_people_count).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_turn_camara).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_pack_up).setOnClickListener(this)
        findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener(this)
    }

    internal fun dealVideoAvailableView() {
        findViewById<Group>(R.id.g_audio).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.ll_bottom_trtc).visibility = View.VISIBLE
        findViewById<Group>(R.id.g_hangup_center).visibility = View.GONE
        findViewById<Group>(R.id.g_bottom).visibility = View.GONE
    }

    /**
     * A soundId of -1 means there is no sound to stop. mTRTCCalling!! and the lateinit delegate
     * both throw if they were never set.
     */
    internal fun stopCameraAndFinish() {
        mTRTCCalling!!.closeCamera()
        mTRTCCalling!!.removeDelegate(mTRTCCallingDelegate)
        if (soundId != -1)
            SoundPoolUtils.stopSound(this@TrtcViewRoomActivity, soundId)
        App.getInstance().setIsCalling(false)
        releaseFloatingWindow()
        if (soundId != -1)
            SoundPoolUtils.stopSound(this@TrtcViewRoomActivity, soundId)
        finish()
    }

    override fun removeFloatingView() {
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
    /**
     * Both the down and up events of the back key are consumed here, so the hardware back key
     * never reaches onBackPressed and the user leaves only through the hang-up controls.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    public override fun createPresenter(): TrtcViewPresenter {
        return TrtcViewPresenter()
    }

    private inner class TRTCCallingImpl(var mContext: Context, var mTRTCCalling: MyTRTCCalling?,var intent:Intent):
        TRTCCallingDelegate {
        /**
         * userId!! throws when the SDK reports a null id; the same holds for every
         * removeUser(userId!!) below.
         */
        override fun onError(userId: String?, kickedCode: Int, errorMsg: String?) {
            removeUser(userId!!)
            stopCameraAndFinish()
        }

        override fun onInvited(sender: String?, userIdList: ArrayList<String>?, isFromGroup: Boolean, callType: Int) {
        }

        override fun onGroupCallInviteeListUpdate(
            lisePeple: java.util.ArrayList<String>?
        ) {
            listData.clear()
            listData.forEach {
                if (it.userId != null)
                    listData.add(it)
            }
            removeAllUser()
            updateUser(listData) // initPeplelist
        }

        override fun onLineBusy(userId: String?) {
            removeUser(userId!!)
        }

        override fun onNoResp(userId: String?) {
            removeUser(userId!!)
        }

        override fun onReject(userId: String?) {
            removeUser(userId!!)
        }

        override fun onCallingCancel() {
        }

        override fun onUserLeave(userId: String?,callId: String?) {
            removeUser(userId!!)
        }

        override fun onUserReject(userId: String?) {
            removeUser(userId!!)
        }

        override fun onUserNoResponse(userId: String?) {
            removeUser(userId!!)
        }

        override fun onUserLineBusy(userId: String?) {
            removeUser(userId!!)
        }

        override fun onCallingCancel(userId: String?) {
            removeUser(userId!!)
        }

        override fun onCallingTimeout(userId: String?) {
            removeUser(userId!!)
        }

        override fun onCallEnd(userId: String?) {
            removeUser(userId!!)
        }

        override fun onUserEnter(userId: String?) {
        }

    }





    companion object {
        /**
         * isReceived, chatId and callId are passed as extras under the ConstantPortion keys.
         */
        fun start(context: Context, isReceived: Boolean, chatId: String,callId:String) {
            val starter = Intent(context, TrtcViewRoomActivity::class.java)
            starter.putExtra(ConstantPortion.TRTC_CALLING, isReceived)
            starter.putExtra(ConstantPortion.TRTC_CHATID, chatId)
            starter.putExtra(ConstantPortion.TRTC_CALL_ID, callId)
            context.startActivity(starter)
        }
    }


    private fun stopTimeCount() {
        // A null token removes every pending callback and message on the handler.
        if (mTimeHandler != null) mTimeHandler!!.removeCallbacksAndMessages(null)
    }


}
