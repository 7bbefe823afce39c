/*
 * Collects a school email address, asks the presenter to send a one-time code to it, and on
 * success opens the second verification screen with that email and the returned registration
 * session id. On failure the error is shown under the field and the button is enabled again. The
 * `from` value read from the launching intent picks which tracking event fires and is passed on to
 * the next screens. When it is 0, the back button opens MainActivity. The soft-keyboard listener
 * is registered in initView and removed in onDestroy.
 */
package com.obrino.fennelin.school.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import com.blankj.utilcode.util.KeyboardUtils
import com.netease.nim.uikit.business.session.activity.BaseMessageActivity
import com.obrino.fennelin.MainActivity
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.school.contract.SchoolEmailVerifyContract
import com.obrino.fennelin.school.presenter.SchoolEmailVerifyPresenter
import com.obrino.fennelin.track.MixTrack
import com.obrino.fennelin.utils.code.StatusBarUtil
import com.obrino.fennelin.utils.getDp

import kotlinx.android.synthetic.main.activity_school_email_verify_first.*

import fennelin.api.campus.v1.RegisterSubmitOTPResponse
import fennelin.api.campus.v1.SendEmailOTPResponse

/**
 * @Description: 學校郵件驗證第一步 輸入郵箱
 */
class SchoolEmailVerifyFirstActivity: BaseMvpActivity<SchoolEmailVerifyContract.View, SchoolEmailVerifyContract.Presenter>(),
    SchoolEmailVerifyContract.View, View.OnClickListener, KeyboardUtils.OnSoftInputChangedListener {

    /**
     * Defaults to 0 when the intent has no "from" extra. The values 1 and 2 choose the event name.
     */
    private var from = 0

    override var mPresenter: SchoolEmailVerifyContract.Presenter = SchoolEmailVerifyPresenter(this)


    override fun getLayoutId(): Int = R.layout.activity_school_email_verify_first

    override fun initData() {
        from = intent.getIntExtra("from",0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.darkMode(this, true)
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        tvEmailError.visibility = View.GONE
        tvDone.isEnabled = false
        inputViewName.setHint("Enter your .edu email")
        inputViewName.setListener {
            // Done is enabled only while the field has text, and any edit hides the previous
            // error.
            tvDone.isEnabled = !TextUtils.isEmpty(inputViewName.getContent())
            tvEmailError.visibility = View.GONE
        }
        inputViewName.requestEditTextFocus()

        // Any exception from registering is ignored, so the screen still opens. In that case
        // onSoftInputChanged is never called.
        try {
            KeyboardUtils.registerSoftInputChangedListener(this, this);
        } catch (e: Exception) {
        }

        // The send happens on ACTION_DOWN. Disabling the button stops further touches from
        // reaching this listener until a presenter callback enables it again. Returning false
        // keeps the view's own touch handling.
        tvDone.setOnTouchListener { view, motionEvent ->
            when(motionEvent.action) {
                MotionEvent.ACTION_DOWN ->{
                    loadingView.show()
                    tvDone.isEnabled = false
                    mPresenter.sendEmailOTP(this,inputViewName.getContent())
                    if (from == 1) {
                        MixTrack.getInstance().eventUpload("school_email_entered")
                    } else if (from == 2) {
                        MixTrack.getInstance().eventUpload("circle_school_email_entered")
                    }
                }
            }
            false
        }

        tvAdmissionLetterVerify.setOnTouchListener { view, motionEvent ->
            when(motionEvent.action) {
                MotionEvent.ACTION_DOWN ->{
                    SchoolSelectNewActivity.startActivity(this,from)
                }
            }
            false
        }
    }

    /**
     * Left empty because this screen only sends the code and never verifies one.
     */
    override fun verifyEmailOTPSuccess(value: RegisterSubmitOTPResponse) {
    }

    override fun verifyEmailOTPError(error: String) {
    }

    override fun sendEmailOTPSuccess(value: SendEmailOTPResponse) {
        loadingView.dismiss()
        // Enabled again here so that coming back to this screen allows another send.
        tvDone.isEnabled = true
        SchoolEmailVerifySecondActivity.startActivity(this,inputViewName.getContent(),value.registrationSessionId,from)
    }

    override fun sendEmailOTPError(error: String) {
        loadingView.dismiss()
        tvDone.isEnabled = true
        // The presenter's error text is shown with a fixed suffix appended.
        tvEmailError.setText("${error} \uD83D\uDE24")
        tvEmailError.visibility = View.VISIBLE
    }

    override fun onClick(view: View) {
        when(view.id) {
            R.id.ivBack ->{
                // A launch without the extra also has from == 0, so it opens MainActivity before
                // finishing.
                if (from == 0) {
                    startActivity(Intent(this@SchoolEmailVerifyFirstActivity,MainActivity::class.java))
                }
                finish()
            }
        }
    }

    /**
     * A height of 0 means the keyboard is hidden, so the container returns to its place. Otherwise
     * it moves up by the title height minus 48dp. For example, a 200px title with 48dp = 144px
     * gives a shift of -56px.
     */
    override fun onSoftInputChanged(height: Int) {
        if(height == 0) {
            container_layout.animate().translationY(0F)
        } else {
            container_layout.animate().translationY(
            (title_layout.height * -1).toFloat() + getDp(48))

        }
    }

    /**
     * The listener is removed before super.onDestroy(), and any exception is ignored.
     */
    override fun onDestroy() {
        try {
            KeyboardUtils.unregisterSoftInputChangedListener(window)
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    /**
     * The two overloads are the same apart from the context type. Each puts "from" into the extras
     * that initData reads.
     */
    companion object {
        fun startActivity(context: BaseActivity, from: Int) {
            context.startActivity(Intent(context, SchoolEmailVerifyFirstActivity::class.java).apply {
                var bundle = Bundle()
                bundle.putInt("from",from)
                putExtras(bundle)
            })
        }

        fun startActivity(context: BaseMessageActivity, from: Int) {
            context.startActivity(Intent(context, SchoolEmailVerifyFirstActivity::class.java).apply {
                var bundle = Bundle()
                bundle.putInt("from",from)
                putExtras(bundle)
            })
        }
    }


}
