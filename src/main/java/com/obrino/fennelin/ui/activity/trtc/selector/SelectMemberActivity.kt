/*
 * Lets the user pick members of a team from a searchable list and returns the picked members to
 * the caller as an activity result. The companion start methods pass the team id under "app_data"
 * and optional filter strings under "data2". initData reads them, hands the filters to the
 * presenter, then asks it for the members. The presenter owns the list, the search and the
 * selection. The screen forwards typed keys, row taps and the done tap to it, and it calls back
 * refreshDoneBtn to redraw, showNoResult or hideNoResult for searches, and onGetIds to finish with
 * the result.
 */
package com.obrino.fennelin.ui.activity.trtc.selector

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.netease.nim.uikit.common.ui.imageview.HeadImageView
import com.obrino.fennelin.R
import com.obrino.fennelin.base.SimpleAdapter
import com.obrino.fennelin.base.SimpleHolder
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.localmodel.MemberInTeam
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.utils.getDp
import com.obrino.fennelin.utils.code.StatusBarUtil
import com.obrino.fennelin.utils.loadUserAvatar
import java.util.ArrayList

/**
 * 选择群成员界面.
 */
class SelectMemberActivity : BaseMvpActivity<SelectMemberContract.View, SelectMemberContract.Presenter>(), View.OnClickListener, SelectMemberContract.View {
    /**
     * Built at construction with this screen as its view, so the presenter exists before initView
     * or initData can use it.
     */
    override var mPresenter: SelectMemberContract.Presenter = SelectMemberPresenter(this)

