/*
 * Receives ignore-speaker responses and discards them, because accept has an empty body.
 */
package com.obrino.fennelin.room.ui

import io.reactivex.functions.Consumer
import fennelin.api.room.v1.IgnoreSpeakerRequestResponse

internal object IgnoreSpeakerConsumer : Consumer<IgnoreSpeakerRequestResponse> {

  override fun accept(response: IgnoreSpeakerRequestResponse) {
  }
}
