/*
 * Orders SpeakerApplication items by ascending requestTime; any element that is not a
 * SpeakerApplication throws ClassCastException at the cast.
 */
package com.obrino.fennelin.room.ui

import com.obrino.fennelin.room.model.SpeakerApplication
import kotlin.comparisons.compareValues

class RequestTimeComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        val t1 = (o1 as SpeakerApplication).requestTime
        val t2 = (o2 as SpeakerApplication).requestTime
        return compareValues(t1, t2)
    }

}
