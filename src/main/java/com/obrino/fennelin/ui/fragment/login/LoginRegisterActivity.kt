/*
 * An entry screen with two image buttons: login opens LoginActivity and sign-up opens
 * RegisterAgreementActivity, each started on top without finishing this activity. finish sets
 * noUseStartAnimation and noUseFinishAnimation before BaseActivity's own finish runs.
 */
package com.obrino.fennelin.ui.fragment.login

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.ui.activity.LoginActivity
import com.obrino.fennelin.ui.activity.login.RegisterAgreementActivity

class LoginRegisterActivity : BaseActivity() {

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarColor(R.color.bg_color)

        findViewById<ImageView>(R.id.iv_login).setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
        }
        findViewById<ImageView>(R.id.iv_sign_up).setOnClickListener {
            startActivity(Intent(this, RegisterAgreementActivity::class.java))
        }

    }

    override fun getLayoutId() = R.layout.activity_login_register

    override fun finish() {
        // Both flags are set before super.finish(), so the base finish sees them.
        noUseStartAnimation = true
        noUseFinishAnimation = true
        super.finish()
    }
}
