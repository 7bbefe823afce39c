/*
 * Runs the sign-in flow against the user gRPC service: it checks whether a phone number or email
 * has an account, asks for verification codes, logs in with a password, and then fetches the
 * profile. Every call goes through UserRequest.getStub() with an OnResultCallBack tied to an
 * activity or to the view's lifecycle owner, and every outcome is reported back to the view.
 * NetConstants.TOKEN is written twice: first with the temporary token from the account check, then
 * with the token returned by login. The profile fetch starts only after that second write.
 */
package com.obrino.fennelin.ui.newlogin.presenter

import androidx.fragment.app.FragmentActivity
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.customize.manager.MsgSendManger
import com.obrino.fennelin.App
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.grpcerror.GrpcErrorHandler
import com.obrino.fennelin.netmodule.NetConstants
import com.obrino.fennelin.netmodule.model.newlogin.NewLoginParamModel
import com.obrino.fennelin.netmodule.model.newlogin.NewLoginResultModel
import com.obrino.fennelin.netmodule.model.newlogin.PreCheckParamModel
import com.obrino.fennelin.netmodule.model.newlogin.PreCheckResultModel
import com.obrino.fennelin.toPicLarge
import com.obrino.fennelin.track.MixTrack
import com.obrino.fennelin.ui.newlogin.contract.INewLoginContract
import com.obrino.fennelin.utils.common.http.UserRequest
import com.obrino.fennelin.utils.common.http.base.OnResultCallBack
import fennelin.api.user.v1.CheckAccountRequest
import fennelin.api.user.v1.CheckAccountResponse
import fennelin.api.user.v1.Email
import fennelin.api.user.v1.GetMyUserInfoRequest
import fennelin.api.user.v1.GetMyUserInfoResponse
import fennelin.api.user.v1.LoginRequest
import fennelin.api.user.v1.LoginResponse
import fennelin.api.user.v1.Phone
import fennelin.api.user.v1.RegisterRequest
import fennelin.api.user.v1.SendVerificationCodeRequest
import fennelin.api.user.v1.SendVerificationCodeResponse
import fennelin.api.user.v1.UserServiceError
import org.json.JSONObject

/**
 * Keeps no state of its own; all results go to the view passed in.
 */
class NewLoginPresenter(private val view: INewLoginContract.View) : INewLoginContract.Presenter {

    override fun loginPreCheck(
        preCheckModel: PreCheckParamModel,
        activity: FragmentActivity,
    ) {
        // Exactly one of phone or email is set on the request, as chosen by isPhoneLogin().
        val builder = CheckAccountRequest.newBuilder()
        if (preCheckModel.isPhoneLogin()) {
            builder.setPhone(
                Phone.newBuilder().setCountryCode(preCheckModel.countryCode)
                    .setNumber(preCheckModel.phoneNum)
            )
        } else {
            builder.setEmail(
                Email.newBuilder().setAddress(preCheckModel.emailAddr)
            )
        }

        UserRequest.getStub().checkAccount(builder.build(),
            object : OnResultCallBack<CheckAccountResponse>(activity) {
                override fun onSuccess(data: CheckAccountResponse?) {
                    data?.let {
                        // Only the first error detail is shown. An error with zero details falls
                        // through and is handled as a success.
                        if (it.hasError() && it.error.detailsCount>0) {
                            val errorInfo = it.error.getDetails(0)
                            var errorBean = GrpcErrorHandler.handle(errorInfo)
                            view.showError(errorBean.errorMessage)
                            return
                        }
                        // The temporary token is stored globally before any navigation, so it is
                        // in place whichever screen comes next.
                        NetConstants.TOKEN = it.tempToken
                        KVCacheManager.setPasswordStatus(it.registeredUser.hasPassword)
                        // The avatar URL is the picture's base URL with "m" appended.
                        val preCheckResultModel = PreCheckResultModel(
                            it.tempToken,
                            it.registered,
                            it.registeredUser.hasPassword,
                            it.registeredUser.nickname,
                            it.registeredUser.picture.baseUrl + "m"
                        )

                        // Order matters: an unregistered account goes to registration, a
                        // registered account without a password goes to the code screen, and only
                        // a registered account with a password reaches password entry.
                        if (!it.registered) {
                            // Only phone entry, where the email is null or empty, is tracked here;
                            // an unregistered email sends no event.
                            if (preCheckModel.emailAddr.isNullOrEmpty()){
                                val ob = JSONObject()
                                ob.put("step", "register")
                                MixTrack.getInstance().eventUpload("phone_number_entered", ob)
                            }
                            view.navigateToRegister(preCheckResultModel, "register")
                            return
                        }

                        // A registered user without a password reuses the register screen with
                        // type "login". sendVerificationCode later turns that type into a
                        // LoginRequest instead of a RegisterRequest.
                        if (!it.registeredUser.hasPassword) {
                            if (preCheckModel.emailAddr.isNullOrEmpty()){
                                val ob = JSONObject()
                                ob.put("step", "login")
                                MixTrack.getInstance().eventUpload("phone_number_entered", ob)
                            }else{
                                MixTrack.getInstance().eventUpload("email_entered")
                            }
                            view.navigateToRegister(preCheckResultModel, "login")
                            return
                        }

                        view.navigateToEnterPassword(preCheckResultModel)
                    }

                }
            })

    }

