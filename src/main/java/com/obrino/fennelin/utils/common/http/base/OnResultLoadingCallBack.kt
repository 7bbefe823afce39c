/*
 * Shows a loading popup for as long as a request is pending, then hands off the outcome. The popup
 * is built and shown as soon as an instance is constructed. Either outcome dismisses it first. A
 * success goes to the abstract onResult, and an error goes on to the parent's onError.
 */
package com.obrino.fennelin.utils.common.http.base

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView

abstract class OnResultLoadingCallBack<T>(val context: Context, val lifecycleOwner: LifecycleOwner) :
    OnResultCallBack<T>(lifecycleOwner) {
    //在类中直接定义 loading框
    private var loadingPopup: LoadingPopupView? =
        XPopup.Builder(context)
            .hasShadowBg(false)//是否显示阴影
            .dismissOnTouchOutside(false)//点击外部是否可以取消
            .dismissOnBackPressed(true)
            .asLoading("Loading...")
    init {
        loadingPopup!!.show()
    }

    override fun onSuccess(value: T) {
        dismissLoading()
        onResult(value)
    }

    override fun onError(t: Throwable) {
        dismissLoading()
        super.onError(t)
    }

    private fun dismissLoading() {
        // Dismissal runs on the popup's view queue and then clears the field, so a later queued
        // run finds null and does nothing.
        loadingPopup?.post {
            loadingPopup?.dismiss()
            loadingPopup = null
        }
    }

    abstract fun onResult(value: T?)
}
