/*
 * Screen that searches users by typed text and opens a profile for a chosen result. On the first
 * layout pass the search field records its resting y and width, jumps to a start y taken from the
 * launching intent, then animates back while the cancel button slides in. Cancel or back runs the
 * reverse animation and then finishes. Typing toggles the search hint and clear icon; the IME
 * action or a tap on the hint calls searchUser with page 1, and results come back through
 * handleSearchResult into the adapter. The enter and exit animations share visibleTop,
 * visibleWidth and invisibleTop, so the exit animation relies on that first layout pass having
 * run.
 */
package com.obrino.fennelin.discover.activity

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.RegexUtils
import com.jakewharton.rxbinding3.widget.textChanges
import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.R
import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.discover.activity.profile.NewFriendDetailActivity
import com.obrino.fennelin.discover.adapter.ContactSearchAdapter
import com.obrino.fennelin.discover.presenter.ContactContract
import com.obrino.fennelin.discover.presenter.ContactPresenter
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.netmodule.model.contact.FriendListModel
import com.obrino.fennelin.netmodule.model.contact.FriendsRequestWrapModel
import com.obrino.fennelin.netmodule.model.contact.SearchUserResultModel
import com.obrino.fennelin.ui.adapter.BaseRecyclerAdapter
import com.obrino.fennelin.utils.getDp
import com.obrino.fennelin.utils.getScreenWidth
import com.obrino.fennelin.utils.showKeyboardIfApplicable
import com.obrino.fennelin.utils.toast
import kotlinx.android.synthetic.main.activity_add_contact_search_layout.*

