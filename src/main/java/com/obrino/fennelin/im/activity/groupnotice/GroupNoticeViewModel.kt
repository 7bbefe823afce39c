/*
 * Keeps the current notice param in LiveData for observers, and checks the signed-in user's role
 * in a team through NimUIKit's team provider.
 */
package com.obrino.fennelin.im.activity.groupnotice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.group.GroupNoticeParam
import com.netease.nimlib.sdk.team.constant.TeamMemberType

class GroupNoticeViewModel : ViewModel() {
    private val mLiveData = MutableLiveData<GroupNoticeParam>()
    val stateLiveData: LiveData<GroupNoticeParam> = mLiveData

    fun postNoticeData(groupNoticeParam: GroupNoticeParam) {
        // Setting value dispatches synchronously and must happen on the main thread.
        mLiveData.value = (groupNoticeParam)
    }

    fun isGroupManager(tid: String): Boolean {
        // A null member makes both comparisons false, so the result is false.
        val member = NimUIKit.getTeamProvider().getTeamMember(tid, NimUIKit.userId)
        return member?.type == TeamMemberType.Manager ||
                member?.type == TeamMemberType.Owner
    }
}
