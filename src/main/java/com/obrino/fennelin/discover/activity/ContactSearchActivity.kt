/*
 * Shows a contact search screen whose search box slides from a passed-in vertical position into
 * place, with the cancel label sliding in beside it, then runs a substring contact query on each
 * text change and fills the list with the results. Layout measurements taken once in initView feed
 * both performEnterAnimation and exitAnim, which play the same moves in reverse. Back and cancel
 * both go through exitAnim, which finishes the activity when the cancel label's slide completes.
 */
package com.obrino.fennelin.discover.activity

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.jakewharton.rxbinding3.widget.textChanges
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.searchContactsByWords
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.discover.adapter.SearchContactsAdapter
import com.obrino.fennelin.im.adapter.DividerItemDecoration2
import com.obrino.fennelin.utils.getDp
import com.obrino.fennelin.utils.getScreenWidth
import com.obrino.fennelin.utils.showKeyboardIfApplicable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_contact_search_layout.*

class ContactSearchActivity:BaseActivity(), View.OnClickListener {
    private var argb: ArgbEvaluator? = null
    // Starting y of the search box, from the "y" intent extra or, without it, the box's own layout
    // top; exitAnim returns the box here.
    private var invisibleTop:Int=0;

    // Laid-out y of the search box, read before the box is moved to invisibleTop.
    private var visibleTop: Float=0f;

