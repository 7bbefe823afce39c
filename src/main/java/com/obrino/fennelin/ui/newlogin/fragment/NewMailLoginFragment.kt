/*
 * Runs the email step of login: the user types an address, and the next button checks it and asks
 * the presenter for a login pre-check. Presenter callbacks then move on to the password screen, or
 * request a verification code and then open the register screen. The click handler fills
 * preCheckParamModel, and both navigation callbacks wrap it with the server result under
 * "app_data". isJumping is set before a request or navigation and cleared in onResume and
 * showError, so keyboard-hide events skip the layout reset while the screen is being left.
 */
package com.obrino.fennelin.ui.newlogin.fragment

import android.os.Bundle
import android.text.Html
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import androidx.navigation.Navigation
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RegexUtils
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.ext.invisible
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.netmodule.model.newlogin.NewLoginResultModel
import com.obrino.fennelin.netmodule.model.newlogin.PreCheckParamModel
import com.obrino.fennelin.netmodule.model.newlogin.PreCheckResultModel
import com.obrino.fennelin.netmodule.model.newlogin.PreCheckSealModel
import com.obrino.fennelin.ui.activity.BrowserActivity
import com.obrino.fennelin.ui.newlogin.NewLoginActivity
import com.obrino.fennelin.utils.showKeyboardIfApplicable
import kotlinx.android.synthetic.main.fragment_new_mail_login.view.*
import java.util.concurrent.TimeUnit

