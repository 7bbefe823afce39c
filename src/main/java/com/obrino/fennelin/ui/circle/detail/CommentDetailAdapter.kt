/*
 * Drives a comment-detail list: the first row shows one level-1 comment and each later row shows
 * one of its level-2 replies. setData fills the rows; list[0] holds the Lvl1Comment, and the reply
 * row at position p matches index p - 1 of its lvl2ReplyList. insertNewLv2Comment and both like
 * handlers rebuild that message with toBuilder so it stays in step with the rows. The holders bind
 * views according to each comment's status and pass reply, delete, like and portrait taps to
 * uiListener. checkNeedFinish calls finish when every row shows a deleted comment.
 */
package com.obrino.fennelin.ui.circle.detail

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.obrino.fennelin.App
import com.obrino.fennelin.R
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.invisible
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.localmodel.PublicCircleDetail
import com.obrino.fennelin.netmodule.model.login.PublicCircleUserModel
import com.obrino.fennelin.ui.adapter.BaseRecyclerAdapter
import com.obrino.fennelin.ui.adapter.DataRecyclerViewHolder
import com.obrino.fennelin.utils.PortraitLoader
import com.obrino.fennelin.utils.zip
import kotlinx.android.synthetic.main.item_comment_detail.view.*
import kotlinx.android.synthetic.main.item_comment_detail_lv2.view.*
import fennelin.api.circle.v1.AccountInfo
import fennelin.api.circle.v1.Lvl1Comment
import fennelin.api.circle.v1.Lvl2ReplyComment
import fennelin.api.circle.v1.ResourceStatusEnum

/**
 * authorUserId is passed to bindAuthorTab for header and reply rows alike.
 */
class CommentDetailAdapter(var fm: FragmentManager, var authorUserId: String) : BaseRecyclerAdapter<DataRecyclerViewHolder<PublicCircleDetail>,PublicCircleDetail>(ArrayList()) {

    /**
     * Resolved once on first use; the deleted branches colour their text with it.
     */
    internal val red: Int by lazy {
        App.ins().createRed()
    }
    private val black: Int by lazy {
        App.ins().createBlack()
    }
    /**
     * Stays -1 until a long-press sets it: 0 for the header, or the row position for a reply
     * written by the current user.
     */
    internal var replyPosition = -1
    /**
     * Its loop_user_id is compared with each comment's loopUserId to decide which dialog a
     * long-press opens.
     */
    internal val currentUserInfo: PublicCircleUserModel by lazy { App.ins().createCurrentUserInfo() }

    /**
     * Every callback is invoked with ?., so without a listener a tap still updates local row
     * state, such as like counts, but nothing else happens.
     */
    var uiListener: CommentDetailListener?=null


    interface CommentDetailListener {
        fun replyComment(targetId: String, replyToUser: AccountInfo, isReplyToLv2: Boolean)
        fun showTips(content: String)
        fun deleteComment(commentId: String)
        fun onClickPortrait(userId: String)
        fun onPraiseComment(praise: Boolean, commentId: String)
        fun finish()
    }


    /**
     * Appends rather than replacing, so it expects an empty list, because the header must be at
     * index 0. For example, a comment with 2 replies gives 3 rows: 0 is the header with type 2,
     * and 1 and 2 are replies with type 3.
     */
    fun setData(data: Lvl1Comment){
        list.add(PublicCircleDetail(2, data))
        list.addAll(data.lvl2ReplyList.map { PublicCircleDetail(3, it) })
        notifyDataSetChanged()
    }

    /**
     * Returns the header's message, including likes and replies changed locally since setData; on
     * an empty list the index access throws.
     */
    fun getNewData():Lvl1Comment = (list[0].content as Lvl1Comment)

    /**
     * Appends the reply to both the header's lvl2ReplyList and the rows so that row n still maps
     * to reply n - 1. For example, with 2 replies the new one becomes reply index 2 and row 3, and
     * only that row is notified.
     */
    fun insertNewLv2Comment(newLv2Comment: Lvl2ReplyComment){
        list[0].content = (list[0].content as Lvl1Comment).toBuilder().addLvl2Reply(newLv2Comment).build()
        list.add(PublicCircleDetail(3,newLv2Comment))
        notifyItemInserted(list.size-1)
    }

    /**
     * The view type comes from the item: 2 for the header and 3 for replies.
     */
    override fun getRealItemViewType(position: Int): Int = getItem(position).viewType


