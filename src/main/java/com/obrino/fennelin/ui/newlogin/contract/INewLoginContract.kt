/*
 * Defines the view and presenter pair for the login entry screen. The presenter runs a pre-check,
 * the login call and the sending of verification codes. The view receives the outcome as an error
 * message or a login result, or as a move to password entry, registration or profile setup.
 */
package com.obrino.fennelin.ui.newlogin.contract

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.obrino.fennelin.netmodule.model.newlogin.NewLoginParamModel
import com.obrino.fennelin.netmodule.model.newlogin.NewLoginResultModel
import com.obrino.fennelin.netmodule.model.newlogin.PreCheckParamModel
import com.obrino.fennelin.netmodule.model.newlogin.PreCheckResultModel

interface INewLoginContract {
    interface View {
        /**
         * Nullable, so a presenter must handle a view with no lifecycle owner.
         */
        val lifecycleOwner: LifecycleOwner?
        fun showError(msg: String)
        fun loginSuccess(model: NewLoginResultModel)
        fun sendVerificationCodeSuccess(model: PreCheckResultModel, msgType: String)
        fun navigateToEnterPassword(model: PreCheckResultModel)
        fun navigateToRegister(model: PreCheckResultModel, msgType: String)
        fun navigateToProfileSet()
    }

    interface Presenter {
        fun loginPreCheck(preCheckModel: PreCheckParamModel, activity: FragmentActivity)
        fun newLogin(model: NewLoginParamModel, activity: FragmentActivity)
        /**
         * Takes the pre-check result and a message type, the same pair the view gets back in
         * sendVerificationCodeSuccess and navigateToRegister.
         */
        fun sendVerificationCode(model: PreCheckResultModel, msgType: String)
    }
}
