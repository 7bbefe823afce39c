/*
 * Binds one campus chat search result per row. Each bind sets the name and member count, hides the
 * school and course lines when their ids are empty and otherwise fills them through
 * SchoolCourseCache under the owner's lifecycle, loads the group avatar, and picks the join badge
 * and the row's click target from whether groupId is set. The two badge colours are resolved once
 * per adapter.
 */
package com.obrino.fennelin.discover

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.fennelin.sdk.view.RCImageView
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.group.GroupHeaderHelper
import com.obrino.fennelin.R
import com.obrino.fennelin.base.SimpleAdapter
import com.obrino.fennelin.base.SimpleHolder
import com.obrino.fennelin.discover.activity.GroupJoinNewActivity
import com.obrino.fennelin.discover.cache.SchoolCourseCache
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.utils.dp
import fennelin.api.campus.v1.CampusGroupChatInfo

/**
 * The search results of a school's chats, one row a chat like the chat lists: a joined chat opens
 * its session, another one the join screen.
 */
class SearchAdapter(
    private val owner: LifecycleOwner,
    private val context: Context,
    @LayoutRes layoutResId: Int,
    dataList: MutableList<CampusGroupChatInfo>
) : SimpleAdapter<CampusGroupChatInfo>(context, layoutResId, dataList) {

    /**
     * Resolved on first use from the adapter's context and reused for every later row.
     */
    private val gray by lazy { ContextCompat.getColor(context, R.color.gray_a8a9ab) }
    private val black by lazy { ContextCompat.getColor(context, R.color.black_1c1c1e) }

    override fun bindData(holder: SimpleHolder, position: Int, data: CampusGroupChatInfo) {
        val itemView = holder.convertView
        itemView.findViewById<TextView>(R.id.chat_name).text = data.info.groupName
        itemView.findViewById<TextView>(R.id.member_count_tv).text = "${data.info.memberCount} People"
        val schoolLayout = itemView.findViewById<LinearLayout>(R.id.school_layout)
        // A null and an empty id both hide the line, so a recycled row never keeps the previous
        // chat's school.
        if (data.info.schoolId.isNullOrEmpty()) {
            schoolLayout.gone()
        } else {
            schoolLayout.visible()
            val schoolTv = itemView.findViewById<TextView>(R.id.school_tv)
            // The id goes into the tag before the cache is asked for the name, so the view carries
            // this row's id, replacing any id left from a recycled row.
            schoolTv.tag = data.info.schoolId
            SchoolCourseCache.getInstance().displaySchoolName(schoolTv, data.info.schoolId, owner)
        }
        val courseLayout = itemView.findViewById<LinearLayout>(R.id.course_layout)
        if (data.info.courseId.isNullOrEmpty()) {
            courseLayout.gone()
        } else {
            courseLayout.visible()
            val courseTv = itemView.findViewById<TextView>(R.id.course_tv)
            courseTv.tag = data.info.courseId
            SchoolCourseCache.getInstance().displayCourseName(courseTv, data.info.courseId, owner)
        }
        // The two drawables and the 6dp value are handed to GroupHeaderHelper together with the
        // list of avatar URLs.
        GroupHeaderHelper.load(context, itemView.findViewById<RCImageView>(R.id.group_portrait_iv),
            data.info.avatarUrlsList, R.drawable.chat_icon_group_avatar_default,
            R.drawable.chat_icon_default_avatar_changed, 6.dp)
        val joinTv = itemView.findViewById<TextView>(R.id.join_tv)
        // A set groupId means the user is in the chat: gray "Joined" badge and a tap opens the
        // session; otherwise a black "Join" badge and a tap opens the join screen.
        if (data.info.groupId.isNotEmpty()) {
            joinTv.text = "Joined"
            joinTv.setTextColor(gray)
            joinTv.setBackgroundResource(R.drawable.radius_gray_e6e8e9_max)
            // The click listener is set anew on each bind, so a reused row always points at its
            // current chat.
            itemView.setOnClickListener { NimUIKit.startTeamSession(context, data.info.groupId, false) }
        } else {
            joinTv.text = "Join"
            joinTv.setTextColor(black)
            joinTv.setBackgroundResource(R.drawable.btn_gray_radius)
            itemView.setOnClickListener { GroupJoinNewActivity.startActivityJoinGroup(context, data) }
        }
    }
}
