/*
 * Receives RxJava errors and discards them, because accept has an empty body.
 */
package com.obrino.fennelin.ui.fragment.circle

import io.reactivex.functions.Consumer

internal object DoubleClickErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable?) {

    }

}
