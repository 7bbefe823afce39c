/*
 * The constructor used picks the mode: a non-null data reference means a first-level comment row,
 * otherwise a reply row. Both modes test the laid-out text, record true or false in the adapter's
 * showMoreCache, and on expansion set moreOpenCache and lift the line limit.
 */
package com.obrino.fennelin.ui.circle.detail

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.obrino.fennelin.R
import com.obrino.fennelin.circle.utils.CircleUtils
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.localmodel.PublicCircleDetail
import kotlin.jvm.internal.Ref
import fennelin.api.circle.v1.Lvl1Comment
import fennelin.api.circle.v1.Lvl2ReplyComment

/**
 * Decides whether the "more" control is shown for a comment's text, once the text is laid out. It
 * records the outcome per `commentId` in `showMoreCache`. Built either for a second-level reply
 * row of an [InnerCommentAdapter] or for a first-level comment row ([PublicCircleDetailAdapter.CommentHolder]).
 */
internal class ShowMoreRunnable : Runnable {
  /**
   * Set only by the reply constructor; in comment mode run returns before these are read.
   */
  lateinit var handler: InnerCommentAdapter
  lateinit var itemView: View
  lateinit var item: Lvl2ReplyComment
  /**
   * Null marks reply mode; run tests it first.
   */
  private var data: Ref.ObjectRef<Lvl1Comment>? = null
  private lateinit var holder: PublicCircleDetailAdapter.CommentHolder
  private var detail: PublicCircleDetail? = null
  private var position = 0

  constructor(handler: InnerCommentAdapter, itemView: View, item: Lvl2ReplyComment) {
    this.handler = handler
    this.itemView = itemView
    this.item = item
  }

  constructor(
      data: Ref.ObjectRef<Lvl1Comment>,
      holder: PublicCircleDetailAdapter.CommentHolder,
      detail: PublicCircleDetail,
      position: Int
  ) {
    this.data = data
    this.holder = holder
    this.detail = detail
    this.position = position
  }

  override fun run() {
    // Copied to a local so the null check smart-casts.
    val data = this.data
    if (data != null) {
      runForComment(data)
      return
    }
    // The reply's own text view decides, and the result is cached under the reply's commentId.
    if (PublicCircleCommentHelper.shouldShowViewMore(itemView.findViewById<TextView>(R.id.comment_content_inner))) {
      handler.holder.adapter.showMoreCache[item.commentId] = true
      itemView.findViewById<TextView>(R.id.inner_more).visible()
      // MoreClickListener reads handler, item and itemView back from this runnable.
      itemView.findViewById<TextView>(R.id.inner_more).setOnClickListener(MoreClickListener(this))
    } else {
      handler.holder.adapter.showMoreCache[item.commentId] = false
      itemView.findViewById<TextView>(R.id.inner_more).gone()
    }
  }

  private fun runForComment(data: Ref.ObjectRef<Lvl1Comment>) {
    // Uses the first-level row's views and keys the caches by data.element's commentId at the time
    // each line runs.
    if (PublicCircleCommentHelper.shouldShowViewMore(holder.itemView.findViewById(R.id.comment_content))) {
      holder.adapter.showMoreCache[data.element.commentId] = true
      holder.itemView.findViewById<View>(R.id.more).visible()
      holder.itemView.findViewById<View>(R.id.more)
          .setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
              // Same guards as MoreClickListener: a true account check or a set block flag leaves
              // the text collapsed.
              if (CircleUtils.checkCircleAccountStatus(holder.context as Activity)) {

                return
              }
              if (holder.adapter.block) {
                return
              }
              holder.adapter.moreOpenCache[data.element.commentId] = true

              holder.itemView.findViewById<TextView>(R.id.comment_content).apply {
                maxLines = Int.MAX_VALUE
              }
              holder.itemView.findViewById<View>(R.id.more).gone()

            }
          })


    } else {
      holder.adapter.showMoreCache[data.element.commentId] = false
      holder.itemView.findViewById<View>(R.id.more).gone()
    }
  }
}
