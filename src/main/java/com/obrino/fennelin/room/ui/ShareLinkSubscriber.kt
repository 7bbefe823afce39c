/*
 * Requests the caller's share link for one room on each subscription. It opens a new channel and
 * hands it to ShareLinkObserver, which reports the reply and closes the channel.
 */
package com.obrino.fennelin.room.ui

import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.grpc.GRPCUtils
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import fennelin.api.room.v1.GetMyShareLinkRequest
import fennelin.api.room.v1.GetMyShareLinkResponse
import fennelin.api.room.v1.RoomServiceGrpc

internal class ShareLinkSubscriber(private val roomId: String) :
  ObservableOnSubscribe<GetMyShareLinkResponse> {

  override fun subscribe(emitter: ObservableEmitter<GetMyShareLinkResponse>) {
    // A new channel is opened per call, and ShareLinkObserver is what shuts it down.
    val channel = ChannelUtil.getSSLChannel()
    val stub = RoomServiceGrpc.newStub(channel)
    // The stub is asynchronous, so the link arrives only through the observer.
    GRPCUtils.withCallOptions(stub).getMyShareLink(
      GetMyShareLinkRequest.newBuilder().setRoomId(roomId).build(),
      ShareLinkObserver(emitter, channel)
    )
  }
}
