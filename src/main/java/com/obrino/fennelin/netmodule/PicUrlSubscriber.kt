/*
 * Fetches a download URL for a file uuid and type through the asynchronous file service and feeds
 * it to an RxJava emitter. It behaves like FileUrlSubscriber, but its constructor takes the id
 * before the type. Each subscription opens its own SSL channel, which the stream observer shuts
 * down on completion or error.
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

internal class PicUrlSubscriber(private val id: String, private val type: GetDownloadURLRequest.FileType) : ObservableOnSubscribe<BaseModel<WrapUrlModel>> {

    override fun subscribe(emitter: ObservableEmitter<BaseModel<WrapUrlModel>>) {
        val channel = ChannelUtil.getSSLChannel()
        val stub = FileServiceGrpc.newStub(channel)
        GRPCUtils.withCallOptions(stub)
        stub.getDownloadURL(GetDownloadURLRequest.newBuilder().setFileUuid(id).setFileType(type).build(), object : StreamObserver<GetDownloadURLResponse> {
            override fun onNext(value: GetDownloadURLResponse?) {
                // A null response emits nothing, and each non-null one yields a success model
                // wrapping its URL.
                value?.let {
                    emitter.onNext(BaseModel(NetConstants.REQUEST_SUCCESS, "", WrapUrlModel(it.downloadUrl)))
                }

            }

            override fun onError(t: Throwable?) {
                channel.shutdown()
                // Keeps the original message, or uses "error" when there is none.
                emitter.onError(Throwable(t?.message ?: "error"))
            }

            override fun onCompleted() {
                channel.shutdown()
                emitter.onComplete()
            }
        })
    }

}
