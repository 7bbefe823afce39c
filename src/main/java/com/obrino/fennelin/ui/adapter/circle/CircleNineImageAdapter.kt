package com.obrino.fennelin.ui.adapter.circle

import android.content.Context
import com.bumptech.glide.request.RequestOptions
import com.fennelin.sdk.view.RCImageView
import com.obrino.fennelin.R
import com.obrino.fennelin.database.model.circle.CircleImageModel
import com.obrino.fennelin.imageLoader.ImageLoaderHelper
import com.obrino.fennelin.imageLoader.ImageLoaderType
import com.obrino.fennelin.widget.nine.NineImageAdapter

/**
 * The pictures of a friends'-circle post in its nine-grid: each cell shows the thumbnail of one
 * picture id. owner is the screen the grid lives on (a fragment or an activity).
 */
class CircleNineImageAdapter(
    context: Context?,
    private val owner: Any,
    data: List<CircleImageModel>,
    private val requestOptions: RequestOptions
) : NineImageAdapter<CircleImageModel>(context, data) {

    override fun onBindData(imageView: RCImageView, item: CircleImageModel, position: Int) {
        ImageLoaderHelper.loadImage(
            imageView.context,
            imageView,
            item.id,
            ImageLoaderType.THUMBNAIL,
            R.drawable.bg_placeholder_image
        )
    }
}
