/*
 * Binds each CircleModel to one of four row layouts selected by item type: 1 shows a single video
 * thumbnail, 2 a grid of images, 3 text only and 4 a link card. convert fills the shared parts
 * first (author header, time, expiry label, text, comments, likes) and then the type-specific
 * media. Author, comment and like data arrive through callbacks from getUser, filterComments and
 * getLikeImageModels, so those views are filled only when the callbacks fire. Deleting, commenting
 * and liking never change the data directly; they queue tasks on TaskQueueManager. Image and video
 * taps across all rows share one debounce timestamp, and text expand state is kept per adapter
 * position until setNewData clears it.
 */
package com.obrino.fennelin.ui.adapter.circle

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.SparseBooleanArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fennelin.sdk.kernel.task.TaskQueueManager
import com.fennelin.sdk.utils.JsonUtil
import com.fennelin.sdk.view.RCImageView
import com.obrino.fennelin.R
import com.obrino.fennelin.database.model.circle.CircleImageModel
import com.obrino.fennelin.database.model.circle.CircleModel
import com.obrino.fennelin.database.model.circle.Comment
import com.obrino.fennelin.imageLoader.ImageLoaderHelper
import com.obrino.fennelin.imageLoader.ImageLoaderType
import com.obrino.fennelin.mvp.presenter.CirclePresenter
import com.obrino.fennelin.netmodule.model.other.ImageRequestModel
import com.obrino.fennelin.ui.activity.BrowserActivity
import com.obrino.fennelin.ui.activity.circle.CircleRouter
import com.obrino.fennelin.ui.activity.circle.Parameter
import com.obrino.fennelin.ui.adapter.circle.extension.canDelete
import com.obrino.fennelin.ui.adapter.circle.extension.getUserInfo
import com.obrino.fennelin.ui.adapter.circle.extension.isMyCircle
import com.obrino.fennelin.ui.fragment.circle.CircleFragment
import com.obrino.fennelin.utils.formatAgoStyle
import com.obrino.fennelin.utils.code.EfficientUtil
import com.obrino.fennelin.utils.code.filterComments
import com.obrino.fennelin.utils.code.getLikeImageModels
import com.obrino.fennelin.utils.task.CommentCircleTask
import com.obrino.fennelin.utils.task.DeleteCircleTask
import com.obrino.fennelin.utils.task.LikeCircleTask
import com.obrino.fennelin.widget.comment.CommentContentsLayout
import com.obrino.fennelin.widget.comment.CommentWidget
import com.obrino.fennelin.widget.imageview.ScaleVideoImageView
import com.obrino.fennelin.widget.nine.NineFullView
import com.obrino.fennelin.widget.praise.PraiseWidget
import com.obrino.fennelin.widget.text.ExpandableTextView
import com.sunfusheng.GlideImageView
import com.fennelin.sdk.kernel.task.Priority as TaskPriority

/**
 * 朋友圈Adapter
 */
