/*
 * Handles clicks on a header view in the circle list. It reloads page 1, removes that header,
 * saves an update count of zero, and then scrolls to the top and refreshes MainActivity's notice.
 */
package com.obrino.fennelin.ui.fragment.circle

import android.view.View
import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.MainActivity
import com.obrino.fennelin.R
import com.obrino.fennelin.widget.CustomFlingRecyclerView

internal class OnEventClickListener(private val fragment: CircleFragment, private val updateView: View) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.loadData(1)
        fragment.mAdapter?.removeHeaderView(updateView)
        KVCacheManager.saveCircleUpdateSum(0)
        // post runs the block after the current click has been handled, so the scroll, the title
        // bar reset and the notice update come after the reload and the header removal.
        fragment.view!!.findViewById<CustomFlingRecyclerView>(R.id.recyclerView).post({
            fragment.view!!.findViewById<CustomFlingRecyclerView>(R.id.recyclerView).smoothScrollToPosition(0)
            fragment.setTitleBarLight(0F)
            (fragment.lifecycleActivity as MainActivity).updateCircleNotice(KVCacheManager.circleUpdateSum + KVCacheManager.circleNotifySum)
        })
    }
}
