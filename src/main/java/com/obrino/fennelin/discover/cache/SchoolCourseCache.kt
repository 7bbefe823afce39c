/*
 * Resolves school and course IDs to display names in TextViews, keeping each fetched School and
 * Course in an in-memory map keyed by ID so later lookups skip the network. On a miss, each
 * display method wraps an asynchronous gRPC call in an Observable, applies RxHelper's thread
 * transformer and binds it to the given lifecycle. When the response arrives, the method stores
 * the entity and writes its name. The view's tag must already equal the requested ID, because
 * fetched names are written only while the tag still matches. Callers share one instance through
 * getInstance.
 */
package com.obrino.fennelin.discover.cache

import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.netmodule.RxHelper
import io.grpc.stub.StreamObserver
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference
import fennelin.api.campus.v1.Course
import fennelin.api.campus.v1.CampusServiceGrpc
import fennelin.api.campus.v1.GetCourseByIDRequest
import fennelin.api.campus.v1.GetCourseByIDResponse
import fennelin.api.campus.v1.GetSchoolByIDRequest
import fennelin.api.campus.v1.GetSchoolByIDResponse
import fennelin.api.campus.v1.School

/**
 * The private constructor leaves getInstance as the only way to obtain the cache.
 */
class SchoolCourseCache private constructor() {
    /**
     * Filled only in the subscribe callbacks below; entries are never removed, so a name stays
     * cached for the life of the instance.
     */
    private val schoolMap: HashMap<String, School> = HashMap()
    private val courseMap: HashMap<String, Course> = HashMap()

    companion object {
        private var instance: SchoolCourseCache? = null
        // The second null check inside the lock stops a second instance being built when two
        // threads both pass the first check.
        public fun getInstance(): SchoolCourseCache {
            if (instance == null) {
                synchronized("this") {
                    if (instance == null) {
                        instance = SchoolCourseCache()
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * A cached name is used only if the tag already matches. For example, with "s1" cached but the
     * tag still null, a fresh request is sent, and its result is shown only if the tag is "s1" by
     * the time it arrives.
     */
    fun displaySchoolName(tv: TextView, id: String, lifecycleOwner: LifecycleOwner) {
        if (schoolMap[id] != null && tv.tag == id) {
            tv.text = schoolMap[id]!!.name
            return
        } else {
            // A weak reference lets the view be collected while the call is pending, so the
            // callback must handle it being gone.
            val weakRef = WeakReference(tv)
            // calling server
            Observable.create<GetSchoolByIDResponse> {
                // Each request opens its own channel, which is shut down in onError or
                // onCompleted.
                val channel = ChannelUtil.getSSLChannel()
                val asyncStub = GRPCUtils.withCallOptions(CampusServiceGrpc.newStub(channel))
                asyncStub.getSchoolByID(
                    GetSchoolByIDRequest.newBuilder()
                        .setSchoolId(id)
                        .build(), object : StreamObserver<GetSchoolByIDResponse> {
                        override fun onNext(value: GetSchoolByIDResponse?) {
                            value?.let { response -> it.onNext(response) }
                        }

                        override fun onError(t: Throwable?) {
                            channel.shutdown()
                            // A null throwable ends the stream as a normal completion rather than
                            // an error.
                            t?.let { e -> it.onError(e) } ?: it.onComplete()
                        }

                        override fun onCompleted() {
                            channel.shutdown()
                            it.onComplete()
                        }

                    }
                )
            }.compose(RxHelper.singleModeThread())
                .`as`(bindToLifecycle(lifecycleOwner))
                .subscribe(object : Consumer<GetSchoolByIDResponse> {
                    override fun accept(response: GetSchoolByIDResponse) {
                        // The school is cached even when the view no longer shows this ID, so a
                        // later call can use it.
                        schoolMap[id] = response.school
                        weakRef.get()?.run {
                            // A recycled view may have been retagged for another ID while the
                            // request was in flight.
                            if (this.tag == id) {
                                this.text = response.school.name
                            }
                        }
                    }

                })
        }
    }

    fun displayCourseName(tv: TextView, id: String, lifecycleOwner: LifecycleOwner) {
        // Unlike the school lookup, a cache hit here ignores the tag and writes the name
        // immediately.
        if (courseMap[id] != null) {
            tv.text = courseMap[id]!!.name
            return
        } else {
            val weakRef = WeakReference(tv)
            // calling server
            Observable.create<GetCourseByIDResponse> {
                val channel = ChannelUtil.getSSLChannel()
                val asyncStub = GRPCUtils.withCallOptions(CampusServiceGrpc.newStub(channel))
                asyncStub.getCourseByID(
                    GetCourseByIDRequest.newBuilder()
                        .setCourseId(id)
                        .build(), object : StreamObserver<GetCourseByIDResponse> {
                        override fun onNext(value: GetCourseByIDResponse?) {
                            value?.run { it.onNext(this) }
                        }

                        override fun onError(t: Throwable?) {
                            channel.shutdown()
                            // As with schools, a null throwable completes the stream instead of
                            // failing it.
                            t?.let { e -> it.onError(e) } ?: it.onComplete()
                        }

                        override fun onCompleted() {
                            channel.shutdown()
                            it.onComplete()
                        }

                    }
                )
            }.compose(RxHelper.singleModeThread())
                .`as`(bindToLifecycle(lifecycleOwner))
                .subscribe(object : Consumer<GetCourseByIDResponse> {
                    override fun accept(response: GetCourseByIDResponse) {
                        courseMap[id] = response.course
                        weakRef.get()?.run {
                            if (this.tag == id) {
                                this.text = response.course.name
                            }
                        }
                    }
                })
        }
    }
}
