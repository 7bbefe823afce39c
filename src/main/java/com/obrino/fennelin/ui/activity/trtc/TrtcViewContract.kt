/*
 * Defines the MVP contract for a call screen, where the Presenter sends call-room requests and the
 * View receives their outcomes. Most requests pair with a success and a failure callback on the
 * View. dissolutionTrtcRoom and getFriendInfoCallback have no such pair, and the latter reports
 * through its own lambda. Some success callbacks take back an argument of the request, so the View
 * can relate a response to what was asked.
 */
package com.obrino.fennelin.ui.activity.trtc

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.google.protobuf.InvalidProtocolBufferException
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter
import fennelin.api.call.v1.CallOrigin
import fennelin.api.call.v1.CreateCallResponse
import fennelin.api.call.v1.DialType
import fennelin.api.call.v1.EventRequest
import fennelin.api.call.v1.EventResponse
import fennelin.api.call.v1.GenUserSigResponse
import fennelin.api.call.v1.InviteResponse
import fennelin.api.call.v1.JoinResponse
import fennelin.api.call.v1.KickResponse
import fennelin.api.call.v1.Member
import fennelin.api.call.v1.OpenQueryResponse
import fennelin.api.call.v1.QueryResponse

interface TrtcViewContract {

    /**
     * Failure callbacks differ in nullability: some may receive a null Throwable, join and kick
     * failures always get one, and the user-signature failure gets an ErrorBean instead.
     */
    interface View : BaseMvpView {
        /**
         * The Throws annotation puts InvalidProtocolBufferException into the JVM signature, so
         * Java code calling or implementing this, and the other annotated callbacks, must handle
         * it.
         */
        @Throws(InvalidProtocolBufferException::class)
        fun createRoomSuccess(value: CreateCallResponse)

        fun createRoomFail(error: Throwable?)

        fun getTrtcUserSigSuccess(value: GenUserSigResponse)

        fun getTrtcUserSigFail(error: ErrorBean)

        @Throws(InvalidProtocolBufferException::class)
        fun getTrtcRoomInfoSuccess(value: OpenQueryResponse)

        fun getTrtcRoomInfoFail(error: Throwable?)

        fun getTrtcUserListSuccess(value: QueryResponse)

        fun getTrtcUserListFail(error: Throwable?)

        @Throws(InvalidProtocolBufferException::class)
        fun inviteJoinTrtcRoomSuccess(value: InviteResponse)

        fun inviteJoinTrtcRoomFial(error: Throwable?)

        @Throws(InvalidProtocolBufferException::class)
        fun joinTrtcRoomByLinkSuccess(value: JoinResponse)

        fun joinTrtcRoomByLinkFail(error: Throwable)

        @Throws(InvalidProtocolBufferException::class)
        fun kickTrtcRoomSuccess(value: KickResponse, removeNum: List<String>)

        fun kickTrtcRoomFail(error: Throwable)

        @Throws(InvalidProtocolBufferException::class)
        fun uploadStatusChageSuccess(value: EventResponse, fromType: String)

        fun uploadStatusChageFail(error: Throwable?)

        fun handleFriendInfo(model: FriendsModel, point: String)
    }

    /**
     * getFriendInfo returns a nullable FriendsModel while also taking views and an optional
     * callback, which defaults to null.
     */
    interface Presenter : BasePresenter<View> {

        // 创建通话房间
        fun createRoom(mContext: Context, roomName: String, type: DialType, callOrigin: CallOrigin, groupId: String?)

        // 获取用户 userSig
        fun getTrtcUserSig(mContext: Context, callId: String)

        // 获取房间详情
        fun getTrtcRoomInfo(mContext: Context, callId: String)

        // 获取房间用户列表
        fun getTrtcUserList(mContext: Context, callId: String)

        // 邀请加入通话
        fun inviteJoinTrtcRoom(mContext: Context, callId: String, memberList: List<Member>)

        // 通过分享链接加入通话
        fun joinTrtcRoomByLink(mContext: Context, callId: String, linkCode: String)

        // 踢出成员
        fun kickTrtcRoom(mContext: Context, callId: String, removeNum: List<String>)

        // 上报通话状态变化
        fun uploadStatusChage(mContext: Context, callId: String, type: EventRequest.Type, fromType: String)

        // 解散房间
        fun dissolutionTrtcRoom(mContext: Context, callId: String)

        // 获取好友信息
        fun getFriendInfo(mContext: Context, targetId: String, tvName: TextView, ivHead: ImageView, point: String, callback: ((FriendsModel) -> Unit)? = null): FriendsModel?

        // 获取好友信息并回调
        fun getFriendInfoCallback(mContext: Context, targetId: String, callback: ((FriendsModel) -> Unit)? = null)

    }
}
