/*
 * Records a user's request to speak, its time, and whether it was agreed.
 */
package com.obrino.fennelin.room.model

class SpeakerApplication {

    var userId: String = ""

    var requestTime: Long = 0
    var agree: Boolean = false
}
