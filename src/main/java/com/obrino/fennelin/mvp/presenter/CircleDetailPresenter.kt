/*
 * Presenter for the detail screen of a single circle post. It turns view actions (adding or
 * deleting comments, toggling likes, deleting the post, locking or unlocking it, reporting a user)
 * into ApiNetManager requests. Each request goes through RxHelper.singleModeThread and
 * bindToLifecycle, and its result comes back through CircleDetailContract.View callbacks. Comment
 * and like lists are copied into a new ArrayList and the copy is edited, so the caller's list
 * stays untouched. Like changes reach the view before their request is sent, whereas comment
 * changes reach it only after the server succeeds.
 */
package com.obrino.fennelin.mvp.presenter

import android.content.Context
import android.text.TextUtils
import android.view.View

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.api.NimUIKit
import com.obrino.fennelin.database.model.circle.CircleModel
import com.obrino.fennelin.database.model.circle.CircleType
import com.obrino.fennelin.database.model.circle.Comment
import com.obrino.fennelin.database.model.circle.Like
import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.mvp.contract.CircleDetailContract
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.LoadingNetObserver
import com.obrino.fennelin.netmodule.NetObserver
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.BaseModel
import com.obrino.fennelin.netmodule.model.circle.CommentContent
import com.obrino.fennelin.netmodule.model.other.ReportModel
import com.obrino.fennelin.netmodule.utils.ToastUtils
import com.obrino.fennelin.widget.comment.CommentWidget
import com.uber.autodispose.ObservableSubscribeProxy

import io.reactivex.ObservableConverter

/**
 * 朋友圈 Detail Presenter
 */
class CircleDetailPresenter(view: CircleDetailContract.View) : BasePresenterImpl<CircleDetailContract.View>(view), CircleDetailContract.Presenter {


    /**
     * Runs the server delete first, and only on success removes the comment locally. For example,
     * comments [a, b, c] with commentId equal to b's id becomes [a, c] and is passed to
     * onCommentChange at itemPosition.
     */
    override fun deleteComment(itemPosition: Int, commentId: String, comments: List<Comment>) {
        val single = ApiNetManager.deleteComment(commentId)
        single.compose(RxHelper.singleModeThread<BaseModel<String>>())
                .`as`(bindToLifecycle<BaseModel<String>>())
                .subscribe(NetObserver<String>({
                    val list = ArrayList<Comment>()
                    if (!comments.isEmpty()) {
                        list.addAll(comments)
                    }
                    val iterator = list.iterator()
                    while (iterator.hasNext()) {
                        val value = iterator.next()
                        if (TextUtils.equals(value.id, commentId)) {
                            iterator.remove()
                            // Stops at the first match, so only one comment is removed even if ids
                            // repeat. If nothing matches, an unchanged copy is still sent to the
                            // view.
                            break
                        }
                    }
                    view!!.onCommentChange(itemPosition, list)
                }, { error ->
                    view!!.showMessage(error)
                }))
    }

    /**
     * Passes straight through to the view with the same arguments; no request is made.
     */
    override fun showCommentBox(itemView: View?, itemPos: Int, circleId: String, widget: CommentWidget?, type: Int) {
        view!!.showCommentBox(itemView, itemPos, circleId, widget, type)
    }

    /**
     * The new comment's id is the data string returned by the server, so the comment is only built
     * after success. It is appended to the end of the copied list.
     */
    override fun addComment(itemPos: Int, circleId: String, commentId: String?, targetUserId: String, replyName: String?, comment: String, comments: List<Comment>) {
        val commentContent = CommentContent(comment)
        val single = ApiNetManager.addComment(circleId, commentId, commentContent)
        single.compose(RxHelper.singleModeThread<BaseModel<String>>())
                .`as`(bindToLifecycle<BaseModel<String>>())
                .subscribe(NetObserver<String>({ data ->
                    val list = ArrayList<Comment>()
                    if (!comments.isEmpty()) {
                        list.addAll(comments)
                    }
                    view!!.run {
                        // The author id and nickname come from the view's current user info, and
                        // targetUserId and replyName mark whom it replies to. The remaining
                        // arguments are fixed constants.
                        val add = Comment(data, comment, view!!.getUserInfo().id, targetUserId, view!!.getUserInfo().nickName, replyName, "", "", -1, -1, true, false)
                        list.add(add)
                        onCommentChange(itemPos, list)
                    }
                }, { error ->
                    view!!.showMessage(error)
                }))

    }

    /**
     * onDeleteCircle receives the layout position and id only after the server confirms the
     * deletion. Failures go to showMessage.
     */
    override fun deleteOwnCircle(layoutPosition: Int, id: String) {
        val getObserver = LoadingNetObserver<String>(view?.obtainContext(), true, true,
                onResult = { view!!.onDeleteCircle(layoutPosition, id) },
                onFailure = { err -> view!!.showMessage(err) })
        val observable = ApiNetManager.deleteFriendCircle(id)
        observable.compose(RxHelper.singleModeThread<BaseModel<String>>())
                .`as`(bindToLifecycle<BaseModel<String>>())
                .subscribe(getObserver)
    }

