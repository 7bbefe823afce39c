/*
 * Collects an email address, asks the presenter to send a one-time code to it, and on success
 * opens ValidateEmailActivity with that address and the invite code. Typing in the field switches
 * the next button between an active and a grey state. Tapping it marks a send as in progress,
 * starts a spinning indicator and calls the presenter. The presenter replies through
 * sendEmailOTPSuccess, sendEmailOTPError or showError, and each of these clears the in-progress
 * flag, re-enables the button and stops the spinner. An EventBus subscription, registered in
 * initData and removed in onDestroy, lets other screens close this one.
 */
package com.obrino.fennelin.ui.fragment.circle

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.Utils
import com.fennelin.sdk.utils.KVCacheManager
import com.luck.picture.lib.tools.AnimUtils
import com.lxj.xpopup.XPopup
import com.netease.nim.uikit.loop.EventHelper
import com.netease.nim.uikit.loop.EventMessage
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.R
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.mvp.contract.PublicCircleEmailContract
import com.obrino.fennelin.mvp.presenter.PublicCircleEmailPresenter
import com.obrino.fennelin.utils.EdittextUtil
import com.obrino.fennelin.utils.HwNotchUtils
import com.obrino.fennelin.utils.code.StatusBarUtil
import com.obrino.fennelin.utils.toast

import kotlinx.android.synthetic.main.fragment_public_circle_email.*

