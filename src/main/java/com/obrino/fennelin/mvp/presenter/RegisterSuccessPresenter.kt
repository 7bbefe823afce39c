/*
 * Fetches the total count of unlocked circles from the circle gRPC service and passes it to the
 * view. The asynchronous gRPC callback is wrapped in an RxJava Observable. Each non-null response
 * goes to the emitter, and the channel is shut down when the call ends with an error or with
 * completion. The stream then goes through RxHelper's transformer and the lifecycle binding before
 * the view gets the result. Failures reach an error consumer that does nothing.
 */
package com.obrino.fennelin.mvp.presenter

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.mvp.contract.RegisterSuccessContract
import com.obrino.fennelin.netmodule.RxHelper
import io.grpc.stub.StreamObserver
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import fennelin.api.circle.v1.CircleServiceGrpc
import fennelin.api.circle.v1.GetUnlockCircleTotalCountRequest
import fennelin.api.circle.v1.GetUnlockCircleTotalCountResponse

class RegisterSuccessPresenter(view: RegisterSuccessContract.View) : BasePresenterImpl<RegisterSuccessContract.View>(view), RegisterSuccessContract.Presenter {
    /**
     * mContext must implement LifecycleOwner. A non-null Context of any other type makes the cast
     * in the subscription chain throw ClassCastException.
     */
    override fun getUnlockCircleTotalCount(mContext: Context) {
        Observable.create<GetUnlockCircleTotalCountResponse> { emitter ->
            val channel = ChannelUtil.getSSLChannel()
            CircleServiceGrpc.newStub(channel).getUnlockCircleTotalCount(GetUnlockCircleTotalCountRequest.newBuilder().build(), object : StreamObserver<GetUnlockCircleTotalCountResponse> {
                override fun onNext(value: GetUnlockCircleTotalCountResponse?) {
                    value?.let {
                        emitter.onNext(value)
                    }
                }

                override fun onError(t: Throwable?) {
                    t?.let {
                        emitter.onError(t)
                    }
                    // The isShutdown guard skips shutdown for a channel that is already shut down.
                    if (channel.isShutdown.not()) {
                        channel.shutdown()
                    }
                }

                override fun onCompleted() {
                    if (channel.isShutdown.not()) {
                        channel.shutdown()
                    }
                }

            })
        }.compose(RxHelper.singleModeThread()).`as`(bindToLifecycle(mContext as LifecycleOwner?)).subscribe(Consumer {
            // The view is nullable, so a result that arrives when no view is attached is dropped.
            view?.getUnlockCircleTotalCountSuccess(it)
        },
                Consumer {
                    // errors are ignored
                })
    }
}
