/*
 * Serializable, mutable team member row with names, portrait and a checked flag that defaults to
 * false.
 */
package com.obrino.fennelin.localmodel

import java.io.Serializable

data class MemberInTeam (
    var teamId: String?,
    var userId:String?,
    var nickName:String?,
    var teamNick: String?,
    var portrait:String?,
    var checked:Boolean=false): Serializable
