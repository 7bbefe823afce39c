/*
 * Shows a searchable list of groups read from a key-value cache, with a search bar that slides in
 * from a vertical position the caller supplies and slides back out on exit. Tapping a group does
 * one of four things, chosen by the intent extras: it returns the group as the result, opens a
 * team chat, or shows ShareContentDialog and then shares or forwards through ShareContentImpl or
 * ForwardContentImpl. Each share or forward ends in a ShareSuccessDialog whose button finishes the
 * activity. Typing drives the adapter's filter, and the adapter's result callback shows or hides
 * the no-result label. The geometry captured on the first layout pass is reused by exitAnim, so
 * the exit slide depends on that pass having run.
 */
package com.obrino.fennelin.discover.activity

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.jakewharton.rxbinding3.widget.textChanges
import com.fennelin.sdk.entity.MimeType
import com.fennelin.sdk.utils.JsonUtil
import com.fennelin.sdk.utils.KVCacheManager
import com.fennelin.sdk.widget.dialog.DialogTools
import com.fennelin.sdk.widget.dialog.OnDialogClickListener
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.loop.ChatEventModel
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.obrino.indexview.listener.OnSearchResultListener
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.im.adapter.DividerItemDecoration2
import com.obrino.fennelin.netmodule.model.im.GroupListModel
import com.obrino.fennelin.netmodule.model.share.ShareContentModel
import com.obrino.fennelin.netmodule.model.share.ShareObjectModel
import com.obrino.fennelin.ui.activity.share.ForwardContentImpl
import com.obrino.fennelin.ui.activity.share.OnShareResultListener
import com.obrino.fennelin.ui.activity.share.ShareContentImpl
import com.obrino.fennelin.utils.getDp
import com.obrino.fennelin.utils.getScreenWidth
import com.obrino.fennelin.utils.showKeyboardIfApplicable
import com.obrino.fennelin.widget.dialog.ShareContentDialog
import com.obrino.fennelin.widget.dialog.ShareSuccessDialog

import java.io.Serializable

