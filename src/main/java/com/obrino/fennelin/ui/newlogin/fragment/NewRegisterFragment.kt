/*
 * Drives the verification-code step of sign-up or login. It reads a PreCheckSealModel from the
 * fragment arguments, shows where the code went, and runs a resend countdown through the host
 * NewLoginActivity. Once six characters are entered, it submits either a register or a login
 * request through RegisterPresenter. The presenter then calls back into the contract methods here,
 * which store the token, log into IM and open either ProfileSetupActivity or MainActivity. A
 * soft-keyboard listener is registered in initView and removed in onDestroy, and it slides the
 * form up while the keyboard is open.
 */
package com.obrino.fennelin.ui.newlogin.fragment

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.Navigation
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.Utils
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.fennelin.sdk.utils.KVCacheManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.session.helper.TrackHelper
import com.netease.nimlib.sdk.auth.LoginInfo
import com.obrino.fennelin.App
import com.obrino.fennelin.Config
import com.obrino.fennelin.MainActivity
import com.obrino.fennelin.R
import com.obrino.fennelin.database.AppDatabase
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.im.NimLoginTool
import com.obrino.fennelin.netmodule.NetConstants
import com.obrino.fennelin.netmodule.model.newlogin.NewLoginParamModel
import com.obrino.fennelin.netmodule.model.newlogin.NewLoginResultModel
import com.obrino.fennelin.netmodule.model.newlogin.NewRegisterModel
import com.obrino.fennelin.netmodule.model.newlogin.NewVerificationSourceModel
import com.obrino.fennelin.netmodule.model.newlogin.PreCheckSealModel
import com.obrino.fennelin.netmodule.utils.ToastUtils
import com.obrino.fennelin.school.ui.ProfileSetupActivity
import com.obrino.fennelin.track.MixTrack
import com.obrino.fennelin.ui.fragment.BaseFragment
import com.obrino.fennelin.ui.newlogin.NewLoginActivity
import com.obrino.fennelin.ui.newlogin.contract.IRegisterContract
import com.obrino.fennelin.ui.newlogin.presenter.RegisterPresenter
import com.obrino.fennelin.utils.showKeyboardIfApplicable
import com.obrino.fennelin.widget.VerificationEditText
import java.util.concurrent.TimeUnit

