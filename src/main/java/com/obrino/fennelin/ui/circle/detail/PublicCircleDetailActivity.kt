/*
 * Shows one circle post with its picture, text and comments, a bottom bar for likes and comments,
 * a follow or edit button, and an input drawer with an emoji picker that slides up over the list.
 * There are two ways in. When the intent carries a PostInfo as JSON under "data", the list and
 * follow UI are built at once. When it carries only a post id under "data2", realBindData builds
 * them once the detail arrives from PostDetailCache or from the presenter's bindData. Presenter
 * callbacks feed the adapter and the like and comment count fields. onBackPressed returns these
 * fields to the caller, and onDestroy writes them back into PostDetailCache. The drawer's height
 * follows the soft keyboard unless lockDrawer is set. Drafts are saved per post and reply target
 * when the drawer collapses, and restored when it opens.
 */
package com.obrino.fennelin.ui.circle.detail

import android.animation.ValueAnimator
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Matrix
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.gson.Gson
import com.google.protobuf.ByteString
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.business.session.activity.BaseMessageActivity
import com.netease.nim.uikit.business.session.emoji.IEmoticonSelectedListener
import com.netease.nim.uikit.common.ui.widget.MessageEditText
import com.netease.nim.uikit.loop.EventHelper
import com.netease.nim.uikit.widget.FullScreenKeyboardHeightProvider
import com.obrino.fennelin.R
import com.obrino.fennelin.circle.utils.CircleUtils
import com.obrino.fennelin.dialog.DislikeDialog
import com.obrino.fennelin.dialog.PostEditDialog
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.localmodel.PublicCircleDetail
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.netmodule.model.login.PublicCircleUserModel
import com.obrino.fennelin.track.MixTrack
import com.obrino.fennelin.ui.circle.LandmarkPostListActivity
import com.obrino.fennelin.ui.fragment.circle.CircleUserActivity
import com.obrino.fennelin.ui.fragment.circle.PublishCircleActivity
import com.obrino.fennelin.ui.fragment.circle.ReportPostActivity
import com.obrino.fennelin.utils.ClickUtils
import com.obrino.fennelin.utils.PortraitLoader
import com.obrino.fennelin.utils.ReliableSizeUtil
import com.obrino.fennelin.utils.code.StatusBarUtil
import com.obrino.fennelin.utils.getZip
import com.obrino.fennelin.utils.toast
import com.obrino.fennelin.widget.ComputableLinearLayoutManager

import java.io.Serializable

import kotlinx.android.synthetic.main.activity_public_circle_detail.*

import fennelin.api.circle.v1.AccountFollowStatusResponse
import fennelin.api.circle.v1.GetPostDetailResponse
import fennelin.api.circle.v1.Lvl1Comment
import fennelin.api.circle.v1.Lvl2ReplyComment
import fennelin.api.circle.v1.Picture
import fennelin.api.circle.v1.PostDetail
import fennelin.api.circle.v1.PostInfo
import fennelin.api.circle.v1.PostView

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Serves as the presenter's view and as the single click handler for the header, the bottom bar,
 * the input and the edit button.
 */
class PublicCircleDetailActivity : BaseMvpActivity<PublicCircleDetailContract.View,PublicCircleDetailContract.Presenter>(), PublicCircleDetailContract.View, View.OnClickListener {

    internal var DRAG_FLAG = false
    internal lateinit var adapter: PublicCircleDetailAdapter
    /**
     * amIFollowed and amIFollowing hold the last values given to showFollowedStatus. onDestroy
     * stores them in PostDetailCache as the follow status for userId.
     */
    private var amIFollowed: Boolean= false
    private var amIFollowing: Boolean= false
    /**
     * Holds the running collapse animation. It is cancelled before a new one starts, so two
     * animators never set the drawer height at the same time.
     */
    internal var animator: ValueAnimator? = null

    /**
     * Set through blockClickEvent. While it is true, onClick ignores every click.
     */
    private var block: Boolean = false
    /**
     * Comment total shown in the bottom bar. It is set from the post detail, changed by one in
     * updateCommentCount, and overwritten by the result of the view-more screen.
     */
    internal var commentCount: Long = 0
    internal var data: fennelin.api.circle.v1.PostDetail? = null
    /**
     * Becomes true only after a successful delete, and is returned to the caller as "post_delete".
     */
    private var delete: Boolean = false
    private var entry_point: Int = 0
    private var entry_point_id: String? = null
    private var followStatus: fennelin.api.circle.v1.AccountFollowStatusResponse? = null
    /**
     * True when the intent has no "data" string. In that case only the post id is known, and the
     * adapter and follow UI wait for realBindData.
     */
    private var fromFCM: Boolean = false
    private var frontGround: Boolean = false
    private var height: Int = 0
    private var imageUrl: String? = null

    internal var isReplyToLv2 = false
    private var ivDelete: ImageView? = null
    /**
     * Last keyboard height above zero that the height provider reported.
     */
    private var keyBoardHeight: Int = 0
    private var keyboardHeightProvider: FullScreenKeyboardHeightProvider? = null
    internal var latestScale: Float = 0.toFloat()
    internal var latestTransX: Float = 0.toFloat()
    internal var latestTransY: Float = 0.toFloat()
    internal var like: Boolean = false
    /**
     * While true, keyboard height changes do not resize the drawer. It is set while the emoji
     * picker replaces the keyboard and during collapse, so the drawer keeps its own height.
     */
    private var lockDrawer: Boolean = false
    internal lateinit var matrix: Matrix
    internal lateinit var matrixWithOffsetY: Matrix
    internal var measuredHeight: Int = 0
    private var navigationBarHeight: Int = 0
    /**
     * When true, reset() in onPause hides the dragged frame image and restores its matrix.
     */
    internal var needForceReset = false
    internal var offsetX = 0f
    internal var offsetY = 0f
    /**
     * Set by the long-click listener and cleared on each ACTION_DOWN. The ACTION_UP that ends a
     * long press therefore does not open the input panel.
     */
    private var onLongClick: Boolean = false
    internal lateinit var originMatrix: Matrix
    internal var originOffsetY: Int = 0

