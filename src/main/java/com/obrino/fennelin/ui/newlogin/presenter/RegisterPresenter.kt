/*
 * Drives the register and login screens through a user service stub: it asks for verification
 * codes, submits register or login with a code, and on success fetches the user's profile to hand
 * back to the view. Register and login share one path: each saves the returned token in
 * NetConstants.TOKEN, then calls getUserInfo with the credential and a flag that picks
 * loginSuccess or registerSuccess. Error responses are reported from their first error detail when
 * there is one, and with a fixed message otherwise. The view given to the constructor is the only
 * state, set once in init.
 */
package com.obrino.fennelin.ui.newlogin.presenter

import androidx.fragment.app.FragmentActivity
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.toPicLarge
import com.obrino.fennelin.App
import com.obrino.fennelin.grpcerror.GrpcErrorHandler
import com.obrino.fennelin.netmodule.NetConstants
import com.obrino.fennelin.netmodule.model.newlogin.NewLoginParamModel
import com.obrino.fennelin.netmodule.model.newlogin.NewLoginResultModel
import com.obrino.fennelin.netmodule.model.newlogin.NewRegisterModel
import com.obrino.fennelin.netmodule.model.newlogin.NewVerificationSourceModel
import com.obrino.fennelin.ui.newlogin.contract.IRegisterContract
import com.obrino.fennelin.utils.common.http.UserRequest
import com.obrino.fennelin.utils.common.http.base.OnResultCallBack
import com.netease.nim.uikit.customize.manager.MsgSendManger
import fennelin.api.user.v1.Credential
import fennelin.api.user.v1.GetMyUserInfoRequest
import fennelin.api.user.v1.GetMyUserInfoResponse
import fennelin.api.user.v1.LoginRequest
import fennelin.api.user.v1.LoginResponse
import fennelin.api.user.v1.RegisterRequest
import fennelin.api.user.v1.RegisterResponse
import fennelin.api.user.v1.SendVerificationCodeRequest
import fennelin.api.user.v1.SendVerificationCodeResponse
import fennelin.api.user.v1.UserServiceError

/**
 * 注册
 */
class RegisterPresenter(view: IRegisterContract.View) : IRegisterContract.Presenter {
    /**
     * Assigned only in init; every callback reports back through this view.
     */
    private val view: IRegisterContract.View
    override fun sendVerificationCode(
        model: NewVerificationSourceModel,
        activity: FragmentActivity,
        showLoading: Boolean
    ) {
        // The request carries either an empty register request or an empty login request, marking
        // which flow the code is for.
        val request = SendVerificationCodeRequest.newBuilder()
        // Only the exact string "register" picks the register branch; any other value falls
        // through to login.
        if ("register" == model.source) {
            request.setRegisterRequest(RegisterRequest.getDefaultInstance())
        } else {
            request.setLoginRequest(LoginRequest.getDefaultInstance())
        }
        UserRequest.getStub().sendVerificationCode(request.build(), object : OnResultCallBack<SendVerificationCodeResponse>(view.lifecycleOwner) {
            override fun onSuccess(data: SendVerificationCodeResponse?) {
                // A null response ends here without notifying the view.
                if (data == null) {
                    return
                }

                if (data.hasError()) {
                    if (data.error.detailsCount > 0) {
                        // Only the first error detail is read, and its code decides the message.
                        val error = GrpcErrorHandler.handle(data.error.getDetails(0))
                        // The rate-limit code gets a fixed message in place of the server's text.
                        if (error.errorCode == UserServiceError.ErrorCode.ERROR_CODE_SEND_VERIFICATION_CODE_RATE_LIMITED_VALUE) {
                            view.showErrorSendNotificationCode("Verification code send interval less than 30 seconds")
                            return
                        }
                        view.showErrorSendNotificationCode(error.errorMessage)
                        return
                    }
                    // An error with no details gets a generic message.
                    view.showErrorSendNotificationCode("Failed to send verification code")
                    return
                }
                view.sendVerificationCodeSuccess()
            }
        })
    }

