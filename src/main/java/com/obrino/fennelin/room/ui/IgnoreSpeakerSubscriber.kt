/*
 * Runs one ignore-speaker call for the given room and target each time it is subscribed to. It
 * opens a new channel and passes it to IgnoreSpeakerObserver. That observer forwards the reply to
 * the emitter and later shuts the channel down.
 */
package com.obrino.fennelin.room.ui

import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.grpc.GRPCUtils
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import fennelin.api.room.v1.IgnoreSpeakerRequestRequest
import fennelin.api.room.v1.IgnoreSpeakerRequestResponse
import fennelin.api.room.v1.RoomServiceGrpc

internal class IgnoreSpeakerSubscriber(
  private val roomId: String,
  private val targetId: String
) :
  ObservableOnSubscribe<IgnoreSpeakerRequestResponse> {

  override fun subscribe(emitter: ObservableEmitter<IgnoreSpeakerRequestResponse>) {
    // A new channel is opened for each subscription, and the observer below is what closes it.
    val channel = ChannelUtil.getSSLChannel()
    val stub = RoomServiceGrpc.newStub(channel)
    // newStub returns the asynchronous stub, so this call returns at once and results arrive only
    // through the observer.
    GRPCUtils.withCallOptions(stub).ignoreSpeakerRequest(
      IgnoreSpeakerRequestRequest.newBuilder()
        .setRoomId(roomId)
        .setTargetId(targetId)
        .build(),
      IgnoreSpeakerObserver(emitter, channel)
    )
  }
}
