/*
 * Presenter that reports tracking events and obtains a tracking context id over the track gRPC
 * service. Each call is wrapped in an RxJava Observable, run through RxHelper.singleModeThread and
 * bound to the view's lifecycle. The view is cast to LifecycleOwner, so it must implement that
 * interface or the cast throws. Report responses and errors are discarded, while a new context id
 * is stored by TrackingContextIdSaver.
 */
package com.obrino.fennelin.mvp.presenter

import androidx.lifecycle.LifecycleOwner

import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.mvp.contract.TrackContact
import com.obrino.fennelin.netmodule.RxHelper

import io.grpc.stub.StreamObserver
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe

import fennelin.api.track.v1.ReportEventsRequest
import fennelin.api.track.v1.ReportEventsResponse
import fennelin.api.track.v1.Report
import fennelin.api.track.v1.TrackServiceGrpc

class TrackPresenter(view: TrackContact.View) : BasePresenterImpl<TrackContact.View>(view),
    TrackContact.Presenter {
    override fun reportEvents(contextId:String,reports:List<Report>) {
        // Each subscription opens its own SSL channel and closes it when the call fails or
        // completes.
        val observable:Observable<ReportEventsResponse> = Observable.create(ObservableOnSubscribe {
            val channel = ChannelUtil.getSSLChannel()
            val noteStub = TrackServiceGrpc.newStub(channel)

            noteStub.reportEvents(ReportEventsRequest.newBuilder().setContextId(contextId).addAllReports(reports).build() ,object :
                StreamObserver<ReportEventsResponse?> {
                override fun onNext(value: ReportEventsResponse?) {
                    value?.let { value -> it.onNext(value) }
                }

                override fun onError(t: Throwable?) {
                    t?.let { t -> it.onError(t) }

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
        // Subscribing here is what starts the request, with the subscription tied to the view's
        // lifecycle.
        observable.compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(view as LifecycleOwner))
            .subscribe(
                ReportEventsResponseIgnorer,
                ReportEventsErrorIgnorer
            )

    }

    override fun newTrackingContext() {

        // A cached context id is reused; only request a new one when none is stored
        val contextId = KVCacheManager.decodeString("track_context_id")
        // Null and empty both count as missing, so an empty stored id also triggers a new request.
        if (!contextId.isNullOrEmpty()) {
            return
        }

        // On success, the saver writes the new id under the same key checked above.
        Observable.create(NewTrackingContextOnSubscribe)
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(view as LifecycleOwner))
            .subscribe(
                TrackingContextIdSaver,
                NewTrackingContextErrorIgnorer
            )

    }
}
