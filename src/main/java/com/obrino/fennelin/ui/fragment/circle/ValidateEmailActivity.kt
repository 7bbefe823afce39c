/*
 * Screen where the user types the one-time code mailed to the school address passed in the intent.
 * initView focuses the code field, shows the address and starts a 30-second countdown that locks
 * the resend label. At zero the label becomes "Resend", which restarts the countdown and asks the
 * presenter to send a new code. Entering a sixth character sends the code to the presenter for
 * checking, and the contract callbacks below react to the result: success opens
 * SetAccountActivity, failure shows an error and shakes the field. The screen is registered on
 * EventBus from initView to onDestroy, so a PUBLIC_CLOSE_ACTIVITY event closes it.
 */
package com.obrino.fennelin.ui.fragment.circle

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText

import com.fennelin.sdk.utils.KVCacheManager
import com.luck.picture.lib.tools.AnimUtils
import com.lxj.xpopup.XPopup
import com.netease.nim.uikit.loop.EventHelper
import com.netease.nim.uikit.loop.EventMessage
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.R
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.ext.invisible
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.mvp.contract.PublicCircleEmailContract
import com.obrino.fennelin.mvp.presenter.PublicCircleEmailPresenter
import com.obrino.fennelin.utils.ClickUtils
import com.obrino.fennelin.utils.toast
import com.obrino.fennelin.utils.code.StatusBarUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_validate_email.*

