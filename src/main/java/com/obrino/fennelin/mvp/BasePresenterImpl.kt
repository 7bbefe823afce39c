/*
 * Presenter base that keeps a nullable view. The view is set on the owner's create callback and
 * cleared on destroy. It also builds converters tied to the view's lifecycle owner. Between
 * destroy and a later attach, view is null.
 */
package com.obrino.fennelin.mvp

import androidx.lifecycle.LifecycleOwner
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.uber.autodispose.AutoDisposeConverter

open class BasePresenterImpl<V:BaseMvpView>(view: V?) : BasePresenter<V>{

    override open fun onCreate(owner: LifecycleOwner) {
        // Reattaches the view held at that moment. If it is null, nothing changes.
        view?.let { attachView(it) }
    }

    override open fun onDestroy(owner: LifecycleOwner) {
        detachView()
    }

    /**
     * The runtime class name, so subclasses get their own name.
     */
    protected val TAG:String by lazy {
        javaClass.name
    }
    var view: V? = view
        protected set

    override fun attachView(view: V) {
        this.view = view
    }

    override fun detachView() {
        this.view = null
    }

    fun <T> bindToLifecycle(): AutoDisposeConverter<T> {
        // When no view is attached, a null owner is passed to bindToLifecycle.
        return view?.lifecycleOwner.bindToLifecycle<T>()
    }

    /**
     * Sets the view directly, outside the lifecycle callbacks.
     */
    fun injectView(view: V?) {
        this.view = view
    }
}
