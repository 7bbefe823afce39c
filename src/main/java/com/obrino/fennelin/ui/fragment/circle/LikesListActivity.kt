/*
 * Shows one notification list, chosen by the "notification_type" extra (0 likes, 1 followers, 2
 * comments), with a reply box and an emoji picker beneath it. A pull to refresh or a load-more
 * calls the presenter with the current paging tokens. The presenter answers through the matching
 * get...Success callback, which fills listData, the list shared with LikesListAdapter. Adapter row
 * clicks open profiles or posts, toggle comment likes, or open the reply panel. The panel's height
 * is the height of the drawer view: the keyboard height listener, the emoji button, collapse and
 * its animation all resize it, and lockDrawer decides which of them wins.
 */
package com.obrino.fennelin.ui.fragment.circle

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.fennelin.sdk.widget.dialog.BottomSelectDialog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.netease.nim.uikit.business.session.activity.BaseMessageActivity
import com.netease.nim.uikit.business.session.emoji.IEmoticonSelectedListener
import com.netease.nim.uikit.business.session.emoji.NewEmoticonPickerView
import com.netease.nim.uikit.widget.FullScreenKeyboardHeightProvider
import com.obrino.fennelin.R
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.mvp.contract.LikesListContract
import com.obrino.fennelin.mvp.presenter.LikesListPresenter
import com.obrino.fennelin.ui.circle.detail.PublicCircleDetailActivity
import com.obrino.fennelin.utils.ClickUtils
import com.obrino.fennelin.utils.ReliableSizeUtil
import com.obrino.fennelin.utils.code.StatusBarUtil
import com.obrino.fennelin.utils.common.http.CircleRequest
import com.obrino.fennelin.utils.toast
import com.obrino.fennelin.widget.CollegeCircleRefreshHeader
import com.scwang.smartrefresh.layout.footer.ClassicsFooter

import io.grpc.stub.StreamObserver

import kotlinx.android.synthetic.main.activity_likes_list.*

import fennelin.api.circle.v1.CancelLikeResponse
import fennelin.api.circle.v1.CreateNewCommentResponse
import fennelin.api.circle.v1.CreateNewLikeResponse
import fennelin.api.circle.v1.FollowResponse
import fennelin.api.circle.v1.GetCommentContextRequest
import fennelin.api.circle.v1.GetCommentContextResponse
import fennelin.api.circle.v1.GetNotificationCommentsResponse
import fennelin.api.circle.v1.GetNotificationFollowersResponse
import fennelin.api.circle.v1.GetNotificationLikesResponse
import fennelin.api.circle.v1.LikeTypeEnum
import fennelin.api.circle.v1.PostView
import fennelin.api.circle.v1.UnFollowResponse
import fennelin.api.circle.v1.UpdateReadNotificationTimeRequest
import fennelin.api.circle.v1.UpdateReadNotificationTimeResponse

import org.greenrobot.eventbus.EventBus

class LikesListActivity : BaseMvpActivity<LikesListContract.View, LikesListPresenter>(), LikesListContract.View, View.OnClickListener {

    /**
     * Chooses the list: 0 likes, 1 followers, 2 comments. Every request, title and row-click
     * branch switches on it.
     */
    private var notificationType: Int = 0
    /**
     * Built on first use. An outside touch does not dismiss it, but the back key does. It is
     * passed into every presenter call.
     */
    internal val loadingPopup: LoadingPopupView by lazy {
        XPopup.Builder(this@LikesListActivity)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asLoading("Loading...")
    }

