/*
 * Connects the asynchronous gRPC reply for the move-to-audience call to an RxJava emitter. A reply
 * that carries an error becomes a stream error, and other replies pass through. The observer owns
 * the given channel and shuts it down when the call ends.
 */
package com.obrino.fennelin.room.ui

import com.obrino.fennelin.grpcerror.GrpcErrorHandler
import io.grpc.ManagedChannel
import io.grpc.stub.StreamObserver
import io.reactivex.ObservableEmitter
import fennelin.api.room.v1.MoveToAudienceResponse

class MoveToAudienceObserver(
  private val emitter: ObservableEmitter<MoveToAudienceResponse>,
  private val channel: ManagedChannel
) : StreamObserver<MoveToAudienceResponse> {

  override fun onNext(value: MoveToAudienceResponse?) {
    // A null value is skipped and nothing is emitted.
    value?.let {
      if (it.hasError()) {
        // This reads the first detail of the error, so it expects at least one to be present.
        val errorBean = GrpcErrorHandler.handle(it.error.getDetails(0))
        emitter.onError(Throwable(errorBean.errorMessage))
      } else {
        emitter.onNext(it)
      }
    }
  }

  override fun onError(t: Throwable?) {
    // Only the message is kept. A null message becomes "error".
    emitter.onError(Throwable(t?.message ?: "error"))
    channel.shutdown()
  }

  override fun onCompleted() {
    channel.shutdown()
  }
}
