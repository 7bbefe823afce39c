/*
 * Shared consumer that discards tracking-context request errors without action.
 */
package com.obrino.fennelin.mvp.presenter

import io.reactivex.functions.Consumer

val NewTrackingContextErrorIgnorer by lazy{
    Consumer<Throwable> { e ->
    }
}
