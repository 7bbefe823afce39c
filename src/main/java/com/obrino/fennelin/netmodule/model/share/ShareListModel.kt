/*
 * One row of a recent-contact share list, with header, select-button and selected flags.
 */
package com.obrino.fennelin.netmodule.model.share

import com.netease.nimlib.sdk.msg.model.RecentContact

data class ShareListModel(var isHeader: Boolean, var isShowSelectButton: Boolean, var isSelected: Boolean, var contacts: RecentContact?)
