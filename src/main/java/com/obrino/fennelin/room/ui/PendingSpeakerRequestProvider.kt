/*
 * Creates a new empty list of speaker requests each time it is invoked.
 */
package com.obrino.fennelin.room.ui

import java.util.ArrayList

import fennelin.api.room.v1.SpeakerRequest

internal object PendingSpeakerRequestProvider : Function0<ArrayList<SpeakerRequest>> {
  override fun invoke(): ArrayList<SpeakerRequest> {
    return arrayListOf()
  }
}
