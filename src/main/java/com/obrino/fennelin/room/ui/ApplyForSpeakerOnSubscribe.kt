/*
 * On each subscription this opens a new SSL channel, creates a room-service stub and submits a
 * speaker request for roomId. ApplyForSpeakerObserver receives the reply and shuts the channel
 * down.
 */
package com.obrino.fennelin.room.ui

import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.grpc.GRPCUtils
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import fennelin.api.room.v1.RoomServiceGrpc
import fennelin.api.room.v1.SubmitSpeakerRequestRequest
import fennelin.api.room.v1.SubmitSpeakerRequestResponse

internal class ApplyForSpeakerOnSubscribe(private val roomId: String) :
    ObservableOnSubscribe<SubmitSpeakerRequestResponse> {
    override fun subscribe(emitter: ObservableEmitter<SubmitSpeakerRequestResponse>) {
        val channel = ChannelUtil.getSSLChannel()
        val stub = RoomServiceGrpc.newStub(channel)
        GRPCUtils.withCallOptions(stub)
        val request = SubmitSpeakerRequestRequest.newBuilder()
            .setRoomId(roomId)
            .build()

        // The call does not block; results reach the emitter later through the observer's
        // callbacks.
        stub.submitSpeakerRequest(
            request,
            ApplyForSpeakerObserver(emitter, channel)
        )
    }
}
