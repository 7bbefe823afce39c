/*
 * Pairs a message id with an optional list of ids that may be null.
 */
package com.obrino.fennelin.netmodule.model.im.group

data class InviterMemberMsg(val msgId: String, val validIds: List<String>?)
