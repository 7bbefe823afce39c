/*
 * Shows a team's members in a searchable list: the owner first, then managers, then everyone else.
 * start packs the team, owner id and manager ids into the intent, and initView reads them back,
 * registers with EventBus and calls requestMembers. requestMembers fetches members through
 * NimUIKit's team provider, builds one display row and one cache row per member, saves the cache
 * rows with DBHelper and gives the sorted display rows to the adapter. Typing in the search box
 * sets the adapter's filter key. A GROUP_MEMBER_REMOVE event drops the matching member from the
 * adapter, and onDestroy undoes the EventBus registration made in initView.
 */
package com.obrino.fennelin.im.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.model.SimpleCallback
import com.netease.nim.uikit.api.model.team.TeamProvider
import com.netease.nim.uikit.business.team.helper.TeamHelper
import com.netease.nim.uikit.loop.EventHelper
import com.netease.nim.uikit.loop.EventMessage
import com.netease.nimlib.sdk.team.model.Team
import com.netease.nimlib.sdk.team.model.TeamMember
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.model.search.ItemTeamMemberModel
import com.obrino.fennelin.database.utils.DBHelper
import com.obrino.fennelin.discover.activity.profile.NewFriendDetailActivity
import com.obrino.fennelin.im.adapter.GroupMemberAdapter
import com.obrino.fennelin.netmodule.model.im.TeamMemberListModel

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.activity_group_member.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 作用：群成员列表
 */
public class GroupMemberActivity : BaseActivity() {
    /**
     * Starts empty; requestMembers fills it and onEvent removes rows from it.
     */
    private val adapter: GroupMemberAdapter = GroupMemberAdapter(ArrayList())
    private lateinit var team: Team
    private lateinit var mGroupOwnerId: String
    /**
     * Each member's account is checked against this list with contains; when the extra is absent
     * the list is empty, so no member becomes a manager.
     */
    private lateinit var mGroupManagerIds: List<String>
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        EventBus.getDefault().register(this)
        setStatusBarColor(R.color.item_fe)
        iv_back.setOnClickListener { finish() }
        iv_clear.setOnClickListener { et_search.setText("") }

