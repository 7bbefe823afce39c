/*
 * Declares the two halves of an MVP pairing for a post detail screen. View receives the post data,
 * pages of comments, follow and praise state, and one-off outcomes such as deletion. Presenter is
 * bound to a View through BasePresenter and exposes the requests that produce those callbacks.
 */
package com.obrino.fennelin.ui.circle.detail

import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter

import java.util.ArrayList

import fennelin.api.circle.v1.AccountFollowStatusResponse
import fennelin.api.circle.v1.AccountInfo
import fennelin.api.circle.v1.GetPostDetailResponse
import fennelin.api.circle.v1.Lvl1Comment
import fennelin.api.circle.v1.Lvl2ReplyComment
import fennelin.api.circle.v1.PostView

interface PublicCircleDetailContract {

    interface View : BaseMvpView {
        fun showTips(tips: String)
        fun insertLv1Comment(newLvl1Comment: Lvl1Comment)
        fun showFollowedStatus(amIFollowing: Boolean, amIFollowed: Boolean)
        fun insertLv2Comment(newLv2Comment: Lvl2ReplyComment)
        fun deletePostSuccess()
        fun notInterestedReported()
        fun bindData(value:GetPostDetailResponse)
        /**
         * Delivers one page of top-level comments along with whether another page exists and
         * whether this page came from a refresh.
         */
        fun onCommentsLoaded(dataList: ArrayList<Lvl1Comment>, hasNextPage: Boolean, isRefresh: Boolean)
        fun updatePraiseStatus(praise: Boolean)
        fun updateCommentCount(insert:Boolean)
    }

    interface Presenter : BasePresenter<View> {
        fun switchFollowStatus(id: String)
        fun getFollowStatus(targetId: String)
        fun setFollowStatus(status: AccountFollowStatusResponse)
        fun getFollowing(): Boolean
        fun getPostDetail(postId: String)
        fun refreshData()
        fun getComments(id: String)
        fun loadMoreData()
        /**
         * replayTo and replyToUser are nullable, and recommendationId defaults to null so callers
         * may omit it; isReplyToLv2 marks a reply to a second-level comment.
         */
        fun createNewComment(postId: String, replayTo: String?, content: String, replyToUser: AccountInfo?, isReplyToLv2: Boolean, recommendationId:String?=null)
        /**
         * typePost tells whether targetId names a post, and recommendationId is again optional.
         */
        fun praiseOrCancel(praise: Boolean, targetId: String, typePost: Boolean, recommendationId:String?=null)
        fun deleteComment(id: String)
        fun deletePost(postId: String)
        fun notInterested(targetId: String, targetUser: Boolean)
        fun reportPostsView(postView: PostView)
    }
}
