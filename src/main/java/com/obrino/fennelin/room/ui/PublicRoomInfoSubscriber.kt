/*
 * Requests public information for one room on each subscription. It opens a new channel and sends
 * the request through an asynchronous stub. The reply goes to PublicRoomInfoObserver, which also
 * closes that channel.
 */
package com.obrino.fennelin.room.ui

import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.grpc.GRPCUtils
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import fennelin.api.room.v1.GetPublicRoomInfoRequest
import fennelin.api.room.v1.GetPublicRoomInfoResponse
import fennelin.api.room.v1.RoomServiceGrpc

internal class PublicRoomInfoSubscriber(private val roomId: String) :
  ObservableOnSubscribe<GetPublicRoomInfoResponse> {

  override fun subscribe(emitter: ObservableEmitter<GetPublicRoomInfoResponse>) {
    // This channel is used for this one call only, and the observer shuts it down.
    val channel = ChannelUtil.getSSLChannel()
    val stub = RoomServiceGrpc.newStub(channel)
    GRPCUtils.withCallOptions(stub)
    // The request carries only the room id, and the reply arrives through the observer.
    stub.getPublicRoomInfo(
      GetPublicRoomInfoRequest.newBuilder()
        .setRoomId(roomId).build(),
      PublicRoomInfoObserver(emitter, channel)
    )
  }
}
