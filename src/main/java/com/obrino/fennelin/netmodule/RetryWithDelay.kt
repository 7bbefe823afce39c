package com.obrino.fennelin.netmodule

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/**
 * For retryWhen: resubscribes the failed upstream after delayMillis, at most maxRetries times
 * (INFINITE: without limit). The error that comes after the last retry is passed on.
 */
class RetryWithDelay(private val maxRetries: Int, private val delayMillis: Long) :
    Function<Observable<out Throwable>, ObservableSource<*>> {

    private var retryCount = 0

    override fun apply(errors: Observable<out Throwable>): ObservableSource<*> =
        errors.flatMap { error ->
            if (maxRetries == INFINITE || ++retryCount <= maxRetries) {
                Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
            } else {
                Observable.error<Any>(error)
            }
        }

    companion object {
        const val INFINITE = -1
    }
}
