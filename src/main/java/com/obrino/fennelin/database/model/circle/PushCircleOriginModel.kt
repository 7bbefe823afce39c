package com.obrino.fennelin.database.model.circle

/**
 * A post that is waiting to be sent (table t_circle_push_model). type: 1 video, 2 pictures, 3/4 no
 * attachment; availableTime and created_at are numbers kept as text.
 */
data class PushCircleOriginModel(
    var _id: String,
    var availableTime: String,
    var content: String,
    var files: List<OriginResource>,
    var type: Int,
    var created_at: String,
    var createUserId: String
)
