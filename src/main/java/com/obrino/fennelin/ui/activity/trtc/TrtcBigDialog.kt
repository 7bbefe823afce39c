/*
 * Shows one call participant's video enlarged in a dialog. It moves that entity's existing
 * RelativeLayout out of its current parent into the dialog's own container, and sets the camera,
 * speaker and mic icons from the flags passed to the constructor. Clicks on the controls are
 * passed on to DealTrtcViewListener, and the dialog only handles closing itself. Each resume
 * copies the entity's no-video placeholder (name and avatar) into the dialog. Dismissal runs once,
 * empties the container and reports the stored position to DismissListener; onDestroy also goes
 * through dismiss, so that cleanup still happens when the fragment is destroyed without an
 * explicit dismiss.
 */
package com.obrino.fennelin.ui.activity.trtc

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.fennelin.sdk.utils.KVCacheManager
import com.fennelin.sdk.view.RCImageView
import com.fennelin.sdk.widget.dialog.BaseDialogFragment
import com.obrino.fennelin.R
import com.tencent.liteav.trtccalling.model.MyTRTCCalling
import com.tencent.liteav.trtccalling.ui.videocall.videolayout.TRTCVideoLayoutManager

import fennelin.api.call.v1.Member

class TrtcBigDialog : BaseDialogFragment, View.OnClickListener  {

    /**
     * These three flags are read only in init to set the first icons; later state changes reach
     * the icons through updataIconState.
     */
    val cameraIsOpen: Boolean
    val isHandsFree: Boolean
    val isMuteMic: Boolean
    val mTRTCCalling: MyTRTCCalling
    val data: TRTCVideoLayoutManager.TRTCLayoutEntity
    val dealListener : DealTrtcViewListener
    val listener : DismissListener
    /**
     * Not used for layout; it is handed back unchanged to onMissListener so the caller can tell
     * which entry this dialog was showing.
     */
    val position: Int

    constructor(
        cameraIsOpen: Boolean,
        isHandsFree: Boolean,
        isMuteMic: Boolean,
        mTRTCCalling: MyTRTCCalling,
        data: TRTCVideoLayoutManager.TRTCLayoutEntity,
        position: Int,
        listener : DismissListener,
        dealListener: DealTrtcViewListener
    ) : super() {
        this.cameraIsOpen = cameraIsOpen
        this.isHandsFree = isHandsFree
        this.isMuteMic = isMuteMic
        this.mTRTCCalling = mTRTCCalling
        this.data = data
        this.dealListener = dealListener
        this.listener = listener
        this.position = position

    }

    /**
     * Called from dismiss, at most once per dialog because of the isDismissed guard.
     */
    interface DismissListener {
        fun onMissListener(position: Int)
    }

    interface DealTrtcViewListener{
        /**
         * 点击放大
         */
        fun getClickInfo(info: TRTCVideoLayoutManager.TRTCLayoutEntity)

        /**
         * 打开或者关闭摄像头
         */
        fun dealCloaseCamera(ivCloseCamera: ImageView)

        /**
         * 打开和关闭扬声器
         */
        fun dealHandsfree(ivHandsfree: ImageView)

        /**
         * 切换摄像头
         */
        fun dealTurnCamara()

        /**
         * 打开关闭自己麦克风
         */
        fun dealMute(ivMute: ImageView)

        /**
         * 挂断
         */
        fun dealHangUP()

        /**
         * 收起事件
         */
        fun dealPackUp(data: TRTCVideoLayoutManager.TRTCLayoutEntity)

        /**
         * 添加人员
         */
        fun dealPeoPleCount()

        fun callAgain(callUsers: MutableList<Member>)

    }

    private var baseView: View? = null
    /**
     * dismiss can be reached twice, first from a click or back and then from onDestroy; this flag
     * makes the cleanup and the callback run only the first time.
     */
    private var isDismissed = false
    override fun init(v: View, savedInstanceState: Bundle?) {
        setStyle(STYLE_NO_TITLE, R.style.Splash_Theme)
        baseView = v
        // Reset each time the view is built, so a dialog whose view is created again can be
        // dismissed again.
        isDismissed = false
        var tvCreaterName: TextView = v.findViewById(R.id.tv_room_creater)
        tvCreaterName.text =
            "Video conference initiated by ${KVCacheManager.getLoginResult().nickname}"

        val fluTest = v.findViewById<RelativeLayout>(R.id.rl_test)
        // A view that still has a parent cannot be added to another ViewGroup (Android throws), so
        // the layout is detached from wherever it is first.
        val videoLayout = data.layout as RelativeLayout
        (videoLayout.parent as? ViewGroup)?.removeView(videoLayout)
        fluTest.addView(videoLayout)

        // For example, cameraIsOpen = false gives icon_close_camera, and true gives the selector
        // drawable; the same mapping is repeated in updataIconState.
        if (cameraIsOpen) {
            baseView?.findViewById<ImageView>(R.id.iv_close_camera)?.setBackgroundResource(R.drawable.trtc_camera_selector)
        } else {
            baseView?.findViewById<ImageView>(R.id.iv_close_camera)?.setBackgroundResource(R.drawable.icon_close_camera)
        }

        if (isHandsFree) {
            baseView?.findViewById<ImageView>(R.id.iv_handsfree)?.setBackgroundResource(R.drawable.icon_speaker_open)
        } else {
            baseView?.findViewById<ImageView>(R.id.iv_handsfree)?.setBackgroundResource(R.drawable.trtc_handsfree_selector)
        }

        if (isMuteMic) {
            baseView?.findViewById<ImageView>(R.id.iv_mute)?.setBackgroundResource(R.drawable.icon_mute_close)
        } else {
            baseView?.findViewById<ImageView>(R.id.iv_mute)?.setBackgroundResource(R.drawable.trtc_mute_selector)
        }

        initListener(v)
    }

