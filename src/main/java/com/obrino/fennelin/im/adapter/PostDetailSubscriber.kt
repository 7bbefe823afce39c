/*
 * Turns an asynchronous gRPC post-detail call into an RxJava Observable. Each subscription opens
 * its own SSL channel, applies shared call options to a circle-service stub and requests the
 * attachment's post id. Responses, errors and completion are passed on to the emitter, and the
 * channel is shut down once the call ends.
 */
package com.obrino.fennelin.im.adapter

import com.netease.nim.uikit.business.session.attachment.CirclePostShareAttachment
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.grpc.GRPCUtils
import io.grpc.stub.StreamObserver
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import fennelin.api.circle.v1.CircleServiceGrpc
import fennelin.api.circle.v1.GetPostDetailRequest
import fennelin.api.circle.v1.GetPostDetailResponse

internal class PostDetailSubscriber(private val attachment: CirclePostShareAttachment) :
    ObservableOnSubscribe<GetPostDetailResponse> {
    override fun subscribe(emitter: ObservableEmitter<GetPostDetailResponse>) {
        val channel = ChannelUtil.getSSLChannel()
        val stub = GRPCUtils.withCallOptions(CircleServiceGrpc.newStub(channel))
        stub.getPostDetail(GetPostDetailRequest.newBuilder().setPostId(attachment.postId).build(),
            object : StreamObserver<GetPostDetailResponse> {
                override fun onNext(value: GetPostDetailResponse?) {
                    // Null responses are dropped rather than emitted, since RxJava does not accept
                    // null values.
                    if (value != null) {
                        emitter.onNext(value)
                    }
                }

                override fun onError(t: Throwable?) {
                    if (t != null) {
                        emitter.onError(t)
                    }
                    // The isShutdown check skips channels that are already shut down. Shutdown
                    // runs only after the emitter has been signalled.
                    if (!channel.isShutdown) {
                        channel.shutdown()
                    }
                }

                override fun onCompleted() {
                    emitter.onComplete()
                    if (!channel.isShutdown) {
                        channel.shutdown()
                    }
                }

            })
    }
}
