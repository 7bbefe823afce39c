/*
 * Describes the contract between the circle feed screens and their presenter. Each Presenter
 * request has a View callback of matching name that takes the generated circle API response type:
 * general posts, followed users' posts, explore content, likes and reports. Only the posts,
 * follow-posts, explore and create-like requests have an error callback taking an ErrorBean.
 * Cancelling a like, reporting a post and hiding a post declare only a success callback. Every
 * Presenter request takes a Context first.
 */
package com.obrino.fennelin.mvp.contract

import android.content.Context
import com.lxj.xpopup.impl.LoadingPopupView
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter
import fennelin.api.circle.v1.CancelLikeResponse
import fennelin.api.circle.v1.CreateNewLikeRequest
import fennelin.api.circle.v1.CreateNewLikeResponse
import fennelin.api.circle.v1.GetExplorePostsResponse
import fennelin.api.circle.v1.GetFollowPostsResponse
import fennelin.api.circle.v1.GetPostsRequest
import fennelin.api.circle.v1.GetPostsResponse
import fennelin.api.circle.v1.LikeTypeEnum
import fennelin.api.circle.v1.ReportNotInterestedRequest
import fennelin.api.circle.v1.ReportNotInterestedResponse
import fennelin.api.circle.v1.ReportPostRequest
import fennelin.api.circle.v1.ReportPostResponse

interface CircleFollowContract {
    /**
     * Each success callback takes the raw generated response object, so the View must unpack
     * paging tokens and items itself.
     */
    interface View : BaseMvpView {

        //获取所有的广场数据
        fun getPostsSuccess(value: GetPostsResponse)
        /**
         * Errors arrive as an ErrorBean, not as the response type.
         */
        fun getPostsError(errorBean: ErrorBean)


        //创建一个喜欢请求
        fun createNewLikeRequestSuccess(value: CreateNewLikeResponse)
        /**
         * Like creation has an error path, but like cancellation further down does not.
         */
        fun createNewLikeRequestError(errorBean: ErrorBean)

        //取消一个喜欢请求
        fun cancelLikeSuccess(value: CancelLikeResponse)



        // 获取关注用户动态
        fun getFollowPostsSuccess(value: GetFollowPostsResponse)
        /**
         * Error path for the followed-users feed only; the explore feed has its own below.
         */
        fun getFollowPostsError(errorBean: ErrorBean)


        //获取探索页面内容
        fun getExplorePostsSuccess(value: GetExplorePostsResponse)

        /**
         * Declares no matching error callbacks for reportPost or reportNotInterested.
         */
        fun getExplorePostsError(errorBean: ErrorBean)

        // 举报一个post
        fun reportPostSuccess(value: ReportPostResponse)

        // 主动隐藏一个post
        fun reportNotInterestedSuccess(value: ReportNotInterestedResponse)

    }

    /**
     * Paged requests take pageSize plus two non-null String tokens, pageToken and nextToken.
     * createNewLikeRequest and getFollowPostsCallBack give their trailing parameters null defaults
     * in the interface; Kotlin forbids overrides from restating them, so callers using this
     * interface get null when they leave them out. getFollowPostsCallBack has the same parameters
     * as getFollowPosts plus an optional lambda taking GetFollowPostsResponse. getExplorePosts
     * accepts a nullable id. reportPost takes a list of reason strings and a free-text userNote.
     */
    interface Presenter : BasePresenter<View> {


        //获取所有的广场数据
        fun getPosts(mContext: Context,
                     type: GetPostsRequest.TypeEnum,
                     circleUserId: String,
                     pageSize: Int,
                     pageToken: String,
                     nextToken: String)

        //创建一个喜欢请求
        fun createNewLikeRequest(mContext: Context,
                                 likeType: LikeTypeEnum,
                                 tagId: String,
                                 loading: LoadingPopupView,
                                 recommendationId: String? = null,
                                 page: CreateNewLikeRequest.Page? = null)


        //取消一个喜欢请求
        fun cancelLike(mContext: Context, likeType: LikeTypeEnum, tagId: String,
                       loading: LoadingPopupView)


        // 获取关注用户动态
        fun getFollowPosts(mContext: Context,
                        pageSize: Int,
                        pageToken: String,
                        nextToken: String)



        // 获取关注用户动态
        fun getFollowPostsCallBack(mContext: Context,  pageSize: Int,
                                       pageToken: String,
                                       nextToken: String, callback: ((GetFollowPostsResponse) -> Unit)? = null)



        //获取探索页面内容
        fun getExplorePosts(mContext: Context,
                            pageSize: Int,
                            pageToken: String,
                            nextToken: String,
                            id: String?)

        // 举报一个post
        fun reportPost(mContext: Context,
                       type: ReportPostRequest.TypeEnum,
                       targetId: String,
                       reason: List<String>,
                       userNote: String)

        // 主动隐藏一个post
        fun reportNotInterested(mContext: Context,
                                type: ReportNotInterestedRequest.TypeEnum,
                                targetId: String)



    }
}
