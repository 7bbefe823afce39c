/*
 * Fetches school, course, campus-auth, public group and recommended-group data over gRPC and joins
 * group chats by code, handing each result to the view. Every method wraps one asynchronous stub
 * call in an Observable whose body opens its own SSL channel, forwards the response or error to
 * the emitter, and shuts the channel down from onError or onCompleted. The chain is then composed
 * with RxHelper.singleModeThread(), bound to a lifecycle, and subscribed, so the call starts only
 * when subscribe runs. Apart from the view held by the base class, the methods share no state, and
 * they can be called in any order.
 */
package com.obrino.fennelin.discover.presenter

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.afollestad.materialdialogs.MaterialDialog
import com.google.protobuf.Any
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.R
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.discover.activity.addphonecontact.JoinGroupContract
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.grpcerror.GrpcErrorHandler
import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.utils.ToastUtils

import io.grpc.stub.StreamObserver
import io.reactivex.Observable

import fennelin.api.campus.v1.CampusServiceGrpc
import fennelin.api.campus.v1.GetCampusAuthRequest
import fennelin.api.campus.v1.GetCampusAuthResponse
import fennelin.api.campus.v1.GetCourseByIDRequest
import fennelin.api.campus.v1.GetCourseByIDResponse
import fennelin.api.campus.v1.GetRecommendedCampusGroupChatsRequest
import fennelin.api.campus.v1.GetRecommendedCampusGroupChatsResponse
import fennelin.api.campus.v1.GetSchoolByIDRequest
import fennelin.api.campus.v1.GetSchoolByIDResponse
import fennelin.api.chat.v1.ChatServiceError
import fennelin.api.chat.v1.ChatServiceGrpc
import fennelin.api.chat.v1.GetPublicGroupChatInfoByCodeRequest
import fennelin.api.chat.v1.GetPublicGroupChatInfoByCodeResponse
import fennelin.api.chat.v1.JoinGroupChatRequest
import fennelin.api.chat.v1.JoinGroupChatResponse
import fennelin.api.errors.v1.GlobalErrorEnum

/**
 * The view comes from BasePresenterImpl and is always reached through view?, so a null view turns
 * each callback into a no-op.
 */
