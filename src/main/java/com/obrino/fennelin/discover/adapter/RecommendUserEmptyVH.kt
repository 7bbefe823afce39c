/*
 * Binds nothing: whatever model is passed, the row shows only its inflated layout, unchanged.
 */
package com.obrino.fennelin.discover.adapter

import android.view.ViewGroup
import com.obrino.fennelin.database.model.contact.RecommendationModel
import com.obrino.fennelin.ui.adapter.DataRecyclerViewHolder

class RecommendUserEmptyVH(parent: ViewGroup, layoutId: Int) :
    DataRecyclerViewHolder<RecommendationModel>(parent, layoutId) {

    override fun showViewContent(t: RecommendationModel?) {


    }
}
