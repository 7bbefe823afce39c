/*
 * A phone-number login screen. The user picks a country code from a chooser activity, types a
 * number and taps next. The number is checked against a rule chosen by the code: "+1" uses a North
 * American pattern, "+86" uses a library mobile-number check, and any other code only needs
 * non-empty text. The presenter then runs a pre-check, and the callbacks either open password
 * entry or request a verification code and open registration; both routes pass a bundle built from
 * the shared param model and the result. Soft-keyboard height changes slide the form up or back
 * down, and isJumping stops that reset while the screen is being left.
 */
package com.obrino.fennelin.ui.newlogin.fragment

import android.os.Bundle
import android.text.Html
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.Navigation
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
import com.obrino.fennelin.netmodule.model.login.CountryModel
import com.obrino.fennelin.netmodule.model.newlogin.NewLoginResultModel
import com.obrino.fennelin.netmodule.model.newlogin.PreCheckParamModel
import com.obrino.fennelin.netmodule.model.newlogin.PreCheckResultModel
import com.obrino.fennelin.netmodule.model.newlogin.PreCheckSealModel
import com.obrino.fennelin.ui.activity.BrowserActivity
import com.obrino.fennelin.ui.activity.login.CountryCodeChooseActivity
import com.obrino.fennelin.ui.newlogin.NewLoginActivity
import com.obrino.fennelin.utils.showKeyboardIfApplicable
import android.content.Intent
import java.util.regex.Pattern
import rx_activity_result2.RxActivityResult

class NewLoginFragment: AbsNewLoginFragment(), View.OnClickListener, KeyboardUtils.OnSoftInputChangedListener {
    /**
     * Starts at "+1" until queryAreaCode replaces it; onClick reads it to choose the validation
     * rule and copies it into preCheckParamModel before each request.
     */
    private var areaCode = "+1"
    /**
     * Built once, on first access, with whatever areaCode holds then. The same instance is reused:
     * countryCode and phoneNum are overwritten before every pre-check, and it is wrapped into the
     * navigation bundle.
     */
    private val preCheckParamModel by lazy {
        PreCheckParamModel(areaCode, null, null, 1)
    }
    /**
     * Compiled lazily, so the regex is built at most once per fragment instance.
     */
    private val usPhonePattern: Pattern by lazy {
        usPhonePatternFactory()
    }

    override fun initView() {
        (activity as BaseActivity?)
            ?.addFilterList(requireView().findViewById(R.id.iv_clear))

        // Shows the default code before the user has opened the chooser.
        requireView().findViewById<AppCompatTextView>(R.id.tv_area_code).text = areaCode
        initListener()

        // Html.fromHtml turns the font tags into colored spans. The link words are only styled:
        // the tap target is the whole policy_layout, set up in initListener.
        val textView = requireView().findViewById<TextView>(R.id.policy_tv)
        val s = "Check out our <font color='#1A4389'>Terms of Service</font>" +
            " and <font color='#1A4389'>Privacy Policy</font>." +
            " We never share your number with anyone and it won’t be on your profile."
        textView.text =
            Html.fromHtml(s)
    }

    private fun initListener() {
        // The return on a null activity leaves initListener entirely, so then none of the
        // listeners below are set; a failing registration is only logged.
        try {
            val fragmentActivity = activity ?: return
            KeyboardUtils.registerSoftInputChangedListener(fragmentActivity, this)
        } catch (e: Exception) {
            LogUtils.e(TAG, e.message)
        }

        // Filters run in array order: the inherited inputFilter, then specialSymbolFilter, then a
        // 14-character cap.
        requireView().findViewById<AppCompatEditText>(R.id.et_phone).filters = arrayOf<InputFilter>(
                inputFilter, specialSymbolFilter, InputFilter.LengthFilter(14)
            )
        requireView().findViewById<AppCompatTextView>(R.id.tv_area_code).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_triangle).setOnClickListener(this)
        requireView().findViewById<View>(R.id.view_bg2).setOnClickListener(this)
        requireView().findViewById<View>(R.id.tv_next).setOnClickListener(this)
        // Emptying the text here fires the textChanges subscription below, which hides this icon
        // and disables next.
        requireView().findViewById<ImageView>(R.id.iv_clear).clicks().`as`(bindToLifecycle(this)).subscribe {
                requireView().findViewById<AppCompatEditText>(R.id.et_phone).setText("")
            }

