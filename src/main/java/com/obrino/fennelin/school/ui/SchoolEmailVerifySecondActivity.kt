/*
 * Collects a six-digit code sent to a school email address and submits it, with the registration
 * session id, through the presenter. The companion builder stores email, session id and source in
 * the extras, and initData reads them back and starts a 60-second countdown that keeps the resend
 * link disabled. Resend calls sendEmailOTP; on success the returned session id replaces the stored
 * one and the countdown restarts, so the next verification sends the newest session. Each
 * presenter callback hides the loading view and re-enables the control that was disabled before
 * its request. The content shifts up while the soft keyboard is showing.
 */
package com.obrino.fennelin.school.ui

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.KeyboardUtils
import com.netease.nim.uikit.loop.EventHelper
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.discover.cache.DiscoverCache
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.netmodule.utils.ToastUtils
import com.obrino.fennelin.school.contract.SchoolEmailVerifyContract
import com.obrino.fennelin.school.presenter.SchoolEmailVerifyPresenter
import com.obrino.fennelin.track.MixTrack
import com.obrino.fennelin.utils.code.StatusBarUtil
import com.obrino.fennelin.utils.getDp
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import kotlinx.android.synthetic.main.activity_school_email_verify_second.*
import fennelin.api.campus.v1.RegisterSubmitOTPResponse
import fennelin.api.campus.v1.SendEmailOTPResponse
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class SchoolEmailVerifySecondActivity :
    BaseMvpActivity<SchoolEmailVerifyContract.View, SchoolEmailVerifyContract.Presenter>(),
    SchoolEmailVerifyContract.View, View.OnClickListener, KeyboardUtils.OnSoftInputChangedListener {
    override var mPresenter: SchoolEmailVerifyContract.Presenter = SchoolEmailVerifyPresenter(this)
    private var email: String = ""
    private var registrationSessionId: String = ""

    /**
     * Source of the flow: 1 and 2 choose the resend analytics event, 0, 1 and any other value
     * choose the verify-source label, and the value is passed on to the success screen.
     */
    private var from = 0


    companion object {
        /**
         * The extra keys written here must match the keys read in initData.
         */
        fun startActivity(
            context: BaseActivity,
            email: String,
            registrationSessionId: String,
            from: Int
        ) {
            val intent = Intent(context, SchoolEmailVerifySecondActivity::class.java)
            val bundle = Bundle()
            bundle.putString("email", email)
            bundle.putString("registrationSessionId", registrationSessionId)
            bundle.putInt("from", from)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_school_email_verify_second
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.darkMode(this, true)
        ivBack.setOnClickListener(this)
        tvResend.setOnClickListener(this)
        // Done stays disabled until the input listener sees exactly six characters.
        tvDone.isEnabled = false
        inputViewName.setHint("XXXXXX")
        inputViewName.getEditText().inputType = InputType.TYPE_CLASS_NUMBER
        inputViewName.setMaxLength(6)
        inputViewName.setListener {
            // For example, "12345" keeps Done disabled and "123456" enables it.
            tvDone.isEnabled = !TextUtils.isEmpty(inputViewName.getContent())
                    && inputViewName.getContent().length == 6
        }
        inputViewName.requestEditTextFocus()
        // A failure to register is swallowed so the screen still opens; the listener is removed in
        // onDestroy.
        try {
            KeyboardUtils.registerSoftInputChangedListener(this, this)
        } catch (e: Exception) {

        }
        // Submission fires on ACTION_DOWN rather than on click. Disabling tvDone right away stops
        // further touches from reaching this listener until verifyEmailOTPError enables it again.
        // Returning false leaves the event unconsumed.
        tvDone.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                loadingView.show()
                tvDone.isEnabled = false
                mPresenter.verifyEmailOTP(this, inputViewName.getContent(), registrationSessionId)
            }
            return@setOnTouchListener false
        }
    }

    override fun initData() {
        // Missing extras fall back to source 0 and empty email and session id.
        from = intent.getIntExtra("from", 0)
        email = intent.getStringExtra("email") ?: ""
        registrationSessionId = intent.getStringExtra("registrationSessionId") ?: ""
        tvEmail.text = email
        doCountDown()
    }

    private fun doCountDown() {
        // interval emits 0, 1, 2 and so on, take(60) stops after 60 ticks, and map turns tick t
        // into 59 - t. The first tick shows 59 at once and the last shows 0. The subscription is
        // tied to the lifecycle and updates views on the main thread.
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(60)
            .map { t -> 60 - (t + 1) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindToLifecycle())
            .subscribe {
                tvResend.text = when {
                    // Only the final value, 0, enables the resend link and colours it as active.
                    it == 0L -> {
                        tvResend.isEnabled = true
                        tvResend.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.color_0079FF
                            )
                        )
                        "Resend email"
                    }
                    // At 1 the text uses the singular "second".
                    it == 1L -> {
                        tvResend.isEnabled = false
                        tvResend.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.color_4C4C4E
                            )
                        )
                        "Text should arrive within $it second"
                    }
                    else -> {
                        tvResend.isEnabled = false
                        tvResend.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.color_4C4C4E
                            )
                        )
                        "Text should arrive within $it seconds"
                    }
                }
            }
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvResend -> {
                loadingView.show()
                // Resend stays disabled with a lighter colour while the request runs;
                // sendEmailOTPError restores it, and on success the restarted countdown controls
                // it.
                tvResend.isEnabled = false
                tvResend.setTextColor(ContextCompat.getColor(this, R.color.color_A8D8FF))
                mPresenter.sendEmailOTP(this, email)
                // Source 0 sends no resend event.
                if (from == 1) {
                    MixTrack.instance.eventUpload("school_email_resent")
                } else if (from == 2) {
                    MixTrack.instance.eventUpload("circle_school_email_resent")
                }
            }
            R.id.ivBack -> {
                finish()
            }
        }
    }


    override fun sendEmailOTPSuccess(value: SendEmailOTPResponse) {
        loadingView.dismiss()
        // Later verifyEmailOTP calls use this session id, not the one from the extras.
        registrationSessionId = value.registrationSessionId
        doCountDown()
    }

    override fun sendEmailOTPError(error: String) {
        loadingView.dismiss()
        tvResend.isEnabled = true
        tvResend.setTextColor(ContextCompat.getColor(this, R.color.color_0079FF))
        ToastUtils.showError(error)
    }

    override fun verifyEmailOTPSuccess(value: RegisterSubmitOTPResponse) {
        loadingView.dismiss()
        // Marks the user authorized, posts event 513 on the default EventBus and opens the success
        // screen with the source and the returned school.
        DiscoverCache.setUserAuthorized()
        EventBus.getDefault().post(EventHelper.create(513))
        SchoolEmailVerifySuccessActivity.startActivity(this, from, value.school)
        MixTrack.instance.eventUpload("school_email_verified")
        val jsonObject = JSONObject()
        // For example, source 2 falls to the else branch and records "from_circle_email".
        when {
            from == 0 -> jsonObject.put("school_verify_source", "from_register_email")
            from == 1 -> jsonObject.put("school_verify_source", "from_campusmanage_email")
            else -> jsonObject.put("school_verify_source", "from_circle_email")
        }
        MixTrack.instance.eventUpload("school_verify_source", jsonObject)
    }

    override fun verifyEmailOTPError(error: String) {
        loadingView.dismiss()
        // Done is enabled again so the unchanged code can be resubmitted or edited.
        tvDone.isEnabled = true
        ToastUtils.showError(error)
    }

    /**
     * A height of 0 means the keyboard is hidden. Otherwise the content moves up by the title
     * height less 48dp. For example, a 200px title and 48dp = 144px at 3x density give
     * translationY -56.
     */
    override fun onSoftInputChanged(height: Int) {
        if (height == 0) {
            container_layout.animate().translationY(0f)
        } else {
            container_layout.animate()
                .translationY(-1f * title_layout.height + getDp(48))
        }
    }

    override fun onDestroy() {
        try {
            // Removes the listener registered in initView before the activity is torn down.
            KeyboardUtils.unregisterSoftInputChangedListener(window);
        } catch (e: Exception) {

        }
        super.onDestroy()
    }


}
