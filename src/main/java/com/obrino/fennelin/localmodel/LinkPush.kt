package com.obrino.fennelin.localmodel

/**
 * The extras of a link push, read with Gson: its type and the link to open. Any field may be absent.
 */
class LinkPush {
    var type: String? = null
    var link: String? = null
}
