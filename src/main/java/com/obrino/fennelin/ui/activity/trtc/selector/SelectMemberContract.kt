/*
 * Defines the calls between the member selection screen and its presenter: the view forwards input
 * and taps, and the presenter answers with redraw, empty-result and finished-selection callbacks.
 */
package com.obrino.fennelin.ui.activity.trtc.selector

import com.obrino.fennelin.localmodel.MemberInTeam
import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter
import java.util.ArrayList

interface SelectMemberContract {

    interface Presenter : BasePresenter<View> {
        /**
         * Returns the rows the list shows, which the screen's adapter binds to.
         */
        fun getData2Show(): ArrayList<MemberInTeam>
        fun getData(): ArrayList<MemberInTeam>

        fun getGroupMember(id: String)

        fun onInputSearchKey(key: String?)

        fun onItemClick(item: MemberInTeam)


        fun onClickDoneBtn()

        fun setFilter(arr: Array<out String>)
    }

    interface View : BaseMvpView {
        fun showNoResult()
        fun hideNoResult()

        fun refreshDoneBtn(count: Int)
        
        fun onGetIds(memberList: ArrayList<MemberInTeam>)
    }
}
