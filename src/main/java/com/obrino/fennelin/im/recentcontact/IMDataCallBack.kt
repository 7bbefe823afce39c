/*
 * Receives IM SDK events for the recent-contact screen: revoked messages, message status changes,
 * incoming messages, online status, team updates and removals, fetched recent contacts, contact
 * updates and deletions. Only observeMsgStatus and onUpdateTeams accept null arguments.
 */
package com.obrino.fennelin.im.recentcontact

import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification
import com.netease.nimlib.sdk.team.model.Team

interface IMDataCallBack {

    fun observeRevokeMessage(notification: RevokeMsgNotification)
    fun observeMsgStatus(message: IMMessage?)
    fun observeReceiveMessage(messages: List<IMMessage>)
    fun observeOnlineStatus(onlineStatus: StatusCode)
    fun onUpdateTeams(teams: MutableList<Team>?)
    fun onRemoveTeam(team: Team)
    fun onFetchRecentContacts(result: List<RecentContact>)
    fun observeRecentContact(recentContacts: List<RecentContact>)
    fun observeRecentContactDeleted(recentContact: RecentContact)

}
