/*
 * Turns the asynchronous response of an update-personal-info call into an RxJava emission. It also
 * shuts down the channel it is given, on stream error or on completion.
 */
package com.obrino.fennelin.netmodule

import com.obrino.fennelin.grpcerror.GrpcErrorHandler
import com.obrino.fennelin.netmodule.model.BaseModel
import io.grpc.ManagedChannel
import io.grpc.stub.StreamObserver
import io.reactivex.ObservableEmitter
import fennelin.api.user.v1.UpdatePersonalInfoResponse

class UpdatePersonalInfoObserver(private val emitter: ObservableEmitter<BaseModel<String>>,
                                 private val channel: ManagedChannel) : StreamObserver<UpdatePersonalInfoResponse> {

    override fun onNext(value: UpdatePersonalInfoResponse?) {
        if (value != null){
            // Only the first error detail is passed to GrpcErrorHandler, and its message becomes
            // the onError text. An error with no details is treated as success.
            if (value.hasError() && value.error.detailsCount > 0) {
                emitter.onError(Throwable(GrpcErrorHandler.handle(value.error.getDetails(0)).errorMessage))
                return
            }
            emitter.onNext(BaseModel<String>(NetConstants.REQUEST_SUCCESS, "", ""))

        }
    }

    override fun onError(t: Throwable?) {
        channel.shutdown()
        emitter.onError(Throwable(t?.message ?: "error"))
    }

    override fun onCompleted() {
        channel.shutdown()
    }

}
