/*
 * Serializable session type, id and name, all mutable after construction.
 */
package com.obrino.fennelin.netmodule.model.im

import java.io.Serializable

data class IMPushExtraModel(
    var sessionType: Int,
    var sessionId: String,
    var sessionName: String
): Serializable{
}
