package com.obrino.fennelin.netmodule.model

import com.obrino.fennelin.netmodule.NetConstants
import java.io.Serializable

/**
 * Declared out T, so BaseModel<Sub> can be assigned to BaseModel<Super>.
 */
data class BaseModel<out T>(
    val code: Int,
    val msg: String,
    val data: T
) : Serializable {
    /**
     * The network request was successful
     */
    fun isRequestSuccess(): Boolean {
        // Every code other than 1000, including 0, counts as failure.
        return code == NetConstants.REQUEST_SUCCESS
    }

    /**
     * Property form of isRequestSuccess() for the callers that read it as a value.
     */
    val isRequestSuccess: Boolean
        @JvmName("requestSuccess") get() = isRequestSuccess()
}