import fennelin.api.circle.v1.SendEmailOTPError
import fennelin.api.circle.v1.SendEmailOTPResponse
import fennelin.api.circle.v1.VerifyEmailOTPResponse

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PublicCircleEmailActivity
    : BaseMvpActivity<PublicCircleEmailContract.View, PublicCircleEmailPresenter>(), PublicCircleEmailContract.View,
    View.OnClickListener {
    // Built on first use and reused, so the same loading popup is handed to the presenter on every
    // send.
    private val loadingPopup by lazy { XPopup.Builder(this).hasShadowBg(false).dismissOnTouchOutside(false).dismissOnBackPressed(true).asLoading("Loading...") }

    // Stays empty when no invite_code extra was passed; its emptiness becomes the last argument of
    // sendEmailOTP.
    private var inviteCode: String = ""

    // True from a tap on next until the presenter replies; afterTextChanged reads it so that edits
    // made during a send keep the button unclickable.
    private var isSendingOTP = false

    // Snapshot of the field taken at tap time, so the address forwarded on success is the one the
    // code went to, even if the field was edited while the request ran.
    private var sentEmail: String = ""

    // Created by setAccountAnimator on its first call and reused afterwards, so repeated sends
    // restart one rotation instead of stacking new animators.
    private var accountAnimator: ObjectAnimator? = null

    private val mHandler = Handler()

    override fun getLayoutId(): Int {
        return R.layout.fragment_public_circle_email
    }

    override var mPresenter: PublicCircleEmailPresenter = PublicCircleEmailPresenter(this)

    // Sets up the screen; the EventBus registration here must stay paired with the unregister in
    // onDestroy.
    override fun initData() {
        StatusBarUtil.darkMode(this, true)
        //注册事件订阅
        EventBus.getDefault().register(this)
        //处理华为刘海屏
        if (RomUtils.isHuawei()) {
            HwNotchUtils.hasNotch(Utils.getApp())
        }
        val is975 = "SM-G975U1" == DeviceUtils.getModel()
        val model = DeviceUtils.getModel()
        val is98 = model?.contains("SM-G98")
        if (is975 || is98 == true) {

        }
        // A missing extra becomes an empty string, so inviteCode is never null after this line.
        inviteCode = intent.getStringExtra("invite_code") ?: ""
        // With no invite code, the cached registration session id is overwritten with an empty
        // string; sendEmailOTPSuccess stores a new one when the server returns it.
        if (inviteCode.isNullOrEmpty()) {
            KVCacheManager.encode("registration_session_id", "")
        }
        showSoftInputFromWindow(et_school_email)

        initListener()
    }

    private fun initListener() {
        iv_back.setOnClickListener(this)
        // Returns true, consuming the event, only for an Enter key event; editor actions that
        // arrive with a null event return false and get default handling.
        et_school_email.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                return event != null && event.keyCode == KeyEvent.KEYCODE_ENTER
            }
        })
        EdittextUtil.setEditTextInhibitInputSpace(et_school_email)
        et_school_email.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Typing "a" hides the error line, shows the active icon and attaches the click
            // listener; clearing back to "" shows the grey icon and detaches it. In both branches
            // clickability follows isSendingOTP, so the button stays disabled while a send is
            // pending.
            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrEmpty()) {
                    tv_email_error.visibility = View.GONE
                    iv_invite_next.setBackgroundResource(R.drawable.icon_circle_next)
                    iv_invite_next.setOnClickListener(this@PublicCircleEmailActivity)
                    iv_invite_next.isClickable = !isSendingOTP
                } else {
                    iv_invite_next.setBackgroundResource(R.drawable.icon_circle_next_grey)
                    iv_invite_next.setOnClickListener(null)
                    iv_invite_next.isClickable = !isSendingOTP
                }
            }
        })

    }
    // Only makes the field focusable and requests focus; nothing here opens the soft keyboard
    // directly.
    fun showSoftInputFromWindow(editText: EditText) {
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.iv_invite_next -> {
                // The button is disabled and the flag is set before the call, so a second tap
                // cannot send a duplicate code while the first request is pending.
                iv_invite_next.isClickable = false
                isSendingOTP = true
                setAccountAnimator(true)
                // A null text falls back to an empty string; the listener is normally attached
                // only while the field is non-empty.
                val email: String = et_school_email.text?.toString() ?: ""
                sentEmail = email
                // The last argument is true exactly when no invite code was supplied.
                mPresenter.sendEmailOTP(this, email, loadingPopup, inviteCode.isEmpty())
            }

        }
    }

    /**
     * 订阅接收消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage) {
        // Delivered on the main thread; any EventMessage finishes this screen, such as the
        // PUBLIC_CLOSE_ACTIVITY that RegisterSuccessActivity posts.
        finish()
        when (event.key) {
            EventHelper.PUBLIC_CLOSE_ACTIVITY -> {
                finish()
            }
        }
    }

    // With isShow true it shows iv_regist_loading and spins it; with false it hides the view and
    // cancels the rotation.
    fun setAccountAnimator(isShow: Boolean) {
        val animator = accountAnimator ?: ObjectAnimator.ofFloat(iv_regist_loading, "rotation", 0f, 360f).also { accountAnimator = it }
        // One full turn every 1000 ms; with 100000 repeats that lasts about 100000 seconds, so in
        // practice it spins until cancel is called.
        animator.duration = 1000;
        animator.repeatCount = 100000;
        if (isShow) {
            iv_regist_loading.visibility = View.VISIBLE
            animator.start()
        } else {
            iv_regist_loading.visibility = View.GONE
            animator.cancel()
        }
    }

    override fun onDestroy() {
        //注销事件订阅
        EventBus.getDefault().unregister(this)
        // Unregistering here stops events from being delivered to a destroyed activity.
        super.onDestroy()
    }

    override fun sendEmailOTPSuccess(value: SendEmailOTPResponse) {
        isSendingOTP = false
        iv_invite_next.isClickable = true
        // Only a non-empty session id overwrites the cache, so an empty one keeps whatever was
        // stored before, possibly the empty value written in initData.
        if (!value.registrationSessionId.isNullOrEmpty()) {
            KVCacheManager.encode("registration_session_id", value.registrationSessionId)
        }
        val intent = Intent(this, ValidateEmailActivity::class.java)
        // The email that was sent with the request is passed on here.
        val email: String = sentEmail
        intent.putExtra("school_email", email)
        intent.putExtra("invite_code", inviteCode)
        startActivity(intent)
        setAccountAnimator(false)
    }

    // Each error code is tested by its own if. A code that matches none of them leaves
    // tv_email_error as it was, but the field still shakes and the spinner still stops.
    override fun sendEmailOTPError(error: ErrorBean) {
        isSendingOTP = false
        iv_invite_next.isClickable = true
        if (error?.errorCode == SendEmailOTPError.ErrorCode.ERROR_CODE_NOT_SCHOOL_EMAIL_VALUE) {
            tv_email_error.text = "It's not a school email"
            tv_email_error.visibility = View.VISIBLE
        }
        if (error?.errorCode == SendEmailOTPError.ErrorCode.ERROR_CODE_EMAIL_EXISTED_VALUE) {
            tv_email_error.text = getString(R.string.email_redeemed)
            tv_email_error.visibility = View.VISIBLE
        }
        if (error?.errorCode == SendEmailOTPError.ErrorCode.ERROR_CODE_SEND_EMAIL_LIMIT_VALUE) {
            toast(this, getString(R.string.request_busy), "hint")
            tv_email_error.visibility = View.GONE
        }
        if (error?.errorCode == SendEmailOTPError.ErrorCode.ERROR_CODE_EMAIL_FORMAT_ERROR_VALUE) {
            tv_email_error.text = "It's not a school email"
            tv_email_error.visibility = View.VISIBLE
        }

        if (error?.errorCode == -1) {
            toast(this, getString(R.string.request_busy), "hint")
            tv_email_error.visibility = View.GONE
        }
        val animator = AnimUtils.shakeAnimation(5)
        et_school_email.startAnimation(animator)
        setAccountAnimator(false)
    }

    override fun verifyEmailOTPSuccess(value: VerifyEmailOTPResponse) {

    }

    // Shows the error line with whatever text it last held, then shakes the field.
    override fun verifyEmailOTPError(error: ErrorBean) {
        tv_email_error.visibility = View.VISIBLE
        val animator = AnimUtils.shakeAnimation(5)
        et_school_email.startAnimation(animator)
    }

    override fun showError(error: String?) {
        isSendingOTP = false
        iv_invite_next.isClickable = true
        setAccountAnimator(false)
        // For example, "invalid email address" contains "invalid email" and gets the inline
        // message and a shake; a null or any other message hides the line and is passed to the
        // base showError.
        if (!error.isNullOrEmpty() && error.contains("invalid email")) {
            tv_email_error.text = "It's not a school email"
            tv_email_error.visibility = View.VISIBLE
            val animator = AnimUtils.shakeAnimation(5)
            et_school_email.startAnimation(animator)
        } else {
            tv_email_error.visibility = View.GONE
            super.showError(error)
        }
    }

}
