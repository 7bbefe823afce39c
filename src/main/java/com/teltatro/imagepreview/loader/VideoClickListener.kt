/*
 * Single-method callback that passes a video url to its implementer.
 */
package com.teltatro.imagepreview.loader

interface VideoClickListener {
    fun onPlayerVideo(url:String)
}
