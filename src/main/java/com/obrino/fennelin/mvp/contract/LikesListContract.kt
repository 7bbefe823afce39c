/*
 * Describes the contract for notification lists with inline actions: paged comment, follower and
 * like notifications; follow and unfollow; liking and unliking; replying with a comment; and
 * recording the last read time. Every View method is a success callback taking a generated
 * response type, and none takes an ErrorBean. The three list requests share the order Context,
 * pageToken, nextToken, pageSize, LoadingPopupView, then an isShowLoading Boolean. The Presenter
 * is typed on this View through BasePresenter<View>.
 */
package com.obrino.fennelin.mvp.contract

import android.content.Context
import com.lxj.xpopup.impl.LoadingPopupView
import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter
import fennelin.api.circle.v1.CancelLikeResponse
import fennelin.api.circle.v1.CreateNewCommentResponse
import fennelin.api.circle.v1.CreateNewLikeResponse
import fennelin.api.circle.v1.FollowResponse
import fennelin.api.circle.v1.GetNotificationCommentsResponse
import fennelin.api.circle.v1.GetNotificationFollowersResponse
import fennelin.api.circle.v1.GetNotificationLikesResponse
import fennelin.api.circle.v1.LikeTypeEnum
import fennelin.api.circle.v1.UnFollowResponse
import fennelin.api.circle.v1.UpdateReadNotificationTimeRequest
import fennelin.api.circle.v1.UpdateReadNotificationTimeResponse

interface LikesListContract {
    /**
     * No failure callbacks are declared, so failures have no path back to the View through this
     * interface.
     */
    interface View : BaseMvpView {

        //获取通知的评论
        fun getNotificationCommentsSuccess(value: GetNotificationCommentsResponse)
        //获取通知的关注
        fun getNotificationFollowersSuccess(value: GetNotificationFollowersResponse)
        //获取通知的给赞
        fun getNotificationLikesSuccess(value: GetNotificationLikesResponse)

        //关注一个账号
        fun followSuccess(value: FollowResponse)
        //取消关注一个账号
        fun unFollowSuccess(value: UnFollowResponse)

        // 更新上一次读取时
        fun updateReadNotificationTimeSuccess(value: UpdateReadNotificationTimeResponse)

        // 通知评论
        fun createNewCommentSuccess(value: CreateNewCommentResponse)

        //创建一个喜欢请求
        fun createNewLikeRequestSuccess(value: CreateNewLikeResponse)

        //取消一个喜欢请求
        fun cancelLikeSuccess(value: CancelLikeResponse)

    }

    /**
     * Each list request takes both a LoadingPopupView and an isShowLoading flag, so the popup is
     * always supplied even when the flag is false. updateReadNotificationTime takes a TypeEnum and
     * a Long time. createNewComment requires non-null postId, replyId and content strings.
     * createNewLikeRequest here has no optional recommendation or page parameters.
     */
    interface Presenter : BasePresenter<View> {

        //获取通知回复的评论
       fun getNotificationComments(mContext: Context,
                                   pageToken: String,
                                   nextToken: String,
                                   pageSize: Int,
                                   loading: LoadingPopupView,
                                   isShowLoading: Boolean)

        //获取通知的关注
        fun getNotificationFollowers(mContext: Context,
                                     pageToken: String,
                                     nextToken: String,
                                     pageSize: Int,
                                     loading: LoadingPopupView,
                                     isShowLoading: Boolean)

       /**
        * The likes list takes the same parameters in the same order as the comments and followers
        * requests.
        */
       fun getNotificationLikes(mContext: Context,
                                pageToken: String,
                                nextToken: String,
                                pageSize: Int,
                                loading: LoadingPopupView,
                                isShowLoading: Boolean)


        //关注一个账号
        fun follow(mContext: Context,
                   circleUserId: String,
                   loading: LoadingPopupView)

        //取消关注一个账号
        fun unFollow(mContext: Context,
                     circleUserId: String,
                     loading: LoadingPopupView)


        // 读完一次上一次读取时间
        fun updateReadNotificationTime(mContext: Context,
                                  type: UpdateReadNotificationTimeRequest.TypeEnum,
                                  time : Long)



        //创建一个喜欢请求
        fun createNewLikeRequest(mContext: Context,
                                 likeType: LikeTypeEnum,
                                 tagId: String,
                                 loading: LoadingPopupView)

        //取消一个喜欢请求
        fun cancelLike(mContext: Context,
                       likeType: LikeTypeEnum,
                       tagId: String,
                       loading: LoadingPopupView)

        // 创建一个评论
        fun createNewComment(mContext: Context,
                              postId: String,
                              replyId: String,
                              content: String)

    }
}
