/*
 * Declares a registration presenter that checks a register code, registers and sends an email
 * verification code, each from a RegisterModel; the view declares only codeQualified.
 */
package com.obrino.fennelin.mvp.contract

import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter
import com.obrino.fennelin.netmodule.model.login.RegisterModel

interface RegisterContact {

    interface Presenter : BasePresenter<View> {

        fun qualifyRegisterCode(model: RegisterModel)

        fun register(model: RegisterModel)

        fun sendEmailVerifyCode(model: RegisterModel)

    }

    interface View : BaseMvpView {

        fun codeQualified()

    }

}
