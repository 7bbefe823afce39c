/*
 * Runs a search screen that filters friend requests by nickname and animates its search field in
 * from a caller-supplied vertical position. On first layout, initView records the field's laid-out
 * y and width into shared fields, moves the field to the "y" intent extra, and starts the enter
 * animation, which reads those fields. Every text change toggles the clear icon and passes the
 * text to searchDB, whose callback replaces the adapter's list with the query results. Cancel and
 * back both run exitAnim, which reverses the motion and finishes the activity when the cancel
 * button's slide completes.
 */
package com.obrino.fennelin.discover.activity

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.widget.textChanges
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.model.FriendRequestResultModel
import com.obrino.fennelin.database.searchFriendRequestByNickname
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.discover.adapter.FriendRequestSearchAdapter
import com.obrino.fennelin.utils.getDp
import com.obrino.fennelin.utils.getScreenWidth
import com.obrino.fennelin.utils.showKeyboardIfApplicable
import kotlinx.android.synthetic.main.activity_contact_search_layout.*

class FriendRequestSearchActivity:BaseActivity(),View.OnClickListener {
    override fun getLayoutId(): Int = R.layout.activity_contact_search_layout

    // Assigned in initView before initListener subscribes, because the first text emission already
    // reaches searchDB, which reads adapter.list.
    private lateinit var adapter: FriendRequestSearchAdapter
    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarColor(R.color.main_bg_fefffe)
        val searchContacts=ArrayList<FriendRequestResultModel>()
        adapter= FriendRequestSearchAdapter(searchContacts)
        recycler_view.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recycler_view.setHasFixedSize(true)
        recycler_view.adapter = adapter
        initListener()