import fennelin.api.circle.v1.SendEmailOTPError
import fennelin.api.circle.v1.SendEmailOTPResponse
import fennelin.api.circle.v1.VerifyEmailOTPError
import fennelin.api.circle.v1.VerifyEmailOTPResponse

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ValidateEmailActivity : BaseMvpActivity<PublicCircleEmailContract.View, PublicCircleEmailPresenter>(), PublicCircleEmailContract.View, View.OnClickListener {
    override var mPresenter: PublicCircleEmailPresenter = PublicCircleEmailPresenter(this)
    /**
     * Both fields are filled from intent extras in initView and become empty strings when the
     * extra is missing.
     */
    private var schoolEmail: String = ""
    /**
     * Its emptiness is passed to sendEmailOTP as a flag, and the value is forwarded unchanged to
     * SetAccountActivity.
     */
    private var inviteCode: String = ""
    /**
     * Built on first use and reused by every presenter call; back press dismisses it but touches
     * outside it do not.
     */
    private val loadingPopup by lazy {
        XPopup.Builder(this)
                .hasShadowBg(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(true)
                .asLoading("Loading...")
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        StatusBarUtil.darkMode(this, true)
        EventBus.getDefault().register(this)
        showSoftInputFromWindow(et_email_code)

        schoolEmail = intent.getStringExtra("school_email") ?: ""
        inviteCode = intent.getStringExtra("invite_code") ?: ""

        tv_email.text = getString(R.string.validate_email_des, schoolEmail)
        tv_code_error.invisible()

        initListener()

        // The countdown starts as soon as the screen opens, so resending is locked for the first
        // 30 seconds.
        doCountdown()
    }

    private fun initListener() {
        iv_back.setOnClickListener(this)

        // Returns true only for a hardware Enter key event, consuming it; soft-keyboard actions
        // that arrive with a null event are not consumed.
        et_email_code.setOnEditorActionListener { _, _, event ->
            event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
        }

        et_email_code.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Any edit hides an earlier error message.
                if (s != null) {
                    tv_code_error.invisible()
                }

                // Only a length of exactly 6 verifies and enables the next button. Each return to
                // 6 characters, for example after deleting and retyping one, sends another
                // request. Pasting 7 characters verifies nothing and greys the button out.
                if (s != null && s.length == 6) {
                    // Despite the name, this holds the typed code, not the address.
                    val email = et_email_code.text.toString()
                    mPresenter.verifyEmailOTP(this@ValidateEmailActivity, email, this@ValidateEmailActivity.loadingPopup, iv_regist_loading)
                    iv_invite_next.setBackgroundResource(R.drawable.icon_circle_next)
                    iv_invite_next.setOnClickListener(this@ValidateEmailActivity)
                } else {
                    iv_invite_next.setBackgroundResource(R.drawable.icon_circle_next_grey)
                    iv_invite_next.setOnClickListener(null)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

    }

    //open键盘
    fun showSoftInputFromWindow(editText: EditText) {
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
    }

    //倒计时
    fun doCountdown() {
        // The 31 ticks from interval are 0..30, and the map turns them into 30 down to 0. The
        // first value (30) arrives at subscription, and 0 arrives after 30 seconds.
        var count: Long = 30 + 1

        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(count)
                .map { count - (it + 1) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindToLifecycle())
                .subscribe({
                    // While counting, the label shows "(Ns)" and cannot be clicked. At 0 it
                    // becomes clickable and gets this activity as its listener, unless ClickUtils
                    // reports a fast double click.
                    tv_send_code.text = if (it != 0L) {
                        tv_send_code.isClickable = false
                        ("($it" + "s)")
                    } else {
                        tv_send_code.isClickable = true
                        if (!ClickUtils.isFastDoubleClick()) {
                            tv_send_code.setOnClickListener(this)
                        }
                        ("Resend")
                    }
                }, {

                })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> finish()
            R.id.tv_send_code -> {
                // Restarting the countdown before the request locks the label at once, before any
                // response arrives.
                doCountdown()
                // The last argument is true when the screen was opened without an invite code.
                mPresenter.sendEmailOTP(this, schoolEmail, loadingPopup, inviteCode.isEmpty())
            }
            R.id.iv_invite_next -> {
                // Blocks repeat taps during the request. verifyEmailOTPSuccess,
                // verifyEmailOTPError and showError make it clickable again.
                iv_invite_next.isClickable = false
                val email = et_email_code.text.toString()
                mPresenter.verifyEmailOTP(this, email, loadingPopup, iv_regist_loading)
            }
        }
    }

    // 384: finish the registration screens
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage) {
        // Only the key is checked. Any close event finishes this screen, whatever payload
        // WelcomeActivity attaches.
        if (event.key == EventHelper.PUBLIC_CLOSE_ACTIVITY) {
            finish()
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun sendEmailOTPSuccess(value: SendEmailOTPResponse) {
        // A session id is stored only when it is present and non-empty; otherwise any value stored
        // earlier stays.
        value.registrationSessionId?.let {
            if (it.isNotEmpty()) {
                KVCacheManager.encode("registration_session_id", it)
            }
        }
    }

    override fun sendEmailOTPError(error: ErrorBean) {
        // Only the send-limit error shows a toast; every other send error is ignored here.
        if (error.errorCode == SendEmailOTPError.ErrorCode.ERROR_CODE_SEND_EMAIL_LIMIT.number) {
            val text = getString(R.string.request_busy)
            toast(this, text, "hint")
        }
    }

    override fun verifyEmailOTPSuccess(value: VerifyEmailOTPResponse) {
        iv_invite_next.isClickable = true
        val intent = Intent(this, SetAccountActivity::class.java)
        intent.putExtra("invite_code", inviteCode)
        startActivity(intent)
        // Finishing keeps the back button from returning to this screen.
        finish()
    }

    override fun verifyEmailOTPError(error: ErrorBean) {
        iv_invite_next.isClickable = true
        // Invalid and expired codes show the same message. Other error codes leave the text as it
        // was but still show the label and shake the field.
        when (error.errorCode) {
            VerifyEmailOTPError.ErrorCode.ERROR_CODE_EMAIL_OTP_INVALID.number -> tv_code_error.text = getString(R.string.email_code_error)
            VerifyEmailOTPError.ErrorCode.ERROR_CODE_EMAIL_OTP_EXPIRED.number -> tv_code_error.text = getString(R.string.email_code_error)
        }
        tv_code_error.visible()
        val shake = AnimUtils.shakeAnimation(5)
        ll_email_code.startAnimation(shake)
    }

    override fun showError(error: String?) {
        iv_invite_next.isClickable = true
    }

    override fun getLayoutId(): Int = R.layout.activity_validate_email
}
