/*
 * Pairs a course-list presenter with its view: the presenter loads a school's own courses or
 * searches them page by page, and each success comes back to the view as the matching campus API
 * response.
 */
package com.obrino.fennelin.discover.activity.addphonecontact

import android.annotation.SuppressLint
import android.content.Context

import com.lxj.xpopup.impl.LoadingPopupView
import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter

import fennelin.api.campus.v1.GetMyCoursesResponse
import fennelin.api.campus.v1.SearchCoursesResponse

interface CourseListContract {
    interface Presenter : BasePresenter<View> {
        fun getMyCourses(schoolId:String, mContext: Context)

        /**
         * Both page tokens may be null, and the loading popup defaults to null, so callers can
         * leave it out.
         */
        @SuppressLint("CheckResult")
        fun searchCourses(school_id:String, mContext: Context, searchContent:String,pageSize:Int,pageToken:String?,
                          nextToken: String?,loading:LoadingPopupView? = null)
    }
    interface View : BaseMvpView {
        fun getMyCoursesSuccess(value: GetMyCoursesResponse)

        fun searchCoursesSuccess(value: SearchCoursesResponse)

    }


}
