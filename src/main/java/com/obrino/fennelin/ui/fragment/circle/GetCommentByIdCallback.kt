/*
 * Receives the comment context loaded for a tapped notification and opens the matching screen. If
 * the returned comment is the notification's own comment, it opens the post detail with the post
 * as JSON; otherwise it opens the comment detail for the post. In both cases the fetched comment
 * is left in PublicCircleDetailActivity.commentTemp for the next screen, and a deleted comment
 * stops with a toast instead.
 */
package com.obrino.fennelin.ui.fragment.circle

import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.netmodule.utils.ToastUtils
import com.obrino.fennelin.ui.circle.detail.CommentDetailActivity
import com.obrino.fennelin.ui.circle.detail.PublicCircleDetailActivity
import com.obrino.fennelin.utils.common.http.base.OnResultCallBack
import fennelin.api.circle.v1.GetCommentContextResponse
import fennelin.api.circle.v1.ResourceStatusEnum

class GetCommentByIdCallback(
    private val activity: LikesListActivity,
    private val info: CircleNotificationEntity,
    private val url: String,
    owner: LifecycleOwner
): OnResultCallBack<GetCommentContextResponse>(owner) {
    /**
     * A null response only dismisses the loading view.
     */
    override fun onSuccess(value: GetCommentContextResponse?) {
        activity.dismissLoadingView()
        value?.also {
            if (value.comment.commentId == info.commentBean.comment.commentId) {
                // A deleted comment is still opened while it has level-two replies; only one with
                // none is refused.
                if (value.comment.status == ResourceStatusEnum.RESOURCE_STATUS_ENUM_DELETED && value.comment.lvl2ReplyList.isNullOrEmpty()) {
                    ToastUtils.showError("Comment deleted")
                    return
                }
                PublicCircleDetailActivity.commentTemp = value.comment
                Intent(activity, PublicCircleDetailActivity::class.java)
                    .putExtra("data", Gson().toJson(info.commentBean.post))
                    .putExtra("url", url)
                    .putExtra("noUserProfile", true)
                    .putExtra("page_token", activity.pageToken)
                    .putExtra("entry_point", 4)
                    .also(activity::startActivity)
            } else {
                // Here the deletion check is on the notification's own comment, not on the fetched
                // one.
                if (info.commentBean.comment.status == ResourceStatusEnum.RESOURCE_STATUS_ENUM_DELETED) {
                    ToastUtils.showError("Comment deleted")
                    return
                }
                PublicCircleDetailActivity.commentTemp = value.comment
                Intent(activity, CommentDetailActivity::class.java)
                    .putExtra("from", 1)
                    .putExtra("postId", info.commentBean.post.postId)
                    .putExtra("authorId", info.commentBean.post.author.circleUserId)
                    .also(activity::startActivity)
            }
        }
    }
    /**
     * The loading view is dismissed after the base class has handled the error.
     */
    override fun onError(error: ErrorBean) {
        super.onError(error)
        activity.dismissLoadingView()
    }
}
