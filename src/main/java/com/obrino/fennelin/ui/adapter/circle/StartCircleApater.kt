/*
 * Binds friend-circle feed rows of four kinds: text only, text with a nine-cell image grid, text
 * with a video preview, and a link card. Each kind shares one description view that is shown only
 * for non-blank content. Image grids get a fresh CircleNineImageAdapter on each bind, all sharing
 * the RequestOptions built in init, and the video and link views receive the fragment. Replacing
 * the list through setNewData first clears the expansion flags held in a SparseBooleanArray.
 */
package com.obrino.fennelin.ui.adapter.circle

import android.text.TextUtils
import android.util.SparseBooleanArray
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fennelin.sdk.utils.JsonUtil
import com.obrino.fennelin.R
import com.obrino.fennelin.database.model.circle.CircleModel
import com.obrino.fennelin.imageLoader.ImageLoaderHelper
import com.obrino.fennelin.imageLoader.ImageLoaderType
import com.obrino.fennelin.netmodule.model.other.ImageRequestModel
import com.obrino.fennelin.ui.fragment.circle.CircleFragment
import com.obrino.fennelin.utils.getDp
import com.obrino.fennelin.widget.imageview.ScaleVideoImageView
import com.obrino.fennelin.widget.nine.NineFullView
import com.sunfusheng.GlideImageView

/**
 * @Description 朋友圈adapter
 */
