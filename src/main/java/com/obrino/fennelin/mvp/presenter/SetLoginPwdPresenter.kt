/*
 * Presenter that sends a new account password through the user gRPC stub. It reports the result to
 * the view through a loading callback tied to the given activity.
 */
package com.obrino.fennelin.mvp.presenter

import androidx.fragment.app.FragmentActivity

import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.grpcerror.GrpcErrorHandler
import com.obrino.fennelin.mvp.contract.ISetLoginPwdContract
import com.obrino.fennelin.netmodule.model.newlogin.SetLoginPwdParamModel
import com.obrino.fennelin.utils.common.http.UserRequest
import com.obrino.fennelin.utils.common.http.base.OnResultLoadingCallBack

import fennelin.api.user.v1.UpdateAccountPasswordRequest
import fennelin.api.user.v1.UpdateAccountPasswordResponse

class SetLoginPwdPresenter(internal val view: ISetLoginPwdContract.View) : ISetLoginPwdContract.Presenter {
    override fun setLoginPwd(model: SetLoginPwdParamModel, activity: FragmentActivity) {
        val requestModel = UpdateAccountPasswordRequest.newBuilder().setNewPassword(model.password).build()
        UserRequest.getStub().updateAccountPassword(requestModel, object : OnResultLoadingCallBack<UpdateAccountPasswordResponse>(activity, activity) {
            override fun onResult(value: UpdateAccountPasswordResponse?) {
                // A null response reaches neither view method. An error with at least one detail
                // reports the first detail's handled message as a failure. An error with zero
                // details falls through to success.
                if (value!=null){
                   if (value.hasError()){
                       if(value.error.detailsCount>0){
                           val error = value.error.getDetails(0)
                           val information = GrpcErrorHandler.handle(error)
                           view.setLoginPwdFailed(information.errorMessage)
                           return
                       }
                   }
                    view.setLoginPwdSuccess()
                }
            }

            override fun onError(error: ErrorBean) {
                // Errors are left entirely to the base callback, and the view is not notified.
                super.onError(error)
            }
        })
    }
}