class AddContactSearchActivity : BaseMvpActivity<ContactContract.View, ContactPresenter>(),
    View.OnClickListener, ContactContract.View {

    // The other contract callbacks are empty here; only search results change this screen.
    override fun handleRequestList(requestList: FriendsRequestWrapModel) {
    }

    override fun replyFriendSuccess() {
    }

    override fun deleteFriendSuccess() {
    }

    override fun handleFriendList(friendList: FriendListModel) {

    }

    // An empty result shows the no-result text but leaves earlier rows in the adapter. A non-empty
    // result replaces the whole list.
    override fun handleSearchResult(searchResults: List<SearchUserResultModel>) {
        tv_search.visibility = View.GONE
        if (searchResults.isEmpty()) {
            tv_no_result.visibility = View.VISIBLE
        } else {
            tv_no_result.visibility = View.GONE
            adapter?.list?.clear()
            adapter?.list?.addAll(searchResults)
            adapter?.notifyDataSetChanged()
        }
    }

    // Resting y of et_search, measured in the first layout pass. It is where the enter animation
    // ends and the exit animation starts.
    private var visibleTop: Float = 0f
    // Start y, read from the intent extra "y", which falls back to et_search.top when the extra is
    // absent.
    private var invisibleTop: Int = 0
    // Resting width. The enter animation grows the field from it, and the exit animation shrinks
    // the field back to it.
    private var visibleWidth: Int = 0
    private var adapter: ContactSearchAdapter? = null
    override var mPresenter: ContactPresenter = ContactPresenter(this)
    private var argb: ArgbEvaluator? = null

    override fun getLayoutId(): Int = R.layout.activity_add_contact_search_layout

    override fun initView(savedInstanceState: Bundle?) {
        setMainWhiteStatusBar()
        initListener()
        val data = mutableListOf<SearchUserResultModel>()
        // The adapter must exist before addAdapterListener runs, because that method goes through
        // adapter?. and would otherwise register nothing.
        adapter = ContactSearchAdapter(data)
        addAdapterListener()
        recycler_view.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recycler_view.setHasFixedSize(true)
        recycler_view.adapter = adapter
    }

    private fun performEnterAnimation() {
        argb = ArgbEvaluator()
        // If getDp(85) gave 255 on a 1080-pixel screen, the target would be 825. With visibleWidth
        // 600 at fraction 0.5, the width is 600 + 225 × 0.5 = 712.
        val desWidth = getScreenWidth() - getDp(85)
        // The animated values 1..20 are never read; only animatedFraction drives the width
        // between the start and target widths.
        val widthAnimator = ValueAnimator.ofInt(1, 20)
        widthAnimator.addUpdateListener { animation ->
            val currentWidth = (visibleWidth + (desWidth - visibleWidth) * animation.animatedFraction).toInt()
            et_search.layoutParams.width = currentWidth
            et_search.requestLayout()
        }

        // The cancel button starts shifted right by its own right coordinate and slides back to a
        // translation of 0.
        val rightAnimation = ValueAnimator.ofFloat(tv_cancel.right.toFloat(), 0f)
        rightAnimation.addUpdateListener {
            tv_cancel.translationX = it.animatedValue as Float
        }

        // This starts from the y set just before in onGlobalLayout, which is invisibleTop.
        val heightAnimation = ValueAnimator.ofFloat(et_search.y, visibleTop)
        heightAnimation.addUpdateListener {
            et_search.y = it.animatedValue as Float
        }

        // Only the width animator decelerates; the other two keep the default interpolator. All
        // three run in parallel for 250 ms.
        widthAnimator.duration = 250
        widthAnimator.interpolator = DecelerateInterpolator()
        rightAnimation.duration = 250
        heightAnimation.duration = 250
        rightAnimation.start()
        widthAnimator.start()
        heightAnimation.start()
        et_search.showKeyboardIfApplicable()
    }

    private fun initListener() {
        tv_search.setOnClickListener(this)
        tv_cancel.setOnClickListener(this)
        iv_clear.setOnClickListener(this)

        // Before measurement, y and width are not yet valid, so this waits for the first layout.
        // It removes itself so that the enter animation runs only once.
        et_search.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                et_search.viewTreeObserver.removeOnGlobalLayoutListener(this)
                visibleTop = et_search.y
                visibleWidth = et_search.width
                invisibleTop = intent.getIntExtra("y", et_search.top)
                // The field is moved to the start position before animating, so it does not flash
                // at its resting place.
                et_search.y = invisibleTop.toFloat()
                performEnterAnimation()
            }
        })

        et_search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_UNSPECIFIED) {
                return@setOnEditorActionListener false
            }
            val query = et_search.text.toString().trim()
            if (query.isEmpty()) {
                return@setOnEditorActionListener false
            }
            mPresenter.searchUser(query, 1)
            return@setOnEditorActionListener true
        }

        val searchFormat = getString(R.string.search_)

        // textChanges also emits the current text on subscription, so the hint and clear icon
        // start hidden for an empty field. The subscription is disposed with the lifecycle.
        et_search.textChanges()
            .`as`(bindToLifecycle())
            .subscribe {
                if (it.isEmpty()) {
                    // The checks skip setting a visibility that is already in place.
                    if (tv_search.visibility != View.GONE)
                        tv_search.visibility = View.GONE
                    if (iv_clear.visibility != View.GONE)
                        iv_clear.visibility = View.GONE
                } else {
                    if (tv_search.visibility != View.VISIBLE)
                        tv_search.visibility = View.VISIBLE
                    if (iv_clear.visibility != View.VISIBLE)
                        iv_clear.visibility = View.VISIBLE
                    // The hint is filled with the raw text, untrimmed, while searches use the
                    // trimmed text.
                    tv_search.text = String.format(searchFormat, it.toString())
                }
            }
    }

    private fun addAdapterListener() {
        adapter?.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                adapter?.getItem(position)?.let { data ->
                    val inputText = et_search.text.toString()
                    // Choosing one's own account only shows a toast and does not navigate.
                    if (KVCacheManager.getUserInfo().id == data.user.id) {
                        toast(this@AddContactSearchActivity, "Unable to add yourself to your Contacts", "hint")
                    } else {
                        var type = "1"
                        when {
                            RegexUtils.isMobileSimple(inputText) -> type = "5"
                            RegexUtils.isEmail(inputText) -> type = "4"
                        }
                        NewFriendDetailActivity.start(this@AddContactSearchActivity, data.user.id, false, type)
                        // Finishing here means that going back from the detail screen skips this
                        // one.
                        finish()
                    }
                }
            }

            override fun onItemLongClick(view: View?, position: Int) {
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_search -> {
                // A blank query is ignored, so tapping the hint never sends an empty search.
                val query = et_search.text.toString().trim()
                if (query.isEmpty()) {
                    return
                }
                mPresenter.searchUser(query, 1)
            }
            R.id.tv_cancel -> {
                // 退出动画
                exitAnim()
            }
            R.id.iv_clear -> {
                // Clearing the text fires the textChanges subscriber, which hides the hint and the
                // clear icon.
                et_search.setText("")
            }
        }

    }

    override fun onPause() {
        super.onPause()
        // This disables the default window transition, because this screen animates its own views
        // instead.
        overridePendingTransition(0, 0)
    }

    // super is not called here; exitAnim finishes the activity once the slide completes.
    override fun onBackPressed() {
        exitAnim()
    }

    private fun exitAnim() {
        // INVISIBLE keeps the views' layout space while the field shrinks.
        tv_search.visibility = View.INVISIBLE
        tv_no_result.visibility = View.INVISIBLE
        val exitAnimator = ValueAnimator.ofInt(1, 20)
        // The start width is the current width, so an exit during the enter animation shrinks from
        // wherever it stopped.
        val width = et_search.width
        exitAnimator.addUpdateListener {
            val currentWidth = (width + (visibleWidth - width) * it.animatedFraction).toInt()
            et_search.layoutParams.width = currentWidth
            et_search.requestLayout()
        }

        // The y animation starts from visibleTop rather than the current y, then returns to the
        // start position.
        val heightAnimation = ValueAnimator.ofFloat(visibleTop, invisibleTop.toFloat())
        heightAnimation.addUpdateListener {
            et_search.y = it.animatedValue as Float
        }

        val animation = ValueAnimator.ofFloat(0f, tv_cancel.right.toFloat())
        animation.addUpdateListener {
            tv_cancel.translationX = it.animatedValue as Float
            // Finishing is tied to this slide reaching fraction 1.0; the other two animators have
            // the same 250 ms duration.
            if (it.animatedFraction == 1.0f) {
                finish()
            }
        }
        animation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {
                finish()
            }

            override fun onAnimationEnd(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }
        })

        exitAnimator.duration = 250
        animation.duration = 250
        animation.start()
        exitAnimator.start()
        heightAnimation.start()
    }

    override fun handleFriendInfo(model: FriendsModel) {
    }
}
