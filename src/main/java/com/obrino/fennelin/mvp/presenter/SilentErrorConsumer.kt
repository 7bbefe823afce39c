/*
 * Ignores every error, giving the cleanup subscription a no-op onError handler.
 */
package com.obrino.fennelin.mvp.presenter

import io.reactivex.functions.Consumer

/**
 * 描        述: 静默的错误回调
 */
internal class SilentErrorConsumer : Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(t: Throwable) {

    }
}
