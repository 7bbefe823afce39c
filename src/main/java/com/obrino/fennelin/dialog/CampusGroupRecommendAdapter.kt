package com.obrino.fennelin.dialog

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.obrino.fennelin.R
import com.obrino.fennelin.base.SimpleAdapter
import com.obrino.fennelin.base.SimpleHolder
import fennelin.api.campus.v1.CampusGroupChatInfo

/**
 * The rows of RecommendCampusGroupDialog: a group's name, member count and course label, with a
 * check box that adds it to or takes it from the dialog's selection. The confirm button is
 * enabled while something is selected.
 */
internal class CampusGroupRecommendAdapter(
    private val dialog: RecommendCampusGroupDialog,
    private val root: View,
    context: Context,
    layoutId: Int,
    data: MutableList<CampusGroupChatInfo>
) : SimpleAdapter<CampusGroupChatInfo>(context, layoutId, data) {

    override fun bindData(holder: SimpleHolder, position: Int, data: CampusGroupChatInfo) {
        val info = data.info
        holder.getView<TextView>(R.id.group_name_tv).text = info.groupName
        holder.getView<TextView>(R.id.member_count_tv).text =
            "${info.memberCount} member" + if (info.memberCount > 1) "s" else ""
        val courseTv = holder.getView<TextView>(R.id.course_tv)
        // The label is fetched once a course and then taken from the dialog's cache.
        val label = dialog.codeMap[info.courseId]
        if (label != null) courseTv.text = label
        else {
            courseTv.text = ""
            if (info.courseId.isNotEmpty()) dialog.getCourseByID(info.courseId, courseTv)
        }
        val check = holder.getView<CheckBox>(R.id.check_cb)
        check.setOnCheckedChangeListener(null)
        check.isChecked = dialog.selected.any { it.info.groupId == info.groupId }
        check.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) dialog.selected.add(data)
            else dialog.selected.removeAll { it.info.groupId == info.groupId }
            root.findViewById<TextView>(R.id.confirm_btn).isEnabled = dialog.selected.isNotEmpty()
        }
        holder.itemView.setOnClickListener { check.toggle() }
    }
}
