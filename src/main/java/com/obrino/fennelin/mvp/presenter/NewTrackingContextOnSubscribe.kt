/*
 * Turns the asynchronous gRPC call that asks for a new tracking context into an RxJava Observable.
 * Each subscription runs this lambda again, so each one opens its own SSL channel and sends an
 * empty request. Every non-null response is passed on to the emitter. The channel is shut down
 * once the call fails or completes.
 */
package com.obrino.fennelin.mvp.presenter

import com.obrino.fennelin.ChannelUtil

import io.grpc.stub.StreamObserver
import io.reactivex.ObservableOnSubscribe

import fennelin.api.track.v1.NewTrackingContextRequest
import fennelin.api.track.v1.NewTrackingContextResponse
import fennelin.api.track.v1.TrackServiceGrpc

val NewTrackingContextOnSubscribe by lazy {
    ObservableOnSubscribe<NewTrackingContextResponse> {
        val channel = ChannelUtil.getSSLChannel()
        val noteStub = TrackServiceGrpc.newStub(channel)
        noteStub.newTrackingContext(NewTrackingContextRequest.newBuilder().build(),object :
            StreamObserver<NewTrackingContextResponse> {
            override fun onNext(value: NewTrackingContextResponse?) {
                value?.let { value -> it.onNext(value) }

            }

            override fun onError(t: Throwable?) {
                t?.let { t -> it.onError(t) }

                // Shutdown is checked first, so a channel that is already closed is left alone.
                if (!channel.isShutdown) {
                    channel.shutdown()
                }
            }

            override fun onCompleted() {
                it.onComplete()
                if (!channel.isShutdown) {
                    channel.shutdown()
                }
            }

        })

    }
}
