/*
 * Single-method callback that hands one value of type T to the receiver.
 */
package com.obrino.fennelin.utils.floating

interface SimpleCallback<T> {
    fun onCall(data: T)
}
