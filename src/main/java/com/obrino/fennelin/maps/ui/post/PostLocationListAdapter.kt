/*
 * Shows nearby places as a single-select list, storing the checked flag inside each
 * MapNearbyResult and reporting each new selection through one registered callback. A first submit
 * checks index 0. A tap, relayed by the view holder, rebuilds the list from copies with only that
 * index checked.
 */
package com.obrino.fennelin.maps.ui.post

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.obrino.fennelin.maps.R
import com.obrino.fennelin.maps.api.entity.MapNearbyResult

/*
可选地点列表
1. 默认首个选中
2. 首个 item 可刷新 重新定位当前点的值
3. 只支持单选，且不可取消选中
 */

internal class PostLocationListAdapter(private val isFireMode: Boolean) :
    ListAdapter<MapNearbyResult, PostLocationListViewHolder>(
        diffCallback
    ) {
    companion object {
        /**
         * Rows count as the same item when placeId matches, so a first entry with a new placeId is
         * diffed as a new row.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<MapNearbyResult>() {
            override fun areItemsTheSame(
                oldItem: MapNearbyResult,
                newItem: MapNearbyResult
            ): Boolean = oldItem.placeId == newItem.placeId

            override fun areContentsTheSame(
                oldItem: MapNearbyResult,
                newItem: MapNearbyResult
            ): Boolean = oldItem == newItem
        }
    }

    /**
     * Defaults to a no-op, so a selection made before observeCheckedEvent is called is not
     * reported anywhere.
     */
    private var mOnListItemCheckedCallback: (MapNearbyResult, Boolean) -> Unit = { _, _ -> }

    //监听选中的 item，第二个参数表示是否由首次提交列表产生
    fun observeCheckedEvent(callback: (MapNearbyResult, Boolean) -> Unit) {
        mOnListItemCheckedCallback = callback
    }

    //仅适用首个 item 替换场景
    fun submitListByReplaceFirstItem(item: MapNearbyResult) {
        // An empty current list yields an empty submit; otherwise three rows end up checked as
        // true, false, false.
        val list = currentList.mapIndexed { index, result ->
            when (index == 0) {
                true -> item
                false -> result.copy()
            }.apply {
                this.isChecked = index == 0
            }
        }
        super.submitList(list)
    }

    fun submitList(result: List<MapNearbyResult>?, isFirstSubmit: Boolean = false) {
        val list = if (isFirstSubmit) {
            // Marks the incoming objects in place; a null list passes through unchanged and an
            // empty one fires no callback.
            result?.mapIndexed { index, it ->
                it.apply {
                    this.isChecked = index == 0
                }.also {
                    if (index == 0) {
                        mOnListItemCheckedCallback.invoke(it, true)
                    }
                }
            }
        } else {
            result
        }
        super.submitList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostLocationListViewHolder =
        PostLocationListViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_map_post_location_select, parent, false), isFireMode
        )

    override fun onBindViewHolder(holder: PostLocationListViewHolder, position: Int) {
        holder.binds(getItem(position)) { checkedPosition ->
            submitList(currentList.mapIndexed { index, result ->
                result.copy().apply {
                    this.isChecked = checkedPosition == index
                    if (checkedPosition == index) {
                        mOnListItemCheckedCallback.invoke(this, false)
                    }
                }
            })
        }
    }
}
