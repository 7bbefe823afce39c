/*
 * For each subscription this opens a new SSL channel and room-service stub and asks for the
 * audiences of roomId. GetAudienceObserver passes the reply to the emitter and shuts the channel
 * down.
 */
package com.obrino.fennelin.room.ui

import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.grpc.GRPCUtils
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import fennelin.api.room.v1.GetAudiencesRequest
import fennelin.api.room.v1.GetAudiencesResponse
import fennelin.api.room.v1.RoomServiceGrpc

internal class GetAudienceOnSubscribe(private val roomId: String) :
    ObservableOnSubscribe<GetAudiencesResponse> {
    override fun subscribe(emitter: ObservableEmitter<GetAudiencesResponse>) {
        val channel = ChannelUtil.getSSLChannel()
        val stub = RoomServiceGrpc.newStub(channel)
        GRPCUtils.withCallOptions(stub)
        val request = GetAudiencesRequest.newBuilder()
            .setRoomId(roomId)
            .build()

        // The call is asynchronous; subscribe returns before the observer is called.
        stub.getAudiences(
            request,
            GetAudienceObserver(emitter, channel)
        )
    }
}
