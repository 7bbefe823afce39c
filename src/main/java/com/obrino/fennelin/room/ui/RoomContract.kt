/*
 * Defines the MVP contract for a room screen, pairing a Presenter with the View type it is bound
 * to. Most presenter actions are keyed by a room id, often with a target member id, and the View
 * declares the callbacks for results, several with separate success and failure variants.
 */
package com.obrino.fennelin.room.ui

import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter

import java.util.ArrayList

import fennelin.api.room.v1.GetAudiencesResponse
import fennelin.api.room.v1.GetSpeakersResponse
import fennelin.api.room.v1.PublicRoomDetail
import fennelin.api.room.v1.RoomMemberDetail
import fennelin.api.room.v1.SpeakerRequest

/**
 * Nests the Presenter and View interfaces, so each side is referenced as RoomContract.Presenter or
 * RoomContract.View.
 */
interface RoomContract {

    /**
     * BasePresenter is parameterized with this contract's View, so the presenter is tied to that
     * view type.
     */
    interface Presenter : BasePresenter<View> {

        fun queryUser(teamId: String)

        fun getPublicRoomInfo(roomId: String)

        fun updateRoom(roomId: String, theme: String)

        /**
         * Dissolves the room (its last moderator, alone in it).
         */
        fun destroyRoom(roomId: String)

        /**
         * 请求上麦（申请成为为speaker）
         */
        fun applyForSpeaker(roomId: String)

        /**
         * 接受上麦邀请
         */
        fun acceptSpeakerInvite(roomId: String)

        /**
         * 邀请对方上麦
         */
        fun inviteSpeaker(roomId: String, targetId: String)

        fun ignoreSpeaker(roomId: String, targetId: String)

        /**
         * 拉取所有的speaker 申请
         */
        fun getAllSpeakerRequest(roomId: String)

        /**
         * 接受上麦申请
         */
        fun acceptSpeaker(roomId: String, targetId: String)

        /**
         * 设置成为moderator
         */
        fun assignModerator(roomId: String, targetId: String)

        /**
         * 下麦
         */
        fun moveToAudience(roomId: String, targetId: String)

        /**
         * 获取 成员信息
         */
        fun getAudience(roomId: String)

        /**
         *  获取麦上用户
         */
        fun getSpeakers(roomId: String)

        /**
         * mute or unmute a member
         */
        fun muteMember(roomId: String, targetId: String, seq_num: Long, mute: Boolean)

        /**
         * 通过 id 获取 成员信息
         */
        fun getMemberById(roomId: String, targetId: String)

        /**
         * Requests a share link for the room, and the View declares onGetLink to receive a link as
         * a String.
         */
        fun getShareLink(roomId: String)

    }

    interface View : BaseMvpView {
        fun onQueryUserInfo(userModel: FriendsModel)

        /** The room was dissolved at this user's request. */
        fun onRoomDestroyed()

        fun onGetPublicRoomInfo(publicRoomInfo: PublicRoomDetail)

        /**
         * The failure text is nullable, so implementations must handle a missing message; the same
         * holds for onGetAudienceFail and onGetSpeakersFail.
         */
        fun onGetPublicRoomInfoFail(failInfo: String?)

        /**
         * Receives the pending speaker requests as a mutable java.util.ArrayList.
         */
        fun onGetSpeakerRequestRemote(result: ArrayList<SpeakerRequest>)

        fun onGetAudience(response: GetAudiencesResponse)

        fun onGetAudienceFail(errorMsg: String?)

        fun onGetSpeakers(response: GetSpeakersResponse)

        fun onGetSpeakersFail(errorMsg: String?)

        /**
         * Carries both the target id and the resulting mute state, which identifies the member
         * that changed.
         */
        fun onMuteMemberResult(targetId: String, isMute: Boolean)

        fun onGetMember(member: RoomMemberDetail)

        fun onGetLink(result:String)
    }
}
