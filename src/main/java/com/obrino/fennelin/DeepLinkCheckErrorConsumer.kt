/*
 * Only writes a fixed debug line; the throwable's details are dropped and nothing is rethrown.
 */
package com.obrino.fennelin

import android.util.Log
import io.reactivex.functions.Consumer

object DeepLinkCheckErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Log.d("ESUIQ", "--------BRANCH SDK --------deepLinkCheck-------error------")
    }
}
