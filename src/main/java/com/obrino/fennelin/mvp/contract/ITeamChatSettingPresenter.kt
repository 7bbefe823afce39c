/*
 * Declares the team chat settings requests: members, a group link, leaving and reporting the team,
 * and a school lookup chain from group to school to recommended groups.
 */
package com.obrino.fennelin.mvp.contract

import android.content.Context

interface ITeamChatSettingPresenter {
    fun fetchTeamMember(id:String)
    fun fetchGroupLoopLink(groupId:String)
    /**
     * Leaving and reporting take a Context; the fetch and lookup requests do not.
     */
    fun quitTeam(context: Context,id:String)

    fun reportTeam(context: Context, groupId:String)

    /**
     * The school lookups take ids, so one id can be fed to the next call.
     */
    fun requestSchoolIdByGroupId(groupId:String)

    fun requestSchoolBySchoolId(schoolId: String)

    fun requestRecommendGroupBySchoolId(schoolId: String)
}
