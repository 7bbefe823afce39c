/*
 * Bridges the gRPC accept-speaker-invite stream to an RxJava emitter. A reply with its error field
 * set becomes onError, any other reply is emitted, and the call's channel is shut down once the
 * stream ends.
 */
package com.obrino.fennelin.room.ui

import com.obrino.fennelin.grpcerror.GrpcErrorHandler
import io.grpc.ManagedChannel
import io.grpc.stub.StreamObserver
import io.reactivex.ObservableEmitter
import fennelin.api.room.v1.AcceptSpeakerInviteFromModeratorResponse

class AcceptSpeakerInviteObserver(
    private val emitter: ObservableEmitter<AcceptSpeakerInviteFromModeratorResponse>,
    private val channel: ManagedChannel
) : StreamObserver<AcceptSpeakerInviteFromModeratorResponse> {
    override fun onNext(value: AcceptSpeakerInviteFromModeratorResponse?) {
        value?.apply {
            if (this.hasError()) {
                // Only the first error detail is passed to GrpcErrorHandler, and its errorMessage
                // becomes the Throwable text.
                val errorBean = GrpcErrorHandler.handle(error.getDetails(0))
                emitter.onError(Throwable(errorBean.errorMessage))
            } else {
                emitter.onNext(this)
            }
        }
    }

    override fun onError(t: Throwable?) {
        // The channel is shut down before the emitter is told, and a null Throwable is replaced by
        // a blank one.
        channel.shutdown()
        emitter.onError(t ?: Throwable())
    }

    override fun onCompleted() {
        channel.shutdown()
    }
}
