/*
 * Lets the user pick recent conversations, plus "all friends" and "all groups" rows, and returns
 * the choice to the calling screen. initData reads earlier selections from the intent, starts an
 * asynchronous recent-contacts query, then builds four fixed rows; the query callback appends one
 * row per recent contact and re-marks earlier selections. Taps toggle any row except the
 * separators at positions 0 and 3. Done strips separators, drops every row of a session type whose
 * "select all" row is on, and returns the remaining selected rows with two boolean flags.
 */
package com.obrino.fennelin.ui.activity.chatfolder

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.ResponseCode
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.RecentContact
import com.obrino.fennelin.R
import com.obrino.fennelin.localmodel.SelectMembersBean
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.mvp.contract.SelectMembersContract
import com.obrino.fennelin.mvp.presenter.SelectMembersPresenter
import com.obrino.fennelin.ui.adapter.mini.SelectMembersAdapter
import com.obrino.fennelin.utils.code.StatusBarUtil
import kotlinx.android.synthetic.main.activity_select_members.*
import java.io.Serializable

class SelectMembersActivity :
    BaseMvpActivity<SelectMembersContract.View, SelectMembersPresenter>(),
    SelectMembersContract.View, View.OnClickListener {


    /**
     * Filled only when Done is tapped; holds the selected rows sent back under "select_data".
     */
    private var checkedData: ArrayList<SelectMembersBean>? = null

    override var mPresenter = SelectMembersPresenter(this)

    override fun getLayoutId(): Int {
        return R.layout.activity_select_members
    }

    override fun initView(savedInstanceState: Bundle?) {
        tv_title?.text = "Select Members"
        tv_right_text?.text = "Done"
        tv_right_text?.setTextColor(ContextCompat.getColor(this@SelectMembersActivity , R.color.black_title))
        tv_right_text?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        initListener()
        StatusBarUtil.darkMode(this@SelectMembersActivity, true)
    }

    private lateinit var data: MutableList<SelectMembersBean>

    private lateinit var mAdapter: SelectMembersAdapter

    override fun initData() {

        // Rows the caller marked earlier; queryRecent uses them to restore check marks once recent
        // contacts arrive.
        val checked = intent.getSerializableExtra("checked_data") as ArrayList<SelectMembersBean>

        // The callback reads data and mAdapter, so it relies on arriving after the lines below
        // have assigned them.
        queryRecent(checked)

        data = ArrayList()

        // Fixed rows: "-1" are separators, "0" selects all friends, "1" selects all groups
        data.add(0, SelectMembersBean(false, null, "-1", null))
        // queryRecent addresses this row as data[1] and the next one as data[2], so these
        // positions must not shift.
        data.add(1, SelectMembersBean(false, null, "0", null))
        data.add(2, SelectMembersBean(false, null, "1", null))
        data.add(3, SelectMembersBean(false, null, "-1", null))

        mAdapter = SelectMembersAdapter(this@SelectMembersActivity, data)

        lv_select_members.adapter = mAdapter
    }

    private fun initListener() {
        iv_back.setOnClickListener(this)
        tv_right_text.setOnClickListener(this)

        // Positions 0 and 3 hold the separator rows and never toggle; every other row flips its
        // own itemSelected.
        lv_select_members.setOnItemClickListener { parent, view, position, id ->
            if (position != 0 && position != 3) {
                data[position].itemSelected =
                    !data[position].itemSelected
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }

            R.id.tv_right_text -> {
                checkedData = ArrayList()
                // Detected before rows are removed, because the removals below depend on these
                // flags.
                val selectAllFriend = data.any {
                    it.contactId == "0" && it.itemSelected
                }
                val selectAllGroup = data.any {
                    it.contactId == "1" && it.itemSelected
                }
                data.removeAll { it.contactId == "-1" }
                // Example: with "0" ticked, every P2P row is dropped whether ticked or not. The
                // "0" row has a null sessionType, so it stays and is returned in select_data along
                // with any ticked Team rows.
                if (selectAllFriend) {
                    data.removeAll { it.sessionType == SessionTypeEnum.P2P }
                }
                if (selectAllGroup) {
                    data.removeAll { it.sessionType == SessionTypeEnum.Team }
                }
                for (bq in data) {
                    if (bq.itemSelected) {
                        checkedData?.add(bq)
                    }
                }
                val intent = Intent()
                // The caller receives the remaining ticked rows and two flags telling whether all
                // friends or all groups were chosen.
                setResult(
                    RESULT_OK,
                    intent.putExtra("select_data", checkedData as Serializable)
                        .putExtra("selectAllFriend", selectAllFriend)
                        .putExtra("selectAllGroup", selectAllGroup)
                )
                finish()
            }
        }
    }

    private fun queryRecent(checkedData: ArrayList<SelectMembersBean>) {
        NIMClient.getService(MsgService::class.java)
            .queryRecentContacts()
            .setCallback(object : RequestCallbackWrapper<List<RecentContact>>() {
                override fun onResult(code: Int, result: List<RecentContact>?, exception: Throwable?) {
                    // On failure or a null result the list keeps only the four fixed rows.
                    if (code == ResponseCode.RES_SUCCESS.toInt()) {
                        if (result != null) {
                            for (recent in result) {
                                data.add(SelectMembersBean(false, recent.fromNick, recent.contactId, recent.sessionType))
                            }

                            for (checkItem in checkedData) {
                                for (dataItem in data) {
                                    // Requiring both nicknames to be non-null keeps the fixed
                                    // rows, whose nickname is null, out of this match. Those rows
                                    // are restored by the contactId checks below.
                                    if (checkItem.fromNick != null && dataItem.fromNick != null && checkItem.contactId == dataItem.contactId) {
                                        dataItem.itemSelected = true
                                    }
                                }

                                // Example: an earlier selection with contactId "0" re-ticks the
                                // "all friends" row at index 1.
                                if (checkItem.contactId == "0") {
                                    data[1].itemSelected = true
                                }
                                if (checkItem.contactId == "1") {
                                    data[2].itemSelected = true
                                }
                            }

                            // The rows were added after the adapter was built, so the list must be
                            // redrawn to show them.
                            mAdapter.notifyDataSetChanged()
                        }
                    }
                }
            })
    }
}
