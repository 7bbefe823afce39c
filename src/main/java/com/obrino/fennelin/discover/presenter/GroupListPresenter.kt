/*
 * Loads one page at a time of discover group chats for a school, either course groups or school
 * groups, by calling the campus service over gRPC and handing the result to the view. fetchData
 * picks the kind of group and, on refresh, clears the paging tokens. Each fetch builds a request
 * from the two tokens, opens a new channel, and turns the callback-based reply into an RxJava
 * Observable. The success handler stores the returned tokens so the next non-refresh call carries
 * on from there, while the error handler reports an empty list. Both kinds share the same token
 * fields, so switching kind without a refresh sends the other kind's tokens.
 */
package com.obrino.fennelin.discover.presenter

import androidx.lifecycle.LifecycleOwner
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.netmodule.RxHelper
import io.grpc.stub.StreamObserver
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.functions.Consumer
import fennelin.api.campus.v1.CampusServiceGrpc
import fennelin.api.campus.v1.GetDiscoverCourseGroupChatsRequest
import fennelin.api.campus.v1.GetDiscoverCourseGroupChatsResponse
import fennelin.api.campus.v1.GetDiscoverSchoolGroupChatsRequest
import fennelin.api.campus.v1.GetDiscoverSchoolGroupChatsResponse
import fennelin.api.common.paging.v1.PagingRequest

class GroupListPresenter(view: GroupListContract.View) :
    BasePresenterImpl<GroupListContract.View>(view), GroupListContract.Presenter {

    /**
     * Paging cursors copied from the last successful response and sent back in the next request;
     * refresh clears both together.
     */
    private var pageToken: String = ""
    /**
     * The view's hasNext flag is derived from this value being non-empty.
     */
    private var nextPageToken: String = ""

    /**
     * Any type other than 0 or 1 sends no request and never calls the view, though a refresh still
     * clears the tokens first.
     */
    override fun fetchData(type: Int, schoolId: String, refresh: Boolean) {
        // Clearing the tokens before the request is built makes this call start paging from
        // scratch instead of continuing after the last response.
        if (refresh) {
            pageToken = ""
            nextPageToken = ""
        }
        // 0: course groups, 1: school groups
        when (type) {
            0 -> fetchCourseGroup(schoolId, refresh)
            1 -> fetchSchoolGroup(schoolId, refresh)
        }


    }

    /**
     * Asks for up to 40 course group chats for schoolId; the tokens are read when the Observable
     * body runs at subscription.
     */
    private fun fetchCourseGroup(schoolId: String, refresh: Boolean) {
        Observable.create(ObservableOnSubscribe<GetDiscoverCourseGroupChatsResponse> {
            // A new channel is opened per request and shut down in onError or onCompleted,
            // whichever ends the call; the isShutdown check avoids a second shutdown.
            val mChannel = ChannelUtil.getSSLChannel()
            val courseServiceStub = CampusServiceGrpc.newStub(mChannel)
            GRPCUtils.withCallOptions(courseServiceStub)
            val request = GetDiscoverCourseGroupChatsRequest.newBuilder()
                .setPagingRequest(
                    PagingRequest.newBuilder().setPageSize(40)
                        .setPageToken(this.pageToken)
                        .setNextPageToken(this.nextPageToken).build()
                ).setSchoolId(schoolId).build()

            courseServiceStub.getDiscoverCourseGroupChats(request,
                object : StreamObserver<GetDiscoverCourseGroupChatsResponse> {
                    override fun onNext(resp: GetDiscoverCourseGroupChatsResponse?) {
                        // Each non-null reply is passed on to the Rx emitter, which drives the
                        // success handler below.
                        resp?.let { course -> it.onNext(course) }
                    }

                    override fun onError(t: Throwable?) {
                        // A null throwable is not forwarded, so the error handler below is not
                        // called for it.
                        t?.let { throwable ->
                            it.onError(throwable)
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
        }).compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(view?.obtainContext() as LifecycleOwner))
            .subscribe(io.reactivex.functions.Consumer {
                // Saving both tokens lets the next non-refresh call ask for the following page;
                // hasNext stays true only while nextPageToken is non-empty.
                this.pageToken = it.pagingResponse.pageToken
                this.nextPageToken = it.pagingResponse.nextPageToken
                view?.onGetData(
                    it.infosList,
                    refresh = refresh,
                    hasNext = this.nextPageToken.isNotEmpty()
                )
            }, Consumer {
                // On failure the tokens are left as they were, so the view gets an empty list,
                // hasNext reflects the last successful page, and a retry requests the same page
                // again.
                view?.onGetData(
                    arrayListOf(),
                    refresh = refresh,
                    hasNext = this.nextPageToken.isNotEmpty()
                )
            })
    }

    /**
     * Same flow as fetchCourseGroup, but calls the school group endpoint with the same page size
     * of 40 and the same shared tokens.
     */
    private fun fetchSchoolGroup(schoolId: String, refresh: Boolean) {
        Observable.create(ObservableOnSubscribe<GetDiscoverSchoolGroupChatsResponse> {
            val mChannel = ChannelUtil.getSSLChannel()
            val courseServiceStub = CampusServiceGrpc.newStub(mChannel)
            GRPCUtils.withCallOptions(courseServiceStub)
            val request = GetDiscoverSchoolGroupChatsRequest.newBuilder()
                .setPagingRequest(
                    PagingRequest.newBuilder().setPageSize(40)
                        .setPageToken(this.pageToken)
                        .setNextPageToken(this.nextPageToken).build()
                ).setSchoolId(schoolId).build()
            courseServiceStub.getDiscoverSchoolGroupChats(request,
                object : StreamObserver<GetDiscoverSchoolGroupChatsResponse> {
                    override fun onNext(resp: GetDiscoverSchoolGroupChatsResponse?) {
                        resp?.let { course -> it.onNext(course) }
                    }

                    override fun onError(t: Throwable?) {
                        t?.let { throwable ->
                            it.onError(throwable)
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
        }).compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(view?.obtainContext() as LifecycleOwner))
            .subscribe(io.reactivex.functions.Consumer {
                this.pageToken = it.pagingResponse.pageToken
                this.nextPageToken = it.pagingResponse.nextPageToken
                view?.onGetData(it.infosList,
                    refresh = refresh,
                    hasNext = this.nextPageToken.isNotEmpty())
            }, Consumer {
                view?.onGetData(
                    arrayListOf(),
                    refresh = refresh,
                    hasNext = this.nextPageToken.isNotEmpty()
                )
            })
    }

}