class StartCircleApater constructor(
    private val mFragment: CircleFragment,
    data: List<CircleModel>
) :
    BaseMultiItemQuickAdapter<CircleModel, BaseViewHolder>(data) {

    /**
     * Built once and shared by every grid adapter this class creates: center-cropped RGB_565
     * decoding at low priority, with all disk caching and the same placeholder for loading and
     * errors.
     */
    private val mRequestOptions: RequestOptions
    private var lastImgVideoClickTime: Long = 0
    private val mExpandSparseBooleanArray = SparseBooleanArray()

    init {
        mRequestOptions = RequestOptions()
            .centerCrop()
            .dontAnimate()
            .skipMemoryCache(false)
            .priority(Priority.LOW)
            .format(DecodeFormat.PREFER_RGB_565)
            .placeholder(R.drawable.bg_placeholder_image)
            .error(R.drawable.bg_placeholder_image)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
        // item types: 1 video, 2 images, 3 text, 4 link
        addItemType(3, R.layout.item_recycler_firend_circle_only_word_1)
        addItemType(
            2,
            R.layout.item_recycler_firend_circle_word_and_images_1
        )
        addItemType(4, R.layout.item_recycler_firend_circle_word_and_url_1)
        addItemType(1, R.layout.item_recycler_firend_circle_video_1)
    }

    /**
     * tv_circle_des is looked up before the type switch, so every layout registered in init must
     * contain it.
     */
    override fun convert(helper: BaseViewHolder, item: CircleModel) {
        val circleDesTv: TextView = helper.getView(R.id.tv_circle_des)

        when (helper.itemViewType) {
            1 -> {
                var videoView = helper.getView<ScaleVideoImageView>(R.id.videoView)
                item.friendCircle?.let {
                    // Null, empty and whitespace-only content all hide the description; for
                    // example "  " passes the first check but trims to empty. Non-blank text is
                    // shown untrimmed.
                    if (!TextUtils.isEmpty(it.content)) {
                        if (!TextUtils.isEmpty(it.content?.trim())) {
                            circleDesTv.visibility = View.VISIBLE
                            circleDesTv.text = it.content
                        } else {
                            circleDesTv.visibility = View.GONE
                        }
                    } else {
                        circleDesTv.visibility = View.GONE
                    }
                    val imageModels = it.imageModels
                    // Only the first image model drives the preview, and only when it has a
                    // videoId. Otherwise the view is not touched in this bind, and neither is the
                    // whole row when friendCircle is null.
                    if (imageModels != null && imageModels.isNotEmpty()) {
                        val circleImageModel = imageModels[0]
                        if (!TextUtils.isEmpty(circleImageModel.videoId)) {
                            videoView.calculateImgSize(getDp(86), getDp(86))
                            videoView.setModel(mFragment, circleImageModel)
                        }
                    }
                }
            }
            2 -> {
                val photoContents: NineFullView = helper.getView(R.id.photoContents)
                item.friendCircle?.let { friendCircle ->

                    if (!TextUtils.isEmpty(friendCircle.content)) {
                        if (!TextUtils.isEmpty(friendCircle.content?.trim())) {
                            circleDesTv.visibility = View.VISIBLE
                            circleDesTv.text = friendCircle.content
                        } else {
                            circleDesTv.visibility = View.GONE
                        }
                    } else {
                        circleDesTv.visibility = View.GONE
                    }
                    val imageModels = friendCircle.imageModels
                    // A null image list skips the grid entirely, so the adapter already set on a
                    // recycled row is not replaced.
                    imageModels?.let {
                        val adapter = CircleNineImageAdapter(
                            mFragment.context, mFragment, it, mRequestOptions
                        )
                        // Only a single-image post gets the 86dp sizing call before the adapter is
                        // attached; larger sets go straight to setAdapter.
                        if (it.size == 1) {
                            val circleImageModel = it[0]
                            photoContents.calculateImgSize(getDp(86), getDp(86))
                        }
                        photoContents.setAdapter(adapter)
                    }
                }

            }
            4 -> {
                val image = helper.getView<GlideImageView>(R.id.linkImage)
                // A null link model leaves the row's description, image and link text unchanged.
                item.getLinkModel()?.let { linkModel ->

                    if (!TextUtils.isEmpty(linkModel.content)) {
                        if (!TextUtils.isEmpty(linkModel.content?.trim())) {
                            circleDesTv.visibility = View.VISIBLE
                            circleDesTv.text = linkModel.content
                        } else {
                            circleDesTv.visibility = View.GONE
                        }
                    } else {
                        circleDesTv.visibility = View.GONE
                    }
                    // A null or empty linkImage shows the share-link icon directly and logs the
                    // post id at debug level.
                    if (TextUtils.isEmpty(linkModel.linkImage)) {
                        LogUtils.d("Circle_ it.linkImage:朋友圈id:" + item._id + " 链接消息的图片信息为空")
                        image.setImageResource(R.drawable.icon_share_link)
                    } else {
                        // a plain URL is used as is, otherwise the field holds JSON with the image id
                        val imageId: String = if (linkModel.linkImage!!.startsWith("https://") || linkModel.linkImage!!.startsWith(
                                "http://"
                            )
                        ) {
                            linkModel.linkImage!!
                        } else {
                            // JSON that parses to null or has no id falls back to an empty id, and
                            // the loader is still called with icon_share_link as its placeholder.
                            JsonUtil.getObjectFromJson(
                                linkModel.linkImage!!,
                                ImageRequestModel::class.java
                            )?.id ?: ""
                        }
                        // Loading here is tied to the fragment rather than to an activity.
                        ImageLoaderHelper.loadImage(
                            mFragment,
                            image,
                            imageId,
                            ImageLoaderType.THUMBNAIL,
                            R.drawable.icon_share_link
                        )
                    }
                    helper.setText(R.id.linkText, linkModel.linkContent)
                }

            }
            3 -> {
                // Text-only rows bind nothing but the description, with the same blank-content
                // rule as the other types.
                item.friendCircle?.let {
                    if (!TextUtils.isEmpty(it.content)) {
                        if (!TextUtils.isEmpty(it.content?.trim())) {
                            circleDesTv.visibility = View.VISIBLE
                            circleDesTv.text = it.content
                        } else {
                            circleDesTv.visibility = View.GONE
                        }
                    } else {
                        circleDesTv.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun setNewData(data: MutableList<CircleModel>?) {
        // The flags are cleared before the new list is installed, so no expansion state survives a
        // full data replacement.
        mExpandSparseBooleanArray.clear()
        super.setNewData(data)
    }
}