    /**
     * Updates the view before any request is sent. Both request callbacks below are empty, so the
     * server's outcome never reaches the view.
     */
    override fun likeStatusChange(itemPos: Int, status: Int, circleFriendId: String, likeId: String?, likeList: List<Like>) {
        val list = ArrayList<Like>()
        if (!likeList.isEmpty()) {
            list.addAll(likeList)
        }
        // 7: like, 8: cancel like
        if (status == CircleType.ADD_LIKE) {
            // Builds the local like with the current time in milliseconds, an empty string, the
            // current user's id and the post id.
            val like = Like(
                    TimeUtils.getNowMills(), "",
                    view!!.getUserInfo().id, circleFriendId
            )
            list.add(like)
            view!!.onLikeChange(itemPos, status, list)
        } else if (status == CircleType.CANCEL_LIKE) {
            // Removes every like by the current user, not just one.
            list.removeAll { like -> like.userId == view!!.getUserInfo().id }
            view!!.onLikeChange(itemPos, status, list)
        }
        // Any status other than ADD_LIKE or CANCEL_LIKE matches neither branch above nor here, so
        // the view is not updated and no request is sent.
        when (status) {
            CircleType.ADD_LIKE -> {
                val single = ApiNetManager.addLike(circleFriendId)
                single.compose(RxHelper.singleModeThread<BaseModel<String>>())
                        .`as`(bindToLifecycle<BaseModel<String>>())
                        .subscribe(NetObserver<String>({ }, { }))
            }
            CircleType.CANCEL_LIKE -> {
                // Cancelling requires a non-null likeId; with null this throws before any request
                // is made.
                val single = ApiNetManager.cancelLike(likeId!!)
                single.compose(RxHelper.singleModeThread<BaseModel<String>>())
                        .`as`(bindToLifecycle<BaseModel<String>>())
                        .subscribe(NetObserver<String>({ }, { }))
            }
        }

    }

    override fun getSingleFriendCircleList(id: String) {
        // An empty id returns without a request or any view callback.
        if (TextUtils.isEmpty(id)) return

        val single = ApiNetManager.getSingleFriendCircle(id)
        // The map step runs on the response before the view sees it. It marks the post as liked
        // when the NIM user id appears among its likes. It only ever sets isSelected to true,
        // never false.
        single.compose(RxHelper.singleModeThread<BaseModel<CircleModel>>())
                .map { circleModel ->
                    if (circleModel.isRequestSuccess) {
                        val currentUserId = NimUIKit.userId
                        for (like in circleModel.data.likes) {
                            if (currentUserId == like.userId)
                                circleModel.data.isSelected = true
                        }

                    }
                    circleModel
                }
                .`as`(bindToLifecycle<BaseModel<CircleModel>>())
                .subscribe(NetObserver<CircleModel>({ circleModel ->
                    view!!.obtainDataSuccess(circleModel)

                }, { err ->
                    view?.showError(err)
                }))
    }

    /**
     * Locks the post whose id the view supplies. On success it reports status 200 to
     * lockFriendCircleStatus.
     */
    override fun lockFriendCircle() {
        val single = ApiNetManager.lockFriendCircle(view!!.getCircleId())
        single.compose(RxHelper.singleModeThread<BaseModel<String>>())
                .`as`(bindToLifecycle<BaseModel<String>>())
                .subscribe(NetObserver<String>({ view!!.lockFriendCircleStatus(200) }, { error ->
                    view?.showError(error)
                }))
    }

    /**
     * Same flow as locking but reports 201. Failures are dropped by the empty error callback.
     */
    override fun unlockFriendCircle() {
        val single = ApiNetManager.unlockFriendCircle(view!!.getCircleId())
        single.compose(RxHelper.singleModeThread<BaseModel<String>>())
                .`as`(bindToLifecycle<BaseModel<String>>())
                .subscribe(NetObserver<String>({ view!!.lockFriendCircleStatus(201) }, { }))
    }

    /**
     * Only the Yes button triggers realReportAction; Cancel sends nothing.
     */
    fun doReportAction(context: Context, account: String) {
        val dialog = MaterialDialog(context)
        dialog.message(text = "Report This Person?")
        dialog.positiveButton(text = "Yes", click = {
            realReportAction(context, account)
        })
        dialog.negativeButton(text = "Cancel")
        dialog.show()
    }


    private fun realReportAction(context: Context, account: String) {
        // An empty account, or the current user's own id from KVCacheManager, returns silently
        // with no request.
        if (TextUtils.isEmpty(account) || account == KVCacheManager.getUserInfo().id) return
        // Marks the report with the "CIRCLE" tag, using the reported account and two empty
        // strings.
        val model = ReportModel("", "", account, "CIRCLE")
        val single = ApiNetManager.reportUser(model)
        // Success shows a short toast; failure is only logged and is not shown to the user.
        single.compose(RxHelper.singleModeThread<BaseModel<String>>())
                .`as`(bindToLifecycle<BaseModel<String>>())
                .subscribe(LoadingNetObserver<String>(context, true, false,
                        onResult = { ToastUtils.showShortNormal(0, "Success", "success") },
                        onFailure = { errMsg -> LogUtils.e("举报朋友圈失败==>$errMsg") }))
    }
}
