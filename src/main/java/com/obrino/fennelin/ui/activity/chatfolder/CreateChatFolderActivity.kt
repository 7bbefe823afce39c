/*
 * Creates or edits a chat folder from a name field and a list of chosen members. initView reads
 * the mode from the "type" extra; in edit modes it loads the folder from the "create_data" extra
 * or, failing that, by "uuid" from ChatFolderHelper, and prefills the screen. Members come back
 * from SelectMembersActivity in onActivityResult and can be removed through the adapter's delete
 * callback; both paths keep listData, the two select-all flags and the count label in step. The
 * legal flag gates the right-hand button, which either returns a new ChatFolderBean to the caller
 * (modes 0 and 1) or rewrites the stored folder and posts an update event (mode 2).
 */
package com.obrino.fennelin.ui.activity.chatfolder

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.netease.nim.uikit.loop.ChatEventModel
import com.obrino.fennelin.R
import com.obrino.fennelin.localmodel.ChatFolderBean
import com.obrino.fennelin.localmodel.SelectMembersBean
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.mvp.contract.CreateChatFolderContract
import com.obrino.fennelin.mvp.presenter.CreateChatFolderPresenter
import com.obrino.fennelin.ui.adapter.mini.NewFolderAdapter
import com.obrino.fennelin.utils.ChatFolderHelper
import com.obrino.fennelin.utils.code.StatusBarUtil
import java.util.UUID
import kotlinx.android.synthetic.main.activity_create_chat_folder.*
import org.greenrobot.eventbus.EventBus

