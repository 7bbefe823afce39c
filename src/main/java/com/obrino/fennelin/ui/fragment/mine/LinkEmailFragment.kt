/*
 * First step of linking an email address: the screen fills the input from the host
 * LinkInfoActivity's mailAddress, watches each text change to show or hide the clear icon and to
 * enable the next button, then asks for confirmation in a dialog before sending. clickSend builds
 * a BindPhoneMailModel and hands it to the presenter. The presenter answers through
 * sendEmailVerifySuccess, which passes the same model to the second step, or through showError.
 * bindData carries the request from the send to the navigation.
 */
package com.obrino.fennelin.ui.fragment.mine

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.navigation.Navigation
import com.afollestad.materialdialogs.MaterialDialog
import com.jakewharton.rxbinding3.widget.textChanges
import com.obrino.fennelin.R
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.mvp.BaseMvpFragment
import com.obrino.fennelin.mvp.contract.LinkInfoContract
import com.obrino.fennelin.mvp.presenter.LinkInfoPresenter
import com.obrino.fennelin.netmodule.model.profile.BindPhoneMailModel
import com.obrino.fennelin.ui.activity.profile.LinkInfoActivity
import com.obrino.fennelin.utils.ClickUtils

/**
 * Description: 邮箱绑定第一步
 */
class LinkEmailFragment : BaseMvpFragment<LinkInfoContract.View, LinkInfoPresenter>(), LinkInfoContract.View {


    override var mPresenter: LinkInfoPresenter = LinkInfoPresenter(this)

    override fun getLayoutId() = R.layout.fragment_link_email_first

    override fun initView() {
        requireView().findViewById<TextView>(R.id.tv_title).text = getString(R.string.linked_email)
        // Null when the host is not a LinkInfoActivity, which leaves the field empty.
        val email = (activity as? LinkInfoActivity)?.mailAddress
        if (!TextUtils.isEmpty(email)) {
            requireView().findViewById<AppCompatEditText>(R.id.et_email).setText(email)
            // The `!!` cannot fail here because isEmpty already ruled out null; the cursor goes to
            // the end of the prefilled text.
            requireView().findViewById<AppCompatEditText>(R.id.et_email).setSelection(email!!.length)
        }
        // Starts disabled. RxBinding's textChanges emits the current text on subscribe, so a
        // prefilled address is checked right away.
        toggleButton(false)
        requireView().findViewById<AppCompatEditText>(R.id.et_email)
                .textChanges()
                .`as`(bindToLifecycle(this))
                .subscribe {
                    if (it.isEmpty()) {
                        if (requireView().findViewById<ImageView>(R.id.iv_clear).visibility == View.VISIBLE) {
                            requireView().findViewById<ImageView>(R.id.iv_clear).visibility = View.GONE
                        }
                    } else {
                        if (requireView().findViewById<ImageView>(R.id.iv_clear).visibility == View.VISIBLE) {
                        } else {
                            requireView().findViewById<ImageView>(R.id.iv_clear).visibility = View.VISIBLE
                        }
                    }
                    // Only a loose check: "a@bc" (length 4) enables the button, while "a@b"
                    // (length 3) and "abcd" (no "@") keep it disabled.
                    if (it.length >= 4 && it.contains("@")) {
                        toggleButton(true)
                    } else {
                        toggleButton(false)
                    }
                }
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener { activity?.finish() }
        // Clearing the text emits an empty value to the subscriber above, which hides this icon
        // and disables the button.
        requireView().findViewById<ImageView>(R.id.iv_clear).setOnClickListener { requireView().findViewById<AppCompatEditText>(R.id.et_email).setText("") }
        requireView().findViewById<AppCompatButton>(R.id.bt_next).setOnClickListener {
            val email = requireView().findViewById<AppCompatEditText>(R.id.et_email).text.toString().trim()
            val hint = getString(R.string.send_email_code, email)
            MaterialDialog(requireView().findViewById<AppCompatButton>(R.id.bt_next).context).apply {
                message(text = hint)
                // Only the positive button starts the request; cancel just closes the dialog.
                positiveButton(R.string.send, click = {
                    clickSend()
                })
                negativeButton(R.string.app_cancel)
            }.show()
        }
    }

    /**
     * Kept so the success callback forwards exactly the model that was sent.
     */
    private var bindData: BindPhoneMailModel? = null

    fun clickSend() {
        if (ClickUtils.isDoubleClick()) return
        // Stays disabled while the request runs; showError or sendEmailVerifySuccess turn it back
        // on.
        requireView().findViewById<AppCompatButton>(R.id.bt_next).isEnabled = false
        val email = requireView().findViewById<AppCompatEditText>(R.id.et_email).text.toString().trim()
        // Only the email and the "email" type are set; the other two fields stay null.
        bindData = BindPhoneMailModel(null, email, null, "email")
        mPresenter.sendBindPhoneOrEmailCode(bindData!!)
    }


    /**
     * Half alpha marks the disabled state, because the button is dimmed as well as made
     * unclickable.
     */
    private fun toggleButton(enable: Boolean) {
        if (enable) {
            requireView().findViewById<AppCompatButton>(R.id.bt_next).alpha = 1.0F
            requireView().findViewById<AppCompatButton>(R.id.bt_next).isEnabled = true
        } else {
            requireView().findViewById<AppCompatButton>(R.id.bt_next).alpha = 0.5F
            requireView().findViewById<AppCompatButton>(R.id.bt_next).isEnabled = false
        }
    }


    override fun showError(error: String?) {
        super.showError(error)
        // Re-enables the button so the user can retry after a failed send.
        requireView().findViewById<AppCompatButton>(R.id.bt_next).isEnabled = true
    }

    /**
     * Does nothing on this step.
     */
    override fun qualifyEmailCodeSuccess() {

    }

    override fun sendEmailVerifySuccess() {
        requireView().findViewById<AppCompatButton>(R.id.bt_next).isEnabled = true
        val bundle = Bundle()
        // The second step reads "app_data" = 2 and the sent model under "page_data".
        bundle.putInt("app_data", 2)
        bundle.putSerializable("page_data", bindData)
        Navigation.findNavController(requireView().findViewById<AppCompatButton>(R.id.bt_next)).navigate(R.id.action_to_mail_second, bundle)
    }

}
