/*
 * Base for MVP activities that serve as their own BaseMvpView. It supplies itself as context and
 * lifecycle owner, and shows errors and string-resource messages as toasts with "hint". The
 * subclass's presenter is registered as a lifecycle observer in onCreate, so mPresenter must be
 * set before that.
 */
package com.obrino.fennelin.mvp

import android.os.Bundle
import com.blankj.utilcode.util.LogUtils
import com.obrino.fennelin.base.BaseActivity

abstract class BaseMvpActivity<in V:BaseMvpView,T:BasePresenter<V>> : BaseActivity() ,BaseMvpView{
    protected abstract var mPresenter: T

    open override val lifecycleOwner: BaseMvpActivity<V, T>
        get() = this

    open override fun obtainContext(): BaseMvpActivity<V, T> {
        return this
    }

    /**
     * Plain-text messages are ignored here unless a subclass overrides this.
     */
    open override fun showMessage(message: String) {
    }

    open override fun showError(error: String?) {
        // A null error shows "Error", as in BaseMvpFragment. Any message containing "UNAVAILABLE"
        // is shown as that word alone.
        if (error.orEmpty().contains("UNAVAILABLE"))
            com.obrino.fennelin.utils.toast(this, "UNAVAILABLE", "hint")
        else com.obrino.fennelin.utils.toast(this, error ?: "Error", "hint")
    }

    /**
     * The string is logged first, then toasted.
     */
    override fun showError(stringResId: Int) {
        LogUtils.e("error:" + getString(stringResId))
        val error = getString(stringResId)
        com.obrino.fennelin.utils.toast(this, error, "hint")
    }

    open override fun showMessage(stringResId: Int) {
        val msg = getString(stringResId)
        com.obrino.fennelin.utils.toast(this, msg, "hint")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter is added before super.onCreate. It then gets its create callback as the
        // lifecycle advances, which BasePresenterImpl uses to attach its view.
        lifecycle.addObserver(mPresenter)
        super.onCreate(savedInstanceState)
    }
}
