/*
 * The fragment form of the login/sign-up chooser. Login stays inside the navigation graph through
 * action_to_login, while sign-up leaves the graph by starting RegisterAgreementActivity.
 */
package com.obrino.fennelin.ui.fragment.login

import android.content.Intent
import android.widget.ImageView
import androidx.navigation.Navigation
import com.obrino.fennelin.R
import com.obrino.fennelin.ui.activity.login.RegisterAgreementActivity
import com.obrino.fennelin.ui.fragment.BaseFragment

class LoginRegisterFragment : BaseFragment() {
    override fun initView() {

        requireView().findViewById<ImageView>(R.id.iv_login).setOnClickListener {
            Navigation.findNavController(it).navigate(R.id.action_to_login)
        }
        requireView().findViewById<ImageView>(R.id.iv_sign_up).setOnClickListener {
            // When lifecycleActivity is null, the safe call skips the start, so the tap does
            // nothing.
            lifecycleActivity?.startActivity(Intent(it.context, RegisterAgreementActivity::class.java))
        }
    }

    override fun getLayoutId() = R.layout.fragment_login_register
}
