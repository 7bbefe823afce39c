package com.obrino.fennelin.im.adapter

import android.view.View
import com.obrino.fennelin.im.adapter.ChatRecordAdapter.ChatRecordVH
import com.obrino.fennelin.netmodule.model.im.ChatRecordsContentMap

/**
 * Forwards a tap to the adapter's listener with the entry's attachment; holder.adapter must be
 * set.
 */
internal class ChatRecordContentClickListener2(
    private val map: ChatRecordsContentMap,
    private val holder: ChatRecordVH,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        getListener(holder.adapter!!).clickListener(map.attachment)
    }
}
