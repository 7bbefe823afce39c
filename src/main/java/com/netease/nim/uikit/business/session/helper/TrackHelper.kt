/*
 * Buffers tracking reports in memory, with one list for events before login and one after, and
 * uploads them over gRPC under a context id kept in the key-value cache. Saving a report appends
 * it and, once the matching id is cached, sends the whole buffer in one request.
 * newTrackingContext asks the server for a new id when no logged-in id is cached, and stores it
 * under the login or no-login key depending on login state. After login it also flushes the
 * no-login buffer under the new id. Each call opens its own SSL channel and shuts it down when the
 * stream completes or fails.
 */
package com.netease.nim.uikit.business.session.helper

import android.content.Context
import android.util.Log

import androidx.lifecycle.LifecycleOwner

import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.netmodule.RetryWithDelay
import com.obrino.fennelin.netmodule.RxHelper

import io.grpc.stub.StreamObserver
import io.reactivex.Observable

import fennelin.api.track.v1.NewTrackingContextRequest
import fennelin.api.track.v1.NewTrackingContextResponse
import fennelin.api.track.v1.Report
import fennelin.api.track.v1.ReportEventsRequest
import fennelin.api.track.v1.ReportEventsResponse
import fennelin.api.track.v1.TrackServiceGrpc

object TrackHelper {
    private var TAG =  "TRACK"
    /**
     * Reports leave a buffer only after the server answers without error, so a failed upload
     * leaves them to be sent again with the next saved report.
     */
    private var noLoginList:MutableList<Report> = mutableListOf()
    private var loginList:MutableList<Report> = mutableListOf()

    /**
     * Returns the live list, not a copy, so changes a caller makes affect what later uploads send.
     */
    fun getNoLoginList():MutableList<Report> {
        return noLoginList
    }

    fun getLoginList():MutableList<Report> {
        return loginList
    }


    fun saveNoLoginList(report:Report) {
        // Each buffer holds at most 5000 reports. Later reports are dropped until a successful
        // upload removes the reports it sent.
        if (noLoginList.size < 5000) {
            noLoginList.add(report)
        }
        // Without a cached no-login id the report only waits in the buffer.
        val contextId = KVCacheManager.decodeString("track_nologin_context_id")
        if (contextId.isNullOrEmpty()) {
            return
        }
        // Every save sends the whole buffer, so with 3 unsent reports a fourth save uploads all 4.
        reportEvents(contextId, noLoginList, 0)
    }

    fun saveLoginList(report: Report) {
        if (loginList.size < 5000) {
            loginList.add(report)
        }
        val contextId = KVCacheManager.decodeString("track_context_id")
        if (contextId.isNullOrEmpty()) {
            return
        }
        reportEvents(contextId, loginList,1)
    }

    fun newTrackingContext(mContext: Context) {
        // Returns early once a logged-in id exists; a cached no-login id alone does not stop a new
        // request.
        val contextId = KVCacheManager.decodeString("track_context_id")
        if (!contextId.isNullOrEmpty()) {
            return
        }
        val observable = Observable.create<NewTrackingContextResponse> { emitter ->
            val mChannel = ChannelUtil.getSSLChannel()
            val mService = TrackServiceGrpc.newStub(mChannel)
            // The response arrives on these observer callbacks, which pass it on to the Rx
            // emitter; a null value is dropped.
            mService.newTrackingContext(NewTrackingContextRequest.newBuilder().build(), object : StreamObserver<NewTrackingContextResponse> {
                override fun onNext(value: NewTrackingContextResponse?) {
                    if (value == null) {
                        return
                    }
                    emitter.onNext(value)
                }

                override fun onError(t: Throwable?) {
                    if (t != null) {
                        // Forwarding the error lets retryWhen resubscribe, which runs this block
                        // again with a fresh channel and call.
                        emitter.onError(t)
                    }
                    if (!mChannel.isShutdown) {
                        mChannel.shutdown()
                    }
                }

                override fun onCompleted() {
                    if (!mChannel.isShutdown) {
                        mChannel.shutdown()
                    }
                }

            })
        }
        observable
            .retryWhen(RetryWithDelay(3, 1000))
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(mContext as LifecycleOwner))
            .subscribe({ resp ->
                if (!resp.hasError()) {
                    val isLogin = KVCacheManager.isLogin()
                    if (isLogin) {
                        // Reports buffered before login are sent under the new logged-in id.
                        // fromType 0 makes a successful upload remove them from the no-login list.
                        KVCacheManager.encode("track_context_id",resp.contextId)
                        reportEvents(resp.contextId, noLoginList, 0)
                    } else {
                        // Before login the id is only stored; the buffered reports go out with the
                        // next saveNoLoginList call.
                        KVCacheManager.encode("track_nologin_context_id",resp.contextId)
                    }
                }
            }, {
            })
    }

    // On success the reports sent are removed from the no-login list for fromType 0, from the
    // login list for any other value; reports saved meanwhile stay for the next upload.
    fun reportEvents(contextId:String,reports:MutableList<Report>,fromType:Int = 1) {
        // The snapshot is taken before the upload so that the request and the later removal use
        // the same reports, even if the list grows in the meantime.
        val sent = reports.toList()
        for (i in reports) {
            Log.e(TAG, "reportEvents: ${i.durationEvent.durationName}" )
        }
        val observable = Observable.create<ReportEventsResponse> { emitter ->
            val mChannel = ChannelUtil.getSSLChannel()
            val mService = TrackServiceGrpc.newStub(mChannel)
            GRPCUtils.withCallOptions(mService)
            mService.reportEvents(ReportEventsRequest.newBuilder().setContextId(contextId).addAllReports(sent).build(), object : StreamObserver<ReportEventsResponse> {
                override fun onNext(value: ReportEventsResponse?) {
                    if (value == null) {
                        return
                    }
                    emitter.onNext(value)
                    Log.e(TAG, "reportEvents: onNext" )
                }

                override fun onError(t: Throwable?) {
                    Log.e(TAG, "reportEvents: onError" )
                    if (t != null) {
                        emitter.onError(t)
                    }
                    if (!mChannel.isShutdown) {
                        mChannel.shutdown()
                    }
                }

                override fun onCompleted() {
                    if (!mChannel.isShutdown) {
                        mChannel.shutdown()
                    }
                }

            })
        }
        // Unlike newTrackingContext, this upload has no retry and no lifecycle binding.
        observable
            .compose(RxHelper.singleModeThread())
            .subscribe({ resp->
                if (!resp.hasError()) {
                    if (fromType == 0) {
                        // remove works by equality and deletes one matching element for each sent
                        // report.
                        sent.forEach { noLoginList.remove(it) }
                    } else {
                        sent.forEach { loginList.remove(it) }
                    }
                }
            }, {
            })
    }

}
