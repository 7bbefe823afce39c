package com.obrino.fennelin.ui.activity.circle

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.jakewharton.rxbinding3.view.clicks
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.loop.EventHelper
import com.obrino.fennelin.AppPreviewActivity
import com.obrino.fennelin.IComment
import com.obrino.fennelin.R
import com.obrino.fennelin.database.model.circle.CircleImageModel
import com.obrino.fennelin.database.model.circle.CircleModel
import com.obrino.fennelin.database.model.circle.Comment
import com.obrino.fennelin.database.model.circle.Like
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.mvp.contract.CircleDetailContract
import com.obrino.fennelin.mvp.presenter.CircleDetailPresenter
import com.obrino.fennelin.netmodule.model.login.UserInfoModel
import com.obrino.fennelin.netmodule.utils.ToastUtils
import com.obrino.fennelin.ui.adapter.circle.MultipleDetailsItemAdapter
import com.obrino.fennelin.utils.CircleViewHelper
import com.obrino.fennelin.utils.toast
import com.obrino.fennelin.utils.KeyboardControlManager
import com.obrino.fennelin.widget.comment.CommentBox
import com.obrino.fennelin.widget.comment.CommentWidget
import com.obrino.fennelin.utils.floating.FloatWindowManager
import com.afollestad.materialdialogs.MaterialDialog
import com.teltatro.imagepreview.DefaultThumbInfo
import com.teltatro.imagepreview.PreviewBuilder

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_circle_detail_layout.*

import org.greenrobot.eventbus.EventBus

/**
 * Shows one circle post as the only item of a list, loaded by the presenter from the circle id in
 * the launch intent. Deletes and lock changes are reported through EventBus using the list
 * position the screen was opened with, not the adapter position.
 */
