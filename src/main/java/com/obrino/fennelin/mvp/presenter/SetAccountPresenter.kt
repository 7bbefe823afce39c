/*
 * Backs the account-setup screen by wrapping gRPC CircleService calls and an HTTP picture upload
 * in RxJava observables whose results go back to the view. Each gRPC method opens its own SSL
 * channel and makes an async stub call. Its StreamObserver passes non-null responses and errors to
 * the emitter and shuts the channel down when the call ends. Every pipeline is composed with
 * RxHelper.singleModeThread() and bound to mContext cast to LifecycleOwner, so a Context that is
 * not a LifecycleOwner throws ClassCastException before any request is made. Outcomes go to view
 * callbacks, and most paths also dismiss the LoadingPopupView passed in.
 */
package com.obrino.fennelin.mvp.presenter

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.lxj.xpopup.impl.LoadingPopupView
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.grpcerror.CircleError
import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.mvp.contract.SetAccountContract
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.RetryWithDelay
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.utils.toast
import com.fennelin.sdk.utils.KVCacheManager

import io.grpc.stub.StreamObserver
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer

import java.util.ArrayList

import fennelin.api.circle.v1.CircleServiceGrpc
import fennelin.api.circle.v1.CreateNewAccountRequest
import fennelin.api.circle.v1.CreateNewAccountResponse
import fennelin.api.circle.v1.GenderEnum
import fennelin.api.circle.v1.GetAccountInfoRequest
import fennelin.api.circle.v1.GetAccountInfoResponse
import fennelin.api.circle.v1.GetPicturesUploadURLRequest
import fennelin.api.circle.v1.GetPicturesUploadURLResponse
import fennelin.api.circle.v1.UpdateAccountGender
import fennelin.api.circle.v1.UpdateAccountInfoRequest
import fennelin.api.circle.v1.UpdateAccountInfoResponse
import fennelin.api.circle.v1.UpdateAccountName
import fennelin.api.circle.v1.UpdateAccountProfilePic

/**
 * The view is held by BasePresenterImpl and read as a nullable `view`, so every callback is
 * skipped once it is null.
 */