    /**
     * Set only in initData, from the "app_data" extra or "" when that is absent; reading it before
     * initData throws.
     */
    private lateinit var teamId: String

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.immersive(this)
        StatusBarUtil.darkMode(this, true)
        configClickEvent()
        configAdapter()
        configInput()
    }

    private fun configClickEvent() {
        findViewById<TextView>(R.id.tv_back).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_done).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_clear).setOnClickListener(this)
    }

    private fun configAdapter() {
        findViewById<RecyclerView>(R.id.listv).layoutManager = LinearLayoutManager(this)
        // The adapter receives the list returned by getData2Show() at setup, while each bind
        // rereads that list's size, so row shapes follow the presenter's current list.
        findViewById<RecyclerView>(R.id.listv).adapter = object : SimpleAdapter<MemberInTeam>(this@SelectMemberActivity, R.layout.item_select_member, mPresenter.getData2Show()) {
            override fun bindData(holder: SimpleHolder, position: Int, item: MemberInTeam) {

                val convertView = holder.convertView

                convertView.findViewById<LinearLayout>(R.id.container)
                        .apply {
                            // Picks the rounded top, middle, bottom or single background from the
                            // row's place in the list.
                            setBackgroundAndLayoutParameter(this, mPresenter.getData2Show().size, position)
                        }

                // An entry without a user id is the "select all" row
                if (item.userId.isNullOrEmpty()) {
                    convertView.findViewById<TextView>(R.id.nick_tv).setText("Select All")
                    // The avatar is hidden for this row, yet loadUserAvatar still runs with the
                    // item's portrait.
                    convertView.findViewById<HeadImageView>(R.id.iv_avatar).gone()
                    loadUserAvatar(this@SelectMemberActivity, convertView.findViewById(R.id.iv_avatar), item.portrait)
                } else {
                    // The team nickname wins; a null or empty one falls back to the user's
                    // nickname.
                    convertView.findViewById<TextView>(R.id.nick_tv).setText(if (item.teamNick.isNullOrEmpty()) item.nickName else item.teamNick)
                    convertView.findViewById<HeadImageView>(R.id.iv_avatar).visible()
                    loadUserAvatar(this@SelectMemberActivity, convertView.findViewById(R.id.iv_avatar), item.portrait)
                }
                // The check mark comes from item.checked; a tap only tells the presenter, and the
                // mark changes when the list is rebound, as refreshDoneBtn does.
                convertView.findViewById<ImageView>(R.id.iv_selected).setSelected(item.checked)

                convertView.setOnClickListener {
                    mPresenter.onItemClick(item)
                }
            }
        }
    }

    /**
     * Example with 5 rows: position 0 gets the top shape with 10dp top padding, 4 gets the bottom
     * shape with 10dp bottom padding, and 1 to 3 get the middle shape with no padding; with 2
     * rows, 0 is top and 1 is bottom. A total of 1 is tested first, so a lone row gets only the
     * single background and keeps its current layout params and padding.
     */
    internal fun setBackgroundAndLayoutParameter(view: View, totalCount: Int, position: Int) {

        when {
            totalCount == 1 -> view.setBackgroundResource(R.drawable.bg_item_contact_single_select)
            position == 0 -> {
                view.setBackgroundResource(R.drawable.bg_item_contact_top_select)
                view.layoutParams = topParam
                view.setPadding(0, getDp(10), 0, 0)
            }
            position == totalCount - 1 -> {
                view.setBackgroundResource(R.drawable.bg_item_contact_bottom_select)
                view.layoutParams = botParam
                view.setPadding(0, 0, 0, getDp(10))
            }
            else -> {
                view.setBackgroundResource(R.drawable.bg_item_contact_middle_select)
                view.layoutParams = midParam
                view.setPadding(0, 0, 0, 0)
            }
        }
    }


    /**
     * Width -1 is MATCH_PARENT; top rows are 55dp tall, middle 50dp and bottom 58dp, each with
     * 10dp side margins, and each instance is created once on first use and assigned to every row
     * of its kind.
     */
    private val topParam: FrameLayout.LayoutParams by lazy {
        FrameLayout.LayoutParams(-1,
                getDp(55)).apply {
            leftMargin = getDp(10)
            rightMargin = getDp(10)
        }
    }
    private val midParam: FrameLayout.LayoutParams by lazy {
        FrameLayout.LayoutParams(-1,
                getDp(50)).apply {
            leftMargin = getDp(10)
            rightMargin = getDp(10)
        }
    }
    private val botParam: FrameLayout.LayoutParams by lazy {
        FrameLayout.LayoutParams(-1,
                getDp(58)).apply {
            leftMargin = getDp(10)
            rightMargin = getDp(10)
        }
    }

    private fun configInput() {
        findViewById<AppCompatEditText>(R.id.et_search)
                .addTextChangedListener(object : TextWatcher {
                    // An empty field sends a null key, not "", and hides the clear button; any
                    // text is sent as the key and shows the button.
                    override fun afterTextChanged(s: Editable?) {
                        var key: String? = null
                        if (s.isNullOrEmpty()) {
                            findViewById<ImageView>(R.id.iv_clear).gone()
                        } else {
                            key = s.toString()
                            findViewById<ImageView>(R.id.iv_clear).visible()
                        }
                        mPresenter.onInputSearchKey(key)
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                })
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_back -> finish()

            R.id.tv_done -> mPresenter.onClickDoneBtn()

            // Setting null text fires the watcher above, which sends a null key and hides this
            // button.
            R.id.iv_clear -> findViewById<AppCompatEditText>(R.id.et_search).setText(null)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_select_member

    override fun initData() {
        // A missing team id becomes "", which is still passed on to getGroupMember.
        teamId = intent.getStringExtra("app_data") ?: ""
        // The filter is handed over only when "data2" was supplied, and before the members are
        // requested.
        intent.getStringArrayExtra("data2")?.let {
            mPresenter.setFilter(it)
        }
        mPresenter.getGroupMember(teamId)
    }

    override fun showNoResult() {
        findViewById<TextView>(R.id.tv_no_result).visible()
    }

    override fun hideNoResult() {
        findViewById<TextView>(R.id.tv_no_result).gone()
    }

    override fun refreshDoneBtn(count: Int) {
        // Example: a count of 3 shows "Done(3)" at full opacity; a count of 0 shows "Done" dimmed
        // to half.
        findViewById<TextView>(R.id.tv_done).text = if (count > 0) "Done($count)" else "Done"
        findViewById<TextView>(R.id.tv_done).alpha = if (count > 0) 1.0f else 0.5f

        // Rebinds every row so check marks and row shapes match the presenter's list after a
        // change.
        findViewById<RecyclerView>(R.id.listv).adapter?.notifyDataSetChanged()
    }

    override fun onGetIds(ids: ArrayList<MemberInTeam>) {
        // The selection goes back under the same "app_data" key that carried the team id in.
        setResult(Activity.RESULT_OK, Intent().putExtra("app_data", ids))
        finish()
    }



    companion object {
        /**
         * A null context, or one that is neither an Activity nor a Fragment, starts nothing.
         */
        fun start(context: Context?, teamId: String, requestCode: Int) {
            if (context == null) return
            val starter = Intent(context, SelectMemberActivity::class.java)
                    .putExtra("app_data", teamId)
            when (val target: Any = context) {
                is Activity -> target.startActivityForResult(starter, requestCode)
                is Fragment -> target.startActivityForResult(starter, requestCode)
            }
        }

        /**
         * Works like the other start, but also passes filter strings under "data2", which initData
         * gives to setFilter.
         */
        fun start(context: Context?, teamId: String, filters: Array<String>, requestCode: Int) {
            if (context == null) return
            val starter = Intent(context, SelectMemberActivity::class.java)
                    .putExtra("app_data", teamId)
                    .putExtra("data2", filters)
            when (val target: Any = context) {
                is Activity -> target.startActivityForResult(starter, requestCode)
                is Fragment -> target.startActivityForResult(starter, requestCode)
            }
        }
    }

}
