/*
 * Runs the two network steps of school email verification and routes their results to the view.
 * sendEmailOTP goes through the shared campus stub with a lifecycle-bound callback. verifyEmailOTP
 * opens its own SSL channel keyed by the registration session id and wraps the gRPC call in an Rx
 * Observable. In both, a response that carries an error field takes the error path instead of the
 * success path. Both methods cast the given Context to LifecycleOwner, so callers must pass a
 * context that is one.
 */
package com.obrino.fennelin.school.presenter

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.grpcerror.GrpcErrorHandler
import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.school.contract.SchoolEmailVerifyContract
import com.obrino.fennelin.utils.common.http.CampusRequest
import com.obrino.fennelin.utils.common.http.base.OnResultCallBack

import io.grpc.ManagedChannel
import io.grpc.stub.StreamObserver
import io.reactivex.Observable

import fennelin.api.campus.v1.CampusServiceGrpc
import fennelin.api.campus.v1.RegisterSubmitOTPRequest
import fennelin.api.campus.v1.RegisterSubmitOTPResponse
import fennelin.api.campus.v1.SendEmailOTPRequest
import fennelin.api.campus.v1.SendEmailOTPResponse

class SchoolEmailVerifyPresenter(view: SchoolEmailVerifyContract.View) :
    BasePresenterImpl<SchoolEmailVerifyContract.View>(view),
    SchoolEmailVerifyContract.Presenter {

    override fun sendEmailOTP(mContext: Context, email: String) {
        val request = SendEmailOTPRequest.newBuilder()
            .setEmail(email)
            .build()

        // The cast throws ClassCastException when the context is not a LifecycleOwner.
        CampusRequest.getStub()
            .sendEmailOTP(request, object : OnResultCallBack<SendEmailOTPResponse>(mContext as LifecycleOwner) {
                override fun onSuccess(value: SendEmailOTPResponse?) {
                    // A null response reports nothing to the view.
                    value?.run {
                        // A call can succeed at the transport level yet carry a server error, so
                        // that error is forwarded to onError and the view sees a failure.
                        if (hasError()) {
                            onError(error)
                        } else {
                            view?.sendEmailOTPSuccess(this)
                        }
                    }
                }

                override fun onError(error: ErrorBean) {
                    // If the view is already gone, the error is dropped.
                    view?.run {
                        sendEmailOTPError(error.errorMessage)
                    }
                }
            })
    }

    override fun verifyEmailOTP(mContext: Context, otp: String, registrationSessionId: String) {
        Observable.create<RegisterSubmitOTPResponse> { emitter ->

            val channel: ManagedChannel = ChannelUtil.getSSLChannel(registrationSessionId)
            val stub = CampusServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(stub)
            stub.registerSubmitOTP(
                RegisterSubmitOTPRequest.newBuilder().setOtp(otp).build(),
                object : StreamObserver<RegisterSubmitOTPResponse> {
                    override fun onNext(value: RegisterSubmitOTPResponse?) {
                        value?.run {
                            if (hasError()) {
                                // Only the first error detail is used, so the error must carry at
                                // least one detail.
                                val detail = error.getDetails(0)
                                val errorBean = GrpcErrorHandler.handle(detail)
                                // The Throwable created here has no cause, so the subscriber's
                                // error branch shows this message.
                                emitter.onError(Throwable(errorBean.errorMessage))
                            } else {
                                emitter.onNext(this)
                            }
                        }
                    }

                    override fun onError(t: Throwable?) {
                        t?.run {
                            emitter.onError(this)
                        }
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
        }.compose(RxHelper.singleModeThread()).`as`(bindToLifecycle(mContext as LifecycleOwner)).subscribe(
            {
                view?.verifyEmailOTPSuccess(it)
            },
            {
                // The cause's message is preferred, then the throwable's own message, then an
                // empty string when the chosen message is null.
                view?.verifyEmailOTPError(if (it.cause != null) it.cause!!.message ?: "" else it.message ?: "")
            })
    }
}