        // RxBinding's textChanges emits the current text on subscription. An initially empty field
        // therefore starts with the clear icon hidden and next disabled.
        requireView().findViewById<AppCompatEditText>(R.id.et_phone).textChanges().`as`(bindToLifecycle(this))
            .subscribe {
                if (it.isEmpty()) {
                    requireView().findViewById<ImageView>(R.id.iv_clear).invisible()
                    requireView().findViewById<AppCompatTextView>(R.id.tv_next).isEnabled = false
                } else {
                    requireView().findViewById<ImageView>(R.id.iv_clear).visible()
                    requireView().findViewById<AppCompatTextView>(R.id.tv_next).isEnabled = true
                }
            }

        requireView().findViewById<LinearLayout>(R.id.policy_layout).setOnClickListener {
            BrowserActivity.startActivity(
                requireActivity(),
                "https://chatapp.example/privacy-policy",
                true
            )
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_area_code, R.id.iv_triangle -> queryAreaCode()
            R.id.tv_next -> {
                val phone = requireView().findViewById<AppCompatEditText>(R.id.et_phone).text.toString()
                if (TextUtils.isEmpty(phone)) {
                    requireView().findViewById<TextView>(R.id.tips_tv).text = INVALID_TIP
                } else {
                    // The pattern is anchored at both ends, so find acts as a full match.
                    // "4155552671" and "(415) 555 2671" pass, while "1155552671" fails because the
                    // area code starts with 1.
                    if (areaCode == "+1") {
                        if (!usPhonePattern.matcher(phone).find()) {
                            requireView().findViewById<TextView>(R.id.tips_tv).text = INVALID_TIP
                            return
                        }
                    } else if (areaCode == "+86") {
                        if (!RegexUtils.isMobileExact(phone)) {
                            requireView().findViewById<TextView>(R.id.tips_tv).text = INVALID_TIP
                            return
                        }
                    }

                    // Reaching here means the number passed, or the area code has no specific rule
                    // and the text is non-empty.
                    requireView().findViewById<TextView>(R.id.tips_tv).text = ""
                    preCheckParamModel.countryCode = areaCode
                    preCheckParamModel.phoneNum = phone
                    // Set before the request so that hiding the keyboard during navigation does
                    // not animate the views back; showError and onResume clear it again.
                    isJumping = true
                    // navigateToEnterPassword, sendVerificationCodeSuccess and showError each call
                    // handleLoading(false).
                    handleLoading(true)
                    presenter.loginPreCheck(preCheckParamModel, activity ?: return)
                }
            }

            R.id.view_bg2 -> {
                // Marks a jump so that the keyboard closing just below does not trigger the
                // slide-back in onSoftInputChanged.
                isJumping = true
                activity?.let {
                    KeyboardUtils.hideSoftInput(it)
                    Navigation.findNavController(requireView().findViewById(R.id.view_bg2)).navigate(R.id.action_to_mail_login)
                }
            }
        }
    }

    override fun loginSuccess(model: NewLoginResultModel) {

    }

    /**
     * A height of 0 is treated as the keyboard closing: translations return to 0, the phone field
     * loses focus and both backgrounds are deselected, unless a navigation is under way.
     */
    override fun onSoftInputChanged(height: Int) {
        if (view == null) return
        if (height == 0) {
            if (!isJumping) {
                requireView().findViewById<AppCompatTextView>(R.id.tv_next)?.let {
                    it.animate()?.translationY(0f)?.setInterpolator(interpolator)
                }
                requireView().findViewById<ConstraintLayout>(R.id.cl_view)?.let {
                    it.animate()?.translationY(0f)?.setInterpolator(interpolator)
                }
                requireView().findViewById<LinearLayout>(R.id.policy_layout)?.let {
                    it.animate()?.translationY(0f)?.setInterpolator(interpolator)
                }
                requireView().findViewById<AppCompatEditText>(R.id.et_phone)?.let {
                    it.clearFocus()
                }
                requireView().findViewById<View>(R.id.view_bg1)?.let {
                    it.isSelected = false
                }
                requireView().findViewById<View>(R.id.view_bg)?.let {
                    it.isSelected = false
                }
            }
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.tv_next)?.let {
                // For example, height 800 and navigationHeight 120 give an offset of 680. Next and
                // the policy row rise 680px, while cl_view rises by the title bar's height so the
                // title scrolls out of view.
                val offset = (height - navigationHeight).toFloat()
                requireView().findViewById<ConstraintLayout>(R.id.cl_view)?.let {
                    it.animate()?.translationY(-1f * requireView().findViewById<ConstraintLayout>(R.id.title_layout).height)?.setDuration(250)?.setInterpolator(interpolator)
                }
                requireView().findViewById<AppCompatTextView>(R.id.tv_next).animate().translationY(-offset)?.setDuration(250)?.setInterpolator(interpolator)
                requireView().findViewById<LinearLayout>(R.id.policy_layout)?.let {
                    it.animate()?.translationY(-offset)?.setDuration(250)?.setInterpolator(
                        interpolator
                    )
                }
                requireView().findViewById<View>(R.id.view_bg1)?.let {
                    it.isSelected = true
                }
                requireView().findViewById<View>(R.id.view_bg)?.let {
                    it.isSelected = true
                }
            }
        }
    }

    /**
     * Opens password entry with the param model and result sealed under "app_data".
     */
    override fun navigateToEnterPassword(model: PreCheckResultModel) {
        handleLoading(false)
        activity?.let {
            KeyboardUtils.hideSoftInput(it)
            val data = Bundle().apply {
                putParcelable("app_data", PreCheckSealModel(preCheckParamModel, model))
            }
            requireView().findViewById<AppCompatTextView>(R.id.tv_next)?.let {
                Navigation.findNavController(it).navigate(R.id.action_to_new_enter_password, data)
            }
        }
    }

    override fun navigateToRegister(model: PreCheckResultModel, msgType: String) {
        // Loading stays visible here. Navigation to registration happens only in
        // sendVerificationCodeSuccess, after the code is sent.
        presenter.sendVerificationCode(model, msgType)
    }

    override fun sendVerificationCodeSuccess(model: PreCheckResultModel, msgType: String) {
        handleLoading(false)
        activity?.let {
            KeyboardUtils.hideSoftInput(it)
            val data = Bundle().apply {
                // Same "app_data" key as the password route, but this bundle also carries msgType.
                putParcelable("app_data", PreCheckSealModel(preCheckParamModel, model, msgType))
            }
            requireView().findViewById<AppCompatTextView>(R.id.tv_next)?.let {
                Navigation.findNavController(it).navigate(R.id.action_phone_to_register, data)
            }
        }

    }

    // Drops a single typed symbol character from the phone input
    private val specialSymbolFilter = InputFilter { source, _, _, _, _, _ ->
        if (source == "+" ||
            source == "-" ||
            source == "." ||
            source == "," ||
            source == ";" ||
            source == "*" ||
            source == "#"
        ) ""
        else null
    }

    /**
     * Results with no data intent are dropped, so cancelling the chooser keeps the current code.
     */
    private fun queryAreaCode() {
        RxActivityResult.on(this)
            .startIntent(Intent(requireView().findViewById<AppCompatTextView>(R.id.tv_area_code).context, CountryCodeChooseActivity::class.java))
            .filter { it.data() != null }
            .map { it.data() }
            .`as`(bindToLifecycle(this)).subscribe { data ->
                val code = (data.getSerializableExtra("result_data") as CountryModel?)
                    ?.code

                // A chosen code of 86 gives "+86". A null model or code falls back to "+1".
                areaCode = "+${code ?: 1}"
                requireView().findViewById<AppCompatTextView>(R.id.tv_area_code).text = areaCode
            }
    }

    override fun onResume() {
        super.onResume()
        // Coming back to this screen ends any earlier jump, so keyboard closes animate normally
        // again.
        isJumping = false
        (activity as NewLoginActivity?)?.postDelayTask(200, this@NewLoginFragment) {
            if (activity != null) {
                requireView().findViewById<AppCompatEditText>(R.id.et_phone).showKeyboardIfApplicable()
            }
        }
    }

    /**
     * Clears isJumping and the loading state, so the user can fix the number and retry.
     */
    override fun showError(msg: String) {
        isJumping = false
        handleLoading(false)
        requireView().findViewById<TextView>(R.id.tips_tv).text = msg
    }

    override fun onDestroy() {
        try {
            // The return skips unregistering when no window is available, and an exception is only
            // logged.
            KeyboardUtils.unregisterSoftInputChangedListener(activity?.window ?: return)
        } catch (e: Exception) {
            LogUtils.e(TAG, e.message)
        }
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_login
    }

    companion object {
        private const val TAG = "NewLoginFragment"
        /**
         * Shown for an empty number as well as for a failed format check.
         */
        private const val INVALID_TIP = "Invalid area code or phone number"

        /** A North American number: ten digits, area and exchange codes not starting with 0 or 1. */
        private fun usPhonePatternFactory(): Pattern =
            Pattern.compile("^\\(?[2-9]\\d{2}\\)?[- ]?[2-9]\\d{2}[- ]?\\d{4}$")
    }
}
