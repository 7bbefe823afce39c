/*
 * A dialog shown at the bottom of the screen that lists the calling adapter's ten rows vertically
 * and closes from a close icon. init gives the RecyclerView a LinearLayoutManager and a new
 * VideoCallingAdapter, then wires the close icon. onResume pins the window to the bottom on every
 * resume, after the base class has done its own resume work. Callers create it through
 * newInstance.
 */
package com.obrino.fennelin.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fennelin.sdk.widget.dialog.BaseDialogFragment
import com.obrino.fennelin.R

class VideoCallingListDialog : BaseDialogFragment(){

    private var listener: OnBottomSelectListener? = null

    override fun onResume() {
        super.onResume()
        val dialog = dialog
        // The dialog or its window may be null at this point, and then the gravity is left as it
        // is.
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

        val rvCalling = v.findViewById<RecyclerView>(R.id.rv_calling)
        // A RecyclerView with no layout manager lays out no rows, so this must be set for the list
        // to appear.
        rvCalling.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        // The adapter takes no data, because its row count and backgrounds are fixed inside it.
        val callingAdapter = VideoCallingAdapter()
        rvCalling.adapter = callingAdapter

        val ivCallClose = v.findViewById<ImageView>(R.id.iv_calling_close)
        ivCallClose.setOnClickListener {
            dismiss()
        }

        initListener()
    }

    fun setOnBottomSelectListener(listener: OnBottomSelectListener) {
        this.listener = listener
    }

    private fun initListener() {

    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_video_calling_list
    }


    interface OnBottomSelectListener {
        fun onBottomSelect(selectType: Int)
    }

    companion object {
        // 数据的传输标志
        const val EXTRA_DATA_CONTENT = "CONTENT"
        fun newInstance(): VideoCallingListDialog {
            return VideoCallingListDialog()
        }
    }
}
