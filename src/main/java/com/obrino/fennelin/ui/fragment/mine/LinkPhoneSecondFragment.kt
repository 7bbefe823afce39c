/*
 * Drives the code-entry step of linking a phone number or email. It reads the bind type and
 * BindPhoneMailModel from the arguments, shows the target highlighted in a tip, and starts the
 * resend countdown. Typing six characters enables the verify button, which copies the code into
 * the model and asks the presenter to bind. The contract callbacks sendEmailVerifySuccess,
 * showError and qualifyEmailCodeSuccess drive what happens next. After a successful bind, user
 * info is refetched and cached, then the matching third screen opens with the same arguments.
 * Every view lookup uses requireView(), so these methods need the view to exist.
 */
package com.obrino.fennelin.ui.fragment.mine

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation

import com.blankj.utilcode.util.LogUtils
import com.jakewharton.rxbinding3.widget.textChanges
import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.R
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.mvp.BaseMvpFragment
import com.obrino.fennelin.mvp.contract.LinkInfoContract
import com.obrino.fennelin.mvp.presenter.LinkInfoPresenter
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.LoadingNetObserver
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.profile.BindPhoneMailModel
import com.obrino.fennelin.ui.activity.profile.LinkInfoActivity
import com.obrino.fennelin.utils.colorSpan
import com.obrino.fennelin.utils.toast
import com.obrino.fennelin.widget.VerificationEditText

