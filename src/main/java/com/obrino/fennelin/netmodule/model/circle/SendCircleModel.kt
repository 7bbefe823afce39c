/*
 * Plain holder for a circle post's time, content, file strings, type and creation time.
 */
package com.obrino.fennelin.netmodule.model.circle

data class SendCircleModel(
    var availableTime: String,
    var content: String,
    var files: MutableList<String>,
    var type: String,
    var created_at: String
)
