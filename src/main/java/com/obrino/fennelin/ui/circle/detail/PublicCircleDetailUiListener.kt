/*
 * Carries out the detail list's requests on PublicCircleDetailActivity, mostly by setting its
 * fields, starting screens or calling its presenter. Several actions first call
 * CircleUtils.checkCircleAccountStatus and do nothing when it returns true. The pinch-out runs
 * dragStart once, then dragging on each move, then release at the end. These three share the
 * activity's matrices and flags along with startSpan and startCenter here, and dragging does
 * nothing unless dragStart has set DRAG_FLAG.
 */
package com.obrino.fennelin.ui.circle.detail

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.obrino.fennelin.circle.utils.CircleUtils
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.ui.circle.LandmarkPostListActivity
import com.obrino.fennelin.ui.fragment.circle.TopicListActivity
import fennelin.api.circle.v1.AccountInfo
import fennelin.api.circle.v1.Lvl1Comment
import kotlinx.android.synthetic.main.activity_public_circle_detail.*
import java.io.Serializable

/**
 * What the post detail list asks of its screen: likes, replies, comment pages, topic and place
 * pages, and the picture that is pinched out of the pager and laid over the screen (frame_iv)
 * until the fingers lift.
 */
internal class PublicCircleDetailUiListener(private val activity: PublicCircleDetailActivity) :
    PublicCircleDetailAdapter.CoolInteractivityListener {

    /**
     * Finger distance and midpoint when the pinch's baseline was taken; startSpan 0 means no
     * baseline yet, and release sets it back to 0.
     */
    private var startSpan = 0f
    private val startCenter = floatArrayOf(0f, 0f)

    override fun dislike() {
        if (CircleUtils.checkCircleAccountStatus(activity)) return
        activity.showDislikeDialog()
    }

    /** A double tap on a picture likes the post; it never takes a like back. */
    override fun doubleClick() {
        if (activity.like) return
        // The animation is told the post was not liked, so it switches to the bold liked icon.
        PublicCircleDetailAnimatorHelper.performPraiseAnimation(false, activity.praise_iv, true)
        activity.presenter.praiseOrCancel(true, activity.postId, true, activity.recommendationId)
    }

    /** Nothing on this screen waits for the first picture. */
    override fun onFirstImageLoaded() {
    }

    override fun deleteComment(commentId: String) {
        activity.presenter.deleteComment(commentId)
        activity.updateCommentCount(false)
    }

    override fun showTips(content: String) {
        activity.showTips(content)
    }

    override fun topicClick(id: String, name: String, count: Long) {
        if (CircleUtils.checkCircleAccountStatus(activity)) return
        activity.startActivity(
            Intent(activity, TopicListActivity::class.java)
                .putExtra("topic_id", id)
                .putExtra("topic_name", name)
                .putExtra("topic_count", count)
        )
    }

    override fun landmarkClick(id: String) {
        if (CircleUtils.checkCircleAccountStatus(activity)) return
        // Without a place on the loaded post nothing opens; the place travels under "data2" as the
        // ByteString from toByteString(), cast to Serializable.
        val place = activity.data?.place ?: return
        activity.startActivity(
            Intent(activity, LandmarkPostListActivity::class.java)
                .putExtra("data", id)
                .putExtra("data2", place.toByteString() as Serializable)
        )
    }

    /**
     * The picture leaves the pager: it is shown in frame_iv at the place and width it had on the
     * screen, over a darkening back.
     */
    override fun dragStart(width: Int, height: Int, bitmap: Bitmap) {
        // Clicks stay blocked and needForceReset stays set until release undoes both.
        activity.DRAG_FLAG = true
        activity.needForceReset = true
        activity.blockClickEvent(true)
        activity.picWidth = width
        activity.picHeight = height
        // Scale from the picture's width to the screen width: a width of 540 on a 1080-wide screen
        // gives 2.
        activity.picRatio = activity.screenWidth * 1f / width
        val listTop = IntArray(2).also { activity.listv.getLocationOnScreen(it) }[1]
        // Screen y of the list's first attached child, or of the list alone when it has none; e.g.
        // a list at 200 with a child scrolled to -50 gives 150.
        val pagerTop = (activity.listv.getChildAt(0)?.top ?: 0) + listTop
        activity.originMatrix = Matrix().apply { setScale(activity.picRatio, activity.picRatio) }
        activity.matrixWithOffsetY = Matrix(activity.originMatrix).apply {
            // Shifts the scaled picture down by pagerTop - originOffsetY, so 150 - 100 gives 50.
            postTranslate(0f, (pagerTop - activity.originOffsetY).toFloat())
        }
        // A copy, so the per-move changes in dragging leave matrixWithOffsetY intact as the base
        // each move starts from and the placement release returns to.
        activity.matrix = Matrix(activity.matrixWithOffsetY)
        activity.latestScale = 1f
        activity.latestTransX = 0f
        activity.latestTransY = 0f
        // Makes the first dragging event only take the baseline.
        activity.singleFingerDragInit = true
        activity.frame_iv.scaleType = ImageView.ScaleType.MATRIX
        activity.frame_iv.setImageBitmap(bitmap)
        activity.frame_iv.imageMatrix = activity.matrix
        activity.frame_iv.visible()
        activity.back.alpha = 0f
        activity.back.visibility = View.VISIBLE
        activity.transNavigator(true)
    }

    /**
     * Two fingers scale the picture about their midpoint and move it with them; the back darkens
     * as the picture grows.
     */
    override fun dragging(event: MotionEvent) {
        if (!activity.DRAG_FLAG || event.pointerCount < 2) return
        val cx = (event.getX(0) + event.getX(1)) / 2
        val cy = (event.getY(0) + event.getY(1)) / 2
        val span = Math.hypot((event.getX(0) - event.getX(1)).toDouble(), (event.getY(0) - event.getY(1)).toDouble()).toFloat()
        // The first event, a newly added finger or a missing baseline only records span and
        // midpoint and moves nothing, so the picture does not jump; only pointers 0 and 1 are
        // used.
        if (activity.singleFingerDragInit || event.actionMasked == MotionEvent.ACTION_POINTER_DOWN || startSpan == 0f) {
            activity.singleFingerDragInit = false
            startSpan = span
            startCenter[0] = cx
            startCenter[1] = cy
            return
        }
        // Pinching in never shrinks the picture below its start size. From a 200-px span to 300 px
        // the scale is 1.5 and the back alpha min(1, 0.5 * 2) = 1; at 250 px they are 1.25 and
        // 0.5.
        activity.latestScale = Math.max(1f, span / startSpan)
        activity.latestTransX = cx - startCenter[0]
        activity.latestTransY = cy - startCenter[1]
        // The matrix is rebuilt from the base on every move, so scale and shift are totals since
        // the baseline and never add up across events. The scale is about the starting midpoint,
        // and the shift follows how far the midpoint has moved.
        activity.matrix.set(activity.matrixWithOffsetY)
        activity.matrix.postScale(activity.latestScale, activity.latestScale, startCenter[0], startCenter[1])
        activity.matrix.postTranslate(activity.latestTransX, activity.latestTransY)
        activity.frame_iv.imageMatrix = activity.matrix
        activity.back.alpha = Math.min(1f, (activity.latestScale - 1f) * 2)
    }

    /** The fingers lift: the picture goes back into the pager and clicks work again. */
    override fun release(iv: View) {
        activity.DRAG_FLAG = false
        activity.needForceReset = false
        startSpan = 0f
        activity.back.alpha = 0f
        // The matrix returns to its starting placement before frame_iv hides.
        activity.frame_iv.imageMatrix = activity.matrixWithOffsetY
        activity.frame_iv.gone()
        activity.adapter.resetDraggedIv()
        activity.transNavigator(false)
        activity.blockClickEvent(false)
    }

    override fun replyPost() {
        if (CircleUtils.checkCircleAccountStatus(activity)) return
        // Marks the reply as aimed at the post, then opens the input panel with true; replyComment
        // opens it with false.
        activity.reply2Post = true
        activity.popInputPanelLayout(true)
    }

    override fun replyComment(targetId: String, replyToUser: AccountInfo, isReplyToLv2: Boolean) {
        if (CircleUtils.checkCircleAccountStatus(activity)) return
        // The reply target is stored on the activity before the input panel opens.
        activity.isReplyToLv2 = isReplyToLv2
        activity.replyId = targetId
        activity.replyName = replyToUser.name
        activity.reply2User = replyToUser
        activity.popInputPanelLayout(false)
    }

    override fun onPraiseComment(praise: Boolean, commentId: String) {
        // Comment likes pass false and no recommendation id, unlike the post like in doubleClick.
        activity.presenter.praiseOrCancel(praise, commentId, false)
    }

    /** All replies of a comment open on the comment's own page; its result comes back to onActivityResult. */
    override fun onClickViewMore(data: Lvl1Comment, position: Int) {
        // The comment goes through the static commentTemp rather than the intent, and
        // viewDetailPosition keeps the row for when the result returns.
        PublicCircleDetailActivity.commentTemp = data
        activity.viewDetailPosition = position
        activity.startActivityForResult(
            Intent(activity, CommentDetailActivity::class.java)
                .putExtra("from", 1)
                .putExtra("postId", activity.postId)
                .putExtra("authorId", activity.adapter.authorUserId)
                .putExtra("praiseCount", activity.praiseCount)
                .putExtra("commentCount", activity.commentCount)
                .putExtra("like", activity.like),
            activity.REQUEST_VIEW_MORE
        )
    }

    override fun onClickPortrait(userId: String) {
        if (CircleUtils.checkCircleAccountStatus(activity)) return
        // An empty user id opens nothing.
        if (userId.isEmpty()) return
        activity.go2CircleDetail(userId)
    }
}
