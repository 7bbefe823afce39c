/*
 * A serializable share target that pairs a session id with its SDK session type.
 */
package com.obrino.fennelin.netmodule.model.share

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum

import java.io.Serializable

data class ShareObjectModel(
        var shareId: String,
        var sessionType: SessionTypeEnum): Serializable
