/*
 * Binds the second-level replies shown under one parent comment of a circle detail list. Each
 * reply row sets the author's name, portrait and author tab, then branches on the reply's status:
 * blocked and deleted replies get placeholder text with their listeners cleared, while normal
 * replies get content, expand, reply and like handling. The like state and the author-like badge
 * are read from, and written back to, the parent `Lvl1Comment` held in
 * `commentHolder.adapter.list[outPosition]`, at the reply's own index. Expand state lives in the
 * outer adapter's `showMoreCache` and `moreOpenCache`, keyed by comment id, so it survives
 * rebinding.
 */
package com.obrino.fennelin.ui.circle.detail

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.fennelin.sdk.view.RCImageView
import com.obrino.fennelin.R
import com.obrino.fennelin.base.SimpleAdapter
import com.obrino.fennelin.base.SimpleHolder
import com.obrino.fennelin.circle.utils.CircleUtils
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.invisible
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.localmodel.PublicCircleDetail
import com.obrino.fennelin.utils.PortraitLoader
import com.obrino.fennelin.utils.getZip

import fennelin.api.circle.v1.Lvl1Comment
import fennelin.api.circle.v1.Lvl2ReplyComment
import fennelin.api.circle.v1.ResourceStatusEnum

/**
 * `outPosition` is the parent comment's index in the outer adapter's list, and the bind `position`
 * is the reply's index inside that parent's replies. Both must stay aligned with the model, or the
 * author-like badge and like toggles would touch the wrong reply.
 */
