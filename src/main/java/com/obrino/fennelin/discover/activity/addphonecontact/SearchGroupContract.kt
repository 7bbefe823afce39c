/*
 * Defines the presenter and view pair for course lookup. The presenter fetches a school's own
 * courses or searches courses by text, and the view gets each response through its own success
 * callback.
 */
package com.obrino.fennelin.discover.activity.addphonecontact

import android.content.Context
import com.lxj.xpopup.impl.LoadingPopupView
import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter
import fennelin.api.campus.v1.GetMyCoursesResponse
import fennelin.api.campus.v1.SearchCoursesResponse

/**
 * 加群活动的业务逻辑类各方法约定接口
 */
interface SearchGroupContract {
    interface Presenter : BasePresenter<View> {

        fun getMyCourses(schoolId: String, mContext: Context)

        /**
         * Paging uses both pageToken and nextToken, while loading is an optional popup that
         * defaults to null.
         */
        fun searchCourses(
            school_id: String,
            mContext: Context,
            searchContent: String,
            pageSize: Int,
            pageToken: String,
            nextToken: String,
            loading: LoadingPopupView? = null
        )
    }

    interface View : BaseMvpView {
        fun getMyCoursesSuccess(value: GetMyCoursesResponse)

        fun searchCoursesSuccess(value: SearchCoursesResponse)
    }
}
