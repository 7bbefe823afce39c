/*
 * Declares the login contract: the View receives the login result, confirmation that a code was
 * sent, and an email qualification model.
 */
package com.obrino.fennelin.mvp.contract

import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter
import com.obrino.fennelin.netmodule.model.login.LoginResultModel
import com.obrino.fennelin.netmodule.model.login.QualifyEmailModel
import com.obrino.fennelin.netmodule.model.login.ResetPasswordModel

interface LoginContract {
    interface View : BaseMvpView {
        fun loginSuccess(model: LoginResultModel)
        /**
         * Receives the email address the code was sent to.
         */
        fun verifyCodeSuccess(emailAddress: String)
        fun qualifyEmail(model: QualifyEmailModel)
    }

    /**
     * loginOut, resetPassword and sendResetPasswordUrl have no View callback declared here.
     */
    interface Presenter : BasePresenter<View> {

        fun loginOut()

        fun resetPassword(model: ResetPasswordModel)

        //忘记密码 发送验证码
        fun sendResetPasswordCode(emailAddress: String)

        /**
         * Takes the same ResetPasswordModel as resetPassword.
         */
        fun resetPasswordVerify(model: ResetPasswordModel)
        //重置密码 发送链接
        fun sendResetPasswordUrl(emailAddress: String)

    }
}