    // Laid-out width of the search box, the width exitAnim shrinks or grows back to.
    private var visibleWidth: Int=0;
    val adapter:SearchContactsAdapter by lazy {  SearchContactsAdapter(arrayListOf()) }
    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarColor(R.color.main_bg_fefffe)
        recycler_view.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recycler_view.setHasFixedSize(true)
        recycler_view.adapter=adapter
        recycler_view.addItemDecoration(DividerItemDecoration2(this,Color.parseColor("#f3f3f3"),60f,0f))
        initListener()
        // The listener removes itself first so the measuring and the enter animation run only
        // once, after the first layout gives real y and width values.
        et_search.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                et_search.viewTreeObserver.removeOnGlobalLayoutListener(this)
                visibleTop=et_search.y
                visibleWidth=et_search.width
                invisibleTop= intent.getIntExtra("y",et_search.top)
                et_search.y=invisibleTop.toFloat()
                performEnterAnimation()
            }

        })
    }
    private fun performEnterAnimation(){
        argb=ArgbEvaluator()
        // Target width of the enter animation: screen width minus 80dp.
        val startWidth=getScreenWidth()-getDp(80)
        val anim=ValueAnimator.ofInt(1,20)
        // the search box width is interpolated linearly between the two widths
        anim.addUpdateListener  {
            // Only animatedFraction is used, so the 1..20 range of the animator has no effect.
            // Fraction 0 gives visibleWidth and fraction 1 gives startWidth, and widths in between
            // change linearly.
            val width =(visibleWidth+(startWidth-visibleWidth)*it.animatedFraction).toInt()
            et_search.layoutParams.width=width
            et_search.requestLayout()
        }
        // The cancel label starts shifted right by its own right coordinate and slides back to its
        // laid-out position.
        val tvCancelAnim = ValueAnimator.ofFloat(tv_cancel.right.toFloat(), 0f)
        tvCancelAnim.addUpdateListener {
            tv_cancel.translationX = it.animatedValue as Float
        }
        // Moves the box from invisibleTop to visibleTop, and the list follows 48dp below it.
        val editTopAnim=ValueAnimator.ofFloat(et_search.y,visibleTop)
        editTopAnim.addUpdateListener {
            et_search.y=it.animatedValue as Float
            recycler_view.y=it.animatedValue as Float+getDp(48)
        }
        anim.duration = 250
        // Only the width animator decelerates; the other two use the default interpolator, though
        // all three last 250ms.
        anim.interpolator = DecelerateInterpolator()
        tvCancelAnim.duration = 250
        editTopAnim.duration=250
        tvCancelAnim.start()
        anim.start()
        editTopAnim.start()
        showKeyboardIfApplicable(et_search)
    }
    private fun initListener() {
        tv_cancel.setOnClickListener(this)
        iv_clear.setOnClickListener(this)
        // The text stream is bound to this activity's lifecycle, so updates stop with it.
        et_search.textChanges()
            .`as`(bindToLifecycle(this))
            .subscribe(Consumer {
                 // Empty text hides the clear button and empties the list without querying.
                 if (it.isEmpty()) {
                     if (iv_clear.visibility != View.GONE) {
                         iv_clear.visibility = View.GONE
                     }
                     adapter.clearList()
                }else{
                     if (iv_clear.visibility != View.VISIBLE) {
                         iv_clear.visibility=View.VISIBLE
                     }
                     searchContactUser(it)

                 }
            })
    }

    private fun searchContactUser(it: CharSequence) {
        // The text is wrapped in percent signs for a substring match, so "ab" becomes "%ab%".
        searchContactsByWords(this,"%${it}%"){
            list ->
            LogUtils.e("search results===>${list?.size}")
            adapter.list.clear()
            // The callback's list must not be null, since the !! throws on null.
            if (list!!.isEmpty()){
                if (tv_no_result.visibility != View.VISIBLE) {
                    tv_no_result.visibility=View.VISIBLE
                }

            }else{
                adapter.list.addAll(list)
                if (tv_no_result.visibility != View.GONE) {
                    // Hiding the no-result label is posted to run later, while showing it happens
                    // at once.
                    tv_no_result.post  {
                            tv_no_result.visibility=View.GONE
                        }
                }

            }
            // Runs for both branches, so an empty result also clears rows shown before.
            adapter.notifyDataSetChanged()
        }
    }

    override fun getLayoutId(): Int {
        return  R.layout.activity_contact_search_layout
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_cancel -> exitAnim()
            R.id.iv_clear -> {
                et_search.setText("")
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Turns off the system transition so only this screen's own animations are seen.
        overridePendingTransition(0,0);
    }

    // super is not called; the screen closes through exitAnim, with the list hidden first.
    override fun onBackPressed() {
        recycler_view.visibility=View.GONE
        exitAnim()
    }
    private fun exitAnim() {
        val anim = ValueAnimator.ofInt(1, 20)
        // Starts from the current width, so width eases back to visibleWidth; for 600 and 800,
        // fraction 0.5 gives 700.
        val parentWidth = et_search.width
        anim.addUpdateListener {
            val width =
                (parentWidth + (visibleWidth - parentWidth) * it.animatedFraction).toInt()
            et_search.layoutParams.width = width
            et_search.requestLayout()
        }
        // Reverses the enter move, taking the box and the list from visibleTop back to
        // invisibleTop.
        val editTopAnim=ValueAnimator.ofFloat(visibleTop,invisibleTop.toFloat())
        editTopAnim.addUpdateListener {
            et_search.y=it.animatedValue as Float
            recycler_view.y=it.animatedValue as Float+getDp(48)
        }
        val tvCancelAnim = ValueAnimator.ofFloat(0f, tv_cancel.right.toFloat())
        anim.duration = 250
        tvCancelAnim.duration = 250
        tvCancelAnim.addUpdateListener {
            tv_cancel.translationX = it.animatedValue as Float
            // The screen closes when the cancel slide reaches its end, at fraction 1.
            if (it.animatedFraction == 1f) {
                finish()
            }
        }
        tvCancelAnim.addListener(object :Animator.AnimatorListener{
            override fun onAnimationRepeat(animator: Animator) {
                setResult(-1)
                finish()
            }

            override fun onAnimationEnd(animator: Animator) {
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
            }

        })
        tvCancelAnim.start()
        anim.start()
        editTopAnim.start()

    }
}
