/*
 * Runs the email verification step: it shows the cached user's email highlighted in an intro text,
 * requests a code through the presenter, and submits a typed code for checking. The `send` flag
 * and the send button's enabled state block repeat requests until `showError` or the end of a
 * countdown resets them. The countdown runs in the hosting `LinkInfoActivity`. A successful check
 * navigates to the next destination. The verify button is usable only while the code field holds
 * exactly six characters.
 */
package com.obrino.fennelin.ui.fragment.mine

import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.navigation.Navigation

import com.jakewharton.rxbinding3.widget.textChanges
import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.R
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.mvp.BaseMvpFragment
import com.obrino.fennelin.mvp.contract.LinkInfoContract
import com.obrino.fennelin.mvp.presenter.LinkInfoPresenter
import com.obrino.fennelin.netmodule.model.login.UserInfoModel
import com.obrino.fennelin.ui.activity.profile.LinkInfoActivity
import com.obrino.fennelin.utils.colorSpan

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.fragment_link_phone_second.*

class LinkPhoneVerifyMailFragment : BaseMvpFragment<LinkInfoContract.View, LinkInfoPresenter>(),
    LinkInfoContract.View, View.OnClickListener {

    // True from a send tap until an error or the end of the countdown, so it also covers the whole
    // countdown.
    private var send = false

    override var mPresenter: LinkInfoPresenter = LinkInfoPresenter(this)

    override fun getLayoutId(): Int {
        return R.layout.fragment_link_phone_second
    }

    override fun initView() {
        bt_send_again.text = "Send"
        bt_verification.text = getString(R.string.next)
        tv_title.text = "Email Verification"

        // If no user is cached under this key, the let block is skipped and `tv_tip` keeps its
        // layout text. For a ten-character email, the span is 133..143.
        KVCacheManager.decodeParcelable("key_user_data", UserInfoModel::class.java)
            ?.let { userInfoModel ->
                // highlights the e-mail address, which the intro text places at offset 133
                tv_tip.colorSpan(
                    String.format(getString(R.string.str_link_intro), userInfoModel.email),
                    133..(133 + userInfoModel.email.length),
                    ContextCompat.getColor(tv_tip.context, R.color.colorPrimary)
                )
            }

        iv_back.setOnClickListener(this)
        bt_send_again.setOnClickListener(this)
        bt_verification.setOnClickListener(this)
    }

    // Clears the guard so a failed send can be retried.
    override fun showError(errorMsg: String?) {
        super.showError(errorMsg)
        send = false
        bt_send_again.isEnabled = true
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.luck.picture.lib.R.id.iv_back -> activity?.finish()

            R.id.bt_send_again -> {
                // Ignores taps while a request is pending or a countdown is running.
                if (send) return
                send = true
                bt_send_again.isEnabled = false
                mPresenter.sendEmailVerifyCode()
            }

            R.id.bt_verification -> {
                // Sends the text as typed; the button is only enabled when it has six characters.
                mPresenter.qualifyEmailVerifyCode(et_code.text.toString())
            }
        }
    }

    override fun sendEmailVerifySuccess() {
        bt_send_again.isEnabled = false
        (activity as LinkInfoActivity?)?.apply {
            // The cast needs the host to be `LinkInfoActivity`: a null activity skips the
            // countdown, and any other host type throws.
            doCountdown(this@LinkPhoneVerifyMailFragment) {
                // Zero ends the countdown and restores the button. Any other value is shown as
                // seconds left, so 42 reads "42s".
                if (it == 0L) {
                    this@LinkPhoneVerifyMailFragment.bt_send_again.text =
                        this@LinkPhoneVerifyMailFragment.getString(R.string.send_again)
                    this@LinkPhoneVerifyMailFragment.bt_send_again.isEnabled = true
                    send = false
                } else {
                    this@LinkPhoneVerifyMailFragment.bt_send_again.text = "${it}s"
                }
            }
        }
    }

    override fun qualifyEmailCodeSuccess() {
        Navigation.findNavController(et_code).navigate(R.id.action_to_link_phone_first)
    }

    override fun onResume() {
        super.onResume()

        // Subscribed in onResume and disposed at ON_PAUSE, so each resume makes a new subscription
        // instead of piling them up. textChanges also emits the current text first, which sets the
        // button's initial state.
        et_code.textChanges().`as`(bindToLifecycle(Lifecycle.Event.ON_PAUSE)).subscribe(object : Consumer<CharSequence>{
            override fun accept(t: CharSequence) {
                if (t.length == 6) {
                    bt_verification.isEnabled = true
                    bt_verification.alpha = 1f
                } else {
                    // Skips the update when the button is already dimmed.
                    if (bt_verification.alpha != 0.5f) {
                        bt_verification.isEnabled = false
                        bt_verification.alpha = 0.5f
                    }
                }
            }
        })
    }
}
