package com.obrino.fennelin.netmodule.model.im

/**
 * One entry of ChatRecordsModel.content; content is still a raw, unconverted string.
 */
data class ChatRecordsContent(
    var nickname: String,//用户昵称
    var avatar: String,//用户头像
    var timestamp: String,//发送时间
    var userId: String,//用户id
    var content: String//需要进一步转换的字符串
)
