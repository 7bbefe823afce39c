/*
 * Receives invite-speaker responses and discards them, because accept has an empty body.
 */
package com.obrino.fennelin.room.ui

import io.reactivex.functions.Consumer
import fennelin.api.room.v1.InviteSpeakerFromRoomResponse

internal object InviteSpeakerConsumer : Consumer<InviteSpeakerFromRoomResponse> {

  override fun accept(response: InviteSpeakerFromRoomResponse) {
  }
}