class CircleDetailActivity : BaseMvpActivity<CircleDetailContract.View, CircleDetailPresenter>(),
    CircleDetailContract.View, View.OnClickListener {

    /**
     * launch puts the list position and circle id into the intent extras under these keys, and
     * initData reads them back with the same keys.
     */
    companion object Launcher {
        private const val KEY_ITEM_POSITION = "key_item_position"
        private const val KEY_CIRCLE_ID = "key_circle_id"
        fun launch(context: Context, itemPos: Int, circleId: String) {
            context.startActivity(Intent(context, CircleDetailActivity::class.java).apply {
                val bundle = Bundle().apply {
                    putInt(KEY_ITEM_POSITION, itemPos)
                    putString(KEY_CIRCLE_ID, circleId)
                }
                this.putExtras(bundle)
            })
        }

        /**
         * Result codes that the presenter passes to lockFriendCircleStatus; that method matches
         * them by value to choose between the locked and unlocked state.
         */
        const val LOCK_SUCCESS = 200
        const val UNLOCK_SUCCESS = 201
    }

    /**
     * mKeyBoardHeight, screenHeight and mIsVisible are cached by resetCommentBox on each keyboard
     * callback. The comment box height listener gets no keyboard data of its own, so it reads
     * these fields instead.
     */
    private var mKeyBoardHeight: Int = 0
    private var mLastBottomHeight: Int = 0
    private var screenHeight: Int = 0
    private var mIsVisible = false;

    private lateinit var mAdapter: MultipleDetailsItemAdapter

    /**
     * Holds the view returned by the most recent alignCommentBoxToView call.
     */
    private var anchorView: View? = null

    private var mViewHelper: CircleViewHelper? = null

    override fun getLayoutId(): Int = R.layout.activity_circle_detail_layout

    /**
     * Stays -1 unless the intent has extras; with extras but no position key, getInt gives 0.
     */
    private var mPosition: Int = -1

    /**
     * Assigned only when the intent carries extras, as launch always provides; initView and
     * getCircleId read it, so opening the screen without extras makes those reads throw.
     */
    private lateinit var mCircleId: String

    override var mPresenter: CircleDetailPresenter = CircleDetailPresenter(this)

    override fun initData() {
        super.initData()
        val nmBundle = intent.extras
        if (nmBundle != null) {
            mPosition = nmBundle.getInt(KEY_ITEM_POSITION)
            // The default makes a missing id an empty string rather than null.
            mCircleId =  nmBundle.getString(KEY_CIRCLE_ID, "")
        }
        // The adapter starts empty and gets the presenter so item views can call it; the single
        // item arrives later through obtainDataSuccess.
        mAdapter = MultipleDetailsItemAdapter(this, mutableListOf(), mPresenter)
    }

    /**
     * Uses mAdapter and mCircleId, so initData must have run first.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setMainWhiteStatusBar()
        mViewHelper = CircleViewHelper(this)
        setKeyboardEvent()
        initKeyboardHeightObserver()
        iv_back.setOnClickListener(this)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.setHasFixedSize(true)
        (recyclerView.getItemAnimator() as SimpleItemAnimator).supportsChangeAnimations = false
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        recyclerView.adapter = mAdapter
        mPresenter.getSingleFriendCircleList(mCircleId)
        mAdapter.setOnMultipleItemClickListener(object :
            MultipleDetailsItemAdapter.OnMultipleItemClickListener {
            // Builds one preview thumb per image. Each thumb starts with the clicked view's
            // on-screen rect and swaps in rects[index] when that entry exists. Example: three
            // images and two rects give thumbs 0 and 1 their own bounds, while thumb 2 keeps the
            // clicked view's rect.
            override fun onClickImage(
                position: Int, imageView: ImageView, models: List<CircleImageModel>,
                rects: List<Rect>?
            ) {
                val mData1 = mutableListOf<DefaultThumbInfo>()
                val rect = Rect()
                imageView.getGlobalVisibleRect(rect)
                models.forEachIndexed { index, model ->
                    val thumb = DefaultThumbInfo(
                        model.id, rect,
                        model.videoId
                    )
                    if (!rects.isNullOrEmpty() && rects.size > index) {
                        thumb.bounds = rects[index]
                    }
                    // Only the tapped entry can auto-play, and only when it is a video.
                    if (!model.videoId.isNullOrEmpty() && position == index) {
                        thumb.autoPlay = true
                    }
                    mData1.add(thumb)
                }
                // The preview opens in AppPreviewActivity at the tapped index.
                PreviewBuilder.from(this@CircleDetailActivity)
                    .setData(mData1)
                    .to(AppPreviewActivity::class.java)
                    .setCurrentIndex(position)
                    .setSingleFling(true)
                    .start()
            }
        })

        mAdapter.doReportAction = { context, id ->
            mPresenter.doReportAction(context, id)
        }
    }

    override fun getCircleId(): String {
        return mCircleId
    }

    override fun getUserInfo(): UserInfoModel {
        return KVCacheManager.getUserInfo()
    }

    /**
     * Wraps the single model in a list for the adapter. Null data leaves both the list and the
     * lock toggle as they were.
     */
    override fun obtainDataSuccess(data: CircleModel?) {
        val models = mutableListOf<CircleModel>()
        if (data != null) {
            models.add(data)
            lockCircleStatus(data)
            // The lock toggle is only shown on the current user's own circles of type 1 or 2
            privateStatus.visibility = if (data.friendCircle?.userId == getUserInfo().id &&
                (data.friendCircle?.type == 2 || data.friendCircle?.type == 1)
            ) View.VISIBLE
            else View.GONE
            val currentUserId = KVCacheManager.getUserInfo().id
            // Marks the post as liked when the current user's id is among the ids of its likes.
            data.isSelected = data.likes.map { it.userId }.contains(currentUserId)
            mAdapter.setNewData(models)
        }
    }

    /**
     * throttleFirst accepts one tap and then drops any further taps for 2 seconds. The
     * subscription is tied to the activity lifecycle through bindToLifecycle.
     */
    private fun lockCircleStatus(data: CircleModel) {
        privateStatus.clicks().throttleFirst(2000, TimeUnit.MILLISECONDS)
            .`as`(bindToLifecycle())
            .subscribe {
                // Reads the locking flag at tap time, so a locked circle offers unlocking and an
                // unlocked one offers locking; friendCircle must be non-null here.
                if (data.friendCircle!!.locking) {
                    MaterialDialog(this).show {
                        message(text = getString(R.string.unlock_circle))
                        positiveButton(R.string.yes) {
                            mPresenter.unlockFriendCircle()
                        }
                        negativeButton(R.string.no_)
                    }
                } else {
                    MaterialDialog(this).show {
                        message(text = getString(R.string.lock_circle))
                        positiveButton(R.string.yes) {
                            mPresenter.lockFriendCircle()
                        }
                        negativeButton(R.string.no_)
                    }
                }
            }
    }


    /**
     * The back arrow is the only view routed here; v is assumed non-null.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            com.luck.picture.lib.R.id.iv_back -> onBackPressed()
        }
    }

    /**
     * A status equal to View.GONE means not liked, and any other value means liked. The likes are
     * copied into a new mutable list. If getItem returns null, nothing is changed but the list is
     * still refreshed.
     */
    override fun onLikeChange(itemPos: Int, status: Int, likes: List<Like>) {
        val data = mAdapter.getItem(itemPos)
        data?.isSelected = status != View.GONE
        data?.likes = likes.toMutableList()
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Replaces the item's comments with a mutable copy of the given list, then rebinds the whole
     * list.
     */
    override fun onCommentChange(itemPos: Int, comments: List<Comment>) {
        val data = mAdapter.getItem(itemPos)
        data?.comments = comments.toMutableList()
        mAdapter.notifyDataSetChanged()
    }

    /**
     * itemPos and circleId are not used; the event carries mPosition from the launch intent. The
     * screen then closes.
     */
    override fun onDeleteCircle(itemPos: Int, circleId: String) {
        // 274: event telling the list that the circle at mPosition was deleted
        EventBus.getDefault().post(EventHelper.create(EventHelper.CIRCLE_DETAIL_DELETE, mPosition))
        finish()
    }

    /**
     * The item's root view is preferred as the anchor, with the comment widget as fallback; if
     * both are null, the helper keeps its previous anchor. The item position is stored so the send
     * handler can read it back.
     */
    override fun showCommentBox(
        viewHolderRootView: View?,
        itemPos: Int, momentId: String,
        commentWidget: CommentWidget?,
        commentType: Int
    ) {
        if (viewHolderRootView != null) {
            mViewHelper!!.setCommentAnchorView(viewHolderRootView)
        } else if (commentWidget != null) {
            mViewHelper!!.setCommentAnchorView(commentWidget)
        }
        mViewHelper!!.setCommentItemDataPosition(itemPos)
        commentBox.showCommentBox(momentId, commentWidget?.getData(), commentType)
    }

    private fun setKeyboardEvent() {
        commentBox.setOnCommentSendClickListener(object :
            CommentBox.OnCommentSendClickListener {
            override fun onCommentSendClick(
                v: View?,
                replyTo: IComment<Any?>?,
                commentContent: String?,
                commentType: Int
            ) {
                // Null or empty text shows a toast and keeps the box open. Text made only of
                // spaces gets through, because TextUtils.isEmpty checks length only.
                if (TextUtils.isEmpty(commentContent)) {
                    toast("Comments should not be blank!", "hint")
                    return
                }
                val itemPos: Int = mViewHelper!!.commentItemDataPosition
                // A negative stored position stops the send.
                if (itemPos < 0 || itemPos > mAdapter.itemCount) return
                val data = mAdapter.getItem(itemPos)!!
                val oldComments = data.comments
                // Comment type 6 is a reply to an existing comment
                val id = if (commentType == 6) (replyTo as Comment).id else null
                val fromId =
                    if (commentType == 6) (replyTo as Comment).fromUserId else ""
                val fromName =
                    if (commentType == 6) (replyTo as Comment).creatorName else ""
                mPresenter.addComment(
                    itemPos,
                    commentBox.getMomentId(),
                    id,
                    fromId,
                    fromName,
                    commentContent!!,
                    oldComments
                )
                // The draft is cleared before dismissing, so the next opening starts empty.
                commentBox.clearDraft()
                commentBox.dismissCommentBox(true)
            }
        })
    }

    /**
     * Two callbacks position the comment box, keyboard changes and the box's own height changes.
     * Both put its bottom edge at screenHeight minus the keyboard height. Example: screen 2340,
     * keyboard 900 and box 160 give y = 2340 - 900 - 160 = 1280.
     */
    private fun initKeyboardHeightObserver() {
        KeyboardControlManager.observerKeyboardVisibleChange(this,
            object : KeyboardControlManager.OnKeyboardStateChangeListener {
                override fun onKeyboardChange(
                    keyboardHeight: Int,
                    isVisible: Boolean
                ) {
                    resetCommentBox(keyboardHeight, isVisible)
                }
            })
        commentBox.setListener(object : CommentBox.HeightChangeListener {
            override fun onHeightChanged(height: Int) {
                // Height reports of zero or less are ignored, and so are reports while the
                // keyboard is hidden, so the box is not lifted over a keyboard that is absent.
                if (height <= 0) return
                if (!mIsVisible) return
                if (BarUtils.isNavBarVisible(this@CircleDetailActivity)) {
                    val bottom = screenHeight - mKeyBoardHeight
                    commentBox.y = (bottom - commentBox.height).toFloat()
                } else {
                    val bottom = screenHeight - mKeyBoardHeight
                    commentBox.y = (bottom - commentBox.height).toFloat()
                }
                // After the box moves, the helper aligns the anchored item against it, using the
                // comment type to decide how.
                anchorView = mViewHelper?.alignCommentBoxToView(
                    recyclerView,
                    commentBox, commentBox.getCommentType()
                )
            }
        })
    }

    private fun resetCommentBox(keyboardHeight: Int, isVisible: Boolean) {
        this.mKeyBoardHeight = keyboardHeight
        // Screen height is read again on every keyboard change rather than once.
        this.screenHeight = ScreenUtils.getScreenHeight()
        this.mIsVisible = isVisible
        if (isVisible) {
            // Records the keyboard height when the keyboard becomes visible.
            mLastBottomHeight = keyboardHeight
            if (BarUtils.isNavBarVisible(this)) {
                val bottom = screenHeight - keyboardHeight
                commentBox.y = (bottom - commentBox.height).toFloat()
            } else {
                val bottom = screenHeight - keyboardHeight
                commentBox.y = (bottom - commentBox.height).toFloat()
            }
            anchorView = mViewHelper?.alignCommentBoxToView(
                recyclerView,
                commentBox, commentBox.getCommentType()
            )
        } else {
            // When the keyboard hides, the box drops to the bottom of the screen and is dismissed.
            commentBox.y = (screenHeight - commentBox.height).toFloat()
            commentBox.dismissCommentBox(false)
        }
    }

    /**
     * Only position 0 is touched, since the list holds just the one circle. The event's last
     * argument is 1 after locking and 0 after unlocking. Any other type value does nothing.
     */
    override fun lockFriendCircleStatus(type: Int) {
        // 292: event telling the list that the lock state of the circle at mPosition changed
        when (type) {
            LOCK_SUCCESS -> {
                val data = mAdapter.getItem(0)
                data?.friendCircle?.locking = true
                mAdapter.notifyItemChanged(0)
                EventBus.getDefault().post(
                    EventHelper.create(
                        EventHelper.CIRCLE_OWER_LOCK_STATUS,
                        mPosition, 1
                    )
                )
            }
            UNLOCK_SUCCESS -> {
                val data = mAdapter.getItem(0)
                data?.friendCircle?.locking = false
                mAdapter.notifyItemChanged(0)
                EventBus.getDefault().post(
                    EventHelper.create(
                        EventHelper.CIRCLE_OWER_LOCK_STATUS,
                        mPosition, 0
                    )
                )
            }
        }

    }

    /**
     * The path is not used; only a success toast is shown.
     */
    override fun saveSuccess(path: String?) {
        ToastUtils.showShortNormal(0, getString(R.string.str_save_success), "success")
    }

    private var isShowImageWatcher: Boolean = false

    /**
     * When isShowImageWatcher is set, the floating window is hidden 200 ms after resuming, through
     * a delayed Observable tied to the activity lifecycle by bindToLifecycle.
     */
    override fun onResume() {
        super.onResume()
        if (isShowImageWatcher) {
            Observable.just(1).delay(200, TimeUnit.MILLISECONDS)
                .`as`(bindToLifecycle())
                .subscribe {
                    FloatWindowManager.getInstance().hideWindow()
                }
        }
    }

}