    override fun onResume() {
        super.onResume()

        val isSelf = data.userId == KVCacheManager.getLoginResult().id

        // Mirrors the entity's own placeholder: when its no-video view is VISIBLE, the dialog
        // shows its placeholder with the copied user name and avatar drawable. This runs only on
        // resume, so later changes are not picked up until the next resume.
        if (data.layout.getmLayoutNoVideo().visibility == View.VISIBLE){
            baseView?.findViewById<ConstraintLayout>(R.id.fl_no_video)?.visibility = View.VISIBLE

            baseView?.findViewById<TextView>(R.id.tv_user_name)?.text     = data.layout.userNameTv.text
            baseView?.findViewById<RCImageView>(R.id.iv_avatar)?.background  = data.layout.headImg.drawable
        } else {
            baseView?.findViewById<ConstraintLayout>(R.id.fl_no_video)?.visibility = View.GONE

        }

    }

    /**
     * Every registered view shares this one OnClickListener, and onClick tells them apart by view
     * id.
     */
    private fun initListener(v: View) {
        data.layout.setOnClickListener(this)
        v.findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener(this)
        v.findViewById<ImageView>(R.id.iv_turn_camara).setOnClickListener(this)
        v.findViewById<ImageView>(R.id.iv_pack_up).setOnClickListener(this)
        v.findViewById<LinearLayout>(R.id.ll_mute).setOnClickListener(this)
        v.findViewById<LinearLayout>(R.id.ll_handsfree).setOnClickListener(this)
        v.findViewById<LinearLayout>(R.id.ll_hangup).setOnClickListener(this)
        v.findViewById<LinearLayout>(R.id.ll_close_camera).setOnClickListener(this)
        v.findViewById<LinearLayout>(R.id.ll_people_count).setOnClickListener(this)

    }

    /**
     * Lets the caller refresh the icons after toggling state. Before init, baseView is null, so
     * each safe call is skipped and nothing changes.
     */
    fun updataIconState(cameraIsOpen:Boolean,isHandsFree:Boolean,isMuteMic:Boolean) {
        if (cameraIsOpen) {
            baseView?.findViewById<ImageView>(R.id.iv_close_camera)?.setBackgroundResource(R.drawable.trtc_camera_selector)
        } else {
            baseView?.findViewById<ImageView>(R.id.iv_close_camera)?.setBackgroundResource(R.drawable.icon_close_camera)
        }

        if (isHandsFree) {
            baseView?.findViewById<ImageView>(R.id.iv_handsfree)?.setBackgroundResource(R.drawable.icon_speaker_open)
        } else {
            baseView?.findViewById<ImageView>(R.id.iv_handsfree)?.setBackgroundResource(R.drawable.trtc_handsfree_selector)
        }

        if (isMuteMic) {
            baseView?.findViewById<ImageView>(R.id.iv_mute)?.setBackgroundResource(R.drawable.icon_mute_close)
        } else {
            baseView?.findViewById<ImageView>(R.id.iv_mute)?.setBackgroundResource(R.drawable.trtc_mute_selector)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_trtc
    }

    override fun onClick(v: View?) {
        // A null view matches no branch. For the ll_* rows, findViewById searches the row's own
        // subtree, so it returns the icon inside that row for the listener to restyle.
        when (v?.id) {
            R.id.iv_back -> {
                dismiss()
            }

            //打开摄像头
            R.id.ll_close_camera -> {
                dealListener.dealCloaseCamera(v!!.findViewById<ImageView>(R.id.iv_close_camera))
            }

            //邀请人
            R.id.ll_people_count -> {
                dealListener.dealPeoPleCount()
            }

            //大小窗口切换
            R.id.iv_pack_up -> {
                dealListener.dealPackUp(data)
            }

            // 免提
            R.id.ll_handsfree -> {
                dealListener.dealHandsfree(v!!.findViewById<ImageView>(R.id.iv_handsfree))
            }

            //麦克风静音
            R.id.ll_mute -> {
                dealListener.dealMute(v!!.findViewById<ImageView>(R.id.iv_mute))
            }

            //挂断
            R.id.ll_hangup -> {
                // Dismiss runs first, so the container is emptied and onMissListener fires before
                // the hang-up handler runs.
                dismiss()
                dealListener.dealHangUP()
            }

            //切换摄像头
            R.id.iv_turn_camara -> {
                dealListener.dealTurnCamara()
            }
        }

    }

    override fun dismiss() {
        if (isDismissed) return
        isDismissed = true
        // After the fragment is dismissed, the parent of the video layout is the dialog's rl_test
        // container. Emptying it frees the layout so it can be added to another parent again.
        super.dismiss()
        (data.layout.parent as ViewGroup).removeAllViews()
        listener.onMissListener(position)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Routes destruction through the same guarded cleanup; if dismiss already ran, this call
        // returns at once.
        dismiss()
    }
}
