/*
 * Adds a loading dialog and an optional success toast to NetObserver, which receives the onResult
 * and onFailure callbacks. The dialog is built in the constructor, shown when the subscription
 * starts, and dismissed on error or completion, but only when showLoading is true. When
 * showSuccess is true, a success toast appears after completion.
 */
package com.obrino.fennelin.netmodule

import android.content.Context

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.obrino.fennelin.netmodule.model.BaseModel
import com.obrino.fennelin.netmodule.utils.ToastUtils

import io.reactivex.disposables.Disposable

import java.lang.ref.WeakReference

class LoadingNetObserver<T>(
    val context: Context?,
    private val showLoading: Boolean,
    private val showSuccess: Boolean,
    onResult: (d: T) -> Unit,
    onFailure: (e: String) -> Unit
) : NetObserver<T>(onResult, onFailure) {
    private var mContext: Context? = null

    private var loadingPopup: LoadingPopupView? = null

    init {
        mContext = WeakReference(context).get()
        // The dialog is built up front so onSubscribe only has to show it. It ignores touches
        // outside it but closes on back press.
        loadingPopup = XPopup.Builder(mContext)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asLoading("Loading...")
    }

    override fun onSubscribe(d: Disposable) {
        super.onSubscribe(d)
        // If the subscription is already disposed when it arrives, the dialog is dismissed instead
        // of shown.
        if (d.isDisposed) {
            if (showLoading) {
                loadingPopup!!.post {
                    loadingPopup!!.dismiss()
                    loadingPopup = null
                }
                mContext = null
            }
        } else {
            //显示loading动画
            if (showLoading) {
                loadingPopup!!.show()
                mContext = null
            }
        }
    }

    override fun onNext(t: BaseModel<T>) {
        super.onNext(t)
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        if (showLoading) {
            // post queues the dismissal on the dialog view's UI thread, so onError may run on a
            // background thread.
            loadingPopup!!.post {
                loadingPopup!!.dismiss()
                loadingPopup = null
            }
            mContext = null
        }
    }

    override fun onComplete() {
        super.onComplete()
        if (showLoading) {
            loadingPopup!!.post {
                loadingPopup!!.dismiss()
                loadingPopup = null
            }
            mContext = null
        }
        if (showSuccess) {
            ToastUtils.showShortNormal(0, "", "success")
        }
    }
}
