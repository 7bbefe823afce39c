/*
 * Builds an ErrorBean from a protobuf Any that carries a call service error, giving fixed text for
 * four known codes.
 */
package com.obrino.fennelin.grpcerror

import com.google.protobuf.InvalidProtocolBufferException
import com.obrino.fennelin.ErrorBean
import fennelin.api.call.v1.CallServiceError

object TrtcError {

    /**
     * Declares the protobuf parse exception for Java callers; it propagates from parseFrom when
     * the bytes under a matching URL fail to decode.
     */
    @Throws(InvalidProtocolBufferException::class)
    fun dealError(error: com.google.protobuf.Any): ErrorBean {
        var desc = ""
        // Default instance, so the else branch returns the unset code and message for any other
        // type URL.
        val e = CallServiceError.getDefaultInstance()
        if ("type.googleapis.com/fennelin.api.call.v1.CallServiceError" == error.typeUrl) {
            // This inner e shadows the default instance above, so everything in this branch reads
            // the parsed message.
            val e = CallServiceError.parser().parseFrom(error.value)
            // Any code other than these four, including the unspecified one, leaves desc empty,
            // and the message field of the parsed error is not used in this branch.
            when (e.errorCode) {
                CallServiceError.ErrorCode.ERROR_CODE_CALL_NOT_EXIST -> {
                    desc = "invalid call id"
                }
                CallServiceError.ErrorCode.ERROR_CODE_CALL_CLOSED -> {
                    desc = "call closed"
                }
                CallServiceError.ErrorCode.ERROR_CODE_NO_PERMISSION -> {
                    desc = "no permission"
                }
                CallServiceError.ErrorCode.ERROR_CODE_NOT_MEMBER -> {
                    desc = "Call has ended"
                }
                else -> {
                }
            }
           return ErrorBean(e.errorCode.number,desc)
        } else {
            return ErrorBean(e.errorCode.number,e.message)
        }
    }
}