class CreateChatFolderActivity : BaseMvpActivity<CreateChatFolderContract.View, CreateChatFolderPresenter>()
  , CreateChatFolderContract.View, View.OnClickListener, TextWatcher, NewFolderAdapter.NewFolderDeleteListener {
  /**
   * Request code for SelectMembersActivity; onActivityResult only reacts when this code comes back
   * with RESULT_OK.
   */
  private val CREATE_OK = 100
  private var legal = false//名称合法
  /**
   * The mode also picks what saving does: 0 returns RESULT_OK, 1 returns result code 10, and 2
   * writes to ChatFolderHelper directly.
   */
  private var mType = 0//0-- 创建时选择人员，1--更新时选择人员 2--创建/编辑
  private lateinit var mAdatper: NewFolderAdapter
  private val listData = ArrayList<SelectMembersBean>()//添加的人员信息

  // 是否全选联系人
  private var selectAllFriend = false

  // 是否全选群组
  private var selectAllGroup = false
  /**
   * Assigned only when mType isn't 0, so only the edit path may read it.
   */
  private lateinit var dealData: ChatFolderBean
  /**
   * Set only when no "create_data" extra was passed; mode 2 uses it to find which stored folder to
   * overwrite.
   */
  private var uuid: String?= null

  override var mPresenter = CreateChatFolderPresenter(this)

  override fun getLayoutId(): Int {
    return R.layout.activity_create_chat_folder
  }

  override fun initView(savedInstanceState: Bundle?) {
    this.mType = intent.getIntExtra("type", 0)
    if (mType == 0) {
      tv_right_text?.text = "Create"
      tv_title?.text = "New Folder"
      tv_right_text?.setTextColor(ContextCompat.getColor(this, R.color.gray7))
      legal = false
    } else {
      // If neither the extra nor a stored folder with a matching uuid exists, the !! throws.
      dealData = intent.getSerializableExtra("create_data") as ChatFolderBean? ?: kotlin.run {
        //未传入数据时按uuid查找已保存的文件夹
        uuid = intent?.getStringExtra("uuid")
        ChatFolderHelper.getCreatedGroupsFolder().find {
          it.uuid == uuid
        }!!
      }
      tv_right_text?.text = "Save"
      tv_title?.text = "Edit Folder"
      et_folder_name?.setText(dealData.folderName)
      // The adapter below is built on this same list object, so later changes to listData show up
      // after notifyDataSetChanged.
      listData.addAll(dealData.folderList)
      tv_right_text?.setTextColor(ContextCompat.getColor(this, R.color.black_title))
      selectAllFriend = dealData.allFriends
      selectAllGroup = dealData.allGroup
      legal = true
    }
    tv_right_text?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    //init RecyclerView
    rv_add_chats.layoutManager = LinearLayoutManager(this)
    mAdatper = NewFolderAdapter(this, listData, this)
    updateDesc()
    rv_add_chats.adapter = mAdatper
    initListener()
    StatusBarUtil.darkMode(this, true)
  }

  /**
   * With 3 members the label reads "Add Chats (3)"; an empty list shows just "Add Chats".
   */
  private fun updateDesc() {
    val size = listData.size
    if (size == 0) {
      tv_folder_add_des.text = "Add Chats"
    } else {
      tv_folder_add_des.text = "Add Chats ($size)"
    }

  }

  private fun initListener() {
    iv_back?.setOnClickListener(this)
    tv_right_text?.setOnClickListener(this)
    ll_add_chats?.setOnClickListener(this)
    et_folder_name.addTextChangedListener(this)
  }

  override fun onClick(v: View?) {

    when (v?.id) {
      R.id.iv_back ->{
        finish()
      }
      R.id.ll_add_chats ->{
        val intent = Intent(this, SelectMembersActivity::class.java).apply {
          // Sends the current selection along with the request to the picker.
          putExtra("checked_data", listData)
        }
        startActivityForResult(intent, CREATE_OK)
      }
      R.id.tv_right_text ->{
        // When legal is false the tap does nothing and the screen stays open.
        if(legal){
          //生成唯一id:uuid
          val uuid = UUID.randomUUID().toString()
          val name = et_folder_name.text.toString().trim()
          val data = ChatFolderBean(uuid, selectAllFriend, selectAllGroup, name ?: "", listData)
          when(mType){
            0 -> setResult(Activity.RESULT_OK, Intent().putExtra("data", data))
            1 -> setResult(10, Intent().putExtra("data", data))
            2 ->{
              val folderList = ChatFolderHelper.getCreatedGroupsFolder()
              // Mutates the matching bean inside the loaded list, then the whole list is saved
              // back.
              for(folderBean in folderList){
                if(this.uuid == folderBean.uuid) {
                  folderBean.allFriends = selectAllFriend
                  folderBean.allGroup = selectAllGroup
                  folderBean.folderName = et_folder_name.text.toString().trim()
                  folderBean.folderList = listData
                }
              }
              ChatFolderHelper.saveAll(folderList)
              // The event carries no payload; it only signals that folders changed.
              EventBus.getDefault().post(ChatEventModel(ChatEventModel.UPDATE_CHAT_FOLDER,null))
            }
          }
          finish()
        }
      }
    }
  }

  override fun afterTextChanged(s: Editable?) {
    // For whitespace-only input such as "  ", the field is cleared; setText("") runs
    // afterTextChanged again with empty text, which falls into the else branch below.
    if(!s.isNullOrEmpty() && s.trim().isEmpty()){
      tv_right_text?.setTextColor(ContextCompat.getColor(this, R.color.gray7))
      legal = false
      et_folder_name.setText("")
    }
    if(!s.isNullOrEmpty() && !s.trim().isEmpty()){
      tv_right_text?.setTextColor(ContextCompat.getColor(this, R.color.black_title))
      legal = true
    }else{
      tv_right_text?.setTextColor(ContextCompat.getColor(this, R.color.gray7))
      legal = false
    }
  }

  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
  }

  override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if(CREATE_OK ==  requestCode && resultCode == Activity.RESULT_OK ){
      // The picker result replaces the list wholesale, and missing flag extras reset both
      // select-all flags to false.
      val elements = data?.getSerializableExtra("select_data") as ArrayList<SelectMembersBean>
      selectAllFriend = data.getBooleanExtra("selectAllFriend", false)
      selectAllGroup = data.getBooleanExtra("selectAllGroup", false)
      listData.clear()
      listData.addAll(elements)
      updateDesc()
      mAdatper.notifyDataSetChanged()
    }
  }

  override fun onDeleteListener(position: Int) {
    // Removing one of these special entries also clears its flag, so a saved folder doesn't keep
    // "all" set without the entry.
    if ("0" == listData[position].contactId){//全部联系人
      selectAllFriend = false
    }
    if ("1" == listData[position].contactId){//全部群组
      selectAllGroup = false
    }
    listData.removeAt(position)
    mAdatper.notifyDataSetChanged()
    updateDesc()

    // Validity depends only on the name, so removing the last member leaves saving enabled if the
    // name isn't blank.
    val name = et_folder_name.text.toString()
    if (name.trim().isEmpty()){
      tv_right_text?.setTextColor(ContextCompat.getColor(this, R.color.gray7))
      legal = false
    } else{
      tv_right_text?.setTextColor(ContextCompat.getColor(this, R.color.black_title))
      legal = true
    }
  }
}
