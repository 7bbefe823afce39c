/*
 * Adapts the gRPC submit-speaker-request stream to an RxJava emitter. A reply with its error field
 * set becomes onError, carrying the message from GrpcErrorHandler, and any other reply is emitted.
 * The channel is shut down on completion or failure.
 */
package com.obrino.fennelin.room.ui

import com.obrino.fennelin.grpcerror.GrpcErrorHandler
import io.grpc.ManagedChannel
import io.grpc.stub.StreamObserver
import io.reactivex.ObservableEmitter
import fennelin.api.room.v1.SubmitSpeakerRequestResponse

class ApplyForSpeakerObserver(
    private val emitter: ObservableEmitter<SubmitSpeakerRequestResponse>,
    private val channel: ManagedChannel
) : StreamObserver<SubmitSpeakerRequestResponse> {
    override fun onNext(value: SubmitSpeakerRequestResponse?) {
        value?.apply {
            if (this.hasError()) {
                val errorBean = GrpcErrorHandler.handle(error.getDetails(0))
                emitter.onError(Throwable(errorBean.errorMessage))
            } else {
                emitter.onNext(this)
            }
        }
    }

    override fun onError(t: Throwable?) {
        // Only the message is kept; a null cause or message gives "error".
        emitter.onError(Throwable(t?.message ?: "error"))
        channel.shutdown()
    }

    override fun onCompleted() {
        channel.shutdown()
    }
}
