/*
 * Holds the administrator rows in a plain list and redraws every row whenever that list is
 * replaced. Each row's remove tap is pushed into a subject, which the activity observes through
 * observeRemoveEvent.
 */
package com.obrino.fennelin.im.activity.groupmanage.admin

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.obrino.fennelin.R

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

class GroupManage1AdminAdapter : RecyclerView.Adapter<GroupManage1AdminViewHolder>() {

    companion object {
        // DiffUtil可以简化RecyclerView的操作。
        private val diffCallback = object : DiffUtil.ItemCallback<GroupManagerItemModel>() {
            override fun areItemsTheSame(oldItem: GroupManagerItemModel, newItem: GroupManagerItemModel): Boolean {
                return oldItem.account == newItem.account
            }

            override fun areContentsTheSame(oldItem: GroupManagerItemModel, newItem: GroupManagerItemModel): Boolean {
                return oldItem == newItem
            }
        }
    }

    // 本质就是List<T>
    var currentList: List<GroupManagerItemModel> = listOf()

    fun onRemoveItemByAccount(account: String) {
        // Works on a copy and removes every row with that account, duplicates included; an unknown
        // account leaves the rows unchanged but still triggers a redraw.
        submitList(currentList.toMutableList().apply {
            removeAll {
                it.account == account
            }
        })
    }

    fun submitList(list: List<GroupManagerItemModel>) {
        currentList = list
        // Rebinds every row, so no per-item insert or remove animation is run.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = currentList.size

    /**
     * A PublishSubject keeps no history, so a tap made before anyone subscribes is lost.
     */
    private val itemEvents = PublishSubject.create<GroupManagerItemModel>()

    fun observeRemoveEvent(): Observable<GroupManagerItemModel> =
            itemEvents.hide().throttleFirst(2000, TimeUnit.MILLISECONDS)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupManage1AdminViewHolder =
            GroupManage1AdminViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_group_managers, parent, false))

    override fun onBindViewHolder(holder: GroupManage1AdminViewHolder, position: Int) {
        // Each bind gives the holder a callback that publishes that row's item.
        holder.binds(currentList[position]) {
            itemEvents.onNext(it)
        }
    }
}
