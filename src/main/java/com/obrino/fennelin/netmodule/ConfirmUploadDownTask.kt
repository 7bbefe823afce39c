/*
 * Tells the file service that the upload with the given uuid is done, using one blocking gRPC call
 * on an SSL channel opened per run.
 */
package com.obrino.fennelin.netmodule

import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.grpc.GRPCUtils
import fennelin.api.file.v1.ConfirmUploadDoneRequest
import fennelin.api.file.v1.FileServiceGrpc

internal class ConfirmUploadDownTask(private val uuid: String) : Runnable {
    override fun run() {
        val channel = ChannelUtil.getSSLChannel()
        try {
            val stub = FileServiceGrpc.newBlockingStub(channel)
            GRPCUtils.withCallOptions(stub)
            stub.confirmUploadDone(ConfirmUploadDoneRequest.newBuilder().setUuid(uuid).build())
        } finally {
            // Runs even when the call throws, so no run leaves its channel open.
            channel.shutdown()
        }
    }
}
