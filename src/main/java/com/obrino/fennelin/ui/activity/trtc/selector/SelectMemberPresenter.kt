/*
 * Lets the user pick members of a team. getGroupMember fetches the team's members through
 * NimUIKit, leaves out the current account and any filtered account, and stores the rest in
 * dataList. configShowData then rebuilds showData from dataList after every fetch, click or
 * search, and reports the checked count to the view. Both lists hold the same MemberInTeam
 * objects, so a checked flag changed in one shows in the other. setFilter must come before
 * getGroupMember to have any effect.
 */
package com.obrino.fennelin.ui.activity.trtc.selector

import android.text.TextUtils
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.model.SimpleCallback
import com.netease.nimlib.sdk.team.model.TeamMember
import com.netease.nimlib.sdk.uinfo.model.UserInfo
import com.obrino.fennelin.localmodel.MemberInTeam
import com.obrino.fennelin.mvp.BasePresenterImpl

class SelectMemberPresenter(view: SelectMemberContract.View):
        BasePresenterImpl<SelectMemberContract.View>(view),
        SelectMemberContract.Presenter{

    /**
     * Members that can be selected and the only source of checked state; it is replaced only by a
     * successful, non-empty fetch.
     */
    private val dataList:ArrayList<MemberInTeam> by lazy { ArrayList<MemberInTeam>() }
    /**
     * Returned by reference from getData2Show, so it is cleared and refilled in place rather than
     * reassigned.
     */
    private val showData:ArrayList<MemberInTeam> by lazy { ArrayList<MemberInTeam>() }
    /**
     * Read only inside the fetch callback.
     */
    private var filter: Array<out String>? = null
    /**
     * Kept so that onItemClick rebuilds the list under the current search.
     */
    private var searchKey:String? = null

    override fun getGroupMember(id: String) {
        NimUIKit.getTeamProvider().fetchTeamMemberList(id, object : SimpleCallback<List<TeamMember>> {
            override fun onResult(success: Boolean, members: List<TeamMember>?, code: Int) {
                if (success && members != null && members.isNotEmpty()){
                    dataList.clear()
                    val account = NimUIKit.getAccount()
                    members.forEach { teamMember ->
                        // members in the filter are skipped
                        if (filter != null && filter!!.contains(teamMember.account)){}
                        else {
                            if (account != teamMember.getAccount()) {
                                val userInfo: UserInfo? = NimUIKit.getUserInfoProvider()
                                        .getUserInfo(teamMember.getAccount())
                                // The team id goes first, and missing account, name, nick or
                                // avatar values become empty strings.
                                dataList.add(MemberInTeam(
                                        id,
                                        teamMember.getAccount() ?: "",
                                        userInfo?.name ?: "",
                                        teamMember.teamNick ?: "",
                                        userInfo?.avatar ?: ""
                                ))
                            }
                        }
                    }
                }
                // Runs after every fetch and shows the full list with select-all unchecked, even
                // if a search key was stored earlier.
                configShowData(null, false)
            }
        })
    }

    /**
     * With no search, the rows are a select-all row followed by every member; with a search, they
     * are only the matching members and no select-all row. In both cases the count covers all of
     * dataList.
     */
    private fun configShowData(search : String?,selectAll : Boolean? = false){
        showData.clear()
        when {
            TextUtils.isEmpty(search) -> {
                // leading entry without user id acts as "select all"
                view?.hideNoResult()
                // The select-all row has no user id, which is how onItemClick recognises it; its
                // checked flag comes from selectAll and is not taken from the members.
                showData.add(MemberInTeam(null, null, null, null, null, selectAll?:false))
                showData.addAll(dataList)
            }
            else -> {
                // The match ignores case and may occur anywhere, so "ann" matches team nick
                // "Joanna" or nickname "ANN".
                val lst = dataList.filter {
                    (it.teamNick?.contains(search!!,true) ?: false) ||
                            ( it.nickName?.contains(search!!,true) ?: false)}
                when {
                    lst.isNotEmpty() -> view?.hideNoResult()
                    else -> view?.showNoResult()
                }
                showData.addAll(lst)
            }
        }
        // Counts all checked members, including those hidden by the current search.
        var selectCount = 0
        dataList.forEach { if(it.checked) selectCount++ }
        view?.refreshDoneBtn(selectCount)
    }

    override fun getData2Show(): ArrayList<MemberInTeam> {
        return showData
    }

    override fun getData(): ArrayList<MemberInTeam> {
        return dataList
    }

    override fun onItemClick(item: MemberInTeam) {
        when {
            // Checks every member if the select-all row was unchecked and clears every member
            // otherwise, then redraws the select-all row with its state flipped.
            item.userId.isNullOrEmpty() -> {
                if(!item.checked)
                    dataList.forEach {  it.checked = true }
                else
                    dataList.forEach {  it.checked = false }
                configShowData(searchKey,!item.checked)
            }
            else -> {
                // Flips every entry with the same userId.
                dataList.forEach {
                    if (it.userId == item.userId) it.checked = !(it.checked)
                }
                configShowData(searchKey)
            }
        }
    }

    override fun onClickDoneBtn() {
        val selectCount = dataList.count { it.checked }
        if (selectCount > 0){
            // Rows without a user id are left out, and nothing is sent when no member is checked.
            view?.onGetIds(dataList.filter { it.checked && !it.userId.isNullOrEmpty() } as ArrayList<MemberInTeam>)
        }
    }

    override fun onInputSearchKey(key: String?) {
        searchKey = key
        // A null or empty key brings back the full list with select-all unchecked.
        configShowData(key,false)
    }

    override fun setFilter(arr: Array<out String>) {
        filter = arr
    }

}
