/*
 * Drives a RecyclerView list of checkable members that allows at most maxSelectSize checked items
 * and filters rows by username. The full list lives in dataSource, and only a filtered copy goes
 * to ListAdapter, so all check logic works on the full list. A row click reaches onItemClicked,
 * which builds copied items with new isChecked and canChecked flags, reports the checked ones to
 * the callback, and feeds the result back through submitList. The diff callback turns a change in
 * isChecked alone into a Bundle payload, so that row gets a partial bind.
 */
package com.obrino.fennelin.im.activity.groupmanage.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.obrino.fennelin.R

/**
 * The callback receives the checked items of the full list after each click that changes state.
 */
class GroupManageUpdateAdapter(
    private val maxSelectSize: Int,
    private val onItemCheckStateChangesCallback: (List<GroupManagerUpdateItemModel>) -> Unit = {}
) :
    ListAdapter<GroupManagerUpdateItemModel, GroupManagerUpdateViewHolder>(diffCallback) {

    // This holds the unfiltered list. It is replaced by reference, not copied, on each non-null
    // submitList.
    private var dataSource: MutableList<GroupManagerUpdateItemModel> = mutableListOf()
    private var filter = ""

    fun onFilterChanged(str: String) {
        // An unchanged filter skips the redundant diff.
        if (filter != str) {
            filter = str
            // Resubmitting dataSource reapplies the new filter. submitList reassigns dataSource to
            // the same list.
            submitList(dataSource)
        }
    }

    /** 为便于 checked 状态逻辑统一管理
     * 让 [dataSource] 成为最大数据源，当其改变时，带着 filter 结果来再更新数据
     * */
    override fun submitList(list: MutableList<GroupManagerUpdateItemModel>?) {
        // A null list keeps the old dataSource, but super still receives null and clears the shown
        // rows.
        list?.let {
            dataSource = list
        }

        // Only the shown list is filtered. dataSource keeps every item, so the check count also
        // covers hidden items. Throws if a username is null. The filter is lowercased too.
        super.submitList(list?.filter {
            it.username!!.toLowerCase().contains(filter.toLowerCase())
        })
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GroupManagerUpdateViewHolder =
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_group_manage_update, parent, false)
            .let {
                GroupManagerUpdateViewHolder(it)
            }

    override fun onBindViewHolder(
        holder: GroupManagerUpdateViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payloads list means a full bind. Otherwise the payload comes from
        // getChangePayload and the row is bound with the false flag.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            getItem(position).apply {
                holder.binds(this, this@GroupManageUpdateAdapter::onItemClicked, false)
            }
        }
    }

    override fun onBindViewHolder(holder: GroupManagerUpdateViewHolder, position: Int) {
        getItem(position).apply {
            holder.binds(this, this@GroupManageUpdateAdapter::onItemClicked)
        }
    }

    private fun onItemClicked(model: GroupManagerUpdateItemModel, position: Int) {
        val targetList = mutableListOf<GroupManagerUpdateItemModel>()
        // The count runs over dataSource, so checked rows hidden by the filter count toward the
        // cap.
        val selectedSize = dataSource.count {
            it.isChecked
        }

        // Items are replaced via copy(), so DiffUtil compares new objects against unchanged old
        // ones.
        dataSource.toMutableList().apply {
            // At the cap (for example, 3 of 3), a click on an enabled row unchecks it and
            // re-enables every row.
            if (selectedSize == maxSelectSize && model.canChecked) {
                /* 尝试去勾选已经达到到最大勾选上限的情况 */
                // 转移事件
                this.forEachIndexed { _, item ->
                    if (item.account == model.account) {
                        item.copy(isChecked = false, canChecked = true)
                    } else {
                        item.copy(canChecked = true)
                    }.apply {
                        targetList.add(this)
                    }
                }
                // 广播事件
                targetList.filter { it.isChecked }.let(onItemCheckStateChangesCallback)
            } else if (selectedSize < maxSelectSize && model.canChecked) {
                /* 正常勾选控制 */
                // 转移事件
                val isAlmostFull = (selectedSize == maxSelectSize - 1 && !model.isChecked)
                // For example, with max 3 and 2 checked, checking a third row sets isAlmostFull.
                // Other rows then keep canChecked only if they are checked, which disables the
                // unchecked ones.
                this.forEachIndexed { _, item ->
                    if (item.account == model.account) {
                        item.copy(isChecked = !item.isChecked, canChecked = true)
                    } else {
                        // 当前模型并未被监听点击, 但因新的点选事件, 导致勾选情况改变的 item UI 更新
                        item.copy(canChecked = if (isAlmostFull) item.isChecked else true)
                    }.apply {
                        targetList.add(this)
                    }
                }
                // 广播事件
                targetList.filter { it.isChecked }.let(onItemCheckStateChangesCallback)
            } else {
                // 禁用点击, 原样提交
                targetList.addAll(this)
            }
        }

        // Every branch ends here, and the new list becomes dataSource. In the disabled branch the
        // items are the same objects, no callback fires, and DiffUtil finds no changes.
        targetList.let(this::submitList)
    }

    companion object {

        private const val PAYLOAD_CHECKED_UPDATE_EVENT = "payload_checked_update_event"

        /**
         * Rows are identified by account, and their contents are compared with data-class
         * equality.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<GroupManagerUpdateItemModel>() {
            override fun areItemsTheSame(
                oldItem: GroupManagerUpdateItemModel,
                newItem: GroupManagerUpdateItemModel
            ): Boolean {
                return oldItem.account == newItem.account
            }

            override fun areContentsTheSame(
                oldItem: GroupManagerUpdateItemModel,
                newItem: GroupManagerUpdateItemModel
            ): Boolean {
                return oldItem == newItem
            }

            override fun getChangePayload(
                oldItem: GroupManagerUpdateItemModel,
                newItem: GroupManagerUpdateItemModel
            ): Bundle? {
                // A payload is produced only when isChecked is the sole difference among these
                // fields. A canChecked change returns null and forces a full rebind.
                val bind = oldItem.account == newItem.account &&
                        oldItem.username == newItem.username &&
                        oldItem.canChecked == newItem.canChecked &&
                        oldItem.isChecked != newItem.isChecked
                return if (bind) {
                    Bundle().apply {
                        putBoolean(
                            PAYLOAD_CHECKED_UPDATE_EVENT,
                            newItem.isChecked
                        )
                    }
                } else {
                    null
                }
            }
        }
    }
}
