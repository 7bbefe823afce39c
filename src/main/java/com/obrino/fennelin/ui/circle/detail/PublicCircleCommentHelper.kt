/*
 * Formats comment text and fills small views for public circle comment lists. The build methods
 * append a relative time, shown 75% size and light grey, after the comment text. The reply variant
 * also prefixes "Reply name:" and colours the name a darker grey. The other methods decide whether
 * a TextView needs a "view more" control and pick the badge label shown next to a commenter. They
 * also show the long-press dialogs for a comment.
 */
package com.obrino.fennelin.ui.circle.detail

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.netmodule.model.login.PublicCircleUserModel
import com.obrino.fennelin.utils.formatAgoStyleForWeChat
import fennelin.api.circle.v1.AccountInfo

object PublicCircleCommentHelper {

    /**
     * Read from the key-value cache on first access and reused for the life of the object.
     */
    private val currentUserInfo: PublicCircleUserModel by lazy {
        KVCacheManager.getCircleAccountInfo()
    }

    fun buildContent(
        content: String,
        createTime: Long
    ): SpannableString {
        val time = formatAgoStyleForWeChat(createTime)
        val newString =
            SpannableString(content + "  $time")

        val sizeSpan = RelativeSizeSpan(0.75f)
        val colorSpan = ForegroundColorSpan(Color.parseColor("#BEBEBE"))
        // The span starts at content.length, so it covers the two spaces and the time. For content
        // "Hi" and time "5m", the text "Hi  5m" is styled from index 2 to 6.
        newString.setSpan(
            sizeSpan,
            content.length,
            newString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        newString.setSpan(
            colorSpan,
            content.length,
            newString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return newString
    }

    fun buildContentWithReplyTo(
        acc: AccountInfo,
        content: String,
        createTime: Long
    ): SpannableString {
        val time = formatAgoStyleForWeChat(createTime)
        val replyTip = "Reply "
        val newString =
            SpannableString("$replyTip${acc.name}: $content" + "  $time")
        val sizeSpan = RelativeSizeSpan(0.75f)
        val timeColorSpan = ForegroundColorSpan(Color.parseColor("#BEBEBE"))
        // The start offset is the length of "Reply " plus the name, ": " and the content. For name
        // "Ann" and content "Hi", that is 6+3+2+2 = 13, the first index after "Reply Ann: Hi".
        newString.setSpan(
            sizeSpan,
            content.length + replyTip.length + acc.name.length + 2,
            newString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        newString.setSpan(
            timeColorSpan,
            content.length + replyTip.length + acc.name.length + 2,
            newString.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        val replyNameColorSpan = ForegroundColorSpan(Color.parseColor("#919191"))
        // Covers the name and its colon. With "Ann", indices 6 to 10 select "Ann:".
        newString.setSpan(
            replyNameColorSpan,
            replyTip.length,
            replyTip.length + acc.name.length + 1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return newString
    }

    // 检测是否要显示全文
    fun shouldShowViewMore(
        textView: TextView
    ): Boolean {
        // Reads the layout of the last visible line. The ellipsis count there is above zero only
        // when maxLines cut the text off.
        val layout = textView.layout
        val lines = textView.lineCount
        // 如果内容超过最大行数则显示“查看更多”
        return lines > 0 && layout.getEllipsisCount(lines - 1) > 0
    }

    fun bindAuthorTab(textView: TextView, data: AccountInfo, authorId: String) {
        var text: String? = null
        // Branch order matters. Mutual follow gives "Following", and one-way following gives
        // "Followed", in both cases only for someone other than the signed-in user. The "Author"
        // label is reached only when neither follow flag case matched. A followed author therefore
        // shows a follow label instead.
        when {
            data.follow.amIFollowed && data.follow.amIAFollowing -> {
                if (data.circleUserId != currentUserInfo.circle_user_id) {
                    text = "Following"
                }
            }
            data.follow.amIAFollowing -> {
                if (data.circleUserId != currentUserInfo.circle_user_id) {
                    text = "Followed"
                }
            }
            else -> {
                if (data.circleUserId == authorId) {
                    text = "Author"
                }
            }
        }
        // A null label hides the view rather than showing empty text.
        if (text != null) {
            textView.text = text
            textView.visible()
        } else {
            textView.gone()
        }
    }


    /**
     * Long-press menu on someone else's comment: it can only be copied.
     */
    fun showMoreDialog(context: Context, copy: () -> Unit, delete: () -> Unit) {
        // The menu has only "Copy", so the delete callback is never invoked here.
        AlertDialog.Builder(context)
            .setItems(arrayOf("Copy")) { _, _ -> copy() }
            .show()
    }

    /**
     * Long-press menu on a comment the viewer may remove (their own, or one on their post): copy,
     * or delete after a confirmation.
     */
    fun showAuthorDialog(context: Context, copy: () -> Unit, delete: () -> Unit) {
        AlertDialog.Builder(context)
            .setItems(arrayOf("Copy", "Delete")) { _, which ->
                if (which == 0) {
                    copy()
                } else {
                    AlertDialog.Builder(context)
                        .setTitle("Delete comment?")
                        .setPositiveButton("Delete") { _, _ -> delete() }
                        .setNegativeButton("Cancel", NoOpClickListener)
                        .show()
                }
            }
            .show()
    }
}
