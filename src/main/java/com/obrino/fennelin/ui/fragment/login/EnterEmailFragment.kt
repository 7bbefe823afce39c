/*
 * A screen where the user types an email address, serving as the LoginContract.View for a
 * LoginPresenter built with this fragment. A text watcher started in onStart keeps the clear icon
 * and the Next button in step with the field. Pressing Next stores the trimmed address and shows a
 * hint dialog. The qualifyEmail callback moves on to the SMS screen with its model, and showError
 * either toasts (code 3003) or requests a reset link and confirms before returning to login (code
 * 3015).
 */
package com.obrino.fennelin.ui.fragment.login

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import androidx.navigation.Navigation
import com.afollestad.materialdialogs.MaterialDialog
import com.jakewharton.rxbinding3.widget.textChanges
import com.obrino.fennelin.R
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.mvp.BaseMvpFragment
import com.obrino.fennelin.mvp.contract.LoginContract
import com.obrino.fennelin.mvp.presenter.LoginPresenter
import com.obrino.fennelin.netmodule.model.login.LoginResultModel
import com.obrino.fennelin.netmodule.model.login.QualifyEmailModel
import com.obrino.fennelin.utils.toast
import com.obrino.fennelin.widget.MaterialEditText
import com.obrino.fennelin.widget.dialog.MyDialogBuilder

class EnterEmailFragment : BaseMvpFragment<LoginContract.View, LoginPresenter>(), LoginContract.View {
    /**
     * Set only by the Next click and empty until then; it is the address that sendResetPasswordUrl
     * receives on error 3015.
     */
    private var emailAddress = ""
    override var mPresenter: LoginPresenter = LoginPresenter(this)

    override fun initView() {

        // The button starts dimmed and disabled, and only the watcher in onStart can enable it.
        requireView().findViewById<AppCompatButton>(R.id.bt_next).alpha = 0.5f
        requireView().findViewById<AppCompatButton>(R.id.bt_next).isEnabled = false

        requireView().findViewById<AppCompatButton>(R.id.bt_next).setOnClickListener {
            val et_email = requireView().findViewById<MaterialEditText>(R.id.et_email)
            emailAddress = et_email.text.toString().trim()
            // This dialog only shows a hint, and its OK handler is empty. context!! throws if the
            // fragment has no context when the click arrives.
            MaterialDialog(context!!).apply {
                message(R.string.forget_pw_hint)
                positiveButton(text = "OK") { }
            }.show()
        }
        requireView().findViewById<ImageView>(R.id.iv_clear).setOnClickListener {
            requireView().findViewById<MaterialEditText>(R.id.et_email).setText("")
        }
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            Navigation.findNavController(requireView().findViewById<ImageView>(R.id.iv_back)).navigate(R.id.action_to_login)
        }
    }

    override fun qualifyEmail(model: QualifyEmailModel) {

        val bundle = Bundle()
        // The email comes from the current field text, not from emailAddress, so edits made after
        // Next are what get sent on.
        model.email = requireView().findViewById<MaterialEditText>(R.id.et_email).text.toString().trim()
        // The destination of action_to_receive_sms gets the model as a Parcelable under the key
        // "app_data".
        bundle.putParcelable("app_data", model)
        Navigation.findNavController(requireView().findViewById<AppCompatButton>(R.id.bt_next)).navigate(R.id.action_to_receive_sms, bundle)
    }

    override fun showError(error: String?) {
        // Any other code, including null, falls through the when and is ignored.
        when (error) {
            "3003" -> {
                lifecycleActivity?.toast("Email address is not existence", "error")
            }
            "3015" -> {
                // The request uses emailAddress from the last Next click, while the dialog below
                // quotes the field as it is now; the two differ if the field was edited in
                // between.
                mPresenter.sendResetPasswordUrl(emailAddress)
                MyDialogBuilder().buildSimpleConfirmDialogFragment(
                        requireView().findViewById<MaterialEditText>(R.id.et_email).context,
                        "A reset password link has been sent to ${requireView().findViewById<MaterialEditText>(R.id.et_email).text.toString().trim()}, please follow the instructions.",
                        null,
                        DialogInterface.OnClickListener { dialog, _ ->
                            dialog?.dismiss()
                            Navigation.findNavController(requireView().findViewById<AppCompatButton>(R.id.bt_next)).navigate(R.id.to_login)
                        }).show(childFragmentManager, "tag")
            }
        }
    }

    /**
     * These two callbacks are left empty because this screen does not react to them.
     */
    override fun verifyCodeSuccess(string: String) {}

    override fun loginSuccess(model: LoginResultModel) {}

    override fun onStart() {
        super.onStart()
        val et_email = requireView().findViewById<MaterialEditText>(R.id.et_email)
        // RxBinding's textChanges emits the current text as soon as it subscribes, so the icon and
        // button are brought in line on every onStart, not just after typing.
        et_email.textChanges()
                .`as`(bindToLifecycle(this))
                .subscribe {
                    if (it.isEmpty()) {
                        // The visibility check skips the write when the icon is already in the
                        // wanted state.
                        if (requireView().findViewById<ImageView>(R.id.iv_clear).visibility != View.INVISIBLE) requireView().findViewById<ImageView>(R.id.iv_clear).visibility = View.INVISIBLE
                    } else {
                        if (requireView().findViewById<ImageView>(R.id.iv_clear).visibility != View.VISIBLE) requireView().findViewById<ImageView>(R.id.iv_clear).visibility = View.VISIBLE
                    }
                    if (it.length > 6 && it.contains("@")) {
                        // Alpha doubles as the enabled flag, because alpha and isEnabled are
                        // always changed together.
                        if (requireView().findViewById<AppCompatButton>(R.id.bt_next).alpha != 1f) {
                            requireView().findViewById<AppCompatButton>(R.id.bt_next).alpha = 1f
                            requireView().findViewById<AppCompatButton>(R.id.bt_next).isEnabled = true
                        }
                    } else {
                        if (requireView().findViewById<AppCompatButton>(R.id.bt_next).alpha != 0.5f) {
                            requireView().findViewById<AppCompatButton>(R.id.bt_next).alpha = 0.5f
                            requireView().findViewById<AppCompatButton>(R.id.bt_next).isEnabled = false
                        }
                    }
                }
    }

    override fun getLayoutId() = R.layout.fragment_enter_email
}