class JoinGroupPresenter(view: JoinGroupContract.View) :
    BasePresenterImpl<JoinGroupContract.View>(view), JoinGroupContract.Presenter {


    /**
     * Looks up one school by id and passes the response to getSchoolByIDsSuccess; the error
     * handler is empty, so only a success reaches the view.
     */
    override fun getSchoolByID(mContext: Context, schoolId: String) {
        // The create block runs on each subscription, so each call to this method opens a new
        // channel and sends a new request.
        var observable: Observable<GetSchoolByIDResponse> = Observable.create {

            val channel = ChannelUtil.getSSLChannel()
            val stub = CampusServiceGrpc.newStub(channel)

            stub.getSchoolByID(
                GetSchoolByIDRequest
                    .newBuilder()
                    .setSchoolId(schoolId)
                    .build(), object : StreamObserver<GetSchoolByIDResponse> {
                    // RxJava does not accept null items, so a null response is dropped here
                    // instead of being emitted.
                    override fun onNext(value: GetSchoolByIDResponse?) {
                        if (value != null) {
                            it.onNext(value)
                        }
                    }

                    // Cleanup follows the error forwarding, and the channel is shut down even when
                    // t is null and nothing was emitted.
                    override fun onError(t: Throwable?) {
                        if (t != null) {
                            it.onError(t)
                        }
                        // The isShutdown check skips a channel that is already shut down.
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

        // The cast throws ClassCastException when the Context is not a LifecycleOwner, for example
        // an application context, so callers must pass an activity or other lifecycle owner.
        observable.compose(RxHelper.singleModeThread())
            .`as`((mContext as LifecycleOwner).bindToLifecycle())
            .subscribe({
                view?.getSchoolByIDsSuccess(it)
            }, {

            })
    }

    /**
     * Same flow as getSchoolByID, keyed by course id; a success goes to getCourseByIDsSuccess and
     * errors get no view callback.
     */
    override fun getCourseByID(mContext: Context, courseId: String) {
        var observable: Observable<GetCourseByIDResponse> = Observable.create {

            val channel = ChannelUtil.getSSLChannel()
            val stub = CampusServiceGrpc.newStub(channel)

            stub.getCourseByID(
                GetCourseByIDRequest
                    .newBuilder()
                    .setCourseId(courseId)
                    .build(), object : StreamObserver<GetCourseByIDResponse> {
                    override fun onNext(value: GetCourseByIDResponse?) {
                        if (value != null) {
                            it.onNext(value)
                        }
                    }

                    override fun onError(t: Throwable?) {
                        if (t != null) {
                            it.onError(t)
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

        observable.compose(RxHelper.singleModeThread())
            .`as`((mContext as LifecycleOwner).bindToLifecycle())
            .subscribe({
                view?.getCourseByIDsSuccess(it)
            }, {

            })
    }

    /**
     * Joins a group chat by invite code. Two kinds of failure are handled: a gRPC error, and a
     * response that arrives normally but carries an error body, which the success branch sorts out
     * below.
     */
    override fun joinGroupByCode(mContext: Context, code: String) {
        var observable: Observable<JoinGroupChatResponse> = Observable.create {

            val channel = ChannelUtil.getSSLChannel()
            val chatServiceStub = ChatServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(chatServiceStub)

            val request = JoinGroupChatRequest
                .newBuilder()
                .setCode(code)
                .build()

            // The call goes out on chatServiceStub as created by newStub.
            chatServiceStub.joinGroupChat(
                request,
                object : StreamObserver<JoinGroupChatResponse> {
                    override fun onNext(value: JoinGroupChatResponse?) {
                        value?.let { data ->
                            it.onNext(data)
                        }
                    }

                    override fun onError(t: Throwable?) {
                        t?.let { error ->
                            it.onError(error)
                        }
                        // The channel is shut down here and in onCompleted without the isShutdown
                        // check the other methods use.
                        channel.shutdown()
                    }

                    override fun onCompleted() {

                        channel.shutdown()
                    }
                })
        }

        // Worked cases: no error gives joinGroupByCode(groupId). A GlobalError detail with
        // PERMISSION_DENIED or FAILED_PRECONDITION shows the banned dialog. A GlobalError detail
        // with any other code shows a toast. A non-global detail with GROUP_JOIN_APPROVAL_ON calls
        // goSendRequest. Any other detail shows a toast.
        observable.compose(RxHelper.singleModeThread())
            .`as`((mContext as LifecycleOwner).bindToLifecycle())
            .subscribe({ data ->
                if (data.hasError()) {
                    // getDetails(0) throws IndexOutOfBoundsException when the error has no
                    // details, so every error response must carry at least one detail.
                    val errorMessage = GrpcErrorHandler.handle(data.error.getDetails(0))

                    val any: Any = data.error.getDetails(0)
                    // The typeUrl of a protobuf Any names the packed message type. A substring
                    // match on "GlobalError" sorts global errors from chat-service errors.
                    val type = any.typeUrl

                    if (type.contains("GlobalError")) {
                        if (errorMessage.errorCode == GlobalErrorEnum.PERMISSION_DENIED.number
                            || errorMessage.errorCode == GlobalErrorEnum.FAILED_PRECONDITION.number) {
                            // The dialog is built on the same Context that was cast to
                            // LifecycleOwner, so that Context must also be able to show dialogs.
                            val materialDialog = MaterialDialog(mContext)
                            materialDialog.message(R.string.str_been_banned)
                            materialDialog.positiveButton(R.string.str_ok)
                            materialDialog.show()

                            return@subscribe
                        }

                    } else if (errorMessage.errorCode == ChatServiceError.ErrorCode.ERROR_CODE_GROUP_JOIN_APPROVAL_ON.number) {
                        // Need administrator to approve
                        view?.goSendRequest()
                        return@subscribe
                    }
                    // This line is reached by global errors whose codes are not ban codes and by
                    // non-global errors other than the approval case. Errors from the stream
                    // itself go to the toast in the second lambda.
                    ToastUtils.showError(errorMessage.errorMessage)
                } else {
                    view?.joinGroupByCode(data.detail.groupId)
                }
            }, {
                ToastUtils.showError(it.message)
            })

    }

    /**
     * Resolves a public group's info from a scanned or shared code, passing success to
     * getPublicGroupChatInfoByCodeSuccess and failures to showError.
     */
    override fun getPublicGroupChatInfoByCode(
        mContext: Context, code: String,
        codeCase: GetPublicGroupChatInfoByCodeRequest.CodeCase
    ) {
        var observable: Observable<GetPublicGroupChatInfoByCodeResponse> =
            Observable.create {

                val channel = ChannelUtil.getSSLChannel()
                val stub = ChatServiceGrpc.newStub(channel)
                GRPCUtils.withCallOptions(stub)
                // The code is sent as a QR code when codeCase says so, else as a link code.
                val request = GetPublicGroupChatInfoByCodeRequest
                    .newBuilder()
                    .apply { if (codeCase == GetPublicGroupChatInfoByCodeRequest.CodeCase.QR_CODE) setQrCode(code) else setLinkCode(code) }
                    .build()

                stub.getPublicGroupChatInfoByCode(
                    request,
                    object : StreamObserver<GetPublicGroupChatInfoByCodeResponse> {
                        override fun onNext(value: GetPublicGroupChatInfoByCodeResponse?) {
                            value?.let { data ->
                                it.onNext(data)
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

        observable.compose(RxHelper.singleModeThread())
            .`as`((mContext as LifecycleOwner).bindToLifecycle())
            .subscribe({ data ->
                view?.getPublicGroupChatInfoByCodeSuccess(data)
            }, {
                // it.message may be null, and showError gets it as it is.
                view?.showError(it.message)
            })

    }

    /**
     * Requests the current user's campus authorization with an empty request. The response goes to
     * getCampusAuthSuccess, and stream errors go to showError.
     */
    override fun getCampusAuth(mContext: Context) {
        var observable: Observable<GetCampusAuthResponse> = Observable.create {

            val channel = ChannelUtil.getSSLChannel()
            val stub = CampusServiceGrpc.newStub(channel)

            stub.getCampusAuth(
                GetCampusAuthRequest
                    .newBuilder()
                    .build(), object : StreamObserver<GetCampusAuthResponse> {
                    override fun onNext(value: GetCampusAuthResponse?) {
                        if (value != null) {
                            it.onNext(value)
                        }
                    }

                    override fun onError(t: Throwable?) {
                        if (t != null) {
                            it.onError(t)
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

        observable.compose(RxHelper.singleModeThread())
            .`as`((mContext as LifecycleOwner).bindToLifecycle())
            .subscribe({
                view?.getCampusAuthSuccess(it)
            }, {
                view?.showError(it.message)
            })
    }

    /**
     * Unlike the other methods, this one takes no Context and binds through the presenter's own
     * bindToLifecycle() instead of casting a caller's Context.
     */
    override fun requestRecommendGroupBySchoolId(schoolId: String) {
        Observable.create<GetRecommendedCampusGroupChatsResponse> {

            val sslChannel = ChannelUtil.getSSLChannel()
            val stub = CampusServiceGrpc.newStub(sslChannel)
            GRPCUtils.withCallOptions(stub)

            val request =
                GetRecommendedCampusGroupChatsRequest.newBuilder().setSchoolId(schoolId).build()

            stub.getRecommendedCampusGroupChats(
                request,
                object : StreamObserver<GetRecommendedCampusGroupChatsResponse> {
                    override fun onNext(value: GetRecommendedCampusGroupChatsResponse?) {
                        value?.let { response ->
                            it.onNext(response)
                        }
                    }

                    override fun onError(t: Throwable?) {
                        // A new Throwable is always emitted that carries only the message, so the
                        // original exception type and cause are lost. When t or its message is
                        // null, the text is "error".
                        it.onError(Throwable(t?.message ?: "error"))
                        sslChannel.shutdown()
                    }

                    override fun onCompleted() {
                        sslChannel.shutdown()
                    }
                })
        }
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle())
            .subscribe({ response ->
                if (response.infosList.isNotEmpty()) {
                    // Only a non-empty list reaches the view. An empty list, like any error,
                    // leaves the view untouched.
                    view?.getRecommendGroupSuccess(response.infosList)
                }

            }, {
            })
    }

}
