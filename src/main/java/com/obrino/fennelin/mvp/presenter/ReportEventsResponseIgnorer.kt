/*
 * Shared consumer that discards every report-events response without reading it.
 */
package com.obrino.fennelin.mvp.presenter

import io.reactivex.functions.Consumer

import fennelin.api.track.v1.ReportEventsResponse

val ReportEventsResponseIgnorer by lazy {
    Consumer<ReportEventsResponse> {
    }
}