        // start puts a Team under this key; launching the screen without that extra makes this
        // cast fail.
        team = intent.getSerializableExtra("app_data") as Team
        // The fallbacks here and below make sure both lateinit fields are set before
        // requestMembers reads them.
        mGroupOwnerId = intent.getStringExtra(KEY_GROUP_OWNER_ID) ?: ""
        mGroupManagerIds = intent.getStringArrayListExtra(KEY_GROUP_MANAGERS) ?: ArrayList()
        // Must run after team, mGroupOwnerId and mGroupManagerIds are assigned, because the
        // callback reads all three.
        requestMembers()
        et_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit, including the clear button's setText(""), so the adapter's
                // filter always matches the box.
                adapter.setFilterKey(s.toString())
                if (TextUtils.isEmpty(s.toString())) {
                    // The clear icon is shown only while there is text; each visibility check
                    // means the view is changed only when its state differs.
                    if (iv_clear.getVisibility() != View.GONE) {
                        iv_clear.setVisibility(View.GONE)
                    }
                } else {
                    if (iv_clear.getVisibility() != View.VISIBLE) {
                        iv_clear.setVisibility(View.VISIBLE)
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        recycler_view.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recycler_view.adapter = adapter
        // A tap opens the profile screen with the tapped member's id and this team's id.
        adapter.setOnItemClick(Consumer<TeamMemberListModel> {
            NewFriendDetailActivity.start(
                this@GroupMemberActivity,
                it.id,
                team.id,
                false,
                "6"
            )
        })
    }

    /**
     * 请求成员
     */
    private fun requestMembers() {
        val teamProvider: TeamProvider = NimUIKit.getTeamProvider()
        val teamId = team.id
        // With no team id, no request is made and the list stays empty.
        if (teamId != null) {
            teamProvider.fetchTeamMemberList(teamId, object : SimpleCallback<List<TeamMember>> {
                public override fun onResult(success: Boolean, result: List<TeamMember>?, code: Int) {
                    // A failed, null or empty result leaves the adapter's current data untouched.
                    if (success && result != null && !result.isEmpty()) {
                        val models = ArrayList<ItemTeamMemberModel>()
                        val type1 = ArrayList<TeamMemberListModel>()
                        val type2 = ArrayList<TeamMemberListModel>()
                        val type3 = ArrayList<TeamMemberListModel>()
                        val datas = ArrayList<TeamMemberListModel>()
                        for (teamMember in result) {
                            // For the signed-in user, the team nickname is used, or the cached
                            // profile nickname when that is empty; every other member's name comes
                            // from TeamHelper.
                            val displayName: String =
                                if (teamMember.account == NimUIKit.userId) {
                                    if (TextUtils.isEmpty(teamMember.teamNick)) KVCacheManager.getUserInfo().nickName else teamMember.teamNick
                                } else {
                                    TeamHelper.getTeamMemberDisplayName(
                                        team.id,
                                        teamMember.account
                                    )
                                }
                            // 3 marks the owner, 4 a manager, 0 anyone else. The owner check comes
                            // first, so an owner who is also in the manager list still gets 3.
                            var teamUserType = 0
                            if(teamMember.account == mGroupOwnerId){
                                teamUserType = 3
                            }else{
                                if(mGroupManagerIds.contains(teamMember.account)){
                                    teamUserType = 4
                                }
                            }
                            val model =
                                TeamMemberListModel(teamMember.account, displayName, teamUserType)
                            // Bucketing keeps the fetch order within each role; for example,
                            // fetched [member A, owner, manager B, member C] ends up as [owner,
                            // manager B, member A, member C].
                            when (model.type) {
                                3 -> {
                                    type1.add(model)
                                }
                                4 -> {
                                    type2.add(model)
                                }
                                else -> {
                                    type3.add(model)
                                }
                            }
                            val userInfo =
                                NimUIKit.getUserInfoProvider().getUserInfo(teamMember.account)
                            // One cache row per fetched member, whatever its role; a fixed
                            // placeholder string stands in for the avatar when no user info is
                            // known.
                            models.add(
                                ItemTeamMemberModel(
                                    team.id?:throw NullPointerException(),
                                    teamMember.account,
                                    userInfo?.avatar ?: "{}",
                                    userInfo?.name,
                                    teamMember.teamNick
                                )
                            )
                        }
                        // 群主在前，其次管理员，最后普通成员
                        datas.addAll(type1)
                        datas.addAll(type2)
                        datas.addAll(type3)
                        // The cache rows are saved before the list is shown.
                        DBHelper.insertTeamMemberInfo(models)
                        // Replaces the adapter's whole list with the ordered rows.
                        adapter.setNewData(datas)
                    }
                }
            })
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_group_member
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in initView, so no events reach this screen after it is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread because the handler changes the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEvent(event: EventMessage) {
        when (event.key) {
            EventHelper.GROUP_MEMBER_REMOVE -> {
                Log.d("EventBusRemoveGroupUser","-------xxxxxx--------------$event")
                // The event value is expected to be a map whose "userId" entry holds the removed
                // account.
                val map = event.value as Map<String, String>
                // Matches are gathered first and removed afterwards, so dataList is not changed
                // while it is being iterated.
                val deleteList = ArrayList<TeamMemberListModel>()
                for(teamModel in adapter.dataList){
                    if(teamModel.id==map["userId"]){
                        deleteList.add(teamModel)
                    }
                }
                adapter.removeAll(deleteList)
                // Redraws the whole list after the removal.
                adapter.notifyDataSetChanged()
            }
        }
    }

    companion object {
        private const val KEY_GROUP_MANAGERS = "key_group_managers"
        private const val KEY_GROUP_OWNER_ID = "key_group_owner_id"
        fun start(activity: Activity, team: Team, groupOwnerId: String, groupManagerIds: List<String>) {
            val intent = Intent(activity, GroupMemberActivity::class.java)
            intent.putExtra("app_data", team)
            intent.putExtra(KEY_GROUP_OWNER_ID, groupOwnerId)
            // putStringArrayListExtra takes an ArrayList, so the given list is copied into one.
            intent.putStringArrayListExtra(KEY_GROUP_MANAGERS, ArrayList<String?>(groupManagerIds))
            activity.startActivity(intent)
        }
    }
}
