package com.obrino.fennelin.ui.fragment.calendar

import io.reactivex.functions.Consumer

/**
 * Same as MonthChangeErrorConsumerA: an error ends the stream with no logging.
 */
object MonthChangeErrorConsumerB : Consumer<Throwable>{
    override fun accept(e: Throwable?) {
    }
}
