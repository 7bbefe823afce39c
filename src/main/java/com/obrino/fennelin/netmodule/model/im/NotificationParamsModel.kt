/*
 * Carries a notification's source and optional id; call_id and invitor_id default to empty strings
 * when omitted.
 */
package com.obrino.fennelin.netmodule.model.im

data class NotificationParamsModel(val source: String,
                                   val id: String?,
                                   val call_id: String = "",
                                   val invitor_id: String = ""
)
