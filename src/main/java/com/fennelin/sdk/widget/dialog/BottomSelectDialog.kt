/*
 * Shows a bottom sheet that lists BottomSelectDialogModel options above a cancel view. newInstance
 * puts the list in arguments as a Serializable; init casts it back and gives it to a
 * BottomSelectAdapter in a vertical RecyclerView, and also applies content height, half dim and
 * the bottom animation. Item clicks go to the listener, and the dialog closes only when the
 * clicked model's needClose is set; cancel just dismisses. addData forwards to the adapter, so it
 * only has an effect once init has created it.
 */
package com.fennelin.sdk.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.KeyboardUtils
import com.obrino.dependencykit.R
import java.io.Serializable

class BottomSelectDialog : BaseDialogFragment() {

    companion object {
        const val EXTRA_DATA_LIST = "data_list"

        fun newInstance(dataList: List<BottomSelectDialogModel>): BottomSelectDialog {
            val fragment = BottomSelectDialog()
            val args = Bundle()

            // The cast needs the runtime list to implement Serializable, as ArrayList does.
            args.putSerializable(EXTRA_DATA_LIST, dataList as Serializable)

            fragment.arguments = args

            return fragment
        }
    }

    private lateinit var recyclerView: RecyclerView
    private lateinit var cancelView: View

    private var adapter: BottomSelectAdapter? = null

    private var listener: OnBottomSelectListener? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_bottom_select_layout
    }

    override fun init(v: View, savedInstanceState: Bundle?) {
        //设置全屏宽度,但是高度要根据内容来
        setVerticalFull(false)
        setDimAmount(0.5f)
        setWindowAnimationId(R.style.BottomDialogAnim)

        // The restored list is handed to the adapter, which appends to it in addData.
        val dataList = arguments?.getSerializable(EXTRA_DATA_LIST) as MutableList<BottomSelectDialogModel>

        recyclerView = v.findViewById(R.id.recycler_view)
        cancelView = v.findViewById(R.id.tv_cancel)

        adapter = BottomSelectAdapter(dataList)

        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.setHasFixedSize(true)
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        recyclerView.adapter = adapter

        initListener(adapter!!)
    }

    fun addData(model: BottomSelectDialogModel) {
        // Before init has created the adapter this does nothing.
        adapter?.addData(model)
    }

    private fun initListener(adapter: BottomSelectAdapter) {
        adapter.setOnClickListener(object : BottomSelectAdapter.OnClickListener {
            override fun onItemClick(model: BottomSelectDialogModel) {
                listener?.onBottomSelect(model)

                // With needClose false the dialog stays open for further picks.
                if (model.needClose) {
                    dismiss()
                }
            }
        })

        cancelView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dismiss()
            }
        })
    }

    override fun onResume() {
        super.onResume()

        dialog?.window?.let {
            // Runs after super.onResume, so bottom gravity replaces the base setting.
            it.setGravity(Gravity.BOTTOM)
        }
    }

    fun setOnBottomSelectListener(listener: OnBottomSelectListener) {
        this.listener = listener
    }

    interface OnBottomSelectListener {
        /**
         * 当前点击的信息
         */
        fun onBottomSelect(selectModel: BottomSelectDialogModel)
    }

    override fun onStop() {
        if (dialog != null && dialog!!.window != null) {
            KeyboardUtils.fixSoftInputLeaks(dialog!!.window!!)
        }

        super.onStop()
    }
}