    /**
     * This same list instance is handed to the adapter in initView, so the success handlers change
     * it in place and then call notifyDataSetChanged.
     */
    private var listData = mutableListOf<CircleNotificationEntity>()
    private var pageSize = 30
    /**
     * Paging cursor pair from the last response. When both are empty, the next request starts from
     * the first page, and the success handlers treat that as the first page.
     */
    internal var pageToken: String = ""
    private var nextToken = ""
    private var imageUrl = ""
    internal var mAdapter: LikesListAdapter? = null
    /**
     * True from a refresh until the next successful response, which then clears the old rows once
     * before it appends.
     */
    private var isRefresh = true
    /**
     * The row the reply box answers. It is set by a reply click or a notification click and read
     * by the send button.
     */
    private var conentInfo: CircleNotificationEntity? = null
    private var isPraise = false
    private var unreuadCount = 0
    private var navigationBarHeight = 0
    private var onLongClick = false
    /**
     * While true, the keyboard height listener leaves the drawer alone. This lets the emoji picker
     * or the collapse animation keep control of its height.
     */
    internal var lockDrawer = false
    private var ivDelete: ImageView? = null
    private var keyboardHeightProvider: FullScreenKeyboardHeightProvider? = null
    /**
     * Fallback drawer height used when the keyboard reports a height of 0 or less.
     */
    internal var keyBoardHeight = 0
    private var bottomSelectDialog: BottomSelectDialog? = null
    /**
     * Full display height from getRealMetrics, system bars included, read once on first access.
     */
    private val screenHeight: Int by lazy {
        val wm: WindowManager = Utils.getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        wm.defaultDisplay.getRealMetrics(outMetrics)
        outMetrics.heightPixels
    }

