/*
 * Lets the user type a new password and send it with reset data passed in as a fragment argument.
 * initView reads that argument and wires the close, show/hide and done controls; onStart enables
 * done once the text is long enough. Done puts the trimmed password into the model for the
 * presenter, whose reply arrives through showMessage.
 */
package com.obrino.fennelin.ui.fragment.login

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.navigation.Navigation
import com.jakewharton.rxbinding3.widget.textChanges
import com.obrino.fennelin.R
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.mvp.BaseMvpFragment
import com.obrino.fennelin.mvp.contract.LoginContract
import com.obrino.fennelin.mvp.presenter.LoginPresenter
import com.obrino.fennelin.netmodule.model.login.LoginResultModel
import com.obrino.fennelin.netmodule.model.login.QualifyEmailModel
import com.obrino.fennelin.netmodule.model.login.ResetPasswordModel

class SetNewPasswordFragment : BaseMvpFragment<LoginContract.View, LoginPresenter>(), LoginContract.View {
    override var mPresenter: LoginPresenter = LoginPresenter(this)
    /**
     * Flipped by togglePassword; it starts false, so the call ending initView first makes the text
     * readable.
     */
    private var isShowPassword = false
    /**
     * Read from the "app_data" argument; done writes the password into it before handing it on.
     */
    private var model: ResetPasswordModel? = null

    override fun getLayoutId(): Int = R.layout.fragment_set_new_password

    override fun loginSuccess(model: LoginResultModel) {
    }

    override fun verifyCodeSuccess(string: String) {
    }

    override fun qualifyEmail(model: QualifyEmailModel) {
    }

    override fun initView() {
        arguments?.run {
            model = this.getParcelable("app_data")
        }
        view!!.findViewById<ImageView>(R.id.iv_back).setImageResource(R.drawable.icon_close)
        (view!!.findViewById(R.id.tv_title) as TextView).text = "Set New Password"
        (view!!.findViewById(R.id.bt_done) as AppCompatButton).isEnabled = false
        (view!!.findViewById(R.id.bt_done) as AppCompatButton).alpha = 0.5f
        (view!!.findViewById(R.id.bt_done) as AppCompatButton).setOnClickListener {
            val password = (view!!.findViewById(R.id.et_password) as AppCompatEditText).text.toString().trim()
            // Whitespace-only input trims to empty and is ignored, though onStart's length check
            // counts untrimmed characters.
            if (password.isEmpty()) {
                return@setOnClickListener
            }
            model?.password = password
            // Needs the "app_data" argument: without it model stays null and this assertion
            // throws.
            mPresenter.resetPassword(model!!)
        }
        (view!!.findViewById(R.id.iv_toggle_pwd) as ImageView).setOnClickListener {
            togglePassword()
        }
        (view!!.findViewById(R.id.iv_back) as ImageView).setOnClickListener {
            // Closing goes to the login screen, the same destination showMessage uses.
            Navigation.findNavController(view!!.findViewById(R.id.bt_done)).navigate(R.id.jump_to_login)
        }
        // With isShowPassword false, this sets it true, applies HideReturnsTransformationMethod
        // and shows the hide-password icon.
        togglePassword()
    }

    override fun onStart() {
        super.onStart()
        // The done button is only enabled once the password has at least 8 characters
        (view!!.findViewById(R.id.et_password) as AppCompatEditText).textChanges()
                .`as`(bindToLifecycle<CharSequence>(this))
                .subscribe({
                    if (it.length >= 8) {
                        // Alpha doubles as the enabled state, so the button changes only on a
                        // crossing: at 7 characters it stays disabled at 0.5, the 8th sets 1.0 and
                        // enables it, and deleting back to 7 reverts it.
                        if ((view!!.findViewById(R.id.bt_done) as AppCompatButton).alpha != 1.0f) {
                            (view!!.findViewById(R.id.bt_done) as AppCompatButton).alpha = 1.0f
                            (view!!.findViewById(R.id.bt_done) as AppCompatButton).isEnabled = true
                        }
                    } else {
                        if ((view!!.findViewById(R.id.bt_done) as AppCompatButton).alpha != 0.5f) {
                            (view!!.findViewById(R.id.bt_done) as AppCompatButton).alpha = 0.5f
                            (view!!.findViewById(R.id.bt_done) as AppCompatButton).isEnabled = false
                        }
                    }
                }) {

                }
    }

    override fun showMessage(message: String) {
        // Any message, whatever its text, returns to login.
        Navigation.findNavController(view!!.findViewById(R.id.bt_done)).navigate(R.id.jump_to_login)
    }
    /**
     * Alternates masked and plain text with a matching icon, then puts the cursor back at the end
     * of the text.
     */
    private fun togglePassword() {
        if (isShowPassword) {
            isShowPassword = false
            (view!!.findViewById(R.id.et_password) as AppCompatEditText).transformationMethod =
                    PasswordTransformationMethod.getInstance()
            (view!!.findViewById(R.id.iv_toggle_pwd) as ImageView).setImageResource(R.drawable.icon_show_password)
        } else {
            isShowPassword = true
            (view!!.findViewById(R.id.et_password) as AppCompatEditText).transformationMethod =
                HideReturnsTransformationMethod.getInstance()
            (view!!.findViewById(R.id.iv_toggle_pwd) as ImageView).setImageResource(R.drawable.icon_hide_password)
        }
        (view!!.findViewById(R.id.et_password) as AppCompatEditText)
            .setSelection((view!!.findViewById(R.id.et_password) as AppCompatEditText).text.toString().length)
    }
}
