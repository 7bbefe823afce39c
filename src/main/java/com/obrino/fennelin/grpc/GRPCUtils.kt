/*
 * Applies shared call options to gRPC stubs, at present a 20-second deadline counted from the
 * moment withCallOptions is called.
 */
package com.obrino.fennelin.grpc

import io.grpc.stub.AbstractStub

import java.util.concurrent.TimeUnit

object GRPCUtils {

    private val TIME_OUT = 20L

    fun <T : AbstractStub<T>> withCallOptions(stub: T): T = withDeadline(stub)

    private fun <T : AbstractStub<T>> withDeadline(stub: T): T =
        stub.withDeadlineAfter(TIME_OUT, TimeUnit.SECONDS)

}
