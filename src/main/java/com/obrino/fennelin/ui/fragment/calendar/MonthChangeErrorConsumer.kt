/*
 * An error callback that discards every throwable without logging it.
 */
package com.obrino.fennelin.ui.fragment.calendar

import io.reactivex.functions.Consumer

object MonthChangeErrorConsumer : Consumer<Throwable>{
    override fun accept(e: Throwable?) {
    }
}
