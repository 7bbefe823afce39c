/*
 * Runs the two lookups for the pre-join screen and reports results to its view, skipping delivery
 * whenever the view reference is null. The friend lookup goes through ApiNetManager and
 * NetObserver. The room lookup opens its own gRPC channel, bridges the streaming callback into an
 * RxJava Observable, and shuts the channel down when the call errors or completes.
 */
package com.obrino.fennelin.ui.activity.trtc

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.NetObserver
import com.obrino.fennelin.netmodule.RxHelper

import io.grpc.stub.StreamObserver
import io.reactivex.Observable

import fennelin.api.call.v1.CallServiceGrpc
import fennelin.api.call.v1.OpenQueryRequest
import fennelin.api.call.v1.OpenQueryResponse

class JoinMeetingPresenter(view: JoinMeetingContract.View) :
    BasePresenterImpl<JoinMeetingContract.View>(view),
    JoinMeetingContract.Presenter {

    override fun getFriendInfo(mContext: Context, targetId: String) {
        ApiNetManager.getFriendInfo(targetId)
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle())
            .subscribe(NetObserver({
                // Only success is forwarded; the error lambda is empty, so a failed lookup leaves
                // the host label and avatar unset.
                view?.handleFriendInfo(it)
            }, {
            }))
    }

    override fun getTrtcRoomInfo(mContext: Context, callId: String) {
        // A fresh channel is made per call. The StreamObserver below shuts it down on error or
        // completion, and the isShutdown checks keep it from being shut down twice.
        val channel = ChannelUtil.getSSLChannel()
        val blockingStub = CallServiceGrpc.newStub(channel)
        Observable.create<OpenQueryResponse> { emitter ->
            val requestBody = OpenQueryRequest.newBuilder().setCallId(callId).build()
            blockingStub.openQuery(requestBody, object : StreamObserver<OpenQueryResponse> {
                override fun onNext(result: OpenQueryResponse?) {
                    // Null results are dropped rather than forwarded or turned into an error.
                    result?.let {
                        emitter.onNext(it)
                    }
                }

                override fun onError(e: Throwable?) {
                    e?.let { emitter.onError(it) }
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
            .`as`(bindToLifecycle(mContext as LifecycleOwner))
            .subscribe({
                view?.getTrtcRoomInfoSuccess(it)
            }, {
                view?.getTrtcRoomInfoFail(it)
            })
    }

}
