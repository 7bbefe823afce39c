/*
 * Runs once per subscription. It opens a fresh SSL channel, builds a room-service async stub and
 * sends an accept-speaker-invite request for roomId. It then hands the emitter and the channel to
 * AcceptSpeakerInviteObserver, which shuts the channel down when the call ends.
 */
package com.obrino.fennelin.room.ui

import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.grpc.GRPCUtils
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import fennelin.api.room.v1.AcceptSpeakerInviteFromModeratorRequest
import fennelin.api.room.v1.AcceptSpeakerInviteFromModeratorResponse
import fennelin.api.room.v1.RoomServiceGrpc

internal class AcceptSpeakerInviteOnSubscribe(private val roomId: String) :
    ObservableOnSubscribe<AcceptSpeakerInviteFromModeratorResponse> {
    override fun subscribe(emitter: ObservableEmitter<AcceptSpeakerInviteFromModeratorResponse>) {
        val channel = ChannelUtil.getSSLChannel()
        val stub = RoomServiceGrpc.newStub(channel)
        GRPCUtils.withCallOptions(stub)
        val request = AcceptSpeakerInviteFromModeratorRequest.newBuilder()
            .setRoomId(roomId)
            .build()

        // The call is asynchronous, so subscribe returns before any reply reaches the emitter.
        stub.acceptSpeakerInviteFromModerator(
            request,
            AcceptSpeakerInviteObserver(emitter, channel)
        )
    }
}
