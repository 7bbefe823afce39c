/*
 * Two manual checks against CallService: one creates a video call for a named room, the other
 * reports a room-created event for a call id. Each method opens its own plaintext channel, ignores
 * the response and shuts the channel down when the call fails or completes. Instances come from
 * newInstance and hold no state.
 */
package com.obrino.fennelin.grpc

import io.grpc.stub.StreamObserver

import fennelin.api.call.v1.CallServiceGrpc
import fennelin.api.call.v1.CreateCallRequest
import fennelin.api.call.v1.CreateCallResponse
import fennelin.api.call.v1.DialType
import fennelin.api.call.v1.EventRequest
import fennelin.api.call.v1.EventResponse

class TRTCCallUtils {

    fun helloTest() {
        // newChannel ignores its host and port arguments and dials the NetWorkConfig backend
        // without TLS, carrying only the default BackEndInterceptor.
        val channel = GRPCChannelUtils.newChannel("10.42.46.107", 9090)
        // The stub is used without GRPCUtils.withCallOptions, so no deadline is set on this call.
        CallServiceGrpc.newStub(channel).createCall(
            CreateCallRequest.newBuilder().setRoomName("ceshi")
                .setDialType(DialType.DIAL_TYPE_VIDEO).build(), object : StreamObserver<CreateCallResponse> {
                override fun onNext(value: CreateCallResponse?) {}
                override fun onError(t: Throwable?) {
                    channel.shutdown()
                }

                override fun onCompleted() {
                    channel.shutdown()
                }

            })
    }

    fun eventTest() {
        val channel = GRPCChannelUtils.newChannel("10.42.46.107", 9090)
        // Follows the same pattern as helloTest, with a fixed call id and event type in the
        // request.
        CallServiceGrpc.newStub(channel).event(
            EventRequest.newBuilder().setCallId("sfsf")
                .setType(EventRequest.Type.TYPE_CREATE_ROOM_SUCCEEDED).build(), object : StreamObserver<EventResponse> {
                override fun onNext(value: EventResponse?) {}
                override fun onError(t: Throwable?) {
                    channel.shutdown()
                }

                override fun onCompleted() {
                    channel.shutdown()
                }

            })
    }

    companion object {
        fun newInstance(): TRTCCallUtils {
            return TRTCCallUtils()
        }

    }
}
