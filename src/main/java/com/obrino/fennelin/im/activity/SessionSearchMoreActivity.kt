/*
 * Shows a longer list of search results for one result type, taking the starting key and type from
 * the launching intent. Every edit to the search box sends the trimmed key and type to
 * RecentContactSearchPresenter, and the results replace the adapter's data. Load-more asks the
 * presenter for the next batch and adds it to the end. After each batch, mPresenter.isComplete()
 * decides whether load-more stays on. Tapping a result opens a team or peer session, opens a
 * message list, or opens a new copy of this screen for another type.
 */
package com.obrino.fennelin.im.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.netease.nim.uikit.api.NimUIKit
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.model.search.IRecentSearchBase
import com.obrino.fennelin.database.model.search.SearchItemChatMsgModel
import com.obrino.fennelin.database.model.search.SearchItemContactModel
import com.obrino.fennelin.database.model.search.SearchItemTeamModel
import com.obrino.fennelin.database.model.search.SearchItemTitleModel
import com.obrino.fennelin.mvp.presenter.RecentContactSearchPresenter
import com.obrino.fennelin.ui.adapter.im.SessionSearchMoreAdapter
import com.obrino.fennelin.utils.hideKeyboard
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.activity_contact_search_more_layout.*

class SessionSearchMoreActivity : BaseActivity(), View.OnClickListener, OnRefreshLoadMoreListener {
    // Created first in initView, because the click handler and the text watcher both call it, and
    // so does the first search at the end of initListener.
    private lateinit var mPresenter: RecentContactSearchPresenter
    private var adapter: SessionSearchMoreAdapter? = null
    // Read from the "type" extra, which defaults to 0. It is passed unchanged to every search and
    // load-more call.
    private var mSearchType = 0
    override fun initView(savedInstanceState: Bundle?) {
        setMainWhiteStatusBar()
        mPresenter = RecentContactSearchPresenter(this)
        // The text watcher is not attached yet, so setting the text here does not start a search.
        // initListener runs that first search itself.
        et_search.setText(intent.getStringExtra("key"))
        mSearchType = intent.getIntExtra("type", 0)
        // The click consumer picks where to go by the clicked model's class. A model of any other
        // class does nothing.
        adapter = SessionSearchMoreAdapter(this, null, Consumer { base ->
            when (base) {
                is SearchItemTeamModel -> {
                    NimUIKit.startTeamSession(this, base.teamId, false)
                }
                is SearchItemContactModel -> {
                    NimUIKit.startP2PSession(this, base.contactId, false)
                }
                is SearchItemChatMsgModel -> {
                    // If count is above 1, the list screen gets the typed text, whether the
                    // session is a team, the count and the contactId. Otherwise the single message
                    // is loaded and its session opened.
                    if (base.count > 1) {
                        val intent = Intent(this, SessionSearchMsgMutiActivity::class.java)
                        intent.putExtra("keys", et_search.text.toString())
                        intent.putExtra("isGroup", base.sessionType == SessionTypeEnum.Team.value)
                        intent.putExtra("count", base.count)
                        intent.putExtra("contactId", base.contactId)
                        startActivity(intent)
                    } else {
                        // Looks up the one message by its msgId. If the lookup returns null or an
                        // empty list, the click is ignored.
                        val list: MutableList<IMMessage>? = NIMClient.getService(MsgService::class.java).queryMessageListByUuidBlock(ArrayList<String>().apply { add(base.msgId) })
                        if (list.isNullOrEmpty()) return@Consumer
                        // Only the P2P session type opens a peer session. Every other type is
                        // opened as a team session, using contactId as the team id.
                        if (SessionTypeEnum.P2P.value == base.sessionType) {
                            NimUIKit.startP2PSession(
                                this,
                                base.contactId,
                                list[0],
                                true
                            )
                        } else {
                            NimUIKit.startTeamSession(
                                this,
                                base.contactId,
                                list[0],
                                true
                            )
                        }
                    }
                }
                is SearchItemTitleModel -> {
                    // Starts a new instance of this same activity with the title's type, so the
                    // current key is searched again under that one type.
                    val intent = Intent(this, SessionSearchMoreActivity::class.java)
                    intent.putExtra("key", et_search.text.toString())
                    intent.putExtra("type", base.type)
                    startActivity(intent)
                }
            }
        })
        initListener()
        recycler_view.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recycler_view.setHasFixedSize(true)
        recycler_view.adapter = adapter
        refresh.setOnRefreshLoadMoreListener(this)
        // Pull-to-refresh is turned off, so only load-more is used. onRefresh just ends the
        // refresh state.
        refresh.setEnableRefresh(false)
    }

    // Adds the next batch to the end of the list. Load-more is then re-enabled unless the
    // presenter reports that it is complete.
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        mPresenter.searchKeyMore(
            et_search.text.toString().trim(),
            mSearchType,
            Consumer {
                searchResult(it, false)
                endRefreshOrMore(false, mPresenter.isComplete())
            })
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        endRefreshOrMore(true, mPresenter.isComplete())
    }

    // refresh chooses which indicator to stop, and all=true turns off further load-more.
    fun endRefreshOrMore(refresh: Boolean, all: Boolean) {
        if (refresh) this.refresh.finishRefresh() else this.refresh.finishLoadMore()
        if (all) this.refresh.setEnableLoadMore(false) else this.refresh.setEnableLoadMore(true)
    }

    private fun initListener() {
        // The clear button stays hidden until the trimmed text is non-empty.
        iv_clear.visibility = View.GONE
        iv_back.setOnClickListener(this)
        tv_cancel.setOnClickListener(this)
        iv_clear.setOnClickListener(this)
        et_search?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Runs a new search on every edit. A blank key such as "  " trims to "", which
                // empties the list without calling the presenter.
                override fun afterTextChanged(s: Editable?) {
                    val key = s.toString().trim()
                    if (!TextUtils.isEmpty(key)) {
                        iv_clear.visibility = View.VISIBLE
                        // The adapter gets the key before the results arrive.
                        adapter?.let {
                            it.setSearchKey(key)
                        }
                        mPresenter.searchKey(key, mSearchType, Consumer {
                            searchResult(it, true)
                            endRefreshOrMore(true, mPresenter.isComplete())
                        })
                    } else {
                        iv_clear.visibility = View.GONE
                        searchResult(ArrayList(), true)
                        endRefreshOrMore(true, mPresenter.isComplete())
                    }
                }
            })
        }
        // Runs the first search with the key from the intent, because the earlier setText happened
        // before the watcher was attached.
        adapter?.let {
            it.setSearchKey(et_search.text.toString().trim())
        }
        mPresenter.searchKey(et_search.text.toString().trim(), mSearchType, Consumer {
            searchResult(it, true)
            endRefreshOrMore(true, mPresenter.isComplete())
        })
    }

    // refresh=true replaces all rows, and false adds the list after the rows already shown.
    fun searchResult(list: List<IRecentSearchBase>, refresh: Boolean) {
        if (refresh) {
            adapter?.setNewData(list)
        } else {
            adapter?.addData(list)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_cancel, R.id.iv_back -> {
                // v cannot be null here, because its id matched one of these cases.
                hideKeyboard(v!!)
                finish()
                setResult(Activity.RESULT_CANCELED)
            }
            R.id.iv_clear -> {
                et_search?.let {
                    // Clearing the text fires the watcher, which hides this button and empties the
                    // list.
                    it.setText("")
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        //消除界面跳转动画
        overridePendingTransition(0, 0)
    }

    // Sets the cancelled result before the default back handling closes the screen.
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        super.onBackPressed()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_contact_search_more_layout
    }
}
