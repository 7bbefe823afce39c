/*
 * Pairs an id string with a list of member strings.
 */
package com.obrino.fennelin.netmodule.model.im

data class AddGroupManagerModel(
    val id: String,
    val members: List<String>
)
