/*
 * Bridges the gRPC callbacks of the share-link fetch to an Rx emitter. An error-carrying response
 * becomes an emitter error from its first error detail, and any other response is emitted. The
 * channel is shut down on failure or completion.
 */
package com.obrino.fennelin.room.ui

import com.obrino.fennelin.grpcerror.GrpcErrorHandler

import io.grpc.ManagedChannel
import io.grpc.stub.StreamObserver
import io.reactivex.ObservableEmitter

import fennelin.api.room.v1.GetMyShareLinkResponse

class RoomShareLinkObserver(
    val emitter: ObservableEmitter<GetMyShareLinkResponse>,
    val channel: ManagedChannel
) :
    StreamObserver<GetMyShareLinkResponse> {
    override fun onNext(value: GetMyShareLinkResponse?) {
        // A null response is dropped and never reaches the emitter.
        value?.let {
            if (value.hasError()) {
                emitter.onError(Throwable(GrpcErrorHandler.handle(value.error.getDetails(0)).errorMessage))
            } else {
                emitter.onNext(value)
            }
        }
    }

    override fun onError(t: Throwable?) {
        emitter.onError(Throwable(t?.message ?: "error"))
        channel.shutdown()
    }

    override fun onCompleted() {
        channel.shutdown()
    }
}
