/*
 * Declares a presenter that requests the current circle account and unread notification counts and
 * joins a wait list, and a view that receives the two responses.
 */
package com.obrino.fennelin.mvp.contract

import android.content.Context
import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter
import fennelin.api.circle.v1.GetCircleAccountResponse
import fennelin.api.circle.v1.GetUnreadNotificationCountsResponse

interface PublicCircleContract {

    interface Presenter : BasePresenter<View> {
        fun getCurrentAccount()
        fun getUnreadNotificationCounts(mContext: Context)//Request unread notification information
        /**
         * No view callback is declared for this request.
         */
        fun joinToWaitList()
    }

    interface View : BaseMvpView {
        fun getCurrentAccountSuccess(value: GetCircleAccountResponse)
        fun getUnreadNotificationCountsSuccess(value: GetUnreadNotificationCountsResponse)
    }
}
