package com.obrino.fennelin.discover.activity.profile

/**
 * A singleton string callback; invoking it has no effect.
 */
object ReplyResultHandler: (String) -> Unit {
  override fun invoke(it: String) {

  }
}