    /**
     * 发送验证码
     */
    override fun sendVerificationCode(model: PreCheckResultModel, msgType: String) {
        // Any msgType other than exactly "register" sends a LoginRequest. The request carries
        // neither phone nor email, and the model is only handed back to the view on success.
        val builder = SendVerificationCodeRequest.newBuilder()
        if (msgType == "register") {
            builder.setRegisterRequest(RegisterRequest.getDefaultInstance())
        } else {
            builder.setLoginRequest(LoginRequest.getDefaultInstance())
        }
        UserRequest.getStub().sendVerificationCode(
            builder.build(),
            object : OnResultCallBack<SendVerificationCodeResponse>(view.lifecycleOwner) {
                override fun onSuccess(data: SendVerificationCodeResponse?) {
                    data?.let {
                        val response = it
                        if (response.hasError() && response.error.detailsCount>0) {
                            val errorInfo = response.error.getDetails(0)
                            var errorBean = GrpcErrorHandler.handle(errorInfo)

                            // The rate-limit error code gets a fixed message; every other code
                            // shows the handler's message.
                            when (errorBean.errorCode) {
                                //30秒
                                UserServiceError.ErrorCode.ERROR_CODE_SEND_VERIFICATION_CODE_RATE_LIMITED_VALUE ->{
                                    view.showError("Verification code send interval less than 30 seconds")
                                }
                                else -> {
                                    view.showError(errorBean.errorMessage)
                                }
                            }


                            return
                        }

                        // The same model and msgType go back to the view so the next screen knows
                        // which flow it is in.
                        view.sendVerificationCodeSuccess(model, msgType)
                    }


                }
            })
    }

    override fun newLogin(model: NewLoginParamModel, activity: FragmentActivity) {
        // Only the password, plus an optional attribution id, is sent. The account is not part of
        // this request.
        var request = LoginRequest.newBuilder().setPassword(model.password)
        var uai = model.userAttributionId
        // A null or empty attribution id leaves the field unset rather than sending an empty
        // string.
        if(!uai.isNullOrEmpty()){
            request.userAttributionId = uai
        }
        UserRequest.getStub().login(
            request.build(),
            object : OnResultCallBack<LoginResponse>(activity) {
                override fun onSuccess(data: LoginResponse?) {
                    data?.let {
                        // As in loginPreCheck, only the first error detail is shown. A
                        // server-reported error shows its own message, unlike onError below.
                        if (it.hasError() && it.error.detailsCount>0) {
                            val errorInfo = it.error.getDetails(0)
                            var errorBean = GrpcErrorHandler.handle(errorInfo)
                            view.showError(errorBean.errorMessage)
                            return
                        }
                        // The login token replaces the temporary one before the profile request
                        // starts.
                        NetConstants.TOKEN = it.credential.fennelinToken
                        getUserInfo(it)
                    }
                }

                // Any failure reported through onError shows the same fixed credentials message,
                // whatever its cause.
                override fun onError(error: ErrorBean) {
                    view.showError("Invalid username or password")
                }
            })
    }

    /**
     * 获取用户信息
     */
    private fun getUserInfo(data: LoginResponse) {
        // Combines the profile returned here with the credentials from the earlier login response,
        // so it needs that response passed in.
        UserRequest.getStub().getMyUserInfo(
            GetMyUserInfoRequest.getDefaultInstance(),
            object : OnResultCallBack<GetMyUserInfoResponse>(view.lifecycleOwner) {
                override fun onSuccess(value: GetMyUserInfoResponse?) {
                    value?.let {
                        val loginResultModel = NewLoginResultModel(
                            it.info.profile.nickname,
                            it.info.profile.picture.fileId.toPicLarge,
                            when (it.info.profile.gender.number) {
                                1 -> "Male"
                                2 -> "Female"
                                else -> "Other"
                            },
                            data.credential.yunxinToken,
                            it.info.profile.userId,
                            data.credential.fennelinToken
                        )
                        // The view is told about the login first; clearing MsgSendManger and
                        // uploading the Firebase token follow only after a profile arrives.
                        view.loginSuccess(loginResultModel)
                        MsgSendManger.getInstance().clear()
                        App.getInstance().uploadFirebaseToken()
                    }
                }

                // Unlike the login call, a profile failure shows the error's own message.
                override fun onError(error: ErrorBean) {
                    view.showError(error.errorMessage)
                }
            })
    }
}
