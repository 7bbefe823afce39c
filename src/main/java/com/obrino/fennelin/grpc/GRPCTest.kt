/*
 * Sends one push-token upload as a manual gRPC check. No sessionId is passed, so the channel gets
 * the no-argument BackEndInterceptor, and the stub gets the 20-second deadline. The response is
 * ignored, and the channel is shut down whether the call fails or completes.
 */
package com.obrino.fennelin.grpc

import com.obrino.fennelin.netmodule.NetConstants

import io.grpc.stub.StreamObserver

import fennelin.api.device.v1.DeviceServiceGrpc
import fennelin.api.device.v1.UploadDevicePushTokenRequest
import fennelin.api.device.v1.UploadDevicePushTokenResponse

class GRPCTest {

    companion object {
        fun helloTest(
        ) {
            // newSSLChannel dials the backend from NetWorkConfig, so host and port here are
            // unused; only the authority is used, for TLS verification.
            val channel = GRPCChannelUtils.newSSLChannel("client.messenger.example", 443, "client.messenger.example")

            val baseStub = DeviceServiceGrpc.newStub(channel)
            val stub = GRPCUtils.withCallOptions(baseStub)

            stub.uploadDevicePushToken(UploadDevicePushTokenRequest.newBuilder().setToken(NetConstants.TOKEN)
                .setPushType(UploadDevicePushTokenRequest.PushType.PUSH_TYPE_FCM).build(), object :
                StreamObserver<UploadDevicePushTokenResponse> {
                override fun onNext(value: UploadDevicePushTokenResponse?) {
                }

                override fun onError(t: Throwable?) {
                    channel.shutdown()
                }

                override fun onCompleted() {
                    channel.shutdown()
                }
            })
        }
    }
}
