/*
 * Binds each CircleModel to one of four row layouts in a circle detail list, chosen by the item
 * view types registered in init: 3 is text only, 2 is text with images, 4 is a link share and 1 is
 * a video. convert fills the shared parts first: author header, countdown, time, content text,
 * comments and likes. It then fills the media part for the item's type. User actions are not
 * handled here but passed to CircleDetailPresenter with the holder's layoutPosition. Image taps go
 * to an OnMultipleItemClickListener, and avatar long presses go to doReportAction, which must be
 * assigned before any long press happens.
 */
package com.obrino.fennelin.ui.adapter.circle

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.Log
import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fennelin.sdk.utils.JsonUtil
import com.fennelin.sdk.view.RCImageView
import com.obrino.fennelin.IComment
import com.obrino.fennelin.R
import com.obrino.fennelin.database.model.circle.CircleImageModel
import com.obrino.fennelin.database.model.circle.CircleModel
import com.obrino.fennelin.database.model.circle.Comment
import com.obrino.fennelin.imageLoader.ImageLoaderHelper
import com.obrino.fennelin.imageLoader.ImageLoaderType
import com.obrino.fennelin.mvp.presenter.CircleDetailPresenter
import com.obrino.fennelin.netmodule.model.other.ImageRequestModel
import com.obrino.fennelin.ui.activity.BrowserActivity
import com.obrino.fennelin.ui.activity.circle.CircleDetailActivity
import com.obrino.fennelin.ui.activity.circle.CircleRouter
import com.obrino.fennelin.ui.activity.circle.Parameter
import com.obrino.fennelin.ui.adapter.circle.extension.canDelete
import com.obrino.fennelin.ui.adapter.circle.extension.getMyLikeId
import com.obrino.fennelin.ui.adapter.circle.extension.getUserInfo
import com.obrino.fennelin.ui.adapter.circle.extension.isMyCircle
import com.obrino.fennelin.utils.code.EfficientUtil
import com.obrino.fennelin.utils.code.filterComments
import com.obrino.fennelin.utils.code.getLikeImageModels
import com.obrino.fennelin.utils.formatAgoStyle
import com.obrino.fennelin.widget.comment.CommentContentsLayout
import com.obrino.fennelin.widget.comment.CommentWidget
import com.obrino.fennelin.widget.imageview.ScaleVideoImageView
import com.obrino.fennelin.widget.nine.NineFullView
import com.obrino.fennelin.widget.praise.PraiseWidget
import com.obrino.fennelin.widget.text.ExpandableTextView
import com.sunfusheng.GlideImageView

/**
 * The activity serves as the Context for image loading, dialogs and routing, and as the owner
 * passed to the child praise and nine-grid adapters.
 */
