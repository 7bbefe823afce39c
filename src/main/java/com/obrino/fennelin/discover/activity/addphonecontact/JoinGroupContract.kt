/*
 * Declares the presenter and view pair for the join-group screen. The presenter methods start
 * requests by group code, course ID, school ID or campus auth, and the view receives the matching
 * responses through its success callbacks. Presenter is bound to View through BasePresenter, so an
 * implementation works against this View type.
 */
package com.obrino.fennelin.discover.activity.addphonecontact

import fennelin.api.chat.v1.GetPublicGroupChatInfoByCodeRequest
import android.content.Context
import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter
import fennelin.api.campus.v1.CampusGroupChatInfo
import fennelin.api.campus.v1.GetCampusAuthResponse
import fennelin.api.campus.v1.GetCourseByIDResponse
import fennelin.api.campus.v1.GetSchoolByIDResponse
import fennelin.api.chat.v1.GetPublicGroupChatInfoByCodeResponse

interface JoinGroupContract {
    interface Presenter : BasePresenter<View> {
        /**
         * codeCase tells how code is read, and callers that omit it get LINK_CODE.
         */
        fun getPublicGroupChatInfoByCode(
            mContext: Context, code: String,
            codeCase: GetPublicGroupChatInfoByCodeRequest.CodeCase = GetPublicGroupChatInfoByCodeRequest.CodeCase.LINK_CODE
        )

        fun joinGroupByCode(mContext: Context, code: String)

        fun getCourseByID(mContext: Context, courseId: String)

        fun getSchoolByID(mContext: Context, schoolId:String)

        fun requestRecommendGroupBySchoolId(schoolId:String)

        fun getCampusAuth(mContext: Context)
    }

    interface View : BaseMvpView {
        fun getPublicGroupChatInfoByCodeSuccess(value: GetPublicGroupChatInfoByCodeResponse)

        /**
         * Receives only the group ID as a String, not a full response object.
         */
        fun joinGroupByCode(groupId:String)

        fun getCourseByIDsSuccess(value: GetCourseByIDResponse)

        fun getSchoolByIDsSuccess(value: GetSchoolByIDResponse)

        fun getRecommendGroupSuccess(list:List<CampusGroupChatInfo>)

        fun getCampusAuthSuccess(value: GetCampusAuthResponse)

        fun goSendRequest()
    }
}
