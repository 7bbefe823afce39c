/*
 * Immutable result wrapper carrying one non-null qrCode string, compared by value.
 */
package com.obrino.fennelin.netmodule.model.profile

data class UpdateQrCodeResultModel(
    val qrCode: String
)
