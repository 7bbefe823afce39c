/*
 * Holds the requested width and height as strings, plus an optional id that defaults to null.
 */
package com.obrino.fennelin.netmodule.model.other

data class ImageRequestModel(val width:String, val high:String, var id:String? = null )
