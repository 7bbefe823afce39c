/*
 * An RxJava observer that can show a modal loading popup while a request runs and passes emitted
 * values and errors to the given callbacks. The popup is built when the observer is created. It is
 * shown in onSubscribe and dismissed and released in onError or onComplete, but only when
 * showLoading is set. With showSuccess set, completion also shows a short toast.
 */
package com.obrino.fennelin.ui.newlogin

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.obrino.fennelin.netmodule.utils.ToastUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference

class LoginLoadingObserver<T>(
    val context: Context,
    val showLoading: Boolean,
    val showSuccess: Boolean,
    private val onResult: (result: T) -> Unit,
    private val onFailure: (error: Throwable) -> Unit
) : Observer<T> {

    /**
     * The popup is built from this context even when showLoading is false, and the reference is
     * cleared once the popup has been shown or dismissed.
     */
    private var mContext: Context? = WeakReference(context).get()
    private var loadingPopup: LoadingPopupView? = XPopup.Builder(mContext)
        .hasShadowBg(false)
        .dismissOnTouchOutside(false)
        .dismissOnBackPressed(true)
        .asLoading("Loading...")

    override fun onSubscribe(d: Disposable) {
        // If the subscription arrives already disposed, the popup is dismissed and released
        // instead of being shown.
        if (d.isDisposed) {
            if (showLoading) {
                loadingPopup!!.dismiss()
                loadingPopup = null
                mContext = null
            }
        } else {
            if (showLoading) {
                loadingPopup!!.show()
                mContext = null
            }
        }
    }

    override fun onNext(t: T) {
        onResult.invoke(t)
    }

    override fun onError(e: Throwable) {
        if (showLoading) {
            loadingPopup!!.dismiss()
            loadingPopup = null
            mContext = null
        }
        // onFailure runs after the popup has been dismissed.
        onFailure.invoke(e)
    }

    override fun onComplete() {
        if (showLoading) {
            loadingPopup!!.dismiss()
            loadingPopup = null
            mContext = null
        }

        if (showSuccess) {
            ToastUtils.showShortNormal(0, "", "success")
        }
    }
}
