/*
 * Fetches three pieces of circle invite data from the circle gRPC service and hands each result to
 * the view. Each method wraps one asynchronous stub call in an Observable. The stub's observer
 * forwards each non-null response and any error into the emitter, and shuts the channel down once
 * the call errors or completes. The Observable is then composed with RxHelper's thread
 * transformer, bound to the lifecycle of the passed context, and subscribed, sending a response to
 * a success callback on the view and a failure to an error callback. The methods share no state
 * beyond the view, so they can be called in any order.
 */
package com.obrino.fennelin.mvp.presenter

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.grpcerror.CircleError
import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.mvp.contract.CircleInviteContract
import com.obrino.fennelin.netmodule.RxHelper

import io.grpc.stub.StreamObserver
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe

import fennelin.api.circle.v1.CircleServiceGrpc
import fennelin.api.circle.v1.GetMyInviteCodesRequest
import fennelin.api.circle.v1.GetMyInviteCodesResponse
import fennelin.api.circle.v1.GetUnlockCircleTotalCountRequest
import fennelin.api.circle.v1.GetUnlockCircleTotalCountResponse
import fennelin.api.circle.v1.GetUsersInvitedByMeRequest
import fennelin.api.circle.v1.GetUsersInvitedByMeResponse

class CircleInvitePresenter(view: CircleInviteContract.View) : BasePresenterImpl<CircleInviteContract.View>(view), CircleInviteContract.Presenter {
    /**
     * mContext must implement LifecycleOwner, otherwise the cast further down this chain throws
     * ClassCastException and nothing is subscribed.
     */
    override fun getMyInviteCodes(mContext: Context) {
        // Nothing here runs until subscribe is called below. Each subscription obtains its own
        // channel and sends one request built with no fields set.
        Observable.create(ObservableOnSubscribe<GetMyInviteCodesResponse> {
            val channel = ChannelUtil.getSSLChannel()
            CircleServiceGrpc.newStub(channel).getMyInviteCodes(GetMyInviteCodesRequest.newBuilder().build(),object : StreamObserver<GetMyInviteCodesResponse>{
                override fun onNext(value: GetMyInviteCodesResponse?) {
                    // Null values are dropped rather than emitted, because an RxJava emitter does
                    // not accept null.
                    value?.let { response -> it.onNext(response) }
                }

                override fun onError(t: Throwable?) {
                    t?.let { error -> it.onError(error) }
                    // The error is forwarded first, then the channel is shut down unless it is
                    // already shut down.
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
        })
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(mContext as LifecycleOwner))
            .subscribe({response ->
                view?.getMyInviteCodesSuccess(response)
            },{
                // Stream or transport failures end up here. The message passed to showError may be
                // null.
                view?.showError(it.message)
            })
    }

    //获取我邀请的
    override fun getUsersInvitedByMe(mContext: Context) {
        // Same wrapping as getMyInviteCodes. Only the stub method and the request and response
        // types differ.
        Observable.create(ObservableOnSubscribe<GetUsersInvitedByMeResponse> {
            val channel = ChannelUtil.getSSLChannel()
            CircleServiceGrpc.newStub(channel).getUsersInvitedByMe(GetUsersInvitedByMeRequest.newBuilder().build(),object : StreamObserver<GetUsersInvitedByMeResponse>{
                override fun onNext(value: GetUsersInvitedByMeResponse?) {
                    value?.let { response -> it.onNext(response) }
                }

                override fun onError(t: Throwable?) {
                    t?.let { error -> it.onError(error) }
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
        })
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(mContext as LifecycleOwner))
            .subscribe({response ->
                if (response.hasError()){
                    // Here a failure can arrive inside a normal response instead of through
                    // onError. Its first detail is converted by CircleError.dealError and sent to
                    // the view's dedicated error callback, not to showError.
                    view?.getUsersInvitedByMeError(CircleError.dealError(response.error.getDetails(0)))
                }else{
                    view?.getUsersInvitedByMeSuccess(response)
                }

            },{
                view?.showError(it.message)
            })
    }

    //获取我解锁的圈子数量
    override fun getUnlockCircleTotalCount(mContext: Context) {
        Observable.create(ObservableOnSubscribe<GetUnlockCircleTotalCountResponse> {
            val channel = ChannelUtil.getSSLChannel()
            CircleServiceGrpc.newStub(channel).getUnlockCircleTotalCount(GetUnlockCircleTotalCountRequest.newBuilder().build(),object : StreamObserver<GetUnlockCircleTotalCountResponse>{
                override fun onNext(value: GetUnlockCircleTotalCountResponse?) {
                    value?.let { response -> it.onNext(response) }
                }

                override fun onError(t: Throwable?) {
                    t?.let { error -> it.onError(error) }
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
        })
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(mContext as LifecycleOwner))
            .subscribe({response ->
                view?.getUnlockCircleTotalCountSuccess(response)
            },{
                // Errors with a null message are dropped without telling the view. So are errors
                // whose message contains "circle account not found". Any other message is shown
                // through showError.
                if (it.message != null){
                    if (!it.message!!.contains("circle account not found")){
                        view?.showError(it.message)
                    }
                }

            })
    }
}
