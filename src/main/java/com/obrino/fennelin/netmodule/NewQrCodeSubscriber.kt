/*
 * Produces the current user's invitation link as an Observable source, using blocking gRPC calls.
 * It first reads the user's link code. If the code is empty, it asks the server to update the link
 * code and emits the URL that comes back. Otherwise it builds the URL from the code locally. Each
 * call uses its own SSL channel, which is shut down in a finally block before the result is used.
 */
package com.obrino.fennelin.netmodule

import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.netmodule.model.BaseModel
import com.obrino.fennelin.netmodule.model.other.WrapUrlModel
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import fennelin.api.user.v1.GetMyUserInfoRequest
import fennelin.api.user.v1.UpdateMyLinkCodeRequest
import fennelin.api.user.v1.UserServiceGrpc

internal object NewQrCodeSubscriber : ObservableOnSubscribe<BaseModel<WrapUrlModel>> {
    override fun subscribe(it: ObservableEmitter<BaseModel<WrapUrlModel>>) {
        val channel = ChannelUtil.getSSLChannel()
        val stub = GRPCUtils.withCallOptions(UserServiceGrpc.newBlockingStub(channel))
        val code = try {
            val userInfoResp = stub.getMyUserInfo(GetMyUserInfoRequest.newBuilder().build())
            userInfoResp.info.linkCode
        } finally {
            channel.shutdown()
        }
        // A null code and an empty code both take the update path.
        if (code.isNullOrEmpty()) {
            val linkChannel = ChannelUtil.getSSLChannel()
            val linkStub = GRPCUtils.withCallOptions(UserServiceGrpc.newBlockingStub(linkChannel))
            val response = try {
                linkStub.updateMyLinkCode(UpdateMyLinkCodeRequest.newBuilder().build())
            } finally {
                linkChannel.shutdown()
            }
            it.onNext(BaseModel(NetConstants.REQUEST_SUCCESS, "", WrapUrlModel(response.linkUrl)))
        } else {
            val url = "https://fennelin.us/invitation/0$code"
            it.onNext(BaseModel(NetConstants.REQUEST_SUCCESS, "", WrapUrlModel(url)))
        }
    }

}
