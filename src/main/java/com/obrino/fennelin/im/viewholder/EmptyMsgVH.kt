/*
 * Renders a message row with no content of its own: a layout is supplied but nothing is inflated
 * or bound into it, and the time label is hidden on each bind.
 */
package com.obrino.fennelin.im.viewholder

import android.view.View
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.obrino.fennelin.R

class EmptyMsgVH(adapter: BaseMultiItemFetchLoadAdapter<*,*>) : MsgViewHolderBase(adapter) {

    override fun getContentResId(): Int {
        return R.layout.item_empty_message_layout
    }

    override fun inflateContentView() {
        // 不需要加载内容
    }

    override fun bindContentView() {
        timeTextView.visibility = View.GONE
    }

    /**
     * Both sides return 0 as the background resource.
     */
    override fun leftBackground(): Int {
        return 0
    }

    override fun rightBackground(): Int {
        return 0
    }

}
