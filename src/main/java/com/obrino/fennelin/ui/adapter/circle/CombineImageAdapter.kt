/*
 * Supplies ImageViews to a combine layout, one per image id. Views are reused or created by
 * position, and each is filled with a thumbnail of its id, with a placeholder drawable while it
 * loads.
 */
package com.obrino.fennelin.ui.adapter.circle

import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.request.RequestOptions
import com.fennelin.sdk.combine.ContentsBaseAdapter
import com.obrino.fennelin.R
import com.obrino.fennelin.imageLoader.ImageLoaderHelper
import com.obrino.fennelin.imageLoader.ImageLoaderType

class CombineImageAdapter(
    val activity: FragmentActivity,
    private val imageIds: List<String>,
    private val mRequestOptions: RequestOptions
) : ContentsBaseAdapter<ImageView>() {
    override fun onCreateView(convertView: ImageView?, parent: ViewGroup?, position: Int): ImageView? {
        // A recycled view passed back in is reused as is; only when none is given is a fresh
        // ImageView made from the activity.
        return if (convertView == null) ImageView(activity) else convertView
    }

    override fun onBindData(position: Int, convertView: ImageView) {
        ImageLoaderHelper.loadImage(
            activity,
            convertView,
            imageIds[position],
            ImageLoaderType.THUMBNAIL,
            R.drawable.bg_placeholder_image
        )
    }

    override fun getCount(): Int {
        return imageIds.size
    }
}
