/*
 * Immutable wrapper of a single non-null id string, compared by value.
 */
package com.obrino.fennelin.netmodule.model.profile

data class UploadImageResultModel(
    val id: String
)