class MultipleCircleItemAdapter(val mFragment: CircleFragment, data: List<CircleModel>, val mPresenter: CirclePresenter)
    : BaseMultiItemQuickAdapter<CircleModel, BaseViewHolder>(data) {

    /**
     * Receives image and video taps from rows of type 1 and 2; while it is null, taps are still
     * debounced but go nowhere.
     */
    private var mOnMultipleItemClickListener: OnMultipleItemClickListener?=null

    //上次操作时间
    var lastImgVideoClickTime: Long = 0

    /**
     * Used for the grid thumbnails: center-crop with no animation, RGB_565 decoding to use less
     * memory per pixel, full disk caching, and the same placeholder for both loading and error.
     */
    private val mRequestOptions = RequestOptions()
            .centerCrop()
            .dontAnimate()
            .skipMemoryCache(false)
            .priority(Priority.LOW)
            .format(DecodeFormat.PREFER_RGB_565)
            .placeholder(R.drawable.bg_placeholder_image)
            .error(R.drawable.bg_placeholder_image)
            .diskCacheStrategy(DiskCacheStrategy.ALL)


    /**
     * Passed to CirclePraiseAdapter for liker avatars; unlike mRequestOptions it leaves animation
     * and the disk-cache strategy at their defaults.
     */
    private val mHeaderRequestOptions = RequestOptions()
            .centerCrop()
            .skipMemoryCache(false)
            .priority(Priority.LOW)
            .format(DecodeFormat.PREFER_RGB_565)
            .placeholder(R.drawable.bg_placeholder_image)
            .error(R.drawable.bg_placeholder_image)

    /**
     * Passed together with mHeaderRequestOptions to each CirclePraiseAdapter that convert creates.
     */
    private val mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade()
    /**
     * Shared by all rows' ExpandableTextViews and keyed by adapter position, so a row's expand
     * state does not follow its item when positions shift; setNewData clears it for that reason.
     */
    private val mExpandSparseBooleanArray = SparseBooleanArray()

    /**
     * convert branches on these same numbers 1 to 4, so a new row type needs both a layout
     * registration here and branches there.
     */
    init {
        addItemType(1, R.layout.item_recycler_firend_circle_video)
        addItemType(2, R.layout.item_recycler_firend_circle_word_and_images)
        addItemType(3, R.layout.item_recycler_firend_circle_only_word)
        addItemType(4, R.layout.item_recycler_firend_circle_word_and_url)
    }

    /**
     * Must be assigned before anyone long-presses another user's avatar; reading it while unset
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var doReportAction: ((context: Context, id: String) -> Unit)

    /**
     * Runs on every bind, including rebinding a recycled holder, so listeners are set again each
     * time and visibility is set explicitly rather than relying on earlier state.
     */
    override fun convert(helper: BaseViewHolder, item: CircleModel) {
        val avatar = helper.getView<RCImageView>(R.id.avatar)


        // If friendCircle is null, this whole block is skipped: author, delete button, expiry
        // label, time and the comment button.
        item.friendCircle?.let { circle ->
            item.getUser(mFragment, circle.userId) { friend ->
                friend?.let {
                    val userInfo = friend.user
                    // A null profilePic, or a JSON string that does not parse, falls back to the
                    // default avatar.
                    val url = userInfo.profilePic?.let { pic -> JsonUtil.getObjectFromJson(pic, ImageRequestModel::class.java) }
                    url?.let {
                        ImageLoaderHelper.loadImage(mFragment, avatar, it.id, ImageLoaderType.HEADER, R.drawable.chat_icon_default_avatar_changed)
                    } ?: avatar.setImageResource(R.drawable.chat_icon_default_avatar_changed)
                    // One listener is shared by the name and the avatar: your own profile opens
                    // the personal circle page with id and nickname, while anyone else opens the
                    // friend page with the id only.
                    val listener = object : View.OnClickListener {
                        override fun onClick(v: View) {
                            if (TextUtils.equals(userInfo.id, getUserInfo().id)) {
                                val parameter = Parameter(userInfo.id, userInfo.nickname)
                                CircleRouter.startPersonalCircleActivity(v.context, parameter)
                            } else {
                                val parameter = Parameter(userInfo.id)
                                CircleRouter.startFriendActivity(v.context, parameter)
                            }
                        }
                    }
                    helper.getView<TextView>(R.id.tv_name).setOnClickListener(listener)
                    avatar.setOnClickListener(listener)
                    // For your own avatar it returns false, so the long press stays unhandled; for
                    // others it reports and consumes it, passing the circle id rather than the
                    // user id.
                    avatar.setOnLongClickListener(object : View.OnLongClickListener {
                        override fun onLongClick(v: View): Boolean {
                            val boolean = if ((userInfo.id == getUserInfo().id)) {
                                false
                            } else {
                                doReportAction(avatar.context, circle.id)
                                true
                            }
                            return boolean
                        }
                    })
                    helper.setText(R.id.tv_name, friend.indexField)
                    // The delete button is visible only on posts whose author id equals the
                    // current user's id.
                    helper.setVisible(R.id.rl_delete, TextUtils.equals(userInfo.id, getUserInfo().id))
                    helper.getView<View>(R.id.rl_delete).setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            val context = v.context
                            MaterialDialog(context).apply {
                                message(text = "Do you want to delete")
                                positiveButton(res = R.string.delete) {
                                    // The delete task is queued only when the adapter has at least
                                    // one header; otherwise the dialog just closes. The task
                                    // receives the raw layoutPosition, headers included.
                                    if (headerLayoutCount>0){
                                        val task = DeleteCircleTask(item, helper.layoutPosition)
                                        task.priority = TaskPriority.HIGH
                                        TaskQueueManager.getInstance().add(task)
                                    }
                                    dismiss()
                                }
                                negativeButton(res = R.string.app_cancel) { dismiss() }
                                show()
                            }
                        }
                    })
                }
            }

            //显示过期内容
            val remark = EfficientUtil.getCountdown(mFragment.requireContext(),circle)
            // In BaseViewHolder, setGone(id, true) shows the view, so the expiry label appears
            // only when the post has a positive availableTime, is the user's own and getCountdown
            // returned text.
            helper.setGone(R.id.tv_excessive,circle.availableTime>0&& item.isMyCircle()&&remark!=null)
            if (remark!=null){
                helper.setText(R.id.tv_excessive,remark)
            }
            helper.setText(R.id.tv_time, formatAgoStyle(circle.createTime))

            //点击评论
            helper.getView<View>(R.id.rl_message).setOnClickListener {
                // With no anchor comment this call passes code 5; the reply path below passes the
                // tapped CommentWidget with code 6.
                mPresenter.showCommentBox(helper.itemView, helper.layoutPosition, circle.id, null, 5)
            }
        }


        // 显示文字内容
        item.friendCircle?.let { circle ->
            val etvContent = helper.getView<ExpandableTextView>(R.id.etv_content)
            // Types 1 to 3 show the post's own content, while type 4 shows the link model's
            // content; a null link model passes null text.
            when (helper.itemViewType) {
                3, 1, 2 -> {
                    val content = circle.content
                    etvContent.setText(content, mExpandSparseBooleanArray, helper.adapterPosition)
                }
                4 -> {
                    val content = item.getLinkModel()?.content
                    etvContent.setText(content, mExpandSparseBooleanArray, helper.adapterPosition)
                }
            }
        }
        val mCommentContentsLayout = helper.getView<CommentContentsLayout>(R.id.mCommentContentsLayout)
        mCommentContentsLayout.setMode(0)
        // Tapping a comment the user may delete opens a delete dialog; any other comment opens the
        // reply box aimed at that comment.
        mCommentContentsLayout.setOnCommentItemClickListener(object : CommentContentsLayout.OnCommentItemClickListener {
            override fun onCommentWidgetClick(commentWidget: CommentWidget) {
                val com = commentWidget.data as Comment
                if (com.canDelete()) {
                    val context = mFragment.requireContext()
                    MaterialDialog(context).apply {
                        message(text ="Do you want to delete")
                        positiveButton(res = R.string.delete) {
                            if (headerLayoutCount>0){
                                // The comment is changed in place before queueing, and setting
                                // isShow to false means the isShow filter further down drops it
                                // the next time this row binds.
                                com.parentCommentId = null
                                com.type = 10
                                com.status = 14
                                com.isShow = false
                                // Unlike the delete and like tasks, this index removes the
                                // headers: with one header, layoutPosition 2 gives data index 1.
                                val dataIndex = helper.layoutPosition - headerLayoutCount
                                val task = CommentCircleTask(item, com, dataIndex)
                                task.priority = TaskPriority.HIGH
                                TaskQueueManager.getInstance().add(task)
                            }
                            dismiss()
                        }
                        negativeButton(res = R.string.app_cancel) { dismiss() }
                        show()
                    }
                } else {
                    mPresenter.showCommentBox(null, helper.layoutPosition, item.friendCircle!!.id, commentWidget,
                            6)
                }

            }
        })

        // Only comments with isShow set are passed, and the fragment hands back the result through
        // a callback; the comment area and its icon show only if that result is non-empty.
        mFragment.filterComments(item.comments.filter { it.isShow }.toMutableList()) { it ->
            helper.setGone(R.id.rl_comment, it.size > 0)
            helper.setGone(R.id.comment_icon, it.size > 0)

            // The same header-adjusted index used by CommentCircleTask is given to the layout with
            // the comments.
            mCommentContentsLayout.addComments(it, helper.layoutPosition - headerLayoutCount)
        }

        // Any type other than 802 opens the friend page of the comment's toUserId.
        mCommentContentsLayout.setOnCommentWidgetItemClickListener { data, type ->
            val comment = data as Comment
            // 802 marks a click on the sender's name
            val id = if (type == 802) comment.fromUserId else comment.toUserId
            val param = Parameter(id)
            CircleRouter.startFriendActivity(mFragment.context, param)
        }

        // isSelected picks between the liked and unliked icon on each bind.
        helper.setImageResource(
                R.id.ivLike, when (item.isSelected) {
            true -> R.drawable.icon_circle_liked
            false -> R.drawable.icon_circle_like
        }
        )

        // Likes are queued at Immediately priority, the highest used in this adapter, and only
        // when a header exists; LikeCircleTask gets the raw layoutPosition, headers included.
        item.friendCircle?.let {
            helper.getView<View>(R.id.rl_like).setOnClickListener {
                LogUtils.e("headerLayoutCount $headerLayoutCount")
                if(headerLayoutCount>0){
                    val task = LikeCircleTask(item, helper.layoutPosition)
                    task.priority = TaskPriority.Immediately
                    TaskQueueManager.getInstance().add(task)
                }
            }
        }

        //显示点赞用户
        val mPraiseWidget = helper.getView<PraiseWidget>(R.id.mPraiseWidget)
        // A new CirclePraiseAdapter is built on each bind from the visible likes, and a tapped
        // avatar's position indexes into that same contents list to find the user to open.
        mFragment.getLikeImageModels(item.likes.filter { it.isShow }.toMutableList()) { contents ->
            val adapter = CirclePraiseAdapter(mFragment.context, mFragment, contents,
                    mHeaderRequestOptions, mDrawableTransitionOptions)
            mPraiseWidget.setAdapter(adapter)
            adapter.notifyDataChanged()
            helper.setGone(R.id.rl_praise, contents.isNotEmpty())
            helper.setGone(R.id.praise_icon, contents.isNotEmpty())
            mPraiseWidget.setOnItemClickListener(object : PraiseWidget.OnItemClickListener {
                override fun onItemClick(iv: RCImageView, position: Int) {
                    val parameter = Parameter(contents[position].userId)
                    CircleRouter.startFriendActivity(iv.context, parameter)
                }
            })
        }

        //视频
        when (helper.itemViewType) {
            // Only the first image model is used, and only when it has a videoId; its width and
            // height set the view size before the model is bound.
            1 -> {
                val videoView = helper.getView<ScaleVideoImageView>(R.id.videoView)
                item.friendCircle?.let { circleModel ->
                    val images = circleModel.imageModels
                    if (images != null && images.isNotEmpty()) {
                        val circleImageModel = images[0]
                        if (!TextUtils.isEmpty(circleImageModel.videoId)) {
                            videoView.calculateImgSize(circleImageModel.widthInt, circleImageModel.heightInt)
                            videoView.setModel(mFragment, circleImageModel)
                            videoView.setOnItemClickListener(object : ScaleVideoImageView.OnItemClickListener {
                                override fun onItemClick(displayView: RCImageView) {
                                    // Taps within 1000 ms of the last accepted image or video tap,
                                    // on any row, are dropped. For example, with the last accepted
                                    // tap at 5000 ms, a tap at 5800 is ignored and one at 6100
                                    // goes through and becomes the new timestamp.
                                    if (System.currentTimeMillis() - lastImgVideoClickTime < 1000) return
                                    lastImgVideoClickTime = System.currentTimeMillis()

                                    mOnMultipleItemClickListener?.let {
                                        it.onClickImage(0, displayView, images)
                                    }
                                }
                            })
                        }
                    }
                }


            }
            2 -> {
                val nineImageLayout = helper.getView<NineFullView>(R.id.photoContents)
                item.friendCircle?.imageModels?.let { circleImageModels ->

                    nineImageLayout.setOnItemClickListener(object : NineFullView.OnItemClickListener {
                        override fun onItemClick(displayView: RCImageView, position: Int) {
                            if ((System.currentTimeMillis() - lastImgVideoClickTime) < 1000) return

                            // Collects the on-screen rectangle of each RCImageView child in child
                            // order; the listener receives this list with the tapped position.
                            val childCount = nineImageLayout.childCount
                            val rectList = arrayListOf<Rect>()
                            for (i in 0 until childCount) {
                                val item = nineImageLayout.getChildAt(i)
                                if (item is RCImageView) {
                                    val rect = Rect()
                                    item.getGlobalVisibleRect(rect)
                                    rectList.add(rect)
                                }
                            }
                            // The timestamp is updated whether or not a listener is set, so a tap
                            // with no listener still blocks the next one for a second.
                            lastImgVideoClickTime = System.currentTimeMillis()
                            mOnMultipleItemClickListener?.let {
                                it.onClickImage(position, displayView, circleImageModels, rectList)
                            }
                        }
                    })

                    val circleNineImageAdapter = CircleNineImageAdapter(mFragment.context, mFragment, circleImageModels,
                            mRequestOptions)
                    // A single image is sized from its own width and height; with several images,
                    // NineFullView's default layout applies.
                    if (circleImageModels.size==1){
                        val model = circleImageModels[0]
                        nineImageLayout.calculateImgSize(model.widthInt, model.heightInt)
                    }
                    nineImageLayout.setAdapter(circleNineImageAdapter)
                }

            }
            4 -> {
                //显示链接
                val linkImage = helper.getView<GlideImageView>(R.id.linkImage)
                item.getLinkModel()?.let { it ->
                    if (it.linkImage.isNullOrEmpty()) {
                        LogUtils.d("Circle_ it.linkImage:朋友圈id:${item._id} 链接消息的图片信息为空")
                        linkImage.setImageResource(R.drawable.icon_share_link)
                    } else {
                        val url = when {
                            it.linkImage!!.startsWith("https://") -> it.linkImage!!
                            it.linkImage!!.startsWith("http://") -> it.linkImage!!
                            else -> {
                                JsonUtil.getObjectFromJson(it.linkImage!!, ImageRequestModel::class.java)?.id
                                        ?: ""
                            }
                        }
                        ImageLoaderHelper.loadImage(mFragment as Fragment, linkImage, url, ImageLoaderType.THUMBNAIL, R.drawable.icon_share_link)
                    }
                    helper.setText(R.id.linkText, it.linkContent)
                    // Links containing the group-join path do not open anything; every other link
                    // opens in BrowserActivity.
                    helper.getView<View>(R.id.linkLayout).setOnClickListener { _ ->
                        if (it.linkUrl!!.contains("groupme.com/join_group")) {
                            //群聊不跳转
                            return@setOnClickListener
                        }
                        BrowserActivity.startActivity(mFragment.requireContext(), it.linkUrl!!)
                    }
                }
            }
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnMultipleItemClickListener(listener: OnMultipleItemClickListener) {
        mOnMultipleItemClickListener = listener
    }

    /**
     * 重置展开状态后替换数据
     */
    override fun setNewData(data: MutableList<CircleModel>?) {
        // New data reuses the same positions, so old expand flags are removed before the rows bind
        // again.
        mExpandSparseBooleanArray.clear()
        super.setNewData(data)
    }


    /**
     * The video path calls this without rectList, so it is null; the grid path passes the child
     * rectangles.
     */
    interface OnMultipleItemClickListener {
        fun onClickImage(position: Int, displayView: ImageView, images: List<CircleImageModel>?, rectList: List<Rect>? = null)
    }
}
