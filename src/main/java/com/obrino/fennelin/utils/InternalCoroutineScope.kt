/*
 * Gives each LifecycleOwner its own main-thread coroutine scope, kept in a file-level map keyed by
 * the owner's toString(). installCoroutineScope must run before any launch or async on that owner.
 * It creates the scope, registers it as a lifecycle observer, then runs onCreate. ON_DESTROY
 * cancels the scope's job, drops the map entry and removes the observer. The OnIO variants only
 * change the default dispatcher to Dispatchers.IO.
 */
package com.obrino.fennelin.utils

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal class InternalCoroutineScope : LifecycleObserver, CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * SupervisorJob means a failing child cancels neither its siblings nor the scope.
     */
    val job: CompletableJob = SupervisorJob()
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(activity: LifecycleOwner) {
        (scopeMap[activity.toString()] as InternalCoroutineScope?)?.job?.cancel()
        scopeMap.remove(activity.toString())
        activity.lifecycle.removeObserver(this)
    }
}

private val scopeMap = HashMap<String, InternalCoroutineScope>()

fun LifecycleOwner.installCoroutineScope(savedInstanceState: Bundle?, onCreate: (Bundle?) -> Unit) {
    // A second call for the same owner returns at once and does not run onCreate.
    if (scopeMap[this.toString()] != null) {
        return
    }

    InternalCoroutineScope().let {
        scopeMap[this.toString()] = it
        lifecycle.addObserver(it)
    }

    onCreate(savedInstanceState)
}

/**
 * Throws NullPointerException if used before installCoroutineScope or after ON_DESTROY removed the
 * entry.
 */
private val LifecycleOwner.coroutineScope: CoroutineScope
    get() = scopeMap[this.toString()] ?: throw NullPointerException()

fun LifecycleOwner.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job {
    return coroutineScope.launch(context, start, block)
}

fun LifecycleOwner.launchOnIO(
    context: CoroutineContext = EmptyCoroutineContext + Dispatchers.IO,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job {
    return launch(context, start, block)
}

fun <T> LifecycleOwner.async(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> T
): Deferred<T> {
    return coroutineScope.async(context, start, block)
}

fun <T> LifecycleOwner.asyncOnIO(
    context: CoroutineContext = EmptyCoroutineContext + Dispatchers.IO,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> T
): Deferred<T> {
    return async(context, start, block)
}