    /**
     * The no-argument Handler binds to the looper of the thread that first touches it. Here that
     * is the main thread, because it is first used from UI callbacks.
     */
    private val uiHandler: Handler by lazy {
        Handler()
    }


    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.darkMode(this@LikesListActivity, true)
        EventBus.getDefault().post(405)
        navigationBarHeight = ReliableSizeUtil.getNavigationBarHeight(this@LikesListActivity)
        notificationType = intent.getIntExtra("notification_type", 2)
        unreuadCount = intent.getIntExtra("unreuad_count", 0)
        // Keyboard tracking and the input listeners are set up before the adapter exists.
        // initListener runs last because its mAdapter?. calls do nothing while the adapter is
        // null.
        initKeyboardHeightProvider()
        configureEditText()
        mAdapter = LikesListAdapter(this, notificationType, listData, unreuadCount)
        rv_like_list.layoutManager = MyLinearLayoutManager(this@LikesListActivity, LinearLayoutManager.VERTICAL, false)
        rv_like_list.adapter = mAdapter
        when (notificationType) {
            0 -> {
                tv_title.text = getString(R.string.notification_likes)
                tv_notification_null.text = getString(R.string.notification_null, "likes")
            }
            1 -> {
                tv_title.text = getString(R.string.notification_followers)
                tv_notification_null.text = getString(R.string.notification_null, "new Followers")
            }
            2 -> {
                tv_title.text = getString(R.string.notification_comments)
                tv_notification_null.text = getString(R.string.notification_null, "comments")
            }

        }
        srl_likes.autoRefresh()
        // This is a static field, so the text applies to every ClassicsFooter built afterwards,
        // not only this screen's.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.list_end)
        initListener()
    }

    private fun initKeyboardHeightProvider() {
        navigationBarHeight = ReliableSizeUtil.getNavigationBarHeight(this@LikesListActivity)
        keyboardHeightProvider = FullScreenKeyboardHeightProvider(this@LikesListActivity)
        // Every keyboard change is recorded in keyHeight, which row clicks check. Unless the
        // drawer is locked, the drawer follows the keyboard. For example, a height of 840 gives a
        // drawer of 840, and a reported 0 shrinks it to keyBoardHeight.
        keyboardHeightProvider?.setHeightListener { height ->
            keyHeight = height
            if (!lockDrawer) {
                showDrawer(if (height > 0) height else keyBoardHeight)
            }
        }
        keyboardHeightProvider?.resume()
    }

    /**
     * Whether the drawer below the input panel is open
     */
    internal fun showDrawer(): Boolean {
        // A drawer left exactly at the navigation bar height counts as closed. For example, with a
        // bar of 126, a height of 126 gives false and 700 gives true.
        return getDrawerHeight() > 0 && getDrawerHeight() > navigationBarHeight
    }

    private fun getDrawerHeight(): Int {
        // Assumes drawer sits in a LinearLayout; any other parent makes this cast throw.
        return (drawer.layoutParams as LinearLayout.LayoutParams).height
    }

    /**
     * Shows the input panel and the soft keyboard
     */
    private fun popInputPanelLayout() {
        // Opening an already open drawer would repeat the focus and keyboard request, so it
        // returns early.
        if (showDrawer()) {
            // The drawer is already open
            return
        }
        // The views are shown and the keyboard requested in a posted runnable, which runs after
        // the current event finishes.
        uiHandler.post(object : Runnable {
            override fun run() {
                input_back.visible()
                emoji_iv.isSelected = false
                input_panel.visible()
                // -1 makes notification-row clicks ignored until the keyboard listener reports a
                // real height again.
                keyHeight = -1
                input_et.requestFocus()
                val im = Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                im.showSoftInput(input_et, 0)
            }
        })
    }

    /**
     * Last keyboard height from the height listener, or -1 just after the panel is requested.
     * Notification-row clicks act only while it is 0.
     */
    internal var keyHeight = 0
    /**
     * SET INPUT VIEW LISTENER
     */
    private fun configureEditText() {
        input_et.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View): Boolean {
                // Flags a long press so the coming ACTION_UP does not reopen the panel while the
                // user selects text. Returning false keeps the normal text-selection handling.
                onLongClick = true
                return false
            }
        })
        input_et.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        onLongClick = false
                        // Touching the box while the drawer is open locks it, so the keyboard
                        // coming up does not resize the drawer mid-gesture.
                        if (showDrawer()) {
                            lockDrawer = true
                        }
                    }
                    // A plain tap opens the panel and unlocks the drawer so it follows the
                    // keyboard. The picker is hidden only when the drawer turned out closed.
                    MotionEvent.ACTION_UP -> if (!onLongClick) {
                        input_et.requestFocus()
                        popInputPanelLayout()
                        lockDrawer = false
                        emoji_iv.isSelected = false
                        if (!showDrawer()) {
                            emoticon_picker_view.gone()
                        }
                    }
                }
                // Returning false lets the EditText still place the cursor and handle the touch
                // itself.
                return false
            }
        })
        input_et.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (s == null) return
                // An empty box collapses to one ellipsized line, and a non-empty one grows to four
                // lines. ivDelete must already be set by onChangeBtnState before the first text
                // change, or the !! throws.
                if (s.isEmpty()) {
                    input_et.maxLines = 1
                    input_et.ellipsize = TextUtils.TruncateAt.END
                    ivDelete!!.setImageResource(R.drawable.icon_emoji_delete_normal)
                } else {
                    input_et.hint = ""
                    input_et.maxLines = 4
                    input_et.ellipsize = null
                    ivDelete!!.setImageResource(R.drawable.icon_emoji_delete_pressed)
                }

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
        })
        // Backspace right after "]" removes the whole emoji tag back to "["
        input_et.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        val selectedStart = input_et.selectionStart
                        val selectedEnd = input_et.selectionEnd

                        // With a range selected, or the cursor at the start, the default delete
                        // runs.
                        if (selectedEnd != selectedStart || selectedStart == 0)
                            return false

                        val text = input_et.text.toString()
                        if ("]" != text.substring(selectedEnd - 1, selectedEnd)) return false

                        // Scans back from the cursor for the nearest "[". For example, in
                        // "hi[smile]" with the cursor at 9, i stops at 2 and replace(2, 9) leaves
                        // "hi". If there is no "[", the default single-character delete runs.
                        var i = selectedEnd - 1
                        while (i >= 0) {
                            if ("[" == text.substring(i, i + 1)) break
                            i--
                        }
                        if (i >= 0) {
                            input_et.text!!.replace(i, selectedEnd, "")
                            return true
                        }
                    }
                }
                return false
            }
        })

        emoticon_picker_view.addListener(object : IEmoticonSelectedListener {
            override fun onEmojiSelected(key: String) {
                val editable = input_et.text!!
                // The picker's delete key is sent as a real key event through dispatchKeyEvent,
                // which reaches the OnKeyListener above, so a whole tag is removed at once.
                if (key == "/DEL")
                    input_et.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                else {
                    // Insertion at the cursor position
                    val start = input_et.selectionStart
                    val end = input_et.selectionEnd
                    // A negative selectionStart means there is no cursor. Then index and end are
                    // both 0, and the key is inserted at the front.
                    val index = Math.max(start, 0)
                    //Insert into current cursor position in edit box, replacing selected text
                    editable.replace(index, if (start >= 0) end else 0, key)
                    // Records the emoji in the shared recent-emoji list that the picker shows.
                    BaseMessageActivity.addLatelyEmoji(key)
                }
            }

            override fun onStickerSelected(categoryName: String, stickerName: String) {

            }

            override fun onChangeBtnState(delete: ImageView) {
                // The picker hands over its delete button here; afterTextChanged later swaps its
                // icon.
                ivDelete = delete
            }
        })
    }


    private fun initListener() {
        srl_likes.setRefreshHeader(CollegeCircleRefreshHeader(this))
        // Load-more starts off and is enabled only by a success handler that gets a next page
        // token.
        srl_likes.setEnableLoadMore(false)
        srl_likes.setOnRefreshListener { refreshLayout ->

            if (!ClickUtils.isFastDoubleClick()) {
                mAdapter?.clearUrl()
                if (listData.size != 0) {
                    // The unread highlight is cleared only when rows already exist, so the first
                    // load keeps the count passed in from the intent.
                    mAdapter?.clearUnreuadCount()
                }
                isRefresh = true
                // Blanking both tokens makes the request start from the first page. It also makes
                // the success handler update the read time.
                pageToken = ""
                nextToken = ""
                tv_notification_null.visibility = View.GONE
                when (notificationType) {
                    0 -> mPresenter.getNotificationLikes(this, pageToken, nextToken, pageSize, loadingPopup, false)
                    1 -> mPresenter.getNotificationFollowers(this, pageToken, nextToken, pageSize, loadingPopup, false)
                    2 -> mPresenter.getNotificationComments(this, pageToken, nextToken, pageSize, loadingPopup, false)
                }

            } else {
                refreshLayout.finishRefresh()
            }
        }
        srl_likes.setOnLoadMoreListener { refreshLayout ->
            when (notificationType) {
                0 -> mPresenter.getNotificationLikes(this, pageToken, nextToken, pageSize, loadingPopup, false)
                1 -> mPresenter.getNotificationFollowers(this, pageToken, nextToken, pageSize, loadingPopup, false)
                2 -> mPresenter.getNotificationComments(this, pageToken, nextToken, pageSize, loadingPopup, false)
            }
        }
        iv_back.setOnClickListener(this)
        emoji_iv.setOnClickListener(this)
        send_btn.setOnClickListener(this)


        mAdapter?.setOnItemNotificationClick { view, praise, info, entryPoint, url ->
            if (keyHeight == 0) {
                isPraise = praise
                conentInfo = info
                getCommentById(info, url)
            }
        }

        mAdapter?.setOnItemHeadClick { view, info, entryPoint, url ->
            var accountId = ""
            // Takes the account from the bean that matches the list type; each row is expected to
            // carry that bean.
            when (notificationType) {
                0 -> accountId = info.likesBean.user.circleUserId
                1 -> accountId = info.followerBean.user.circleUserId
                2 -> accountId = info.commentBean.user.circleUserId
            }
            CircleUserActivity.startActivity(this@LikesListActivity, accountId)
        }
        mAdapter?.setOnItemPostClick { view, info, entryPoint, url ->
            val intent1 = Intent(this, PublicCircleDetailActivity::class.java)
            // The post goes along as JSON. Rows of the likes list use their likes bean's post, and
            // every other type uses the comment bean's post. entry_point is 3 for likes and 4 for
            // comments, and none is set for followers.
            val post = Gson().toJson(if (notificationType == 0) info.likesBean.post else info.commentBean.post)
            intent1.putExtra("data", post)
            intent1.putExtra("url", url)
            intent1.putExtra("noUserProfile", true)
            if (notificationType == 0) {
                intent1.putExtra("entry_point", 3)
            } else if (notificationType == 2) {
                intent1.putExtra("entry_point", 4)
            }
            intent1.putExtra("source_type", if (notificationType == 0) PostView.EntryPoint.ENTRY_POINT_NOTIFICATION_LIKES else PostView.EntryPoint.ENTRY_POINT_NOTIFICATION_COMMENTS)
            // The current cursor goes with the intent; after the last page it is empty.
            intent1.putExtra("page_token", pageToken)
            startActivity(intent1)
        }

        // The row's label, the adapter's per-row state and the unfollow question go with the request.
        mAdapter?.setOnItemFollowClick(FollowToggleFunction(this)::invoke)
        mAdapter?.setOnItemReplyClick { view, info, position ->
            conentInfo = info
            popInputPanelLayout()
        }
        mAdapter?.setOnItemPraiseClick { view, like, info, position ->
            if (like) {
                mPresenter.createNewLikeRequest(this, LikeTypeEnum.LIKE_TYPE_ENUM_COMMENT, info.commentBean.comment.commentId, loadingPopup)
            } else {
                mPresenter.cancelLike(this, LikeTypeEnum.LIKE_TYPE_ENUM_COMMENT, info.commentBean.comment.commentId, loadingPopup)
            }

        }

    }

    /**
     * Shows the loading view while the comment's context is fetched by id. The response and any
     * error only dismiss that view.
     */
    private fun getCommentById(info: CircleNotificationEntity, url: String) {
        showLoadingView()
        val request = GetCommentContextRequest.newBuilder()
            .setCommentId(info.commentBean.comment.commentId)
            .build()
        CircleRequest.getStub().getCommentContext(request, object : StreamObserver<GetCommentContextResponse> {
            override fun onNext(value: GetCommentContextResponse?) {
                // gRPC callbacks can arrive on a non-UI thread, so the dismissal is posted to the
                // main thread.
                runOnUiThread { dismissLoadingView() }
            }

            override fun onError(t: Throwable?) {
                runOnUiThread { dismissLoadingView() }
            }

            override fun onCompleted() {
            }
        })
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_likes_list
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> onBackPressed()
            R.id.emoji_iv -> {
                // A second tap while the picker is showing does nothing.
                if (emoji_iv.isSelected) {
                    return
                }
                emoji_iv.isSelected = true
                // The drawer is locked before the keyboard is hidden. The listener's report of 0
                // then leaves the drawer at keyboard height, and the picker fills it.
                lockDrawer = true
                // The recent emojis are refreshed before the picker shows them.
                BaseMessageActivity.updateListLatelyEmojiTemp()
                emoticon_picker_view.visible()
                emoticon_picker_view.show()
                KeyboardUtils.hideSoftInput(input_et)
            }
            R.id.send_btn -> {
                // The panel collapses before anything else, whether or not the reply is sent.
                collapse()
                var replyStr = input_et.text.toString()
                replyStr = replyStr.trim()
                if (replyStr.isNotEmpty()) {
                    input_et.setText("")
                    val postId = conentInfo?.commentBean?.post?.postId
                    val commentId = conentInfo?.commentBean?.comment?.commentId
                    // A reply needs a chosen row whose comment bean has a non-empty post id and
                    // comment id; otherwise nothing is sent.
                    if (postId.isNullOrEmpty() || commentId.isNullOrEmpty()) {
                        return
                    }
                    mPresenter.createNewComment(this@LikesListActivity, postId, commentId, replyStr)

                }
            }
        }
    }


    private fun collapse() {
        input_back.gone()
        val inputStr = input_et.text
        // Locking stops the keyboard listener from fighting the collapse animation while the
        // keyboard goes away.
        lockDrawer = true
        emoji_iv.isSelected = false
        emoticon_picker_view.gone()
        val im = Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        im.hideSoftInputFromWindow(input_et.windowToken, 0)
        showCollapseAnimation()
    }

    private var animator: ValueAnimator? = null

    private fun showCollapseAnimation() {
        // A running collapse is cancelled first, so two animators never set the height in turn.
        if (null != animator) {
            animator?.cancel()
            animator = null
        }
        // Shrinks the drawer from its current height to 0 over 200 ms, speeding up. For example,
        // 840 reaches 0 by the end, and each frame sets the height through showDrawer(Int).
        animator = ValueAnimator.ofInt(getDrawerHeight(), 0)
        animator?.setDuration(200)
        animator?.setInterpolator(AccelerateInterpolator())
        animator?.addUpdateListener { animation ->
            showDrawer(animation.animatedValue as Int)
        }
        animator?.start()
    }

    /**
     * Sets the drawer height directly. The keyboard listener and the collapse animation both
     * resize the panel this way.
     */
    internal fun showDrawer(keyHeight: Int) {
        val params = drawer.layoutParams as LinearLayout.LayoutParams
        params.height = keyHeight
        drawer.setLayoutParams(params)
    }

    override fun onBackPressed() {
        // Back first closes an open panel. Only when the panel is closed does it finish, returning
        // the list type as "likes_type" with RESULT_OK.
        if (showDrawer()) {
            collapse()
        } else {
            val intent = Intent()
            intent.putExtra("likes_type", notificationType)
            setResult(Activity.RESULT_OK, intent)
            super.onBackPressed()

        }
    }

    override fun onDestroy() {
        // The keyboard tracker is stopped and dropped before the activity is torn down.
        keyboardHeightProvider?.pause()
        keyboardHeightProvider?.dismiss()
        keyboardHeightProvider = null
        super.onDestroy()
    }

    override fun getNotificationLikesSuccess(value: GetNotificationLikesResponse) {
        // Both the refresh and the load-more spinner are stopped, since either could have started
        // this request.
        srl_likes.finishRefresh(true)
        srl_likes.finishLoadMore(true)

        // Update the last read time
        if (nextToken.isEmpty() && value.likesCount > 0) {
            mPresenter.updateReadNotificationTime(this, UpdateReadNotificationTimeRequest.TypeEnum.TYPE_ENUM_LIKE, value.getLikes(0).notificationTime)
        }

        value.pagingResponse.also {
            // An empty next page token ends paging: load-more is switched off and both tokens are
            // blanked, so the next request starts over. Otherwise both tokens are stored for the
            // next load-more.
            if (it.nextPageToken.isNullOrEmpty()) {
                srl_likes.setEnableLoadMore(false)
                srl_likes.finishLoadMoreWithNoMoreData()
                nextToken = ""
                pageToken = ""
            } else {
                srl_likes.setEnableLoadMore(true)
                nextToken = it.nextPageToken
                pageToken = it.pageToken
            }
        }
        if (isRefresh) {
            listData.clear()
            isRefresh = false
        }
        value.likesList.forEach {
            // Each like becomes a row carrying only its likes bean, plus the response's
            // lastReadTime, which the adapter compares against.
            listData.add(CircleNotificationEntity(it, null, null, false, value.lastReadTime, false))
        }

        // After the last page, a marker row built with the fourth argument true closes a non-empty
        // list. An empty result gets no marker.
        if (nextToken.isEmpty() && listData.size != 0) {
            listData.add(CircleNotificationEntity(null, null, null, true, 0, false))
        }

        // When the adapter reports no data, a single row with the last argument true is added as
        // the empty-state entry.
        if (mAdapter?.data?.size == 0) {
            listData.add(CircleNotificationEntity(null, null, null, false, 0, true))
            tv_notification_null.visibility = View.GONE
            tv_notification_null.text = getString(R.string.notification_null, "likes")
        } else {
            tv_notification_null.visibility = View.GONE
        }
        mAdapter?.notifyDataSetChanged()

    }

    /**
     * Mirrors the likes handler, with comment beans, the comment read type and "comments" as the
     * empty text.
     */
    override fun getNotificationCommentsSuccess(value: GetNotificationCommentsResponse) {
        srl_likes.finishRefresh(true)
        srl_likes.finishLoadMore(true)

        // Update the last read time
        if (nextToken.isEmpty() && value.commentsCount > 0) {
            mPresenter.updateReadNotificationTime(this, UpdateReadNotificationTimeRequest.TypeEnum.TYPE_ENUM_COMMENT, value.getComments(0).notificationTime)
        }

        value.pagingResponse.also {
            if (it.nextPageToken.isNullOrEmpty()) {
                srl_likes.setEnableLoadMore(false)
                srl_likes.finishLoadMoreWithNoMoreData()
                nextToken = ""
                pageToken = ""
            } else {
                srl_likes.setEnableLoadMore(true)
                nextToken = it.nextPageToken
                pageToken = it.pageToken
            }
        }
        if (isRefresh) {
            listData.clear()
            isRefresh = false
        }
        // Each comment becomes a row carrying only its comment bean, which the reply and
        // comment-like handlers read later.
        value.commentsList.forEach {
            listData.add(CircleNotificationEntity(null, it, null, false, value.lastReadTime, false))
        }
        if (nextToken.isEmpty() && listData.size != 0) {
            listData.add(CircleNotificationEntity(null, null, null, true, 0, false))
        }

        if (mAdapter?.data?.size == 0) {
            listData.add(CircleNotificationEntity(null, null, null, false, 0, true))
            tv_notification_null.visibility = View.GONE
            tv_notification_null.text = getString(R.string.notification_null, "comments")
        } else {
            tv_notification_null.visibility = View.GONE
        }
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Mirrors the likes handler, with follower beans, the follow read type and "new followers" as
     * the empty text.
     */
    override fun getNotificationFollowersSuccess(value: GetNotificationFollowersResponse) {
        srl_likes.finishRefresh(true)
        srl_likes.finishLoadMore(true)

        // Update the last read time
        if (nextToken.isEmpty() && value.followersCount > 0) {
            mPresenter.updateReadNotificationTime(this, UpdateReadNotificationTimeRequest.TypeEnum.TYPE_ENUM_FOLLOW, value.getFollowers(0).notificationTime)
        }

        value.pagingResponse.also {
            if (it.nextPageToken.isNullOrEmpty()) {
                srl_likes.setEnableLoadMore(false)
                srl_likes.finishLoadMoreWithNoMoreData()
                nextToken = ""
                pageToken = ""
            } else {
                srl_likes.setEnableLoadMore(true)
                nextToken = it.nextPageToken
                pageToken = it.pageToken
            }
        }
        if (isRefresh) {
            listData.clear()
            isRefresh = false
        }
        // Each follower becomes a row carrying only its follower bean, which the head click reads
        // for the account id.
        value.followersList.forEach {
            listData.add(CircleNotificationEntity(null, null, it, false, value.lastReadTime, false))
        }
        if (nextToken.isEmpty() && listData.size != 0) {
            listData.add(CircleNotificationEntity(null, null, null, true, 0, false))
        }

        if (mAdapter?.data?.size == 0) {
            listData.add(CircleNotificationEntity(null, null, null, false, 0, true))
            tv_notification_null.visibility = View.GONE
            tv_notification_null.text = getString(R.string.notification_null, "new followers")
        } else {
            tv_notification_null.visibility = View.GONE
        }
        mAdapter?.notifyDataSetChanged()
    }

    override fun cancelLikeSuccess(value: CancelLikeResponse) {
    }

    override fun createNewLikeRequestSuccess(value: CreateNewLikeResponse) {
    }

    override fun followSuccess(value: FollowResponse) {
    }

    override fun unFollowSuccess(value: UnFollowResponse) {
    }

    override fun createNewCommentSuccess(value: CreateNewCommentResponse) {
        // Only a toast confirms the reply; the list is not reloaded.
        toast(this@LikesListActivity, getString(R.string.comment_posted), "hint")
    }

    override fun updateReadNotificationTimeSuccess(value: UpdateReadNotificationTimeResponse) {
    }

    /**
     * The presenter is built with this activity as its view when the activity object is created,
     * before initView runs.
     */
    public override var mPresenter: LikesListPresenter = LikesListPresenter(this)

}
