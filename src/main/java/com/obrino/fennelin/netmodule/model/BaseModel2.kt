/*
 * Generic response wrapper holding a code, a message and a typed payload.
 */
package com.obrino.fennelin.netmodule.model

import com.obrino.fennelin.netmodule.NetConstants
import java.io.Serializable

data class BaseModel2<T>(
    val code: Int,
    val msg: String,
    val data: T
) : Serializable {
    fun isRequestSuccess(): Boolean {
        // Any code other than REQUEST_SUCCESS counts as a failure.
        return code == NetConstants.REQUEST_SUCCESS
    }
}
