package com.obrino.fennelin.discover

import android.view.View
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.im.activity.NewGroupChatActivity
import com.obrino.fennelin.utils.ClickUtils
import fennelin.api.campus.v1.UserSchool

/**
 * "Create" on a school without chats: opens the new group chat screen for this school.
 */
class CreateChatClickListener(private val adapter: CampusSchoolAdapter, private val item: UserSchool) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (ClickUtils.isFastDoubleClick()) return
        NewGroupChatActivity.startActivity(adapter.fragment.requireContext() as BaseActivity, 1, item.school.id)
    }
}

/**
 * The school's title row: opens the school's chats.
 */
class SchoolTitleClickListener(private val adapter: CampusSchoolAdapter, private val item: UserSchool) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.fragment.viewMoreChats(item.school.id, item.school.name)
    }
}

/**
 * "View all" of a school: opens the school's chats.
 */
class ViewAllClickListener(private val adapter: CampusSchoolAdapter, private val item: UserSchool) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.fragment.viewMoreChats(item.school.id, item.school.name)
    }
}
