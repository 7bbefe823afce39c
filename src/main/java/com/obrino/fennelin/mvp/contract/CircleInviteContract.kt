/*
 * Declares the contract for an invite screen: the list of users invited by the current account,
 * that account's invite codes, and a total count of unlocked circles. Each Presenter request takes
 * only a Context, and each result comes back through a View callback taking the generated response
 * type.
 */
package com.obrino.fennelin.mvp.contract

import android.content.Context
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter
import fennelin.api.circle.v1.GetMyInviteCodesResponse
import fennelin.api.circle.v1.GetUnlockCircleTotalCountResponse
import fennelin.api.circle.v1.GetUsersInvitedByMeResponse

interface CircleInviteContract {
    interface View : BaseMvpView {

        //获取我邀请的人
        fun getUsersInvitedByMeSuccess(value: GetUsersInvitedByMeResponse)

        /**
         * Failures for the invited-users request arrive as an ErrorBean.
         */
        fun getUsersInvitedByMeError(errorBean: ErrorBean)


        //获取我邀请码
        fun getMyInviteCodesSuccess(value: GetMyInviteCodesResponse)

        /**
         * Invite-code failures have their own ErrorBean callback.
         */
        fun getMyInviteCodesError(errorBean: ErrorBean)


        //获取解锁圈子总数

        fun getUnlockCircleTotalCountSuccess(value: GetUnlockCircleTotalCountResponse)

    }


    /**
     * No request takes paging or identifying parameters, so each call asks for the whole result
     * for the current account.
     */
    interface Presenter : BasePresenter<View> {
        //获取我邀请的人
        fun getUsersInvitedByMe(mContext: Context)


        //获取我邀请码
        fun getMyInviteCodes(mContext: Context)

        //获取解锁圈子总数

        fun getUnlockCircleTotalCount(mContext: Context)

    }
}
