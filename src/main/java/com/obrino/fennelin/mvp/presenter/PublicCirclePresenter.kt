package com.obrino.fennelin.mvp.presenter

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.netease.nim.uikit.loop.EventHelper
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.mvp.contract.PublicCircleContract
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.track.MixTrack
import com.obrino.fennelin.utils.common.http.CircleRequest
import com.obrino.fennelin.utils.common.http.base.OnResultCallBack
import com.uber.autodispose.ObservableSubscribeProxy

import io.grpc.stub.StreamObserver
import io.reactivex.Observable

import fennelin.api.circle.v1.CircleServiceGrpc
import fennelin.api.circle.v1.GetCircleAccountRequest
import fennelin.api.circle.v1.GetCircleAccountResponse
import fennelin.api.circle.v1.GetUnreadNotificationCountsRequest
import fennelin.api.circle.v1.GetUnreadNotificationCountsResponse
import fennelin.api.circle.v1.JoinToWaitListRequest
import fennelin.api.circle.v1.JoinToWaitListResponse

import org.greenrobot.eventbus.EventBus

/**
 * Presenter for the public circle screen: account lookup, wait-list join and unread notification
 * counts. The view must implement LifecycleOwner, since the callbacks cast it to one.
 */
class PublicCirclePresenter(view: PublicCircleContract.View) :
    BasePresenterImpl<PublicCircleContract.View>(view),
    PublicCircleContract.Presenter {

    /**
     * True while a getCircleAccount call is in flight. Repeat calls made during that time are
     * dropped, not queued.
     */
    private var getAccountIng = false

    override fun getCurrentAccount() {
        if (getAccountIng) return
        getAccountIng = true
        val request = GetCircleAccountRequest.newBuilder().build()
        CircleRequest.getStub()
            .getCircleAccount(request, object : OnResultCallBack<GetCircleAccountResponse>(view as LifecycleOwner) {
                override fun onSuccess(value: GetCircleAccountResponse?) {
                    // Cleared before the null check, so a null response still unblocks later
                    // calls.
                    getAccountIng = false
                    if (value != null) {
                        view?.getCurrentAccountSuccess(value)
                    }
                }

                override fun onError(error: ErrorBean) {
                    super.onError(error)
                    // Cleared on failure too. Otherwise getCurrentAccount would stay blocked for
                    // the presenter's lifetime.
                    getAccountIng = false
                }
            })
    }

    override fun joinToWaitList() {
        val request = JoinToWaitListRequest.newBuilder().build()
        CircleRequest.getStub()
            .joinToWaitList(request, object : OnResultCallBack<JoinToWaitListResponse>(view as LifecycleOwner) {
                override fun onSuccess(value: JoinToWaitListResponse?) {
                    if (value == null) return
                    // An error carried in the response body goes through the callback's own error
                    // handling, not the success path.
                    if (value.hasError()) {
                        onError(value.error)
                    } else {
                        // Both tracking events are sent only after a successful join. The bus
                        // event is posted after them.
                        MixTrack.getInstance()
                            .eventUpload("circle_profile_created")
                        MixTrack.getInstance()
                            .eventUpload("circle_joined_waitlist")
                        EventBus.getDefault().post(EventHelper.create(531))
                    }
                }
            })
    }

    /**
     * mContext must be a LifecycleOwner, and the subscription is bound to its lifecycle. This
     * request always uses the logged-in channel.
     */
    override fun getUnreadNotificationCounts(mContext: Context) {
        Observable.create<GetUnreadNotificationCountsResponse> { emitter ->
            val channel = ChannelUtil.getSSLChannel()
            val grpcStub = CircleServiceGrpc.newStub(channel)

            GRPCUtils.withCallOptions(grpcStub)
            grpcStub.getUnreadNotificationCounts(GetUnreadNotificationCountsRequest.newBuilder().build(),
                object : StreamObserver<GetUnreadNotificationCountsResponse> {
                    override fun onNext(value: GetUnreadNotificationCountsResponse?) {
                        if (value != null)
                            emitter.onNext(value)
                    }

                    override fun onError(t: Throwable?) {
                        if (t != null)
                            emitter.onError(t)
                        // The channel is opened per request and shut down on either terminal
                        // callback. The isShutdown check stops a second shutdown.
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
            .`as`<ObservableSubscribeProxy<GetUnreadNotificationCountsResponse>>(
                bindToLifecycle(
                    mContext as LifecycleOwner
                )
            )
            .subscribe({ response: GetUnreadNotificationCountsResponse ->
                view?.getUnreadNotificationCountsSuccess(response)
            }, { e: Throwable ->
                // Failures are ignored
            })
    }
}