class NewRegisterFragment : BaseFragment(), IRegisterContract.View,
    KeyboardUtils.OnSoftInputChangedListener {

    /**
     * True when the argument model carries a non-empty email address; it only chooses which resend
     * event name is tracked.
     */
    private var useEmail = false
    /**
     * Defaults to "register"; updateUI overwrites it from the argument's type. Any other value
     * routes the six-character code to the login request, and the value is also sent with each
     * resend request.
     */
    private var msgType: String = "register"
    /**
     * Created on first use with this fragment as the view that receives every result callback.
     */
    private val presenter: RegisterPresenter by lazy {
        RegisterPresenter(this)
    }
    /**
     * Built on first use from the current activity, so it must first be touched while the fragment
     * is attached. Touching outside does not close it, but the back key does.
     */
    private val loadingPop: LoadingPopupView by lazy {
        XPopup.Builder(activity).hasShadowBg(false).dismissOnTouchOutside(false)
            .dismissOnBackPressed(true).asLoading("Loading...")
    }

    /**
     * Text colour of the resend label while the countdown is running.
     */
    private val colorGray: Int by lazy {
        Color.parseColor("#4C4C4E")//0x4C4C4E
    }

    /**
     * Text colour of the resend label once resending is allowed again.
     */
    private val colorBlue: Int by lazy {
        Color.parseColor("#0079FF")//0x0079FF
    }

    /**
     * Shared by the upward slide animation in onSoftInputChanged.
     */
    private val interpolator: Interpolator by lazy {
        DecelerateInterpolator()
    }


    override fun initView() {
        try {
            // If the fragment has no activity, the return exits all of initView, so the arguments,
            // listeners and countdown are all skipped. Any exception thrown by registration is
            // ignored so setup can continue.
            KeyboardUtils.registerSoftInputChangedListener(activity ?: return, this)
        } catch (e: Exception) {
        }
        // Without this argument, msgType stays "register" and the slogan text is left as laid out.
        arguments?.getParcelable<PreCheckSealModel>("app_data")?.let {
            useEmail = it.preCheckParamModel.emailAddr.isNullOrEmpty().not()
            updateUI(it)
        }
        initListener()
        startCountdown()
    }

    private fun initListener() {
        // throttleFirst lets only the first click in each one-second window through. The label is
        // also made unclickable while the countdown runs.
        requireView().findViewById<AppCompatTextView>(R.id.tv_resend).clicks().throttleFirst(
            1,
            TimeUnit.SECONDS
        ).`as`(bindToLifecycle(this)).subscribe({
            loadData(true)
            if (useEmail) {
                MixTrack.instance.eventUpload("email_resent")
            } else {
                MixTrack.instance.eventUpload("sms_resent")
            }
        }, {
            LogUtils.e("重发验证码失败==>${it.message}")
        })

        requireView().findViewById<ImageView>(R.id.iv_back).run {
            this.visibility = View.VISIBLE
            clicks().`as`(bindToLifecycle(this@NewRegisterFragment)).subscribe({
                activity?.let {
                    KeyboardUtils.hideSoftInput(it)
                    Navigation.findNavController(requireView().findViewById(R.id.iv_back)).navigateUp()
                }
            })
        }

        // textChanges emits the current text on subscribe and then on every edit. A request fires
        // each time the length reaches exactly 6, so deleting one digit and retyping it submits
        // again.
        requireView().findViewById<VerificationEditText>(R.id.et_code).textChanges()
            .`as`(bindToLifecycle(this)).subscribe({
                if (it?.length == 6) {
                    // The loading popup stays up until a success or error callback dismisses it.
                    handleLoading(true)
                    if (msgType == "register") {
                        presenter.register(
                            NewRegisterModel(
                                it.toString(),
                                KVCacheManager.decodeString("user_attribution_id"),
                                Config.pushCertName
                            ), activity ?: return@subscribe
                        )
                    } else {
                        presenter.newLogin(
                            NewLoginParamModel(
                                it.toString(),
                                "",
                                KVCacheManager.decodeString("user_attribution_id"),
                                Config.pushCertName
                            ), activity ?: return@subscribe
                        )
                    }
                }
            })

    }

    /**
     * Blocks the resend label until the countdown or an error re-enables it, and records the send
     * time on the host activity. isLoading is passed through to the presenter.
     */
    private fun loadData(isLoading: Boolean) {
        requireView().findViewById<AppCompatTextView>(R.id.tv_resend).isClickable = false
        (activity as NewLoginActivity?)?.lastSendSMSTime = System.currentTimeMillis()
        presenter.sendVerificationCode(
            NewVerificationSourceModel(msgType), activity ?: return, isLoading
        )
    }

    private fun updateUI(it: PreCheckSealModel) {
        msgType = it.type ?: "register"
        val model = it.preCheckParamModel
        // accType 0 shows the email address; any other value shows the country code and phone
        // number. SpanUtils applies setForegroundColor to the most recent append, so only the
        // address is black.
        if (model.accType == 0) {
            requireView().findViewById<AppCompatTextView>(R.id.tv_slogan).text =
                SpanUtils().append("The verification code was sent to \n")
                    .append(model.emailAddr.toString())
                    .setForegroundColor(ContextCompat.getColor(Utils.getApp(), R.color.black))
                    .create()
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.tv_slogan).text =
                SpanUtils().append("The verification code was sent to \n")
                    .append("${model.countryCode} ${model.phoneNum}")
                    .setForegroundColor(ContextCompat.getColor(Utils.getApp(), R.color.black))
                    .create()
        }
    }

    /**
     *  验证码倒计时,期间不可点击
     */
    private fun startCountdown() {
        (activity as NewLoginActivity?)?.doCountdown(31, this) {
            requireView().findViewById<AppCompatTextView>(R.id.tv_resend).text =
                if (it != 0L) {
                    requireView().findViewById<AppCompatTextView>(R.id.tv_resend).isClickable =
                        false
                    "Text should arrive within $it seconds"
                } else {
                    requireView().findViewById<AppCompatTextView>(R.id.tv_resend).isClickable =
                        true
                    "Resend text"
                }
            if (it != 0L) {
                requireView().findViewById<AppCompatTextView>(R.id.tv_resend)
                    .setTextColor(colorGray)
            } else {
                requireView().findViewById<AppCompatTextView>(R.id.tv_resend)
                    .setTextColor(colorBlue)
            }
        }
    }

    /**
     * 重发验证码响应
     */
    override fun sendVerificationCodeSuccess() {
        // Each successful resend restarts the countdown, so the label is locked again.
        startCountdown()
    }

    override fun registerSuccess(model: NewLoginResultModel) {
        // The token and login result are stored before the IM login so that later steps can read
        // them.
        commonAction(model)
        KVCacheManager.setLoginStatus(996)
        // The loading popup is dismissed only after the IM login callback. The new account is then
        // sent to profile setup and the login activity is closed.
        NimLoginTool.loginIM(LoginInfo(model.id, model.imToken)) {
            handleLoading(false)
            activity?.run {
                startActivity(
                    Intent(
                        requireView().findViewById<VerificationEditText>(R.id.et_code).context,
                        ProfileSetupActivity::class.java
                    )
                )
            }
            activity?.finish()
        }
    }


    override fun loginSuccess(model: NewLoginResultModel) {
        commonAction(model)
        // When the cached user's id differs from the returned id, the "circle_state_" flag keyed
        // by the cached id is set to false.
        if (KVCacheManager.getUserInfo().id != model.id) {
            KVCacheManager.encode("circle_state_" + KVCacheManager.getUserInfo().id, false)
        }
        // If either nickname or profile picture is missing, the user goes to profile setup without
        // an IM login in this branch, under the same status as a new registration.
        if (model.nickname.isNullOrEmpty() || model.profilePic.isNullOrEmpty()) {
            handleLoading(false)
            KVCacheManager.setLoginStatus(996)
            activity?.run {
                startActivity(
                    Intent(
                        requireView().findViewById<VerificationEditText>(R.id.et_code).context,
                        ProfileSetupActivity::class.java
                    )
                )
            }
            activity?.finish()
        } else {
            // For a complete profile, the user id is pushed to NimUIKit and AppDatabase before the
            // IM login starts.
            KVCacheManager.setLoginStatus(999)
            val userId = model.id
            NimUIKit.userId = userId
            NimUIKit.setAccount(userId)
            AppDatabase.userId = userId

            NimLoginTool.loginIM(LoginInfo(model.id, model.imToken)) {

                (activity as NewLoginActivity?)?.postDelayTask(2500, this) {
                    handleLoading(false)
                    App.instance.registerObservers(true)
                    ToastUtils.showShortNormal(
                        0,
                        "",
                        "success"
                    )
                    activity?.run {
                        startActivity(
                            Intent(
                                requireView().findViewById<AppCompatTextView>(R.id.tv_title).context,
                                MainActivity::class.java
                            )
                        )
                    }
                    activity?.finish()
                }
            }

            // Runs right after the IM login is started, without waiting for its callback.
            TrackHelper.newTrackingContext(requireContext())
        }
    }

    /**
     * Hides the keyboard and the loading popup, then shows the toast 100 ms later through the host
     * activity.
     */
    override fun showError(msg: String) {
        KeyboardUtils.hideSoftInput(requireActivity())
        handleLoading(false)
        (activity as NewLoginActivity?)?.postDelayTask(100, this) {
            ToastUtils.showShortNormal(0, msg, "hint")
        }
    }

    /**
     * 重发短信不走错误回调
     */
    override fun showErrorSendNotificationCode(msg: String) {
        // Re-enables the label that loadData disabled, so the user can retry at once without
        // waiting for a countdown.
        requireView().findViewById<AppCompatTextView>(R.id.tv_resend).isClickable = true
        KeyboardUtils.hideSoftInput(requireActivity())
        handleLoading(false)
        (activity as NewLoginActivity?)?.postDelayTask(100, this) {
            ToastUtils.showShortNormal(0, msg, "hint")
        }
    }

    /**
     * Shows the popup only if it is not already visible, so entering the code twice does not stack
     * popups. Dismissal is unconditional.
     */
    private fun handleLoading(show: Boolean) {
        if (show) {
            if (loadingPop.isShow.not()) {
                loadingPop.show()
            }
        } else loadingPop.dismiss()
    }

    private fun commonAction(model: NewLoginResultModel) {
        // Sets the global token used by the network module and saves the full result to the
        // key-value cache.
        NetConstants.TOKEN = model.token
        KVCacheManager.saveLoginResult(model)
    }

    override fun onResume() {
        super.onResume()
        (activity as NewLoginActivity?)?.postDelayTask(200, this@NewRegisterFragment) {
            if (activity != null) {
                requireView().findViewById<VerificationEditText>(R.id.et_code)
                    .showKeyboardIfApplicable()
            }
        }
    }

    override fun onSoftInputChanged(height: Int) {
        // A height of 0 means the keyboard closed: the backgrounds are deselected, focus is
        // cleared and the form slides back to 0. Otherwise the form slides up by the title bar
        // height over 250 ms; for a 120 px title, translationY becomes -120.
        if (height == 0) {
            requireView().findViewById<View>(R.id.view_bg)?.isSelected = false
            requireView().findViewById<View>(R.id.view_bg1)?.isSelected = false
            requireView().findViewById<VerificationEditText>(R.id.et_code)?.clearFocus()
            requireView().findViewById<ConstraintLayout>(R.id.cl_view)?.animate()?.translationY(0f)
        } else {
            requireView().findViewById<View>(R.id.view_bg)?.isSelected = true
            requireView().findViewById<View>(R.id.view_bg1)?.isSelected = true
            requireView().findViewById<ConstraintLayout>(R.id.cl_view)?.animate()?.run {
                val h = requireView().findViewById<ConstraintLayout>(R.id.title_layout).height * 1F
                translationY(-h)?.setDuration(250)
                    ?.setInterpolator(this@NewRegisterFragment.interpolator)
            }
        }
    }

    override fun onDestroy() {
        try {
            // Returns from the try when there is no window. Any exception from unregistering is
            // logged and destruction still proceeds.
            KeyboardUtils.unregisterSoftInputChangedListener(activity?.window ?: return)
        } catch (e: java.lang.Exception) {
            LogUtils.e("NewLoginFragment", e.message)
        }
        super.onDestroy()
    }

    /**
     * The fragment itself serves as the contract's lifecycle owner.
     */
    override val lifecycleOwner: LifecycleOwner
        get() = this

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_register
    }
}