class NewMailLoginFragment : AbsNewLoginFragment(), View.OnClickListener,
    KeyboardUtils.OnSoftInputChangedListener {
    /**
     * Built lazily once and then changed on every accepted next click. The bundle passed on
     * therefore always carries the address submitted last.
     */
    private val preCheckParamModel by lazy {
        PreCheckParamModel(null, null, null, 1)
    }


    override fun getLayoutId(): Int = R.layout.fragment_new_mail_login

    override fun initView() {
        requireView().iv_back.visibility = View.VISIBLE
        (activity as? BaseActivity)?.addFilterList(requireView().iv_clear)
        initListener()
        requireView().policy_tv.text =
            Html.fromHtml("Check out our <font color='#1A4389'>Terms of Service</font> and <font color='#1A4389'>Privacy Policy</font>. We never share your number with anyone and it won’t be on your profile.")
    }

    private fun initListener() {
        try {
            // If activity is null, this return leaves initListener completely, so none of the
            // listeners below are set up.
            KeyboardUtils.registerSoftInputChangedListener(activity ?: return, this)
        } catch (e: Exception) {
            LogUtils.e("NewMailLoginFragment", e.message)
        }

        // The 64-character limit is applied together with inputFilter.
        requireView().et_mail.filters = arrayOf(inputFilter, InputFilter.LengthFilter(64))

        requireView().iv_back.setOnClickListener(this)
        requireView().view_bg2.setOnClickListener(this)

        requireView().et_mail.textChanges()
            .`as`(bindToLifecycle())
            .subscribe {
                // Next is disabled only while the field is empty. Whitespace-only input still
                // enables it, which is why the click handler trims the text and checks it again.
                if (it.isEmpty()) {
                    requireView().iv_clear.invisible()
                    requireView().tv_next.isEnabled = false
                } else {
                    requireView().iv_clear.visible()
                    requireView().tv_next.isEnabled = true
                }
            }

        requireView().iv_clear.clicks()
            .`as`(bindToLifecycle())
            .subscribe {
                requireView().et_mail.setText("")
            }

        // throttleFirst lets only the first click in each one-second window through, so rapid taps
        // send one pre-check.
        requireView().tv_next.clicks()
            .throttleFirst(1, TimeUnit.SECONDS)
            .`as`(bindToLifecycle())
            .subscribe {
                val phone = requireView().et_mail.text.toString().trim()
                if (TextUtils.isEmpty(phone) || !RegexUtils.isEmail(phone)) {
                    requireView().tips_tv.text = "Invalid Email address"
                    return@subscribe
                }
                // With no host activity the last send time counts as 0, so the interval check
                // passes. Example: a code sent at T and a click at T+12,000 ms gives 12,000 <
                // 30,000, so the click is blocked.
                val sendTime = (activity as? NewLoginActivity)?.lastSendSMSTime ?: 0L
                if (System.currentTimeMillis() - sendTime < 30 * 1000L) {
                    requireView().tips_tv.text = "Verification code send interval less than 30 seconds"
                    return@subscribe
                }
                preCheckParamModel.accType = 0
                preCheckParamModel.emailAddr = phone
                // Set before the request so the keyboard closing during loading or navigation does
                // not animate the layout back. showError or a navigation callback later turns
                // loading off.
                isJumping = true
                handleLoading(true)
                presenter.loginPreCheck(preCheckParamModel, activity ?: return@subscribe)
            }


        requireView().policy_layout.setOnClickListener {
            BrowserActivity.startActivity(
                requireActivity(),
                "https://messenger.example/privacy-policy",
                true
            )
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The back icon and the background view both leave the screen. isJumping is set first
            // so the resulting keyboard hide is ignored by onSoftInputChanged.
            R.id.view_bg2, R.id.iv_back -> {
                isJumping = true
                KeyboardUtils.hideSoftInput(activity ?: return)
                Navigation.findNavController(requireView().view_bg2).navigateUp()
            }
        }


    }

    override fun onSoftInputChanged(height: Int) {
        if (view == null) return
        // A height of 0 means the keyboard has closed. Views are moved back to their resting
        // position unless the screen is being left.
        if (height == 0) {
            if (!isJumping) { //如果是正在跳页，那么就不做处理了
                //控制键盘显示/隐藏的监听
                //关闭动画
                requireView().tv_next?.animate()?.translationY(0f)
                requireView().cl_view?.animate()?.translationY(0f)
                requireView().policy_layout?.animate()?.translationY(0f)
                requireView().et_mail?.clearFocus()
                requireView().view_bg1?.isSelected = false
                requireView().view_bg?.isSelected = false
            }
            return
        }
        val nextBtn = requireView().tv_next ?: return
        // Example: with height 900 and navigationHeight 120, tranLen is -780, so next and the
        // policy text rise 780 px to sit above the keyboard.
        val tranLen = (-(height - navigationHeight)).toFloat()
        // The content moves up by the title bar's height, sliding the title out of view.
        requireView().cl_view?.animate()
            ?.translationY(-requireView().title_layout.height * 1f)
            ?.setDuration(250)
            ?.setInterpolator(interpolator)
        nextBtn.animate()
            ?.translationY(tranLen)
            ?.setDuration(250)
            ?.setInterpolator(interpolator)
        requireView().policy_layout?.animate()
            ?.translationY(tranLen)
            ?.setDuration(250)
            ?.setInterpolator(interpolator)
        // Selected state is true while the keyboard is open and false after it closes.
        requireView().view_bg1?.isSelected = true
        requireView().view_bg?.isSelected = true
    }

    override fun loginSuccess(model: NewLoginResultModel) {
    }

    /**
     * Stops loading, then passes the submitted parameters and the pre-check result to the password
     * destination.
     */
    override fun navigateToEnterPassword(model: PreCheckResultModel) {
        handleLoading(false)
        val bundle = Bundle()
        bundle.putParcelable("app_data", PreCheckSealModel(preCheckParamModel, model))
        KeyboardUtils.hideSoftInput(activity ?: return)
        Navigation.findNavController(requireView().tv_next).navigate(R.id.action_mail_to_enter_pwd, bundle)
    }

    override fun navigateToRegister(model: PreCheckResultModel, msgType: String) {
        // Loading stays on here; navigation waits for sendVerificationCodeSuccess.
        presenter.sendVerificationCode(model, msgType)
    }

    override fun sendVerificationCodeSuccess(model: PreCheckResultModel, msgType: String) {
        handleLoading(false)
        val bundle = Bundle()
        // msgType is passed as a third argument so the register screen receives it too.
        bundle.putParcelable("app_data", PreCheckSealModel(preCheckParamModel, model, msgType))
        KeyboardUtils.hideSoftInput(activity ?: return)
        Navigation.findNavController(requireView().tv_next).navigate(R.id.action_mail_to_register, bundle)
    }

    override fun onResume() {
        super.onResume()
        // Once cleared, later keyboard hides reset the layout again.
        isJumping = false //回来的时候设置为false
        //判断软键盘是否打开 显示打开
        (activity as? NewLoginActivity)?.postDelayTask(200, this) {
            if (activity != null) {
                requireView().et_mail?.showKeyboardIfApplicable()
            }
        }
    }

    /**
     * Clearing isJumping and loading lets the user retry. One specific error code opens a dialog;
     * any other message appears in tips_tv.
     */
    override fun showError(msg: String) {
        isJumping = false
        handleLoading(false)
        if (msg == "EMAIL_REGISTRATION_NOT_SUPPORTED") {
            MaterialDialog(requireContext()).message(
                text = "Registration via email is not allowed to prevent spam and bot accounts. Please use your phone number for new account registration. For more information, please contact support@messenger.example."
            ).positiveButton(text = "Ok") {
                it.dismiss()
            }.show()
        } else {
            requireView().tips_tv.text = msg
        }
    }

    override fun onDestroy() {
        try {
            // Unregistering uses the activity window. Failures are only logged, so super.onDestroy
            // still runs.
            KeyboardUtils.unregisterSoftInputChangedListener(activity?.window ?: return)
        } catch (e: Exception) {
            LogUtils.e("NewMailLoginFragment", e.message)
        }
        super.onDestroy()
    }
}
