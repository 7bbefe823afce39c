/*
 * Declares a set-login-password contract in which the View gets a success callback or a failure
 * message.
 */
package com.obrino.fennelin.mvp.contract

import androidx.fragment.app.FragmentActivity
import com.obrino.fennelin.netmodule.model.newlogin.SetLoginPwdParamModel

/**
 * Neither nested interface extends BaseMvpView or BasePresenter.
 */
interface ISetLoginPwdContract {
    interface View {
        fun setLoginPwdSuccess()
        /**
         * The failure carries only a message String.
         */
        fun  setLoginPwdFailed(msg:String)
    }

    interface Presenter {
        /**
         * Requires a FragmentActivity together with the parameter model.
         */
        fun setLoginPwd(param: SetLoginPwdParamModel, ac: FragmentActivity)
    }
}
