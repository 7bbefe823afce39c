/*
 * Fetches the assistor link URL with one blocking gRPC call and emits it as the data string of a
 * success model. Each subscription opens its own channel and shuts it down in finally, so the
 * channel closes even when the call throws.
 */
package com.obrino.fennelin.netmodule

import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.netmodule.model.BaseModel
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import fennelin.api.user.v1.GetAssistorLinkURLRequest
import fennelin.api.user.v1.UserServiceGrpc

internal object ServerLinkSubscriber : ObservableOnSubscribe<BaseModel<String>> {
    override fun subscribe(it: ObservableEmitter<BaseModel<String>>) {
        val channel = ChannelUtil.getSSLChannel()
        try {
            val stub = UserServiceGrpc.newBlockingStub(channel)
            GRPCUtils.withCallOptions(stub)
            val response = stub.getAssistorLinkURL(GetAssistorLinkURLRequest.newBuilder().build())
            it.onNext(BaseModel(NetConstants.REQUEST_SUCCESS, "", response.linkUrl))
        } finally {
            channel.shutdown()
        }
    }
}
