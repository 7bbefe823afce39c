package com.obrino.fennelin.ui.activity.trtc

/**
 * Intent keys of the call-room screen's start(): whether the call was received, the chat and the
 * call it belongs to.
 */
object TrtcViewRoomExtras {
    const val TRTC_CALLING = "trtc_calling"
    const val TRTC_CHATID = "trtc_chat_id"
    const val TRTC_CALL_ID = "trtc_call_id"
}
