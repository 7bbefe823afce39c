/*
 * Sends a report about a user or group to the user service through a blocking gRPC call, and emits
 * a success result once the call returns. The channel is shut down in the finally block whether or
 * not the call throws.
 */
package com.obrino.fennelin.netmodule

import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.netmodule.model.BaseModel
import com.obrino.fennelin.netmodule.model.other.ReportModel
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import fennelin.api.user.v1.ReportRequest
import fennelin.api.user.v1.UserServiceGrpc

/**
 * 举报用户
 *
 */
internal class ReportUserSubscribe(val model: ReportModel) : ObservableOnSubscribe<BaseModel<String>> {
    override fun subscribe(emitter: ObservableEmitter<BaseModel<String>>) {
        val channel = ChannelUtil.getSSLChannel()
        try {
        val stub = UserServiceGrpc.newBlockingStub(channel)
        GRPCUtils.withCallOptions(stub)

        stub.report(with(ReportRequest.newBuilder()) {
            // Only the exact, case-sensitive string "USER" selects a user target. Any other value
            // reports a group.
            if(model.targetType.equals("USER")){
                target = ReportRequest.Target.TARGET_USER
            }else{
                target = ReportRequest.Target.TARGET_GROUP
            }
            targetId = model.targetId
            this
        }.build())

        emitter.onNext(BaseModel<String>(NetConstants.REQUEST_SUCCESS, "", ""))
        } finally {
            channel.shutdown()
        }
    }

}
