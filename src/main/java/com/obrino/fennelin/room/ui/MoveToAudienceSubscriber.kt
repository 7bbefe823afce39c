/*
 * Sends one move-to-audience request for a room and target on each subscription. It opens a new
 * channel and passes it to MoveToAudienceObserver. That observer forwards the reply to the emitter
 * and closes the channel.
 */
package com.obrino.fennelin.room.ui

import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.grpc.GRPCUtils
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import fennelin.api.room.v1.MoveToAudienceRequest
import fennelin.api.room.v1.MoveToAudienceResponse
import fennelin.api.room.v1.RoomServiceGrpc

internal class MoveToAudienceSubscriber(
  private val roomId: String,
  private val targetId: String
) :
  ObservableOnSubscribe<MoveToAudienceResponse> {

  override fun subscribe(emitter: ObservableEmitter<MoveToAudienceResponse>) {
    // A new channel is made per call, and MoveToAudienceObserver is the one that shuts it down.
    val channel = ChannelUtil.getSSLChannel()
    val stub = GRPCUtils.withCallOptions(RoomServiceGrpc.newStub(channel))
    // The stub is asynchronous, so the result reaches the emitter only through the observer.
    stub.moveToAudience(
      MoveToAudienceRequest.newBuilder()
        .setRoomId(roomId)
        .setTargetId(targetId)
        .build(),
      MoveToAudienceObserver(emitter, channel)
    )
  }
}
