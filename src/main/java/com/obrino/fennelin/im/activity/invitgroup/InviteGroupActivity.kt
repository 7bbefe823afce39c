/*
 * Hosts the screen for joining a group by invitation. start packs a team id, code, message id and
 * inviter id into Intent extras. initView reads them back under the same keys and passes them as
 * arguments to a WithoutGroupApprovalFragment placed in fragmentContainer. Any missing extra
 * becomes an empty string.
 */
package com.obrino.fennelin.im.activity.invitgroup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.im.activity.invitgroup.fragment.WithoutGroupApprovalFragment

class InviteGroupActivity : BaseActivity() {

    /**
     * Each of these is empty until initView fills it from the Intent, which happens before the
     * fragment is built.
     */
    private var teamId = ""
    private var subCode = ""
    private var msgId = ""
    private var inviterId = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_invite_group
    }

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarColor(R.color.white)
        teamId = intent.getStringExtra("app_data") ?: ""
        subCode = intent.getStringExtra("page_data") ?: ""
        msgId = intent.getStringExtra("data") ?: ""
        inviterId = intent.getStringExtra("data2") ?: ""
        // replace keeps exactly one fragment in the container, even if initView runs again after
        // the activity is recreated.
        supportFragmentManager.beginTransaction().apply {
            this.replace(R.id.fragmentContainer, WithoutGroupApprovalFragment().apply {
                val bundle = Bundle()
                bundle.putString("app_data", teamId)
                bundle.putString("page_data", subCode)
                bundle.putString("data", msgId)
                bundle.putString("data2", inviterId)
                arguments = bundle
            })
            this.commit()
        }

        addListener()
    }

    private fun addListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
    }

    companion object {
        /**
         * msgId and inviterId default to empty strings, and initView passes them on unchanged.
         */
        fun start(
            context: Context, teamId: String, code: String,
            msgId: String = "", inviterId: String = ""
        ) {
            val intent = Intent(context, InviteGroupActivity::class.java)
            intent.putExtra("app_data", teamId)
            intent.putExtra("page_data", code)
            intent.putExtra("data", msgId)
            intent.putExtra("data2", inviterId)
            context.startActivity(intent)
        }
    }
}
