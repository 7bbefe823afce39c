/*
 * Joins a room from a shared link over gRPC and reports the outcome through EventBus.
 * joinRoomByLink first asks the room service for the public room info by link code. Only if that
 * reply carries no error does it call joinRoom with the same code on a second channel. Both
 * replies are emitted together as one pair from an Rx Observable, which is composed with
 * RxHelper.singleModeThread and subscribed to. The subscriber turns the pair into a JoinRoomInfo
 * for a JUMP_TO_ROOM event, and posts JUMP_TO_ROOM_DISABLE with a fixed value on any error,
 * dropping the error's message.
 */
package com.netease.nim.uikit.loop

import android.content.Context
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.grpcerror.GrpcErrorHandler
import com.obrino.fennelin.netmodule.RxHelper
import io.grpc.stub.StreamObserver
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import fennelin.api.room.v1.GetPublicRoomInfoRequest
import fennelin.api.room.v1.GetPublicRoomInfoResponse
import fennelin.api.room.v1.JoinRoomRequest
import fennelin.api.room.v1.JoinRoomResponse
import fennelin.api.room.v1.RoomServiceGrpc
import org.greenrobot.eventbus.EventBus

object JumpHelper {

    fun joinRoomByLink(link: String, context: Context) {
        // The link code is the link with its first "2" removed
        val linkCode = link.replaceFirst("2", "")
        Observable.create(ObservableOnSubscribe<Pair<JoinRoomResponse, GetPublicRoomInfoResponse>> { emitter ->

            val channel = ChannelUtil.getSSLChannel()
            val mRoomService: RoomServiceGrpc.RoomServiceStub =
                RoomServiceGrpc.newStub(channel)

            GRPCUtils.withCallOptions(mRoomService)

            // With link "ab2c2" the code is "abc2", and the join request below reuses that same
            // code.
            val request =
                GetPublicRoomInfoRequest.newBuilder().setLinkCode(linkCode)
                    .build();
            mRoomService.getPublicRoomInfo(
                request,
                object : StreamObserver<GetPublicRoomInfoResponse> {
                    override fun onNext(value: GetPublicRoomInfoResponse?) {
                        // A null reply is ignored, so nothing is emitted for it and no join is
                        // attempted.
                        value?.let {
                            // An error in the reply ends the stream with the message built from
                            // its first error detail, and the join call is skipped.
                            if (value.hasError()) {
                                val bean =
                                    GrpcErrorHandler.handle(
                                        value.error.getDetails(0)
                                    )
                                emitter.onError(Throwable(bean.errorMessage))
                            } else {
                                // The join opens its own channel, which shadows the outer one, so
                                // the callbacks below shut down only this second channel.
                                val channel = ChannelUtil.getSSLChannel()
                                val mRoomService: RoomServiceGrpc.RoomServiceStub =
                                    RoomServiceGrpc.newStub(
                                        channel
                                    )
                                GRPCUtils.withCallOptions(mRoomService)
                                mRoomService.joinRoom(
                                    JoinRoomRequest.newBuilder().setSource(
                                        JoinRoomRequest.Source.SOURCE_LINK
                                    ).setLinkCode(linkCode).build(),
                                    object : StreamObserver<JoinRoomResponse> {
                                        override fun onNext(joinResponse: JoinRoomResponse?) {
                                            if (joinResponse == null) {
                                                return
                                            }
                                            // Pairs the join reply with the info reply so the
                                            // subscriber can read fields from both.
                                            emitter.onNext(Pair(joinResponse,value))
                                        }

                                        override fun onError(t: Throwable?) {
                                            // Join failures always surface with the fixed message
                                            // "error", so the original cause is not passed on.
                                            emitter.onError(Throwable("error"))
                                            channel.shutdown()

                                        }

                                        override fun onCompleted() {
                                            channel.shutdown()
                                        }
                                    })
                            }
                        }
                    }

                    override fun onError(t: Throwable?) {
                        // Keeps the transport error's message when it has one and otherwise falls
                        // back to "error".
                        if (t?.message == null) {
                            emitter.onError(Throwable("error"))
                        } else {
                            emitter.onError(Throwable(t.message))
                        }

                        channel.shutdown()
                    }

                    override fun onCompleted() {
                        channel.shutdown()
                    }
                })
        }).compose(RxHelper.singleModeThread())
            .subscribe({ response ->

                val joinRoomInfo = JoinRoomInfo()
                if (response.second.hasError()){
                    EventBus.getDefault().post(
                        EventHelper.create(
                            EventHelper.JUMP_TO_ROOM_DISABLE,
                            response.second.room.roomId
                        )
                    )

                }else {
                    // The room id comes from the public info reply, while the TRTC id, private map
                    // key and sig come from the join reply.
                    joinRoomInfo.roomId = response.second.room.roomId
                    joinRoomInfo.trtcRoomId = response.first.trtcRoomId.toInt()
                    joinRoomInfo.privateKeyMap = response.first.privateMapKey
                    joinRoomInfo.sig = response.first.sig
                    EventBus.getDefault().post(
                        EventHelper.create(
                            EventHelper.JUMP_TO_ROOM,
                            joinRoomInfo
                        )
                    )
                }
            }, { throwable ->
                EventBus.getDefault()
                    .post(EventHelper.create(EventHelper.JUMP_TO_ROOM_DISABLE, "333"))
            })
    }
}
