/*
 * Shows a screen where a group admin picks members to remove from a group, and optionally adds
 * them to the group blacklist. On start it reads the group id, manager ids and owner id from the
 * launch intent, then fetches the member list. It drops the current user, the managers and the
 * owner, and fills a searchable list. Taps add or remove rows in `selectList`, up to 200 rows, and
 * the Done button shows the count. Done opens two bottom dialogs in turn, and the confirmed ids go
 * to the presenter. A successful kick posts a sticky event with the same ids and closes the
 * screen.
 */
package com.obrino.fennelin.im.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.jakewharton.rxbinding3.widget.textChanges
import com.fennelin.sdk.utils.KVCacheManager
import com.fennelin.sdk.widget.dialog.BottomSelectDialog
import com.fennelin.sdk.widget.dialog.BottomSelectDialog.OnBottomSelectListener
import com.fennelin.sdk.widget.dialog.BottomSelectDialogModel
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.model.SimpleCallback
import com.netease.nim.uikit.loop.EventHelper
import com.netease.nimlib.sdk.team.model.TeamMember
import com.obrino.indexview.listener.OnItemClickListener
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.im.activity.groupmanage.blacklist.GroupKickPresenter
import com.obrino.fennelin.im.activity.groupmanage.blacklist.IGroupKickView
import com.obrino.fennelin.netmodule.model.im.GroupKickModel
import com.obrino.fennelin.netmodule.model.im.blacklist.KickMemberModel
import com.obrino.fennelin.ui.adapter.im.GroupKickAdapter
import java.util.LinkedList
import kotlinx.android.synthetic.main.activity_select_contact_layout.*
import org.greenrobot.eventbus.EventBus

/**
 * 群踢人
 */
class GroupKickActivity : BaseActivity(), View.OnClickListener, IGroupKickView {

    companion object {
        /**
         * Upper bound on `selectList`; taps beyond it are rejected in the item click listener.
         */
        private const val MAX_KICK_COUNT = 200

        private const val KEY_GROUP_MANAGERS = "key_group_managers"
        private const val KEY_GROUP_OWNER = "key_group_owner"

        /**
         * Launch helper; the group id travels under the "app_data" key that `initView` reads back,
         * and the manager list is copied into an `ArrayList` because the intent extra needs that
         * type.
         */
        fun start(context: Context, groupId: String, groupManagers: List<String>, groupOwner: String) {
            val starter = Intent(context, GroupKickActivity::class.java)
            starter.putExtra("app_data", groupId)
            starter.putStringArrayListExtra(KEY_GROUP_MANAGERS, ArrayList(groupManagers))
            starter.putExtra(KEY_GROUP_OWNER, groupOwner)
            context.startActivity(starter)
        }
    }

    /**
     * Selected rows in tap order, shared by the click listener, `kickMember` and
     * `kickMemberSuccess`; it holds the same model objects the adapter shows.
     */
    private val selectList: LinkedList<GroupKickModel> by lazy {
        LinkedList<GroupKickModel>()
    }
    /**
     * Built empty in `initListener` and filled later by the member fetch callback.
     */
    private lateinit var adapter: GroupKickAdapter
    private val presenter by lazy {
        GroupKickPresenter(this)
    }

    private lateinit var mGroupId: String

    private lateinit var mGroupManagers: List<String>
    private lateinit var mGroupOwner: String

    override fun getLayoutId(): Int {
        return R.layout.activity_select_contact_layout
    }

    override fun initView(savedInstanceState: Bundle?) {

        setStatusBarColor(R.color.item_fe)
        // Without a group id `initView` returns here, so no members are requested, no listeners
        // are set and the title is never set.
        mGroupId = intent.getStringExtra("app_data") ?: return
        // Missing manager or owner extras fall back to empty values, so only the current user is
        // then filtered out of the list.
        mGroupManagers = intent.getStringArrayListExtra(KEY_GROUP_MANAGERS) ?: ArrayList()
        mGroupOwner = intent.getStringExtra(KEY_GROUP_OWNER) ?: ""

        requestMembers()

        initListener()

        tv_title.text = "Remove Group Members"
        tv_right_text.text = getString(R.string.done)
        // Done starts dimmed and disabled until at least one member is selected.
        tv_right_text.alpha = 0.5f
        tv_right_text.isEnabled = false
        ll_create_tip.visibility = View.GONE
    }

