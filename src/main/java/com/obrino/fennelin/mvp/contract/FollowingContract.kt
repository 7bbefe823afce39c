/*
 * Describes the follow-list contract: paged lists of the accounts a user follows and of that
 * user's followers, plus follow and unfollow actions. List requests take a circleUserId, pageSize,
 * and non-null pageToken and nextToken strings. Follow and unfollow take a LoadingPopupView. Only
 * the two list requests have ErrorBean callbacks.
 */
package com.obrino.fennelin.mvp.contract

import android.content.Context
import com.lxj.xpopup.impl.LoadingPopupView
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter
import fennelin.api.circle.v1.FollowResponse
import fennelin.api.circle.v1.GetFollowersResponse
import fennelin.api.circle.v1.GetFollowingsResponse
import fennelin.api.circle.v1.UnFollowResponse

interface FollowingContract {
    /**
     * Success callbacks take the generated response types directly.
     */
    interface View : BaseMvpView {

        //关注列表
        fun getFollowingsSuccess(value: GetFollowingsResponse)

        /**
         * Error path for the followings list.
         */
        fun getFollowingsError(errorBean: ErrorBean)


        //获取关注我的列表
        fun getFollowersSuccess(value: GetFollowersResponse)
        /**
         * Error path for the followers list.
         */
        fun getFollowersError(errorBean: ErrorBean)



        //关注一个账号
        fun followSuccess(value: FollowResponse)


        //取消关注一个账号
        fun unFollowSuccess(value: UnFollowResponse)


    }

    /**
     * Follow and unfollow declare no error callback, so the View has no failure path for those
     * actions here.
     */
    interface Presenter : BasePresenter<View> {



        //关注列表
        fun getFollowings(mContext: Context,
                          circleUserId: String,
                          pageSize: Int,
                          pageToken: String,
                          nextToken: String)


        /**
         * Takes the same parameters in the same order as getFollowings.
         */
        fun getFollowers(mContext: Context,
                          circleUserId: String,
                          pageSize: Int,
                          pageToken: String,
                          nextToken: String)

        //关注一个账号
        fun follow(mContext: Context,
                   circleUserId: String,
                   loading: LoadingPopupView)


        //取消关注一个账号
        fun unFollow(mContext: Context,
                     circleUserId: String,
                     loading: LoadingPopupView)



    }
}
