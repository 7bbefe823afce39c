/*
 * Holds a response code and message with no payload; code defaults to 0 and may be null.
 */
package com.obrino.fennelin.netmodule.model

import java.io.Serializable

data class BaseShadowModel(
    var code: Int? =0,
    var msg: String
) : Serializable
