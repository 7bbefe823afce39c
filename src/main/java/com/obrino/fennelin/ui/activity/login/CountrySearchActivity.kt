/*
 * Lets the user pick a country entry from a list read from a bundled JSON asset, filtering it as
 * they type, and returns the chosen CountryModel to the caller under "result_data" with RESULT_OK.
 * On first layout the search field jumps to the y position passed in the "y" extra, then animates
 * to its laid-out position while widening as the cancel label slides in. Cancel or back plays the
 * reverse animation, sets RESULT_CANCELED, and finishes when the cancel label's slide reaches its
 * last frame. Typed text drives both the adapter filter and the clear icon's visibility, and the
 * adapter's search callback shows or hides the no-result label.
 */
package com.obrino.fennelin.ui.activity.login

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator

import androidx.recyclerview.widget.LinearLayoutManager

import com.jakewharton.rxbinding3.widget.textChanges
import com.blankj.utilcode.util.LogUtils
import com.fennelin.sdk.utils.JsonUtil
import com.obrino.indexview.listener.OnSearchResultListener
import com.obrino.fennelin.App
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.netmodule.model.login.AreaCodeModel
import com.obrino.fennelin.netmodule.model.login.CountryModel
import com.obrino.fennelin.ui.adapter.CountrySearchAdapter
import com.obrino.fennelin.utils.getDp
import com.obrino.fennelin.utils.hideKeyboard
import com.obrino.fennelin.utils.screenWidth
import com.obrino.fennelin.utils.showKeyboardIfApplicable

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_contact_search_layout.*

import java.io.BufferedReader
import java.io.InputStreamReader

class CountrySearchActivity : BaseActivity(), View.OnClickListener {

    private var argb: ArgbEvaluator? = null
    /**
     * Laid-out y of the search field: the end point of the enter move and the start point of the
     * exit move.
     */
    private var visibleTop = 0f
    /**
     * Start y taken from the "y" extra, which is also where the exit animation returns the field.
     */
    private var invisibleTop = 0
    /**
     * Laid-out width: the starting width of the enter animation and the final width of the exit
     * animation.
     */
    private var visibleWidth = 0

    /**
     * Null until the asset has loaded, so any filtering or listener setup done before then is
     * skipped by the ?. calls.
     */
    var adapter: CountrySearchAdapter? = null

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarColor(R.color.item_fe)
        loadData()
        initListener()
        setForceJumpLogin(false)

