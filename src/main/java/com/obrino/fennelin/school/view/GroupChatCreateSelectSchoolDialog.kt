/*
 * Shows a bottom dialog listing the user's schools and reports which one is tapped. The
 * constructor's list feeds a quick adapter whose rows show each school's name with a verification
 * icon. Tapping a row passes that UserSchool to selectListener and closes the dialog, while the
 * cancel text closes it with no callback.
 */
package com.obrino.fennelin.school.view

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.obrino.fennelin.R
import com.obrino.fennelin.widget.NestedRecyclerView

import fennelin.api.campus.v1.UserSchool

class GroupChatCreateSelectSchoolDialog(
    context: Context,
    list: List<UserSchool>
) : SchoolDialogBottom(context, R.layout.dialog_group_chat_create_select_school) {

    /**
     * This is read at tap time, so it can be assigned after construction; if it is still null, a
     * tap only dismisses the dialog.
     */
    var selectListener: ((UserSchool) -> Unit)? = null

    init {
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }

        findViewById<NestedRecyclerView>(R.id.nrvSchool).layoutManager =
            LinearLayoutManager(context)
        val adapter =
            object : BaseQuickAdapter<UserSchool, BaseViewHolder>(R.layout.list_item_group_chat_create_select_school, list) {
                override fun convert(helper: BaseViewHolder, item: UserSchool) {
                    helper.setText(R.id.tvName, item.school.name)
                    helper.getView<TextView>(R.id.tvName)
                        .setCompoundDrawablesWithIntrinsicBounds(
                            0, 0, 0, when (item.status) {
                                UserSchool.VerifyStatus.VERIFY_STATUS_VERIFIED -> R.drawable.icon_school_verified
                                UserSchool.VerifyStatus.VERIFY_STATUS_UNVERIFIED -> R.drawable.icon_school_un_verified
                                UserSchool.VerifyStatus.VERIFY_STATUS_VERIFYING -> R.drawable.icon_school_verifying
                                else -> 0
                            }
                        )
                }
            }
        findViewById<NestedRecyclerView>(R.id.nrvSchool).adapter = adapter
        adapter.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
            override  fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val school = adapter.getItem(position) as UserSchool
                selectListener?.invoke(school)
                dismiss()
            }
        }

    }
}
