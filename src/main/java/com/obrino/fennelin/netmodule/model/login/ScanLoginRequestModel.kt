/*
 * Holds a type, an id that may be null, and a sequence.
 */
package com.obrino.fennelin.netmodule.model.login

data class ScanLoginRequestModel(
        var type: String,
        var id: String?,
        var sequence: String
)
