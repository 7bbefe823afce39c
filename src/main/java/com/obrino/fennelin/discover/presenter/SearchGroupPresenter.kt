/*
 * Runs two course lookups for the search-group screen over gRPC and hands their results to the
 * view. Each method wraps one asynchronous CampusService call in an Observable. The stub's
 * StreamObserver forwards each non-null response to the emitter and any error to onError, then
 * shuts its own channel down when the call ends. The Observable is composed with
 * RxHelper.singleModeThread, bound to the caller's lifecycle, and delivers success or error to the
 * view, which may be null. Each call opens a fresh channel, so no channel state is shared between
 * calls.
 */
package com.obrino.fennelin.discover.presenter

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.lxj.xpopup.impl.LoadingPopupView
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.discover.activity.addphonecontact.SearchGroupContract
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.netmodule.RxHelper

import io.grpc.stub.StreamObserver
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer

import fennelin.api.campus.v1.CampusServiceGrpc
import fennelin.api.campus.v1.GetMyCoursesRequest
import fennelin.api.campus.v1.GetMyCoursesResponse
import fennelin.api.campus.v1.SearchCoursesRequest
import fennelin.api.campus.v1.SearchCoursesResponse
import fennelin.api.common.paging.v1.PagingRequest

class SearchGroupPresenter(view: SearchGroupContract.View) :
    BasePresenterImpl<SearchGroupContract.View>(view), SearchGroupContract.Presenter {

    /**
     * mContext must be a LifecycleOwner, such as an activity, or the cast below throws
     * ClassCastException. The request carries only schoolId.
     */
    override fun getMyCourses(schoolId: String, mContext: Context) {

        // The block runs once per subscription, so the channel is only opened when the chain below
        // subscribes.
        Observable.create(ObservableOnSubscribe<GetMyCoursesResponse> {
            val channel = ChannelUtil.getSSLChannel()
            // Wrapping the stub applies the 20-second deadline from GRPCUtils, so a stalled call
            // ends in onError instead of staying open.
            val stub = GRPCUtils.withCallOptions(CampusServiceGrpc.newStub(channel))

            val getMyCoursesRequest: GetMyCoursesRequest =
                GetMyCoursesRequest.newBuilder().setSchoolId(schoolId).build()

            stub.getMyCourses(getMyCoursesRequest, object :
                StreamObserver<GetMyCoursesResponse> {
                override fun onNext(value: GetMyCoursesResponse?) {
                    if (value != null) {
                        it.onNext(value)
                    }
                }

                override fun onError(t: Throwable?) {
                    if (t != null) {
                        it.onError(t)
                    }

                    // The isShutdown check stops shutdown from being called on a channel that is
                    // already closed.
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
            .subscribe(Consumer {
                view?.getMyCoursesSuccess(it)
            }, Consumer {
                // it.message may be null, and showError receives it unchanged.
                view?.showError(it.message)
            })
    }

    override fun searchCourses(
        school_id: String,
        mContext: Context,
        searchContent: String,
        pageSize: Int,
        pageToken: String,
        nextToken: String,
        loading: LoadingPopupView?
    ) {
        // The popup is shown before the call and dismissed in both the success and error
        // consumers, so it closes whichever way the call ends; a null popup is skipped.
        loading?.show()
        Observable.create(ObservableOnSubscribe<SearchCoursesResponse> {
            val channel = ChannelUtil.getSSLChannel()
            // Unlike getMyCourses, this stub is not passed through GRPCUtils.withCallOptions, so
            // no deadline is set on this call.
            val stub = CampusServiceGrpc.newStub(channel)

            // The paging fields go into a nested PagingRequest, which is attached to the search
            // request below with the search text and school id.
            val request = PagingRequest.newBuilder()
                .setPageSize(pageSize)
                .setNextPageToken(nextToken)
                .setPageToken(pageToken).build()

            val searchCoursesRequest: SearchCoursesRequest =
                SearchCoursesRequest.newBuilder().setSearchContent(searchContent)
                    .setPagingRequest(request).setSchoolId(school_id).build()

            stub.searchCourses(searchCoursesRequest, object :
                StreamObserver<SearchCoursesResponse> {
                override fun onNext(value: SearchCoursesResponse?) {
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

        })
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(mContext as LifecycleOwner))
            .subscribe(Consumer {
                view?.searchCoursesSuccess(it)
                loading?.dismiss()
            }, Consumer {
                view?.showError(it.message)
                loading?.dismiss()
            })
    }
}
