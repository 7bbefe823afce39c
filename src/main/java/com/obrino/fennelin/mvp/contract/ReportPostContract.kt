/*
 * Declares a presenter that fetches the available report reasons and submits a report, and a view
 * that receives the reasons or an ErrorBean, and the report response.
 */
package com.obrino.fennelin.mvp.contract

import android.content.Context
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter
import fennelin.api.circle.v1.GetReportPostReasonResponse
import fennelin.api.circle.v1.ReportPostRequest
import fennelin.api.circle.v1.ReportPostResponse

interface ReportPostContract {

    interface Presenter : BasePresenter<View> {
        fun getReportPostReason(mContext: Context)//Get post report reason parameters
        /**
         * Sends type, targetId, a list of reasons and a user note; the view declares no error
         * callback for it.
         */
        fun reportPost(mContext: Context,
                       type: ReportPostRequest.TypeEnum,
                       targetId: String,
                       reason: List<String>,
                       userNote: String)
    }

    interface View : BaseMvpView {
        fun getReportPostReasonSuccess(value: GetReportPostReasonResponse)
        fun getReportPostReasonError(errorBean: ErrorBean)
        fun reportPostSuccess(value: ReportPostResponse)
    }
}
