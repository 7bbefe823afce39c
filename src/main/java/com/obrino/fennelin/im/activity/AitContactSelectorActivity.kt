/*
 * Lists the members of a team chat, leaving out the current account, and returns the tapped
 * member's account and team display name as the result. start opens it only for team sessions,
 * passing the team id as the session extra. The member list is fetched after the adapter and its
 * click listener are in place.
 */
package com.obrino.fennelin.im.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.model.SimpleCallback
import com.netease.nim.uikit.business.session.activity.BaseMessageActivity
import com.netease.nim.uikit.business.team.helper.TeamHelper
import com.netease.nimlib.sdk.team.model.TeamMember
import com.obrino.fennelin.R
import com.obrino.fennelin.localmodel.AitMemberLocalModel
import com.obrino.fennelin.ui.adapter.im.AitSelectAdapter
import com.obrino.indexview.IndexStickyView
import com.obrino.indexview.listener.OnItemClickListener

/**
 * Picks the group member to @-mention; the chat gets the account and name back.
 */
class AitContactSelectorActivity : AppCompatActivity() {

    companion object {
        /**
         * The result keys are the message screen's own constants, so it reads them back under the
         * same names.
         */
        const val EXTRA_ACCOUNT = BaseMessageActivity.EXTRA_AIT_ACCOUNT
        const val EXTRA_NAME = BaseMessageActivity.EXTRA_AIT_NAME
        private const val EXTRA_SESSION = "session_id"

        @JvmStatic
        fun start(context: Context, sessionId: String, isTeam: Boolean) {
            // Non-team sessions open nothing.
            if (!isTeam) return
            val intent = Intent(context, AitContactSelectorActivity::class.java).putExtra(EXTRA_SESSION, sessionId)
            // Only an Activity can receive the result; any other context starts the screen in a
            // new task with no result delivered.
            if (context is Activity) {
                context.startActivityForResult(intent, BaseMessageActivity.REQUEST_CODE_AIT)
            } else {
                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ait_contact_selector)
        // Without a session id the screen closes at once.
        val teamId = intent.getStringExtra(EXTRA_SESSION) ?: return finish()
        findViewById<TextView>(R.id.tv_ait_back).setOnClickListener { finish() }
        val adapter = AitSelectAdapter(arrayListOf())
        findViewById<IndexStickyView>(R.id.index_view).setAdapter(adapter)
        adapter.setOnItemClickListener(object : OnItemClickListener<Any> {
            override fun onItemClick(view: View?, position: Int, data: Any?) {
                // Every row is an AitMemberLocalModel, since the adapter is filled only with those
                // below.
                val member = (data as AitMemberLocalModel).member
                // The name is looked up for this team, so the caller gets the name as shown in
                // this group.
                setResult(
                    Activity.RESULT_OK, Intent()
                        .putExtra(EXTRA_ACCOUNT, member.account)
                        .putExtra(EXTRA_NAME, TeamHelper.getTeamMemberDisplayName(teamId, member.account))
                )
                finish()
            }
        })
        NimUIKit.getTeamProvider().fetchTeamMemberList(teamId, object : SimpleCallback<List<TeamMember>> {
            override fun onResult(success: Boolean, result: List<TeamMember>?, code: Int) {
                // A null result becomes an empty list, and the current account is removed so users
                // cannot mention themselves.
                val others = result.orEmpty().filter { it.account != NimUIKit.getAccount() }
                adapter.reset(others.map { AitMemberLocalModel(it) })
            }
        })
    }
}
