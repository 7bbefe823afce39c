/*
 * Looks up a user's public profile from a link code over asynchronous gRPC and exposes it as an
 * RxJava Observable source. Each subscription opens its own SSL channel. The stream observer maps
 * the returned profile into a scan result model and shuts the channel down when the call completes
 * or fails.
 */
package com.obrino.fennelin.netmodule

import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.netmodule.model.BaseModel
import com.obrino.fennelin.netmodule.model.contact.ScanContactResultModel
import io.grpc.stub.StreamObserver
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import fennelin.api.user.v1.GetUserProfileByCodeRequest
import fennelin.api.user.v1.GetUserProfileByCodeResponse
import fennelin.api.user.v1.UserServiceGrpc

internal class LinkUserInfoSubscriber(private val code: String) : ObservableOnSubscribe<BaseModel<ScanContactResultModel>> {
    override fun subscribe(it: ObservableEmitter<BaseModel<ScanContactResultModel>>) {
        val channel = ChannelUtil.getSSLChannel()
        val stub = UserServiceGrpc.newStub(channel)
        GRPCUtils.withCallOptions(stub)
        stub.getUserProfileByCode(GetUserProfileByCodeRequest.newBuilder().setLinkCode(code).build(), object : StreamObserver<GetUserProfileByCodeResponse> {
            override fun onNext(value: GetUserProfileByCodeResponse?) {
                // A null response ends the Observable with an error instead of being skipped.
                if (value == null) {
                    it.onError(Throwable("error"))
                    return
                }
                // The model takes the picture base URL with "m" appended, then the nickname, bio
                // and user id from the same profile.
                val model = ScanContactResultModel(value.profile.picture.baseUrl + "m", value.profile.nickname, value.profile.bio, value.profile.userId)
                it.onNext(BaseModel(NetConstants.REQUEST_SUCCESS, "ok", model))
            }

            override fun onError(t: Throwable?) {
                channel.shutdown()
                // Keeps the original message, using "error" when the cause or its message is null.
                it.onError(Throwable(t?.message ?: "error"))
            }

            override fun onCompleted() {
                channel.shutdown()
                it.onComplete()
            }
        })
    }
}
