/*
 * Shows a drop-down list of media folders under an anchor view and reports which folder the user
 * taps. Callers fill it with setData, set callBack, and must call setArrowImageView before showing
 * or closing it. A row tap marks only that folder checked, redraws the list, passes the folder's
 * name and bucket id to callBack, then closes the window. Showing and closing swap the arrow image
 * between up and down and fade the background view in or out.
 */
package com.obrino.fennelin.photo.folder

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.fennelin.sdk.view.RCImageView
import com.obrino.fennelin.R
import com.obrino.fennelin.base.SimpleAdapter
import com.obrino.fennelin.base.SimpleHolder
import com.yalantis.ucrop.util.MimeType

import java.io.File

class CustomFolderPopWindow(var context: Context) : PopupWindow(context) {

    /**
     * Guards dismiss against re-entry while super.dismiss runs, and is cleared afterwards so a
     * later show can be closed again.
     */
    private var isDismiss = false
    /**
     * Read by showAsDropDown and dismiss, so it must be set through setArrowImageView first.
     */
    private lateinit var ivArrowView: ImageView
    private val v = LayoutInflater.from(context).inflate(R.layout.gallery_folder_popup, null)
    /**
     * This same list object is passed to the adapter, changed by row taps and appended to by
     * setData, which keeps earlier entries.
     */
    private val data by lazy { ArrayList<FolderData>() }
    private val drawableUp: Drawable =
        ContextCompat.getDrawable(context, R.drawable.arrow_up1)!!
    private val drawableDown: Drawable =
        ContextCompat.getDrawable(context, R.drawable.arrow_down1)!!
    var callBack: OnItemClickCallBack? = null
    private val checked: Int by lazy { Color.parseColor("#047BFF") }
    private val unchecked: Int by lazy { Color.parseColor("#EFEFEF") }

    init {
        setContentView(v)
        width = RelativeLayout.LayoutParams.MATCH_PARENT
        height = RelativeLayout.LayoutParams.WRAP_CONTENT
        animationStyle = R.style.PictureThemeWindowStyle
        isFocusable = true
        isOutsideTouchable = true
        update()
        setBackgroundDrawable(null)
        initView()
    }

    private lateinit var adapter: SimpleAdapter<FolderData>

    private fun initView() {
        v.findViewById<View>(R.id.rootViewBg).setOnClickListener { dismiss() }
        adapter = object :
            SimpleAdapter<FolderData>(context, R.layout.item_custom_folder_popup, data) {
            override fun bindData(holder: SimpleHolder, position: Int, item: FolderData) {
                val convertView = holder.convertView
                // A content URI string is parsed into a Uri for Glide, and any other string is
                // loaded as a file path.
                if (MimeType.isContent(item.uriString)) {
                    Glide.with(context).load(Uri.parse(item.uriString))
                        .into(convertView.findViewById<RCImageView>(R.id.cover_iv))
                } else {
                    Glide.with(context).load(File(item.uriString))
                        .into(convertView.findViewById<RCImageView>(R.id.cover_iv))
                }

                convertView.findViewById<TextView>(R.id.name_tv).text = item.name

                convertView.findViewById<TextView>(R.id.name_tv)
                    .setTextColor(if (item.checked) checked else unchecked)

                convertView.findViewById<TextView>(R.id.count_tv).text = "${item.size}"
                convertView.setOnClickListener {
                    // Exactly one folder ends up checked: with three rows and position 1, the
                    // flags become false, true, false.
                    for (i in data.indices) {
                        data[i].checked = i == position
                    }
                    notifyDataSetChanged()
                    callBack?.onClick(item.name, item.bucketId)
                    dismiss()
                }
            }
        }
        v.findViewById<RecyclerView>(R.id.folder_list).layoutManager =
            LinearLayoutManager(context)
        v.findViewById<RecyclerView>(R.id.folder_list).adapter = adapter
    }

    fun setArrowImageView(ivArrowView: ImageView) {
        this.ivArrowView = ivArrowView
    }

    fun setData(datas: ArrayList<FolderData>) {
        data.addAll(datas)
    }

    override fun showAsDropDown(anchor: View) {
        try {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                // On API 24 the popup is placed below the anchor by hand
                val location = IntArray(2)
                anchor.getLocationInWindow(location)
                // NO_GRAVITY is 0, so x is 0 and y is the anchor's top in the window plus its
                // height, e.g. 120 + 56 = 176.
                showAtLocation(
                    anchor, Gravity.NO_GRAVITY,
                    Gravity.NO_GRAVITY, location[1] + anchor.height
                )
            } else {
                super.showAsDropDown(anchor)
            }
            // Cleared here so that a dismiss following this show is not ignored.
            isDismiss = false
            ivArrowView.setImageDrawable(drawableUp)
            // The background fades in over 250 ms after a 250 ms delay.
            v.findViewById<View>(R.id.rootViewBg).animate().alpha(1f).setDuration(250)
                .setStartDelay(250).start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun dismiss() {
        if (isDismiss) {
            return
        }
        v.findViewById<View>(R.id.rootViewBg).animate().alpha(0f).setDuration(50).start()
        ivArrowView.setImageDrawable(drawableDown)
        isDismiss = true
        // isDismiss stays true during super.dismiss, so any call back into this method from there
        // returns at once.
        super.dismiss()
        isDismiss = false
    }

    /**
     * Receives the chosen folder's name and bucket id after a row tap, just before the popup
     * closes.
     */
    interface OnItemClickCallBack {
        fun onClick(name: String, bucketId: Long)
    }
}
