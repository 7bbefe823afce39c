/*
 * Receives move-to-audience responses and discards them, because accept has an empty body.
 */
package com.obrino.fennelin.room.ui

import io.reactivex.functions.Consumer
import fennelin.api.room.v1.MoveToAudienceResponse

internal object MoveToAudienceConsumer : Consumer<MoveToAudienceResponse> {

  override fun accept(response: MoveToAudienceResponse) {
  }
}
