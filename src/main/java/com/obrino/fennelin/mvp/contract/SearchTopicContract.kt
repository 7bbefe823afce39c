/*
 * Declares a presenter that loads recommended topics, searches topics by name and creates a topic,
 * and a view that receives each response, with error callbacks for the first two.
 */
package com.obrino.fennelin.mvp.contract

import android.content.Context
import com.lxj.xpopup.impl.LoadingPopupView
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter
import fennelin.api.circle.v1.CreateNewTopicResponse
import fennelin.api.circle.v1.GetRecommendedTopicsResponse
import fennelin.api.circle.v1.SearchTopicResponse

interface SearchTopicContract {

    interface Presenter : BasePresenter<View> {
        /**
         * The loading popup defaults to null here, so callers may omit it; the search and create
         * requests require one.
         */
        fun getRecommendedTopics(mContext: Context, loading: LoadingPopupView? = null)
        fun searchTopic(mContext: Context, topicName: String, loading: LoadingPopupView)
        fun createNewTopic(mContext: Context, topicName: String, loading: LoadingPopupView)
    }

    interface View : BaseMvpView {
        fun getRecommendedTopicsSuccess(value: GetRecommendedTopicsResponse)
        fun getRecommendedTopicsResponseError(errorBean: ErrorBean)
        fun searchTopicSuccess(value: SearchTopicResponse)
        fun searchTopicError(errorBean: ErrorBean)
        fun createNewTopicSuccess(value:CreateNewTopicResponse)
    }
}
