/*
 * Declares the contract for a circle notice list: the Presenter loads pages, and the View receives
 * lists of CircleNoticeBaseModel or its subtypes.
 */
package com.obrino.fennelin.mvp.contract

import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter
import com.obrino.fennelin.netmodule.model.circle.CircleNoticeBaseModel

interface CircleNoticeContact {

    interface View : BaseMvpView {
        /**
         * The out projection accepts lists of any CircleNoticeBaseModel subtype; the two flags
         * report whether this is the first page and whether the server was queried.
         */
        fun obtainDataSuccess(data: MutableList<out CircleNoticeBaseModel>, isFirstPage: Boolean, isRequestServer: Boolean)
    }

    interface Presenter : BasePresenter<View> {
        fun getData(isFirstPage: Boolean)
        fun getCommentMore()
        /**
         * Like notices page separately from getData, using the same isFirstPage flag.
         */
        fun getLikeData(isFirstPage: Boolean)
    }
}
