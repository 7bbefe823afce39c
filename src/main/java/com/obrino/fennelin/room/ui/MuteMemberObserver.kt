/*
 * Adapts the mute-member call's gRPC callbacks to an Rx emitter. A response carrying an error
 * becomes an emitter error built from its first error detail, and any other response is forwarded.
 * The channel is shut down when the call fails or completes.
 */
package com.obrino.fennelin.room.ui

import com.obrino.fennelin.grpcerror.GrpcErrorHandler

import io.grpc.ManagedChannel
import io.grpc.stub.StreamObserver
import io.reactivex.ObservableEmitter

import fennelin.api.room.v1.MuteMemberResponse

class MuteMemberObserver(
    val emitter: ObservableEmitter<MuteMemberResponse>,
    val channel: ManagedChannel
) : StreamObserver<MuteMemberResponse> {
    override fun onNext(value: MuteMemberResponse?) {
        value?.let {
            if (it.hasError()) {
                val errorBean = GrpcErrorHandler.handle(it.error.getDetails(0))
                emitter.onError(Throwable(errorBean.errorMessage))
            } else {
                emitter.onNext(it)
            }
        }
    }

    override fun onError(t: Throwable?) {
        // A missing message is replaced by the text "error", so the emitter always gets a
        // Throwable with a message.
        emitter.onError(Throwable(t?.message ?: "error"))
        channel.shutdown()
    }

    override fun onCompleted() {
        channel.shutdown()
    }
}
