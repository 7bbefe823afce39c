/*
 * Holds a join request's source and an optional content string that may be null.
 */
package com.obrino.fennelin.netmodule.model.im.group

data class ApplyRequestModel(val source: String, val content: String?)
