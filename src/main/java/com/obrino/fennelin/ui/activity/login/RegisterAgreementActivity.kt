/*
 * Shows a registration terms screen with five checkboxes, where the first acts as select-all, and
 * keeps the next button dimmed and disabled until acceptance is complete. Every click goes through
 * onClick, which updates the selection states and then recomputes the button state at its end.
 * setSelectedStatus clears the master box whenever a single term is unchecked. Two term labels
 * open a browser screen, and repeated taps on them are throttled by an 800 ms window kept in
 * lastClick. Opening the screen also sets the key_second_time flag in the key-value cache.
 */
package com.obrino.fennelin.ui.activity.login

import android.os.Bundle
import android.view.View

import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import kotlinx.android.synthetic.main.activity_register_agreement_layout.*

class RegisterAgreementActivity : BaseActivity(), View.OnClickListener {
    // Time in milliseconds of the last link tap checked by isFastClick; it starts at 0, so the
    // first tap always passes.
    private var lastClick = 0L

    override fun getLayoutId(): Int {
        return R.layout.activity_register_agreement_layout
    }

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarColor(R.color.page_bg)
        // The button starts disabled at half opacity, and only the end of onClick enables it.
        next_button.alpha=0.5f
        next_button.isEnabled=false
        initClick()

        if (!KVCacheManager.decodeBoolean("key_second_time")) {
            KVCacheManager.encode("key_second_time", true)
        }
    }

    private fun initClick() {
        iv_close.setOnClickListener(this)
        next_button.setOnClickListener(this)
        iv_terms_one.setOnClickListener(this)
        iv_terms_two.setOnClickListener(this)
        iv_terms_three.setOnClickListener(this)
        iv_terms_four.setOnClickListener(this)
        iv_terms_five.setOnClickListener(this)
        tv_term_two.setOnClickListener(this)
        tv_term_three.setOnClickListener(this)
        tv_term_four.setOnClickListener(this)
        tv_term_five.setOnClickListener(this)


    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> finish()
            R.id.next_button -> finish()
            R.id.iv_terms_one -> {
                // The master box toggles all five boxes together, so unchecking it also clears
                // every individual term.
                if (iv_terms_one.isSelected) {
                    iv_terms_one.isSelected = false
                    iv_terms_two.isSelected = false
                    iv_terms_three.isSelected = false
                    iv_terms_four.isSelected = false
                    iv_terms_five.isSelected = false
                }else{
                    iv_terms_one.isSelected = true
                    iv_terms_two.isSelected = true
                    iv_terms_three.isSelected = true
                    iv_terms_four.isSelected = true
                    iv_terms_five.isSelected = true
                }
            }
            R.id.iv_terms_two -> {
                setSelectedStatus(iv_terms_two, !iv_terms_two.isSelected)
            }
            R.id.iv_terms_three -> {
                setSelectedStatus(iv_terms_three, !iv_terms_three.isSelected)
            }
            R.id.iv_terms_four -> {
                setSelectedStatus(iv_terms_four, !iv_terms_four.isSelected)
            }
            R.id.iv_terms_five -> {
                setSelectedStatus(iv_terms_five, !iv_terms_five.isSelected)
            }
            R.id.tv_term_four -> {
                // Taps within 800 ms of the previous one are dropped, so a single gesture does not
                // open the browser screen twice.
                if (isFastClick()) {
                    return
                }
                AgreementTermsBrowserActivity.start(this, "agreement")
            }
            R.id.tv_term_five -> {
                if (isFastClick()) {
                    return
                }
                AgreementTermsBrowserActivity.start(this, "privacy")
            }
        }

        // Terms four and five together count as full acceptance
        if (iv_terms_four.isSelected&&iv_terms_five.isSelected){
            iv_terms_one.isSelected = true
        }
        // The button state depends only on the master box. For example, checking four and then
        // five sets the master box above and enables the button, while unchecking either one
        // clears the master box through setSelectedStatus and disables the button.
        if(iv_terms_one.isSelected){
            next_button.isEnabled=true
            next_button.alpha=1f
        }else{
            next_button.alpha=0.5f
            next_button.isEnabled=false
        }
    }

    private fun setSelectedStatus(view: View, isSelected: Boolean) {
        if (!isSelected) {
            iv_terms_one.isSelected = false
        }
        view.isSelected = isSelected
    }

    // Returns true when clicked again within 800 ms of the previous click
    private fun isFastClick(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        // lastClick is updated even when a tap is rejected, so tapping steadily every 500 ms keeps
        // being rejected.
        if (currentTimeMillis - lastClick < 800) {
            lastClick = currentTimeMillis
            return true
        }
        lastClick = currentTimeMillis
        return false
    }
}
