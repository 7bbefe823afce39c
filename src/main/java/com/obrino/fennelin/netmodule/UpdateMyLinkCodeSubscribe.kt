/*
 * Asks the user service, through a blocking gRPC call, to update the caller's link code, and emits
 * the returned link URL wrapped in a success result. The channel opened for the call is shut down
 * in the finally block whether or not the call throws.
 */
package com.obrino.fennelin.netmodule

import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.netmodule.model.BaseModel
import com.obrino.fennelin.netmodule.model.other.WrapUrlModel
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import fennelin.api.user.v1.UpdateMyLinkCodeRequest
import fennelin.api.user.v1.UserServiceGrpc

/**
 * 生成分享链接
 *
 */
internal object UpdateMyLinkCodeSubscribe : ObservableOnSubscribe<BaseModel<WrapUrlModel>> {

    override fun subscribe(emitter: ObservableEmitter<BaseModel<WrapUrlModel>>) {
        val channel = ChannelUtil.getSSLChannel()
        try {
            val stub = UserServiceGrpc.newBlockingStub(channel)
            GRPCUtils.withCallOptions(stub)
            // The request carries no fields.
            val request = UpdateMyLinkCodeRequest.newBuilder().build()
            val update = stub.updateMyLinkCode(request)
            emitter.onNext(BaseModel<WrapUrlModel>(NetConstants.REQUEST_SUCCESS, "", WrapUrlModel(update.linkUrl)))
        } finally {
            channel.shutdown()
        }

    }
}
