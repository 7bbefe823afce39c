/*
 * Fetches campus course data over gRPC for a course list screen and hands the results to the
 * contract view. Each method opens its own SSL channel and makes an asynchronous stub call. It
 * wraps the StreamObserver callbacks in an RxJava Observable, so responses and errors reach
 * Consumers bound to the caller's lifecycle. The channel is shut down when the call reports
 * completion or an error. Both methods cast their Context to LifecycleOwner, so any other Context
 * throws ClassCastException.
 */
package com.obrino.fennelin.discover.presenter

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.lxj.xpopup.impl.LoadingPopupView
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.discover.activity.addphonecontact.CourseListContract
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.netmodule.RxHelper

import io.grpc.stub.StreamObserver
import io.reactivex.Observable
import io.reactivex.functions.Consumer

import fennelin.api.campus.v1.CampusServiceGrpc
import fennelin.api.campus.v1.GetMyCoursesRequest
import fennelin.api.campus.v1.GetMyCoursesResponse
import fennelin.api.campus.v1.SearchCoursesRequest
import fennelin.api.campus.v1.SearchCoursesResponse
import fennelin.api.common.paging.v1.PagingRequest

class CourseListPresenter(view: CourseListContract.View) : BasePresenterImpl<CourseListContract.View>(view),
    CourseListContract.Presenter {

    /**
     * Sends a GetMyCoursesRequest with no fields set; each response goes to getMyCoursesSuccess,
     * and each forwarded failure goes to showError with its message.
     */
    override fun getMyCourses(schoolId: String, mContext: Context) {
        // The block runs only when the chain below is subscribed, so the channel is created and
        // the request sent at subscription time, not when the Observable is built.
        Observable.create<GetMyCoursesResponse> { emitter ->
            val channel = ChannelUtil.getSSLChannel()
            // Unlike searchCourses, this stub is passed through GRPCUtils.withCallOptions before
            // the call.
            val stub = GRPCUtils.withCallOptions(CampusServiceGrpc.newStub(channel))
            stub.getMyCourses(
                GetMyCoursesRequest.newBuilder().build(),
                object : StreamObserver<GetMyCoursesResponse> {
                    override fun onNext(value: GetMyCoursesResponse?) {
                        if (value != null) {
                            emitter.onNext(value)
                        }
                    }

                    // A null throwable is not forwarded, but the channel is still closed.
                    override fun onError(t: Throwable?) {
                        if (t != null) {
                            emitter.onError(t)
                        }
                        // The isShutdown check closes the channel only while it is still open;
                        // this and onCompleted are the two places where a finished call releases
                        // its channel.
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
        }.compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(mContext as LifecycleOwner))
            .subscribe(object : Consumer<GetMyCoursesResponse> {
                override fun accept(t: GetMyCoursesResponse) {
                    // view may be null here, so the safe call skips the update instead of
                    // throwing.
                    view.let {
                        it?.getMyCoursesSuccess(t)
                    }
                }
            }, object : Consumer<Throwable> {
                override fun accept(t: Throwable) {
                    view.let {
                        it?.showError(t.message)
                    }
                }
            })
    }

    /**
     * Shows the optional loading popup, then searches one school's courses by text with paging;
     * both consumers dismiss the popup, so it closes on success and on a forwarded error.
     */
    override fun searchCourses(
        school_id: String,
        mContext: Context,
        searchContent: String,
        pageSize: Int,
        pageToken: String?,
        nextToken: String?,
        loading: LoadingPopupView?
    ) {
        loading?.show()
        Observable.create<SearchCoursesResponse> { emitter ->
            val channel = ChannelUtil.getSSLChannel()
            val stub = CampusServiceGrpc.newStub(channel)
            // Protobuf builder setters reject null, so a null pageToken or nextToken throws inside
            // the create block, and RxJava routes that to the error consumer.
            val request = PagingRequest.newBuilder().setPageSize(pageSize).setNextPageToken(nextToken).setPageToken(pageToken).build()
            stub.searchCourses(
                SearchCoursesRequest.newBuilder().setSearchContent(searchContent).setPagingRequest(request).setSchoolId(school_id).build(),
                object : StreamObserver<SearchCoursesResponse> {
                    override fun onNext(value: SearchCoursesResponse?) {
                        if (value != null) {
                            emitter.onNext(value)
                        }
                    }

                    override fun onError(t: Throwable?) {
                        if (t != null) {
                            emitter.onError(t)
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
        }.compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(mContext as LifecycleOwner))
            .subscribe(object : Consumer<SearchCoursesResponse> {
                // For example, one onNext followed by onCompleted calls searchCoursesSuccess once
                // and then dismisses the popup.
                override fun accept(response: SearchCoursesResponse) {
                    view?.searchCoursesSuccess(response)
                    loading?.dismiss()
                }
            }, object : Consumer<Throwable> {
                override fun accept(e: Throwable) {
                    view?.showError(e.message)
                    loading?.dismiss()
                }

            })
    }
}
