/*
 * Shows the password step of the login flow and signs the user in. initView fills the account
 * header from the "app_data" argument and wires the input listeners. The Next button then hands
 * the password to the presenter, and the presenter answers through loginSuccess or showError.
 * Soft-keyboard height changes slide the form up or back down. The isJumping flag, shared between
 * the Next handler, showError, onResume and onSoftInputChanged, keeps the layout raised while a
 * login request is in progress.
 */
package com.obrino.fennelin.ui.newlogin.fragment

import android.content.DialogInterface
import android.content.Intent
import android.text.Html
import android.text.InputFilter
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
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
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.fennelin.sdk.utils.KVCacheManager
import com.fennelin.sdk.view.GeneralRoundImageView
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.session.helper.TrackHelper
import com.netease.nimlib.sdk.auth.LoginInfo
import com.obrino.fennelin.App
import com.obrino.fennelin.Config
import com.obrino.fennelin.MainActivity
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.AppDatabase
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.ext.invisible
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.im.NimLoginTool
import com.obrino.fennelin.imageLoader.ImageLoaderHelper
import com.obrino.fennelin.netmodule.NetConstants
import com.obrino.fennelin.netmodule.model.newlogin.NewLoginParamModel
import com.obrino.fennelin.netmodule.model.newlogin.NewLoginResultModel
import com.obrino.fennelin.netmodule.model.newlogin.PreCheckResultModel
import com.obrino.fennelin.netmodule.model.newlogin.PreCheckSealModel
import com.obrino.fennelin.netmodule.utils.ToastUtils
import com.obrino.fennelin.track.MixTrack
import com.obrino.fennelin.ui.activity.BrowserActivity
import com.obrino.fennelin.ui.newlogin.NewLoginActivity
import com.obrino.fennelin.utils.hideKeyboard
import com.obrino.fennelin.utils.showKeyboardIfApplicable
import com.obrino.fennelin.widget.dialog.MyDialogBuilder

import java.util.concurrent.TimeUnit

import fennelin.api.file.v1.GetDownloadURLRequest

/**
 * @description: 密码界面
 */
