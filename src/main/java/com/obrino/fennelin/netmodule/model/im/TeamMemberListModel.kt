/*
 * Represents one entry in a team member list, with an id, optional names and an integer type code.
 */
package com.obrino.fennelin.netmodule.model.im

/**
 * nickName and nickname are separate properties that differ only in case, and only nickname has a
 * default.
 */
data class TeamMemberListModel(var id: String,
                               var nickName: String?,
                               var type: Int,
                               var nickname: String? = ""
) {
    companion object {
        /**
         * These are codes for type; nothing in this class checks that type is within them.
         */
        const val TYPE_NORMAL = 0
        const val TYPE_ADD = 1
        const val TYPE_KICK = 2
        const val TYPE_OWNER = 3
        const val TYPE_ADMIN = 4
    }
}
