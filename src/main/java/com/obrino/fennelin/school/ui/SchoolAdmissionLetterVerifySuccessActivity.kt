/*
 * Confirmation screen shown after an admission letter is submitted. The done button opens
 * MainActivity only when from is 0. It then finishes the email-verify, school-select,
 * admission-letter and school-manage screens wherever ActivitiesManager finds them, and finally
 * closes itself. The other sources go back to whatever screen remains below once those screens are
 * gone.
 */
package com.obrino.fennelin.school.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.fennelin.sdk.ActivitiesManager
import com.obrino.fennelin.MainActivity
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.utils.code.StatusBarUtil

class SchoolAdmissionLetterVerifySuccessActivity : BaseActivity() {

    companion object {
        fun startActivity(context: BaseActivity,from: Int) {
            val intent = Intent(context, SchoolAdmissionLetterVerifySuccessActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("from", from)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_school_admission_letter_verify_success
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.darkMode(this, true)
        // A missing extra reads as 0, which takes the register path and opens MainActivity.
        val from = intent.getIntExtra("from",0)
        findViewById<TextView>(R.id.tvDone).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                if (from == 0) {
                    // Only the register source starts MainActivity; any other from value relies on
                    // the screens left underneath.
                    startActivity(
                        Intent(
                            this@SchoolAdmissionLetterVerifySuccessActivity,
                            MainActivity::class.java
                        )
                    )
                }
                // Each lookup returns null when that screen is not open, and only screens that are
                // found get finished, so the order of these blocks does not matter.
                val emailVerifyActivity: Activity? =
                    ActivitiesManager.getAppManager()
                        .findActivity(SchoolEmailVerifyFirstActivity::class.java)
                if (emailVerifyActivity != null) {
                    emailVerifyActivity.finish()
                }
                val schoolSelectActivity: Activity? =
                    ActivitiesManager.getAppManager()
                        .findActivity(SchoolSelectNewActivity::class.java)
                if (schoolSelectActivity != null) {
                    schoolSelectActivity.finish()
                }

                val admissionLetterActivity: Activity? =
                    ActivitiesManager.getAppManager()
                        .findActivity(com.obrino.fennelin.school.ui.SchoolAdmissionLetterVerifyNewActivity::class.java)
                if (admissionLetterActivity != null) {
                    admissionLetterActivity.finish()
                }
                val schoolManageActivity: Activity? =
                    ActivitiesManager.getAppManager()
                        .findActivity(SchoolManageActivity::class.java)
                if (schoolManageActivity != null) {
                    schoolManageActivity.finish()
                }
                // Closes this screen last, after MainActivity is started and the earlier flow
                // screens are cleared.
                this@SchoolAdmissionLetterVerifySuccessActivity.finish()
            }
        })
    }

    // Back is disabled; the screen is left through the done button
    override fun onBackPressed() {

    }
}
