/*
 * For each subscription this opens an SSL channel and room-service stub and requests one page of
 * speaker requests for roomId. FetchSpeakerRequestObserver delivers the reply and closes the
 * channel.
 */
package com.obrino.fennelin.room.ui

import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.grpc.GRPCUtils
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import fennelin.api.common.paging.v1.PagingRequest
import fennelin.api.room.v1.GetSpeakerRequestsRequest
import fennelin.api.room.v1.GetSpeakerRequestsResponse
import fennelin.api.room.v1.RoomServiceGrpc

internal class FetchSpeakerRequestOnSubscribe(
    private val roomId: String,
    private val pageToken: String?,
    private val nextPageToken: String?
) :
    ObservableOnSubscribe<GetSpeakerRequestsResponse> {
    override fun subscribe(emitter: ObservableEmitter<GetSpeakerRequestsResponse>) {
        val channel = ChannelUtil.getSSLChannel()
        val stub = RoomServiceGrpc.newStub(channel)
        GRPCUtils.withCallOptions(stub)
        // Paging depends on pageToken alone. When it is null, an empty PagingRequest is sent and
        // nextPageToken is ignored. Otherwise both tokens are set: for example, pageToken "p2"
        // with nextPageToken "p3" sends both values.
        val request = GetSpeakerRequestsRequest.newBuilder()
            .setRoomId(roomId)
            .setPagingRequest(
                // Without a page token the first page is requested
                if (pageToken == null) PagingRequest.newBuilder()
                else PagingRequest.newBuilder().setPageToken(pageToken).setNextPageToken(nextPageToken)
            )
            .build()

        stub.getSpeakerRequests(
            request,
            FetchSpeakerRequestObserver(emitter, channel)
        )
    }
}
