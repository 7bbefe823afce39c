/*
 * Keeps one gRPC stream open to the app service and sends foreground or background reports on it.
 * Subscribing to the Observable built by connect opens a fresh SSL channel and stream and stores
 * them in the shared fields. A server error, a server completion or a missing token all become an
 * Observable error that retryWhen hands to RetryWithDelay. uploadStatus writes reports through the
 * stored request observer, and shutDown disposes the subscription before scheduling a new connect.
 */
package com.obrino.fennelin.utils

import android.os.Handler
import android.os.Looper

import com.google.protobuf.Any
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.netmodule.NetConstants
import com.obrino.fennelin.netmodule.RetryWithDelay
import com.obrino.fennelin.netmodule.RxHelper

import io.grpc.ManagedChannel
import io.grpc.stub.StreamObserver
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import fennelin.api.app.v1.AppServiceGrpc
import fennelin.api.app.v1.AppStreamRequest
import fennelin.api.app.v1.AppStreamResponse
import fennelin.api.app.v1.ReportAppStatus

/**
 * 客户端与服务端保持stream建立
 * app前后台的信息实时同步到grpc server
 */

object AppStatusStream {
    var disposable: Disposable? = null
    var streamObserver: StreamObserver<AppStreamRequest>? = null
    var channel: ManagedChannel? = null

    fun connect() {
        // Disposing the previous subscription runs its cancellable, which shuts that channel down
        // before a new one is opened.
        disposable?.dispose()
        disposable = Observable.create<Boolean> {
            //检验token 和 block字段 退出不连接
            if (NetConstants.TOKEN.isNotEmpty() && !NetConstants.needBlockStream) {
                channel = ChannelUtil.getSSLChannel()
                // Captured locally so that this attempt's callbacks and cancellable shut down
                // their own channel, not the channel a later attempt stores in the field.
                val ch = channel
                it.setCancellable { ch?.shutdownNow() }
                val newStub = AppServiceGrpc.newStub(channel)
                streamObserver = newStub.appStream(object : StreamObserver<AppStreamResponse> {
                    override fun onNext(value: AppStreamResponse) {
                        // 不处理服务端消息
                    }
                    
                    override fun onError(t: Throwable?) {
                        ch?.shutdown()
                        // The emitter is skipped once disposed; otherwise the error reaches
                        // retryWhen, and the retry handler decides on a new attempt.
                        if (!it.isDisposed) it.onError(Throwable())
                    }
                    
                    override fun onCompleted() {
                        ch?.shutdown()
                        if (!it.isDisposed) it.onError(Throwable())
                    }
                })
            } else {
                streamObserver = null
                // With no token, or with the block flag set, the attempt fails at once and takes
                // the same retry path, so the retry handler decides when the check runs again.
                it.onError(Throwable())
            }
        }
            .retryWhen(RetryWithDelay(RetryWithDelay.INFINITE, 1000))
            .compose(RxHelper.singleModeThread())
            .subscribe(Consumer {
            }, Consumer {
                
            }
            )
    }
    
    fun uploadStatus(isForeGround: Boolean) {
        if (streamObserver == null) {
            return
        }
        val statusEnum =
            if (isForeGround) ReportAppStatus.ForegroundStatus.FOREGROUND_STATUS_FOREGROUND else ReportAppStatus.ForegroundStatus.FOREGROUND_STATUS_BACKGROUND
        val status = ReportAppStatus.newBuilder()
            .setStatusValue(statusEnum.number)
            .build()
        // The type URL is set by hand to name ReportAppStatus, because the Any is built from raw
        // bytes rather than packed from the message.
        val any = Any.newBuilder().setValue(status.toByteString())
            .setTypeUrl("type.googleapis.com/fennelin.api.app.v1.ReportAppStatus")
            .build()
        val request = AppStreamRequest.newBuilder()
            .setPayload(any)
            .build()
        streamObserver?.onNext(request)
        
        // The background report is still sent first, and only then is the periodic timer stopped,
        // so the last state sent is background.
        if (statusEnum.number == ReportAppStatus.ForegroundStatus.FOREGROUND_STATUS_BACKGROUND.number) {
            //后台暂停，更新远端appStatus 不再上传
            AppStatusUploader.pauseUpload()
        }
    }

    fun shutDown() {
        disposable?.dispose()
        // Reconnects one second later on the main thread, after the dispose has given the old
        // channel its shutdownNow.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                connect()
            }, 1000
        )
    }

}
