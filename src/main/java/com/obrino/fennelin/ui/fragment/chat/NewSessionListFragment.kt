package com.obrino.fennelin.ui.fragment.chat

import com.netease.nim.uikit.business.recent.RecentContactsCallback
import com.obrino.fennelin.R
import com.obrino.fennelin.im.recentcontact.folder.RecentContactFolderFragment
import com.obrino.fennelin.mvp.BaseMvpFragment
import com.obrino.fennelin.mvp.contract.NewSessionListFragmentContract
import com.obrino.fennelin.mvp.presenter.NewSessionListFragmentPresenter

/**
 * The chats tab of MainActivity: the list of all recent sessions.
 */
class NewSessionListFragment :
    BaseMvpFragment<NewSessionListFragmentContract.View, NewSessionListFragmentPresenter>(),
    NewSessionListFragmentContract.View {

    override var mPresenter = NewSessionListFragmentPresenter(this)

    override fun getLayoutId(): Int = R.layout.fragment_new_session_list

    override fun initView() {
        if (childFragmentManager.findFragmentById(R.id.fl_session_list) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.fl_session_list, RecentContactFolderFragment().apply { setCallBack(object : RecentContactsCallback {}) })
                .commitAllowingStateLoss()
        }
    }
}
