/*
 * Group settings keyed by id; every other field defaults to null, so one can be built from just
 * the id.
 */
package com.obrino.fennelin.netmodule.model.im

data class GroupSettingModel(
    var id: String,
    var groupName: String? = null,
    var groupNotice: String? = null,
    var memberCanAtAll: Boolean? = null,
    var memberCanUpdateGroupName: Boolean? = null,
    var memberCanUpdateGroupNotice: Boolean? = null,
    var broadcastNotice: Boolean? = null,
    var joinMode: Boolean? = null,
    var admin_message_only:Boolean? = null
)
