/*
 * Turns an asynchronous gRPC request for a file's download URL into an RxJava Observable source.
 * Each subscription opens its own SSL channel and sends the file type and uuid. The stream
 * observer forwards each response to the emitter and shuts the channel down when the call
 * completes or fails.
 */
package com.obrino.fennelin.netmodule

import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.netmodule.model.BaseModel
import com.obrino.fennelin.netmodule.model.other.WrapUrlModel
import io.grpc.stub.StreamObserver
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import fennelin.api.file.v1.FileServiceGrpc
import fennelin.api.file.v1.GetDownloadURLRequest
import fennelin.api.file.v1.GetDownloadURLResponse

internal class FileUrlSubscriber(private val type: GetDownloadURLRequest.FileType, private val id: String) : ObservableOnSubscribe<BaseModel<WrapUrlModel>> {
    override fun subscribe(emitter: ObservableEmitter<BaseModel<WrapUrlModel>>) {
        val channel = ChannelUtil.getSSLChannel()
        val stub = FileServiceGrpc.newStub(channel)
        GRPCUtils.withCallOptions(stub)
        stub.getDownloadURL(GetDownloadURLRequest.newBuilder().setFileType(type).setFileUuid(id).build(), object : StreamObserver<GetDownloadURLResponse> {
            override fun onNext(value: GetDownloadURLResponse?) {
                value?.let {
                    // A null response is skipped rather than emitted, and each non-null one
                    // becomes a success model wrapping its URL.
                    emitter.onNext(BaseModel(NetConstants.REQUEST_SUCCESS, "", WrapUrlModel(it.downloadUrl)))
                }
            }

            override fun onError(t: Throwable?) {
                channel.shutdown()
                // Rewraps the failure as a plain Throwable that carries only its message, or
                // "error" when there is none.
                emitter.onError(Throwable(t?.message ?: "error"))
            }

            override fun onCompleted() {
                channel.shutdown()
                emitter.onComplete()
            }

        })
    }
}
