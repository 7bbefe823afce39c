/*
 * Sends and verifies an email one-time passcode through the circle gRPC service and reports each
 * outcome to the view. Each method gets a channel from ChannelUtil, wraps the async stub's
 * StreamObserver callback in an RxJava Observable, and applies RxHelper's thread transformer. The
 * Observable is bound to the lifecycle of the passed Context, so that Context must be a
 * LifecycleOwner or the cast throws. Errors carried inside a response and failed calls reach the
 * view through different callbacks. The channel is shut down once the call ends or fails.
 */
package com.obrino.fennelin.mvp.presenter

import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.LifecycleOwner

import com.fennelin.sdk.utils.KVCacheManager
import com.lxj.xpopup.impl.LoadingPopupView
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.grpcerror.CircleError
import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.mvp.contract.PublicCircleEmailContract
import com.obrino.fennelin.netmodule.RxHelper
import com.uber.autodispose.ObservableSubscribeProxy

import io.grpc.stub.StreamObserver
import io.reactivex.Observable

import fennelin.api.circle.v1.CircleServiceGrpc
import fennelin.api.circle.v1.SendEmailOTPRequest
import fennelin.api.circle.v1.SendEmailOTPResponse
import fennelin.api.circle.v1.VerifyEmailOTPRequest
import fennelin.api.circle.v1.VerifyEmailOTPResponse

class PublicCircleEmailPresenter(view: PublicCircleEmailContract.View) :
    BasePresenterImpl<PublicCircleEmailContract.View>(view),
    PublicCircleEmailContract.Presenter {
    /**
     * The loading popup is dismissed in both the success and error branches, so the caller only
     * has to show it. The isSession flag picks which channel identity the request uses.
     */
    override fun sendEmailOTP(
        mContext: Context,
        email: String,
        loading: LoadingPopupView,
        isSession: Boolean
    ) {
        Observable.create<SendEmailOTPResponse> { emitter ->
            // Without a logged-in session the channel uses the pending registration session
            val channel = if (isSession) {
                ChannelUtil.getSSLChannel()
            } else {
                // The same cache key is read by verifyEmailOTP, which always uses this
                // registration channel, whatever isSession was here.
                val registrationSessionID = KVCacheManager.decodeString("registration_session_id")
                ChannelUtil.getSSLChannel(registrationSessionID)
            }

            val stub = CircleServiceGrpc.newStub(
                channel
            )

            val request = SendEmailOTPRequest.newBuilder().setEmail(email).build()

            // onNext forwards only non-null responses; onCompleted does not signal the emitter and
            // only closes the channel.
            stub.sendEmailOTP(request, object : StreamObserver<SendEmailOTPResponse> {
                override fun onNext(value: SendEmailOTPResponse?) {
                    if (value != null)
                        emitter.onNext(value)
                }

                override fun onError(t: Throwable?) {
                    if (t != null)
                        emitter.onError(t)
                    // The shutdown runs after the error is forwarded, and the isShutdown check
                    // skips a second shutdown on a channel already closed.
                    if (!channel.isShutdown) {
                        channel.shutdown()
                    }
                }

                override fun onCompleted() {
                    if (!channel.isShutdown) {
                        channel.shutdown()
                    }
                }

            })
        }
            .compose(RxHelper.singleModeThread())
            .`as`<ObservableSubscribeProxy<SendEmailOTPResponse>>(bindToLifecycle(mContext as LifecycleOwner))
            .subscribe({ response: SendEmailOTPResponse ->
                loading.dismiss()
                // A response can arrive normally yet carry an error; only its first detail entry
                // is turned into an error bean by CircleError.dealError.
                if (response.hasError()) {
                    val errorBean = CircleError.dealError(response.error.getDetails(0))
                    view?.sendEmailOTPError(errorBean)
                } else {
                    view?.sendEmailOTPSuccess(response)
                }
            }, { e: Throwable ->
                loading.dismiss()
                // Failures of the call itself end here, and the throwable's message may be null.
                view?.showError(e.message)
            })
    }

    override fun verifyEmailOTP(
        mContext: Context,
        otp: String,
        loading: LoadingPopupView,
        loadView: ImageView
    ) {
        // The animation rotates from 0 to 360 degrees in 1000 ms and repeats 100000 times, about
        // 28 hours. It keeps spinning until one of the subscriber branches cancels it.
        val animation = ObjectAnimator.ofFloat(loadView, "rotation", 0f, 360f)
        animation.duration = 1000
        animation.repeatCount = 100000
        loadView.visibility = View.VISIBLE
        animation.start()

        Observable.create<VerifyEmailOTPResponse> { emitter ->

            val registrationSessionID = KVCacheManager.decodeString("registration_session_id")

            // Verification always goes through the channel built from the cached registration
            // session id.
            val channel = ChannelUtil.getSSLChannel(registrationSessionID)

            val stub = CircleServiceGrpc.newStub(
                channel
            )

            val request = VerifyEmailOTPRequest.newBuilder().setOtp(otp).build()

            stub.verifyEmailOTP(request, object : StreamObserver<VerifyEmailOTPResponse> {
                override fun onNext(value: VerifyEmailOTPResponse?) {
                    if (value != null)
                        emitter.onNext(value)
                }

                override fun onError(t: Throwable?) {
                    if (t != null)
                        emitter.onError(t)
                    if (!channel.isShutdown) {
                        channel.shutdown()
                    }
                }

                override fun onCompleted() {
                    if (!channel.isShutdown) {
                        channel.shutdown()
                    }
                }

            })
        }
            .compose(RxHelper.singleModeThread())
            .`as`<ObservableSubscribeProxy<VerifyEmailOTPResponse>>(bindToLifecycle(mContext as LifecycleOwner))
            .subscribe({ response: VerifyEmailOTPResponse ->
                if (response.hasError()) {
                    // Unlike sendEmailOTP, this method never touches the loading popup. The
                    // spinner image is the only progress indicator it clears.
                    view?.verifyEmailOTPError(CircleError.dealError(response.error.getDetails(0)))
                } else {
                    view?.verifyEmailOTPSuccess(response)
                }
                // The spinner is hidden and the animation cancelled after the view callback, in
                // both branches.
                loadView.visibility = View.GONE
                animation.cancel()
            }, { e: Throwable ->
                view?.showError(e.message)
                loadView.visibility = View.GONE
                animation.cancel()
            })
    }
}
