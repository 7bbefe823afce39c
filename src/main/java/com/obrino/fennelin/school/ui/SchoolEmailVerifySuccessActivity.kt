/*
 * Confirmation screen shown after a school email is verified. The builder passes the source and
 * the School message, written as a protobuf ByteString so that it can travel as a Serializable
 * extra, and initView parses it back. Done opens the next screen chosen by source, then finishes
 * this activity and any of the three earlier verification and management activities still held by
 * ActivitiesManager. Back presses are ignored, so Done is the only exit the screen provides.
 */
package com.obrino.fennelin.school.ui

import android.content.Intent
import android.os.Bundle
import com.google.protobuf.ByteString
import com.fennelin.sdk.ActivitiesManager
import com.obrino.fennelin.MainActivity
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.discover.SchoolChatActivity
import com.obrino.fennelin.utils.code.StatusBarUtil
import kotlinx.android.synthetic.main.activity_school_email_verify_success.*
import fennelin.api.campus.v1.School

class SchoolEmailVerifySuccessActivity: BaseActivity(){
    companion object {
        fun startActivity(context: BaseActivity, from:Int,school: School) {
            val intent = Intent(context, SchoolEmailVerifySuccessActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("from", from)
            bundle.putSerializable("school", school.toByteString())
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.darkMode(this, true)

        var from=intent.getIntExtra("from",0)
        // This reverses the toByteString call in startActivity, so the extra must have come from
        // that builder.
        var school=School.parseFrom(intent.getSerializableExtra("school") as ByteString)

        tvDone.setOnClickListener{
            // Source 0 opens MainActivity and 1 opens the school chat. Any other source opens
            // nothing new and only closes the flow.
            if(from==0){
                startActivity(Intent(this, MainActivity::class.java))
            }else if(from==1){
                if(school!=null){
                    SchoolChatActivity.startActivity(this,school.getId(),school.getShortName())
                }
            }
            // findActivity can return null when that step is not on the stack, hence the safe
            // calls. Finishing these activities keeps back navigation from returning to the
            // verification steps.
            ActivitiesManager.getAppManager().findActivity(SchoolEmailVerifyFirstActivity::class.java)?.finish()
            ActivitiesManager.getAppManager().findActivity(SchoolEmailVerifySecondActivity::class.java)?.finish()
            ActivitiesManager.getAppManager().findActivity(SchoolManageActivity::class.java)?.finish()
            finish()
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_school_email_verify_success
    }

    // Back navigation is disabled on this screen
    override fun onBackPressed() {

    }
}
