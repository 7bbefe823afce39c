/*
 * Stores one @-mention message as a LitePal row, with its server id, text, session, time, sender
 * and recipient.
 */
package com.obrino.fennelin.localmodel

import org.litepal.crud.LitePalSupport

/**
 * 历史at记录
 */
class AitMessageModel: LitePalSupport() {
    var serverId = 0L//@后的serverId

    var content: String?=null

    var sessionId: String?=null

    var time = 0L

    var fromNick: String?=null

    var fromAccount: String?=null
    var toAccount: String?=null
    var imMessageId: String?=null
}
