/*
 * Edits either a group chat's name or the user's own nickname in that group, chosen by a page type
 * passed in the intent along with the group id. The Done button stays disabled while the input is
 * empty. When Done is pressed, the trimmed text is sent through ChatRequest as an update request.
 * On a reply without an error, the activity returns RESULT_OK with the entered text under
 * result_data and finishes.
 */
package com.obrino.fennelin.im.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import androidx.core.view.isVisible
import com.jakewharton.rxbinding3.widget.textChanges
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.utils.common.http.ChatRequest
import com.obrino.fennelin.utils.common.http.base.OnResultCallBack
import kotlinx.android.synthetic.main.activity_groupchat_name_set.*
import fennelin.api.chat.v1.UpdateGroupChatInfoRequest
import fennelin.api.chat.v1.UpdateGroupChatInfoResponse
import fennelin.api.chat.v1.UpdateMyGroupChatMemberInfoRequest
import fennelin.api.chat.v1.UpdateMyGroupChatMemberInfoResponse

class GroupChatNameSetActivity : BaseActivity(), View.OnClickListener {

    companion object {
        const val TYPE_GROUP_NAME = 1
        const val TYPE_NICKNAME = 2

        /**
         * The page type goes under app_data and the group id under page_data; initView reads both
         * back with those keys.
         */
        fun startActivity(context: Context, pageType: Int, teamId: String) {
            val intent = Intent(context, GroupChatNameSetActivity::class.java)
            intent.putExtra("app_data", pageType)
            intent.putExtra("page_data", teamId)
            context.startActivity(intent)
        }
    }

    private var pageType = TYPE_GROUP_NAME
    private var teamId: String = ""
    private var ownerId: String? = ""

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setStatusBarColor(R.color.item_fe)
        pageType = intent.getIntExtra("app_data", TYPE_GROUP_NAME)
        // A missing group id fails fast, since every update request needs it.
        teamId = intent.getStringExtra("page_data") ?: throw java.lang.IllegalArgumentException("传入的群id 非法")
        when (pageType) {
            TYPE_GROUP_NAME -> {
                tv_title.text = getString(R.string.group_name_change)
                tv_hint.isVisible = false
                et_name.setText(intent.getStringExtra("Name"))
                // Group names are capped at 25 characters; the nickname page sets no length
                // filter.
                et_name.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(25))
            }
            TYPE_NICKNAME -> {
                tv_title.text = getString(R.string.my_group_name_setting)
                ownerId = intent.getStringExtra("ownerId")
                tv_hint.text = ""
                tv_hint.visibility = View.VISIBLE
            }
        }
        // Prefills the field from the optional Name extra, for both page types.
        et_name.setText(intent.getStringExtra("Name"))
        tv_cancel.setOnClickListener(this)
        tv_done.setOnClickListener(this)
        iv_clean.setOnClickListener(this)

        // 输入框非空判断
        et_name.textChanges()
            .`as`(bindToLifecycle<CharSequence>())
            .subscribe { content ->
                if (content.isEmpty()) {
                    // Empty input disables Done, dims it to half opacity and hides the clear icon;
                    // INVISIBLE keeps the icon's layout space.
                    tv_done.isEnabled = false
                    tv_done.alpha = 0.5f
                    if (iv_clean.isVisible) {
                        iv_clean.visibility = View.INVISIBLE
                    }
                } else {
                    tv_done.isEnabled = true
                    tv_done.alpha = 1.0f
                    if (!iv_clean.isVisible) {
                        iv_clean.visibility = View.VISIBLE
                    }
                }
            }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_cancel -> finish()
            R.id.tv_done -> {
                // The text is trimmed before the check, so input of only spaces is rejected even
                // though Done is enabled for it.
                val name = et_name.text.toString().trim()
                if (name.isEmpty()) {
                    return
                }
                // Any page type other than TYPE_GROUP_NAME is treated as the nickname update.
                when (pageType) {
                    TYPE_GROUP_NAME -> {
                        updateGroupName(name)
                    }
                    else -> {
                        updateNickName(name)
                    }
                }
            }
            R.id.iv_clean -> {
                // Clearing the text fires textChanges, which disables Done and hides this icon.
                et_name.setText("")
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_groupchat_name_set
    }

    private fun updateGroupName(groupName: String) {
        val request = UpdateGroupChatInfoRequest.newBuilder()
            .setGroupId(teamId)
            .setGroupName(groupName)
            .build()
        ChatRequest.getStub().updateGroupChatInfo(request, object : OnResultCallBack<UpdateGroupChatInfoResponse>(this) {
            override fun onSuccess(value: UpdateGroupChatInfoResponse?) {
                // A null reply is dropped silently, and an error in the reply goes to onError;
                // only a reply without an error closes the page.
                value ?: return
                if (value.hasError()) {
                    onError(value.error)
                } else {
                    setResult()
                }
            }
        })
    }

    private fun updateNickName(nickName: String) {
        val request = UpdateMyGroupChatMemberInfoRequest.newBuilder()
            .setGroupId(teamId)
            .setGroupNickname(nickName)
            .build()
        // Same reply handling as updateGroupName, against the member-info endpoint.
        ChatRequest.getStub().updateMyGroupChatMemberInfo(request, object : OnResultCallBack<UpdateMyGroupChatMemberInfoResponse>(this) {
            override fun onSuccess(value: UpdateMyGroupChatMemberInfoResponse?) {
                value ?: return
                if (value.hasError()) {
                    onError(value.error)
                } else {
                    setResult()
                }
            }
        })
    }

    private fun setResult() {
        val intent = Intent(this, TeamChatSettingActivity::class.java)
        // Returns the untrimmed field text, so it may differ from the trimmed value that was sent.
        intent.putExtra("result_data", et_name.text.toString())
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

}