class InnerCommentAdapter(
    internal val outPosition: Int,
    private val innerComments: List<Lvl2ReplyComment>?,
    context: Context,
    layoutId: Int,
    list: MutableList<Lvl2ReplyComment>,
    private val commentHolder: PublicCircleDetailAdapter.CommentHolder,
    private val circleDetail: PublicCircleDetail,
    private val itemPosition: Int
) : SimpleAdapter<Lvl2ReplyComment>(
    context,
    layoutId,
    list
) {
    /**
     * Exposes the parent comment's holder, which gives access to its context and to the outer
     * adapter.
     */
    internal val holder: PublicCircleDetailAdapter.CommentHolder get() = commentHolder

    /**
     * Fills a reused row, so every view state that differs between statuses is set again here
     * rather than assumed from the layout.
     */
    override fun bindData(holder: SimpleHolder, position: Int, item: Lvl2ReplyComment) {
        val v = holder.convertView
        v.findViewById<TextView>(R.id.comment_name_inner).text = item.user.name
        // The portrait is reset to the default drawable and tagged with the reply author's id
        // before `PortraitLoader` is asked to load it.
        v.findViewById<RCImageView>(R.id.portrait_inner).setImageResource(R.drawable.drawable_circle_image_default)
        v.findViewById<RCImageView>(R.id.portrait_inner).tag = item.user.loopUserId
        PortraitLoader.load(
            item.user.loopUserId,
            v.findViewById<RCImageView>(R.id.portrait_inner),
            commentHolder.context
        )
        v.findViewById<RCImageView>(R.id.portrait_inner)
            .setOnClickListener(View.OnClickListener {
                // Every click handler in this row first stops if the account check returns true,
                // then stops if the outer adapter's `block` flag is set.
                if (CircleUtils.checkCircleAccountStatus(commentHolder.context as Activity)) return@OnClickListener
                if (commentHolder.adapter.block) return@OnClickListener
                commentHolder.adapter.uiListener?.onClickPortrait(item.user.circleUserId)
            })
        // Gives `bindAuthorTab` the author tab view, the reply's user and the post author's id.
        PublicCircleCommentHelper.bindAuthorTab(
            v.findViewById(R.id.author_inner),
            item.user,
            commentHolder.adapter.authorUserId
        )
        // Any status other than blocked, deleted or normal falls through to the empty `else`
        // branch and changes none of the row's views.
        when (item.status) {
            ResourceStatusEnum.RESOURCE_STATUS_ENUM_BLOCKED -> {
                v.findViewById<TextView>(R.id.comment_content_inner).text = "STATUS_BLOCKED"
                v.findViewById<TextView>(R.id.comment_content_inner)
                    .setTextColor(commentHolder.adapter.black)
                // Row, content click and long-click listeners are cleared, because a reused row
                // may still hold handlers from a normal reply.
                v.setOnLongClickListener(null)
                v.findViewById<LinearLayout>(R.id.content_container).setOnLongClickListener(null)
                v.findViewById<LinearLayout>(R.id.content_container).setOnClickListener(null)
                v.findViewById<LinearLayout>(R.id.comment_like_inner).gone()
                v.findViewById<TextView>(R.id.inner_more).gone()
                v.findViewById<LinearLayout>(R.id.inner_author_like).gone()
            }
            ResourceStatusEnum.RESOURCE_STATUS_ENUM_DELETED -> {
                v.findViewById<TextView>(R.id.comment_content_inner).text = "Comment deleted"
                v.findViewById<TextView>(R.id.comment_content_inner)
                    .setTextColor(commentHolder.adapter.red)
                v.setOnLongClickListener(null)
                v.findViewById<LinearLayout>(R.id.content_container).setOnLongClickListener(null)
                v.findViewById<LinearLayout>(R.id.content_container).setOnClickListener(null)
                v.findViewById<LinearLayout>(R.id.comment_like_inner).gone()
                v.findViewById<TextView>(R.id.inner_more).gone()
                v.findViewById<LinearLayout>(R.id.inner_author_like).gone()
            }
            ResourceStatusEnum.RESOURCE_STATUS_ENUM_NORMAL -> {
                v.findViewById<TextView>(R.id.comment_content_inner)
                    .setTextColor(commentHolder.adapter.black)
                // Content is reset to four lines on each bind; it is only widened when the expand
                // caches say so.
                v.findViewById<TextView>(R.id.comment_content_inner).maxLines = 4
                // The reply-to prefix is used only when a `replyTo` is present and its user id is
                // non-empty; otherwise the plain content builder is used.
                if (item.hasReplyTo() && item.replyTo.circleUserId.isNotEmpty()) {
                    v.findViewById<TextView>(R.id.comment_content_inner).text =
                        PublicCircleCommentHelper.buildContentWithReplyTo(
                            item.replyTo, item.content, item.createdTime
                        )
                } else {
                    v.findViewById<TextView>(R.id.comment_content_inner).text =
                        PublicCircleCommentHelper.buildContent(item.content, item.createdTime)
                }
                v.findViewById<LinearLayout>(R.id.content_container)
                    .setOnLongClickListener(
                    CommentLongClickListener(
                        this, item, v, position
                    )
                )
                // The author-like badge is read from the parent model rather than from `item`,
                // because the like handler writes its changes back into that model.
                val comment =
                    (commentHolder.adapter.list[outPosition] as PublicCircleDetail).content as Lvl1Comment
                val lvl2Reply = comment.getLvl2Reply(position)
                if (lvl2Reply.didAuthorLike) {
                    v.findViewById<LinearLayout>(R.id.inner_author_like).visible()
                } else {
                    v.findViewById<LinearLayout>(R.id.inner_author_like).gone()
                }
                // A null entry means no line-count decision has been cached yet for this comment
                // id; true means it overflows and can expand; false means it fits.
                val showMore = commentHolder.adapter.showMoreCache[item.commentId]
                if (showMore == null) {
                    // With no cached decision, the check is posted to the content view's message
                    // queue, so `ShowMoreRunnable` runs after this bind rather than during it.
                    v.findViewById<TextView>(R.id.comment_content_inner).post(
                        ShowMoreRunnable(
                            this, v, item
                        )
                    )
                } else if (showMore) {
                    // An expanded reply stays expanded on rebind because `moreOpenCache` remembers
                    // it by comment id.
                    if (commentHolder.adapter.moreOpenCache[item.commentId] == true) {
                        v.findViewById<TextView>(R.id.comment_content_inner).maxLines =
                            Int.MAX_VALUE
                        v.findViewById<TextView>(R.id.inner_more).gone()
                    } else {
                        v.findViewById<TextView>(R.id.inner_more).visible()
                        v.findViewById<TextView>(R.id.inner_more)
                            .setOnClickListener(View.OnClickListener {
                                if (CircleUtils.checkCircleAccountStatus(commentHolder.context as Activity)) {
                                    return@OnClickListener
                                }
                                if (commentHolder.adapter.block) return@OnClickListener
                                // The expanded state is recorded before the lines are widened, so
                                // later binds of this comment skip the "more" link.
                                commentHolder.adapter.moreOpenCache[item.commentId] = true
                                v.findViewById<TextView>(R.id.comment_content_inner).maxLines =
                                    Int.MAX_VALUE
                                v.findViewById<TextView>(R.id.inner_more).gone()
                            })
                    }
                } else {
                    v.findViewById<TextView>(R.id.inner_more).gone()
                }
                v.findViewById<LinearLayout>(R.id.content_container)
                    .setOnClickListener(View.OnClickListener {
                        if (CircleUtils.checkCircleAccountStatus(commentHolder.context as Activity)) return@OnClickListener
                        if (commentHolder.adapter.block) return@OnClickListener
                        // Tapping your own reply does nothing; you cannot answer yourself.
                        if (item.user.circleUserId == commentHolder.adapter.currentUserInfo.circle_user_id) {
                            return@OnClickListener
                        }
                        // Records which parent comment the reply targets, so the outer adapter
                        // knows where the answer belongs.
                        commentHolder.adapter.replyPosition = outPosition
                        commentHolder.adapter.uiListener?.replyComment(item.commentId, item.user, true)
                    })
                v.findViewById<LinearLayout>(R.id.comment_like_inner).visible()
                val likesCount = item.likesCount
                // A count of zero hides the number with `invisible`, which keeps its space in the
                // layout; a positive count is formatted by `getZip`.
                if (likesCount > 0) {
                    v.findViewById<TextView>(R.id.comment_like_count_inner).visible()
                    v.findViewById<TextView>(R.id.comment_like_count_inner).text =
                        getZip(likesCount)
                } else {
                    v.findViewById<TextView>(R.id.comment_like_count_inner).invisible()
                }
                v.findViewById<ImageView>(R.id.comment_like_iv_inner)
                    .setImageResource(
                        if (item.didILike) R.drawable.detail_like else R.drawable.detail_dislike
                    )
                v.findViewById<LinearLayout>(R.id.comment_like_inner)
                    .setOnClickListener(View.OnClickListener {
                        if (CircleUtils.checkCircleAccountStatus(commentHolder.context as Activity)) return@OnClickListener
                        if (commentHolder.adapter.block) return@OnClickListener
                        // Like state and count are re-read from the parent model at click time,
                        // not taken from the captured `item`. `item` keeps the values from bind
                        // time, while earlier clicks have already replaced the reply in the model.
                        val myLike =
                            (commentHolder.adapter.list[outPosition] as PublicCircleDetail).content as Lvl1Comment
                        val inLike = myLike.getLvl2Reply(position)
                        val myClick = inLike.didILike
                        val myCount =
                            ((commentHolder.adapter.list[outPosition] as PublicCircleDetail).content as Lvl1Comment)
                                .getLvl2Reply(position).likesCount
                        // The local like state is toggled only when `performPraiseAnimation`
                        // returns true; otherwise nothing changes and no listener is notified.
                        if (PublicCircleDetailAnimatorHelper.performPraiseAnimation(
                                myClick,
                                v.findViewById<View>(R.id.comment_like_iv_inner) as ImageView
                            )
                        ) {
                            // Toggle the like locally and write the updated reply back into the parent comment
                            val likeComment =
                                ((commentHolder.adapter.list[outPosition] as PublicCircleDetail).content as Lvl1Comment)
                                    .getLvl2Reply(position).toBuilder()
                                .setDidILike(!myClick)
                            // When the current user is the post's author, their like or unlike
                            // also sets `didAuthorLike` and shows or hides the badge to match.
                            if (commentHolder.adapter.authorUserId ==
                                commentHolder.adapter.currentUserInfo.circle_user_id
                            ) {
                                likeComment.setDidAuthorLike(!myClick)
                                v.findViewById<LinearLayout>(R.id.inner_author_like).visibility =
                                    if (!myClick) View.VISIBLE else View.GONE
                            }
                            // The count moves by one, depending on the like state before the
                            // click. For example, with count 3 and not yet liked the new count is
                            // 4; with count 1 and already liked it drops to 0 and the number is
                            // hidden.
                            val likesCount = if (!myClick) {
                                myCount + 1
                            } else {
                                myCount - 1
                            }
                            // The rebuilt reply replaces index `position` in a rebuilt parent
                            // comment, which is stored back into the outer list's
                            // `PublicCircleDetail`.
                            likeComment.likesCount = likesCount
                            (commentHolder.adapter.list[outPosition] as PublicCircleDetail).content =
                                ((commentHolder.adapter.list[outPosition] as PublicCircleDetail).content as Lvl1Comment)
                                    .toBuilder()
                                    .setLvl2Reply(position, likeComment.build()).build()
                            if (likesCount > 0) {
                                v.findViewById<TextView>(R.id.comment_like_count_inner).visible()
                                v.findViewById<TextView>(R.id.comment_like_count_inner).text =
                                    getZip(likesCount)
                            } else {
                                v.findViewById<TextView>(R.id.comment_like_count_inner).invisible()
                            }
                            // The listener receives the new like state and the reply's comment id
                            // after the local update.
                            commentHolder.adapter.uiListener?.onPraiseComment(
                                !myClick,
                                item.commentId
                            )
                        }
                    })
            }
            else -> {
            }
        }
    }
}
