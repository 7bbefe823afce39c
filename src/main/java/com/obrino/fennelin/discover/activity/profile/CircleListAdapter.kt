/*
 * Binds each Picture in the list to a row by asking CircleImageHelper for a WebP URL in the circle
 * profile category and loading it into the row's image view with Glide. Each row's click is
 * forwarded to the activity's go_circle view, so tapping any picture acts like tapping that entry.
 */
package com.obrino.fennelin.discover.activity.profile

import android.content.Context
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.fennelin.sdk.view.RCImageView
import com.obrino.fennelin.R
import com.obrino.fennelin.base.SimpleAdapter
import com.obrino.fennelin.base.SimpleHolder
import com.obrino.fennelin.ui.fragment.circle.CircleImageHelper
import fennelin.api.circle.v1.GetPicturesURLRequest
import fennelin.api.circle.v1.Picture
import fennelin.api.circle.v1.PictureCategory
import fennelin.api.circle.v1.PictureFormat

class CircleListAdapter(
  private val activity: NewFriendDetailActivity,
  context: Context,
  layoutId: Int,
  list: MutableList<Picture>)
  : SimpleAdapter<Picture>(context, layoutId, list) {
  override fun bindData(holder: SimpleHolder, position: Int, item: Picture) {
    // The width is capped at 300 and also used as the height, so a 1080-wide original requests
    // 300x300 and a 200-wide one requests 200x200.
    var sizeForRequest = if(item.originalWidth > 300) {
      300
    } else {
      item.originalWidth
    }
    CircleImageHelper.getPicturesURL(activity, GetPicturesURLRequest.PictureDesc.newBuilder()
      .setId(item.id)
      .setCategory(PictureCategory.PICTURE_CATEGORY_COLLEGE_CIRCLE_PROFILE)
      .setWidth(sizeForRequest)
      .setHeight(sizeForRequest)
      .setFormat(PictureFormat.PICTURE_FORMAT_WEBP)
      .build()) { url ->
      Glide.with(activity)
        .load(url)
        .placeholder(R.drawable.drawable_circle_image_default)
        .into(holder.convertView.findViewById<RCImageView>(R.id.pic64))
    }

    holder.convertView.setOnClickListener {
      activity.findViewById<LinearLayout>(R.id.go_circle).performClick()
    }
  }

}
