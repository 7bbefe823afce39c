/*
 * Describes the contract for circle notifications: an unread-count request and three paged lists
 * for comments, followers and likes. The three list requests share one parameter order: Context,
 * pageToken, nextToken, pageSize, then a LoadingPopupView. The View declares only success
 * callbacks, each taking the generated response type, and has no ErrorBean path. The Presenter is
 * typed on this View through BasePresenter<View>.
 */
package com.obrino.fennelin.mvp.contract

import android.content.Context
import com.lxj.xpopup.impl.LoadingPopupView
import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter
import fennelin.api.circle.v1.GetNotificationCommentsResponse
import fennelin.api.circle.v1.GetNotificationFollowersResponse
import fennelin.api.circle.v1.GetNotificationLikesResponse
import fennelin.api.circle.v1.GetUnreadNotificationCountsResponse

interface CircleNotificationContract {
    /**
     * There are no error callbacks here, unlike most other contracts in this package.
     */
    interface View : BaseMvpView {

        //获取未读通知数量
        fun getUnreadNotificationCountsSuccess(value: GetUnreadNotificationCountsResponse)


        //获取通知的评论
        fun getNotificationCommentsSuccess(value: GetNotificationCommentsResponse)


        //获取通知的关注
        fun getNotificationFollowersSuccess(value: GetNotificationFollowersResponse)


        //获取通知的给赞
        fun getNotificationLikesSuccess(value: GetNotificationLikesResponse)

    }

    /**
     * The unread-count request needs only a Context; the list requests also take a
     * LoadingPopupView to show during the call.
     */
    interface Presenter : BasePresenter<View> {

        //获取未读通知数量
       fun getUnreadNotificationCounts(mContext: Context)

       //获取通知回复的评论
       fun getNotificationComments(mContext: Context,
                                   pageToken: String,
                                   nextToken: String,
                                   pageSize: Int,
                                   loading: LoadingPopupView)


       //获取通知的关注
        fun getNotificationFollowers(mContext: Context,
                                     pageToken: String,
                                     nextToken: String,
                                     pageSize: Int,
                                     loading: LoadingPopupView)

       /**
        * The likes list uses the same paging parameters in the same order as the comments and
        * followers requests; its result callback is getNotificationLikesSuccess.
        */
       fun getNotificationLikes(mContext: Context,
                                pageToken: String,
                                nextToken: String,
                                pageSize: Int,
                                loading: LoadingPopupView)


    }
}