    internal var picHeight: Int = 0
    internal var picRatio: Float = 0.toFloat()
    internal var picWidth: Int = 0
    internal lateinit var postInfo: fennelin.api.circle.v1.PostInfo
    internal var praiseCount: Long = 0

    internal var realOriginOffsetX: Float = 0.toFloat()
    internal var realOriginOffsetY: Float = 0.toFloat()

    internal var recommendationId: String? = null

    internal var releaseAble: Boolean = false
    /**
     * True when the comment targets the post itself, false when it answers a comment given by
     * replyId, replyName and reply2User. It chooses the hint, the draft key and the arguments
     * passed to createNewComment.
     */
    internal var reply2Post: Boolean = false
    internal var reply2User: fennelin.api.circle.v1.AccountInfo? = null
    internal var scale: Float = 0.toFloat()
    /**
     * Three states: null means not decided yet, true means a scroll is pending, false means the
     * scroll has already run. It keeps scrollWhenComment to a single scroll for each screen.
     */
    var scrollWhenCommentOnlyOnce: Boolean? = null
    private var statusBarHeight: Int = 0
    /**
     * Comment pinned at the top of the list. onCommentsLoaded drops any loaded comment with the
     * same id so it does not appear twice.
     */
    private var topComment: fennelin.api.circle.v1.Lvl1Comment? = null
    private var width: Int = 0
    private val currentUserInfo by lazy {
        KVCacheManager.circleAccountInfo
    }

    /**
     * onActivityResult only handles results that carry this request code.
     */
    internal val REQUEST_VIEW_MORE = 1
    override var mPresenter: PublicCircleDetailContract.Presenter = PublicCircleDetailPresenter(this)
    internal val presenter: PublicCircleDetailContract.Presenter get() = mPresenter

    /**
     * A Handler built without arguments binds to the looper of the thread that creates it, here
     * the main thread. popInputPanelLayout uses it to open the panel after the current event has
     * been handled.
     */
    private val uiHandler by lazy {
        Handler()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_public_circle_detail
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // commentTemp is static and handed over from outside. It is used once and then cleared, so
        // a later instance of this screen never pins the same comment. On an id-only start the
        // adapter is not built yet, and realBindData inserts the comment once it is.
        if (commentTemp != null){
            topComment = commentTemp

            if (::adapter.isInitialized) {
                adapter.insertNewLv1Comment(topComment!!)
            }
            commentTemp = null
        }
    }

    /**
     * Reads the intent extras and sends the view tracking event. For the "data" entry it also
     * fills the author, like and size fields from the JSON PostInfo. Example: screen width 1080
     * and a 1200x1600 picture give measuredHeight = 1080*1600/1200 = 1440.
     */
    override fun initData() {
        StatusBarUtil.immersive(this)
        StatusBarUtil.darkMode(this, true)
        recommendationId = intent.getStringExtra("recommendationId")
        entry_point_id = intent.getStringExtra("entry_point_id")
        entry_point = intent.getIntExtra("entry_point",0)
        val dataStr = intent.getStringExtra("data")
        if (dataStr == null) {
            fromFCM = true
            // With no "data2" extra, postId stays empty.
            postId = intent.getStringExtra("data2") ?: ""
        } else {
            fromFCM = false
            noUserProfile = intent.getBooleanExtra("noUserProfile", false)
            imageUrl = intent.getStringExtra("url")
            postInfo = Gson().fromJson(dataStr, PostInfo::class.java)
            postId = postInfo.postId
            userId = postInfo.author.circleUserId
            praiseCount = postInfo.likesCount
            like = postInfo.didILike
            width = postInfo.picture.originalWidth
            height = postInfo.picture.originalHeight
            measuredHeight = (screenWidth * height * 1f / width).toInt()
            updateBottomLike()
        }
        //点击埋点
        val jsonObject = JSONObject()
        jsonObject.put("recommendation_id",recommendationId)
        jsonObject.put("post_id",postId)
        jsonObject.put("circle_user_id",currentUserInfo.circle_user_id)
        jsonObject.put("entry_point",entry_point)
        LogUtils.e("circle_post_view","post_id[$postId]","recommendation_id[$recommendationId]","circle_user_id[${currentUserInfo.circle_user_id}]","entry_point[${entry_point}]")
        MixTrack.getInstance().eventUpload("circle_post_view",jsonObject)
    }

    /**
     * Sizes the two status-bar spacers, then builds the views that do not depend on the entry
     * path. originOffsetY is 44dp plus the status bar height. Example: at density 3 with a 72 px
     * status bar, that is 132 + 72 = 204 px.
     */
    override fun initView(savedInstanceState: Bundle?) {
        statusBarHeight = ReliableSizeUtil.statusBarHeight
        originOffsetY = SizeUtils.dp2px(44f) + statusBarHeight

        var params = status_bar_buffer.layoutParams as LinearLayout.LayoutParams
        params.height = statusBarHeight
        status_bar_buffer.layoutParams = params

        params = guide_buffer.layoutParams as LinearLayout.LayoutParams
        params.height = statusBarHeight
        guide_buffer.layoutParams = params

        navigationBarHeight = ReliableSizeUtil.getNavigationBarHeight(this)

        initActionBar()

        // The adapter and follow UI need userId, imageUrl and measuredHeight, which are only known
        // here without an id-only start. Otherwise realBindData builds them once details arrive.
        if (!fromFCM) {
            configureRecyclerView()
        }

        initClickListener()
        initKeyboardHeightProvider()
        configureEditText()
        if (!fromFCM) {
            configureFollowUI()
        }

        // A cached detail binds the screen at once without a request. Otherwise the presenter
        // fetches it and calls bindData when it arrives.
        val preSetContent = PostDetailCache.getPostDetail(postId)
        if (preSetContent != null) {
            data = preSetContent
            realBindData()
        } else {
            loadData()
        }

        MixTrack.getInstance().eventUpload("circle_show")
    }

