/*
 * Plain holder pairing a group name with its group id.
 */
package com.obrino.fennelin.netmodule.model.mini

data class CallbackDataModel(
    var groupName:String,
    var groupId:String
)
