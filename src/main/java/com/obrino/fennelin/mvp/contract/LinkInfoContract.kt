/*
 * Declares the contract for email verification and for binding a phone number or email; the View
 * gets callbacks only for the two email steps.
 */
package com.obrino.fennelin.mvp.contract

import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter
import com.obrino.fennelin.netmodule.model.profile.BindPhoneMailModel

interface LinkInfoContract {

    interface View : BaseMvpView {


        /**
         * Takes no data; it only signals that sending succeeded.
         */
        fun sendEmailVerifySuccess()
        fun qualifyEmailCodeSuccess()

    }

    interface Presenter : BasePresenter<View> {

        /**
         * Takes no arguments, so the target address must come from the presenter's own state.
         */
        fun sendEmailVerifyCode()

        fun qualifyEmailVerifyCode(code: String)


        /**
         * Both bind steps take the same BindPhoneMailModel and declare no View callback.
         */
        fun sendBindPhoneOrEmailCode(param: BindPhoneMailModel)
        fun bindPhoneOrEmail(param: BindPhoneMailModel)
    }
}
