/*
 * Shows one first-level comment with its replies and a bottom bar for replying, liking and
 * deleting, then hands the edited comment and updated counts back to the opening screen. initData
 * takes the comment either by parsing bytes from PublicCircleDetailActivity.tmpData or by taking
 * commentTemp, and reads the counts and like state from intent extras. initView then wires the
 * listeners, the keyboard height provider, the input box, the list and the bottom bar. The height
 * layout param of drawer is the shared panel state: the keyboard listener copies the keyboard
 * height into it unless lockDrawer is set, showDrawer() reads it, and collapse animates it to zero
 * and then unlocks it. The presenter reports back through updatePraiseStatus and insertLv2Comment,
 * and onBackPressed writes the adapter's data back to tmpData along with the result extras.
 */
package com.obrino.fennelin.ui.circle.detail

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils
import com.netease.nim.uikit.business.session.activity.BaseMessageActivity
import com.netease.nim.uikit.business.session.emoji.IEmoticonSelectedListener
import com.netease.nim.uikit.widget.FullScreenKeyboardHeightProvider
import com.obrino.fennelin.R
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.ui.fragment.circle.CircleUserActivity
import com.obrino.fennelin.utils.ClickUtils
import com.obrino.fennelin.utils.ReliableSizeUtil
import com.obrino.fennelin.utils.code.StatusBarUtil
import com.obrino.fennelin.utils.getZip
import com.obrino.fennelin.utils.toast

import kotlinx.android.synthetic.main.comment_detail_activity.*

import fennelin.api.circle.v1.AccountInfo
import fennelin.api.circle.v1.GetPostDetailResponse
import fennelin.api.circle.v1.Lvl1Comment
import fennelin.api.circle.v1.Lvl2ReplyComment

/**
 * 评论详情
 */
