/*
 * Serializable pairing of an IM message with its multi-select flag.
 */
package com.netease.nim.uikit.loop

import com.netease.nimlib.sdk.msg.model.IMMessage
import java.io.Serializable

data class MultiSelectModel(var isMultiSelect: Boolean, var item: IMMessage): Serializable