import kotlinx.android.synthetic.main.activity_contact_search_layout.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GroupListSearchActivity : BaseActivity(), View.OnClickListener {

    /**
     * Assigned in initView before initListener runs, because initListener attaches its click,
     * filter and result listeners to it.
     */
    private lateinit var adapter: GroupListSearchAdapter
    /**
     * Assigned only by doShareImage and doShareVideo; doShareLink builds its own local instance.
     * The field lets handlerEventBus report send outcomes to it.
     */
    private var shareContentImpl: ShareContentImpl? = null
    /**
     * Kept as a field so handlerEventBus can pass send success or failure to the forward in
     * progress.
     */
    private var forwardContentImpl: ForwardContentImpl? = null
    /**
     * Share payload from the "is_share" extra. When it is null the screen acts as a plain group
     * picker, and every share path depends on it being non-null.
     */
    private var shareContentModel: ShareContentModel? = null
    /**
     * From the "app_data" extra. When there is no share payload and this is true, a tap returns
     * the chosen group to the caller instead of opening a chat.
     */
    private var isFromMiniProgram: Boolean = false
    /**
     * The MimeType whose toString() equals the payload's shareType. It is null when there is no
     * payload or no type matches.
     */
    private var mMimeType: MimeType? = null
    private var isLoopLink = false

    private var argb: ArgbEvaluator? = null
    /**
     * The search field's laid-out y: the end point of the enter slide and the start point of the
     * exit slide.
     */
    private var visibleTop: Float = 0f
    /**
     * The off-screen start y from the "y" extra, falling back to the field's own top.
     */
    private var invisibleTop: Int = 0
    /**
     * The field's laid-out width. The enter animation grows from it and the exit animation shrinks
     * back to it.
     */
    private var visibleWidth: Int = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_contact_search_layout
    }

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarColor(R.color.main_bg_fefffe)
        intent.run {
            shareContentModel = this.getSerializableExtra("is_share") as ShareContentModel?
            isFromMiniProgram = this.getBooleanExtra("app_data", false)
            // find returns the first type whose string form equals shareType, or null. An unknown
            // shareType therefore leaves mMimeType null, and the tap then goes to the forward
            // branch instead of the share branch.
            mMimeType = if (shareContentModel != null) {
                shareContentModel?.shareType?.run {
                    MimeType.ofAll().find {
                        it.toString() == this
                    }
                }
            } else {
                null
            }

            this@GroupListSearchActivity.isLoopLink =
                (shareContentModel?.shareType == "loopLink")
        }
        // The cached value is a JSON list of GroupListModel. A null or empty value gives an empty
        // adapter. A value that parses to null throws, so initView fails.
        val cacheValue = KVCacheManager.decodeString("key_group_list")
        adapter = if (!TextUtils.isEmpty(cacheValue)) {
            val list = JsonUtil.getListFromJson(cacheValue!!, GroupListModel::class.java)
                ?: throw NullPointerException()
            GroupListSearchAdapter(list.toMutableList())
        } else {
            val blankList = ArrayList<GroupListModel>()
            GroupListSearchAdapter(blankList)
        }


        // Stable ids rely on the adapter returning a fixed id for each group.
        adapter.setHasStableIds(true)
        recycler_view.addItemDecoration(
            DividerItemDecoration2(
                this@GroupListSearchActivity,
                Color.parseColor("#f3f3f3"), 60f, 0f
            )
        )
        recycler_view.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recycler_view.setItemViewCacheSize(30)
        recycler_view.setHasFixedSize(true)
        (recycler_view.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recycler_view.adapter = adapter
        // Must come after the adapter is assigned, since the listeners are set on it.
        initListener()
        // 获取开始动画的参数
        et_search.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first makes the capture and the enter animation run only
                // once. The width changes made by the animation trigger new layouts that would
                // otherwise restart it.
                et_search.viewTreeObserver.removeOnGlobalLayoutListener(this)
                visibleTop = et_search.y
                visibleWidth = et_search.width
                // For example, if the caller passes y=300 and the laid-out y is 120, the bar is
                // moved to 300 and then animates up to 120.
                invisibleTop = intent.getIntExtra("y", et_search.top)
                et_search.y = invisibleTop.toFloat()
                performEnterAnimation()
            }
        })
    }

    private fun performEnterAnimation() {
        argb = ArgbEvaluator()
        // The target width is the screen width minus 80dp, leaving room for the cancel button that
        // slides in beside the field.
        val startWidth = getScreenWidth() - getDp(80)
        val widthAnimation = ValueAnimator.ofInt(1, 20).apply {
            this.addUpdateListener {
                // The width is interpolated linearly from visibleWidth to startWidth. The 1..20
                // range is unused; only animatedFraction drives the value.
                val evaluate = visibleWidth + ((startWidth - visibleWidth) * this.animatedFraction).toInt()
                et_search.layoutParams.width = evaluate
                et_search.requestLayout()
            }
        }
        // The cancel button starts shifted right by its own right edge, which places it off
        // screen, and slides back to 0.
        val cancelAnimation = ValueAnimator.ofFloat(tv_cancel.right.toFloat(), 0f).apply {
            this.addUpdateListener {
                tv_cancel.translationX = it.animatedValue as Float
            }
        }
        // The list stays 48dp below the bar on every frame, so both move as one block.
        val valueAnimation = ValueAnimator.ofFloat(et_search.y, visibleTop).apply {
            this.addUpdateListener {
                et_search.y = it.animatedValue as Float
                recycler_view.y = it.animatedValue as Float + getDp(48)
            }
        }
        // All three animators run for 250ms and so finish together; only the width animation
        // decelerates.
        widthAnimation.apply {
            duration = 250L
            interpolator = DecelerateInterpolator()
        }
        cancelAnimation.apply {
            duration = 250L
        }
        valueAnimation.apply {
            duration = 250L
        }
        cancelAnimation.start()
        widthAnimation.start()
        valueAnimation.start()
        recycler_view.layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recycler_view.setHasFixedSize(true)
        recycler_view.adapter = adapter
        // Called after the slide has started, so the keyboard opens while the bar moves into
        // place.
        showKeyboardIfApplicable(et_search)
    }

    private fun initListener() {
        // Paired with the unregister in onDestroy. EventBus rejects registering the same
        // subscriber twice, and this method runs once, from initView.
        EventBus.getDefault().register(this@GroupListSearchActivity)
        tv_cancel.setOnClickListener(this)
        this.iv_clear.setOnClickListener(this)
        // With no payload, a tap either returns the group (mini program) or opens its team
        // session; both then finish the activity. With a payload, loopLink or a known mime type
        // goes to confirmShareLink. Otherwise the tap forwards only if ifAbleToForward() is true;
        // if not, nothing happens.
        adapter.setOnClickListener(object : GroupListSearchAdapter.OnClickListener {
            override fun onClick(model: GroupListModel) {
                if (this@GroupListSearchActivity.shareContentModel == null) {
                    if (isFromMiniProgram) {
                        val intent = Intent()
                        intent.putExtra("result_data", model as Serializable)
                        this@GroupListSearchActivity.setResult(Activity.RESULT_OK, intent)
                        finish()
                    } else {
                        NimUIKit.startTeamSession(
                            this@GroupListSearchActivity,
                            model.groupId,
                            false
                        )
                        this@GroupListSearchActivity.setResult(Activity.RESULT_OK)
                        finish()
                    }
                } else if (isLoopLink || mMimeType != null) {
                    confirmShareLink(model.groupId)
                } else {
                    shareContentModel?.run {
                        if (this.ifAbleToForward()) {
                            confirmForwardMessage(model.groupId)
                        }
                    }
                }
            }
        })
        // RxBinding's textChanges emits the current text on subscribe, so the clear button state
        // and the filter are set once at start as well as on each edit.
        et_search.textChanges().`as`(bindToLifecycle()).subscribe {
            if (it.isEmpty()) {
                if (iv_clear.visibility != View.GONE) {
                    iv_clear.visibility = View.GONE
                }
            } else {
                if (iv_clear.visibility != View.VISIBLE) {
                    iv_clear.visibility = View.VISIBLE
                }
            }
            // Trimming means a query such as " team " filters the same as "team".
            adapter.filter.filter(it.trim())
        }
        adapter.setOnSearchResultListener(object : OnSearchResultListener {
            override fun hasResult(status: Boolean) {
                // Posting defers the change to the label's message queue, so it is applied on the
                // main thread after the current filter pass.
                tv_no_result.post {
                    val isVisible = tv_no_result.visibility == View.VISIBLE
                    // The visibility changes only when it differs from the result, so repeated
                    // results with the same status do nothing.
                    if (status && isVisible) {
                        tv_no_result.visibility = View.GONE
                    } else if (!status && !isVisible) {
                        tv_no_result.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    private fun confirmForwardMessage(friendsId: String) {
        // The recipients are cleared so that the tapped group is the only target. The !! relies on
        // onClick reaching here only when the payload is non-null.
        shareContentModel?.shareTo?.clear()
        shareContentModel?.shareTo?.add(ShareObjectModel(friendsId, SessionTypeEnum.Team))
        val contentDialog = ShareContentDialog.instance(shareContentModel!!)
        DialogTools.showDialogAllowingStateLoss(supportFragmentManager, "tag", contentDialog)
        contentDialog.setOnShareContentDialog(object : ShareContentDialog.OnShareContentListener {
            override fun onShareContent(dialog: DialogFragment, content: String) {
                dialog.dismiss()
                doForwardText(content)
            }
        })
    }

    private fun doForwardText(content: String) {
        forwardContentImpl = ForwardContentImpl(this)
        // The helper sends the edited text from the dialog. Its listener opens a result dialog
        // whose button finishes the activity with RESULT_OK whether the send succeeded or not.
        forwardContentImpl?.forwardTextMessage(shareContentModel, content, object : OnShareResultListener {
            override fun onShareResult(result: Boolean) {
                val successDialog = ShareSuccessDialog.instance(result, if (result) "Success" else "Failed")
                successDialog.show(supportFragmentManager, "tag")
                successDialog.setOnCustomDialogClickLisenter(object : OnDialogClickListener {
                    override fun onDialogClick(dialog: DialogFragment) {
                        dialog.dismiss()
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                })
            }
        })
    }

    /**
     * Recipient setup matches confirmForwardMessage. The difference is that the chosen path
     * depends on loopLink or the mime type.
     */
    private fun confirmShareLink(friendsId: String) {
        shareContentModel?.shareTo?.clear()
        shareContentModel?.shareTo?.add(ShareObjectModel(friendsId, SessionTypeEnum.Team))
        val contentDialog = ShareContentDialog.instance(shareContentModel!!)
        DialogTools.showDialogAllowingStateLoss(supportFragmentManager, "tag", contentDialog)
        contentDialog.setOnShareContentDialog(object : ShareContentDialog.OnShareContentListener {
            override fun onShareContent(dialog: DialogFragment, content: String) {
                dialog.dismiss()
                // loopLink takes precedence over the mime type, and text types go through the link
                // path. A type that is not text, video or image dismisses the dialog and sends
                // nothing.
                if (isLoopLink) {
                    doShareLink(content)
                } else if (mMimeType != null) {
                    when {
                        mMimeType!!.isText() -> {
                            doShareLink(content)
                        }
                        mMimeType!!.isVideo() -> {
                            doShareVideo(content)
                        }
                        mMimeType!!.isImage() -> {
                            doShareImage(content)
                        }
                    }
                }
            }
        })
    }

    private fun doShareLink(content: String) {
        // A local instance, so the shareContentImpl field and handlerEventBus do not see this
        // share.
        val shareContentImpl = ShareContentImpl(this)
        shareContentImpl.doShareLink(shareContentModel, content, object : OnShareResultListener {
            override fun onShareResult(result: Boolean) {
                // Unlike the other result dialogs, this one gets no message text.
                val successDialog = ShareSuccessDialog.instance(result)
                successDialog.show(supportFragmentManager, "tag")
                successDialog.setOnCustomDialogClickLisenter(object : OnDialogClickListener {
                    override fun onDialogClick(dialog: DialogFragment) {
                        dialog.dismiss()
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                })
            }
        })
    }

    private fun doShareImage(content: String) {
        shareContentImpl = ShareContentImpl(this)
        shareContentImpl?.doShareImage(shareContentModel, content, object : OnShareResultListener {
            override fun onShareResult(result: Boolean) {
                val successDialog = ShareSuccessDialog.instance(result, if (result) "Success" else "Failed")
                successDialog.show(supportFragmentManager, "tag")
                successDialog.setOnCustomDialogClickLisenter(object : OnDialogClickListener {
                    override fun onDialogClick(dialog: DialogFragment) {
                        dialog.dismiss()
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                })
            }
        })
    }

    private fun doShareVideo(content: String) {
        shareContentImpl = ShareContentImpl(this)
        shareContentImpl?.doShareVideo(shareContentModel, content, object : OnShareResultListener {
            override fun onShareResult(result: Boolean) {
                val successDialog = ShareSuccessDialog.instance(result, if (result) "Success" else "Failed")
                successDialog.show(supportFragmentManager, "tag")
                successDialog.setOnCustomDialogClickLisenter(object : OnDialogClickListener {
                    override fun onDialogClick(dialog: DialogFragment) {
                        dialog.dismiss()
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                })
            }
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handlerEventBus(event: ChatEventModel) {
        // Runs for every ChatEventModel, including keys other than the two matched below; those
        // keys do nothing else.
        shareContentImpl?.updateImageCount()
        when (event.key) {
            "send_msg_success" -> {
                shareContentImpl?.setSendMediaSuccess(true)
                forwardContentImpl?.setSendMediaSuccess(true)
            }
            "send_msg_fail" -> {
                shareContentImpl?.setSendMediaError(true)
                forwardContentImpl?.setSendMediaError(true)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.luck.picture.lib.R.id.tv_cancel -> {
                // Runs the exit slide, which finishes the activity when it completes.
                exitAnim()
            }
            com.luck.picture.lib.R.id.iv_clear -> {
                // Clearing the text goes through textChanges, which hides the clear button and
                // resets the filter to show every group.
                et_search.setText("")
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Turns off the system transition, because the activity animates its own entry and exit.
        overridePendingTransition(0, 0)
    }

    override fun onBackPressed() {
        // The list is hidden first, so only the bar and the cancel button animate out. super is
        // not called; exitAnim finishes the activity instead.
        recycler_view.visibility = View.GONE
        exitAnim()
    }

    private fun exitAnim() {
        val widthAnimation = ValueAnimator.ofInt(1, 20).apply {
            // Captured when the animator is built, so the shrink starts from the width the field
            // has at that moment.
            val startWidth = et_search.width
            this.addUpdateListener {
                // The width is interpolated linearly from the current width back to visibleWidth.
                val evaluate = startWidth + ((visibleWidth - startWidth) * this.animatedFraction).toInt()
                et_search.layoutParams.width = evaluate
                et_search.requestLayout()
            }
        }
        // The reverse of the enter slide, moving the bar and the list back down to invisibleTop.
        val translationY = ValueAnimator.ofFloat(visibleTop, invisibleTop.toFloat()).apply {
            this.addUpdateListener {
                et_search.y = it.animatedValue as Float
                recycler_view.y = it.animatedValue as Float + getDp(48)
            }
        }
        val cancelAnimation = ValueAnimator.ofFloat(0f, tv_cancel.right.toFloat()).apply {
            this.addUpdateListener {
                tv_cancel.translationX = it.animatedValue as Float
                // The activity finishes on the final frame of the cancel slide. With equal 250ms
                // durations, the width and position animations finish on the same frame. No result
                // is set on this path.
                if (it.animatedFraction == 1f) {
                    finish()
                }
            }
            this.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }

                override fun onAnimationEnd(animation: Animator) {

                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {

                }
            })
        }
        widthAnimation.apply {
            duration = 250L
        }
        cancelAnimation.apply {
            duration = 250L
            start()
        }
        widthAnimation.start()
        translationY.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops event delivery to the destroyed activity and its share helpers.
        EventBus.getDefault().unregister(this)
    }
}
