package com.obrino.fennelin.netmodule

import io.reactivex.ObservableTransformer
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Thread switching for the app's Rx chains: work is subscribed on the io scheduler and results are
 * delivered on the Android main thread.
 */
object RxHelper {

    /**
     * Retries used by singleModeThreadWithRetry, each one a second after the failure.
     */
    private const val RETRY_COUNT = 3
    private const val RETRY_DELAY_MILLIS = 1000L

    @JvmStatic
    fun <T> singleModeThread(): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        upstream.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The same switch for a Single.
     */
    @JvmStatic
    fun <T> singleModeThread1(): SingleTransformer<T, T> = SingleTransformer { upstream ->
        upstream.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * As singleModeThread, resubscribing the upstream after an error (RetryWithDelay) before the
     * error reaches the subscriber.
     */
    @JvmStatic
    fun <T> singleModeThreadWithRetry(): ObservableTransformer<T, T> = ObservableTransformer { upstream ->
        upstream.retryWhen(RetryWithDelay(RETRY_COUNT, RETRY_DELAY_MILLIS))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
