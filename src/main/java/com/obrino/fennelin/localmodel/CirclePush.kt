package com.obrino.fennelin.localmodel

/**
 * The outer payload of a push, read with Gson: the title and body to show, and the extras JSON text.
 */
class CirclePush {
    var title: String = ""
    var body: String = ""
    var extras: String? = null
}
