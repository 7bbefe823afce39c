package com.obrino.fennelin.grpcerror

import com.obrino.fennelin.ErrorBean

/**
 * Error details of circle calls. They are decoded like every other service's by GrpcErrorHandler,
 * which knows the circle error types.
 */
object CircleError {

    @JvmStatic
    fun dealError(error: com.google.protobuf.Any): ErrorBean = GrpcErrorHandler.handle(error)
}
