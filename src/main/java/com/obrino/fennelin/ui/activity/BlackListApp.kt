/*
 * Holds a mutable, app-wide list of link fragments, starting with two entries.
 */
package com.obrino.fennelin.ui.activity

object BlackListApp {

    val blackList = mutableListOf<String>().apply {
        add("groupme.com/join_group")
        add("chat.whatsapp")
    }

}
