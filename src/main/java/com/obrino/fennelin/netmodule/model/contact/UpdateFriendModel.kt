/*
 * Holds new remarks plus two nullable block flags, each defaulting false.
 */
package com.obrino.fennelin.netmodule.model.contact

data class UpdateFriendModel(var remarks:String,var blockSourceFriendCircle:Boolean? = false,var blockTargetFriendCircle:Boolean? = false) {
}
