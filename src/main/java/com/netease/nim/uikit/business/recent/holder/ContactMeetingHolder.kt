/*
 * Fills a recent-contact row's content_tv with the contact's content in square brackets, followed
 * by a fixed suffix.
 */
package com.netease.nim.uikit.business.recent.holder

import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.netease.nim.uikit.R
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseQuickAdapter
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder
import com.netease.nimlib.sdk.msg.model.RecentContact

class ContactMeetingHolder(adapter: BaseQuickAdapter<*, *>)
    : RecyclerViewHolder<BaseQuickAdapter<*, *>, BaseViewHolder, RecentContact>(adapter) {

    override fun convert(
            holder: BaseViewHolder?, data: RecentContact?, position: Int, isScrolling: Boolean, mRecyclerView: RecyclerView?
    ) {
        // If any argument is null, the method skips binding and leaves the text view untouched.
        // mRecyclerView is checked here but not otherwise used.
        if (holder != null && data != null && mRecyclerView != null) {
            val view = holder.convertView.findViewById<TextView>(R.id.content_tv)
            // For example, content "Weekly sync" is shown as "[Weekly sync] " followed by the
            // suffix.
            view.text = "[" + data.content + "]" + " 正在进行，点击加入"
        }
    }

}
