package com.obrino.fennelin.netmodule

import io.reactivex.Observable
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

    /**
     * ApiNetService declares its streams with a nullable element (Observable<BaseModel<X>?>), while
     * the subscribers (NetObserver, bindToLifecycle) take non-null elements. RxJava 2 emits no
     * nulls, so the switched stream is handed on typed non-null.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> singleModeThread(): ObservableTransformer<T?, T> = ObservableTransformer { upstream ->
        (upstream as Observable<T>).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The same switch for a Single.
     */
    @JvmStatic
    fun <T> singleModeThreadForSingle(): SingleTransformer<T, T> = SingleTransformer { upstream ->
        upstream.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * As singleModeThread, resubscribing the upstream after an error (RetryWithDelay) before the
     * error reaches the subscriber.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> singleModeThreadWithRetry(): ObservableTransformer<T?, T> = ObservableTransformer { upstream ->
        (upstream as Observable<T>).retryWhen(RetryWithDelay(RETRY_COUNT, RETRY_DELAY_MILLIS))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
