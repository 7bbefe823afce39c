/*
 * Presenter and view contract for adding a course to a school by name and code, with the created
 * course returned to the view as a CreateNewCourseResponse.
 */
package com.obrino.fennelin.discover.activity.addphonecontact

import android.content.Context

import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter

import fennelin.api.campus.v1.CreateNewCourseResponse

interface CreateCourseContract {
    interface Presenter : BasePresenter<View> {
        fun createNewCourse(schoolId: String, mContext:Context, courseName:String, courseCode:String)
    }

    interface View : BaseMvpView {

        fun createNewCourseSuccess(value: CreateNewCourseResponse)


    }


}
