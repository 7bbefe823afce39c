package com.obrino.fennelin.ui.activity.trtc

import android.content.Intent
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ScreenUtils
import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.App
import com.obrino.fennelin.R
import com.obrino.fennelin.dialog.SelectDeclineDialog
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.localmodel.MemberInMeeting
import com.obrino.fennelin.localmodel.TrtcUserInfoBean
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.ui.activity.trtc.floating.FloatingWindowHelper
import com.obrino.fennelin.ui.activity.trtc.floating.FloatingWindowHost
import com.obrino.fennelin.ui.activity.trtc.participant.ParticipantActivity
import com.obrino.fennelin.utils.ClickUtils
import com.obrino.fennelin.utils.ToastUtil
import com.obrino.fennelin.utils.floating.RomUtils
import com.obrino.fennelin.utils.toast
import com.tencent.liteav.trtccalling.model.MyTRTCCalling
import fennelin.api.call.v1.EventRequest

class TrtcViewRoomActivity :
    BaseMvpActivity<TrtcViewContract.View, TrtcViewPresenter>(), TrtcViewContract.View,
    View.OnClickListener,
    FloatingWindowHost, TrtcBigDialog.DealTrtcViewListener,
    GridViewPagerAdapter.VideoClickListener {

    var fromCard = false
    private var isMuteMic = false
    private var isShow = 0
    var mSelfModel: TrtcUserInfoBean? = null
    var mTRTCCalling: MyTRTCCalling? = null
    var mTimeCount = 0
    var mTimeHandler: Handler? = null
    var mTimeRunnable: Runnable? = null
    var mCallType = 0
      private var isHandsFree = false
    private var cameraIsOpen = false
    private var isFrontCamera = false
    var listData: ArrayList<MemberInMeeting>? = null
    lateinit var callId: String
    lateinit var mainViewId: String
    var hostId: String? = null
    private var mPresenter: TrtcViewPresenter? = null
var isAdd = false
    var isClick = false
    private var goPop = false
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_mute -> {
                // Ignores a second tap in quick succession so the mic state does not flip twice.
                if (ClickUtils.isFastDoubleClick()) return
                isMuteMic = !isMuteMic
                mTRTCCalling!!.setMicMute(isMuteMic) //mute mic
                findViewById<ImageView>(R.id.iv_mute).isActivated = isMuteMic
                val selfCloudView = findCloudViewView(mSelfModel!!.userId)
                if (isMuteMic) {
                    findViewById<ImageView>(R.id.iv_mute).setBackgroundResource(R.drawable.trtc_mute_selector_close)
                    selfCloudView?.ivSilence?.visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(R.id.iv_mute).setBackgroundResource(R.drawable.trtc_mute_selector)
                    selfCloudView?.ivSilence?.visibility = View.GONE
                }
                // Keeps the adapter's icons in step with the camera, speaker and mic flags.
                mAdapter?.updataIconState(cameraIsOpen, isHandsFree, isMuteMic)
                ToastUtil.showInBottom(this, getString(if (isMuteMic) R.string.Mute_On else R.string.Mute_Off))
            }
            R.id.ll_handsfree -> {
                if (ClickUtils.isFastDoubleClick()) return
                isHandsFree = !isHandsFree
                mTRTCCalling!!.setHandsFree(isHandsFree)
                findViewById<ImageView>(R.id.iv_handsfree).isActivated = isHandsFree
                if (isHandsFree) {
                    findViewById<ImageView>(R.id.iv_handsfree).setBackgroundResource(R.drawable.trtc_handsfree_press_selector)
                } else {
                    findViewById<ImageView>(R.id.iv_handsfree).setBackgroundResource(R.drawable.trtc_handsfree_selector)
                }
                mAdapter?.updataIconState(cameraIsOpen, isHandsFree, isMuteMic)
                ToastUtil.showInBottom(
                    this, getString(
                        if (isHandsFree) R.string
                            .trtccalling_toast_use_speaker
                        else R.string.trtccalling_toast_use_handset
                    )
                )
            }
            R.id.ll_hangup -> {
                // A non-host in call type 1, or a call opened from a card, only reports its own
                // hang-up; the host is asked first; everyone else also reports a hang-up.
                if (hostId != mSelfModel!!.userId && mCallType == 1) {
                    getMPresenter().uploadStatusChage(this, callId, EventRequest.Type.TYPE_HANG_UP, "")
                }else if(fromCard){
                    getMPresenter().uploadStatusChage(this, callId, EventRequest.Type.TYPE_HANG_UP, "")
                } else if (hostId == mSelfModel!!.userId ) {
                    // The host either just leaves the call or ends it for everyone
                    val declineDialog = SelectDeclineDialog.newInstance()
                    declineDialog.show(supportFragmentManager, "tag")
                    declineDialog.setOnBottomSelectListener(object :
                        SelectDeclineDialog.OnBottomSelectListener {
                        override fun onBottomSelect(selectType: Int) {
                            // A selection of 0 reports only the host's own hang-up; any other
                            // value dissolves the room for all members.
                            if (selectType == 0) {
                                getMPresenter().uploadStatusChage(
                                    this@TrtcViewRoomActivity,
                                    callId,
                                    EventRequest.Type.TYPE_HANG_UP,
                                    ""
                                )

                            } else {
                                getMPresenter().dissolutionTrtcRoom(this@TrtcViewRoomActivity, callId)
                            }


                            toast(getString(R.string.Call_Ended), "hint")
                            mTRTCCalling!!.hangup()
                            stopCameraAndFinish()
                        }
                    })
                    // Returning here keeps the shared toast, hangup and finish below from running
                    // before the host picks an option; the dialog callback does those steps
                    // itself.
                    return
                } else {
                    getMPresenter().uploadStatusChage(this, callId, EventRequest.Type.TYPE_HANG_UP, "")

                }

                toast(getString(R.string.Call_Ended), "hint")
                mTRTCCalling!!.hangup()
                stopCameraAndFinish()
            }
            R.id.iv_close_camera -> {
                if (ClickUtils.isFastDoubleClick()) return
                // The self tile is looked up by the logged-in account id here, not by mSelfModel.
                val selfCloudView = findCloudViewView(KVCacheManager.loginResult.id) //close camera
                if (cameraIsOpen) {
                    cameraIsOpen = false
                    mTRTCCalling!!.closeCamera()
                    selfCloudView?.setVideoAvailable(false)
                    findViewById<ImageView>(R.id.iv_close_camera).setBackgroundResource(R.drawable.trtc_camera_close_selector)
                } else {
                    cameraIsOpen = true
                    // The tile is marked as having video before the camera starts rendering into
                    // its video view.
                    selfCloudView?.setVideoAvailable(true)
                    mTRTCCalling!!.openCamera(
                        cameraIsOpen,
                        selfCloudView?.videoView
                    )
                    findViewById<ImageView>(R.id.iv_close_camera).setBackgroundResource(R.drawable.trtc_camera_selector)
                }
                setCameraIcon(cameraIsOpen)
                ToastUtil.showInBottom(this,
                    getString(if (cameraIsOpen) R.string.camera_on else R.string.camera_off))

                mAdapter?.updataIconState(cameraIsOpen, isHandsFree, isMuteMic)
            }
            R.id.iv_switch_camera -> {
                if (ClickUtils.isFastDoubleClick()) return
                //Switch Camera
                isFrontCamera = !isFrontCamera
                mTRTCCalling!!.switchCamera(isFrontCamera)
            }
            R.id.iv_add -> {
                isAdd = false
                val intent = Intent(this, ParticipantActivity::class.java)
                intent.putExtra("data", listData)
                intent.putExtra("teamId", this.intent.getStringExtra(GROUP_ID) ?: "")
                intent.putExtra("host_id", hostId)
                // The member list is editable only for call type 2.
                intent.putExtra("editable", mCallType == 2)
                // A missing group count defaults to 0, so the flag is then true.
                intent.putExtra("member_within_20",
                    this.intent.getIntExtra(GROUP_NUM_COUNT, 0) <= 20)
                startActivity(intent)
            }
            R.id.iv_full -> {
                requestOverlayWindowPermission()
            }
            R.id.iv_back -> {
                // Hides the back button and restores the grid layout; clearing isClick stops
                // onResume from re-expanding the main view.
                val view = findViewById<AppCompatImageView>(R.id.iv_back)
                view.visibility = View.GONE
                switchLayoutState()
                isClick = false
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int, resultCode: Int,
        data: Intent?
    ) {
        // The permission screen opened by RomUtils.applyPermission reports back here, and RomUtils
        // handles the result before super.
        RomUtils.onActivityResult(this,requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }


    var mAdapter: GridViewPagerAdapter? =null

    override fun onResume() {
        // Closing and then reopening the camera rebinds the local preview to the self view's
        // current video view; clearing isAdd makes this run once per time the flag is set.
        if(isAdd){
            mTRTCCalling!!.closeCamera()
            mTRTCCalling!!.openCamera(cameraIsOpen, findCloudViewView(mSelfModel!!.userId)?.videoView)
            mAdapter?.notifyDataSetChanged()
            isAdd=false
        }
        if (goPop) {
            val view = findCloudViewView(mainViewId)
            if (view == null) return
            // isClick gates re-expanding the main view; tapping iv_back clears it.
            if (isClick) {
                // Posted so the layout params are changed on the UI thread after pending layout;
                // the main view is stretched to full screen with zero margins and brought above
                // the grid.
                view?.post(Runnable {
                    val params = view.layoutParams as RelativeLayout.LayoutParams
                    // Records the silence icon's visibility in isShow before hiding it.
                    isShow = view.ivSilence.visibility
                    view.ivSilence.gone()
                    view.getmLayoutNoVideo().setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.black_21252c
                        )
                    );
                    params.width = ScreenUtils.getScreenWidth()
                    params.height = ScreenUtils.getScreenHeight()
                    params.topMargin = 0
                    params.bottomMargin = 0
                    params.leftMargin = 0
                    params.rightMargin = 0
                    view.layoutParams = params
                    view.bringToFront()
                    mAdapter?.setItemStatus(true)
                })
                val view = findViewById<AppCompatImageView>(R.id.iv_back)
                view.visibility = View.VISIBLE
            }

            mTRTCCalling!!.closeCamera()
            mTRTCCalling!!.openCamera(cameraIsOpen, findCloudViewView(mSelfModel!!.userId)?.videoView)
            mAdapter?.notifyDataSetChanged()
            // Cleared so the camera rebind and adapter refresh run only once per return.
            goPop = false

        }

        onBindedActivityResumed()


        super.onResume()
    }

    private fun showTimeCount() {
        // Only one ticking runnable may exist; a second call while counting is a no-op and does
        // not reset the counter.
        if (mTimeRunnable != null) {
            return
        }
        mTimeCount = 0
        findViewById<TextView>(R.id.tv_time).text = getShowTime(mTimeCount)
        if (mTimeRunnable == null) {
            mTimeRunnable = object : Runnable {
                override fun run() {
                    mTimeCount++
                    findViewById<TextView>(R.id.tv_time).text = getShowTime(mTimeCount)
                    // Reschedules itself every 1000 ms, so mTimeCount counts elapsed seconds.
                    mTimeHandler!!.postDelayed(this, 1000)
                }
            }
        }
        mTimeHandler!!.postDelayed(mTimeRunnable!!, 1000)
    }


    private fun stopTimeCount() {
        // Requires showTimeCount to have run, since mTimeRunnable is force-unwrapped; nulling it
        // lets the next showTimeCount restart from 0.
        mTimeHandler!!.removeCallbacks(mTimeRunnable!!)
        mTimeRunnable = null
    }


    /**
     * Format Call Time
     */
    fun getShowTime(count: Int): String {
        // Minutes and seconds, e.g. 125 gives 2 and 5; minutes do not wrap at an hour, so 3725
        // gives 62 and 5.
        return getString(R.string.trtccalling_called_time_format, count / 60, count % 60)
    }

    override fun releaseFloatingWindow() {
        FloatingWindowHelper.release(this)
    }

    override fun requestOverlayWindowPermission() {


        // Without a login nothing happens, neither the floating window nor the prompt.
        if(!KVCacheManager.isLogin())return
        if (RomUtils.checkFloatWindowPermission(App.instance)) {
            onOverlayWindowPermissionGranted()
        } else {
            // A dialog must not be shown from a finishing activity, since its window would be
            // leaked or rejected.
            if (isFinishing) {
                return
            }
            val dialog = MaterialDialog(this).apply {
                title(text = getString(R.string.floating_disable))
                message(text = getString(R.string.floating_disable_request))
                positiveButton(text = getString(R.string.floating_enabled),
                    click = { RomUtils.applyPermission(this@TrtcViewRoomActivity) })
            }
            dialog.show()
        }

    }


}
