/*
 * Sends the password-reset and logout requests for a login screen. Each method takes an
 * ApiNetManager call, applies RxHelper.singleModeThread(), binds it with bindToLifecycle() and
 * subscribes an observer whose success and error lambdas forward to the view. Every view call goes
 * through view?, so results are dropped when no view is attached.
 */
package com.obrino.fennelin.mvp.presenter

import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.mvp.contract.LoginContract
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.LoadingNetObserver
import com.obrino.fennelin.netmodule.NetObserver
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.login.ResetPasswordModel

class LoginPresenter(view: LoginContract.View):BasePresenterImpl<LoginContract.View>(view),LoginContract.Presenter{
    /**
     * Unlike the other reset calls, this one builds its LoadingNetObserver with both boolean flags
     * false, and the success text goes to showMessage.
     */
    override fun sendResetPasswordUrl(emailAddress: String) {
        ApiNetManager.resetPasswordUrl(emailAddress).compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle())
            .subscribe(LoadingNetObserver(view?.obtainContext(),false,false,{view?.showMessage(it)},{view?.showError(it)}))
    }


    override fun sendResetPasswordCode(emailAddress: String) {
        ApiNetManager.sendResetPasswordCode(emailAddress).compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle())
            .subscribe(LoadingNetObserver(view?.obtainContext(),true,true,{view?.showMessage(it)},{view?.showError(it)}))
    }

    /**
     * Only this call sends its success value to verifyCodeSuccess rather than showMessage.
     */
    override fun resetPasswordVerify(model: ResetPasswordModel) {
        ApiNetManager.resetPasswordVerify(model).compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle())
            .subscribe(LoadingNetObserver(view?.obtainContext(),true,true,{view?.verifyCodeSuccess(it)},{view?.showError(it)}))
    }

    override fun resetPassword(model: ResetPasswordModel) {
        ApiNetManager.resetPassword(model).compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle())
            .subscribe(LoadingNetObserver(view?.obtainContext(),true,true,{view?.showMessage(it)},{view?.showError(it)}))
    }

    /**
     * Uses a plain NetObserver with no context argument, unlike the LoadingNetObserver used by the
     * reset requests.
     */
    override fun loginOut() {
        ApiNetManager.loginOut().compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle())
            .subscribe(NetObserver({view?.showMessage(it)},{view?.showError(it)}))
    }


}
