/*
 * Shows map nearby results as RecyclerView rows, inflating one row layout per item and passing
 * each row's clicks to the callback given at construction. Rows are diffed by plain equality when
 * a new list is submitted.
 */
package com.obrino.fennelin.maps.ui.search

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.obrino.fennelin.maps.R
import com.obrino.fennelin.maps.api.entity.MapNearbyResult

internal typealias OnSearchLocationItemClickedCallback = (MapNearbyResult) -> Unit

class SearchLocationListAdapter(
    private val onItemClickedCallback: (MapNearbyResult) -> Unit = {}
) : ListAdapter<MapNearbyResult, SearchLocationViewHolder>(diffCallback){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchLocationViewHolder{
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_map_post_location_select, parent, false)
        return SearchLocationViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: SearchLocationViewHolder, position: Int) {
        val item: MapNearbyResult = getItem(position)
        holder.binds(item){item: MapNearbyResult -> onItemClickedCallback(item)}
    }

    companion object {
        /**
         * Both checks use equality, so a result whose data changed counts as a different item:
         * DiffUtil removes the old row and inserts a new one rather than rebinding it in place.
         */
        private val diffCallback = object: DiffUtil.ItemCallback<MapNearbyResult>() {
            override fun areItemsTheSame(oldItem: MapNearbyResult, newItem: MapNearbyResult): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: MapNearbyResult, newItem: MapNearbyResult): Boolean {
                return oldItem == newItem
            }
        }
    }
}