class MultipleDetailsItemAdapter(private var activity: CircleDetailActivity, data: MutableList<CircleModel>?,private var presenter: CircleDetailPresenter)
    : BaseMultiItemQuickAdapter<CircleModel, BaseViewHolder>(data){
    /**
     * Callback for media taps. For the nine-grid, list holds the on-screen rects of the grid's
     * image children in child order. For video it is left null.
     */
    interface OnMultipleItemClickListener {
        fun onClickImage(position: Int, imageView: ImageView, models: List<CircleImageModel>, list: List<Rect>? = null)
    }
    /**
     * Stays null until setOnMultipleItemClickListener is called, and until then image and video
     * taps are ignored.
     */
    private var mOnMultipleItemClickListener: OnMultipleItemClickListener? = null

    /**
     * Runs on every bind, including recycled holders, so each listener is set again here.
     * Positions are read from helper when a click happens, so they match the row's current place.
     */
    override fun convert(helper: BaseViewHolder, item: CircleModel) {
        val mPraiseTV = helper.getView<TextView>(R.id.tv_like_count)
        val mCommentTV = helper.getView<TextView>(R.id.tv_message_count)
        val avatar= helper.getView<RCImageView>(R.id.avatar)

        // The header is filled only when the user lookup reports a non-null user through its
        // callback.
        item.friendCircle?.let { circle ->
            item.getUser(activity, circle.userId){ user->
                if (user != null){
                    // A null profilePic falls back to the default avatar. The value is parsed as JSON, and a failed
                    // parse falls back to the default avatar.
                    val base64Image = user.user.profilePic
                    val mImage = base64Image?.let { JsonUtil.getObjectFromJson(it, ImageRequestModel::class.java) }
                    if (mImage != null) {
                        ImageLoaderHelper.loadImage(activity, avatar, mImage.id,
                            ImageLoaderType.HEADER, R.drawable.icon_default_avatar_changed)
                    } else {
                        avatar.setImageResource(R.drawable.icon_default_avatar_changed)
                    }
                    // For the viewer's own post the long press returns false and is not consumed.
                    // For anyone else's post it reports the circle id and consumes the event.
                    avatar.setOnLongClickListener {
                        if (user.user.id == getUserInfo().id) {
                            false
                        } else {
                            doReportAction(avatar.context, circle.id)
                            true
                        }
                    }
                    helper.setText(R.id.tv_name, user.indexField)
                    // The delete button shows only when the post author's id equals the current
                    // user's id.
                    helper.setVisible(R.id.rl_delete, TextUtils.equals(user.user.id, getUserInfo().id))
                    helper.getView<View>(R.id.rl_delete).setOnClickListener{ view: View ->
                        MaterialDialog(view.context).show {
                            message(text =  "Do you want to delete")
                            positiveButton(R.string.delete) {
                                // helper.layoutPosition is read when the button is clicked, so a
                                // row shifted by earlier deletions still sends its current
                                // position.
                                presenter.deleteOwnCircle(helper.layoutPosition, circle.id)
                                dismiss()
                            }
                            negativeButton(R.string.app_cancel) {
                                dismiss()
                            }
                        }
                    }
                }
            }
            // The countdown view shows only when all three hold: availableTime is positive, the
            // post is the viewer's own, and a countdown string exists. The text is updated
            // whenever a string exists, even if the view stays hidden.
            val countDown = EfficientUtil.getCountdown(activity, circle)
            helper.setGone(R.id.tv_countdown_time,
                circle.availableTime > 0 && item.isMyCircle() && countDown != null)
            if (countDown != null) {
                helper.setText(R.id.tv_countdown_time, countDown)
            }
            helper.setText(R.id.tv_time, formatAgoStyle(circle.createTime))
            helper.getView<View>(R.id.rl_message).setOnClickListener { v ->
                presenter.showCommentBox(helper.itemView, helper.layoutPosition, circle.id, null, 5)
            }
        }
        item.friendCircle?.let {
            val mContentTV = helper.getView<ExpandableTextView>(R.id.etv_content)
            // Types 1, 2 and 3 show the circle's own content, while type 4 shows the link model's
            // content. Expand state is kept in the shared SparseBooleanArray by adapter position,
            // so a recycled view gets back the state of the row it now shows.
            when (helper.getItemViewType()) {
                1, 2, 3 -> {
                        mContentTV.setText(it.content, mExpandSparseBooleanArray, helper.adapterPosition)
                    }
                4 ->{
                        mContentTV.setText(item.getLinkModel()?.content, mExpandSparseBooleanArray, helper.adapterPosition)
                    }
            }
        }
        val comments = item.comments
        val commentLayout = helper.getView<CommentContentsLayout>(R.id.commentLayout)
        commentLayout.mode = 0
        commentLayout.setOnCommentItemClickListener(object : CommentContentsLayout.OnCommentItemClickListener {
            override fun onCommentWidgetClick(widget: CommentWidget) {
                widget.data.let {
                    val comment = it as Comment
                    // Comments that canDelete allows open a delete confirmation, which passes the
                    // row's full comment list to the presenter. Any other comment opens a reply
                    // box tied to the tapped widget.
                    if (comment.canDelete()){
                        MaterialDialog(activity).show {
                            message(text = "Do you want to delete")
                            positiveButton(R.string.delete) {
                                presenter.deleteComment(helper.layoutPosition, comment.id, comments)
                                dismiss()
                            }
                            negativeButton(R.string.app_cancel) {
                                dismiss()
                            }
                        }
                    }else{
                        presenter.showCommentBox(null, helper.layoutPosition, item.friendCircle!!.id, widget, 6)
                    }
                }
            }
        })
        // Counts, visibility and the comment list all come from the filtered result, not from
        // item.comments directly.
        filterComments(activity, comments){ res ->
            val commentCount = res.size
            // Counts above 99 are capped in the label: 120 shows "99+", 99 shows "99", and 0 hides
            // the label.
            mCommentTV.text = if (commentCount > 99) "99+" else commentCount.toString()
            mCommentTV.visibility = if (commentCount > 0) View.VISIBLE else View.GONE
            helper.setGone(R.id.rl_comment, res.isNotEmpty())
            helper.setGone(R.id.comment_icon, res.isNotEmpty())
            // Subtracting headerLayoutCount turns the layout position into a data index. For
            // example, layout position 3 with one header becomes 2.
            commentLayout.addComments(res, helper.layoutPosition - headerLayoutCount)
        }
        commentLayout.setOnCommentWidgetItemClickListener(object : CommentContentsLayout.OnCommentWidgetItemClickListener {
            override fun onCommentItemClicked(comment: IComment<Any>, type: Int) {
                val model = comment as Comment
                // Type 802 opens the sender's profile; any other type opens the recipient's.
                val id = if (type == 802)
                    model.fromUserId
                else model.toUserId
                CircleRouter.startFriendActivity(activity, Parameter(id))
            }
        })

        // isSelected marks whether the viewer has already liked the post, and it picks both the
        // icon here and the action below.
        helper.setImageResource(R.id.ivLike, when(item.isSelected){
            true-> R.drawable.icon_circle_liked
            else-> R.drawable.icon_circle_like
        })

        item.friendCircle?.let { circle ->
            helper.getView<View>(R.id.rl_like).setOnClickListener{
                // Unliking sends 8 with the viewer's own like id, which getMyLikeId must return
                // for a selected item. Liking sends 7 with no like id.
                if (item.isSelected) {
                    val likeId = item.getMyLikeId()!!
                    presenter.likeStatusChange(helper.layoutPosition,
                        8, circle.id, likeId, item.likes)
                } else {
                    presenter.likeStatusChange(helper.layoutPosition,
                        7, circle.id, null, item.likes)
                }
            }
        }
        val mPraiseWidget = helper.getView<PraiseWidget>(R.id.mPraiseWidget)
        // A new CirclePraiseAdapter is built on each bind from the resolved like images. Tapping
        // an avatar opens the profile of the user at that index.
        getLikeImageModels(activity, item.likes){ images ->
            val praiseCount = images.size
            mPraiseTV.text = if (praiseCount > 99) "99+" else praiseCount.toString()
            mPraiseTV.visibility = if (praiseCount > 0) View.VISIBLE else View.GONE
            val adapter = CirclePraiseAdapter(activity, activity,
                images, mHeaderRequestOptions, mDrawableTransitionOptions)
            mPraiseWidget.adapter = adapter
            helper.setGone(R.id.rl_praise, images.isNotEmpty())
            helper.setGone(R.id.praise_icon, images.isNotEmpty())
            mPraiseWidget.setOnItemClickListener { imageView: RCImageView, position1: Int ->
                CircleRouter.startFriendActivity( imageView.context, Parameter(images[position1].userId))
            }
        }
        // The media part depends on the view type. Each branch sets only the views that exist in
        // that type's layout.
        when (helper.itemViewType) {
            4 -> {
                //链接分享
                val mLinkImageView = helper.getView<GlideImageView>(R.id.linkImage)
                // With no link model, the link views keep whatever a recycled holder last showed.
                item.getLinkModel()?.let {
                    ImageLoaderHelper.loadImage(activity, mLinkImageView,
                        it.linkImage ?: "", ImageLoaderType.THUMBNAIL, R.drawable.icon_share_link)
                    helper.setText(R.id.linkText, it.linkContent)
                    helper.getView<View>(R.id.linkLayout).setOnClickListener { view ->
                        BrowserActivity.startActivity(activity, it.linkUrl!!)
                    }
                }
            }
            2 -> {
                val fullImageView = helper.getView<NineFullView>(R.id.photoContents)
                item.friendCircle?.let { circle ->
                    circle.imageModels?.let { imgs ->
                        fullImageView.setOnItemClickListener { iv, position1: Int ->
                            val childCount = fullImageView.childCount
                            val rectList = ArrayList<Rect>()
                            for (i in 0 until childCount) {
                                val child = fullImageView.getChildAt(i)
                                if (child is RCImageView) {
                                    val rect = Rect()
                                    child.getGlobalVisibleRect(rect)
                                    rectList.add(rect)
                                }
                            }
                            mOnMultipleItemClickListener?.onClickImage(position1, iv, imgs, rectList)
                        }
                        val mAdapter = CircleNineImageAdapter(activity, activity, imgs, mRequestOptions)
                        // For a single image the grid sizes itself from the image's width and
                        // height. The lock icon is then placed 43dp plus maxSingleWidth from the
                        // left, just past the image.
                        if (imgs.size == 1) {
                            val multiImage = imgs[0]
                            fullImageView.calculateImgSize(multiImage.widthInt, multiImage.heightInt)
                            val imgSize = fullImageView.maxSingleWidth
                            val lock_one = helper.getView<View>(R.id.lock_1)
                            val params = lock_one.layoutParams
                            if (params is ViewGroup.MarginLayoutParams) {
                                params.leftMargin = SizeUtils.dp2px(43f) + imgSize //设置左边距
                                lock_one.layoutParams = params //使设置好的布局参数应用到控件
                            }
                            helper.setGone(R.id.lock_1, circle.locking)
                        }
                        fullImageView.adapter = mAdapter
                        if (imgs.size > 1){
                            // The usable grid width is the screen width minus 79dp.
                            val imgWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(79f)
                            val contentWidth = fullImageView.multiChildSize
                            val lock_one = helper.getView<View>(R.id.lock_1)
                            val params = lock_one.layoutParams
                            // contentSize is the width of the grid's widest row. Counts 2, 3, 4, 6
                            // and 9 span the full width less 6dp. For 5, 7 and 8, size % 3 gives
                            // the cell count of the last row: 5 gives 2 cells of (imgWidth −
                            // 18dp)/3 each plus one 6dp gap, and 7 gives 1 cell with no gap. Any
                            // other count gives 0.
                            val contentSize = when(imgs.size){
                                2, 3, 4, 6, 9 -> {
                                    imgWidth - SizeUtils.dp2px(6f)
                                }
                                5, 7, 8 -> {
                                    val row = imgs.size % 3
                                    (imgWidth - SizeUtils.dp2px(18f)) / 3 * row + SizeUtils.dp2px((row - 1) * 6f)
                                }
                                else -> 0
                            }
                            Log.d("detailImages", "-$imgWidth-----${SizeUtils.dp2px(43f) + contentSize}---")
                            // The lock icon sits 43dp plus the row width from the left, the same
                            // base offset used in the single-image case.
                            if (params is ViewGroup.MarginLayoutParams) {
                                params.leftMargin = SizeUtils.dp2px(43f) + contentSize //设置左边距
                                lock_one.layoutParams = params //使设置好的布局参数应用到控件
                            }
                            helper.setGone(R.id.lock_1, circle.locking)
                        }
                    }
                }
                // Without a circle or image list the lock icon is hidden, so a recycled holder
                // does not keep an old one.
                if (item.friendCircle == null || item.friendCircle!!.imageModels == null){
                    helper.setGone(R.id.lock_1, false)
                }
            }
            // Text-only rows have no media part.
            3 -> {}
            1 -> {
                val mImageView = helper.getView<ScaleVideoImageView>(R.id.videoView)
                item.friendCircle?.let { circle ->
                    circle.imageModels?.let {
                        if (it.isNotEmpty()){
                            val multiImage = it[0]
                            // The video view is set up only when the first model has a videoId.
                            // Its tap always reports index 0 with the whole list and no rects.
                            if (!TextUtils.isEmpty(multiImage.videoId)) {
                                mImageView.calculateImgSize(multiImage.widthInt, multiImage.heightInt)
                                mImageView.setModel(activity, multiImage)
                                mImageView.setOnItemClickListener { view: RCImageView ->
                                    mOnMultipleItemClickListener?.onClickImage(0, view, it)
                                }
                            }
                            // The lock icon is set up only when there is exactly one model. Its
                            // offset uses the video view's maxSingleWidth, in the same way as the
                            // single-image grid case.
                            if (it.size == 1){
                                helper.setGone(R.id.lock_1, circle.locking)
                                val imgSize = mImageView.maxSingleWidth
                                val lock_one = helper.getView<View>(R.id.lock_1)
                                val params = lock_one.layoutParams
                                if (params is ViewGroup.MarginLayoutParams) {
                                    params.leftMargin = SizeUtils.dp2px(43f) + imgSize //设置左边距
                                    lock_one.layoutParams = params //使设置好的布局参数应用到控件
                                }
                            }
                        }
                    }
                }
                if (item.friendCircle == null || item.friendCircle!!.imageModels == null){
                    helper.setGone(R.id.lock_1, false)
                }
            }
        }
    }

    /**
     * Called with the avatar's context and the circle id on a long press of another user's avatar.
     * It must be assigned before that happens, or reading this lateinit property throws.
     */
    internal lateinit var doReportAction: (Context, String) -> Unit

    /**
     * Each item's type must be one of these four keys for its layout to resolve. The view ids used
     * in convert's type branches come from these layouts.
     */
    init {
        addItemType(3, R.layout.item_recycler_firend_circle_only_word)
        addItemType(2, R.layout.item_recycler_firend_circle_word_and_images)
        addItemType(4, R.layout.item_recycler_firend_circle_word_and_url)
        addItemType(1, R.layout.item_recycler_firend_circle_video)
    }

    fun setOnMultipleItemClickListener(listener: OnMultipleItemClickListener) {
        mOnMultipleItemClickListener = listener
    }

    /**
     * Options for the nine-grid thumbnails: center crop, no animation, low priority, and RGB_565
     * decoding, which uses half the memory per pixel of ARGB_8888. A placeholder is shown on
     * error.
     */
    private val mRequestOptions = RequestOptions().centerCrop().dontAnimate()
        .skipMemoryCache(false).priority(Priority.LOW).format(DecodeFormat.PREFER_RGB_565)
        .error(R.drawable.bg_placeholder_image)
    /**
     * Same settings as mRequestOptions but with animation left on, so the cross-fade below can
     * apply to the praise avatars.
     */
    private val mHeaderRequestOptions = RequestOptions().centerCrop()
        .skipMemoryCache(false).priority(Priority.LOW).format(DecodeFormat.PREFER_RGB_565)
        .error(R.drawable.bg_placeholder_image)
    private val mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade()
    /**
     * Shared across all binds and keyed by adapter position. Entries are never cleared here, so
     * inserts or deletes that shift positions also shift which row an entry applies to.
     */
    private val mExpandSparseBooleanArray = SparseBooleanArray()
}
