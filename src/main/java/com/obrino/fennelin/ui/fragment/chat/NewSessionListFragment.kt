package com.obrino.fennelin.ui.fragment.chat

import android.content.Intent
import android.view.View
import com.netease.nim.uikit.business.recent.RecentContactsCallback
import com.obrino.fennelin.R
import com.obrino.fennelin.discover.activity.DiscoverContactActivity
import com.obrino.fennelin.im.activity.SessionSearchActivity2
import com.obrino.fennelin.im.recentcontact.folder.RecentContactFolderFragment
import com.obrino.fennelin.ui.activity.chatfolder.AitMeActivity
import com.obrino.fennelin.mvp.BaseMvpFragment
import com.obrino.fennelin.mvp.contract.NewSessionListFragmentContract
import com.obrino.fennelin.mvp.presenter.NewSessionListFragmentPresenter

/**
 * The chats tab of MainActivity: the list of all recent sessions, under the session search box and
 * the @-me list's and the contacts' entries.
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
        // The session search (SessionSearchActivity2) starts its box where this one stands ("y").
        requireView().findViewById<View>(R.id.tv_search).setOnClickListener {
            val location = IntArray(2).also { xy -> it.getLocationOnScreen(xy) }
            startActivity(Intent(activity, SessionSearchActivity2::class.java).putExtra("y", location[1]))
        }
        requireView().findViewById<View>(R.id.tv_ait_me).setOnClickListener {
            startActivity(Intent(activity, AitMeActivity::class.java))
        }
        // ContactFragment's own host; its header casts the context to DiscoverContactActivity.
        requireView().findViewById<View>(R.id.tv_contacts).setOnClickListener {
            startActivity(Intent(activity, DiscoverContactActivity::class.java))
        }
    }
}
