package com.obrino.fennelin.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import kotlin.coroutines.CoroutineContext

internal class InternalCoroutineScope : LifecycleObserver, CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * SupervisorJob stops one failed child from cancelling its siblings. Cancelling the job on
     * destroy stops them all.
     */
    val job: CompletableJob = SupervisorJob()
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(activity: LifecycleOwner) {
        (scopeMap[activity.toString()] as InternalCoroutineScope?)?.job?.cancel()
        scopeMap.remove(activity.toString())
        activity.lifecycle.removeObserver(this)
    }
}
