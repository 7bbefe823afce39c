/*
 * A dialog shown at the bottom of the screen that lets the user choose a video call or a voice
 * call, and passes that choice as a number to a registered listener. init finds the three
 * clickable views and then wires their clicks in initListener. onResume pins the window to the
 * bottom each time the fragment resumes. Callers create it through newInstance and should set the
 * listener before a choice is clicked, because a click with no listener only dismisses the dialog.
 */
package com.obrino.fennelin.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View

import com.fennelin.sdk.widget.dialog.BaseDialogFragment
import com.obrino.fennelin.R

class SelectVideoCallDialog : BaseDialogFragment(){

    private var listener: OnBottomSelectListener? = null

    /**
     * 弹窗显示在底部
     */
    override fun onResume() {
        super.onResume()
        val dialog = dialog
        // The dialog or its window may be null at this point, and then no gravity is set.
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                window.setGravity(Gravity.BOTTOM)
            }
        }
    }

    override fun init(v: View, savedInstanceState: Bundle?) {
        setVerticalFull(false)
        setDimAmount(0.5f)
        setWindowAnimationId(R.style.BottomDialogAnim)

        cancelView = v.findViewById(com.luck.picture.lib.R.id.tv_cancel)
        tvVideo = v.findViewById(R.id.tv_video_call)
        tvAudio = v.findViewById(R.id.tv_audio_call)

        // Listeners must be attached only after all three lateinit views are assigned, or reading
        // them throws UninitializedPropertyAccessException.
        initListener()
    }

    private fun initListener() {
        tvVideo.setOnClickListener {
            if (listener != null) {
                // Video sends 2 and audio sends 1, matching the codes documented on
                // onBottomSelect.
                listener!!.onBottomSelect(2)
            }
            // The dialog closes whether or not a listener was set.
            dismiss()
        }

        tvAudio.setOnClickListener {
            if (listener != null) {
                listener!!.onBottomSelect(1)
            }
            dismiss()
        }

        cancelView.setOnClickListener {
            dismiss()
        }
    }

    override fun getLayoutId(): Int {

        return R.layout.dialog_video_call

    }

    private lateinit var cancelView: View
    private lateinit var tvVideo: View
    private lateinit var tvAudio: View

    fun setOnBottomSelectListener(listener: OnBottomSelectListener) {
        this.listener = listener
    }

    interface OnBottomSelectListener {
        /**
         * @param selectType 1 语音通话，2 视频通话
         */
        fun onBottomSelect(selectType: Int)
    }

    companion object {
        // 数据的传输标志
        const val EXTRA_DATA_CONTENT = "CONTENT"
        fun newInstance(): SelectVideoCallDialog {
            return SelectVideoCallDialog()
        }
    }
}
