/*
 * A serializable media item with a path, width, height, duration and an optional link preview.
 */
package com.obrino.fennelin.netmodule.model.share

import java.io.Serializable

data class ShareMediaModel(
	val path: String,
	val width: Int,
	val height: Int,
	val	duration: Long,
	var linkInfo: ShareLinkInfoModel? = null
) : Serializable