class LinkPhoneSecondFragment : BaseMvpFragment<LinkInfoContract.View, LinkInfoPresenter>(),
    LinkInfoContract.View {
    override fun getLayoutId(): Int {
        return R.layout.fragment_link_phone_second
    }

    /**
     * 业务类型：1.手机号绑定；2.邮箱绑定
     */
    private var pageType = 1
    /**
     * Holds the target in bindItem and, before binding, the entered code. It is sent to the
     * presenter and forwarded to the third screen.
     */
    private var bindData: BindPhoneMailModel? = null
    override var mPresenter: LinkInfoPresenter = LinkInfoPresenter(this)

    override fun initView() {
        arguments?.let {
            pageType = it.getInt("app_data")
            // Requires "page_data" to be present. A missing value fails this cast.
            bindData = it.getSerializable("page_data") as BindPhoneMailModel
            // Both branches format the same string resource with the same span; only the title
            // text differs.
            if (pageType == 1) {
                requireView().findViewById<TextView>(R.id.tv_title).text = "Verify Phone Number"
                var tip = String.format(
                    getString(R.string.str_email_verification), bindData?.bindItem ?: 0
                )
                // Colors from index 35 through 35 plus the bindItem length. For a 6-character
                // bindItem the range is 35..41. A null bindItem throws at the !! here.
                requireView().findViewById<TextView>(R.id.tv_tip).colorSpan(
                    tip,
                    35..(35 + bindData?.bindItem!!.length),
                    ContextCompat.getColor(requireView().findViewById<TextView>(R.id.tv_tip).context,
                        R.color.colorPrimary)
                )
            } else {
                requireView().findViewById<TextView>(R.id.tv_title).text = "Verify Email"
                var tip = String.format(
                    getString(R.string.str_email_verification), bindData?.bindItem ?: 0
                )
                requireView().findViewById<TextView>(R.id.tv_tip).colorSpan(
                    tip,
                    35..(35 + bindData?.bindItem!!.length),
                    ContextCompat.getColor(requireView().findViewById<TextView>(R.id.tv_tip).context,
                        R.color.colorPrimary)
                )
            }

            // The countdown starts at once on entry, as after a successful send. The verify button
            // then starts disabled until six characters are typed.
            sendEmailVerifySuccess()
            toggleButton(false)
            initListener()
        }

    }

    private fun initListener() {
        requireView().findViewById<AppCompatButton>(R.id.bt_verification)
            .setOnClickListener {
                bindData?.let {
                    // Copies the typed code into the shared model so the bind request carries it.
                    it.code = requireView().findViewById<VerificationEditText>(R.id.et_code)?.text.toString()
                }
                mPresenter.bindPhoneOrEmail(bindData!!)
            }
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            Navigation.findNavController(it).navigateUp()
        }
        requireView().findViewById<TextView>(R.id.bt_send_again).setOnClickListener {
            // Disabled before the request so repeated taps send nothing more. showError, or the
            // countdown reaching zero, makes it clickable again.
            requireView().findViewById<TextView>(R.id.bt_send_again)?.isClickable = false
            mPresenter.sendBindPhoneOrEmailCode(bindData!!)
        }
        // Each text change is checked: exactly six characters enables verify, and any other length
        // disables it. The subscription is bound to the fragment's lifecycle.
        requireView().findViewById<VerificationEditText>(R.id.et_code)
            .textChanges()
            .`as`(bindToLifecycle())
            .subscribe {
                if (it.length == 6) {
                    toggleButton(true)
                } else {
                    toggleButton(false)
                }
            }
        // Resend stays unclickable until the countdown reaches zero or a request fails.
        requireView().findViewById<TextView>(R.id.bt_send_again).isClickable = false
    }

    /**
     * Makes resend clickable after any failed request, so a failed send can be retried without
     * waiting.
     */
    override fun showError(error: String?) {
        super.showError(error)
        if (requireView().findViewById<TextView>(R.id.bt_send_again) != null) {
            requireView().findViewById<TextView>(R.id.bt_send_again).isClickable = true
        }
    }


    /**
     * The disabled state is shown at half opacity and also blocks clicks.
     */
    private fun toggleButton(toggle: Boolean) {
        if (toggle) {
            requireView().findViewById<AppCompatButton>(R.id.bt_verification).let {
                it.alpha = 1.0f
                it.isEnabled = true
            }
        } else {
            requireView().findViewById<AppCompatButton>(R.id.bt_verification).let {
                it.alpha = 0.5f
                it.isEnabled = false
            }
        }
    }

    /**
     * LinkInfoActivity delivers countdown ticks to this fragment as lifecycle owner. At 0 the
     * label returns to the resend text and becomes clickable. Otherwise it shows the seconds left,
     * such as "42s".
     */
    override fun sendEmailVerifySuccess() {
        requireView().findViewById<TextView>(R.id.bt_send_again).isClickable = false
        (activity as LinkInfoActivity?)?.doCountdown(lifecycleOwner = this) {
            if (it == 0L) {
                requireView().findViewById<TextView>(R.id.bt_send_again).text = getString(R.string.send_again)
                requireView().findViewById<TextView>(R.id.bt_send_again).isClickable = true
            } else {
                requireView().findViewById<TextView>(R.id.bt_send_again).text =
                    "${it}s"
            }
        }
    }

    /**
     * A successful bind first refreshes the cached user info. Navigation happens only after that
     * fetch succeeds.
     */
    override fun qualifyEmailCodeSuccess() {
        getUserInfo()
    }

    private fun jump(){
        // Runs on the UI thread. Type 1 goes to the phone result screen with "app_data" 1, and any
        // other type goes to the mail screen with 2. Both carry bindData.
        activity?.runOnUiThread {
            var bundle = Bundle()
            if(pageType == 1){
                bundle.putInt("app_data",1)
                bundle.putSerializable("page_data",bindData)
                Navigation.findNavController(requireView().findViewById<VerificationEditText>(R.id.et_code))
                    .navigate(R.id.action_to_link_phone_third,bundle)
            }else{
                bundle.putInt("app_data",2)
                bundle.putSerializable("page_data",bindData)
                Navigation.findNavController(requireView().findViewById<VerificationEditText>(R.id.et_code))
                    .navigate(R.id.action_to_link_mail_third,bundle)
            }
        }

    }

    /**
     * Flags on the activity that a code was sent each time this screen pauses.
     */
    override fun onPause() {
        super.onPause()
        (activity as LinkInfoActivity?)?.hasSentCode = true
    }

    /**
     * 刷新用户信息
     */
    private fun getUserInfo() {
        // On success the user is stored through KVCacheManager before jump runs. On failure the
        // error is logged and shown as a toast, and the screen stays put.
        ApiNetManager.getUserInfo()
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle())
            .subscribe(
                LoadingNetObserver(
                    context,
                    false,
                    false,
                    {
                        KVCacheManager.updateUserInfo(it)
                        jump()
                    },
                    {
                        LogUtils.e("error:$it")
                        activity?.toast(it, "hint")
                    }
                )
            )
    }
}
