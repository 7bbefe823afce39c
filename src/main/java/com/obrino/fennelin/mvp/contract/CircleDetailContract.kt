/*
 * Defines the contract for the detail page of a single friend circle. The presenter requests one
 * circle by id and handles comments, likes, deleting the circle and locking or unlocking it. The
 * view's callbacks mirror these actions and carry the item position, so one row can be refreshed.
 */
package com.obrino.fennelin.mvp.contract

import com.obrino.fennelin.database.model.circle.CircleModel
import com.obrino.fennelin.database.model.circle.Comment
import com.obrino.fennelin.database.model.circle.Like
import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter
import com.obrino.fennelin.netmodule.model.login.UserInfoModel
import com.obrino.fennelin.widget.comment.CommentWidget

/**
 * 朋友圈详情页面
 */
interface CircleDetailContract {

    interface Presenter : BasePresenter<View>{

        /**
         *  通过朋友圈id 请求数据
         */
        fun getSingleFriendCircleList(circleId: String)

        /**
         * 显示评论框
         */
        fun showCommentBox(itemView: android.view.View?, itemPos: Int, circleId: String, commentsView: CommentWidget?, status: Int)

        /**
         * 添加评论
         */
        fun addComment(itemPos: Int, circleId: String, commentId: String?, targetUserId: String, replyName: String?, comment: String, comments : List<Comment>)

        /**
         * 删除评论
         */
        fun deleteComment(itemPosition: Int, commentId: String, comments: List<Comment>)

        /**
         * 删除朋友圈
         */
        fun deleteOwnCircle(layoutPosition: Int, id: String)

        /**
         * 朋友圈点赞
         */
        fun likeStatusChange(itemPos: Int, status: Int, friendCircleId: String, likeId: String?, likeList : List<Like>)

        /**
         * 锁定朋友圈文件
         */
        fun lockFriendCircle()

        /**
         * 解锁朋友圈文件
         */
        fun unlockFriendCircle()

    }

    interface View : BaseMvpView{
        /**
         * The model is nullable, so implementations must handle the case where no circle comes
         * back.
         */
        fun obtainDataSuccess(data : CircleModel?)

        /**
         * Takes the same itemPos, status and like list that the presenter's likeStatusChange
         * takes.
         */
        fun onLikeChange(itemPos: Int, status: Int, likeList: List<Like>)

        /**
         * Like the presenter's, this accepts a null itemView and a null comment widget.
         */
        fun showCommentBox(itemView: android.view.View?, itemPos: Int, targetId: String, commentsView: CommentWidget?, status: Int)

        /**
         * A single callback carries the full comment list for an item, matching the lists passed
         * to addComment and deleteComment.
         */
        fun onCommentChange(itemPos: Int, commentList: List<Comment>)

        fun onDeleteCircle(itemPos: Int, circleId: String)

        /**
         * One callback with an Int type sits alongside both lockFriendCircle and
         * unlockFriendCircle, neither of which takes arguments.
         */
        fun lockFriendCircleStatus(type: Int)

        fun saveSuccess(path: String?)

        /**
         * Together with getUserInfo, this exposes the current circle id and user to whoever holds
         * the view, so they need not be passed as parameters.
         */
        fun getCircleId(): String
        fun getUserInfo(): UserInfoModel
    }

}
