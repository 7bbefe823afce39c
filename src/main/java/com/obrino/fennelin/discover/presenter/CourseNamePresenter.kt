/*
 * Loads the group chats of one course, page by page, over gRPC and delivers them to the contract
 * view. getCourseGroupChats shows an optional loading popup, opens a fresh SSL channel and bridges
 * the asynchronous StreamObserver into an RxJava Observable. It closes the channel once the call
 * completes or fails. Results and error messages go to Consumers bound to the caller's lifecycle,
 * so the Context must be a LifecycleOwner or the cast throws.
 */
package com.obrino.fennelin.discover.presenter

import android.content.Context

import androidx.lifecycle.LifecycleOwner

import com.lxj.xpopup.impl.LoadingPopupView
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.discover.activity.addphonecontact.CourseNameContract
import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.netmodule.RxHelper

import io.grpc.stub.StreamObserver
import io.reactivex.Observable
import io.reactivex.functions.Consumer

import fennelin.api.campus.v1.CampusServiceGrpc
import fennelin.api.campus.v1.GetCourseGroupChatsRequest
import fennelin.api.campus.v1.GetCourseGroupChatsResponse
import fennelin.api.common.paging.v1.PagingRequest

class CourseNamePresenter(view: CourseNameContract.View) : BasePresenterImpl<CourseNameContract.View>(view),
    CourseNameContract.Presenter {

    override fun getCourseGroupChats(
        mContext: Context,
        courseId: String,
        pageSize: Int,
        pageToken: String,
        nextToken: String,
        loading: LoadingPopupView?
    ) {
        // The popup is shown before subscribing and dismissed in both consumers, so it closes
        // whether the call succeeds or fails.
        loading?.show()
        Observable.create<GetCourseGroupChatsResponse> { emitter ->
            val channel = ChannelUtil.getSSLChannel()
            val stub = CampusServiceGrpc.newStub(channel)
            // Both tokens are non-null Strings here, as the protobuf setters require.
            val request =
                PagingRequest.newBuilder().setPageSize(pageSize).setNextPageToken(nextToken).setPageToken(pageToken)
                    .build()
            stub.getCourseGroupChats(
                GetCourseGroupChatsRequest.newBuilder().setCourseId(courseId).setPagingRequest(request).build(),
                object : StreamObserver<GetCourseGroupChatsResponse> {
                    override fun onNext(value: GetCourseGroupChatsResponse?) {
                        if (value != null) {
                            emitter.onNext(value)
                        }
                    }

                    // Forwards a non-null failure and then releases the channel, unless it is
                    // already shut down.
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
            .subscribe(object : Consumer<GetCourseGroupChatsResponse> {
                // Each non-null response reaches the view's getCourseGroupChats before the popup
                // is dismissed, so the view updates while the popup is still showing.
                override fun accept(response: GetCourseGroupChatsResponse) {
                    view?.getCourseGroupChats(response)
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
