/*
 * Wraps a team member for an indexed list, indexing it by the member's display name within its own
 * team.
 */
package com.obrino.fennelin.localmodel

import com.netease.nim.uikit.business.team.helper.TeamHelper
import com.netease.nimlib.sdk.team.model.TeamMember
import com.obrino.indexview.entity.IEntity

/**
 * 人员model
 */
data class AitMemberLocalModel(var member: TeamMember): IEntity {
    override fun getIndexField(): String {
        return TeamHelper.getTeamMemberDisplayName(member.tid, member.account)
    }
}
