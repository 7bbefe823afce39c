/*
 * Wraps a single url string as a data class.
 */
package com.obrino.fennelin.netmodule.model.other

data class WrapUrlModel(val url: String)
