/*
 * Sends one invite-speaker request with the room and target ids on each subscription. It opens a
 * new channel for every call and gives that channel to InviteSpeakerObserver. The observer reports
 * the result to the emitter and shuts the channel down.
 */
package com.obrino.fennelin.room.ui

import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.grpc.GRPCUtils
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import fennelin.api.room.v1.InviteSpeakerFromRoomRequest
import fennelin.api.room.v1.InviteSpeakerFromRoomResponse
import fennelin.api.room.v1.RoomServiceGrpc

internal class InviteSpeakerSubscriber(
  private val roomId: String,
  private val targetId: String
) :
  ObservableOnSubscribe<InviteSpeakerFromRoomResponse> {

  override fun subscribe(emitter: ObservableEmitter<InviteSpeakerFromRoomResponse>) {
    // The channel belongs to this call alone, and InviteSpeakerObserver is responsible for closing
    // it.
    val channel = ChannelUtil.getSSLChannel()
    val stub = GRPCUtils.withCallOptions(RoomServiceGrpc.newStub(channel))
    // The stub is asynchronous, so the reply reaches the emitter only through the observer passed
    // here.
    stub.inviteSpeakerFromRoom(
      InviteSpeakerFromRoomRequest.newBuilder()
        .setRoomId(roomId)
        .setTargetId(targetId)
        .build(),
      InviteSpeakerObserver(emitter, channel)
    )
  }
}
