/*
 * Models the two results of the preview dialog: send the image id, or cancel.
 */
package com.netease.nim.uikit.business.session.fragment

sealed class SendImagePreviewDialogEvent {
    data class SendEvent(val imageUrl: String) : SendImagePreviewDialogEvent()
    object CancelEvent : SendImagePreviewDialogEvent()
}
