/*
 * Screen for setting the login password, with two text fields whose characters are shown by
 * default. Each field has a toggle icon that appears only while the field holds text and switches
 * masking. A submit click checks that both fields are non-empty and equal, then hands the value to
 * a lazily created presenter. The presenter answers through the contract callbacks: success stores
 * the password status, returns RESULT_OK and closes the screen, while failure shows its message.
 */
package com.obrino.fennelin.ui.fragment.mine

import android.app.Activity
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.mvp.contract.ISetLoginPwdContract
import com.obrino.fennelin.mvp.presenter.SetLoginPwdPresenter
import com.obrino.fennelin.netmodule.model.newlogin.SetLoginPwdParamModel
import com.obrino.fennelin.utils.toast

import kotlinx.android.synthetic.main.activity_set_login_password.*

import java.util.concurrent.TimeUnit

/**
 * 设置登录密码
 */
class SetLoginPasswordActivity: BaseActivity(), ISetLoginPwdContract.View {

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarColor(R.color.light_white)
        tv_title.text = getString(R.string.set_login_pwd)
        // Both fields start unmasked; from here on the field's isSelected flag tracks masking,
        // with false meaning visible.
        et_old_pwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
        et_new_pwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
        // Each field drops spaces and accepts at most 18 characters.
        et_old_pwd.filters = arrayOf(inputFilter, InputFilter.LengthFilter(18))
        et_new_pwd.filters = arrayOf(inputFilter, InputFilter.LengthFilter(18))
        et_old_pwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        et_new_pwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        initListener()
    }

    // Drops a typed space
    private val inputFilter = InputFilter { source, start, end, dest, dstart, dend ->
        if (source.toString() == " ") {
            // Only an input that is exactly one space becomes empty; a longer pasted text
            // containing spaces passes through.
            return@InputFilter ""
        }
        // Returning null keeps the source text unchanged.
        return@InputFilter  null
    }

    private fun initListener(){
        iv_back.clicks().`as`(bindToLifecycle(this)).subscribe{
            finish()
        }
        // Each toggle icon follows whether its own field is empty.
        et_old_pwd.textChanges().`as`(bindToLifecycle(this)).subscribe {
            handleViewVisibility(it, iv_old_toggle)
        }
        et_new_pwd.textChanges().`as`(bindToLifecycle(this)).subscribe {
            handleViewVisibility(it, iv_new_toggle)
        }
        iv_old_toggle.clicks().`as`(bindToLifecycle(this)).subscribe{
            handlePasswordStatus(et_old_pwd, iv_old_toggle)
        }
        iv_new_toggle.clicks().`as`(bindToLifecycle(this)).subscribe{
            handlePasswordStatus(et_new_pwd, iv_new_toggle)
        }
        // throttleFirst lets only the first click in each one-second window through, so quick
        // repeated taps don't send repeated requests.
        tv_submit.clicks().throttleFirst(1, TimeUnit.SECONDS).`as`(bindToLifecycle(this)).subscribe{
            val old = et_old_pwd.text.toString()
            if(TextUtils.isEmpty(old)){
                toast(this, "Password format is incorrect", "hint")
                return@subscribe
            }
            val new = et_new_pwd.text.toString()
            if(TextUtils.isEmpty(new)){
                toast(this, "Password format is incorrect", "hint")
                return@subscribe
            }
            // Both fields must hold identical text; for example, "abc" and "abd" stop here with
            // the mismatch toast.
            if(old!=new){
                toast(this, "The two passwords do not match", "hint")
                return@subscribe
            }
            // The new password is sent only after all three checks pass.
            presenter.setLoginPwd(SetLoginPwdParamModel(new), this)
        }
    }

    private fun handleViewVisibility(it: CharSequence, iv: ImageView){
        if(it.isEmpty()){
            // Visibility is written only when it actually changes.
            if(iv.visibility!=View.GONE){
                iv.visibility = View.GONE
            }
        }else{
            if(iv.visibility!=View.VISIBLE){
                iv.visibility = View.VISIBLE
            }
        }
    }

    private fun handlePasswordStatus(editText: EditText, iv: ImageView){
        // A true isSelected means the field is currently masked, so a click unmasks it; otherwise
        // it masks it.
        if(editText.isSelected){
            editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
            editText.isSelected = false
            iv.setImageResource(R.drawable.icon_hide_password)
        }else{
            editText.transformationMethod = PasswordTransformationMethod.getInstance()
            editText.isSelected = true
            iv.setImageResource(R.drawable.icon_show_password)
        }
        // Puts the cursor back at the end of the text after the transformation is swapped.
        editText.setSelection(editText.length())
    }

    /**
     * Built on first access, which is the first submit that passes the checks.
     */
    private val presenter: SetLoginPwdPresenter by lazy {
        SetLoginPwdPresenter(this)
    }

    override fun setLoginPwdSuccess() {
        // Records that a login password now exists before the caller gets RESULT_OK.
        KVCacheManager.setPasswordStatus(true)
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * The screen stays open with its input, so the user can retry.
     */
    override fun setLoginPwdFailed(msg: String) {
        toast(this, msg, "hint")
    }

    override fun getLayoutId(): Int = R.layout.activity_set_login_password
}
