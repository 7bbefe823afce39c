/*
 * Declares the presenter and view for a topic's post list: the presenter loads a page of posts,
 * likes or unlikes a target, reports a post and marks a target as not interesting, and the view
 * receives each response, with error callbacks only for loading posts and creating a like.
 */
package com.obrino.fennelin.mvp.contract

import android.content.Context
import com.lxj.xpopup.impl.LoadingPopupView
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter
import fennelin.api.circle.v1.CancelLikeResponse
import fennelin.api.circle.v1.CreateNewLikeResponse
import fennelin.api.circle.v1.GetTopicPostsResponse
import fennelin.api.circle.v1.LikeTypeEnum
import fennelin.api.circle.v1.ReportNotInterestedRequest
import fennelin.api.circle.v1.ReportNotInterestedResponse
import fennelin.api.circle.v1.ReportPostRequest
import fennelin.api.circle.v1.ReportPostResponse

interface TopicListContract {

    interface Presenter : BasePresenter<View> {
        /**
         * Takes pageSize together with both a pageToken and a nextToken string.
         */
        fun getTopicPosts(mContext: Context,
                          topicId: String,
                          pageSize: Int,
                          pageToken: String,
                          nextToken: String)

        /**
         * Liking and unliking take the same likeType, tagId and loading popup; only the like has
         * an error callback on the view.
         */
        fun createNewLikeRequest(mContext: Context,
                                 likeType: LikeTypeEnum,
                                 tagId: String,
                                 loading: LoadingPopupView)

        fun cancelLike(mContext: Context,
                       likeType: LikeTypeEnum,
                       tagId: String,
                       loading: LoadingPopupView)

        /**
         * Has the same signature as reportPost in ReportPostContract.Presenter.
         */
        fun reportPost(mContext: Context,
                       type: ReportPostRequest.TypeEnum,
                       targetId: String,
                       reason: List<String>,
                       userNote: String)
        /**
         * Uses its own ReportNotInterestedRequest.TypeEnum and takes no reason or note.
         */
        fun reportNotInterested(mContext: Context,
                                type: ReportNotInterestedRequest.TypeEnum,
                                targetId: String)
    }

    interface View : BaseMvpView {
        fun getTopicPostsSuccess(value: GetTopicPostsResponse)
        fun getTopicPostsError(errorBean: ErrorBean)
        fun createNewLikeRequestSuccess(value: CreateNewLikeResponse)
        fun createNewLikeRequestError(errorBean: ErrorBean)
        fun cancelLikeSuccess(value: CancelLikeResponse)
        fun reportPostSuccess(value: ReportPostResponse)
        fun reportNotInterestedSuccess(value: ReportNotInterestedResponse)
    }
}
