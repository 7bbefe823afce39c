/*
 * Runs a search screen for mini apps. It takes the list from the intent extra "app_data", filters
 * it through the adapter as the user types, and opens the app that is tapped. On the first layout,
 * the search box's resting y and width are recorded, and the box is moved to the caller's "y". The
 * box then animates back into place while the cancel button slides in and the list follows 48dp
 * below. Cancel or back plays the reverse animation and finishes the activity. exitAnim reads the
 * recorded fields, which stay 0 until that first layout callback has run.
 */
package com.obrino.fennelin.ui.activity.mini

import android.animation.Animator
import android.animation.ValueAnimator
import android.animation.ArgbEvaluator
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.widget.textChanges
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.netmodule.model.mini.MiniAppModel
import com.obrino.fennelin.ui.adapter.mini.MiniListSearchAdapter
import com.obrino.fennelin.utils.getDp
import com.obrino.fennelin.utils.getScreenWidth
import com.obrino.fennelin.utils.showKeyboardIfApplicable
import com.obrino.fennelin.utils.UIHelper
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_contact_search_layout.*

class MiniAppSearchActivity : BaseActivity(), View.OnClickListener {
    private lateinit var adapter: MiniListSearchAdapter
    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarColor(R.color.item_fe)
        recycler_view.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recycler_view.setHasFixedSize(true)
        // A missing extra gives an empty list, so the adapter still exists and filtering simply
        // finds nothing.
        val data = intent.getParcelableArrayListExtra<MiniAppModel>("app_data") ?: arrayListOf<MiniAppModel>()
        adapter = MiniListSearchAdapter(data)
        adapter.setOnItemClick(Consumer {
            // The tapped model's icon, address, name and id are passed on to open that mini app.
            UIHelper.startMiniActivity(this@MiniAppSearchActivity, it.appIcon, it.appAddress, it.appName, it.appId)
        })
        recycler_view.adapter = adapter
        initListener()
        et_search.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener is removed first so the capture runs only once. The width animators
                // call requestLayout, and later layouts would otherwise overwrite the recorded
                // resting values.
                et_search.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // This laid-out y is where the enter animation ends and where the exit animation
                // starts.
                visibleTop = et_search.y
                visibleWidth = et_search.width
                // Start the search box at the position passed by the caller, then animate it into place
                invisibleTop = intent.getIntExtra("y", et_search.top)
                // With no "y" extra, the box starts at its own top, so the position animation has
                // little or no distance to travel.
                et_search.y = invisibleTop.toFloat()
                performEnterAnimation()
            }
        })
    }

    private fun initListener() {
        tv_cancel.setOnClickListener(this)
        iv_clear.setOnClickListener(this)
        // Every text change first sets the clear icon's visibility, touching it only when it
        // differs, and then runs the adapter filter with the current query.
        et_search.textChanges()
            .`as`(bindToLifecycle())
            .subscribe(Consumer {
                if (it.isEmpty()) {
                    if (iv_clear.visibility != View.GONE) iv_clear.visibility = View.GONE
                } else {
                    if (iv_clear.visibility != View.VISIBLE) iv_clear.visibility = View.VISIBLE
                }
                adapter.filter.filter(it)
            })
        adapter.setOnEmptyResultListener(object : MiniListSearchAdapter.OnEmptyResultListener {
            override fun onEmptyResult(isEmptyResult: Boolean) {
                if (isEmptyResult) {
                    // An empty result for an empty query leaves the no-result text hidden.
                    if (et_search.text.toString().isEmpty()) return
                    if (tv_no_result.visibility != View.VISIBLE) {
                        // Posting defers the visibility change to the view's message queue instead
                        // of applying it inside the callback.
                        tv_no_result.post(object : Runnable {
                            override fun run() {
                                tv_no_result.visibility = View.VISIBLE
                            }
                        })
                    }
                } else {
                    if (tv_no_result.visibility != View.GONE) {
                        tv_no_result.post(object : Runnable {
                            override fun run() {
                                tv_no_result.visibility = View.GONE
                            }
                        })
                    }
                }
            }
        })
    }

    override fun onClick(v: View?) {
        val id: Int? = v?.id
        when (id) {
            // Cancel leaves the list visible during the exit animation, while back hides it first.
            com.zenderio.calendar.R.id.tv_cancel -> {
                exitAnim()
            }
            com.luck.picture.lib.R.id.iv_clear -> {
                // Clearing the text fires textChanges with an empty query, which hides the icon
                // and refilters.
                et_search.setText("")
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_contact_search_layout
    }

    override fun onPause() {
        super.onPause()
        // Passing zero for both transitions turns off the system animation, so only this screen's
        // own animators are visible.
        overridePendingTransition(0, 0)
    }

    private var visibleTop: Float = 0f
    private var invisibleTop: Int = 0
    private var visibleWidth: Int = 0

    private var argb: ArgbEvaluator? = null
    override fun onBackPressed() {
        recycler_view.visibility = View.GONE
        exitAnim()
    }

    private fun performEnterAnimation() {
        argb = ArgbEvaluator()
        // The width animates from visibleWidth at fraction 0 to this value at fraction 1. For
        // example, with visibleWidth 900 and startWidth 1000, fraction 0.5 gives 950.
        val startWidth = getScreenWidth() - getDp(80)
        // Only animatedFraction is read, so the 1..20 range has no effect on the widths.
        val animator = ValueAnimator.ofInt(1, 20)
        animator.addUpdateListener {
            val fraction = it.animatedFraction
            val i = (visibleWidth + (startWidth - visibleWidth) * fraction).toInt()
            et_search.layoutParams.width = i
            et_search.requestLayout()
        }

        // The cancel button begins shifted right by its own right edge and slides back to
        // translation 0.
        val translationXAnimator = ValueAnimator.ofFloat(tv_cancel.right.toFloat(), 0f)
        translationXAnimator.addUpdateListener {
            tv_cancel.translationX = it.animatedValue as Float
        }
        val positionAnim = ValueAnimator.ofFloat(et_search.y, visibleTop)
        positionAnim.addUpdateListener {
            et_search.y = it.animatedValue as Float
            // The list is kept 48dp below the box at every frame.
            recycler_view.y = (it.animatedValue as Float + getDp(48))
        }
        animator.duration = 250
        // Only the width animator gets DecelerateInterpolator; the other two keep the default
        // interpolator.
        animator.interpolator = DecelerateInterpolator()
        translationXAnimator.duration = 250
        positionAnim.duration = 250
        translationXAnimator.start()
        animator.start()
        positionAnim.start()
        et_search.showKeyboardIfApplicable()
    }

    private fun exitAnim() {
        val animator = ValueAnimator.ofInt(1, 20)
        // fromWidth is the current width at exit time, and it shrinks back to the recorded
        // visibleWidth.
        val fromWidth = et_search.width
        animator.addUpdateListener {
            val fraction = it.animatedFraction
            val i = (fromWidth + (visibleWidth - fromWidth) * fraction).toInt()
            et_search.layoutParams.width = i
            et_search.requestLayout()
        }

        // The box moves from its resting y back to the caller's start position.
        val positionAnim = ValueAnimator.ofFloat(visibleTop, invisibleTop.toFloat())
        positionAnim.addUpdateListener {
            et_search.y = it.animatedValue as Float
            recycler_view.y = (it.animatedValue as Float + getDp(48))
        }
        val translationXAnimator = ValueAnimator.ofFloat(0f, tv_cancel.right.toFloat())
        translationXAnimator.addUpdateListener {
            tv_cancel.translationX = it.animatedValue as Float
            // finish runs when the slide reaches fraction 1, so the screen closes after the 250ms
            // slide.
            if (it.animatedFraction == 1f) {
                finish()
            }
        }
        translationXAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {
                setResult(Activity.RESULT_OK)
                finish()
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }

        })
        animator.duration = 250
        translationXAnimator.duration = 250
        translationXAnimator.start()
        animator.start()
        positionAnim.start()
    }
}
