/*
 * Lets the user choose which created chat folders include one chat, either a team or a single
 * contact, whose id comes from the "data" extra. Folders are loaded from ChatFolderHelper into a
 * list that a SimpleAdapter draws. Each row is ticked when the folder's all-groups or all-friends
 * flag covers the chat and the chat is not in its exclude list, or when the chat appears in the
 * folder's folderList. Taps change the folders in memory only; pressing back saves them all and
 * posts an update event.
 */
package com.obrino.fennelin.im.activity

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.netease.nim.uikit.business.team.helper.TeamHelper
import com.netease.nim.uikit.impl.cache.NimUserInfoCache
import com.netease.nim.uikit.loop.ChatEventModel
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.base.SimpleAdapter
import com.obrino.fennelin.base.SimpleHolder
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.localmodel.ChatFolderBean
import com.obrino.fennelin.localmodel.SelectMembersBean
import com.obrino.fennelin.utils.ChatFolderHelper
import com.obrino.fennelin.utils.code.StatusBarUtil

import kotlinx.android.synthetic.main.activity_team_chat_folder.*
import kotlinx.android.synthetic.main.item_team_chat_folder.view.*

import org.greenrobot.eventbus.EventBus

class SettingChatFolderActivity : BaseActivity() {
    private lateinit var id: String
    private var isTeam = false
    /**
     * The adapter draws this same list, so changes made in performClick appear after
     * notifyDataSetChanged.
     */
    private lateinit var data: ArrayList<ChatFolderBean>
    /**
     * This is set only when at least one folder exists; performClick is reached only through its
     * rows.
     */
    private lateinit var adapter: SimpleAdapter<ChatFolderBean>
    override fun getLayoutId(): Int {
        return R.layout.activity_team_chat_folder
    }

    override fun initView(savedInstanceState: Bundle?) {
        id = intent.getStringExtra("data")?:""
        isTeam = intent.getBooleanExtra("isTeam",false)
        StatusBarUtil.darkMode(this, true)
        iv_back.setOnClickListener { onBackPressed() }
        tv_title.text = "Chat Folders"
        iv_right_image.gone()
        data = ChatFolderHelper.getCreatedGroupsFolder()
        if (data.isEmpty()) {
            null_layout.visible()
            data_layout.gone()
        } else {
            null_layout.gone()
            data_layout.visible()
            adapter = object : SimpleAdapter<ChatFolderBean>(this, 
                R.layout.item_team_chat_folder, data) {
                override fun bindData(holder: SimpleHolder, position: Int, item: ChatFolderBean) {
                    val view = holder.itemView
                    view.tv_name_contact.text = item.folderName
                    // A folder covering all groups/friends includes this chat unless it is excluded
                    val isFitAllGroup = if(isTeam){
                        item.allGroup && !(item.exclude?.contains(id) ?: false)
                    }else{
                        item.allFriends && !(item.exclude?.contains(id) ?: false)
                    }
                    val members =
                        item.folderList.find { bean -> bean.contactId == id }
                    // For example, a folder with allGroup set and id in its exclude list is ticked
                    // only if folderList still holds id.
                    val isSelected = isFitAllGroup || members != null
                    view.iv_selected_contact.isSelected = isSelected
                    holder.itemView.setOnClickListener {
                        // This passes the state captured at bind time; every click rebinds the
                        // list, so the next tap sees the new state.
                        performClick(position, isSelected)
                    }
                }
            }
            listv.layoutManager = LinearLayoutManager(this)
            listv.adapter = adapter
        }
    }

    /**
     * Flips this chat's membership in the folder at position, using whichever of the exclude list
     * or folderList gives that folder its tick.
     */
    fun performClick(position: Int, currentSelected: Boolean) {
        var name = ""
        // This display name is used only when a new SelectMembersBean is added.
        name = if(isTeam){
            TeamHelper.getTeamName(id)
        }else{
            NimUserInfoCache.getInstance().getUserInfo(id)?.name ?: ""
        }
        val isFitAllGroup = if(isTeam){
            data[position].allGroup
        }else{
            data[position].allFriends
        }
        if (currentSelected) {
            // Deselect: exclude from an "all" folder and drop any explicit membership
            if (isFitAllGroup) {
                // If the folder has no exclude list yet, a new one is created and attached.
                val exclude = data[position].exclude ?: arrayListOf()
                exclude.add(id)
                data[position].exclude = exclude
            }
            val index = data[position].folderList.indexOfFirst { it.contactId == id }
            if (index >= 0) {
                data[position].folderList.removeAt(index)
            }
        } else {
            // An all-groups or all-friends folder needs only the exclusion removed; any other
            // folder gets an explicit entry typed Team or P2P.
            if (isFitAllGroup) {
                data[position].exclude?.remove(id)
            } else {
                data[position].folderList.add(SelectMembersBean(false,name,id,if(isTeam) SessionTypeEnum.Team else SessionTypeEnum.P2P))
            }

        }
        adapter.notifyDataSetChanged()
    }

    override fun onBackPressed() {
        // Saving happens before the event is posted, so listeners reload folders that are already
        // saved.
        ChatFolderHelper.saveAll(data)
        EventBus.getDefault().post(ChatEventModel(ChatEventModel.UPDATE_CHAT_FOLDER, null))
        super.onBackPressed()
    }
}
