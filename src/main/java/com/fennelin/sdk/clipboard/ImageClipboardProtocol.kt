/*
 * Wraps an image model so that its protocol text is the image prefix directly followed by the
 * model's JSON.
 */
package com.fennelin.sdk.clipboard

data class ImageClipboardProtocol(private val item: ImageClipboardModel) :
    IClipboardProtocol<ImageClipboardModel> {
    override val protocol: String
        get() = "${PROTOCOL_MIME_TYPE_IMAGE}${target.toJson()}"
    override val target: ImageClipboardModel
        get() = item

}