class NewEnterPasswordFragment : AbsNewLoginFragment(), KeyboardUtils.OnSoftInputChangedListener {
    /**
     * Builds the screen once the view exists. The account header is filled only if the arguments
     * hold a PreCheckSealModel under "app_data". The clear and visibility-toggle icons are passed
     * to the host activity's addFilterList. The policy text and its click target are set last.
     */
    override fun initView() {
        //如果直接跳转过来，则根据传进来的手机号/邮箱类型，展示相应的界面。
        val bundle = arguments
        if (bundle != null) {
            val model = bundle.getParcelable<PreCheckSealModel>("app_data")
            if (model != null) {
                updateUI(model)
            }
        }
        val activity = activity as BaseActivity?
        if (activity != null) {
            val iv_clear = activity.findViewById<ImageView>(R.id.iv_clear)
            activity.addFilterList(iv_clear)
            val iv_toggle_pwd = activity.findViewById<ImageView>(R.id.iv_toggle_pwd)
            activity.addFilterList(iv_toggle_pwd)
        }
        initListener()
        val policyTv = requireView().findViewById<TextView>(R.id.policy_tv)
        val content =
            "Check out our <font color='#1A4389'>Terms of Service</font> and <font color='#1A4389'>Privacy Policy</font>. We never share your number with anyone and it won\u2019t be on your profile."
        // Html.fromHtml turns the font tags into colored spans, so the two policy names show in a
        // different color inside one plain TextView.
        policyTv.text = Html.fromHtml(content)

        val policyLayout = requireView().findViewById<LinearLayout>(R.id.policy_layout)
        // The whole policy row is one click target, so tapping either highlighted phrase opens the
        // same BrowserActivity page.
        policyLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                BrowserActivity.startActivity(requireActivity(), "https://messenger.example/privacy-policy", true)
            }

        })
    }

    /**
     * Fills the header from a pre-check result. Both the back arrow and the account line depend on
     * the model having been passed in.
     */
    private fun updateUI(preCheckSealModel: PreCheckSealModel) {
        val iv_back = requireView().findViewById<ImageView>(R.id.iv_back)
        iv_back.visibility = View.VISIBLE
        val preCheckParamModel = preCheckSealModel.preCheckParamModel
        // accType 0 shows the email address. Any other value shows country code and number joined
        // by a space, for example "+44" and "7700900000" give "+44 7700900000".
        if (preCheckParamModel.accType == 0) {
            val tv_account = requireView().findViewById<AppCompatTextView>(R.id.tv_account)
            tv_account.text = preCheckParamModel.emailAddr.toString()
        } else {
            val tv_account = requireView().findViewById<AppCompatTextView>(R.id.tv_account)
            tv_account.text = preCheckParamModel.countryCode + " " + preCheckParamModel.phoneNum
        }
        val preCheckResultModel = preCheckSealModel.preCheckResultModel
        val tv_user_name = requireView().findViewById<AppCompatTextView>(R.id.tv_user_name)
        tv_user_name.text = preCheckResultModel.nickname
        val iv_avatar = requireView().findViewById<GeneralRoundImageView>(R.id.iv_avatar)
        // Loads the compressed median-size profile picture and falls back to the default avatar
        // drawable.
        ImageLoaderHelper.loadImage(
            this,
            iv_avatar,
            preCheckResultModel.profilePic,
            GetDownloadURLRequest.FileType.FILE_TYPE_USER_PROFILE_PICTURE_COMPRESSED_MEDIAN,
            R.drawable.chat_icon_default_avatar_changed
        )
    }

    /**
     * Registers the keyboard listener and the Rx subscriptions for the password field and buttons.
     * Each subscription is bound to this fragment's lifecycle through bindToLifecycle.
     */
    private fun initListener() {
        try {
            if (activity == null) {
                return
            }
            // Pairs with the unregister call in onDestroy. A failure here is only logged, so the
            // rest of the setup still runs.
            KeyboardUtils.registerSoftInputChangedListener(requireActivity(), this)
        } catch (e: Exception) {
            LogUtils.e(NewEnterPasswordFragment::class.java.simpleName, e.message)
        }

        val et_password = requireView().findViewById<AppCompatEditText>(R.id.et_password)
        // The inherited inputFilter runs first, then the length cap cuts typed or pasted text at
        // 18 characters.
        et_password.filters = arrayOf(
            inputFilter,
            InputFilter.LengthFilter(18)
        )
        // textChanges emits the current text as soon as it is subscribed. Because of that, the
        // clear icon, the toggle icon and the Next button start hidden or disabled while the field
        // is empty, and they flip on with the first character.
        et_password.textChanges().`as`(bindToLifecycle(this)).subscribe(object : io.reactivex.functions.Consumer<CharSequence> {
            override fun accept(charSequence: CharSequence) {
                if (charSequence.isEmpty()) {
                    val iv_clear = requireView().findViewById<ImageView>(R.id.iv_clear)
                    iv_clear.invisible()
                    val iv_toggle_pwd = requireView().findViewById<ImageView>(R.id.iv_toggle_pwd)
                    iv_toggle_pwd.invisible()
                    val tvNext = requireView().findViewById<AppCompatTextView>(R.id.tv_next)
                    tvNext.isEnabled = false
                } else {
                    val iv_clear = requireView().findViewById<ImageView>(R.id.iv_clear)
                    iv_clear.visible()
                    val iv_toggle_pwd = requireView().findViewById<ImageView>(R.id.iv_toggle_pwd)
                    iv_toggle_pwd.visible()
                    val tvNext = requireView().findViewById<AppCompatTextView>(R.id.tv_next)
                    tvNext.isEnabled = true
                }
            }
        })
        val iv_back = requireView().findViewById<ImageView>(R.id.iv_back)
        iv_back.clicks().`as`(bindToLifecycle(this)).subscribe(object : io.reactivex.functions.Consumer<Unit> {
            override fun accept(unit: Unit) {
                if (activity == null) {
                    return
                }
                KeyboardUtils.hideSoftInput(requireActivity())
                // The navigation controller is looked up from the back arrow itself, so this works
                // only while the view sits inside a NavHost.
                Navigation.findNavController(requireView().findViewById<ImageView>(R.id.iv_back)).navigateUp()
            }
        })
        val ivClear = requireView().findViewById<ImageView>(R.id.iv_clear)
        ivClear.clicks().`as`(bindToLifecycle(this)).subscribe(object : io.reactivex.functions.Consumer<Unit> {
            override fun accept(unit: Unit) {
                // Clearing the text triggers the textChanges subscriber above, which hides the
                // icons and disables Next again.
                requireView().findViewById<AppCompatEditText>(R.id.et_password).setText("")
            }
        })
        val iv_toggle_pwd = requireView().findViewById<ImageView>(R.id.iv_toggle_pwd)
        iv_toggle_pwd.clicks().`as`(bindToLifecycle(this)).subscribe(object : io.reactivex.functions.Consumer<Unit> {
            override fun accept(unit: Unit) {
                // The field's isSelected flag records the visibility state: true means the
                // password is currently shown as plain text.
                val selected = requireView().findViewById<AppCompatEditText>(R.id.et_password).isSelected
                if (selected) {
                    requireView().findViewById<AppCompatEditText>(R.id.et_password).transformationMethod = PasswordTransformationMethod.getInstance();
                    requireView().findViewById<AppCompatEditText>(R.id.et_password).isSelected = false
                    requireView().findViewById<ImageView>(R.id.iv_toggle_pwd).setImageResource(R.drawable.icon_new_password_show)
                } else {
                    requireView().findViewById<AppCompatEditText>(R.id.et_password).transformationMethod = HideReturnsTransformationMethod.getInstance();
                    requireView().findViewById<AppCompatEditText>(R.id.et_password).isSelected = true
                    requireView().findViewById<ImageView>(R.id.iv_toggle_pwd).setImageResource(R.drawable.icon_new_password_hide)
                }
                // Switching the transformation method can move the cursor, so it is put back at
                // the end of the text, for example position 8 for an 8-character password.
                requireView().findViewById<AppCompatEditText>(R.id.et_password).setSelection(requireView().findViewById<AppCompatEditText>(R.id.et_password).length())
            }
        })
        val tvNext = requireView().findViewById<AppCompatTextView>(R.id.tv_next)
        // throttleFirst lets the first tap through and drops any further taps within the next
        // second, so double taps do not send two login requests.
        tvNext.clicks().throttleFirst(1, TimeUnit.SECONDS).`as`(bindToLifecycle(this)).subscribe(object : io.reactivex.functions.Consumer<Unit> {
            override fun accept(unit: Unit) {
                val et_password = requireView().findViewById<AppCompatEditText>(R.id.et_password)
                // The password is trimmed first, so a value of only spaces counts as empty and
                // shows the error tip instead of calling the presenter.
                val password = et_password.text.toString().trim()
                if (TextUtils.isEmpty(password)) {
                    val tvTips = requireView().findViewById<TextView>(R.id.tips_tv)
                    tvTips.text = "Invalid username or password"
                    return
                }
                val tvNext = requireView().findViewById<AppCompatTextView>(R.id.tv_next)
                hideKeyboard(tvNext)
                // Set before the keyboard closes, so the keyboard-hidden branch of
                // onSoftInputChanged leaves the layout raised during the request. showError and
                // onResume reset it.
                isJumping = true
                handleLoading(true)
                // The first argument is left null. The attribution id comes from the key-value
                // cache and the push certificate name from Config.
                val model = NewLoginParamModel(
                    null,
                    password = password,
                    userAttributionId = KVCacheManager.decodeString("user_attribution_id"),
                    pushCertName = Config.pushCertName
                )
                if (activity != null){
                    // loginSuccess and showError are the callbacks this screen implements for the
                    // login result.
                    presenter.newLogin(model, requireActivity())
                }
            }
        })
    }

    /**
     * Reacts to the keyboard height reported by KeyboardUtils. Zero means the keyboard closed, and
     * any other value means it opened with that height.
     */
    override fun onSoftInputChanged(height: Int) {
        if (height == 0) {
            // While a login is in flight, the form stays where it is instead of sliding back down.
            if (isJumping){
                return
            }
            val tvNext = requireView().findViewById<AppCompatTextView>(R.id.tv_next)
            // Returns every moved view to its resting position and deselects the two background
            // views, undoing the shown-keyboard branch.
            tvNext?.animate()?.translationY(0f)?.setInterpolator(interpolator)

            val clView = requireView().findViewById<ConstraintLayout>(R.id.cl_view)
            clView?.animate()?.translationY(0f)?.setInterpolator(interpolator)
            val policyLayout = requireView().findViewById<LinearLayout>(R.id.policy_layout)
            policyLayout?.animate()?.translationY(0f)?.setInterpolator(interpolator)

            val viewBg2 = requireView().findViewById<View>(R.id.view_bg2)
            viewBg2?.isSelected = false
            val viewBg3 = requireView().findViewById<View>(R.id.view_bg3)
            viewBg3?.isSelected = false

            val et_password = requireView().findViewById<AppCompatEditText>(R.id.et_password)
            et_password?.clearFocus()
        } else {
            val tvNext = requireView().findViewById<AppCompatTextView>(R.id.tv_next)
                ?: //在一些特殊时候，还是会存在tvNext为空的情况
                return
            // The button and the policy row are lifted by the keyboard height minus
            // navigationHeight. For example, a keyboard of 800 with a navigationHeight of 120
            // gives -680f.
            val offset = -(height - navigationHeight).toFloat()
            val clView = requireView().findViewById<ConstraintLayout>(R.id.cl_view)
            // The form moves up by exactly the title layout's height, which slides the title out
            // of view, and it moves independently of the keyboard offset.
            clView?.animate()?.translationY(-requireView().findViewById<ConstraintLayout>(R.id.title_layout).height
                * 1f)?.setDuration(250L)?.setInterpolator(interpolator)
            tvNext.animate()?.translationY(offset)?.setDuration(250L)?.setInterpolator(interpolator)
            val policyLayout = requireView().findViewById<LinearLayout>(R.id.policy_layout)
            policyLayout?.animate()?.translationY(offset)?.setDuration(250L)?.setInterpolator(interpolator)
            val viewBg2 = requireView().findViewById<View>(R.id.view_bg2)
            viewBg2?.isSelected = true
            val viewBg3 = requireView().findViewById<View>(R.id.view_bg3)
            viewBg3?.isSelected = true
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_enter_password
    }

    /**
     * These pre-check and verification callbacks belong to earlier steps of the flow and do
     * nothing on this screen.
     */
    override fun navigateToEnterPassword(model: PreCheckResultModel) {
    }

    override fun navigateToRegister(model: PreCheckResultModel, msgType: String) {
    }

    override fun sendVerificationCodeSuccess(model: PreCheckResultModel, msgType: String) {
    }

    /**
     * Stores the new session, then logs into IM. MainActivity is opened only from the IM login
     * callback.
     */
    override fun loginSuccess(model: NewLoginResultModel) {
        NetConstants.TOKEN = model.token
        // When the cached user id differs from the new account's id, the "circle_state_" flag for
        // the cached id is set to false. This is done before saveLoginResult stores the new
        // result.
        if (KVCacheManager.getUserInfo().id != model.id) {
            KVCacheManager.encode("circle_state_" + KVCacheManager.getUserInfo().id, false)
        }
        KVCacheManager.saveLoginResult(model)
        MixTrack.getInstance().identify(KVCacheManager.getLoginResult().id)
        KVCacheManager.setLoginStatus(999)
        NimUIKit.userId = model.id
        NimUIKit.setAccount(model.id)
        AppDatabase.setUserId(model.id)
        //登录IM,并注册监听
        NimLoginTool.loginIM(LoginInfo(model.id, model.imToken)) {
            handleLoading(false)
            App.getInstance().registerObservers(true)
            ToastUtils.showShortNormal(
                0,
                "",
                "success"
            )
            if (activity != null){
                val context = requireView().findViewById<AppCompatTextView>(R.id.tv_next).context
                requireActivity().startActivity(Intent(context, MainActivity::class.java))
            }
            if (activity != null){
                requireActivity().finish()
            }
        }
        // Runs right after loginIM is called, without waiting for the IM callback.
        val context = requireContext()
        TrackHelper.newTrackingContext(context)
    }

    /**
     * Restores the screen after a failed login. It hides the loader and the keyboard, and it
     * clears isJumping so that keyboard-close animations work again.
     */
    override fun showError(msg: String) {
        handleLoading(false)
        //退出键盘
        KeyboardUtils.hideSoftInput(requireActivity())
        isJumping = false
        // Only this exact message opens a dialog, and both of its buttons just dismiss it. Any
        // other message appears in the tips text view.
        if (msg == "Registration via email is not allowed. Please use your phone number instead.") {
            MyDialogBuilder().buildSimpleDecideDialogFragment(requireContext(),
                msg, null,
                DialogInterface.OnClickListener { di, which -> di.dismiss() },
                R.string.ok,
                DialogInterface.OnClickListener { di, which -> di.dismiss() },
                R.string.null_str).show(requireActivity().supportFragmentManager, "tag")
        } else {
            val textView = view!!.findViewById<TextView>(R.id.tips_tv)
            textView.text = msg
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning to this screen clears any pending login state.
        isJumping = false
        if (activity != null){
            //延时一段时间显示软件盘
            (activity as NewLoginActivity).postDelayTask(
                200L,
                this
            ) {
                if (activity != null){
                    val et_password = requireView().findViewById<AppCompatEditText>(R.id.et_password)
                    et_password.showKeyboardIfApplicable()
                }

            }
        }
    }

    override fun onDestroy() {
        try {
            if (activity == null) {
                return
            }
            if (activity?.window == null) {
                return
            }
            // Removes the listener from the activity's window, matching the registration in
            // initListener. Exceptions are only logged.
            KeyboardUtils.unregisterSoftInputChangedListener(requireActivity().window)
        } catch (e: Exception) {
            LogUtils.e(NewEnterPasswordFragment::class.java.simpleName, e.message)
        }
        super.onDestroy()
    }
}
