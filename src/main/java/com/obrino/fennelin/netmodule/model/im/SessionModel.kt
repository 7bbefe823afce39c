/*
 * Pairs a session id with its type; either may be null.
 */
package com.obrino.fennelin.netmodule.model.im

data class SessionModel(var sessionId: String?,
                        var sessionType: String?
)