    /**
     * Any type other than 2 gets the reply layout.
     */
    override fun onRealCreateViewHolder(parent: ViewGroup, viewType: Int): DataRecyclerViewHolder<PublicCircleDetail> {
        return when(viewType){
            2 -> HeadHolder(parent)
            else -> ItemHolder(parent)
        }
    }

    override fun onRealBindViewHolder(viewHolder: DataRecyclerViewHolder<PublicCircleDetail>?, position: Int) {
        viewHolder?.showViewContent(getItem(position), position)
    }


    inner class HeadHolder(parent: ViewGroup) : DataRecyclerViewHolder<PublicCircleDetail>(parent, R.layout.item_comment_detail) {
        internal val adapter: CommentDetailAdapter get() = this@CommentDetailAdapter
        override fun showViewContent(t: PublicCircleDetail?, position: Int) {

            t?.let {
                // Declared var because the like handler swaps in a rebuilt copy, so later clicks
                // through this closure read the updated state.
                var data = t.content as Lvl1Comment
                itemView.comment_name.text = data.user.name
                PublicCircleCommentHelper.bindAuthorTab(itemView.author_tv, data.user, authorUserId)
                // The view is reset to the placeholder before loading, since the holder may be
                // recycled from another row.
                itemView.portrait_iv.setImageResource(R.drawable.drawable_circle_image_default)
                itemView.portrait_iv.tag = data.user.loopUserId
                PortraitLoader.load(data.user.loopUserId, itemView.portrait_iv, context)
                itemView.portrait_iv.setOnClickListener{ uiListener?.onClickPortrait(data.user.loopUserId) }
                // Holders are reused, so the blocked and deleted branches clear click listeners
                // and hide the like, more and author-like views left over from an earlier bind.
                // Any other status leaves the views as they were last bound.
                when(data.status){
                    ResourceStatusEnum.RESOURCE_STATUS_ENUM_BLOCKED -> {
                        itemView.comment_content.text = "STATUS_BLOCKED"
                        itemView.content_container.setOnLongClickListener(null)
                        itemView.content_container.setOnClickListener(null)
                        itemView.author_like.gone()
                        itemView.more.gone()
                        itemView.comment_like.gone()
                    }
                    ResourceStatusEnum.RESOURCE_STATUS_ENUM_DELETED ->{
                        itemView.comment_content.text = "Comment deleted"
                        // Deleted text is red; the normal branch sets black again for recycled
                        // views.
                        itemView.comment_content.setTextColor(red)
                        itemView.content_container.setOnLongClickListener(null)
                        itemView.content_container.setOnClickListener(null)
                        itemView.comment_like.gone()
                        itemView.more.gone()
                        itemView.author_like.gone()
                    }
                    ResourceStatusEnum.RESOURCE_STATUS_ENUM_NORMAL ->{
                        itemView.comment_content.setTextColor(black)
                        itemView.comment_like.visible()
                        // Opens showMoreDialog only when the item is not flagged isAuthor and the
                        // commenter is not the current user; otherwise it opens showAuthorDialog.
                        // Both dialogs show a copy tip and delete by the header's commentId.
                        // Returning true consumes the long-press so no click follows.
                        val listener = View.OnLongClickListener { v ->
                            val lvl1CommentId = data.commentId
                            replyPosition = 0
                            if (!list[position].isAuthor && data.user.loopUserId != currentUserInfo.loop_user_id){
                                PublicCircleCommentHelper.showMoreDialog(itemView.context,{
                                    uiListener?.showTips("已复制")
                                }){
                                    uiListener?.deleteComment(lvl1CommentId)
                                }
                            } else {
                                PublicCircleCommentHelper.showAuthorDialog(itemView.context,{
                                    uiListener?.showTips("已复制")
                                }){
                                    uiListener?.deleteComment(lvl1CommentId)
                                }
                            }
                            true
                        }
                        itemView.content_container.setOnLongClickListener(listener)
                        // This is the same object as data, reached through the list at this row.
                        val lvl1Comment = (list[position].content as Lvl1Comment)
                        if (lvl1Comment.didAuthorLike){
                            itemView.author_like.visible()
                        }else{
                            itemView.author_like.gone()
                        }
                        val spannedContent = PublicCircleCommentHelper.buildContent(data.content, data.createdTime)
                        itemView.comment_content.text = spannedContent
                        // post waits until the text has been laid out so lineCount is real. Above
                        // 4 lines the more toggle appears; each tap flips showUnfold on the item
                        // and switches maxLines between 4 and Int.MAX_VALUE.
                        itemView.comment_content.post {
                            val lineCount = itemView.comment_content.lineCount
                            if (lineCount > 4){
                                itemView.more.apply {
                                    visible()
                                    setOnClickListener {
                                        list[position].showUnfold = !list[position].showUnfold
                                        itemView.more.text = if (list[position].showUnfold) "收起 ˇ"  else "展开 ˄"
                                        itemView.comment_content.maxLines = if (list[position].showUnfold) Int.MAX_VALUE else 4
                                    }
                                }
                            }else{
                                itemView.more.gone()
                            }
                        }
                        // A tap replies to the level-1 comment, with isReplyToLv2 false.
                        itemView.content_container.setOnClickListener {
                            uiListener?.replyComment(data.commentId, data.user, false)
                        }

                        itemView.comment_like_iv.setImageResource(
                            if (data.didILike) R.drawable.detail_like else R.drawable.detail_dislike)
                        // When the count is zero or less the label is made invisible rather than
                        // gone, so the like row keeps its layout.
                        val likesCount = data.likesCount
                        if (likesCount > 0) {
                            itemView.comment_like_count.visible()
                            itemView.comment_like_count.text = likesCount.zip
                        } else {
                            itemView.comment_like_count.invisible()
                        }
                        // The like toggles at once in local state. For example, with 5 likes and
                        // not liked, a tap gives 6 and didILike true, and a second tap gives 5
                        // again. Writing to t.content lets the rebind after notifyItemChanged show
                        // the new state before the listener is told.
                        itemView.comment_like.setOnClickListener {
                            val praise = !data.didILike
                            data = data.toBuilder()
                                .setLikesCount(if (praise) data.likesCount + 1 else data.likesCount - 1)
                                .setDidILike(praise)
                                .build()
                            t.content = data
                            notifyItemChanged(position)
                            uiListener?.onPraiseComment(praise, data.commentId)
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Binds one level-2 reply; its row position minus 1 is its index in the header's
     * lvl2ReplyList.
     */
    inner class ItemHolder(parent: ViewGroup) : DataRecyclerViewHolder<PublicCircleDetail>(parent, R.layout.item_comment_detail_lv2) {
        internal val adapter: CommentDetailAdapter get() = this@CommentDetailAdapter
        override fun showViewContent(t: PublicCircleDetail?, position: Int) {
            t?.let{
                val comment = t.content as Lvl2ReplyComment
                itemView.comment_name_inner.text = comment.user.name
                PublicCircleCommentHelper.bindAuthorTab(itemView.author_inner, comment.user, authorUserId)
                itemView.portrait_inner.setImageResource(
                    R.drawable.drawable_circle_image_default)
                itemView.portrait_inner.tag = comment.user.loopUserId
                PortraitLoader.load(comment.user.loopUserId, itemView.portrait_inner, context)
                itemView.portrait_inner.setOnClickListener{ uiListener?.onClickPortrait(comment.user.loopUserId) }
                when(comment.status){
                    ResourceStatusEnum.RESOURCE_STATUS_ENUM_BLOCKED -> {
                        itemView.comment_content_inner.text = "STATUS_BLOCKED"
                        itemView.content_container_inner.setOnLongClickListener(null)
                        itemView.content_container_inner.setOnClickListener(null)
                        itemView.inner_author_like.gone()
                        itemView.inner_more.gone()
                        itemView.comment_like_inner.gone()
                    }
                    ResourceStatusEnum.RESOURCE_STATUS_ENUM_DELETED ->{
                        itemView.comment_content_inner.text = "Comment deleted"
                        itemView.comment_content_inner.setTextColor(red)
                        itemView.content_container_inner.setOnLongClickListener(null)
                        itemView.content_container_inner.setOnClickListener(null)
                        itemView.inner_author_like.gone()
                        itemView.inner_more.gone()
                        itemView.comment_like_inner.gone()
                    }
                    ResourceStatusEnum.RESOURCE_STATUS_ENUM_NORMAL ->{
                        itemView.comment_content_inner.setTextColor(black)
                        itemView.comment_like_inner.visible()
                        // Only the reply's own author gets a dialog. For anyone else the
                        // long-press is still consumed, by returning true, but shows nothing.
                        val listener = View.OnLongClickListener { v ->
                            if (comment.user.loopUserId == currentUserInfo.loop_user_id){
                                // Both ids are read from comment.commentId, so the empty check
                                // below passes that same id either way.
                                val lvl1CommentId = comment.commentId
                                val lvl2CommentId = comment.commentId
                                // Records this row as the reply being acted on.
                                replyPosition = position
                                PublicCircleCommentHelper.showAuthorDialog(itemView.context,{
                                    uiListener?.showTips("已复制")
                            }
                                ) {
                                    // Deletes the reply by its own id.
                                    uiListener?.deleteComment(if (TextUtils.isEmpty(lvl2CommentId)) lvl1CommentId else lvl2CommentId)
                                }
                            }
                            true
                        }
                        itemView.content_container_inner.setOnLongClickListener(listener)
                        val text = itemView.comment_content_inner
                        // The reply-to prefix is built only when replyTo is present and has a
                        // non-empty circleUserId; otherwise plain content and time are shown.
                        if (comment.hasReplyTo() && comment.replyTo.circleUserId.isNotEmpty()) {
                            val content = PublicCircleCommentHelper.buildContentWithReplyTo(comment.replyTo, comment.content, comment.createdTime)
                            text.text = content
                        } else {
                            val content = PublicCircleCommentHelper.buildContent(comment.content, comment.createdTime)
                            text.text = content
                        }
                        // The author-like flag comes from the header's stored copy of the reply;
                        // row 1 reads reply 0.
                        val lvl1Comment = (list[0].content as Lvl1Comment).getLvl2Reply(position - 1)
                        if (lvl1Comment.didAuthorLike){
                            itemView.inner_author_like.visible()
                        }else{
                            itemView.inner_author_like.gone()
                        }
                        // Measured after layout like the header, but the limit is 3 lines and the
                        // more view gets no click handler here.
                        itemView.comment_content_inner.post {
                            val hasMore = itemView.comment_content_inner.lineCount > 3
                            if (hasMore) {
                                itemView.inner_more.visible()
                            } else {
                                itemView.inner_more.gone()
                            }
                        }
                        // 回复二级评论
                        itemView.content_container_inner.setOnClickListener {
                            uiListener?.replyComment(comment.commentId, comment.user, true)
                        }
                        val likesCount = comment.likesCount
                        if (likesCount > 0) {
                            itemView.comment_like_count_inner.visible()
                            itemView.comment_like_count_inner.text = likesCount.zip
                        } else {
                            itemView.comment_like_count_inner.invisible()
                        }
                        itemView.comment_like_iv_inner.setImageResource(
                            if (comment.didILike) R.drawable.detail_like else R.drawable.detail_dislike)

                        // Updates both this row's item and the header's copy at index position -
                        // 1, so getNewData and later header reads see the new count. For example,
                        // row 2 writes reply 1.
                        itemView.comment_like_inner.setOnClickListener {
                            val praise = !comment.didILike
                            val updated = comment.toBuilder()
                                .setLikesCount(if (praise) comment.likesCount + 1 else comment.likesCount - 1)
                                .setDidILike(praise)
                                .build()
                            t.content = updated
                            // setLvl2Reply replaces the reply in place instead of appending, so
                            // the reply count is unchanged.
                            list[0].content = (list[0].content as Lvl1Comment).toBuilder().setLvl2Reply(position - 1, updated).build()
                            notifyItemChanged(position)
                            uiListener?.onPraiseComment(praise, comment.commentId)
                        }
                    }
                    else -> {}
                }

            }
        }
    }


    /**
     * Rebinds every row and then counts the rows whose header or reply status is DELETED. If all
     * rows count, finish is requested. For example, a header with 2 replies where only the header
     * is deleted gives 1 of 3, so nothing happens. An empty list gives 0 == 0, so finish is also
     * requested.
     */
    internal fun checkNeedFinish() {
        notifyDataSetChanged()
        // return@count returns from the lambda only; items whose content is neither comment type
        // count as not deleted.
        val count = list.count {
            return@count when(val content = it.content){
                is Lvl1Comment -> content.status == ResourceStatusEnum.RESOURCE_STATUS_ENUM_DELETED
                is Lvl2ReplyComment -> content.status == ResourceStatusEnum.RESOURCE_STATUS_ENUM_DELETED
                else -> false
            }
        }
        if (count == list.size) uiListener?.finish()
    }


}
