/*
 * For each subscription this opens a new SSL channel, builds a room-service stub and requests
 * member info for targetId in roomId. GetMemberByIdObserver delivers the reply and shuts the
 * channel down.
 */
package com.obrino.fennelin.room.ui

import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.grpc.GRPCUtils
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import fennelin.api.room.v1.GetMemberInfoRequest
import fennelin.api.room.v1.GetMemberInfoResponse
import fennelin.api.room.v1.RoomServiceGrpc

internal class GetMemberByIdOnSubscribe(private val roomId: String, private val targetId: String) :
    ObservableOnSubscribe<GetMemberInfoResponse> {
    override fun subscribe(emitter: ObservableEmitter<GetMemberInfoResponse>) {
        val channel = ChannelUtil.getSSLChannel()
        // The stub returned by withCallOptions is the one used for the call.
        val stub = GRPCUtils.withCallOptions(RoomServiceGrpc.newStub(channel))
        val request = GetMemberInfoRequest.newBuilder()
            .setRoomId(roomId)
            .setTargetId(targetId)
            .build()

        stub.getMemberInfo(
            request,
            GetMemberByIdObserver(emitter, channel)
        )
    }
}
