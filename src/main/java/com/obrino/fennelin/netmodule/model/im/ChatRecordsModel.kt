/*
 * Merged message id plus the raw ChatRecordsContent entries it holds.
 */
package com.obrino.fennelin.netmodule.model.im

data class ChatRecordsModel(
    var mergeId: String,//长消息id
    var content: List<ChatRecordsContent>//可能需要进一步转换的模型
)
