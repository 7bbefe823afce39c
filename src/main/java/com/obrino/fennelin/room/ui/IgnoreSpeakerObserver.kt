/*
 * Connects the asynchronous gRPC reply for the ignore-speaker call to an RxJava emitter. A reply
 * that carries an error becomes a stream error, and other replies pass through. The observer owns
 * the channel it was given and shuts it down when the call ends.
 */
package com.obrino.fennelin.room.ui

import com.obrino.fennelin.grpcerror.GrpcErrorHandler
import io.grpc.ManagedChannel
import io.grpc.stub.StreamObserver
import io.reactivex.ObservableEmitter
import fennelin.api.room.v1.IgnoreSpeakerRequestResponse

class IgnoreSpeakerObserver(
  private val emitter: ObservableEmitter<IgnoreSpeakerRequestResponse>,
  private val channel: ManagedChannel
) : StreamObserver<IgnoreSpeakerRequestResponse> {

  override fun onNext(value: IgnoreSpeakerRequestResponse?) {
    // A null value is skipped and nothing is emitted.
    value?.let {
      if (it.hasError()) {
        // This reads the first error detail, so it assumes the error holds at least one detail.
        // That detail is mapped to a message.
        val errorBean = GrpcErrorHandler.handle(it.error.getDetails(0))
        emitter.onError(Throwable(errorBean.errorMessage))
      } else {
        emitter.onNext(it)
      }
    }
  }

  override fun onError(t: Throwable?) {
    // The original exception type is lost and only its message is kept. A null message becomes
    // "error".
    emitter.onError(Throwable(t?.message ?: "error"))
    channel.shutdown()
  }

  override fun onCompleted() {
    channel.shutdown()
  }
}