    private fun initListener() {

        tv_back.setOnClickListener(this)
        tv_right_text.setOnClickListener(this)

        val list = ArrayList<GroupKickModel>()
        adapter = GroupKickAdapter(list)
        index_view.setAdapter(adapter)
        adapter.setOnItemClickListener(object : OnItemClickListener<Any> {
            override fun onItemClick(view: View?, position: Int, data: Any?) {

                val model = data as GroupKickModel
                // The flag is flipped first and reverted if the cap is hit; with 200 already
                // selected, a 201st tap sets it true, then back to false, and returns before any
                // redraw or button update.
                model.isSelected = !model.isSelected

                if (model.isSelected) {
                    if (selectList.size >= MAX_KICK_COUNT) {
                        model.isSelected = false
                        return
                    }
                    selectList.add(model)
                } else {
                    selectList.remove(model)
                }

                val size = selectList.size
                // For example, three selections show "Done(3)" and none shows plain "Done".
                tv_right_text.text = if (size == 0) "Done" else "Done($size)"

                // Enabled state and alpha change together, and only when the selection crosses
                // between empty and non-empty.
                if (size == 0) {
                    if (tv_right_text.isEnabled) {
                        tv_right_text.isEnabled = false
                        tv_right_text.alpha = 0.5f
                    }
                } else {
                    if (!tv_right_text.isEnabled) {
                        tv_right_text.isEnabled = true
                        tv_right_text.alpha = 1f
                    }
                }
                // Redraws only the tapped row so its checked state matches `isSelected`.
                adapter.notifyItemChanged(position)
            }
        })

        iv_clear.setOnClickListener(object : View.OnClickListener {

            override fun onClick(v: View?) {
                et_search.setText("")
            }
        })

        //设置输入框监听
        et_search.textChanges()
            .`as`(bindToLifecycle(this))
            .subscribe { text ->
                adapter.filter.filter(text.toString())
                // The clear icon is shown only while the search box has text, and its visibility
                // changes only when it differs from the wanted state.
                if (text.isEmpty()) {
                    if (iv_clear.visibility != View.GONE) {
                        iv_clear.visibility = View.GONE
                    }
                } else {
                    if (iv_clear.visibility != View.VISIBLE) {
                        iv_clear.visibility = View.VISIBLE
                    }
                }
            }
    }

