/*
 * Shows the login-help screen. Its close button returns to login, and "forgot password" moves on
 * to the email-entry step. The help button opens MineShellActivity with code 11.
 */
package com.obrino.fennelin.ui.fragment.login

import androidx.navigation.Navigation
import com.obrino.fennelin.R
import com.obrino.fennelin.ui.activity.profile.MineShellActivity
import com.obrino.fennelin.ui.fragment.BaseFragment
import kotlinx.android.synthetic.main.fragment_encounter_problem.*

class EncounterProblemFragment: BaseFragment() {

    override fun initView() {
        tv_title.text = getString(R.string.login_encountered_a_problem)

        // The shared back icon is swapped for a close icon, so its click goes to login instead of
        // popping the back stack.
        iv_back.setImageResource(R.drawable.icon_close)

        iv_back.setOnClickListener{
            Navigation.findNavController(it).navigate(R.id.action_problem_to_login)
        }

        tv_forget_pwd.setOnClickListener {
            Navigation.findNavController(it).navigate(R.id.action_to_enter_email)
        }

        bt_help.setOnClickListener{
            MineShellActivity.startActivity(context!!,11)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_encounter_problem
    }
}
