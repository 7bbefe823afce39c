/*
 * Plain holder for a circle message's text, type and optional link preview.
 */
package com.obrino.fennelin.netmodule.model.circle

data class SendCircleContent(
    var linkContent: String?,
    var linkImage: String?,
    var linkUrl: String?,
    var type: String,
    var content: String
)
