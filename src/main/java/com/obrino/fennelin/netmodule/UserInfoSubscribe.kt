/*
 * Starts an asynchronous get-my-info request with an empty request message. UserInfoObserver
 * delivers the result to the emitter and shuts down the channel opened here.
 */
package com.obrino.fennelin.netmodule

import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.netmodule.model.BaseModel
import com.obrino.fennelin.netmodule.model.login.UserInfoModel
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import fennelin.api.user.v1.GetMyUserInfoRequest
import fennelin.api.user.v1.UserServiceGrpc

/**
 * 获取我的信息
 *
 */
internal object UserInfoSubscribe : ObservableOnSubscribe<BaseModel<UserInfoModel>> {

    override fun subscribe(emitter: ObservableEmitter<BaseModel<UserInfoModel>>) {
        val channel = ChannelUtil.getSSLChannel()
        val baseStub = UserServiceGrpc.newStub(channel)
        // The call is made on the stub returned by withCallOptions, not on baseStub.
        val stub = GRPCUtils.withCallOptions(baseStub)
        val request = GetMyUserInfoRequest.getDefaultInstance()
        stub.getMyUserInfo(request, UserInfoObserver(emitter, channel))
    }
}
