package com.obrino.fennelin.mvp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Presenter of an MVP screen. The screen adds it as a lifecycle observer: it attaches its view on
 * create and detaches it on destroy (see BasePresenterImpl).
 */
interface BasePresenter<in V : BaseMvpView> : LifecycleEventObserver {

    fun attachView(view: V)

    fun detachView()

    fun onCreate(owner: LifecycleOwner) {}

    fun onDestroy(owner: LifecycleOwner) {}

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> onCreate(source)
            Lifecycle.Event.ON_DESTROY -> onDestroy(source)
            else -> {}
        }
    }
}
