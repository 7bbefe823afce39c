/*
 * Feeds CountryModel items to the indexed sticky list from IndexStickyViewAdapter. Index headers
 * use IndexVH with item_index_grey, and country rows use CountryChooseVH with
 * item_country_choose_layout. Each bind step hands the data to the holder's showData, and
 * condition gives the base class its match test.
 */
package com.obrino.fennelin.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obrino.indexview.adapter.IndexStickyViewAdapter
import com.obrino.fennelin.R
import com.obrino.fennelin.netmodule.model.login.CountryModel

class CountryChooseAdapter(dataList: MutableList<CountryModel>) : IndexStickyViewAdapter<CountryModel>(dataList) {


    /**
     * Case-sensitive match after upper-casing the constraint's first letter, e.g. "chi" is
     * searched as "Chi". constraint must not be null, and a null model or country name never
     * matches.
     */
    override fun condition(t: CountryModel?, constraint: CharSequence?): Boolean {

        if (t?.countries != null) {
            // Only the first character is upper-cased, so "chi" becomes "Chi" and matches "China",
            // but "hin" becomes "Hin" and does not.
            return t.countries!!.contains((constraint!!.toString().capitalize()))
        }

        return false
    }

    override fun onCreateIndexViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.item_index_grey, parent, false)
        return IndexVH(view)
    }

    override fun onCreateContentViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.item_country_choose_layout, parent, false)
        return CountryChooseVH(view)
    }

    override fun onBindIndexViewHolder(holder: RecyclerView.ViewHolder?, position: Int, indexName: String?) {
        // Relies on the base class binding index rows only with holders made by
        // onCreateIndexViewHolder.
        val indexVH = holder as IndexVH
        indexVH.showData(indexName)
    }

    override fun onBindContentViewHolder(holder: RecyclerView.ViewHolder?, position: Int, itemData: CountryModel?) {
        val countryVH = holder as CountryChooseVH
        countryVH.showData(itemData)
    }


}
