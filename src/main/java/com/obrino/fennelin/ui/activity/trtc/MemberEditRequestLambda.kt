/*
 * Once a friend's profile arrives, this callback makes sure the team member has a meeting entry
 * marked as being called, then shows that profile's avatar and nickname on the member's video
 * tile.
 */
package com.obrino.fennelin.ui.activity.trtc

import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.localmodel.MemberInMeeting
import com.obrino.fennelin.localmodel.MemberInTeam
import com.obrino.fennelin.utils.loadUserAvatar
import com.tencent.liteav.trtccalling.ui.videocall.videolayout.TRTCVideoLayoutManager

class MemberEditRequestLambda(
    private val layoutEntity: TRTCVideoLayoutManager.TRTCLayoutEntity,
    private val activity: TrtcViewRoomActivity,
    private val userInfo: MemberInTeam,
    private val list: List<MemberInTeam>
) : (FriendsModel) -> Unit {
    override fun invoke(friendsModel: FriendsModel) {
        // An entry is added only when none exists for this userId, so a repeated callback adds no
        // duplicate; the id comes from userInfo, not from the fetched profile.
        if (activity.findMemberInMeetingInfo(userInfo.userId) == null) {
            val memberInMeeting =
                MemberInMeeting(
                    friendsModel.user.nickname,
                    userInfo.userId,
                    friendsModel.user.profilePic,
                    true,
                    false,
                    false,
                    MemberInMeeting.ITEM_NO_JOINED,
                    MemberInMeeting.CALL_STATUS_CALLING
                )
            memberInMeeting.status = MemberInMeeting.CALL_STATUS_CALLING
            activity.listData.add(memberInMeeting)
            activity.updateUser(memberInMeeting)
        }
        // The tile is updated on every call, even when no entry was added.
        loadUserAvatar(activity, layoutEntity.layout.headImg, friendsModel.user.profilePic)
        layoutEntity.layout.userNameTv.text = friendsModel.user.nickname
    }
}