class CommentDetailActivity : BaseMvpActivity<PublicCircleDetailContract.View, PublicCircleDetailContract.Presenter>(),
    PublicCircleDetailContract.View, View.OnClickListener {

    /**
     * Last positive height reported by the keyboard provider; a report of zero leaves it
     * unchanged.
     */
    private var keyBoardHeight = 0
    /**
     * Read once in initKeyboardHeightProvider; showDrawer() uses it as its threshold and
     * dispatchTouchEvent uses it to place the panel top.
     */
    private var navigationBarHeight = 0

    /**
     * Main-looper handler, so popInputPanelLayout does its view work after the current touch or
     * click has finished.
     */
    private val uiHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /** 键盘高度监听器 */
    private var keyboardHeightProvider: FullScreenKeyboardHeightProvider? = null

    /**
     * Assigned in initData only when the "from" extra is 0 or 1; initRecyclerView and the reply
     * click read it.
     */
    private lateinit var data: Lvl1Comment

    private lateinit var postId: String

    private lateinit var authorId: String

    /**
     * -1 is the default when an extra is missing; bindBottomData shows empty text for any count of
     * zero or below.
     */
    private var praiseNum = -1L
    private var commentNum = -1L
    private var like = false

    override fun initData() {
        // With 0, the comment arrives as serialized bytes in a static field. With 1, it is taken
        // from a static object, which is then cleared so it is not held after this screen takes
        // it; the !! throws if it is null.
        when(intent.getIntExtra("from", 0)) {
            0 -> {
                data = Lvl1Comment.parseFrom(PublicCircleDetailActivity.tmpData)
            }
            1 -> {
                data = PublicCircleDetailActivity.commentTemp!!
                PublicCircleDetailActivity.commentTemp = null
            }
        }
        // Missing ids become empty strings; postId is also part of the draft key.
        postId = intent.getStringExtra("postId") ?: ""
        authorId = intent.getStringExtra("authorId") ?: ""
        this.praiseNum = intent.getLongExtra("praiseCount", -1L)
        this.commentNum = intent.getLongExtra("commentCount", -1L)
        this.like = intent.getBooleanExtra("like", false)
        (mPresenter as PublicCircleDetailPresenter).setLike(like)
    }
    
    /**
     * Created along with the activity, with this activity as its view.
     */
    override var mPresenter: PublicCircleDetailContract.Presenter = PublicCircleDetailPresenter(this)

    override fun getLayoutId(): Int = R.layout.comment_detail_activity

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.immersive(this)
        StatusBarUtil.darkMode(this, true)

        initClickListener()
        initKeyboardHeightProvider()
        configureEditText()

        initRecyclerView()
        bindBottomData()

        // The screen is immersive, so the buffer view is sized to the status bar to keep content
        // below it.
        val statusBarHeight = ReliableSizeUtil.statusBarHeight
        val layoutParams = status_bar_buffer.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = statusBarHeight
        status_bar_buffer.layoutParams = layoutParams
    }

    private fun bindBottomData() {
        // With praiseNum 0 or -1 the label is empty; with a positive count, getZip formats the
        // number.
        praise_iv.setImageResource(if(like) R.drawable.detail_like else R.drawable.detail_dislike)
        praise_tv.text = if (this.praiseNum > 0L) getZip(this.praiseNum) else ""
        count_out_tv.text = if (this.commentNum > 0L) getZip(this.commentNum) else ""
    }

    /** adapter */
    private lateinit var adapter: CommentDetailAdapter

    /**
     * Reply target, set by an adapter reply or by tapping the input row; send uses it, and the
     * draft is keyed by postId plus replyId.
     */
    private var replyId: String = ""
    private var replyName: String = ""
    private var reply2User: AccountInfo? = null
    private var isReplyToLv2 = false

    private fun initRecyclerView() {
        listv.layoutManager = LinearLayoutManager(this)
        adapter = CommentDetailAdapter(supportFragmentManager, authorId)
        // Adapter callbacks: each one either updates the reply target or counts, or forwards to
        // the presenter or to navigation.
        adapter.uiListener = (object : CommentDetailAdapter.CommentDetailListener {
            override fun showTips(tips: String) {
                toast(this@CommentDetailActivity, tips, "hint")
            }

            // Stores the target before opening the panel, because popInputPanelLayout loads the
            // draft for replyId and the hint uses replyName.
            override fun replyComment(commentId: String, user: AccountInfo, isReplyTolv2: Boolean) {
                isReplyToLv2 = isReplyTolv2
                replyId = commentId
                replyName = user.name
                reply2User = user
                popInputPanelLayout()
            }

            override fun onPraiseComment(like: Boolean, commentId: String) {
                mPresenter.praiseOrCancel(like, commentId, false)
            }

            override fun onClickPortrait(userId: String) {
                CircleUserActivity.startActivity(this@CommentDetailActivity, userId)
            }

            // The count is lowered and redrawn at once, before the presenter's delete request.
            override fun deleteComment(commentId: String) {
                commentNum--
                bindBottomData()
                mPresenter.deleteComment(commentId)
            }

            // Goes through onBackPressed so that tmpData and the result extras are written before
            // leaving.
            override fun finish() {
                onBackPressed()
            }
        })
        listv.adapter = adapter
        adapter.setData(data)
    }

    /** 长按输入框 */
    private var onLongClick = false

    private fun configureEditText() {
        // Returning false keeps the normal long-press text menu; the flag makes the next ACTION_UP
        // skip opening the panel.
        input_et.setOnLongClickListener {
            onLongClick = true
            return@setOnLongClickListener false
        }

        /** 输入框触摸事件 */
        input_et.setOnTouchListener(onTouchListener@{ _, event ->
            when(event.action) {
                // If the drawer is already open, for example with the emoji picker showing, it is
                // locked so the keyboard height changes caused by this tap do not resize it.
                MotionEvent.ACTION_DOWN -> {
                    onLongClick = false
                    if (!showDrawer()) {
                        return@onTouchListener false
                    }
                    lockDrawer = true
                }
                // Opens the panel, which is a no-op if the drawer is open, then unlocks and leaves
                // emoji mode; the picker is hidden only when the drawer is closed.
                MotionEvent.ACTION_UP -> {
                    if (onLongClick) {
                        return@onTouchListener false
                    }
                    input_et.requestFocus()
                    popInputPanelLayout()
                    lockDrawer = false
                    emoji_iv.isSelected = false
                    if (!showDrawer()) {
                        emoticon_picker_view.gone()
                    }
                }
            }
            // Never consumes the touch, so the EditText still handles the cursor and selection
            // itself.
            return@onTouchListener false
        })
        
        /** 输入文字变化事件 */
        input_et.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                if (editable == null) {
                    return
                }
                // An empty box shows a one-line ellipsized "Reply name:" hint, while text lets it
                // grow to 4 lines; ivDelete must already have been set by the picker's
                // onChangeBtnState, or the !! throws.
                if (editable.isEmpty()) {
                    input_et.hint = "Reply $replyName:"
                    input_et.maxLines = 1
                    input_et.ellipsize = TextUtils.TruncateAt.END
                    ivDelete!!.setImageResource(R.drawable.delete_gray_3x)
                } else {
                    input_et.hint = ""
                    input_et.maxLines = 4
                    input_et.ellipsize = null
                    ivDelete!!.setImageResource(R.drawable.delete_3x)
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }
        })

        /** 输入框键盘事件 */
        input_et.setOnKeyListener(onKeyListener@ { _, i, keyEvent ->
            if (i == KeyEvent.KEYCODE_DEL) {
                // One delete removes a whole "[...]" emoji token. For "hi[smile]" with the cursor
                // at 9, the char before is "]", the scan back stops at index 2, and replacing 2..9
                // leaves "hi".
                if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                    val selectionStart = input_et.selectionStart
                    val selectionEnd = input_et.selectionEnd
                    // 有文本选中，删除正常处理
                    if (selectionStart != selectionEnd) {
                        return@onKeyListener false
                    }
                    // 光标已经在最前面了，删除正常处理
                    if (selectionEnd == 0) {
                        return@onKeyListener false
                    }
                    val content = input_et.text.toString()
                    // Holds the index of the char about to be deleted, then walks back to the
                    // nearest "[" before it.
                    var startPreviewTextPos = selectionEnd - 1
                    // 正在删除的具体文字
                    val pendingDelete = content.substring(startPreviewTextPos, selectionEnd)
                    if (pendingDelete != "]") {
                        return@onKeyListener false
                    }
                    // 向前查找与]配对的[
                    while (startPreviewTextPos >= 0) {
                        val character = content[startPreviewTextPos]
                        if (character.toString() == "[") {
                            break
                        }
                        --startPreviewTextPos
                    }
                    // 没找到[，说明正常删除就行了
                    if (startPreviewTextPos < 0) {
                        return@onKeyListener false
                    }
                    // 走到这里说明是要删除表情
                    input_et.text!!.replace(startPreviewTextPos, selectionEnd, "")
                    // Returning true consumes the key, so the default one-char delete does not
                    // also run.
                    return@onKeyListener true
                }
            }
            return@onKeyListener false
        })
        
        /** 表情回调 */
        emoticon_picker_view.addListener(object : IEmoticonSelectedListener {
            override fun onEmojiSelected(key: String) {
                val editable = input_et.text!!
                // The picker's delete key is turned into a delete key press, so it goes through
                // the key listener above and removes emoji tokens whole.
                if (key == "/DEL") {
                    input_et.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                } else {
                    val start = input_et.selectionStart
                    val end = input_et.selectionEnd
                    // The selection start is kept at 0 or above; any selected text is replaced by
                    // the emoji key.
                    val start2 = Math.max(start, 0)
                    val end2 = if (Math.max(start, 0) >= 0) end else 0
                    editable.replace(start2, end2, key)
                    // Records the key in the shared recent-emoji list.
                    BaseMessageActivity.addLatelyEmoji(key)
                }
            }

            override fun onStickerSelected(s: String, s1: String) {}

            override fun onChangeBtnState(btn: ImageView) {
                // The picker hands over its delete button, whose icon afterTextChanged then
                // switches between grey and normal.
                ivDelete = btn
            }
        })
    }

    /**
     * Returns at once if the drawer is already open. Otherwise it shows the dim background and
     * panel and loads this target's draft, with the cursor at its end; setText runs
     * afterTextChanged, so the hint uses the current replyName. It then asks for the soft
     * keyboard.
     */
    private fun popInputPanelLayout() {
        if (showDrawer()) {
            return
        }
        uiHandler.post {
            // 显示背景
            input_back.visible()
            emoji_iv.isSelected = false
            emoticon_picker_view.gone()
            input_panel.visible()
            input_et.requestFocus()
            val draft = CommentDraft.getDraft(postId, replyId) ?: ""
            input_et.setText(draft)
            input_et.setSelection(draft.length)
            val manager = Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.showSoftInput(input_et, 0)
        }
    }

    /** 屏幕高度 */
    private val screenHeight: Int by lazy { ScreenUtils.getScreenHeight() }
    /** 锁定后键盘高度变化不再更新抽屉高度 */
    private var lockDrawer = false

    /**
     * While the drawer is open, a press above the panel collapses it. For example, with screen
     * 2400, nav bar 120 and panel 300, the top is 1980, so y 1500 collapses it. The event is still
     * passed on in every case.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN && showDrawer()) {
            val y = ev.y
            /** 输入面板顶部位置，点击在其上方时收起 */
            val panelTopY = screenHeight - navigationBarHeight - input_panel.height
            if (y < panelTopY) {
                collapse()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun initKeyboardHeightProvider() {
        navigationBarHeight = ReliableSizeUtil.getNavigationBarHeight(this)
        keyboardHeightProvider = FullScreenKeyboardHeightProvider(this)
        keyboardHeightProvider!!.setHeightListener(object : FullScreenKeyboardHeightProvider.HeightListener {
            override fun onHeightChanged(height: Int) {
                // Heights under 200 count as the keyboard being closed, so the dim background is
                // hidden.
                if (height < 200) {
                    if (input_back.visibility != View.GONE) {
                        input_back.gone()
                    }
                }
                if (height > 0) {
                    // 缓存当前键盘的高度
                    keyBoardHeight = height
                }
                // While locked, the drawer keeps its height, so the emoji picker can take the
                // space the keyboard left.
                if (lockDrawer) {
                    return
                }
                // 更新抽屉的高度，用键盘高度
                val layoutParams = drawer.layoutParams as LinearLayout.LayoutParams
                // The drawer follows the keyboard height; if that height is not above the nav bar
                // height, the panel is hidden.
                layoutParams.height = height
                drawer.layoutParams = layoutParams
                // 抽屉未显示时隐藏输入面板
                if (!showDrawer()) {
                    input_panel.gone()
                }
            }
        })
        // Height reports start only after resume.
        keyboardHeightProvider!!.resume()
    }

    /**
     * Sets the drawer height; the collapse animation calls it on each frame.
     */
    private fun showDrawer(height: Int) {
        val layoutParams = drawer.layoutParams as LinearLayout.LayoutParams
        layoutParams.height = height
        drawer.layoutParams = layoutParams
    }

    /**
     * Open only when the height is above both 0 and the nav bar height; with a nav bar of 120, a
     * height of 100 counts as closed.
     */
    private fun showDrawer(): Boolean {
        return drawerHeight > 0 && drawerHeight > navigationBarHeight
    }

    private val drawerHeight: Int
        get() {
            val layoutParams = drawer.layoutParams as LinearLayout.LayoutParams
            return layoutParams.height
        }

    /** 是否在前台 */
    private var frontGround = false

    override fun onResume() {
        super.onResume()
        frontGround = true
    }

    /**
     * Unlocks, so a keyboard closing while paused still resizes the drawer.
     */
    override fun onPause() {
        frontGround = false
        lockDrawer = false
        super.onPause()
    }

    override fun onDestroy() {
        // The provider is stopped, released and cleared in that order.
        keyboardHeightProvider?.pause()
        keyboardHeightProvider?.dismiss()
        keyboardHeightProvider = null
        super.onDestroy()
    }

    private fun initClickListener() {
        back_iv.setOnClickListener(this)
        comment_layout.setOnClickListener(this)
        praise_layout.setOnClickListener(this)
        send_btn.setOnClickListener(this)
        input_tv.setOnClickListener(this)
        emoji_iv.setOnClickListener(this)
    }

    override fun insertLv1Comment(newLvl1Comment: Lvl1Comment) {}

    /**
     * Applies the presenter's result: a like adds one to praiseNum and an unlike takes one away,
     * then the bar is redrawn.
     */
    override fun updatePraiseStatus(praise: Boolean) {
        this.like = praise
        if (praise) {
            praiseNum++
        } else {
            praiseNum--
        }
        bindBottomData()
    }

    override fun insertLv2Comment(newLv2Comment: Lvl2ReplyComment) {
        // New replies from the presenter go straight into the adapter, followed by a toast.
        adapter.insertNewLv2Comment(newLv2Comment)
        showTips("Comment posted")
    }

    override fun deletePostSuccess() {}

    override fun showFollowedStatus(amIFollowing: Boolean, amIFollowed: Boolean) {}

    override fun bindData(value: GetPostDetailResponse) {}

    override fun onCommentsLoaded(dataList: ArrayList<Lvl1Comment>, hasNextPage: Boolean, isRefresh: Boolean) {}

    override fun updateCommentCount(insert: Boolean) {}

    override fun notInterestedReported() {}

    override fun showTips(tips: String) {
        toast(this, tips, "hint")
    }
    
    private var animator: ValueAnimator? = null
    private var ivDelete: ImageView? = null

    override fun onClick(v: View?) {
        // Taps that ClickUtils counts as a fast double click are ignored for every button.
        if (ClickUtils.isFastDoubleClick()) {
            return
        }
        when(v?.id) {
            R.id.back_iv -> {
                onBackPressed()
            }
            R.id.input_tv, R.id.comment_layout -> {
                // Targets the top-level comment itself.
                replyName = data.user.name
                replyId = data.commentId
                reply2User = data.user
                popInputPanelLayout()
            }
            R.id.emoji_iv -> {
                // A second tap in emoji mode does nothing. Locking before the keyboard hides keeps
                // the drawer at keyboard height for the picker.
                if (emoji_iv.isSelected) {
                    return
                }
                emoji_iv.isSelected = true
                lockDrawer = true
                // The recent emojis are refreshed before the picker shows them.
                BaseMessageActivity.updateListLatelyEmojiTemp()
                emoticon_picker_view.visible()
                emoticon_picker_view.show()
                KeyboardUtils.hideSoftInput(input_et)
            }
            R.id.send_btn -> {
                // collapse saves the current text as a draft before the empty check; blank or
                // whitespace-only text sends nothing.
                collapse()
                val content = input_et.text.toString().trim()
                if (content.isEmpty()) {
                    return
                }
                // The count is raised and shown before the presenter call; after 100 ms the list
                // scrolls to its last item.
                updateCommentCount(true)
                commentNum++
                bindBottomData()
                mPresenter.createNewComment(postId, replyId, content, reply2User, isReplyToLv2)
                listv.postDelayed({ listv.smoothScrollToPosition(adapter.list.size - 1) }, 100)
            }
            R.id.praise_layout -> {
                // The animation gets the current state and the presenter gets the opposite; like
                // itself changes only in updatePraiseStatus.
                PublicCircleDetailAnimatorHelper.performPraiseAnimation(like, praise_iv)
                mPresenter.praiseOrCancel(!like, postId, true)
            }
        }
    }
    
    /**
     * Locks the drawer so the keyboard closing during the animation does not reset its height; the
     * animation unlocks it when it reaches 0.
     */
    private fun collapse() {
        input_back.gone()
        // 保存草稿
        CommentDraft.saveDraft(postId, replyId, input_et.text?.toString() ?: "")
        lockDrawer = true
        emoji_iv.isSelected = false
        emoticon_picker_view.gone()
        showCollapseAnimation()
    }
    
    override fun onBackPressed() {
        // The comment with this screen's changes is serialized back into the static field for the
        // opener, and the counts and like state go out as result extras.
        PublicCircleDetailActivity.tmpData = adapter.getNewData().toByteString()
        setResult(Activity.RESULT_OK, Intent().putExtra("praiseCount", praiseNum).putExtra("commentCount", commentNum).putExtra("like", like))
        super.onBackPressed()
    }
    
    /**
     * Any running collapse is cancelled first. The drawer then shrinks from its current height to
     * 0 over 200 ms with an accelerating curve.
     */
    private fun showCollapseAnimation() {
        animator?.also {
            it.cancel()
            animator = null
        }
        
        animator = ValueAnimator.ofInt(drawerHeight, 0)
        animator?.duration = 200L
        animator?.interpolator = AccelerateInterpolator()
        animator?.addUpdateListener { valueAnimator ->
            val animatedHeight = valueAnimator.animatedValue as Int
            showDrawer(animatedHeight)
            // At 0 the drawer is closed, so the lock is released and the panel is hidden.
            if (animatedHeight == 0) {
                // 当前处于收起状态，打开drawer锁
                lockDrawer = false
                input_panel.gone()
            }
        }
        animator?.start()
    }
}