        // Once laid out, remember the final position/width and start from the caller's "y" position
        et_search.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener makes this run once; otherwise the requestLayout calls
                // inside the animations would fire it again and restart the entrance.
                et_search.viewTreeObserver.removeOnGlobalLayoutListener(this)
                visibleTop = et_search.y
                visibleWidth = et_search.width
                // Falls back to the field's own top when no "y" extra is passed, so the field then
                // slides only by any gap between top and y.
                invisibleTop = intent.getIntExtra("y", et_search.top)
                et_search.y = invisibleTop.toFloat()
                performEnterAnimation()
            }
        })

    }

    // invisibleTop is the y the field enters from and returns to; visibleTop and visibleWidth are
    // its laid-out position and width, all filled by the layout listener.
    private var invisibleTop = 0
    private var visibleTop = 0f
    private var visibleWidth = 0
    private var argb: ArgbEvaluator? = null

    private fun performEnterAnimation() {
        argb = ArgbEvaluator()
        // Target width is screen width minus 85dp, e.g. 1080px minus 255px at density 3 gives
        // 825px.
        val startWidth = getScreenWidth() - getDp(85)
        // The 1 to 20 values are unused; only animatedFraction drives the width, moving it from
        // visibleWidth at 0 to startWidth at 1.
        val animatShow = ValueAnimator.ofInt(1, 20)
        animatShow.addUpdateListener { animation ->
            val evaluateWidth = (visibleWidth + (startWidth - visibleWidth) * animation.animatedFraction).toInt()
            et_search.layoutParams.width = evaluateWidth
            et_search.requestLayout()
        }
        // The cancel button starts shifted right by its own right-edge coordinate, so it begins
        // off to the side and slides back to its laid-out place.
        val animatCancelShow = ValueAnimator.ofFloat(tv_cancel.right.toFloat(), 0f)
        animatCancelShow.addUpdateListener { animation -> tv_cancel.translationX = animation.animatedValue as Float }
        // Starts from invisibleTop, which the layout listener has just assigned to et_search.y.
        val animatMove = ValueAnimator.ofFloat(et_search.y, visibleTop)
        animatMove.addUpdateListener { animation -> et_search.y = animation.animatedValue as Float }
        animatShow.duration = 250
        animatShow.interpolator = DecelerateInterpolator()
        animatCancelShow.duration = 250
        animatMove.duration = 250
        animatCancelShow.start()
        animatShow.start()
        animatMove.start()

        showKeyboardIfApplicable(et_search)
    }
    private fun initListener() {

        tv_cancel.setOnClickListener(this)
        iv_clear.setOnClickListener(this)

        // textChanges emits the current text on subscribe, so an empty search runs once at start
        // and clears the list.
        et_search.textChanges().`as`(bindToLifecycle())
                .subscribe {
                    if (it.isEmpty()) {
                        if (iv_clear.visibility != View.GONE) {
                            iv_clear.visibility = View.GONE
                        }
                    } else {
                        if (iv_clear.visibility != View.VISIBLE) {
                            iv_clear.visibility = View.VISIBLE
                        }
                    }
                    searchDB(it.toString())
                }
    }

    private fun searchDB(searchWords: String) {
        // Empty input skips the query, empties the list and hides the no-result label.
        if (searchWords.isEmpty()) {
            adapter.list.clear()
            adapter.notifyDataSetChanged()
            if (tv_no_result.visibility == View.VISIBLE) {
                tv_no_result.visibility = View.GONE
            }
            return
        }
        // The words are wrapped in % on both sides, a LIKE-style pattern that matches them
        // anywhere in the nickname.
        searchFriendRequestByNickname(this@FriendRequestSearchActivity, "%$searchWords%") {
            // Each result set replaces the previous one instead of being appended.
            adapter.list.clear()
            if (it.isEmpty()) {
                if (tv_no_result.visibility != View.VISIBLE) {
                    tv_no_result.visibility = View.VISIBLE
                }

            } else {
                adapter.list.addAll(it)
                if (tv_no_result.visibility != View.GONE) {
                    // Hiding is posted to the view's queue, so it runs after the current callback
                    // returns.
                    tv_no_result.post {
                        kotlin.run {
                            tv_no_result.visibility = View.GONE
                        }
                    }

                }
            }
            adapter.notifyDataSetChanged()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_cancel -> exitAnim()
            R.id.iv_clear -> et_search.setText("")
        }
    }

    override fun onPause() {
        super.onPause()
        // Suppresses the system transition so only the custom animations are seen.
        overridePendingTransition(0, 0)
    }


    override fun onBackPressed() {
        // Back does not finish at once; it plays the exit animation, which calls finish.
        exitAnim()
    }

    private fun exitAnim() {
        tv_no_result.visibility = View.GONE
        val animatShow = ValueAnimator.ofInt(1, 20)
        // Reads the current width so the shrink starts from wherever the field is now, normally
        // the enter target width.
        val startWidth = et_search.width
        animatShow.addUpdateListener { animation ->
            val evaluateWidth = (startWidth + (visibleWidth - startWidth) * animation.animatedFraction).toInt()
            et_search.layoutParams.width = evaluateWidth
            et_search.requestLayout()
        }
        val animatMove = ValueAnimator.ofFloat(visibleTop, invisibleTop.toFloat())
        animatMove.addUpdateListener { animation -> et_search.y = animation.animatedValue as Float }
        val animatCancelShow = ValueAnimator.ofFloat(0f, tv_cancel.right.toFloat())
        animatCancelShow.addUpdateListener { animation ->
            tv_cancel.translationX = animation.animatedValue as Float
            // Finishing at fraction 1 ends the screen on the last frame of the cancel button's
            // slide-out.
            if (animation.animatedFraction == 1f) {
                finish()
            }
        }
        animatCancelShow.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {
                finish()
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {

            }

            override fun onAnimationStart(animator: Animator) {

            }

        })
        animatShow.duration = 250
        animatCancelShow.duration = 250
        animatCancelShow.start()
        animatShow.start()
        animatMove.start()
    }

}
