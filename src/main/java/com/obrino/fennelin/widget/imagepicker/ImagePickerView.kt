/*
 * Hosts a RecyclerView inside a LinearLayout and shows an ImagePickerAdapter grid whose tiles can
 * be reordered by long-press drag. Callers set listeners first, then call show(), which copies
 * them into the adapter and MyCallBack and installs the grid layout, adapter and ItemTouchHelper.
 * addData and the getters read and write the adapter's single list in place.
 */
package com.obrino.fennelin.widget.imagepicker

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.obrino.fennelin.netmodule.IPickerModel
import com.obrino.fennelin.utils.getDp

class ImagePickerView : LinearLayout {

    /**
     * Built on first use in usual mode, so the grid ends with an add tile.
     */
    private val adapter: ImagePickerAdapter by lazy {
        val list: MutableList<IPickerModel> = ArrayList()
        ImagePickerAdapter(list, true)
    }

    /**
     * Three columns match the adapter's tile width of a third of the screen.
     */
    private var spanCount = DEFAULT_SPAN_COUNT
    private lateinit var recyclerView: RecyclerView
    private var imagePickListener: OnImagePickListener? = null
    private var dragListener: MyCallBack.DragListener? = null
    private var isShowCamera = false

    constructor(context: Context, attrs: AttributeSet?) : this(context,attrs,0)

    /**
     * The 10-dp side margins add up to the 20-dp inset the adapter subtracts when sizing tiles; no
     * layout manager or adapter exists until show().
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        recyclerView = RecyclerView(context)
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        params.leftMargin = 10.getDp()
        params.rightMargin = 10.getDp()
        recyclerView.overScrollMode = OVER_SCROLL_NEVER//滑动到底后不显示蓝圈
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false//关闭条目变更动画
        addView(recyclerView, params)
    }

    /**
     * Call this after setOnImagePicClickListener and setDragListener, because their current values
     * are copied here.
     */
    fun show() {
        adapter.setOnImagePickListener(imagePickListener)
        recyclerView.layoutManager = GridLayoutManager(context, spanCount)
        recyclerView.adapter = adapter
        // Both list arguments are the very dataList object the adapter binds from, not copies.
        val back = MyCallBack(adapter, adapter.getList(), adapter.getList())
        val helper = ItemTouchHelper(back)
        helper.attachToRecyclerView(recyclerView)
        recyclerView.addOnItemTouchListener(object : OnRecyclerItemClickListener(recyclerView) {
            override fun onItemClick(vh: RecyclerView.ViewHolder?) {
            }

            override fun onItemLongClick(vh: RecyclerView.ViewHolder?) {
                // The add tile sits at position dataList.size, so with 3 entries a long press on
                // position 3 starts no drag.
                val integer: Int? = vh?.layoutPosition
                val size = adapter.dataList.size
                if (integer == null || integer != size) {
                    helper.startDrag(vh!!)
                }
            }
        })
        back.setDragListener(dragListener)
    }

    /**
     * Appends to the adapter's own list and rebinds every tile, while getItemCount still caps
     * visible tiles at maxSize.
     */
    fun addData(dataList: List<IPickerModel>) {
        adapter.getList().addAll(dataList)
        adapter.notifyDataSetChanged()

    }

    /**
     * Paths come out in the list's current order.
     */
    fun getImageList(): ArrayList<String> {
        val imageList = ArrayList<String>()
        if (adapter.dataList.isEmpty()) {
            return imageList
        }
        adapter.getList().forEach {
            imageList.add(it.getPickerPath())
        }
        return imageList
    }

    fun setOnImagePicClickListener(imagePickListener: OnImagePickListener) {
        this.imagePickListener = imagePickListener
    }

    fun setDragListener(dragListener: MyCallBack.DragListener) {
        this.dragListener = dragListener
    }

    fun getRecyclerView(): RecyclerView {
        return this.recyclerView
    }

    fun setShowCamera(showCamera: Boolean) {
        isShowCamera = showCamera
    }

    /**
     * Returns the live list, so changes made through it trigger no notify.
     */
    fun getPickedImage(): List<IPickerModel>{
        return adapter.getList()
    }


    companion object {
        const val DEFAULT_SPAN_COUNT = 3
    }
}
