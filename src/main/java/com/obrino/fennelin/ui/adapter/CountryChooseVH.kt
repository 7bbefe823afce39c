/*
 * Shows one country row as its name in tv_country and its area code in tv_area_code.
 */
package com.obrino.fennelin.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obrino.fennelin.R
import com.obrino.fennelin.netmodule.model.login.CountryModel

class CountryChooseVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun showData(itemData: CountryModel?) {
        // A null item leaves the views untouched, so a reused row keeps its previous text.
        itemData?.let {
            //国家
            val tvCountry: TextView = itemView.findViewById(R.id.tv_country)
            tvCountry.text = itemData.countries
            //区号
            val tvAreaCode: TextView = itemView.findViewById(R.id.tv_area_code)
            // A code of 86 shows as "+86".
            tvAreaCode.text = "+${itemData.code}"
        }
    }
}
