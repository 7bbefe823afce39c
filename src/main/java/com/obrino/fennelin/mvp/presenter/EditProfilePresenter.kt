/*
 * Edits the account profile through gRPC and HTTP. updateAccountInfo and getPicturesUploadURL each
 * wrap one asynchronous CircleService call in an Observable, and uploadPic sends an image to a URL
 * through ApiNetManager. Each gRPC call opens an SSL channel from ChannelUtil and shuts it down
 * when the call ends with an error or completes. Every stream goes through
 * RxHelper.singleModeThread and is bound to the lifecycle of the passed Context, so that Context
 * must be a LifecycleOwner or the cast throws ClassCastException. Outcomes go to the nullable
 * view.
 */
package com.obrino.fennelin.mvp.presenter

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.lxj.xpopup.impl.LoadingPopupView
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.mvp.contract.EditProfileContract
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.RetryWithDelay
import com.obrino.fennelin.netmodule.RxHelper
import io.grpc.stub.StreamObserver
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import fennelin.api.circle.v1.CircleServiceGrpc
import fennelin.api.circle.v1.GetPicturesUploadURLRequest
import fennelin.api.circle.v1.GetPicturesUploadURLResponse
import fennelin.api.circle.v1.UpdateAccountBio
import fennelin.api.circle.v1.UpdateAccountGender
import fennelin.api.circle.v1.UpdateAccountInfoRequest
import fennelin.api.circle.v1.UpdateAccountInfoResponse
import fennelin.api.circle.v1.UpdateAccountName
import fennelin.api.circle.v1.UpdateAccountProfilePic
import okhttp3.ResponseBody

class EditProfilePresenter(view: EditProfileContract.View) : BasePresenterImpl<EditProfileContract.View>(view),
    EditProfileContract.Presenter {






    override fun updateAccountInfo(
        mContext:Context,
        name: UpdateAccountName,
        gender: UpdateAccountGender?,
        picture_id: UpdateAccountProfilePic?,
        bio: String,loading:LoadingPopupView
    )
    {

        // The popup is shown before the request is built, and each subscriber branch dismisses it.
        loading.show()


        // Inside this lambda "it" is the ObservableEmitter. The stub call returns at once, and the
        // StreamObserver below feeds the emitter later.
        Observable.create<UpdateAccountInfoResponse> {
            run {
                val channel = ChannelUtil.getSSLChannel()
                val stub = CircleServiceGrpc.newStub(channel)
                // Unlike gender and picture_id, bio is not nullable, so it is always wrapped and
                // merged into the request.
                val build= UpdateAccountBio.newBuilder().setUserBio(bio).build()

                val request = UpdateAccountInfoRequest.newBuilder()
                    .mergeGender(gender)
                    .mergeName(name)
                    .mergePictureId(picture_id)
                    .mergeUserBio(build)
                    .build()

                stub.updateAccountInfo(request, object : StreamObserver<UpdateAccountInfoResponse> {
                    override fun onNext(value: UpdateAccountInfoResponse?) {
                        // The response is given its own name, so "it" still refers to the emitter,
                        // and a null value is dropped.
                        value?.let {
                            response -> it.onNext(response)
                        }
                    }

                    // The error is handed to the emitter before the channel is closed, and the
                    // isShutdown check keeps shutdown from running twice.
                    override fun onError(t: Throwable?) {
                        t?.let { error ->
                            it.onError(error)
                        }
                        if (!channel.isShutdown) {
                            channel.shutdown()
                        }


                    }

                    // Only the channel is closed here. The emitter gets no onComplete, so the
                    // subscriber acts on onNext and onError alone.
                    override fun onCompleted() {



                        if (!channel.isShutdown) {
                            channel.shutdown()
                        }
                    }

                })


            }
        }.compose(RxHelper.singleModeThread<UpdateAccountInfoResponse>()).`as`(bindToLifecycle(mContext as LifecycleOwner))
            .subscribe(
                io.reactivex.functions.Consumer { it ->
                    run {



                        // The popup is dismissed before the view is notified of the response.
                        loading.dismiss()

                        view?.updateAccountInfoSuccess(it)
                    }
                }, io.reactivex.functions.Consumer {
                    loading.dismiss()

                    view?.showError(it.message)

                }
            )



    }

    /**
     * Requests an upload URL for one picture, sending the single description as a one-element
     * descs list over its own channel.
     */
    override fun getPicturesUploadURL(mContext: Context, picDesc: GetPicturesUploadURLRequest.PictureDesc,loading: LoadingPopupView) {
        Observable.create<GetPicturesUploadURLResponse> {
            run {
                val channel = ChannelUtil.getSSLChannel()
                val stub = CircleServiceGrpc.newStub(channel)
                val descList = ArrayList<GetPicturesUploadURLRequest.PictureDesc>()

                descList.add(picDesc)


                val request = GetPicturesUploadURLRequest.newBuilder()
                    .addAllDescs(descList)
                    .build()

                stub.getPicturesUploadURL(request, object : StreamObserver<GetPicturesUploadURLResponse> {
                    override fun onNext(value: GetPicturesUploadURLResponse?) {
                        value?.let {
                                response -> it.onNext(response)
                        }
                    }

                    override fun onError(t: Throwable?) {
                        t?.let { error ->
                            it.onError(error)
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


            }
        }.compose(RxHelper.singleModeThread<GetPicturesUploadURLResponse>()).`as`(bindToLifecycle(mContext as LifecycleOwner))
            .subscribe(
                io.reactivex.functions.Consumer { it ->
                    run {



                        // On success the loading popup is left showing, since only the error
                        // branch dismisses it.
                        view?.getPicturesUploadURLSuccess(it)
                    }
                }, io.reactivex.functions.Consumer {
                    loading.dismiss()

                    view?.showError(it.message)

                }
            )
    }

    /**
     * retryWhen sits upstream of the thread composition, so RetryWithDelay(3, 1000) resubscribes
     * to the upload Observable itself, and the error callback sees only a failure it passes on.
     */
    override fun uploadPic(mContext: Context, url: String, path: String,imageSize:Long) {
        ApiNetManager.publicCircleUploadProfile(url, path,imageSize)
            .retryWhen(RetryWithDelay(3, 1000))
            .compose(RxHelper.singleModeThread<ResponseBody>())
            .`as`(bindToLifecycle(mContext as LifecycleOwner))
            .subscribe(
                Consumer {
                    view?.uploadPicSuccess()
                }, Consumer {
                    // The failure is logged under a fixed tag and then reported to the view twice,
                    // once as a message and once through uploadPicError.
                    LogUtils.e("editProfilePicEror",it.message)
                    view?.showError(it.message)
                    view?.uploadPicError()
                }
            )
    }


}
