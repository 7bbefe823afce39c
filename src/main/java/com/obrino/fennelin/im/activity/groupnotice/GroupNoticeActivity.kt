/*
 * Hosts the group notice screen. It reads a GroupNoticeParam from the "app_data" extra, hands it
 * to the activity-scoped view model, and shows one of three fragments in the single container. An
 * empty notice opens the publish fragment for managers, owners, or members allowed to edit, and
 * shows the empty fragment to everyone else. A non-empty notice opens the detail view. Each jump
 * replaces the container with a fade transition, and only the publish jump can push onto the back
 * stack.
 */
package com.obrino.fennelin.im.activity.groupnotice

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.FragmentTransaction
import com.netease.nim.uikit.group.GroupNoticeParam
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.im.activity.groupnotice.fragment.NoticeDetailFragment
import com.obrino.fennelin.im.activity.groupnotice.fragment.NoticeEmptyFragment
import com.obrino.fennelin.im.activity.groupnotice.fragment.PublishNoticeFragment

class GroupNoticeActivity : BaseActivity() {
    private val viewModel: GroupNoticeViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.activity_group_notice_layout
    }

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarColor(R.color.item_fe)
        // Without the extra, nothing is posted and the container stays empty.
        val param = intent.getParcelableExtra<GroupNoticeParam>("app_data")
        if (param != null) {
            ifMySelfGroupManager = viewModel.isGroupManager(param.sessionId)
            viewModel.postNoticeData(param)
            if (param.groupNotice.isEmpty()) {
                //不是管理者且成员没有编辑权限，显示空界面
                if (!ifMySelfGroupManager && param.memberCanUpdateGroupNotice != true) {
                    jumpToEmptyFragment()
                } else {
                    editCount++
                    jumpToPublishNotice(false)
                }
            } else {
                jumpToNoticeDetail()
            }
        }
    }

    /**
     * Stays false until initView sets it. It is internal so other classes in the module can read
     * it.
     */
    internal var ifMySelfGroupManager = false// 自己是否是管理者

    /**
     * Starts at 1 and is raised to 2 when an empty notice opens the publish screen directly.
     */
    internal var editCount = 1 // 编辑统计次数

    internal fun jumpToNoticeDetail() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        transaction.replace(R.id.fragment_container, NoticeDetailFragment::class.java, null)
        transaction.commit()
    }

    internal fun jumpToPublishNotice(addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        // When this is true, Back returns to the replaced fragment. initView passes false, so Back
        // leaves the screen instead.
        if (addToBackStack) transaction.addToBackStack(null)
        transaction.replace(R.id.fragment_container, PublishNoticeFragment::class.java, null)
        transaction.commit()
    }

    internal fun jumpToEmptyFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        transaction.replace(R.id.fragment_container, NoticeEmptyFragment::class.java, null)
        transaction.commit()
    }


}
