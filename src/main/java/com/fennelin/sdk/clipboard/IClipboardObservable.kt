/*
 * Declares how to subscribe to clipboard model events and how to dispatch one, returning a
 * Boolean.
 */
package com.fennelin.sdk.clipboard

interface IClipboardObservable {

    fun subscribeClipboardEvent(consumer: (IClipboardModel) -> Unit)
    fun onDispatchClipboardEvent(protocol: IClipboardModel): Boolean

}
