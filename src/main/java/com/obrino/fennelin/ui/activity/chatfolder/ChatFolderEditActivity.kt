/*
 * Edits the list of user-created chat folders, letting each one be deleted after a confirmation
 * dialog. Deletions only change the in-memory list. That list is written back through
 * ChatFolderHelper.saveAll when the user leaves with back, which also sets result code 11 for the
 * caller. When the last folder is removed, an empty-state view replaces the list.
 */
package com.obrino.fennelin.ui.activity.chatfolder

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.base.SimpleAdapter
import com.obrino.fennelin.base.SimpleHolder
import com.obrino.fennelin.dialog.DeleteFolderDialog
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.localmodel.ChatFolderBean
import com.obrino.fennelin.utils.ChatFolderHelper
import com.obrino.fennelin.utils.ClickUtils
import com.obrino.fennelin.utils.code.StatusBarUtil
import com.obrino.fennelin.widget.NestedRecyclerView
import java.util.ArrayList

class ChatFolderEditActivity : BaseActivity() {

    private lateinit var adapter: SimpleAdapter<ChatFolderBean>
    /**
     * Loaded once in initView and shared with the adapter; it is the list persisted on exit.
     */
    internal lateinit var data: ArrayList<ChatFolderBean>
    override fun getLayoutId(): Int {
        return R.layout.activity_chat_folder_edit
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.darkMode(this, true)
        data = ChatFolderHelper.getCreatedGroupsFolder()
        adapter =
            object : SimpleAdapter<ChatFolderBean>(
                this,
                R.layout.item_folder_edit, data) {
                override fun bindData(holder: SimpleHolder, position: Int, item: ChatFolderBean) {
                    val itemView = holder.itemView
                    // A single folder never shows a divider. With several folders, only the last
                    // row hides its divider, so rows rebound after a deletion get the right state
                    // back.
                    if (data.size == 1) {
                        itemView.findViewById<View>(R.id.divider).gone()
                    }
                    if (data.size > 1) {
                        if (position == data.size - 1) {
                            itemView.findViewById<View>(R.id.divider).gone()
                        } else itemView.findViewById<View>(R.id.divider).visible()
                    }
                    itemView.findViewById<TextView>(R.id.name_tv).text = item.folderName
                    itemView.findViewById<ImageView>(R.id.del_tv).setOnClickListener {
                        // Drops rapid repeat taps so two confirmation dialogs can't be opened for
                        // one row.
                        if (ClickUtils.isFastDoubleClick()) {
                            return@setOnClickListener
                        }
                        // The position is captured at bind time; notifyDataSetChanged after each
                        // removal rebinds every row, keeping later indices current.
                        performDelete(position)
                    }
                }
            }
        findViewById<NestedRecyclerView>(R.id.listv).layoutManager = LinearLayoutManager(this)
        findViewById<NestedRecyclerView>(R.id.listv).adapter = adapter

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Removes the folder at index only when the dialog is confirmed; cancelling leaves the list
     * untouched.
     */
    internal fun performDelete(index: Int) {
        val deleteFolderDialog = DeleteFolderDialog()
        deleteFolderDialog.listener = (object : DeleteFolderDialog.DeleteConfirmListener {
            override fun onConfirm() {
                data.removeAt(index)
                adapter.notifyDataSetChanged()
                // For example, deleting the only remaining folder leaves size 0, so the
                // empty-state layout is shown and the list hidden.
                if (data.size == 0) {
                    findViewById<LinearLayout>(R.id.data_none).visible()
                    findViewById<NestedRecyclerView>(R.id.listv).gone()
                }
            }
        })
        deleteFolderDialog.show(supportFragmentManager, "")
    }

    override fun onBackPressed() {
        // Saves the current list even if nothing was deleted, then reports result code 11 with an
        // empty Intent before closing.
        ChatFolderHelper.saveAll(data)
        setResult(11, Intent())
        super.onBackPressed()
    }
}
