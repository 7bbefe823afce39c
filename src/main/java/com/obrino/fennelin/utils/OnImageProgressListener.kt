/*
 * Callback reporting an image URL's load progress in percent and bytes.
 */
package com.obrino.fennelin.utils

interface OnImageProgressListener {
     fun onProgress(
         isComplete: Boolean,
         percentage: Int,
         bytesRead: Long,
         totalBytes: Long,
         imageUrl: String
     )
}
