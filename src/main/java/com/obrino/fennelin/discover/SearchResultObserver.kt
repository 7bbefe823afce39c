package com.obrino.fennelin.discover

import io.grpc.ManagedChannel
import io.grpc.stub.StreamObserver
import io.reactivex.ObservableEmitter

import fennelin.api.campus.v1.SearchCampusGroupChatsResponse

/**
 * Hands one campus group chat search answer to the emitter; the channel is shut down on either
 * terminal callback.
 */
class SearchResultObserver(
    private val emitter: ObservableEmitter<SearchCampusGroupChatsResponse>,
    private val channel: ManagedChannel
) : StreamObserver<SearchCampusGroupChatsResponse> {
    override fun onNext(value: SearchCampusGroupChatsResponse?) {
        value?.run { emitter.onNext(this) }
    }

    override fun onError(t: Throwable?) {
        emitter.onError(Throwable(t?.message ?: "error"))
        channel.shutdown()
    }

    override fun onCompleted() {
        emitter.onComplete()
        channel.shutdown()
    }
}
