/*
 * Renders a user's own friend-circle posts as a sectioned list: header rows show a time label,
 * optionally bold, and item rows are bound by type to text, an image grid of up to four pictures,
 * a video thumbnail or a link preview. Every item row first sets a countdown label that is filled
 * in only for the post's own author. Instances come only from create, which supplies the header
 * layout and starts with an empty list.
 */
package com.obrino.fennelin.ui.adapter.circle

import android.text.TextUtils
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseSectionMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fennelin.sdk.combine.DingCombineLayout
import com.fennelin.sdk.view.RCImageView
import com.netease.nim.uikit.api.NimUIKit
import com.obrino.fennelin.R
import com.obrino.fennelin.imageLoader.ImageLoaderHelper
import com.obrino.fennelin.imageLoader.ImageLoaderType
import com.obrino.fennelin.netmodule.model.circle.branch.SectionCircleModel
import com.obrino.fennelin.utils.code.EfficientUtil
import com.sunfusheng.GlideImageView

class PersonalItemAdapter private constructor(
    layoutId: Int,
    private val mActivity: FragmentActivity
) : BaseSectionMultiItemQuickAdapter<SectionCircleModel, BaseViewHolder>(layoutId, ArrayList()) {
    private val mRequestOptions: RequestOptions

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
        addItemType(3, R.layout.item_circle_personal_text)
        addItemType(1, R.layout.item_circle_personal_video)
        addItemType(4, R.layout.item_circle_personal_link)
        addItemType(2, R.layout.item_circle_personal_image_text)
    }

    override fun convertHead(helper: BaseViewHolder, item: SectionCircleModel?) {
        // The header layout given in create must contain a TextView with id time; a null item
        // leaves its previous text in place.
        val textView = helper.getView<TextView>(R.id.time)
        item?.let {
            if (it.isBold) {
                textView.text = SpanUtils().append(it.header).setBold().create()
            } else {
                textView.text = SpanUtils().append(it.header).create()
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: SectionCircleModel?) {
        // item and item.model.friendCircle are assumed non-null here, so a row without a
        // friendCircle throws before any view is bound. The countdown may be null, which the next
        // steps treat as no countdown.
        val timeOut = EfficientUtil.getCountdown(
            mActivity,
            item!!.model.friendCircle!!.createTime,
            item.model.friendCircle!!.availableTime
        )

        // setGone with true shows the view, so the label is visible only when availableTime is
        // positive and a countdown was produced; availableTime 0 keeps it hidden even with a
        // countdown string.
        helper.setGone(R.id.tv_time_out, item.model.friendCircle!!.availableTime > 0 && timeOut != null)

        // Even when shown, the label carries the countdown only if the post's userId equals the
        // logged-in NimUIKit account; for anyone else it is blanked.
        if (timeOut != null) {
            if (item.model?.friendCircle?.userId == NimUIKit.userId) {
                helper.setText(R.id.tv_time_out, timeOut)
            } else {
                helper.setText(R.id.tv_time_out, "")
            }
        } else {
            helper.setText(R.id.tv_time_out, "")
        }

        when (helper.itemViewType) {
            3 -> {
                item.t?.friendCircle?.let {
                    helper.setText(R.id.content, it.content)
                }
            }
            2 -> {
                item.t?.friendCircle?.let {
                    helper.setText(R.id.content, it.content)
                    var imageUrls: List<String> = it.imageUrlIds
                    // The grid shows at most four pictures: six ids become the first four via
                    // subList, which is a view on the original list.
                    if (imageUrls.size > 4) {
                        imageUrls = imageUrls.subList(0, 4)
                    }
                    val combine = helper.getView<DingCombineLayout>(R.id.combine)
                    // A new adapter is made on every bind, so the grid reflects this row's ids and
                    // not a recycled row's.
                    val adapter =
                        CombineImageAdapter(mActivity, imageUrls, mRequestOptions)
                    combine.setAdapter(adapter)
                    // The lock marker appears only when the post is locked and has at least one
                    // image; an empty list hides it whatever locking says.
                    helper.setGone(R.id.lock,
                        if (imageUrls.size > 0) it.locking else false)
                }
            }
            1 -> {
                item.t?.friendCircle?.let {
                    helper.setText(R.id.content, it.content)
                    val imageUrls = it.imageUrlIds
                    val image = helper.getView<RCImageView>(R.id.photo)
                    // Only the first id serves as the video's thumbnail. An empty list or a blank
                    // first id sets the placeholder explicitly, so a recycled view does not keep
                    // another row's image.
                    if (imageUrls.isNotEmpty() && !TextUtils.isEmpty(imageUrls[0])) {
                        ImageLoaderHelper.loadImage(
                            mActivity,
                            image,
                            imageUrls[0],
                            ImageLoaderType.THUMBNAIL,
                            R.drawable.bg_placeholder_image
                        )
                    } else {
                        image.setImageResource(R.drawable.bg_placeholder_image)
                    }
                    helper.setGone(R.id.lock,
                        if (imageUrls.size > 0) it.locking else false)
                }
            }
            4 -> {
                val image =
                    helper.getView<GlideImageView>(R.id.linkImage)
                item.t?.getLinkModel()?.let {
                    helper.setText(R.id.content, it.content)
                    // The description is hidden when the link model has no content.
                    helper.setGone(R.id.content, !TextUtils.isEmpty(it.content))
                    ImageLoaderHelper.loadImage(
                        mActivity,
                        image,
                        it.linkImage ?: "",
                        ImageLoaderType.THUMBNAIL,
                        R.drawable.icon_share_link
                    )
                    helper.setText(R.id.linkText, it.linkContent)
                }
            }
        }
    }

    companion object {
        /**
         * In BaseSectionMultiItemQuickAdapter the layoutId is the section header layout, so this
         * factory fixes headers to item_circle_personal_tiem.
         */
        fun create(activity: FragmentActivity): PersonalItemAdapter {
            return PersonalItemAdapter(
                R.layout.item_circle_personal_tiem,
                activity
            )
        }
    }
}
