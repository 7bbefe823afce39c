/*
 * Pairs a presenter that requests one page of group chats for a course id with a view that
 * receives the response through a callback sharing the presenter method's name,
 * getCourseGroupChats.
 */
package com.obrino.fennelin.discover.activity.addphonecontact

import android.annotation.SuppressLint
import android.content.Context

import com.lxj.xpopup.impl.LoadingPopupView
import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter

import fennelin.api.campus.v1.GetCourseGroupChatsResponse

interface CourseNameContract {
    interface Presenter : BasePresenter<View> {

        @SuppressLint("CheckResult")
        fun getCourseGroupChats(
            mContext: Context, courseId: String, pageSize:Int, pageToken:String,
            nextToken: String, loading:LoadingPopupView? = null)
    }

    interface View : BaseMvpView {

        fun getCourseGroupChats(value: GetCourseGroupChatsResponse)

    }


}
