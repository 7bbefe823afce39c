/*
 * Links a phone number or email address to the user's account and verifies the account email,
 * turning each view action into a gRPC call on the stub from UserRequest and passing the outcome
 * back to the view. Each method builds a protobuf request and sends it with an anonymous callback
 * that inspects the response. A response whose error carries at least one detail is shown through
 * showError using only the first detail; otherwise a success hook on the view runs. Failures
 * delivered to onError are shown the same way.
 */
package com.obrino.fennelin.mvp.presenter

import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.grpcerror.GrpcErrorHandler
import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.mvp.contract.LinkInfoContract
import com.obrino.fennelin.netmodule.model.profile.BindPhoneMailModel
import com.obrino.fennelin.utils.common.http.UserRequest
import com.obrino.fennelin.utils.common.http.base.OnResultCallBack
import com.obrino.fennelin.utils.common.http.base.OnResultLoadingCallBack

import fennelin.api.user.v1.AuthenticateAccountEmailRequest
import fennelin.api.user.v1.AuthenticateAccountEmailResponse
import fennelin.api.user.v1.Email
import fennelin.api.user.v1.LinkAccountWithPhoneOrEmailRequest
import fennelin.api.user.v1.LinkAccountWithPhoneOrEmailResponse
import fennelin.api.user.v1.Phone
import fennelin.api.user.v1.SendVerificationCodeRequest
import fennelin.api.user.v1.SendVerificationCodeResponse

class LinkInfoPresenter(view: LinkInfoContract.View) : BasePresenterImpl<LinkInfoContract.View>(view), LinkInfoContract.Presenter {

    /**
     * Asks for a code to verify the account email; the request carries only a default
     * AuthenticateAccountEmailRequest with no fields set.
     */
    override fun sendEmailVerifyCode() {
        val request = SendVerificationCodeRequest.newBuilder().run {
            this.authenticateAccountEmailRequest = AuthenticateAccountEmailRequest.getDefaultInstance()
            this
        }
        UserRequest.getStub().sendVerificationCode(
                request.build(),
                object : OnResultCallBack<SendVerificationCodeResponse>(view?.lifecycleOwner) {
                    override fun onSuccess(response: SendVerificationCodeResponse?) {
                        // A null response is dropped: neither showError nor a success hook is
                        // called.
                        response?.run {
                            // An error is reported only if it has details; for example, an error
                            // with detailsCount 0 falls through to sendEmailVerifySuccess.
                            if (this.hasError() && this.error.detailsCount > 0) {
                                val errorBean = GrpcErrorHandler.handle(this.error.getDetails(0))
                                view?.showError(errorBean.errorMessage)
                            } else view?.sendEmailVerifySuccess()
                        }
                    }

                    override fun onError(error: ErrorBean) {
                        view?.showError(error.errorMessage)
                    }
                })
    }

    /**
     * Sends the code the user typed to authenticate the account email.
     */
    override fun qualifyEmailVerifyCode(code: String) {
        val request = AuthenticateAccountEmailRequest.newBuilder().run {
            this.verificationCode = code
            this
        }
        UserRequest.getStub().authenticateAccountEmail(
                request.build(),
                object : OnResultLoadingCallBack<AuthenticateAccountEmailResponse>(view!!.obtainContext()!!, view!!.lifecycleOwner) {
                    override fun onResult(value: AuthenticateAccountEmailResponse?) {
                        value?.run {
                            if (this.hasError() && this.error.detailsCount > 0) {
                                view?.showError(
                                        GrpcErrorHandler.handle(this.error.getDetails(0)).errorMessage)
                            } else view?.qualifyEmailCodeSuccess()
                        }
                    }

                    override fun onError(error: ErrorBean) {
                        view?.showError(error.errorMessage)
                    }
                })
    }

    /**
     * Requests a code for linking a new phone or email, wrapping the target in a
     * LinkAccountWithPhoneOrEmailRequest with no verification code.
     */
    override fun sendBindPhoneOrEmailCode(model: BindPhoneMailModel) {
        val request = SendVerificationCodeRequest.newBuilder().run {
            val linkAccount = LinkAccountWithPhoneOrEmailRequest.newBuilder().run {
                // Only the exact type "phone" takes the phone branch, using areaCode as country
                // code; any other type sends bindItem as an email address.
                if (model.type == "phone") this.setPhone(Phone.newBuilder().setCountryCode(model.areaCode).setNumber(model.bindItem))
                else this.setEmail(Email.newBuilder().setAddress(model.bindItem))
                this.build()
            }
            this.linkAccountWithPhoneOrEmailRequest = linkAccount
            // The outer request is built here, so it is passed to the stub as is, unlike
            // sendEmailVerifyCode, which builds it at the call.
            this.build()
        }
        UserRequest.getStub().sendVerificationCode(
                request,
                object : OnResultCallBack<SendVerificationCodeResponse>(view?.lifecycleOwner) {
                    override fun onSuccess(response: SendVerificationCodeResponse?) {
                        response?.run {
                            // Success calls sendEmailVerifySuccess for both phone and email
                            // targets.
                            if (this.hasError() && this.error.detailsCount > 0) {
                                view?.showError(GrpcErrorHandler.handle(this.error.getDetails(0)).errorMessage)
                            } else view?.sendEmailVerifySuccess()
                        }
                    }

                    override fun onError(error: ErrorBean) {
                        view?.showError(error.errorMessage)
                    }
                })
    }

    /**
     * Completes the link by sending the target and the verification code together in one request.
     */
    override fun bindPhoneOrEmail(model: BindPhoneMailModel) {
        val request = LinkAccountWithPhoneOrEmailRequest.newBuilder().run {
            if (model.type == "phone") this.setPhone(Phone.newBuilder().setCountryCode(model.areaCode).setNumber(model.bindItem))
            else this.setEmail(Email.newBuilder().setAddress(model.bindItem))
            // model.code goes into the same request as the phone or email set just above.
            this.verificationCode = model.code
            this.build()
        }
        // Like qualifyEmailVerifyCode, this needs a non-null view and context, and on success it
        // calls qualifyEmailCodeSuccess.
        UserRequest.getStub().linkAccountWithPhoneOrEmail(
                request, object : OnResultLoadingCallBack<LinkAccountWithPhoneOrEmailResponse>(view!!.obtainContext()!!, view!!.lifecycleOwner) {
            override fun onResult(value: LinkAccountWithPhoneOrEmailResponse?) {
                value?.run {
                    if (this.hasError() && this.error.detailsCount > 0) {
                        view?.showError(GrpcErrorHandler.handle(this.error.getDetails(0)).errorMessage)
                    } else view?.qualifyEmailCodeSuccess()
                }
            }

            override fun onError(error: ErrorBean) {
                view?.showError(error.errorMessage)
            }
        })
    }
}
