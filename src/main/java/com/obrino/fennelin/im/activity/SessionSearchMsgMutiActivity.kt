/*
 * Shows the chat messages in one conversation, with a single contact or a group, that match a
 * keyword from the launching intent, and opens the tapped message in its chat. initView reads the
 * intent, builds the adapter with a click callback, then asks the presenter for the match count
 * and the first page. Each edit of the search box repeats both queries with the new text. Further
 * pages come from onLoadMore. After every page, endRefreshOrMore reads the presenter's isComplete
 * to decide whether load-more stays enabled.
 */
package com.obrino.fennelin.im.activity

import android.animation.ArgbEvaluator
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.team.helper.TeamHelper
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nim.uikit.group.GroupHeaderHelper
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.model.search.IRecentSearchBase
import com.obrino.fennelin.database.model.search.SearchItemChatMsgModel
import com.obrino.fennelin.mvp.presenter.RecentContactSearchPresenter
import com.obrino.fennelin.ui.adapter.im.SessionSearchMsgMutiAdapter
import com.obrino.fennelin.utils.hideKeyboard
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.activity_contact_search_muti_layout.*

class SessionSearchMsgMutiActivity : BaseActivity(), View.OnClickListener, OnRefreshLoadMoreListener {

     var adapter: SessionSearchMsgMutiAdapter? = null
     // One presenter serves first-page and more-page queries alike, so isComplete is read right
     // after each callback to reflect the query that just finished.
     var mPresenter = RecentContactSearchPresenter(this)
     private lateinit var contactId:String
    private var isGroup: Boolean = false
     private lateinit var keys: String

    private var argb:ArgbEvaluator? = null

    private var invisibleTop = 0
    private var visibleTop = 0f
    private var visibleWidth = 0

    private val handler by lazy { Handler() }

    override fun getLayoutId(): Int {
        return R.layout.activity_contact_search_muti_layout
    }
    override fun initView(savedInstanceState: Bundle?) {
        setMainWhiteStatusBar()
        // Missing extras fall back to an empty string, so both lateinit fields are set before any
        // listener or query reads them.
        contactId = intent.getStringExtra("contactId") ?: ""
        isGroup = intent.getBooleanExtra("isGroup",false)
        keys =  intent.getStringExtra("keys") ?: ""
        // The text is set before initListener attaches the TextWatcher, so it does not trigger a
        // search; the first search is issued explicitly below instead.
        et_search.setText(keys)
        intent.getIntExtra("count",2)
        adapter = SessionSearchMsgMutiAdapter(
            this,
            null,
            Consumer {
                // Only chat-message rows react to clicks. The message is fetched by its uuid with
                // a blocking query, and if nothing comes back, only a log line is written and no
                // chat opens.
                if(it is SearchItemChatMsgModel) {
                    Log.e("ESUI", "----------------click-----chatmsg")
                    Log.e("ESUI", "msgID==>" + it.msgId)
                    var msgs =
                        NIMClient.getService(MsgService::class.java).queryMessageListByUuidBlock(
                            arrayListOf<String>(it.msgId)
                        )
                    if (msgs == null || msgs.size == 0)
                        Log.e("ESUI", "----------------click-----msgs ==null")
                    if (msgs != null && msgs.size != 0) {
                        // sessionType is compared with the numeric value of P2P; every other value
                        // opens a team session on the same contactId.
                        if (SessionTypeEnum.P2P.value == it.sessionType)
                            NimUIKit.startP2PSession(
                                this@SessionSearchMsgMutiActivity,
                                it.contactId,
                                msgs.get(0),
                                true
                            )
                        else
                            NimUIKit.startTeamSession(
                                this@SessionSearchMsgMutiActivity,
                                it.contactId,
                                msgs.get(0),
                                true
                            )
                    }

                }
            })
        initListener()
        recycler_view.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recycler_view.setHasFixedSize(true)
        recycler_view.adapter = adapter
        refresh.setOnRefreshLoadMoreListener(this)
        // Pull-to-refresh is off, so the layout only pages downward; onRefresh merely closes the
        // refresh state.
        refresh.setEnableRefresh(false)
        // The adapter gets the same key that the count and message queries use.
        adapter?.setSearchKey(keys)
        mPresenter.searchChatContactCount(contactId,keys,Consumer {
            tv_msg_content.setText("${it} related messages")
        })
        mPresenter.searchChatContactMsg(contactId,keys,Consumer { contacts ->
            searchResult(contacts,true)
            endRefreshOrMore(true, mPresenter.isComplete())
        })
        initContactInfo(isGroup)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Paging uses the box's current text rather than the intent's keys, so after an edit it
        // continues the latest query.
        var key = et_search.text.toString().trim()
        mPresenter.searchChatContactMsgMore(contactId,key,Consumer { contacts ->
            searchResult(contacts,false)
            endRefreshOrMore(false, mPresenter.isComplete())
        })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        endRefreshOrMore(true, mPresenter.isComplete())
    }

