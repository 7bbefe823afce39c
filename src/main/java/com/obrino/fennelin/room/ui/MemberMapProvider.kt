/*
 * Returns a new empty map keyed by string on every call, so callers never share one.
 */
package com.obrino.fennelin.room.ui

import com.obrino.fennelin.room.model.MemberInRoom

import java.util.HashMap

internal object MemberMapProvider : Function0<HashMap<String, MemberInRoom>> {
  override fun invoke(): HashMap<String, MemberInRoom> {
    return HashMap()
  }
}
