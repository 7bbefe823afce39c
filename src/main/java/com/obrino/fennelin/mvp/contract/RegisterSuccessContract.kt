/*
 * Declares a presenter that requests the total count of unlocked circles and a view that receives
 * it as a GetUnlockCircleTotalCountResponse.
 */
package com.obrino.fennelin.mvp.contract

import android.content.Context
import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter
import fennelin.api.circle.v1.GetUnlockCircleTotalCountResponse

interface RegisterSuccessContract {
    interface Presenter : BasePresenter<View> {
        fun getUnlockCircleTotalCount(mContext: Context)	//Get total number of unlocked
    }

    interface View : BaseMvpView {
        fun getUnlockCircleTotalCountSuccess(value: GetUnlockCircleTotalCountResponse)
    }
}
