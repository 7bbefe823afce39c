package com.obrino.fennelin.database.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.AutoDisposeConverter
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

/**
 * Streams converted with this are disposed when the owner reaches ON_DESTROY.
 */
fun <T> LifecycleOwner?.bindToLifecycle(): AutoDisposeConverter<T> =
    AutoDispose.autoDisposable<T>(
        AndroidLifecycleScopeProvider.from(
            this, Lifecycle.Event.ON_DESTROY
        )
    )

/**
 * Same as above, but disposal happens at the given event.
 */
fun <T> LifecycleOwner?.bindToLifecycle(until : Lifecycle.Event): AutoDisposeConverter<T> =
    AutoDispose.autoDisposable<T>(AndroidLifecycleScopeProvider.from(this, until))

/**
 * The same as owner.bindToLifecycle(), for callers that pass the owner as an argument.
 */
@JvmName("bindToLifecycleOf")
fun <T> bindToLifecycle(owner: LifecycleOwner?): AutoDisposeConverter<T> = owner.bindToLifecycle()

/**
 * The same as owner.bindToLifecycle(until), for callers that pass the owner as an argument.
 */
@JvmName("bindToLifecycleOf")
fun <T> bindToLifecycle(owner: LifecycleOwner?, until: Lifecycle.Event): AutoDisposeConverter<T> =
    owner.bindToLifecycle(until)