    override fun register(model: NewRegisterModel, activity: FragmentActivity) {
        // A null attribution id is sent as an empty string, whereas newLogin leaves the field
        // unset when it is null or empty.
        val request =
            RegisterRequest.newBuilder().setUserAttributionId(model.userAttributionId ?: "")
                .setVerificationCode(model.registerCode).build()
        UserRequest.getStub().register(request, object : OnResultCallBack<RegisterResponse>(activity) {
            override fun onSuccess(data: RegisterResponse?) {
                if (data == null) {
                    return
                }
                if (data.hasError()) {
                    if (data.error.detailsCount > 0) {
                        val error = GrpcErrorHandler.handle(data.error.getDetails(0))
                        view.showError(error.errorMessage)
                        return
                    }
                    view.showError("Invalid verification code")
                    return
                }
                // The token is saved before the user-info call starts, and false marks this as a
                // registration so that registerSuccess is called later.
                NetConstants.TOKEN = data.credential.fennelinToken
                getUserInfo(data.credential, false)
            }

            override fun onError(errorBean: ErrorBean) {
                // Every call-level failure is shown as an invalid code, whatever its cause.
                view.showError("Invalid verification code")
            }
        })
    }

    /**
     * 登陆
     */
    override fun newLogin(model: NewLoginParamModel, activity: FragmentActivity) {
        val request = LoginRequest.newBuilder().setVerificationCode(model.loginCode)
        // Empty strings are skipped as well as null.
        if (!model.userAttributionId.isNullOrEmpty()) {
            request.setUserAttributionId(model.userAttributionId);
        }
        UserRequest.getStub().login(
            request.build(),
            object : OnResultCallBack<LoginResponse>(activity) {
                override fun onSuccess(data: LoginResponse?) {
                    if (data == null) {
                        return
                    }
                    if (data.hasError()) {
                        if (data.error.detailsCount > 0) {
                            val error = GrpcErrorHandler.handle(data.error.getDetails(0))
                            view.showError(error.errorMessage)
                            return
                        }
                        view.showError("Invalid username or password")
                        return
                    }
                    // Same order as register, with true routing the result to loginSuccess.
                    NetConstants.TOKEN = data.credential.fennelinToken
                    getUserInfo(data.credential, true)
                }

                override fun onError(errorBean: ErrorBean) {
                    // Every call-level failure shows the same credentials message.
                    view.showError("Invalid username or password")
                }
            })
    }

    /**
     * 获取用户信息
     */
    private fun getUserInfo(data: Credential, isLogin: Boolean) {
        // Sends an empty request; the callback is tied to view.lifecycleOwner rather than to the
        // activity used by register and login.
        UserRequest.getStub().getMyUserInfo(
            GetMyUserInfoRequest.getDefaultInstance(),
            object : OnResultCallBack<GetMyUserInfoResponse>(view.lifecycleOwner) {
                override fun onSuccess(userInfo: GetMyUserInfoResponse?) {
                    if (userInfo == null) {
                        return
                    }

                    // The two tokens come from the login or register credential, not from this
                    // response; the nickname, picture and user id come from the fetched profile.
                    val newLoginResultModel = NewLoginResultModel(
                        userInfo.info.profile.nickname,
                        userInfo.info.profile.picture.fileId.toPicLarge,
                        when (userInfo.info.profile.gender.number) {
                            1 -> "Male"
                            2 -> "Female"
                            else -> "Other"
                        },
                        data.yunxinToken,
                        userInfo.info.profile.userId,
                        data.fennelinToken
                    )

                    if (isLogin) {
                        view.loginSuccess(newLoginResultModel)
                    } else {
                        view.registerSuccess(newLoginResultModel)
                    }
                    // These run only after a successful profile fetch, and only after the view has
                    // been told.
                    MsgSendManger.getInstance().clear()
                    App.instance.uploadFirebaseToken()
                }

                override fun onError(errorBean: ErrorBean) {
                    // The token saved before this fetch stays in NetConstants.TOKEN when the fetch
                    // fails.
                    view.showError(errorBean.errorMessage)
                }

            })
    }


    init {
        this.view = view
    }
}
