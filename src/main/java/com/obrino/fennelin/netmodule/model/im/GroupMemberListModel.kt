/*
 * Serializable bundle of a mutable team member list and a Long lastTime.
 */
package com.obrino.fennelin.netmodule.model.im

import java.io.Serializable

data class GroupMemberListModel(val lastTime: Long,
                                val list: MutableList<TeamMemberListModel>
): Serializable {
}
