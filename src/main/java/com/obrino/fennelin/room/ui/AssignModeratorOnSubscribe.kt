/*
 * For each subscription this opens a new SSL channel and room-service stub, then sends an
 * AssignModeratorRequest carrying roomId and targetId. AssignModeratorObserver forwards the result
 * and shuts the channel down.
 */
package com.obrino.fennelin.room.ui

import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.grpc.GRPCUtils
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import fennelin.api.room.v1.AssignModeratorRequest
import fennelin.api.room.v1.AssignModeratorResponse
import fennelin.api.room.v1.RoomServiceGrpc

internal class AssignModeratorOnSubscribe(private val roomId: String, private val targetId: String) :
    ObservableOnSubscribe<AssignModeratorResponse> {
    override fun subscribe(emitter: ObservableEmitter<AssignModeratorResponse>) {
        // A channel is made per call rather than shared, because the observer shuts it down when
        // the call ends.
        val channel = ChannelUtil.getSSLChannel()
        val stub = RoomServiceGrpc.newStub(channel)
        GRPCUtils.withCallOptions(stub)
        val request = AssignModeratorRequest.newBuilder()
            .setRoomId(roomId)
            .setTargetId(targetId)
            .build()

        stub.assignModerator(
            request,
            AssignModeratorObserver(emitter, channel)
        )
    }
}
