/*
 * Confirms a delete dialog: marks the row's first-level comment as deleted in the adapter's list,
 * asks the UI listener to delete it, then tells the adapter to refresh.
 */
package com.obrino.fennelin.ui.circle.detail

import android.content.DialogInterface
import com.obrino.fennelin.localmodel.PublicCircleDetail
import fennelin.api.circle.v1.Lvl1Comment
import fennelin.api.circle.v1.ResourceStatusEnum

internal class DeleteConfirmListener(private val deleteHandler: CommentDialogCallback) : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface?, which: Int) {
    (deleteHandler.listener.holder.adapter.list[deleteHandler.listener.position] as PublicCircleDetail).content =
        ((deleteHandler.listener.holder.adapter.list[deleteHandler.listener.position] as PublicCircleDetail).content as Lvl1Comment).toBuilder()
            .setStatus(ResourceStatusEnum.RESOURCE_STATUS_ENUM_DELETED)
            .build()
    deleteHandler.listener.holder.adapter.uiListener?.deleteComment(deleteHandler.lvl1Comment.commentId)
    deleteHandler.listener.holder.adapter.notifyDelete()
  }
}
