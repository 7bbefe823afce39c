/*
 * Declares the actions a participant menu can ask its host for: muting or calling one member or
 * everyone, adding members, copying the link and kicking.
 */
package com.obrino.fennelin.ui.activity.trtc.participant

import com.obrino.fennelin.localmodel.MemberInMeeting

interface MeetingEditMenuHost {
    fun performMuteSomeone(mute: Boolean, member: MemberInMeeting)
    fun muteAll(mute: Boolean)
    fun performCallSomeone(member: MemberInMeeting)
    fun performCallAll()
    fun performCopyLink()
    fun performAddParticipant(filter: List<String>)
    fun kick(member: MemberInMeeting)
}
