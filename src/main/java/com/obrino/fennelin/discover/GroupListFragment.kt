/*
 * Shows a paged, pull-to-refresh list of one school's chats of one type and routes taps on its
 * rows. The type and school id live in the fragment's arguments, written by newInstance and read
 * back on every access, so they survive re-creation of the fragment. initView wires the list and
 * refresher and asks the presenter for the first page; the presenter answers through onGetData,
 * which hands the rows to the adapter and closes whichever refresher action was running. Taps come
 * back from the adapter through the item-click listener methods.
 */
package com.obrino.fennelin.discover

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.nim.uikit.api.NimUIKit
import com.obrino.fennelin.R
import com.obrino.fennelin.discover.activity.CreateCampusGroupActivity
import com.obrino.fennelin.discover.activity.GroupJoinNewActivity
import com.obrino.fennelin.discover.adapter.CampusGroupAdapter
import com.obrino.fennelin.discover.presenter.GroupListContract
import com.obrino.fennelin.discover.presenter.GroupListPresenter
import com.obrino.fennelin.mvp.BaseMvpFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import fennelin.api.campus.v1.CampusGroupChatInfo

/**
 * One page of a school's chats: type 1 lists the school's group chats, type 0 its course chats.
 * A joined chat opens its session, another one the join screen; the trailing row creates a chat.
 */
class GroupListFragment : BaseMvpFragment<GroupListContract.View, GroupListContract.Presenter>(),
    GroupListContract.View, CampusGroupAdapter.CampusGroupItemClickListener {

    companion object {
        private const val KEY_TYPE = "type"
        private const val KEY_SCHOOL_ID = "school_id"

        /**
         * Build the fragment through this: with no arguments listType reads 1 and schoolId an
         * empty string.
         */
        fun newInstance(type: Int, schoolId: String): GroupListFragment = GroupListFragment().apply {
            arguments = Bundle().apply {
                putInt(KEY_TYPE, type)
                putString(KEY_SCHOOL_ID, schoolId)
            }
        }
    }

    override var mPresenter: GroupListContract.Presenter = GroupListPresenter(this)
    private val adapter = CampusGroupAdapter(arrayListOf())
    /**
     * The fallback 1 applies only when arguments is null; a Bundle missing the key gives 0 from
     * getInt.
     */
    private val listType get() = arguments?.getInt(KEY_TYPE) ?: 1
    private val schoolId get() = arguments?.getString(KEY_SCHOOL_ID) ?: ""

    override fun getLayoutId(): Int = R.layout.fragment_group_list

    override fun initView() {
        val list = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        list.layoutManager = LinearLayoutManager(requireContext())
        adapter.listener = this
        list.adapter = adapter
        val refresher = requireView().findViewById<SmartRefreshLayout>(R.id.refresher)
        // The third argument is the refresh flag that the presenter hands back in onGetData.
        refresher.setOnRefreshListener { mPresenter.fetchData(listType, schoolId, true) }
        refresher.setOnLoadMoreListener { mPresenter.fetchData(listType, schoolId, false) }
        mPresenter.fetchData(listType, schoolId, true)
    }

    override fun onGetData(data: List<CampusGroupChatInfo>, refresh: Boolean, enableLoadMore: Boolean) {
        // The answer can arrive after the view is gone; the rows are then dropped.
        val refresher = view?.findViewById<SmartRefreshLayout>(R.id.refresher) ?: return
        adapter.setDataNew(data, refresh, enableLoadMore)
        // Both actions are finished because this one callback answers a refresh and a load-more
        // alike.
        refresher.finishRefresh()
        refresher.finishLoadMore()
        refresher.setEnableLoadMore(enableLoadMore)
    }

    override fun clickCampusGroup(position: Int) {
        // The cast skips any position whose item is not a CampusGroupChatInfo.
        val info = adapter.getItem(position) as? CampusGroupChatInfo ?: return
        // A non-empty groupId marks a chat the user is already in.
        if (info.info.groupId.isNotEmpty()) {
            NimUIKit.startTeamSession(requireContext(), info.info.groupId, false)
        } else {
            GroupJoinNewActivity.startActivityJoinGroup(requireContext(), info)
        }
    }

    override fun click2Refresh() {
        mPresenter.fetchData(listType, schoolId, true)
    }

    override fun clickCreate() {
        startActivity(Intent(requireContext(), CreateCampusGroupActivity::class.java).apply {
            putExtra("course_id", "")
            putExtra("course_name", "")
            putExtra("course_code", "")
            // The flag is inverted: list type 1 sends from_type 0 and type 0 sends 1; no course is
            // chosen here, so the course extras stay empty.
            putExtra("from_type", if (listType == 1) 0 else 1)
            putExtra("school_id", schoolId)
        })
    }
}
