/*
 * On each subscription, opens a new SSL channel and a room-service stub with call options applied.
 * It then sends an update request with the room id and new name, and UpdateRoomObserver relays the
 * reply to the emitter and shuts the channel.
 */
package com.obrino.fennelin.room.ui

import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.grpc.GRPCUtils

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

import fennelin.api.room.v1.RoomServiceGrpc
import fennelin.api.room.v1.UpdateRoomRequest
import fennelin.api.room.v1.UpdateRoomResponse

class UpdateRoomOnSubscribe(val roomId: String, val name: String) :
    ObservableOnSubscribe<UpdateRoomResponse> {
    override fun subscribe(emitter: ObservableEmitter<UpdateRoomResponse>) {
        val channel = ChannelUtil.getSSLChannel()
        val stub = GRPCUtils.withCallOptions(RoomServiceGrpc.newStub(channel))
        stub.updateRoom(
            UpdateRoomRequest.newBuilder()
                .setRoomId(roomId)
                .setName(name)
                .build(),
            UpdateRoomObserver(emitter, channel)
        )

    }

}