    // A first page closes the refresh indicator and a later page closes the load-more footer. Then
    // all=true turns load-more off: with isComplete true after the first page, no further
    // onLoadMore calls happen.
    private fun endRefreshOrMore(refresh: Boolean, all: Boolean) {
        if (refresh) {
            this.refresh.finishRefresh()
        } else {
            this.refresh.finishLoadMore()
        }
        if (all)
            this.refresh.setEnableLoadMore(false)
        else
            this.refresh.setEnableLoadMore(true)
    }

    private fun initContactInfo(isGroup : Boolean){
        Log.e("SUI","initContactInfo--search-xxxx---group:"+isGroup)
        // The avatar view is tagged with contactId before any image is loaded into it.
        iv_header.setTag(R.id.image_id,contactId)
        if(isGroup)
        {
            // The default group avatar is shown first, then GroupHeaderHelper.load is given the
            // view for this contactId.
            iv_header.setImageResource(R.drawable.chat_icon_group_avatar_default)
            UserInfoHelper.updateNickLabel(tv_contact_name,TeamHelper.getTeamName(contactId))
            GroupHeaderHelper.load(this,contactId,iv_header, R.drawable.chat_icon_group_avatar_default, R.drawable.chat_icon_default_avatar_changed)
        } else{
            UserInfoHelper.displayNameAndAvatar(iv_header,tv_contact_name,contactId)
        }
    }

    private fun initListener() {
        iv_clear.visibility = View.GONE
        tv_cancel.setOnClickListener(this)
        iv_clear.setOnClickListener(this)
        iv_back.setOnClickListener(this)
        if (et_search != null) {
            et_search!!.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    val key = s.toString().trim()
                    // Input is trimmed, so whitespace counts as empty. Empty input clears the list
                    // and shows a zero count without querying, and it leaves the load-more state
                    // as it was.
                    if (!TextUtils.isEmpty(key)) {
                        iv_clear.visibility = View.VISIBLE
                        Log.e("SUI", "initListener--search-xxxx---:" + key)
                        adapter?.setSearchKey(key)
                        mPresenter.searchChatContactCount(contactId,key,Consumer {
                            Log.e("SUI","search success count:"+it)
                            tv_msg_content.setText("${it} related messages")
                        })
                        mPresenter.searchChatContactMsg(contactId,key,Consumer { contacts ->
                            searchResult(contacts,true)
                            endRefreshOrMore(true, mPresenter.isComplete())
                        })
                    } else {
                        iv_clear.visibility = View.GONE
                        tv_msg_content.setText("0 related messages")
                        searchResult(arrayListOf(),true)
                    }

                }

            })

        }
    }

    // refresh=true replaces the adapter's data with a first page; false appends a later page to
    // what is shown.
    fun searchResult(list: List<IRecentSearchBase>,refresh:Boolean) {
        if (refresh) {
            adapter?.setNewData(list)
        } else {
            adapter?.addData(list)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_clear -> {
                // Setting empty text goes through the TextWatcher, which hides this button and
                // clears the results.
                et_search.setText("")
            }
            R.id.tv_cancel, R.id.iv_back -> {
                // The id matched, so v is not null here; the keyboard is hidden before the screen
                // closes.
                hideKeyboard(v!!)
                finish()
                setResult(0)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Passing 0 for both animations removes the transition whenever this screen is paused,
        // including when it closes.
        overridePendingTransition(0, 0)
    }

    override fun onBackPressed() {
        // System back closes the screen with result 0, the same way as cancel, but without hiding
        // the keyboard first.
        finish()
        setResult(0)
    }

}
