/*
 * Shows the user's chat folders in a drag-reorderable list, lets them create, open or bulk-edit
 * folders, and writes the list back through ChatFolderHelper. initData loads the stored folders
 * into listData, the list handed to both the adapter and the drag callback. New and per-item edits
 * go through CreateChatFolderActivity and bulk edits through ChatFolderEditActivity.
 * onActivityResult merges their results by result code and saves after each branch. Pressing back
 * saves the list and posts an UPDATE_CHAT_FOLDER event on EventBus.
 */
package com.obrino.fennelin.ui.activity.chatfolder

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import com.netease.nim.uikit.loop.ChatEventModel
import com.obrino.fennelin.R
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.localmodel.ChatFolderBean
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.mvp.contract.ChatOrganizationContract
import com.obrino.fennelin.mvp.presenter.ChatOrganizationPresenter
import com.obrino.fennelin.ui.adapter.mini.ChatOrganizationAdapter
import com.obrino.fennelin.utils.ChatFolderHelper
import com.obrino.fennelin.utils.code.StatusBarUtil
import com.obrino.fennelin.widget.VerticalTouchHelperCallback

import kotlinx.android.synthetic.main.activity_chat_organization.*

import org.greenrobot.eventbus.EventBus

class ChatOrganizationActivity :
    BaseMvpActivity<ChatOrganizationContract.View, ChatOrganizationPresenter>(),
    ChatOrganizationContract.View, View.OnClickListener,
    ChatOrganizationAdapter.ChatOrganizationListener {

    override var mPresenter: ChatOrganizationPresenter = ChatOrganizationPresenter(this)
    private val FOR_RESULT_CODE = 100
    private val FOR_RESULT_CODE_CREATE_CHAT_FOLDER = 101

    override fun getLayoutId() = R.layout.activity_chat_organization

    /**
     * listData is passed to the adapter and to VerticalTouchHelperCallback, and the code only
     * changes it in place (clear, addAll, add, set), never by reassignment.
     */
    private var listData = arrayListOf<ChatFolderBean>()

    /**
     * Set only in initData, so onActivityResult depends on initData having run first.
     */
    private lateinit var mAdapter: ChatOrganizationAdapter

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.darkMode(this, true)
        tv_title.text = "Chat Organization"
        initListener()
    }

    override fun initData() {
        listData.clear()
        listData.addAll(ChatFolderHelper.getCreatedGroupsFolder())
        rv_group.layoutManager = LinearLayoutManager(this)
        mAdapter = ChatOrganizationAdapter(this, listData, this)
        rv_group.adapter = mAdapter
        // Drags reorder listData itself, so a later saveAll stores the dragged order.
        val itemTouchHelper =
            ItemTouchHelper(VerticalTouchHelperCallback(mAdapter, listData))
        itemTouchHelper.attachToRecyclerView(rv_group)
        // Nine folders is the cap: at 9 or more the create row is dimmed to 0.7 alpha and onClick
        // ignores taps on it.
        if (listData.size >= 9) {
            ll_create_chat.alpha = 0.7f
        } else {
            ll_create_chat.alpha = 1f
        }
        updateCountText()
        updateEditBtn()
    }

    private fun updateEditBtn() {
        if (listData.size > 0)
            edit_btn.visible()
        else
            edit_btn.gone()
    }

    private fun updateCountText() {
        tv_group_count.text = "Chat Folders (${listData.size}/9)"
    }

    override fun onBackPressed() {
        // Saving happens before super.onBackPressed, and the event carries a null payload, so
        // listeners only learn that folders changed.
        ChatFolderHelper.saveAll(listData)
        EventBus.getDefault()
            .post(ChatEventModel(ChatEventModel.UPDATE_CHAT_FOLDER, null))
        super.onBackPressed()
    }

    fun initListener() {
        iv_back.setOnClickListener(this)
        ll_create_chat.setOnClickListener(this)
        edit_btn.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            com.luck.picture.lib.R.id.iv_back -> {
                onBackPressed()
            }

            R.id.edit_btn -> {
                // Saves first so storage holds the current order, including drags, when the editor
                // opens.
                ChatFolderHelper.saveAll(listData)
                startActivityForResult(
                    Intent(this, ChatFolderEditActivity::class.java),
                    1
                )
            }

            R.id.ll_create_chat -> {
                if (listData.size < 9) {
                    val intent = Intent(this, CreateChatFolderActivity::class.java)
                    startActivityForResult(intent, FOR_RESULT_CODE)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with no Intent is ignored entirely, including the count and edit-button
        // refresh.
        if (data != null) {
            when (resultCode) {
                RESULT_OK -> {
                    // RESULT_OK does not check requestCode: any such result appends the "data"
                    // bean, e.g. 8 folders become 9, the label reads 9/9 and the create row dims.
                    listData.add(data.getSerializableExtra("data") as ChatFolderBean)
                    tv_group_count.text = "Chat Folders (${listData.size}/9)"
                    if (listData.size >= 9) {
                        ll_create_chat.alpha = 0.7f
                    } else {
                        ll_create_chat.alpha = 1f
                    }

                    mAdapter.notifyDataSetChanged()
                    ChatFolderHelper.saveAll(listData)
                }

                // Reload the folders from storage
                11 -> {
                    // Result code 11 discards the in-memory list and reloads it from storage
                    // before saving it again.
                    listData.clear()
                    listData.addAll(ChatFolderHelper.getCreatedGroupsFolder())
                    ll_create_chat.alpha = if (listData.size >= 9) 0.7f else 1f
                    mAdapter.notifyDataSetChanged()
                    ChatFolderHelper.saveAll(listData)
                }

                // Replace the folder that was opened for editing
                10 -> {
                    // tmpPosition is the index recorded by the last chatItemClickListener call.
                    listData[tmpPosition] = data.getSerializableExtra("data") as ChatFolderBean
                    mAdapter.notifyDataSetChanged()
                    ChatFolderHelper.saveAll(listData)
                }
            }

            updateCountText()
            updateEditBtn()
        }
    }

    /**
     * Holds -1 until a folder row is tapped.
     */
    private var tmpPosition = -1
    /**
     * Opens CreateChatFolderActivity with type 1 and the tapped bean under "create_data",
     * remembering the position for the result code 10 branch.
     */
    override fun chatItemClickListener(position: Int) {
        tmpPosition = position
        val intent = Intent(this, CreateChatFolderActivity::class.java)
        intent.putExtra("type", 1)
        intent.putExtra("create_data", listData[position])
        startActivityForResult(intent, FOR_RESULT_CODE_CREATE_CHAT_FOLDER)
    }
}
