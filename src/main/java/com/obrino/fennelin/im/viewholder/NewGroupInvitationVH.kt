/*
 * Displays a new group invitation message using only its layout, reading nothing from the message.
 */
package com.obrino.fennelin.im.viewholder

import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter
import com.obrino.fennelin.R

class NewGroupInvitationVH(adapter: BaseMultiItemFetchLoadAdapter<*, *>) : MsgViewHolderBase(adapter) {

    override fun getContentResId(): Int {
        return R.layout.item_new_group_invitation
    }

    override fun inflateContentView() {
    }

    /**
     * Nothing is bound, so every invitation renders identically.
     */
    override fun bindContentView() {
    }
}
