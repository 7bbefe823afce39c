/*
 * Loads the list of post-report reasons and submits a post report through the circle gRPC service,
 * passing each response to the view. Both methods follow one pattern. A channel is obtained for
 * each call, and the async stub's StreamObserver forwards non-null responses to an RxJava emitter.
 * The channel is shut down in onError or onCompleted. Each Observable goes through RxHelper's
 * transformer and the lifecycle binding. Failures reach an error consumer that does nothing, so
 * the view is only told of successes.
 */
package com.obrino.fennelin.mvp.presenter

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.mvp.contract.ReportPostContract
import com.obrino.fennelin.netmodule.RxHelper
import io.grpc.stub.StreamObserver
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import fennelin.api.circle.v1.CircleServiceGrpc
import fennelin.api.circle.v1.GetReportPostReasonRequest
import fennelin.api.circle.v1.GetReportPostReasonResponse
import fennelin.api.circle.v1.ReportPostRequest
import fennelin.api.circle.v1.ReportPostResponse

class ReportPostPresenter(view: ReportPostContract.View) : BasePresenterImpl<ReportPostContract.View>(view), ReportPostContract.Presenter {
    /**
     * mContext must be a LifecycleOwner, or the cast in the subscription chain throws
     * ClassCastException.
     */
    override fun getReportPostReason(mContext: Context) {
        Observable.create<GetReportPostReasonResponse> { emitter ->
            val channel = ChannelUtil.getSSLChannel()
            CircleServiceGrpc.newStub(channel).getReportPostReason(GetReportPostReasonRequest.newBuilder().build(), object : StreamObserver<GetReportPostReasonResponse> {
                override fun onNext(value: GetReportPostReasonResponse?) {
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
            // A null view means the reasons are dropped without notice.
            view?.getReportPostReasonSuccess(it)
        },
                Consumer {
                    // errors are ignored
                })
    }

    /**
     * The request carries every id in reason as a reason id, plus targetId, userNote and type. An
     * empty reason list adds no ids, and the request is still sent.
     */
    override fun reportPost(mContext: Context, type: ReportPostRequest.TypeEnum, targetId: String, reason: List<String>, userNote: String) {
        Observable.create<ReportPostResponse> { emitter ->
            val channel = ChannelUtil.getSSLChannel()
            CircleServiceGrpc.newStub(channel).reportPost(ReportPostRequest.newBuilder().addAllReasonIds(reason).setTargetId(targetId).setUserNote(userNote).setType(type).build(), object : StreamObserver<ReportPostResponse> {
                override fun onNext(value: ReportPostResponse?) {
                    value?.let {
                        emitter.onNext(value)
                    }
                }

                override fun onError(t: Throwable?) {
                    t?.let {
                        emitter.onError(t)
                    }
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
            // Called once for each response message the emitter forwards. Nothing is delivered if
            // the view is null.
            view?.reportPostSuccess(it)
        },
                Consumer {
                    // errors are ignored
                })
    }
}
