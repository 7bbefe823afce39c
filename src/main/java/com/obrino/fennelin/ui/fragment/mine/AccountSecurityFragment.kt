/*
 * Runs the account-security screen, from which the user reaches email linking, phone linking,
 * password set-up or change, and account deletion. initView uses cached login state to choose the
 * password row's wording and reads a remote-config flag for the delete row. It then makes this
 * fragment the click handler for every row. onStart refills the email and phone rows from cached
 * user info each time the screen becomes visible, so changes made in the screens it opens show on
 * return.
 */
package com.obrino.fennelin.ui.fragment.mine

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.R
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.me.AccountDeleteActivity
import com.obrino.fennelin.ui.activity.profile.LinkInfoActivity
import com.obrino.fennelin.ui.activity.profile.ResetPasswordActivity
import com.obrino.fennelin.ui.fragment.BaseFragment
import rx_activity_result2.RxActivityResult

class AccountSecurityFragment : BaseFragment(), View.OnClickListener {
    /**
     * True when the user uses the new login but has no password yet; the password row then sets a
     * first password, and it becomes false once that screen returns RESULT_OK.
     */
    private var isSetLoginPwd: Boolean = false
    private var lastClickTime: Long = 0

    override fun initView() {
        requireView().findViewById<TextView>(R.id.tv_title).text = getString(R.string.account_security)
        val isUsingNewLogin = KVCacheManager.isUsingNewLogin()
        val hasSetPassword = KVCacheManager.hasSetPassword()
        isSetLoginPwd = isUsingNewLogin && !hasSetPassword

        if (isSetLoginPwd) {
            requireView().findViewById<TextView>(R.id.tv_change_pwd).text = getString(R.string.set_login_pwd)
        }

        // Firebase getBoolean yields false for a key with no value, so the delete row stays hidden
        // unless the flag is present and true.
        if (Firebase.remoteConfig.getBoolean("delete_account_ui_enabled")){
            requireView().findViewById<TextView>(R.id.tvDeleteAccount).visible()
        } else {
            requireView().findViewById<TextView>(R.id.tvDeleteAccount).gone()
        }

        initListener()
    }

    private fun initListener() {
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_linked_phone).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_change_pwd).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_linked_email).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tvDeleteAccount).setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        val userInfo = KVCacheManager.getUserInfo()
        // A value of 1 hides the warning and chevron and disables the email row, so a confirmed
        // address can't be edited from here.
        if (userInfo.if_email_confirm == 1){  // Verified
            requireView().findViewById<ImageView>(R.id.iv_warning).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.tv_email_verify).text = userInfo.email
            requireView().findViewById<TextView>(R.id.tv_linked_email).isEnabled = false
            requireView().findViewById<ImageView>(R.id.iv_email_more).visibility = View.GONE
        }else { //Unverified
            // An unconfirmed but present email keeps its warning icon; with no email, the row
            // shows the "Unverified" marker that onClick tests for.
            if (!TextUtils.isEmpty(userInfo.email)){
                requireView().findViewById<TextView>(R.id.tv_email_verify).text = userInfo.email
            }else{
                requireView().findViewById<ImageView>(R.id.iv_warning).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_email_verify).text = "Unverified"
                requireView().findViewById<TextView>(R.id.tv_email_verify).textSize = 15f
                requireView().findViewById<TextView>(R.id.tv_email_verify).setTextColor(ContextCompat.getColor(requireView().findViewById<TextView>(R.id.tv_email_verify).context, R.color.btn_checked))
            }
            // Disabled views get no clicks, so the phone row only responds while the email is
            // confirmed.
            requireView().findViewById<TextView>(R.id.tv_linked_phone).isEnabled = false
        }
        if (!TextUtils.isEmpty(userInfo.phone)){
            val phone = userInfo.phone
            handlePhoneNumber(phone!!)
        }

    }

    /**
     * Keeps the first three characters and everything from index 7, replacing indices 3 to 6 with
     * four asterisks, e.g. 13812345678 becomes 138****5678; needs at least 7 characters or
     * substring throws.
     */
    private fun handlePhoneNumber(phone: String) {
        val builder = StringBuilder()
        builder.append(phone.substring(0, 3))
        builder.append("****")
        builder.append(phone.substring(7, phone.length))
        requireView().findViewById<TextView>(R.id.tv_phone_verify).text = builder
    }


    override fun getLayoutId(): Int = R.layout.fragment_account_security
    override fun onClick(v: View?) {
        // Clicks within 800 ms of the last accepted one are dropped, and lastClickTime moves only
        // on accepted clicks, so steady fast tapping gets through once every 800 ms.
        if (System.currentTimeMillis() - lastClickTime < 800) {
            //快速点击，直接返回
            return
        }
        lastClickTime = System.currentTimeMillis()
        when(v?.id){
            R.id.iv_back -> activity?.finish()
            R.id.tv_linked_email -> {
                // "Unverified" works as a marker here. When it is shown, the email screen opens with
                // an empty value; otherwise the displayed address is passed on. The email row
                // passes 2 and the phone row passes 1.
                if (requireView().findViewById<TextView>(R.id.tv_email_verify).text.toString() != "Unverified"){
                    LinkInfoActivity.startActivity(requireView().findViewById<ImageView>(R.id.iv_back).context, requireView().findViewById<TextView>(R.id.tv_email_verify).text.toString(),  2)
                }else{
                    LinkInfoActivity.startActivity(requireView().findViewById<ImageView>(R.id.iv_back).context, "",  2)
                }
            }
            R.id.tv_linked_phone -> {
                LinkInfoActivity.startActivity(requireView().findViewById<ImageView>(R.id.iv_back).context, null,  1)
            }
            R.id.tv_change_pwd -> {
                if (isSetLoginPwd) {
                    // If the fragment has no activity, the click ends here; the result
                    // subscription goes through bindToLifecycle.
                    val requestPersonalSize = RxActivityResult.on(this)
                        .startIntent(Intent(activity ?: return, SetLoginPasswordActivity::class.java))
                        .`as`(this.bindToLifecycle())
                    requestPersonalSize.subscribe { result ->
                        if (result.resultCode() == Activity.RESULT_OK) {
                            // The row now switches to change-password mode, so the next click goes
                            // to ResetPasswordActivity.
                            isSetLoginPwd = false
                            requireView().findViewById<TextView>(R.id.tv_change_pwd).text =
                                getString(R.string.change_login_password)
                        }
                    }
                }else{
                    activity?.startActivity(Intent(requireView().findViewById<ImageView>(R.id.iv_back).context, ResetPasswordActivity::class.java))
                }
            }
            R.id.tvDeleteAccount -> {
                startActivity(Intent(requireContext(), AccountDeleteActivity::class.java))
            }
        }
    }
}
