/*
 * Contact and session type plus a selection flag; since the flag comes first, its default applies
 * only with named arguments.
 */
package com.obrino.fennelin.localmodel

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import java.io.Serializable

data class SelectMembersBean(
    var itemSelected:Boolean = false,
    var fromNick:String?,
    var contactId:String,
    var sessionType:SessionTypeEnum?
):Serializable
