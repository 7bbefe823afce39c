/*
 * Contract for a group chat list: the presenter fetches by type and school id, and the view
 * receives the list along with the refresh and hasNext flags.
 */
package com.obrino.fennelin.discover.presenter

import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter
import fennelin.api.campus.v1.CampusGroupChatInfo

interface GroupListContract {
    interface View : BaseMvpView {
        fun onGetData(data:List<CampusGroupChatInfo>,refresh:Boolean,hasNext:Boolean)
    }

    interface Presenter : BasePresenter<View> {
        fun fetchData(type: Int, schoolId: String, refresh: Boolean)
    }

}
