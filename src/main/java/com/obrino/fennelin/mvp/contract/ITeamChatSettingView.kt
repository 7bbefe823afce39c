/*
 * Declares the team chat settings callbacks. Failures use TeamChatSettingError or its nested
 * SimpleMessageError, except the QR code fetch, which passes a Throwable. School and
 * recommended-group results use generated campus API types.
 */
package com.obrino.fennelin.mvp.contract

import com.obrino.fennelin.netmodule.model.im.GroupDetailModel
import com.obrino.fennelin.netmodule.model.im.TeamMemberListModel
import fennelin.api.campus.v1.CampusGroupChatInfo
import fennelin.api.campus.v1.School

interface ITeamChatSettingView {
    /**
     * Receives two separate TeamMemberListModel lists, mutableList and allMembers, along with a
     * list of id strings and the group detail.
     */
    fun onFetchTeamMemberSuccess(
        nickName: String,
        mutableList: MutableList<TeamMemberListModel>,
        groupInfo: GroupDetailModel,
        tid:MutableList<String>,
        allMembers:MutableList<TeamMemberListModel>
    )
    /**
     * Takes the broad TeamChatSettingError type.
     */
    fun onFetchTeamMemberFailure(failure: TeamChatSettingError)
    fun onFetchQrCodeSuccess(urlCombine:String)
    /**
     * Unlike the other failures, this one receives a raw Throwable.
     */
    fun onFetchQrCodeFailure(it: Throwable)
    fun onQuitTeamSuccess()
    /**
     * Leave and report failures are limited to the SimpleMessageError case.
     */
    fun onQuitTeamFailure(it: TeamChatSettingError.SimpleMessageError)
    fun onReportTeamSuccess()
    fun onReportTeamFailure(it: TeamChatSettingError.SimpleMessageError)

    fun requestSchoolIdByGroupIdSuccess(schoolId: String)

    /**
     * Receives the generated School message.
     */
    fun requestSchoolBySchoolIdSuccess(it: School)

    /**
     * The school lookups declare only success callbacks.
     */
    fun requestRecommendGroupSuccess(it: MutableList<CampusGroupChatInfo>)
}