    /**
     * Two-step overlay. The empty click listeners on guide1 and guide2 consume taps so they do not
     * reach the views underneath. The first button switches to step two, and the second button
     * hides the whole overlay.
     */
    private fun showCirclePostGuide(){
        post_guide.visible()
        guide1.visible()
        guide1.setOnClickListener { }
        guide2.setOnClickListener { }
        guide2.gone()
        guide1_btn.setOnClickListener{
            guide1.gone()
            guide2.visible()
        }
        guide2_btn.setOnClickListener{
            post_guide.gone()
        }
    }

    /**
     * On the viewer's own post it shows the edit button. On any other post it first applies the
     * cached follow status, if there is one, and then asks the presenter for the current status.
     * follow_btn is made visible only in showFollowedStatus.
     */
    private fun configureFollowUI() {
        if (userId == currentUserInfo.circle_user_id) {
            edit_btn.visible()
            edit_btn.setOnClickListener(this)
        } else {
            followStatus = PostDetailCache.getFollowStatus(userId!!)
            if (followStatus != null) {
                mPresenter.setFollowStatus(followStatus!!)
            }

            mPresenter.getFollowStatus(userId!!)
        }
    }

    private fun initActionBar() {
        // noUserProfile stays true on the id-only entry, where postInfo is never assigned. The
        // header is then filled by realBindData from the loaded detail instead.
        if (noUserProfile) {
            return
        }
        owner_tv.text = postInfo.author?.name
        owner_iv.tag = postInfo.author.loopUserId
        val loopUserId = postInfo.author.loopUserId
        PortraitLoader.load(loopUserId,owner_iv,this@PublicCircleDetailActivity)
    }

    private fun loadData() {
        mPresenter.getPostDetail(postId)
    }

