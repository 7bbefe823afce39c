/*
 * Wraps a single token string as the only property of a data class.
 */
package com.obrino.fennelin.netmodule.model.other

data class UploadFirebaseModel (var token: String)