    private fun requestMembers() {
        NimUIKit.getTeamProvider().fetchTeamMemberList(
            mGroupId,
            object : SimpleCallback<List<TeamMember>> {
                override fun onResult(b: Boolean, teamMembers: List<TeamMember>?, i: Int) {
                    // On failure or an empty result nothing is added, so the list stays empty with
                    // no message.
                    if (b && teamMembers != null && teamMembers.isNotEmpty()) {
                        val myUid = KVCacheManager.getUserInfo().id
                        val list = ArrayList<GroupKickModel>()
                        teamMembers.forEach {
                            if (it.account != myUid) {
                                // The display name is the team nickname, then the user-info name,
                                // then an empty string.
                                if (TextUtils.isEmpty(it.teamNick)) {
                                    val userInfo =
                                        NimUIKit.getUserInfoProvider().getUserInfo(it.account)
                                    list.add(GroupKickModel(it.account, userInfo?.name ?: "", false))
                                } else {
                                    list.add(GroupKickModel(it.account, it.teamNick, false))
                                }
                            }
                        }
                        LogUtils.i("请求群成员人数===>${list.size}")
                        val finalList = ArrayList<GroupKickModel>()
                        list.forEach {
                            // Managers and the owner are never offered for removal; for example,
                            // with owner "a", managers ["b"] and self "c", members a, b, c, d
                            // leave only d.
                            if (!mGroupManagers.contains(it.id) && it.id != mGroupOwner) {
                                finalList.add(it)
                            }
                        }
                        adapter.add(finalList)
                    }
                }
            }
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.luck.picture.lib.R.id.tv_back -> {
                finish()
            }
            R.id.tv_right_text -> {

                //选择踢人 还是拉黑 踢人
                val dataList = arrayOf(
                    BottomSelectDialogModel(
                        0,
                        getString(R.string.str_remove),
                        R.color.bottom_select_warn_color
                    ),
                    BottomSelectDialogModel(
                        1,
                        getString(R.string.str_add_to_black_list),
                        R.color.bottom_select_warn_color
                    )
                )
                // The first dialog picks the action: entry 0 leads to confirm type 1, a plain
                // kick, and entry 1 leads to type 2, kick plus blacklist.
                BottomSelectDialog.newInstance(dataList.asList())
                    .apply { setOnBottomSelectListener(object : OnBottomSelectListener {
                        override fun onBottomSelect(model: BottomSelectDialogModel) {
                            when (model.id) {
                                0 -> {
                                    //踢出群聊
                                    showRemoveConfirmDialog(1)
                                }
                                1 -> {
                                    //踢出群聊并加入群黑名单
                                    showRemoveConfirmDialog(2)
                                }
                            }
                        }

                    }) }
                    .show(supportFragmentManager, "tag")
            }
        }
    }

    /**
     * dialogType 1 踢出群聊
     * 2 踢出群聊并加入黑名单
     */
    private fun showRemoveConfirmDialog(dialogType: Int) {

        // The first row of the confirm dialog repeats the chosen action as a label.
        val tag: String
        val textAlignment: Int
        if (dialogType == 1) {
            tag = getString(R.string.str_remove_member)
            textAlignment = 13
        } else {
            tag = getString(R.string.str_remove_member_blacklist)
            textAlignment = 12
        }
        val dataList = arrayOf(
            BottomSelectDialogModel(0, tag, R.color.color_999999, textAlignment),
            BottomSelectDialogModel(1, getString(R.string.str_confirm), R.color.register_black)
        )
        BottomSelectDialog.newInstance(dataList.asList())
            .apply { setOnBottomSelectListener(object : OnBottomSelectListener {
                override fun onBottomSelect(model: BottomSelectDialogModel) {
                    // Only the confirm row, id 1, acts; tapping the label row, id 0, does nothing.
                    when (model.id) {
                        1 -> {
                            // Type 2 is the only type that sets the blacklist flag.
                            kickMember(dialogType == 2)
                        }
                    }
                }

            }) }
            .show(supportFragmentManager, "tag1")
    }

    override fun provideContext(): GroupKickActivity {
        return this
    }

    override fun kickMemberFailed(msg: String) {

    }

    /**
     * Runs after the presenter reports success; `selectList` still holds the ids that were sent.
     */
    override fun kickMemberSuccess() {

        val list = ArrayList<String>()
        selectList.forEach {
            list.add(it.id)
        }

        // Sticky posting keeps the event for subscribers that register after this screen finishes.
        EventBus.getDefault().postSticky(EventHelper.create(EventHelper.GROUP_KICK_USER, list))

        LogUtils.i("发送群踢人消息")

        finish()
    }

    /**
     * Sends every selected id in tap order, together with the group id and the blacklist flag, as
     * one request.
     */
    private fun kickMember(addToBlackList: Boolean) {

        val list = ArrayList<String>()
        selectList.forEach {
            list.add(it.id)
        }
        val kickMemberModel = KickMemberModel(mGroupId, list, addToBlackList)
        presenter.kickGroupMembers(kickMemberModel)
    }
}
