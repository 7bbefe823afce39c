/*
 * Declares a paged friend circle list presenter and a view that supplies the user info and
 * receives each page's list with its page number, an error for a page, and completion.
 */
package com.obrino.fennelin.mvp.contract

import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter
import com.obrino.fennelin.netmodule.model.circle.branch.SectionCircleModel
import com.obrino.fennelin.netmodule.model.login.UserInfoModel

interface SpecificCircleContract {

    interface Presenter : BasePresenter<View> {
        fun getUserFriendCircleList(targetId: String,pageNo: Int)
    }

    interface View : BaseMvpView {
        fun getUserInfo():UserInfoModel

        fun obtainDataSuccess(list:MutableList<SectionCircleModel>,curPage: Int)

        fun onError(curPage: Int)

        fun onComplete()
    }

}
