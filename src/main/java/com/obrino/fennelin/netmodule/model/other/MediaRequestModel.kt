/*
 * Holds the requested width and height as strings, plus a video id and an id, all required.
 */
package com.obrino.fennelin.netmodule.model.other

data class MediaRequestModel(val width: String, val high:String, var videoId:String, var id: String)
