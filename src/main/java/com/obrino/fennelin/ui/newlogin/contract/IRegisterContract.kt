/*
 * Defines the view and presenter pair for registration. The presenter sends verification codes,
 * registers and logs in. The view gets a success callback for each of these, and separate error
 * hooks for general failures and for failures to send a code.
 */
package com.obrino.fennelin.ui.newlogin.contract

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.obrino.fennelin.netmodule.model.newlogin.NewLoginParamModel
import com.obrino.fennelin.netmodule.model.newlogin.NewLoginResultModel
import com.obrino.fennelin.netmodule.model.newlogin.NewRegisterModel
import com.obrino.fennelin.netmodule.model.newlogin.NewVerificationSourceModel

interface IRegisterContract {
    interface View {
        /**
         * Non-null here, unlike the login contract's view.
         */
        val lifecycleOwner: LifecycleOwner
        fun showError(msg: String)
        fun loginSuccess(model: NewLoginResultModel)
        fun sendVerificationCodeSuccess()
        fun registerSuccess(model: NewLoginResultModel)
        fun showErrorSendNotificationCode(msg: String)
    }

    interface Presenter {
        /**
         * showLoading lets the caller decide whether this request shows a loading indicator.
         */
        fun sendVerificationCode(
            model: NewVerificationSourceModel,
            activity: FragmentActivity,
            showLoading: Boolean
        )

        fun register(model: NewRegisterModel, activity: FragmentActivity)
        fun newLogin(model: NewLoginParamModel, activity: FragmentActivity)
    }
}
