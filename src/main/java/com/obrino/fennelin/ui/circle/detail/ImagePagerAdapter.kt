/*
 * Backs a ViewPager2 that pages through a post's pictures, one CircleDetailImageView per page.
 * Each bind sizes a WebP picture request from the picture's original dimensions, capped at the
 * screen width. It fetches the picture through CircleImageHelper, and when it arrives it shows the
 * bitmap and lays out the page's stickers. Page 0 also starts a Glide load of the outer adapter's
 * firstImageUrl, sharing a ready flag with that load. Touch callbacks from the image view drive
 * dragging, swipe locking and double-tap handling through the outer adapter reached via
 * imagePagerHolder.
 */
package com.obrino.fennelin.ui.circle.detail

import android.app.Activity
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.obrino.fennelin.R
import com.obrino.fennelin.circle.utils.CircleUtils
import com.obrino.fennelin.circle.view.sticker.StickerView
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.localmodel.PublicCircleDetail
import com.obrino.fennelin.ui.circle.detail.PublicCircleDetailAdapter.ImagePagerHolder
import com.obrino.fennelin.ui.fragment.circle.CircleImageHelper
import com.obrino.fennelin.widget.CircleDetailImageView
import kotlin.jvm.internal.Ref
import fennelin.api.circle.v1.GetPicturesURLRequest
import fennelin.api.circle.v1.PictureCategory
import fennelin.api.circle.v1.PictureFormat
import fennelin.api.circle.v1.PostDetail

class ImagePagerAdapter(
    val imageSize: Int,
    val vp: ViewPager2,
    val star: LottieAnimationView,
    val data: PostDetail,
    val imagePagerHolder: ImagePagerHolder,
    val publicCircleDetail: PublicCircleDetail,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every page inflates the same layout, and viewType is ignored.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return ImagePagerPageViewHolder(
            parent,
            LayoutInflater.from(parent.context)
                .inflate(R.layout.detail_image_item, parent, false)
        )
    }

    /**
     * The count comes from imageSize alone, while binding indexes data.picturesList by position,
     * so imageSize must not exceed that list's size.
     */
    override fun getItemCount(): Int {
        return imageSize
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // These locals are shared by this bind's touch listener and picture callback; they stay
        // null and zero until the picture arrives.
        var loadedBitmap: Bitmap? = null
        var width: Int = 0
        var height: Int = 0
        holder.itemView.findViewById<CircleDetailImageView>(R.id.content_iv)
            .listener = object : CircleDetailImageView.InterceptListener {
                override fun startHandleEvent() {
                    // Before the bitmap arrives a drag does nothing; once it has loaded, the real
                    // view is hidden and recorded as draggedIv, and pager swiping and parent
                    // interception are blocked so the drag keeps the touch stream, given the
                    // bitmap's own size.
                    loadedBitmap?.let { b ->
                        imagePagerHolder.adapter.draggedIv =
                            holder.itemView.findViewById(R.id.content_iv)
                        imagePagerHolder.adapter.draggedIv?.gone()
                        vp.isUserInputEnabled = false
                        vp.requestDisallowInterceptTouchEvent(true)
                        imagePagerHolder.adapter.uiListener?.dragStart(width, height, b)
                    }
                }

                override fun finishHandleEvent() {
                    // Restores swiping and interception even when startHandleEvent did nothing,
                    // then hands the view back for release.
                    vp.isUserInputEnabled = true

                    vp.requestDisallowInterceptTouchEvent(false)
                    imagePagerHolder.adapter.uiListener?.release(
                        holder.itemView.findViewById(
                            R.id.content_iv
                        )
                    )
                }

                override fun handleMotionEvent(event: MotionEvent) {
                    imagePagerHolder.adapter.uiListener?.dragging(event)
                }
                override fun doubleClick() {
                    // A true result from the account check stops both the star animation and the
                    // doubleClick listener.
                    if (CircleUtils.checkCircleAccountStatus(imagePagerHolder.context as Activity)) {
                        return
                    }
                    imagePagerHolder.adapter.performScaleStar(star)
                    imagePagerHolder.adapter.uiListener?.doubleClick()
                }
            }
        var (_width, _height) = data.picturesList[position].originalWidth to data.picturesList[position].originalHeight
        // 宽度超出屏幕时按屏幕宽度等比缩放
        if (_width >= imagePagerHolder.adapter.screenWidth) {
            // Example: 2160x1080 with screenWidth 1080 gives ratio 0.5 and a request of 1080x540;
            // a width equal to the screen also takes this branch, and narrower pictures keep their
            // size.
            val ratio = _height * 1.0f / _width
            _width = imagePagerHolder.adapter.screenWidth
            _height = (imagePagerHolder.adapter.screenWidth * ratio).toInt()
        }
        val pictureDesc = GetPicturesURLRequest.PictureDesc.newBuilder()
            .setId(data.picturesList[position].id)
            .setCategory(PictureCategory.PICTURE_CATEGORY_COLLEGE_CIRCLE_POST)
            .setWidth(_width)
            .setHeight(_height)
            .setFormat(PictureFormat.PICTURE_FORMAT_WEBP)
            .build()

        val view = holder.itemView.findViewById<CircleDetailImageView>(R.id.content_iv)

        // Set to true by the picture callback below. It is passed to ImagePagerBitmapTarget so the
        // first-page load from firstImageUrl can see whether the requested picture has already
        // arrived.
        val resourceReady = Ref.BooleanRef().apply { element = false }
        if (position == 0) {
            Glide.with(imagePagerHolder.context)
                .asBitmap()
                .load(imagePagerHolder.adapter.firstImageUrl)
                .into(ImagePagerBitmapTarget(resourceReady, view))
        }
        CircleImageHelper.getPictureBitmap(imagePagerHolder.context,
            pictureDesc,
            object : CircleImageHelper.BitmapCallback {
                override fun onResourceReady(bitmap: Bitmap) {
                    // The holder may have been recycled for another page before this arrived.
                    if (holder.adapterPosition != position) {
                        return
                    }
                    resourceReady.element = true
                    // The bitmap's actual size, not the requested one, is what dragStart and the
                    // sticker layout receive.
                    loadedBitmap = bitmap
                    width = bitmap.width
                    height = bitmap.height
                    view.setImageBitmap(bitmap)
                    // onFirstImageLoaded fires only from this callback, never from the
                    // firstImageUrl load.
                    if (position == 0) {
                        imagePagerHolder.adapter.uiListener?.onFirstImageLoaded()
                    }
                    val stickerView =
                        holder.itemView.findViewById<StickerView>(R.id.stickerView)
                    imagePagerHolder.configStickerView(
                        stickerView,
                        width,
                        height,
                        data,
                        position
                    )

                }
            })

    }

}
