/*
 * Wraps one mutable code string, which must be given at construction.
 */
package com.obrino.fennelin.netmodule.model.im

data class GroupJoinModel(
        var code: String
)
