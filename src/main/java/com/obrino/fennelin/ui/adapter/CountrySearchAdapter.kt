/*
 * Lists countries that match a search. getFilter returns a CustomFilter, which tests dataList
 * against the constraint. publishResults then swaps the matches into filterList, redraws the list
 * and tells the search listener whether anything matched. Rows are drawn only from filterList,
 * which starts empty, so nothing appears until a filter has run.
 */
package com.obrino.fennelin.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obrino.indexview.listener.OnSearchResultListener
import com.obrino.fennelin.R
import com.obrino.fennelin.netmodule.model.login.CountryModel

class CountrySearchAdapter(private val dataList: MutableList<CountryModel>) : RecyclerView.Adapter<CountrySearchAdapter.CountrySearchVH>(), Filterable {

    /**
     * Handed to each holder when it is created, so holders made before a change keep the old
     * listener.
     */
    var onClickListener: OnClickListener? = null
    private var filterList: MutableList<CountryModel>? = ArrayList<CountryModel>()
    private var filter: CustomFilter? = CustomFilter()
    private var mOnSearchResultListener: OnSearchResultListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountrySearchVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_country_choose_layout, parent, false)
        return CountrySearchVH(view, onClickListener)
    }

    override fun onBindViewHolder(holder: CountrySearchVH, position: Int) {
        // The check keeps binding away from an empty or null filterList.
        if (filterList != null && filterList!!.isNotEmpty()) {
            holder.showData(filterList!![position])
        }
    }

    override fun getItemCount(): Int {
        return if (filterList != null) filterList!!.size else 0
    }


    interface OnClickListener {
        fun onClick(model: CountryModel)
    }

    override fun getFilter(): Filter {
        return filter!!
    }


    class CountrySearchVH(itemView: View,
                          val listener: OnClickListener?) : RecyclerView.ViewHolder(itemView) {

        fun showData(model: CountryModel?) {
            model?.let {
                //国家
                val tvCountry: TextView = itemView.findViewById(R.id.tv_country)
                tvCountry.text = model.countries
                //区号
                val tvAreaCode: TextView = itemView.findViewById(R.id.tv_area_code)
                tvAreaCode.text = "+${model.code}"

                // Set again on every bind, so a click always reports the model now shown.
                itemView.setOnClickListener { listener?.onClick(model) }
            }
        }

    }

    fun setOnSearchResultListener(listener: OnSearchResultListener) {
        this.mOnSearchResultListener = listener
    }

    inner class CustomFilter : Filter() {

        override fun performFiltering(constraint: CharSequence?): FilterResults {

            val result: MutableList<CountryModel> = ArrayList()
            // A null constraint returns every country, and an empty String returns none.
            if (constraint == null) {
                result.addAll(dataList)
            } else {
                if (constraint == "") {
                    result.clear()
                } else {

                    // match by country name or by area code
                    for (model in dataList) {
                        // A name matches when it contains the constraint with its first letter
                        // upper-cased. A code matches when its text contains the constraint, so
                        // "4" matches 44 and 49.
                        if (model.countries?.contains(constraint.toString().capitalize()) == true
                                || model.code.toString().contains(constraint)) {
                            result.add(model)
                        }
                    }

                }
            }

            val filterResults = FilterResults()
            // The result list is handed to publishResults, which swaps it into filterList.
            filterResults.values = result

            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            @Suppress("UNCHECKED_CAST")
            (results?.values as? MutableList<CountryModel>)?.let { filterList = it }
            notifyDataSetChanged()
            // Uses the new item count, so the listener sees false when nothing matched.
            mOnSearchResultListener?.hasResult(itemCount > 0)
        }
    }

}