class SetAccountPresenter(view: SetAccountContract.View) :
        BasePresenterImpl<SetAccountContract.View>(view), SetAccountContract.Presenter {
    /**
     * Does not show `loading` itself, so the caller must show it before calling; both the success
     * and error paths dismiss it.
     */
    override fun createNewAccount(
            mContext: Context,
            name: String,
            gender: GenderEnum?,
            picture_id: String,
            loading: LoadingPopupView
    ) {
        val binder = Observable.create<CreateNewAccountResponse>(ObservableOnSubscribe { emitter ->
            val token = KVCacheManager.decodeString("registration_session_id")
            val mChannel = ChannelUtil.getSSLChannel(token)
            val mCircleServiceGrpcStub = CircleServiceGrpc.newStub(mChannel)
            GRPCUtils.withCallOptions(mCircleServiceGrpcStub)
            // Gender is set only when non-null, so a null gender leaves the field unset in the
            // request rather than failing in the builder.
            mCircleServiceGrpcStub.createNewAccount(
                    CreateNewAccountRequest.newBuilder()
                            .setName(name)
                            .apply { if (gender != null) setGender(gender) }
                            .setPictureId(picture_id)
                            .build(), object : StreamObserver<CreateNewAccountResponse> {
                override fun onNext(value: CreateNewAccountResponse?) {
                    // Null values are dropped, so a null response reaches neither the success nor
                    // the error path.
                    value?.let {
                        emitter.onNext(it)
                    }
                }

                override fun onCompleted() {
                    // The isShutdown check keeps a second shutdown from being issued if the
                    // channel was already closed.
                    if (!mChannel.isShutdown) mChannel.shutdown()
                }

                override fun onError(t: Throwable?) {
                    // The error is forwarded before the channel is shut down, so the subscriber's
                    // error path runs even if shutdown has side effects.
                    t?.let { emitter.onError(it) }
                    if (!mChannel.isShutdown) mChannel.shutdown()
                }
            })
        }).compose(RxHelper.singleModeThread()).`as`(bindToLifecycle(mContext as LifecycleOwner))

        // A response can still carry a server error. When hasError() is true, the first error
        // detail is converted by CircleError.dealError and routed to createNewAccountError instead
        // of the success callback.
        binder.subscribe({
            loading.dismiss()
            if (it.hasError()) {
                view?.createNewAccountError(CircleError.dealError(it.error.getDetails(0)))
            } else {
                view?.createNewAccountSuccess(it)
            }

        }) {
            // Transport or stream errors land here. Only the throwable's message reaches the view,
            // and it may be null.
            loading.dismiss()
            view?.showError(it.message)
        }
    }

    /**
     * 获取个人信息
     * */
    override fun getAccountInfo(mContext: Context, userId: String, loading: LoadingPopupView, ) {
        // Unlike the other methods, this one shows the loading popup itself, and both result paths
        // dismiss it.
        loading.show()
        val binder = Observable.create<GetAccountInfoResponse>(ObservableOnSubscribe { emitter ->
            val mChannel = ChannelUtil.getSSLChannel()
            // No call options are applied to this stub, unlike the createNewAccount stub.
            CircleServiceGrpc.newStub(mChannel)
                    .getAccountInfo(GetAccountInfoRequest.newBuilder().setCircleUserId(userId).build(),
                            object : StreamObserver<GetAccountInfoResponse> {
                                override fun onNext(value: GetAccountInfoResponse?) {
                                    if (value != null) {
                                        emitter.onNext(value)
                                    }

                                }

                                override fun onError(t: Throwable?) {
                                    if (t != null) {
                                        emitter.onError(t)
                                    }
                                    if (!mChannel.isShutdown) mChannel.shutdown()
                                }

                                override fun onCompleted() {
                                    if (!mChannel.isShutdown) mChannel.shutdown()
                                }
                            })
        }).compose(RxHelper.singleModeThread()).`as`(bindToLifecycle(mContext as LifecycleOwner))

        binder.subscribe(Consumer {
            loading.dismiss()
            view?.getAccountInfoSuccess(it)
        }, Consumer {
            loading.dismiss()
            view?.showError(it.message)
        })
    }

    /**
     * `loading` is only dismissed here and never shown, so the caller is expected to show it
     * first.
     */
    override fun updateAccountInfo(
            mContext: Context,
            name: UpdateAccountName,
            gender: UpdateAccountGender?,
            picture_id: UpdateAccountProfilePic,
            loading: LoadingPopupView
    ) {
        val binder =
                Observable.create<UpdateAccountInfoResponse>(ObservableOnSubscribe { emitter ->
                    val mChannel = ChannelUtil.getSSLChannel()
                    // The request is built by merging each wrapper message into its field. Only
                    // the parts present in the given messages end up in the update.
                    CircleServiceGrpc.newStub(mChannel)
                            .updateAccountInfo(UpdateAccountInfoRequest.newBuilder()
                                    .mergeGender(gender)
                                    .mergeName(name)
                                    .mergePictureId(picture_id)
                                    .build(),
                                    object : StreamObserver<UpdateAccountInfoResponse> {
                                        override fun onNext(value: UpdateAccountInfoResponse?) {
                                            if (value != null) {
                                                emitter.onNext(value)
                                            }
                                        }

                                        override fun onError(t: Throwable?) {
                                            if (t != null) {
                                                emitter.onError(t)
                                            }
                                            if (!mChannel.isShutdown) mChannel.shutdown()
                                        }

                                        override fun onCompleted() {
                                            if (!mChannel.isShutdown) mChannel.shutdown()
                                        }
                                    })
                }).compose(RxHelper.singleModeThread()).`as`(bindToLifecycle(mContext as LifecycleOwner))

        binder.subscribe(Consumer {
            loading.dismiss()
            view?.updateAccountInfoSuccess(it)
        }, Consumer {
            loading.dismiss()
            view?.showError(it.message)
        })
    }

    /**
     * The request carries exactly one picture description, and the response is passed to the view
     * unchanged.
     */
    override fun getPicturesUploadURL(
            mContext: Context,
            picDesc: GetPicturesUploadURLRequest.PictureDesc,
            loading: LoadingPopupView
    ) {
        val binder =
                Observable.create<GetPicturesUploadURLResponse>(ObservableOnSubscribe { emitter ->
                    val mChannel = ChannelUtil.getSSLChannel()
                    val stub = CircleServiceGrpc.newStub(mChannel)
                    // addAllDescs takes an iterable, so the single description is wrapped in a
                    // one-element list.
                    val list = ArrayList<GetPicturesUploadURLRequest.PictureDesc>()
                    list.add(picDesc)
                    val create = GetPicturesUploadURLRequest.newBuilder()
                            .addAllDescs(list)
                            .build()
                    stub.getPicturesUploadURL(create,
                            object : StreamObserver<GetPicturesUploadURLResponse> {
                                override fun onNext(value: GetPicturesUploadURLResponse?) {
                                    if (value != null) {
                                        emitter.onNext(value)
                                    }
                                }

                                override fun onError(t: Throwable?) {
                                    if (t != null) {
                                        emitter.onError(t)
                                    }
                                    if (!mChannel.isShutdown) mChannel.shutdown()
                                }

                                override fun onCompleted() {
                                    if (!mChannel.isShutdown) mChannel.shutdown()
                                }
                            })

                }).compose(RxHelper.singleModeThread()).`as`(bindToLifecycle(mContext as LifecycleOwner))

        // On success the loading popup is left open and only the error path dismisses it, so
        // closing it after a successful URL fetch is left to the view or the later upload.
        binder.subscribe(Consumer {
            view?.getPicturesUploadURLSuccess(it)
        }, Consumer {
            loading.dismiss()
            view?.showError(it.message)
        })
    }

    /**
     * Takes no loading popup, so any progress UI for the upload is the view's job; results come
     * back through uploadPicSuccess or uploadPicError.
     */
    override fun uploadPic(mContext: Context, url: String, path: String, imageSize: Long) {

        // The cast happens before the upload observable is built, so a non-LifecycleOwner Context
        // fails without any request being made.
        val lifecycle = mContext as LifecycleOwner

        // retryWhen sits before the thread and lifecycle operators, so RetryWithDelay(3, 1_000L)
        // decides on resubscribing to the upload before any error reaches the subscriber.
        val binder = ApiNetManager.publicCircleUploadProfile(url, path, imageSize)
                .retryWhen(RetryWithDelay(3, 1_000L))
                .compose(RxHelper.singleModeThread())
                .`as`(bindToLifecycle(lifecycle))
        binder.subscribe(Consumer {
            view?.uploadPicSuccess()

        }, Consumer {
            // A failed upload notifies the view twice: first uploadPicError, then showError with
            // the same message, which may be null.
            view?.uploadPicError()
            view?.showError(it.message)
            // The toast is shown only when the error carries a message.
            it.message?.let { msg -> toast(msg, "hint") }
        })
    }

}
