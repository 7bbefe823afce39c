package com.obrino.fennelin.database.model.circle

import java.io.Serializable

/**
 * A like on a circle post. A like made offline has an empty id until the server answers; status 11
 * marks a like waiting to be sent and 12 one waiting to be cancelled (kept hidden).
 */
data class Like(
    var createTime: Long,
    var id: String,
    var userId: String,
    var circleId: String,
    var status: Int = 0,
    var isShow: Boolean = true
) : Serializable
