/*
 * Shared consumer that discards report-events errors, so a failure has no effect.
 */
package com.obrino.fennelin.mvp.presenter

import io.reactivex.functions.Consumer

val ReportEventsErrorIgnorer by lazy{
    Consumer<Throwable> {
    }
}
