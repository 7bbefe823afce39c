/*
 * Fetches the speakers of one room on each subscription. It opens a new channel and passes it to
 * SpeakersObserver, which emits the reply and closes the channel.
 */
package com.obrino.fennelin.room.ui

import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.grpc.GRPCUtils
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import fennelin.api.room.v1.GetSpeakersRequest
import fennelin.api.room.v1.GetSpeakersResponse
import fennelin.api.room.v1.RoomServiceGrpc

internal class SpeakersSubscriber(private val roomId: String) :
  ObservableOnSubscribe<GetSpeakersResponse> {

  override fun subscribe(emitter: ObservableEmitter<GetSpeakersResponse>) {
    // A new channel is made per call, and the observer shuts it down.
    val channel = ChannelUtil.getSSLChannel()
    val stub = GRPCUtils.withCallOptions(RoomServiceGrpc.newStub(channel))
    // The stub is asynchronous, so the speaker list arrives only through the observer.
    stub.getSpeakers(
      GetSpeakersRequest.newBuilder().setRoomId(roomId).build(),
      SpeakersObserver(emitter, channel)
    )
  }
}