        et_search.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener is removed first so it runs once; otherwise every later layout pass
                // would reset y and restart the enter animation.
                et_search.viewTreeObserver.removeOnGlobalLayoutListener(this)
                visibleTop = et_search.y
                visibleWidth = et_search.width
                // With no extra the default is the field's own top, so the field starts where it
                // is laid out and does not move vertically.
                invisibleTop = intent.getIntExtra("y", et_search.top)
                et_search.y = invisibleTop.toFloat()
                performEnterAnimation()
            }
        })

        // Filters on the trimmed text, so leading or trailing spaces do not change the results.
        et_search.textChanges()
                .`as`(bindToLifecycle(this))
                .subscribe { char ->
                    adapter?.filter?.filter(char.trim())
                }
    }

    private fun loadData() {
        // The asset is read and parsed on the io scheduler, and the adapter is built on the main
        // thread.
        Observable.just("loopConfig.json")
                .map {
                    val bis = App.getInstance().assets.open(it)
                    val br = BufferedReader(InputStreamReader(bis))
                    var line = ""
                    var result = ""
                    br.use {
                        // The first pass appends the empty initial line. Each later pass appends
                        // the line just read, and the loop ends when readLine returns null. Lines
                        // are joined with no separator, and use closes the reader when the loop
                        // exits.
                        do {
                            result += line
                            line = br.readLine() ?: break
                        } while (true)
                    }
                    JsonUtil.getObjectFromJson(result, AreaCodeModel::class.java)
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindToLifecycle(this))
                .subscribe(
                        {
                            adapter = CountrySearchAdapter(it!!.areaaCodeJson)
                            recycler_view.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                            recycler_view.adapter = adapter
                            adapter?.onClickListener = object : CountrySearchAdapter.OnClickListener {
                                // Tapping an entry returns it as a parcel-style extra with
                                // RESULT_OK and closes the screen without the exit animation.
                                override fun onClick(t: CountryModel) {
                                    val intent = Intent()
                                    intent.putExtra("result_data", t)
                                    setResult(Activity.RESULT_OK, intent)
                                    finish()
                                }
                            }
                            adapter?.setOnSearchResultListener(object : OnSearchResultListener {
                                override fun hasResult(has: Boolean) {
                                    if (has) {
                                        // The visibility checks skip setting a value that is
                                        // already in place.
                                        if (tv_no_result.visibility != View.GONE) {
                                            tv_no_result.visibility = View.GONE
                                        }
                                    } else {
                                        if (tv_no_result.visibility != View.VISIBLE) {
                                            tv_no_result.visibility = View.VISIBLE
                                        }
                                    }
                                }
                            })
                        },
                        {
                            // Read or parse failures are only logged, so the adapter stays null
                            // and the list stays empty.
                            LogUtils.e("error===>" + it.message)
                        }
                )
    }

    /**
     * searchView移动到title位置的动画
     */
    private fun performEnterAnimation() {
        argb = ArgbEvaluator()
        val withTime = 250L
        val startWidth = screenWidth - getDp(85)
        // The 1 to 20 values are never read. Only animatedFraction drives the width. For example,
        // with visibleWidth 600, startWidth 800 and fraction 0.5, the width is 600 + 200 × 0.5 =
        // 700.
        val va = ValueAnimator.ofInt(1, 20)
        va.addUpdateListener { valueAnimator ->
            val w = (visibleWidth + (startWidth - visibleWidth) * valueAnimator.animatedFraction).toInt()
            et_search.layoutParams.width = w
            et_search.requestLayout()
        }

        // Slides the cancel label in from an offset equal to its right edge back to its laid-out
        // position.
        val cancel = ValueAnimator.ofFloat(tv_cancel.right.toFloat(), 0f)
        cancel.addUpdateListener { valueAnimator -> tv_cancel.translationX = valueAnimator.animatedValue as Float }
        val moveTitle = ValueAnimator.ofFloat(et_search.y, visibleTop)
        moveTitle.addUpdateListener { valueAnimator -> et_search.y = valueAnimator.animatedValue as Float }

        va.duration = withTime
        // Only the width animator decelerates. The slide and the move use the default
        // interpolator, with the same 250 ms duration.
        va.interpolator = DecelerateInterpolator()
        cancel.duration = withTime
        moveTitle.duration = withTime

        cancel.start()
        va.start()
        moveTitle.start()
        et_search.showKeyboardIfApplicable()
    }

    private fun initListener() {
        tv_cancel.setOnClickListener(this)
        iv_clear.setOnClickListener(this)
        et_search.textChanges()
                .`as`(bindToLifecycle(this))
                .subscribe { char ->
                    if (char.isEmpty()) {
                        if (iv_clear.visibility != View.GONE) {
                            iv_clear.visibility = View.GONE
                        }
                    } else {
                        if (iv_clear.visibility != View.VISIBLE) {
                            iv_clear.visibility = View.VISIBLE
                        }
                    }
                }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_cancel -> {
                // The activity is not finished here. finish is called from the cancel label's exit
                // animation once it ends.
                view.hideKeyboard()
                exitAnim()
                setResult(Activity.RESULT_CANCELED)
            }

            R.id.iv_clear -> {
                // Clearing the text emits through both textChanges subscriptions, which resets the
                // filter and hides the clear icon.
                et_search.setText("")
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Passing 0, 0 turns off the window transition, so only the view animations are seen.
        overridePendingTransition(0, 0)
    }

    /**
     * super is not called, so back finishes the activity only through the exit animation.
     */
    override fun onBackPressed() {
        exitAnim()
        setResult(Activity.RESULT_CANCELED)
    }

    /**
     * searchView回到初始位置动画
     */
    private fun exitAnim() {
        val va = ValueAnimator.ofInt(1, 20)
        // Starts from the current, widened width and narrows back to visibleWidth as the fraction
        // goes from 0 to 1.
        val startWidth = et_search.width
        val withTime = 250L
        va.addUpdateListener { valueAnimator ->
            val w = (startWidth + (visibleWidth - startWidth) * valueAnimator.animatedFraction).toInt()
            et_search.layoutParams.width = w
            et_search.requestLayout()
        }

        val animator = ValueAnimator.ofFloat(visibleTop, invisibleTop.toFloat())
        animator.addUpdateListener { valueAnimator -> et_search.y = valueAnimator.animatedValue as Float }

        val cancel = ValueAnimator.ofFloat(0f, tv_cancel.right.toFloat())

        cancel.addUpdateListener {
            tv_cancel.translationX = it.animatedValue as Float
            // A fraction of exactly 1 occurs only on the final frame, so the activity finishes
            // after the label has fully slid out.
            if (it.animatedFraction == 1f) {
                finish()
            }
        }

        cancel.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {
                finish()
            }

            override fun onAnimationEnd(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {}

        })

        // The vertical move keeps ValueAnimator's default duration, because only va and cancel are
        // set to 250 ms.
        va.duration = withTime

        cancel.duration = withTime

        cancel.start()
        va.start()
        animator.start()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_contact_search_layout
    }

}
