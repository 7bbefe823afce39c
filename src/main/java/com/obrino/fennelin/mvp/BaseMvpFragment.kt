/*
 * Fragment counterpart of BaseMvpActivity. Context comes from the host, and errors and messages
 * become toasts on the host activity. onCreate keeps the saved-state bundle for subclasses and
 * registers the presenter as a lifecycle observer. Each toast is skipped while the fragment has no
 * activity.
 */
package com.obrino.fennelin.mvp

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.obrino.fennelin.ui.fragment.BaseFragment
import com.obrino.fennelin.utils.toast

abstract class BaseMvpFragment<in V:BaseMvpView,T:BasePresenter<V>> : BaseFragment(),BaseMvpView {
    protected abstract var mPresenter: T

    /**
     * Null on first creation, otherwise the bundle passed to onCreate.
     */
    protected var savedInstanceState: Bundle? = null
    override val lifecycleOwner: BaseMvpFragment<V,T>
        get() = this

    /**
     * Null while the fragment is not attached.
     */
    override fun obtainContext(): Context? {
        return context
    }

    open override fun showMessage(message: String) {
    }

    override fun showError(error: String?) {
        // Null and "" both fall to the "Error" branch. A message such as "io UNAVAILABLE: timeout"
        // shows only "UNAVAILABLE".
        if (!TextUtils.isEmpty(error)) {
            LogUtils.e("error:$error")
            // The activity is read once, so the null check and the toast use the same value.
            val activity = activity
            // isEmpty returned false, so error is not null here.
            if (error!!.contains("UNAVAILABLE")) {
                if (activity != null) {
                    toast(activity, "UNAVAILABLE", "hint")
                }
            } else {
                if (activity != null) {
                    toast(activity, error, "hint")
                }
            }
        } else {
            val activity = activity
            if (activity != null) {
                toast(activity, "Error", "hint")
            }
        }
    }

    /**
     * Unlike the activity version, nothing is logged.
     */
    override fun showError(stringResId: Int) {
        val activity = activity
        if (activity != null) {
            val error = getString(stringResId)
            toast(activity, error, "hint")
        }
    }

    override fun showMessage(stringResId: Int) {
        val activity = activity
        if (activity != null) {
            val msg = getString(stringResId)
            toast(activity, msg, "hint")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        this.savedInstanceState = savedInstanceState
        lifecycle.addObserver(mPresenter)
        super.onCreate(savedInstanceState)
    }
}
