/*
 * Nullable user ID, avatar and name, serializable as one unit.
 */
package com.obrino.fennelin.localmodel

import java.io.Serializable

data class TrtcUserInfoBean(
    var userId:String?,
    var userAvatar:String?,
    var userName:String?
):Serializable
