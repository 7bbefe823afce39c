/*
 * Relays the update-room call's responses into an Rx emitter. A response with an error becomes an
 * emitter error whose message comes from the first error detail. The channel is shut down when the
 * call fails or completes.
 */
package com.obrino.fennelin.room.ui

import com.obrino.fennelin.grpcerror.GrpcErrorHandler

import io.grpc.ManagedChannel
import io.grpc.stub.StreamObserver
import io.reactivex.ObservableEmitter

import fennelin.api.room.v1.UpdateRoomResponse

class UpdateRoomObserver(
    val emitter: ObservableEmitter<UpdateRoomResponse>,
    val channel: ManagedChannel
) : StreamObserver<UpdateRoomResponse> {
    override fun onNext(value: UpdateRoomResponse?) {
        value?.let {
            if (it.hasError()) {
                emitter.onError(Throwable(GrpcErrorHandler.handle(it.error.getDetails(0)).errorMessage))
            } else {
                emitter.onNext(it)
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
