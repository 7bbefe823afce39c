/*
 * Lists the linked calendar accounts and lets the user unlink one with a long press. The presenter
 * does the loading and deleting and reports back through a success callback and a failure
 * callback. The adapter is built around the accounts list and is refilled with setList. The list
 * is reloaded in every onResume, so an account added in AuthorizeActivity shows up on return.
 */
package com.obrino.fennelin.ui.activity.calendar

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.obrino.fennelin.R
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.presenter.AuthListPresenter
import com.obrino.fennelin.ui.adapter.BaseRecyclerAdapter
import com.obrino.fennelin.ui.adapter.calendar.AuthAccountListAdapter
import com.zenderio.calendar.bean.AuthAccountModel
import kotlinx.android.synthetic.main.activity_auth_list.*

/**
 * The linked calendar accounts. The add button opens AuthorizeActivity; a long press on a row
 * unlinks that account.
 */
class AuthListActivity : BaseMvpActivity<BaseMvpView, AuthListPresenter>() {

    override var mPresenter: AuthListPresenter = AuthListPresenter(this)

    private val accounts = arrayListOf<AuthAccountModel>()

    private val mAdapter = AuthAccountListAdapter(accounts)

    override fun getLayoutId(): Int {
        return R.layout.activity_auth_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        tv_title.text = getString(R.string.title_calendar_accounts)
        iv_back.setOnClickListener { finish() }
        iv_add_calendar.setOnClickListener {
            startActivity(Intent(this, AuthorizeActivity::class.java))
        }
        rv_content.layoutManager = LinearLayoutManager(this)
        rv_content.adapter = mAdapter
        mAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener {
            // A short tap on a row does nothing.
            override fun onItemClick(v: View?, position: Int) {
            }

            override fun onItemLongClick(v: View?, position: Int) {
                // A position with no item ends the long press without sending any request.
                val model = mAdapter.getItem(position) ?: return
                mPresenter.deleteAuthAccount(model, {
                    // The row is removed only once the presenter reports success. On failure the
                    // message is toasted and the list stays as it was.
                    mAdapter.deleteItem(model)
                }, {
                    ToastUtils.showShort(it)
                })
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Load failures are only logged, so the list keeps whatever it showed before.
        mPresenter.getAuthList({
            mAdapter.setList(it)
        }, {
            LogUtils.e("load auth accounts failed", it)
        })
    }
}
