/*
 * The contract a presenter uses to reach its screen: lifecycle owner, context, and toasts for
 * messages and errors.
 */
package com.obrino.fennelin.mvp

import android.content.Context
import androidx.lifecycle.LifecycleOwner

interface BaseMvpView {
    val lifecycleOwner: LifecycleOwner

    fun obtainContext(): Context?

    fun showMessage(message: String)

    fun showError(error: String?)

    fun showError(stringResId: Int)

    fun showMessage(stringResId: Int)
}
