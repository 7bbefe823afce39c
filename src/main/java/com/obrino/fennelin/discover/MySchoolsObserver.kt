/*
 * Forwards a my-schools gRPC response stream into an Rx emitter and shuts down the channel it was
 * given on error or completion; server completion only shuts the channel and does not complete the
 * emitter.
 */
package com.obrino.fennelin.discover

import io.grpc.ManagedChannel
import io.grpc.stub.StreamObserver
import io.reactivex.ObservableEmitter

import fennelin.api.campus.v1.GetMySchoolsResponse

class MySchoolsObserver(val emitter: ObservableEmitter<GetMySchoolsResponse>, private val channel: ManagedChannel) : StreamObserver<GetMySchoolsResponse> {
    override fun onNext(value: GetMySchoolsResponse?) {
        // Null responses are skipped rather than emitted.
        value?.run { emitter.onNext(this) }
    }

    override fun onError(t: Throwable?) {
        emitter.onError(Throwable(t?.message ?: "error"))
        channel.shutdown()
    }

    override fun onCompleted() {
        channel.shutdown()
    }
}
