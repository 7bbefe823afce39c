/*
 * Keeps at most one gRPC room stream open and subscribes it to updates for one room, handing each
 * response to the callback given to connect. connect builds the channel and stream inside an
 * Observable, and a stream error fails that Observable so retryWhen builds a fresh channel and
 * stream after a delay. The fields are shared across calls: unSubscribe writes to the current
 * stream and clears the subscribe flag, and disconnect stops the retry chain and closes the
 * channel.
 */
package com.obrino.fennelin.room.connect

import android.util.Log
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.netmodule.RetryWithDelay
import com.obrino.fennelin.netmodule.RxHelper
import io.grpc.ManagedChannel
import io.grpc.stub.StreamObserver
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import fennelin.api.room.v1.RoomServiceGrpc
import fennelin.api.room.v1.RoomStreamRequest
import fennelin.api.room.v1.RoomStreamResponse
import java.util.UUID

object TrtcRoomStream {

    private val TAG = "RoomActivity"
    /**
     * Retry chain from the latest connect; disposing it stops any further reconnect attempts.
     */
    private var disposable: Disposable? = null
    private var channel: ManagedChannel? = null
    /**
     * Client id sent with subscribe and unsubscribe messages; it is created on first subscribe and
     * cleared after a stream error and by disconnect.
     */
    private var uuid: String? = null
    /**
     * Request side of the newest stream, which unSubscribe writes to.
     */
    private var streamObserver: StreamObserver<RoomStreamRequest>? = null
    /**
     * Set by connect and cleared by unSubscribe; a retry after unSubscribe reopens the stream
     * without subscribing.
     */
    private var subscribe = false
    private var callBack: CallBack? = null


    /**
     * Disposes the previous chain and shuts its channel first, so only the latest call keeps
     * reconnecting.
     */
    fun connect(roomId: String, callBack: CallBack?) {
        subscribe = true
        disposable?.dispose()
        channel?.shutdown()
        // The create block runs again on every retry, 1000 ms apart with no limit, making a new
        // channel and stream each time.
        disposable = Observable.create<Boolean> { emitter ->
            Log.e(TAG, "try to connect stream")
            val ch = ChannelUtil.getSSLChannel()
            channel = ch
            val serviceStub = RoomServiceGrpc.newStub(ch)



            streamObserver = serviceStub.roomStream(object : StreamObserver<RoomStreamResponse> {
                override fun onNext(value: RoomStreamResponse?) {
                    Log.e(TAG, "onNext: stream response")
                    if (value != null) {
                        callBack?.onResult(value)
                    }
                }

                override fun onError(t: Throwable?) {
                    Log.e(TAG, "onError: stream [${t?.message}]")
                    // Clearing uuid here means the retry subscribes under a newly generated id.
                    if (!emitter.isDisposed) uuid = null
                    ch.shutdown()
                    // Failing the emitter lets retryWhen reconnect
                    if (!emitter.isDisposed) emitter.onError(Throwable())
                }

                override fun onCompleted() {
                    Log.e(TAG, "onCompleted: stream")
                    channel?.shutdown()
                }

            })

            // Skipped once unSubscribe has run, so a reconnect after that leaves the stream open
            // with no topic.
            if (subscribe) {
                if (uuid.isNullOrEmpty()) {
                    uuid = UUID.randomUUID().toString()
                }
                val roomStreamRequestBuilder = RoomStreamRequest.newBuilder()
                roomStreamRequestBuilder.setUuid(uuid)
                val roomStreamRequestTopicBuilder = RoomStreamRequest.Topic.newBuilder()
                val roomUpdate =
                    RoomStreamRequest.Topic.RoomUpdate.newBuilder().setRoomId(roomId).build()
                val roomTopic = roomStreamRequestTopicBuilder.setRoomUpdate(roomUpdate).build()
                val subscribe =
                    RoomStreamRequest.Subscribe.newBuilder().setTopic(roomTopic).build()
                roomStreamRequestBuilder.setSubscribe(subscribe)
                streamObserver?.onNext(roomStreamRequestBuilder.build())
            }

        }.retryWhen(RetryWithDelay(RetryWithDelay.INFINITE, 1000))
            .compose(RxHelper.singleModeThread())
            .subscribe({ }, { })
    }


    /**
     * The chain is disposed before shutdownNow, so the resulting stream error no longer triggers a
     * retry.
     */
    fun disconnect() {
        callBack = null
        disposable?.dispose()
        uuid = null
        channel?.shutdownNow()
    }

    /**
     * The flag is cleared even when no uuid exists yet and nothing is sent.
     */
    fun unSubscribe(roomId: String) {
        subscribe = false
        if (uuid.isNullOrEmpty()) {
            return
        }

        streamObserver?.onNext(
            RoomStreamRequest.newBuilder().setUuid(uuid)
                .setUnsubscribe(
                    RoomStreamRequest.Unsubscribe.newBuilder()
                        .setTopic(
                            RoomStreamRequest.Topic.newBuilder()
                                .setRoomUpdate(
                                    RoomStreamRequest.Topic.RoomUpdate.newBuilder()
                                        .setRoomId(roomId).build()
                                )
                                .build()
                        )
                        .build()
                )
                .build()
        )


    }

    interface CallBack {
        fun onResult(resp: RoomStreamResponse)
    }

}
