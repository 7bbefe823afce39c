/*
 * Describes the contract for a circle user's detail page: account info and stats, that user's
 * posts, follow state, follow and unfollow, likes, and post reports. The Presenter requests take a
 * Context first, and the calls that change state or load account info also take a
 * LoadingPopupView. Only account info, posts and like creation have ErrorBean callbacks.
 * showUserDeleted takes no data. updateAccountInfo accepts only a bio and has no matching View
 * callback declared here.
 */
package com.obrino.fennelin.mvp.contract

import android.content.Context
import com.lxj.xpopup.impl.LoadingPopupView
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter
import fennelin.api.circle.v1.AccountFollowStatusResponse
import fennelin.api.circle.v1.CancelLikeResponse
import fennelin.api.circle.v1.CreateNewLikeResponse
import fennelin.api.circle.v1.FollowResponse
import fennelin.api.circle.v1.GetAccountInfoResponse
import fennelin.api.circle.v1.GetAccountStatsResponse
import fennelin.api.circle.v1.GetPostsRequest
import fennelin.api.circle.v1.GetPostsResponse
import fennelin.api.circle.v1.LikeTypeEnum
import fennelin.api.circle.v1.ReportNotInterestedRequest
import fennelin.api.circle.v1.ReportNotInterestedResponse
import fennelin.api.circle.v1.ReportPostRequest
import fennelin.api.circle.v1.ReportPostResponse
import fennelin.api.circle.v1.UnFollowResponse

interface CirclePeopleDeatailContract {
    /**
     * The success callbacks take the generated response types unchanged.
     */
    interface View : BaseMvpView {

        //获取圈子用户信息
        fun getAccountInfoSuccess(value: GetAccountInfoResponse)
        /**
         * Errors for account info arrive as an ErrorBean.
         */
        fun getAccountInfoError(errorBean: ErrorBean)



        //获取用户的帖子
        fun getPostsSuccess(value: GetPostsResponse)
        /**
         * Error path for the user's post list.
         */
        fun getPostsError(errorBean: ErrorBean)


        //获取指定用户统计数字
        fun getAccountStatsSuccess(value: GetAccountStatsResponse)


        //关注一个账号
        fun followSuccess(value: FollowResponse)

        //取消关注一个账号
        fun unFollowSuccess(value: UnFollowResponse)


        //查看指定用户的跟随状态
        fun accountFollowStatusSuccess(value: AccountFollowStatusResponse)


        /**
         * Carries no arguments, so the View must already hold whatever it needs to render this
         * state.
         */
        fun showUserDeleted()


        //创建一个喜欢请求
        fun createNewLikeRequestSuccess(value: CreateNewLikeResponse)
        /**
         * Like creation reports failure here; cancelLike, follow, unFollow and the report calls
         * declare no error callback.
         */
        fun createNewLikeRequestError(errorBean: ErrorBean)

        //取消一个喜欢请求
        fun cancelLikeSuccess(value: CancelLikeResponse)


        // 举报一个post
        fun reportPostSuccess(value: ReportPostResponse)



        // 主动隐藏一个post
        fun reportNotInterestedSuccess(value: ReportNotInterestedResponse)


    }

    /**
     * getPosts pages with pageSize plus non-null pageToken and nextToken strings, as the feed
     * contract does. createNewLikeRequest here has no recommendationId or page parameters, unlike
     * CircleFollowContract's version. accountFollowStatus and getAccountStats take only the target
     * user id. reportPost takes a list of reason strings and a userNote.
     */
    interface Presenter : BasePresenter<View> {


        //获取圈子用户信息
        fun getAccountInfo(mContext: Context,
                           userId: String,
                           loading: LoadingPopupView)




        //获取用户的帖子
        fun getPosts(mContext: Context,
                     type: GetPostsRequest.TypeEnum,
                     circleUserId: String,
                     pageSize: Int,
                     pageToken: String,
                     nextToken: String)




        //获取指定用户统计数字
        fun getAccountStats(mContext: Context,
                            circleUserId: String)

        //关注一个账号
        fun follow(mContext: Context,
                            circleUserId: String,
                            loading: LoadingPopupView)


        //取消关注一个账号
        fun unFollow(mContext: Context,
                   circleUserId: String,
                   loading: LoadingPopupView)


        // 更新圈子用户信息
        fun updateAccountInfo(mContext: Context,
                    bio: String,
                    loading: LoadingPopupView)


        //查看指定用户的跟随状态
        fun accountFollowStatus(mContext: Context,
                    circleUserId: String)


        //创建一个喜欢请求
        fun createNewLikeRequest(mContext: Context,
                                 likeType: LikeTypeEnum,
                                 tagId: String,
                                 loading: LoadingPopupView)


        //取消一个喜欢请求
        fun cancelLike(mContext: Context, likeType: LikeTypeEnum, tagId: String,
                       loading: LoadingPopupView)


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
