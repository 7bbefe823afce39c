/*
 * Declares an email one-time-code flow: the presenter sends a code to an address and verifies a
 * code, and the view declares a response callback and an ErrorBean callback for each step.
 */
package com.obrino.fennelin.mvp.contract

import android.content.Context
import android.widget.ImageView
import com.lxj.xpopup.impl.LoadingPopupView
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter
import fennelin.api.circle.v1.SendEmailOTPResponse
import fennelin.api.circle.v1.VerifyEmailOTPResponse

interface PublicCircleEmailContract {

    interface Presenter : BasePresenter<View> {
        /**
         * Both requests take the caller's LoadingPopupView; verification also takes an ImageView.
         */
        fun sendEmailOTP(mContext: Context, email: String, loading: LoadingPopupView,isSession:Boolean)
        fun verifyEmailOTP(mContext: Context, otp: String, loading: LoadingPopupView, loadView: ImageView)
    }

    interface View : BaseMvpView {
        fun sendEmailOTPSuccess(value: SendEmailOTPResponse)
        fun sendEmailOTPError(error: ErrorBean)
        fun verifyEmailOTPSuccess(value: VerifyEmailOTPResponse)
        fun verifyEmailOTPError(error: ErrorBean)
    }
}
