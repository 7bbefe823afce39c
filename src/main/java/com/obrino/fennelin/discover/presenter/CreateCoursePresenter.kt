/*
 * Creates a course over gRPC: createNewCourse wraps one asynchronous stub call in an Observable
 * whose StreamObserver forwards the response and errors to the emitter and shuts the channel down.
 * The stream is bound to the caller's lifecycle, and its result reaches createNewCourseSuccess or
 * showError on the view.
 */
package com.obrino.fennelin.discover.presenter

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.discover.activity.addphonecontact.CreateCourseContract
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.netmodule.RxHelper
import io.grpc.stub.StreamObserver
import io.reactivex.Observable
import fennelin.api.campus.v1.CampusServiceGrpc
import fennelin.api.campus.v1.CreateNewCourseRequest
import fennelin.api.campus.v1.CreateNewCourseResponse

class CreateCoursePresenter(view: CreateCourseContract.View) : BasePresenterImpl<CreateCourseContract.View>(view)
        , CreateCourseContract.Presenter {
    /**
     * mContext must be a LifecycleOwner, since it is cast to one to bind the subscription.
     */
    override fun createNewCourse(schoolId: String, mContext: Context, courseName: String, courseCode: String) {
        Observable.create<CreateNewCourseResponse> {
            val channel = ChannelUtil.getSSLChannel()

            val campusService = CampusServiceGrpc.newStub(channel)
            GRPCUtils.withCallOptions(campusService)
            campusService.createNewCourse(CreateNewCourseRequest.newBuilder()
                    .setCourseName(courseName)
                    .setCourseCode(courseCode)
                    .setSchoolId(schoolId).build(), object : StreamObserver<CreateNewCourseResponse> {
                override fun onNext(value: CreateNewCourseResponse?) {
                    // A null response is skipped, because RxJava 2 emitters reject null values.
                    if (value != null) {
                        it.onNext(value)
                    }
                }

                // The error is forwarded only when it is non-null, and the channel is shut down at
                // most once, guarded by isShutdown.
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
        }.compose(RxHelper.singleModeThread())
                .`as`((mContext as LifecycleOwner).bindToLifecycle())
                .subscribe({
                    view?.createNewCourseSuccess(it)
                }, {
                    // A message containing "ALREADY_EXISTS" is replaced by readable text; a null
                    // or empty message falls through to the else branch unchanged.
                    if (it.message.isNullOrEmpty().not() && it.message!!.contains("ALREADY_EXISTS"))
                        view?.showError("The course already exists")
                    else
                        view?.showError(it.message)
                })
    }
}
