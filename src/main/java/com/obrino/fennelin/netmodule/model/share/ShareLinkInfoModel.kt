/*
 * A serializable link preview with an optional title, subtitle and icon, and a required url.
 */
package com.obrino.fennelin.netmodule.model.share

import java.io.Serializable

data class ShareLinkInfoModel(
        var title: String?,
        var subTitle: String?,
        var icon: String? = "",
        var url: String
) : Serializable
