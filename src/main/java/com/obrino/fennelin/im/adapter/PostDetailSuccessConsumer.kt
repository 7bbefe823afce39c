/*
 * Handles a successful post lookup. Only a post whose status is NORMAL opens the public circle
 * detail screen; any other status shows the same unavailable dialog as the error path.
 */
package com.obrino.fennelin.im.adapter

import android.content.Intent
import com.afollestad.materialdialogs.MaterialDialog
import com.netease.nim.uikit.business.session.attachment.CirclePostShareAttachment
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.im.adapter.ChatRecordAdapter.ChatRecordVH
import com.obrino.fennelin.ui.circle.detail.PublicCircleDetailActivity
import io.reactivex.functions.Consumer
import fennelin.api.circle.v1.GetPostDetailResponse
import fennelin.api.circle.v1.ResourceStatusEnum

internal class PostDetailSuccessConsumer(
    private val holder: ChatRecordVH,
    private val attachment: CirclePostShareAttachment
) :
    Consumer<GetPostDetailResponse> {
    override fun accept(data: GetPostDetailResponse) {
        // The intent's extras are the post id, an empty page token, the session id as the entry
        // point id, and entry point 9 for team sessions or 10 otherwise. For example, fromTeam =
        // false gives 10. The holder's context must be a BaseActivity, and the holder must be
        // bound to a non-null adapter.
        if (data.post.status == ResourceStatusEnum.RESOURCE_STATUS_ENUM_NORMAL) {
            (holder.context as BaseActivity).startActivity(
                Intent(
                    holder.context,
                    PublicCircleDetailActivity::class.java
                ).putExtra(
                    "data2", attachment.postId
                ).putExtra("page_token", "")
                    .putExtra("entry_point_id", holder.adapter!!.sessionId)
                    .putExtra("entry_point", if (holder.adapter!!.fromTeam) 9 else 10)
            )
        } else {
            MaterialDialog(holder.context)
                .message(text = "Post is no longer available").positiveButton(text = "OK") {
                }.show()
        }
    }
}
