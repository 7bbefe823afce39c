/*
 * Runs a time zone search screen. On entry, the search box slides from a caller-given vertical
 * position to its laid-out place and changes width, while the cancel button slides in. Each text
 * change then updates the adapter's search key, and picking a row returns its first string as
 * "result_data" with RESULT_OK. A one-shot layout listener fills the position and width fields,
 * and it must run before performEnterAnimation reads them.
 */
package com.obrino.fennelin.ui.activity.calendar

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator

import androidx.recyclerview.widget.LinearLayoutManager

import com.jakewharton.rxbinding3.widget.textChanges
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.ui.adapter.BaseRecyclerAdapter
import com.obrino.fennelin.ui.adapter.calendar.TimeZoneAdapter
import com.obrino.fennelin.utils.dp
import com.obrino.fennelin.utils.getScreenWidth
import com.obrino.fennelin.utils.showKeyboardIfApplicable

import java.util.Locale
import java.util.TimeZone

import kotlinx.android.synthetic.main.activity_timezone_search.*

class TimeZoneSearchActivity : BaseActivity() {

    private var argb: ArgbEvaluator? = null
    private val mAdapter = TimeZoneAdapter(true)
    // Y of the search box after layout, where the enter animation ends.
    private var visibleTop: Float = 0F
    // Starting y, taken from the intent's "y" extra. When the extra is absent, as with the list
    // screen's launch intent, it falls back to the box's own layout top.
    private var invisibleTop: Int = 0
    // Search box width after layout, which is where the width animation starts.
    private var visibleWidth: Int = 0

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        setStatusBarColor(R.color.main_bg_color)

        tv_cancel.setOnClickListener {
            finish()
        }

        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rv_content.layoutManager = layoutManager
        rv_content.overScrollMode = View.OVER_SCROLL_NEVER
        rv_content.adapter = mAdapter

        mAdapter.setOnItemClickListener(object: BaseRecyclerAdapter.OnItemClickListener {
            override fun onItemLongClick(v: View?, position: Int) {

            }

            override fun onItemClick(v: View?, position: Int) {
                val item = mAdapter.getItem(position) as List<String>
                // Here the first string is used as a java.util.TimeZone ID, and only its English
                // display name is logged.
                Log.d(" TimeZone", "-------------${TimeZone.getTimeZone(item[0]).getDisplayName(Locale.ENGLISH)}")
                val intent = Intent()
                intent.putExtra("result_data", item[0])
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })

        et_search.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener is removed first, so positions are captured and the animation
                // started only once, on the first layout pass, when y and width are valid.
                et_search.viewTreeObserver.removeOnGlobalLayoutListener(this)

                visibleTop = et_search.y
                visibleWidth = et_search.width
                invisibleTop = intent.getIntExtra("y", et_search.top)
                // The box is placed at the start position before animating, so the y animation
                // begins from there.
                et_search.y = invisibleTop.toFloat()

                performEnterAnimation()
            }
        })

        et_search
            .textChanges()
            .`as`(bindToLifecycle())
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
                mAdapter.setSearchKey(it.trim().toString())
            }
    }

    // Moves the search box from the caller's position into place while sliding in the cancel button
    private fun performEnterAnimation() {
        argb = ArgbEvaluator()
        val toWidth = getScreenWidth() - 85.dp
        // The 1 to 20 values are ignored; only animatedFraction is used, to interpolate linearly
        // from visibleWidth to toWidth. For example, going from 300 px to 800 px, a fraction of
        // 0.5 gives 300 + 500 × 0.5 = 550 px.
        val searchWidthAnimator = ValueAnimator.ofInt(1, 20).apply {
            addUpdateListener {
                val intEvaluateWidth =
                    (visibleWidth + (toWidth - visibleWidth) * it.animatedFraction).toInt()
                et_search.layoutParams.width = intEvaluateWidth
                et_search.requestLayout()
            }
        }

        // Starts the cancel button shifted right by its right edge coordinate, then brings it back
        // to its laid-out place.
        val cancelTranslateAnimator = ValueAnimator.ofFloat(tv_cancel.right.toFloat(), 0F).apply {
            addUpdateListener {
                tv_cancel.translationX = it.animatedValue as Float
            }
        }

        val yAnimator = ValueAnimator.ofFloat(et_search.y, visibleTop).apply {
            addUpdateListener {
                et_search.y = it.animatedValue as Float
            }
        }

        // Only the width animator decelerates; the other two keep ValueAnimator's default
        // interpolator. All three run for 250 ms and start together.
        searchWidthAnimator.apply { duration = 250; interpolator = DecelerateInterpolator() }
        cancelTranslateAnimator.duration = 250
        yAnimator.duration = 250
        cancelTranslateAnimator.start()
        searchWidthAnimator.start()
        yAnimator.start()
        et_search.showKeyboardIfApplicable()
    }

    override fun onResume() {
        super.onResume()
        mAdapter.setCurrentTime(System.currentTimeMillis())
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_timezone_search
    }
}
