/*
 * Defines the calls between the school email verification screen and its presenter. The presenter
 * either sends an OTP to an email or submits an OTP for a registration session, and reports each
 * outcome to the view through a matching success or error callback.
 */
package com.obrino.fennelin.school.contract

import android.content.Context

import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter

import fennelin.api.campus.v1.RegisterSubmitOTPResponse
import fennelin.api.campus.v1.SendEmailOTPResponse

import org.json.JSONException

interface SchoolEmailVerifyContract {
    interface View : BaseMvpView {
        fun sendEmailOTPSuccess(value: SendEmailOTPResponse)
        fun sendEmailOTPError(error: String)
        /**
         * Implementations may throw JSONException while handling the verified response.
         */
        @Throws(JSONException::class)
        fun verifyEmailOTPSuccess(value: RegisterSubmitOTPResponse)
        fun verifyEmailOTPError(error: String)
    }

    interface Presenter : BasePresenter<View> {
        fun sendEmailOTP(mContext: Context, email: String)
        fun verifyEmailOTP(mContext: Context, otp: String, registrationSessionId: String)
    }
}