    /**
     * Wires the text field. Touching it opens the panel, the back key collapses it, text changes
     * switch between the hint layout and the editing layout, and delete removes a whole bracketed
     * emoji code.
     */
    private fun configureEditText() {
        input_et.setOnLongClickListener(object :View.OnLongClickListener{
            override fun onLongClick(v: View): Boolean {
                onLongClick = true
                return false
            }

        })
        input_et.setOnTouchListener(object : View.OnTouchListener {
            // Returns false, so the EditText still handles the touch itself, for example to place
            // the cursor.
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    // On release, lockDrawer is cleared so that the keyboard coming back sizes the
                    // drawer again when the user switches from the emoji picker to typing. If the
                    // drawer is already open, popInputPanelLayout returns at once.
                    MotionEvent.ACTION_UP -> if (!onLongClick) {
                        input_et.requestFocus()
                        popInputPanelLayout(reply2Post)
                        lockDrawer = false
                        emoji_iv.isSelected = false
                        if (!showDrawer()) {
                            emoticon_picker_view.gone()
                        }
                    }
                    // When the drawer is open at touch down, it is locked so the keyboard change
                    // this touch causes does not resize it until the release.
                    MotionEvent.ACTION_DOWN -> {
                        onLongClick = false
                        if (showDrawer()) {
                            lockDrawer = true
                        }
                    }
                }

                return false
            }
        })


        input_et.setListener(object : MessageEditText.OnKeyboardBack {
            override fun onKeyBack() {
                collapse()
            }
        })
        input_et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Empty text shows a one-line hint with an ellipsis and the gray delete icon.
            // Non-empty text allows up to 4 lines. ivDelete is supplied by the emoticon picker
            // through onChangeBtnState.
            override fun afterTextChanged(s: Editable?) {
                if (s == null) {
                    return
                }
                if (s.isEmpty()) {
                    if (reply2Post) {
                        input_et.hint = "Leave your thoughts…"
                    } else {
                        input_et.hint = "Reply $replyName:"
                    }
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
        })
        // Worked case: the text is "hi[smile]" with the cursor at 9. The char at 8 is ']', so the
        // scan back finds '[' at 2, and replace(2, 9) leaves "hi". Returning true consumes the
        // key. With a selection, the cursor at 0, or no '[' before the cursor, it returns false
        // and the default single-char delete runs.
        input_et.setOnKeyListener { _, i, keyEvent ->
            // 处理删除按钮,当光标前面的字符为 ] 时, 删除至 [ , 而不是删除一个; 禁止 [ 开头的表情文本被拆分
            if (i == KeyEvent.KEYCODE_DEL) {
                if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                    val selectionStart = input_et.selectionStart
                    val selectionEnd = input_et.selectionEnd
                    if (selectionEnd == selectionStart && selectionStart != 0) {
                        val s = input_et.text.toString().substring(selectionEnd - 1, selectionEnd)
                        if (s == "]") {
                            var startPos = -1
                            for (j in selectionEnd - 1 downTo 0) {
                                if (input_et.text.toString()[j].toString() == "[") {
                                    startPos = j
                                    break
                                }
                            }
                            if (startPos >= 0) {
                                input_et.text!!.replace(startPos, selectionEnd, "")
                                return@setOnKeyListener true
                            }
                        }
                    }
                }
            }
            false
        }
    }

    /**
     * A touch-down above the input panel collapses an open drawer, and the event is still
     * dispatched normally. Example: screen 2400, navigation bar 130 and panel 150 mean taps with y
     * below 2120 collapse the drawer.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (showDrawer()) {
                val y = ev.y
                if (y < screenHeight - navigationBarHeight - input_panel.height) {
                    collapse()
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * The first back press only closes an open drawer. Otherwise the like, count and delete state
     * is returned as RESULT_OK.
     */
    override fun onBackPressed() {
        if (showDrawer()) {
            collapse()
        } else {
            setResult(
                Activity.RESULT_OK,
                Intent().putExtra("post_delete", delete).putExtra("post_like", like).putExtra
                    ("post_like_count",praiseCount)
            )
            super.onBackPressed()
        }
    }

    /**
     * Saves the current text as a draft, keyed by post alone for a post reply or by post and
     * replyId for a comment reply. lockDrawer keeps the hiding keyboard from snapping the drawer
     * while the animation runs. The animator clears the lock when it reaches 0.
     */
    private fun collapse() {
        input_back.gone()

        val msgText = input_et.text?.toString()?: ""
        if (reply2Post) {
            CommentDraft.saveDraft(postId, null, msgText)
        } else {
            CommentDraft.saveDraft(postId, replyId, msgText)
        }

        lockDrawer = true

        emoji_iv.isSelected = false
        emoticon_picker_view.gone()
        showCollapseAnimation()
    }

    /**
     * Animates the drawer from its current height to 0 over 200 ms, accelerating. Example: from
     * 900 px the height falls frame by frame, and at 0 the input panel is hidden.
     */
    private fun showCollapseAnimation() {
        if (animator != null) {
            animator!!.cancel()
            animator = null
        }
        animator = ValueAnimator.ofInt(getDrawerHeight(), 0)
        animator?.duration = 200
        animator?.interpolator = AccelerateInterpolator()
        animator?.addUpdateListener{ anim ->
            val height = anim.animatedValue as Int
            showDrawer(height)
            if (height == 0) {
                lockDrawer = false
                input_panel.gone()
            }
        }
        animator?.start()
    }

    /**
     * Heights below 200 count as the keyboard being closed and hide input_back. Only heights above
     * zero are remembered. When the drawer is not locked, it takes the keyboard height so the
     * panel sits above the keyboard, and a height that does not count as open hides the panel.
     * onDestroy pauses and dismisses the provider.
     */
    private fun initKeyboardHeightProvider() {
        keyboardHeightProvider = FullScreenKeyboardHeightProvider(this)
        keyboardHeightProvider!!.setHeightListener(object : FullScreenKeyboardHeightProvider.HeightListener {
            override fun onHeightChanged(height: Int) {
                if (height < 200) { // 键盘收起
                    if (input_back.visibility != View.GONE) {
                        input_back.gone()
                    }
                }


                if (height > 0) {
                    keyBoardHeight = height
                }
                if (!lockDrawer) {
                    val params = drawer.layoutParams as LinearLayout.LayoutParams
                    params.height = height
                    drawer.layoutParams = params // 抽屉高度自适应软键盘
                    if (!showDrawer()) {
                        input_panel.gone()
                    }
                }

            }
        })
        keyboardHeightProvider!!.resume()
    }

    private fun showDrawer(height: Int) {
        val params = drawer.layoutParams as LinearLayout.LayoutParams
        params.height = height
        drawer.layoutParams = params
    }

    /**
     * The drawer counts as open only when it is taller than both zero and the navigation bar.
     * Example: with a 130 px bar, 130 means closed and 131 means open.
     */
    private fun showDrawer(): Boolean {
        return getDrawerHeight() > 0 && getDrawerHeight() > navigationBarHeight
    }

    private fun getDrawerHeight(): Int {
        val params = drawer.layoutParams as LinearLayout.LayoutParams
        return params.height
    }

    override fun onResume() {
        super.onResume()
        frontGround = true
    }

    /**
     * Puts back any dragged image, and clears lockDrawer so the keyboard can size the drawer again
     * after the screen returns.
     */
    override fun onPause() {
        reset()
        frontGround = false
        lockDrawer = false
        super.onPause()
    }

    /**
     * Writes the current like, like count and comment count into the cached detail so that
     * reopening the post shows them. It then removes the post from PostDetailCache.loaded, stores
     * the follow status, clears the shared tmpData and pinned comment, and stops the keyboard
     * provider.
     */
    override fun onDestroy() {
        if (data != null) {
            PostDetailCache.updatePost(
                postId,
                data!!.toBuilder().setDidILike(like).setLikesCount(praiseCount)
                    .setTotalComments(commentCount).build()
            )
        }
        PostDetailCache.loaded.remove(postId)

        PostDetailCache.updateFollowStatus(
            userId!!,
            AccountFollowStatusResponse.newBuilder()
                .setAmIAFollowing(amIFollowing)
                .setAmIFollowed(amIFollowed)
                .build()
        )

        tmpData = null
        if (keyboardHeightProvider != null) {
            keyboardHeightProvider!!.pause()
            keyboardHeightProvider!!.dismiss()
            keyboardHeightProvider = null
        }
        topComment = null
        super.onDestroy()
    }

    /**
     * -1 means the flags have not been captured yet. The first hide records the original flags, so
     * a later show restores them exactly.
     */
    private var defaultSystemUiVisibility = -1
    internal fun transNavigator(hide: Boolean) {
        val decorView = window.decorView
        if (hide) {
            val systemUiVisibility = decorView.systemUiVisibility
            if (defaultSystemUiVisibility == -1) {
                defaultSystemUiVisibility = systemUiVisibility
            }
            decorView.systemUiVisibility =
                systemUiVisibility or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View
                    .SYSTEM_UI_FLAG_IMMERSIVE_STICKY // 隐藏
        } else {
            decorView.systemUiVisibility = defaultSystemUiVisibility
        }
    }

    /**
     * Change and move durations of 0 make in-place updates redraw without animating, while added
     * and removed comments fade in 120 ms.
     */
    private fun configurationRecyclerViewAnimation() {
        val itemAnimator = listv.itemAnimator
        if (itemAnimator != null) {
            // 添加项动画
            itemAnimator.addDuration = 120
            // 交换项动画
            itemAnimator.changeDuration = 0
            // 移动项动画
            itemAnimator.moveDuration = 0
            // 移除项动画
            itemAnimator.removeDuration = 120
        }
    }

    private fun configureRecyclerView() {
        adapter = PublicCircleDetailAdapter(
            supportFragmentManager,
            imageUrl?: "",
            userId,
            measuredHeight
        )
        listv.overScrollMode = View.OVER_SCROLL_NEVER
        listv.layoutManager = layoutManager
        listv.adapter = adapter
        configurationRecyclerViewAnimation()
        if (!fromFCM) {
            val instance = PostDetail.newBuilder()
                .setTitle(postInfo.showContent)
                .setCreatedTime(postInfo.createdTime)
                .addPictures(Picture.newBuilder().build())
                .build()
            adapter.setContent(instance)
        }
        listv.addOnItemTouchListener(PublicCircleDetailTouchListener())
        adapter.setUiListener(PublicCircleDetailUiListener(this))
        // When scrolling settles with the last item fully visible and the last movement was
        // downward, it asks the presenter for more comments. isSlidingToLast comes from the sign
        // of the latest dy.
        listv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var isSlidingToLast = false

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val manager = recyclerView.layoutManager as LinearLayoutManager?
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val lastVisibleItem = manager?.findLastCompletelyVisibleItemPosition()?: 0
                    val totalItemCount = manager?.itemCount?: 0
                    if (lastVisibleItem == totalItemCount - 1) { // 滑动到最后
                        if (isSlidingToLast) {
                            mPresenter.getComments(postId)
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                isSlidingToLast = dy > 0
            }
        })
    }

    /**
     * Only acts when needForceReset is set. It hides the drag backdrop and frame image, restores
     * the offset matrix, resets the adapter's dragged image and turns clicks back on.
     */
    private fun reset() {
        if (needForceReset) {
            back.setAlpha(0f)
            frame_iv.imageMatrix = matrixWithOffsetY
            frame_iv.gone()
            adapter.resetDraggedIv()
            blockClickEvent(false)
        }
    }

    /**
     * Position of the comment whose detail screen was opened. onActivityResult replaces that item
     * with the comment parsed from tmpData.
     */
    internal var viewDetailPosition = -1
    /**
     * Counts default to 1 when the result lacks them. The bottom bar and the adapter's count are
     * then refreshed, and the comment item is replaced.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (REQUEST_VIEW_MORE == requestCode && Activity.RESULT_OK == resultCode && data != null) {
            praiseCount = data.getLongExtra("praiseCount", 1)
            commentCount = data.getLongExtra("commentCount", 1)
            like = data.getBooleanExtra("like", false)
            updateBottomLike()
            setCountText(commentCount)
            adapter.updateCommentsCount(commentCount)
            adapter.updateCommentItem(viewDetailPosition, Lvl1Comment.parseFrom(tmpData))
            adapter.notifyDelete()
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * "Dislike" marks the post with notInterested(postId, false), "filter" marks the author with
     * notInterested(userId, true), and "report" opens the report screen with 0 and the post id.
     */
    internal fun showDislikeDialog() {
        val dislikeDialog = DislikeDialog()
        dislikeDialog.listener = (object : DislikeDialog.DislikeDialogCallBack {
            override fun dislike() {
                mPresenter.notInterested(postId, false)
                toast(this@PublicCircleDetailActivity, "Feedback received", "hint")
            }

            override fun filterUser() {
                mPresenter.notInterested(userId!!, true)
                toast(this@PublicCircleDetailActivity, "Feedback received", "hint")
            }

            override fun report() {
                ReportPostActivity.startReportActivity(this@PublicCircleDetailActivity, 0, postId)
            }
        })

        dislikeDialog.show(supportFragmentManager, "")
    }

    /**
     * Moves the count by one in the direction of the presenter's result. Example: 5 likes and
     * praise=true give 6.
     */
    override fun updatePraiseStatus(praise: Boolean) {
        like = praise
        if (praise) {
            praiseCount++
        } else {
            praiseCount--
        }
        updateBottomLike()
    }

    /**
     * Routes the listed views to onClick and connects the emoji picker to the text field.
     */
    private fun initClickListener() {
        back_iv.setOnClickListener(this)
        owner_iv.setOnClickListener(this)
        owner_tv.setOnClickListener(this)
        follow_btn.setOnClickListener(this)
        input_tv.setOnClickListener(this)
        emoji_iv.setOnClickListener(this)
        praise_layout.setOnClickListener(this)
        send_btn.setOnClickListener(this)
        comment_layout.setOnClickListener(this)
        share_btn.setOnClickListener(this)
        emoticon_picker_view.addListener(object : IEmoticonSelectedListener {
            override fun onEmojiSelected(key: String) {
                val editable = input_et.text!!
                // "/DEL" sends a synthetic DEL key-down through dispatchKeyEvent, so the
                // bracket-aware delete in the key listener applies to it too.
                if (key == "/DEL") {
                    input_et.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                } else {
                    // Any other key replaces the selection or is inserted at the cursor.
                    // coerceAtLeast(0) maps a missing cursor (-1) to position 0.
                    val start = input_et.selectionStart.coerceAtLeast(0)
                    val end = input_et.selectionEnd
                    editable.replace(start, end, key)
                    BaseMessageActivity.addLatelyEmoji(key)
                }
            }

            override fun onChangeBtnState(delete: ImageView?) {
                ivDelete = delete
            }

            override fun onStickerSelected(categoryName: String?, stickerName: String?) {

            }
        })
    }

    /**
     * These fields are static, so they are shared by every instance. commentTemp is consumed in
     * onCreate, and tmpData is read in onActivityResult and cleared in onDestroy.
     */
    companion object {

        var commentTemp: Lvl1Comment? = null
        var tmpData: ByteString? = null
    }

    private val noFollowBg by lazy {
        ContextCompat.getDrawable(this, R.drawable.radius_blue_main_max)
    }

    private val followedBg by lazy {
        ContextCompat.getDrawable(this, R.drawable.followed_bg)
    }

    override fun notInterestedReported() {

    }

    /**
     * Fast double clicks and a blocked state are dropped before any branch runs. Most branches
     * also stop when checkCircleAccountStatus returns true.
     */
    override fun onClick(v: View?) {
        if (ClickUtils.isFastDoubleClick()) {
            return
        }

        if (block) {
            return
        }

        when (v?.id) {
            R.id.back_iv -> {
                onBackPressed()
            }
            R.id.owner_iv, R.id.owner_tv -> {
                if (CircleUtils.checkCircleAccountStatus(this)) {
                    return
                }
                if (userId?.isEmpty() == true) {
                    return
                }
                go2CircleDetail(userId)
            }
            R.id.follow_btn -> {
                if (CircleUtils.checkCircleAccountStatus(this)) {
                    return
                }
                // Unfollowing asks for confirmation first, and following switches at once.
                if (mPresenter.getFollowing()) {
                    val alertDialog =
                        AlertDialog.Builder(this)
                            .create()
                    alertDialog.setTitle(getString(R.string.cancel_follow_text))
                    alertDialog.setButton(
                        AlertDialog.BUTTON_POSITIVE,
                        "Yes",
                        DialogInterface.OnClickListener { dialog, which -> mPresenter.switchFollowStatus(userId!!) })
                    alertDialog.setButton(
                        AlertDialog.BUTTON_NEGATIVE, "No",
                        DialogInterface.OnClickListener { dialog, which ->
                            dialog.dismiss()
                        })
                    alertDialog.show()
                } else {
                    mPresenter.switchFollowStatus(userId!!)
                }
                EventBus.getDefault().post(EventHelper.create(EventHelper.FOLLOW_STATE_CHANGE))
            }
            R.id.input_tv, R.id.comment_layout -> {
                if (CircleUtils.checkCircleAccountStatus(this)) {
                    return
                }
                reply2Post = true
                popInputPanelLayout(reply2Post)
            }
            R.id.emoji_iv -> {
                if (emoji_iv.isSelected) {
                    return
                }
                emoji_iv.isSelected = true
                lockDrawer = true
                BaseMessageActivity.updateListLatelyEmojiTemp() // 切换后需要更新一次表情
                emoticon_picker_view.visible()
                emoticon_picker_view.show()
                KeyboardUtils.hideSoftInput(input_et)
            }
            R.id.praise_layout -> {
                if (CircleUtils.checkCircleAccountStatus(this)) {
                    return
                }
                // The animation takes the current state, and the presenter is asked for the
                // opposite. The count changes later through updatePraiseStatus.
                val finalAdd = like
                PublicCircleDetailAnimatorHelper.performPraiseAnimation(finalAdd, praise_iv, true)
                mPresenter.praiseOrCancel(!finalAdd, postId, true, recommendationId)
            }
            R.id.send_btn -> {
                if (CircleUtils.checkCircleAccountStatus(this)) {
                    return
                }
                // collapse runs first and saves the typed text as a draft. The count is raised
                // before the server answers.
                collapse()
                val comment = input_et.text.toString().trim()
                if (comment.isNotEmpty()) {
                    updateCommentCount(true)
                    if (reply2Post) {
                        listv.smoothScrollToPosition(2)
                        input_et.setText("")
                        mPresenter.createNewComment(postId, null, comment, null, isReplyToLv2, recommendationId)
                    } else {
                        mPresenter.createNewComment(
                            postId,
                            replyId,
                            comment,
                            reply2User,
                            isReplyToLv2,
                            recommendationId
                        )
                    }
                }
            }
            // Delete goes through a confirmation dialog. Edit hands the loaded detail, serialized
            // as bytes, to PublishCircleActivity as "editData", and only when the detail has
            // loaded.
            R.id.edit_btn -> {
                PostEditDialog().also {
                    it.listener = (object : PostEditDialog.PostEditDialogListener {
                        override fun onDeleteClick() {
                            performDelete()
                        }
                        override fun onEditClick() {
                            if (data != null) {
                                val byteArr = data!!.toByteString()
                                val intent = Intent(this@PublicCircleDetailActivity, PublishCircleActivity::class.java)
                                intent.putExtra("editData",byteArr as Serializable)
                                startActivity(intent)
                            }
                        }
                    })
                }.show(supportFragmentManager, "")
            }
        }
    }

    /**
     * Only the positive button calls deletePost. The cancel listener does nothing, and AlertDialog
     * dismisses itself after either button.
     */
    private fun performDelete() {
        val alertDialog =
            AlertDialog.Builder(this).create()
        alertDialog.setTitle("Delete post?")
        alertDialog.setButton(
            AlertDialog.BUTTON_POSITIVE,
            "Delete",
            DialogInterface.OnClickListener { dialog, which -> mPresenter.deletePost(postId) })
        alertDialog.setButton(
            AlertDialog.BUTTON_NEGATIVE, "Cancel", performDeleteCancelListener)
        alertDialog.show()
    }

    /**
     * Three looks: following with followed gives detail_following, following only gives followed,
     * and not following gives the follow text in white on the blue background.
     */
    override fun showFollowedStatus(amIFollowing: Boolean, amIFollowed: Boolean) {
        this.amIFollowing = amIFollowing
        this.amIFollowed = amIFollowed
        follow_btn.visible()

        if (amIFollowing) {
            if (amIFollowed) {
                follow_btn.background = followedBg
                follow_tv.text = getString(R.string.detail_following)
                follow_tv.setTextColor(ContextCompat.getColor(this,R.color.black_1c1c1e))
            } else {
                follow_btn.background = followedBg
                follow_tv.text = getString(R.string.followed)
                follow_tv.setTextColor(ContextCompat.getColor(this,R.color.black_1c1c1e))
            }
        } else {
            follow_btn.background = noFollowBg
            follow_tv.text = getString(R.string.follow)
            follow_tv.setTextColor(ContextCompat.getColor(this,R.color.white))
        }
    }

    /**
     * Wraps each comment for the adapter and skips the pinned one by id. scrollWhenComment then
     * decides whether to scroll.
     */
    override fun onCommentsLoaded(dataList: ArrayList<Lvl1Comment>, hasNextPage: Boolean, isRefresh: Boolean) {
        val needRealObj = ArrayList<PublicCircleDetail>()
        for (comment in dataList){
            if (topComment == null || comment.commentId != topComment?.commentId){
                needRealObj.add(PublicCircleDetail(3,comment))
            }
        }
        adapter.setComment(needRealObj,hasNextPage, isRefresh)
        scrollWhenComment() //当post界面在评论在最上方,自动滑动到评论第一条上方
    }

    /**
     * Scrolls at most once per screen, and only when a pinned comment exists. After 300 ms it
     * checks the last fully visible row. For an editor row lower than 60% of the screen, with a
     * 2400 px screen and the row at y 1800 (more than 1440), it scrolls 1800-1200 = 600. A picture
     * or content row scrolls half the screen, 1200. Any other row scrolls 0.
     */
    private fun scrollWhenComment() {
        if (topComment != null && scrollWhenCommentOnlyOnce == null) {
            scrollWhenCommentOnlyOnce = true
        }
        if (scrollWhenCommentOnlyOnce == true){
            scrollWhenCommentOnlyOnce = false
            listv.postDelayed(Runnable { //必须要等刷新完成后才移动
                try {
                    val lastVisibleItemPosition = (listv.layoutManager as LinearLayoutManager)!!.findLastCompletelyVisibleItemPosition()
                    val holder = listv!!.findViewHolderForLayoutPosition(lastVisibleItemPosition)
                    var backScr  = 0
                    if (null!=holder){
                        if (holder is PublicCircleDetailAdapter.EditorHolder){
                            val location = IntArray(2);
                            holder?.itemView!!.getLocationOnScreen(location);
                            if (location[1]>ScreenUtils.getScreenHeight()*0.6){
                                backScr = location[1]-ScreenUtils.getScreenHeight()/2
                            }
                        }else if (holder is PublicCircleDetailAdapter.ImagePagerHolder
                            || holder is PublicCircleDetailAdapter.ContentHolder){
                            backScr = ScreenUtils.getScreenHeight()/2
                        }
                        listv.smoothScrollBy(0,backScr)
                    }

                }catch (ex:Exception){
                    LogUtils.eTag("LCLog.PublicCircleDetailActivity","从评论通知进入,当前图片太长看不到置顶的评论则向上滑动一段距离功能异常")
                }
            }, 300)
        }

    }

    /**
     * The count was already raised when the comment was sent, so this only inserts the new comment
     * and shows a tip.
     */
    override fun insertLv2Comment(newLv2Comment: Lvl2ReplyComment) {
        adapter.insertNewLv2Comment(newLv2Comment)
        showTips("Comment posted")
    }

    override fun insertLv1Comment(newLvl1Comment: Lvl1Comment) {
        adapter.insertNewLv1Comment(newLvl1Comment)
        showTips("Comment posted")
    }


    /**
     * Keeps the bottom bar and the adapter's comment count in step, one step per call.
     */
    override fun updateCommentCount(insert:Boolean) {
        if (insert){
            commentCount++
        }else{
            commentCount--
        }
        setCountText(commentCount)
        adapter.updateCommentsCount(commentCount)
    }

    internal var center = floatArrayOf(0f, 0f)
    internal var singleFingerDragInit = true
    internal var singleFingerDragging = true

    /**
     * Read once and used for the measured picture height.
     */
    internal val screenWidth by lazy {
        ScreenUtils.getScreenWidth()
    }

    private val screenHeight by lazy {
        ScreenUtils.getScreenHeight()
    }


    /**
     * Lazy, so every call to configureRecyclerView uses the same manager instance.
     */
    internal val layoutManager by lazy {
            ComputableLinearLayoutManager(this@PublicCircleDetailActivity)
    }

    /**
     * Empty until the intent or the loaded detail supplies it. It keys drafts, caches and
     * requests.
     */
    internal var postId: String = ""
    /**
     * Circle id of the post's author, not of the viewer.
     */
    private var userId: String = ""

    /**
     * Defaults to true. Only the "data" entry reads it from the intent.
     */
    private var noUserProfile = true

    internal var replyName = ""
    /**
     * Target of a comment reply, and the draft key when reply2Post is false.
     */
    internal var replyId = ""

    override fun showTips(tips: String) {
        toast(this,tips,"hint")
    }

    /**
     * Marks the post as deleted before calling onBackPressed, so the returned result carries the
     * flag.
     */
    override fun deletePostSuccess() {
        delete = true
        EventBus.getDefault().post(EventHelper.create(EventHelper.FOLLOW_STATE_CHANGE))
        onBackPressed()
    }

    /**
     * A response without a post leaves the screen unchanged.
     */
    override fun bindData(value: GetPostDetailResponse) {
        if (value.hasPost()){
            data = value.post
            realBindData()
        }
    }

    /**
     * Fills the screen from data. The header is filled when the author was not given, and on the
     * id-only entry the size, ids, list and follow UI are set up here. It then sets the place
     * link, adopts the server's like and count values, loads comments, reports the view and may
     * show the guide.
     */
    private fun realBindData() {
        val bindData = data
        if (bindData != null) {
            if (noUserProfile) {
                owner_tv.text = bindData.author.name
                owner_iv.tag = bindData.author.loopUserId
                val loopUserId = bindData.author.loopUserId
                PortraitLoader.load(loopUserId,owner_iv,this@PublicCircleDetailActivity)
            }
            if (fromFCM) {
                // With no pictures, both sides default to 1. Example: width 1080 then gives a
                // square 1080 x 1080 area.
                height = bindData.picturesList.firstOrNull()?.originalHeight?: 1
                width = bindData.picturesList.firstOrNull()?.originalWidth?: 1
                measuredHeight = (screenWidth * height * 1f / width).toInt()
                postId = bindData.postId
                userId = bindData.author.circleUserId
                configureRecyclerView()
                configureFollowUI()
            }

            if (bindData.hasPlace()){
                location_tv.visible()
                location_tv.text = bindData.place.name
                location_tv.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(v: View) {
                        if (ClickUtils.isFastDoubleClick()) {
                            return
                        }
                        if (CircleUtils.checkCircleAccountStatus(this@PublicCircleDetailActivity)) {
                            return
                        }

                        val intent = Intent(this@PublicCircleDetailActivity,
                                LandmarkPostListActivity::class.java)
                        intent.putExtra("data",data!!.place.id)
                        intent.putExtra("data2",data!!.place.toByteString() as Serializable)
                        startActivity(intent)
                    }

                })
            }

            // The server's values replace those taken from the intent, and the presenter is told
            // the like state so its toggles start from it.
            like = bindData.didILike
            praiseCount = bindData.likesCount
            commentCount = bindData.totalComments
            (mPresenter as PublicCircleDetailPresenter).setLike(like)
            setCountText(commentCount)
            updateBottomLike()
            adapter.setContent(bindData)
            // On an id-only start the adapter was built above, after onCreate kept the top comment.
            if (fromFCM) topComment?.let { adapter.insertNewLv1Comment(it) }
            mPresenter.getComments(postId)

            // The entry point is mapped from the intent's int. The entry point id and
            // recommendation id are set only when they are not empty.
            val builder = PostView.newBuilder()
                .setPostId(postId)
                .setTimestamp(System.currentTimeMillis())
                .setEntryPoint(PostView.EntryPoint.forNumber(entry_point))
            if (!entry_point_id.isNullOrEmpty()){
                builder.entryPointId = entry_point_id
            }
            if (!recommendationId.isNullOrEmpty()){
                builder.recommendationId = recommendationId
            }

            // The flag is stored per login id. Viewing the first post by someone else clears it
            // and shows the guide once.
            if (KVCacheManager.decodeBoolean("POST_GUIDE_"+KVCacheManager.loginResult.id)){
                val myCircleId = KVCacheManager.circleAccountInfo.circle_user_id
                val authorId = data?.author?.circleUserId
                if (myCircleId != authorId){
                    //只要阅读了一条别人发的post,后续的post就不显示了
                    KVCacheManager.encode("POST_GUIDE_"+KVCacheManager.loginResult.id,false)
                    showCirclePostGuide()
                }
            }


            val postView = builder.build()
            LogUtils.dTag("LCLog.BuriedPoint",postView.toString())
            mPresenter.reportPostsView(postView)
        }
    }

    /**
     * Zero shows an empty label. Other counts are formatted by getZip.
     */
    private fun setCountText(count: Long) {
        if (count == 0L) {
            count_out_tv.text = ""
        } else {
            count_out_tv.text = getZip(count)
        }
    }

    private fun updateBottomLike() {
        praise_iv.setImageResource(if (like) R.drawable.like_red3x else R.drawable.like_bold3x)
        if (praiseCount == 0L) {
            praise_tv.text = ""
        } else {
            praise_tv.text = getZip(praiseCount)
        }
    }

    /**
     * Mirrors the flag into the adapter so that list items ignore clicks as well.
     */
    internal fun blockClickEvent(block: Boolean) {
        this.block = block
        adapter.blockClickEvent(block)
    }

    internal fun go2CircleDetail (circleUserId: String){
        CircleUserActivity.startActivity(this, circleUserId)
    }

    /**
     * Returns at once if the drawer is already open, so an open panel keeps its text. The posted
     * block runs after the current event. It sets the reply target, loads that target's draft with
     * the cursor at its end, and shows the keyboard. The panel itself becomes visible 200 ms
     * later.
     */
    internal fun popInputPanelLayout(isReplyToPost: Boolean) {
        if (showDrawer()) {
            return
        }
        uiHandler.post {
            input_back.visible()
            reply2Post = isReplyToPost
            emoji_iv.isSelected = false
            emoticon_picker_view.gone()
            input_et.requestFocus()
            var draft = if (reply2Post) {
                CommentDraft.getDraft(postId, null)
            } else {
                CommentDraft.getDraft(postId, replyId)
            }
            if (draft == null) {
                draft = ""
            }

            input_et.setText(draft)
            input_et.setSelection(draft.length)
            KeyboardUtils.showSoftInput(input_et)
        }

        input_panel.postDelayed({
            input_panel.visible()
        },200)

    }

    /**
     * Empty because AlertDialog already dismisses itself when a button is pressed.
     */
    private val performDeleteCancelListener = DialogInterface.OnClickListener { dialog, which ->

    }

}
