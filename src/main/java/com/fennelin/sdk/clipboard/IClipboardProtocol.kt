/*
 * Pairs a clipboard model with the protocol string that goes on the clipboard; the image constant
 * prefixes image payloads.
 */
package com.fennelin.sdk.clipboard

const val PROTOCOL_MIME_TYPE_IMAGE = "clipboard_protocol_mime_type_image:"


interface IClipboardProtocol<out T : IClipboardModel> {

    val protocol: String
    val target: T
}
