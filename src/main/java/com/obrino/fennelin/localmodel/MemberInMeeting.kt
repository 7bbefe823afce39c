/*
 * Describes one meeting call participant as a mutable, serializable list entry. itemType holds one
 * of six list kinds, and assigning status keeps joined and itemType in step.
 */
package com.obrino.fennelin.localmodel

import java.io.Serializable

class MemberInMeeting(
     name: String?=null,
     userId: String?=null,
     portrait: String?=null,
     joined: Boolean = false,
     host: Boolean=false,
     mute: Boolean=false,
     with20:Int=WITHIN_20_HEADER,
     status:Int=CALL_STATUS_CALLING
) : Serializable {
    /**
     * Item codes 0 to 5 and call status codes 30 to 33 sit in separate ranges, so the two kinds
     * never overlap.
     */
    companion object {
        const val WITHIN_20_HEADER=0
        const val WITHIN_20_FILTER=1
        const val ABOVE_20_HEADER=2
        const val ITEM_JOINED=3
        const val ITEM_NO_JOINED=4
        const val BOTTOM_BTN=5

        const val CALL_STATUS_CALLING=30
        const val CALL_STATUS_SUCCEED=31
        const val CALL_STATUS_MISSED=32
        const val CALL_STATUS_REJECTED=33

    }

     var name: String? = name
     var userId: String? = userId
     var portrait: String? = portrait
    var joined: Boolean =joined
    var host: Boolean =host
    var mute:Boolean =mute
    /**
     * The status initializer writes the field without running its setter. So constructing with
     * status 31 leaves joined false and itemType at with20 (0 by default).
     */
    var itemType:Int=with20

    // Changing the call status also updates the joined flag and the list item type
    var status:Int=status
        set(value) {
            // The value is stored first, so status reads back even codes that the when below
            // ignores.
            field = value
            // Codes outside 30 to 33 change only status. For example, assigning 31 sets joined to
            // true and itemType to 3.
            when (value) {
                CALL_STATUS_CALLING -> {
                    joined = false
                    itemType = ITEM_NO_JOINED
                }
                CALL_STATUS_SUCCEED -> {
                    joined = true
                    itemType = ITEM_JOINED
                }
                CALL_STATUS_MISSED -> {
                    joined = false
                    itemType = ITEM_NO_JOINED
                }
                CALL_STATUS_REJECTED -> {
                    joined = false
                    itemType = ITEM_NO_JOINED
                }
            }
        }
}
