package com.obrino.fennelin.ui.fragment.chat

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.netease.nim.uikit.business.recent.RecentContactsCallback
import com.netease.nim.uikit.loop.ChatEventModel
import com.obrino.fennelin.R
import com.obrino.fennelin.discover.activity.DiscoverContactActivity
import com.obrino.fennelin.im.activity.SessionSearchActivity2
import com.obrino.fennelin.im.recentcontact.folder.RecentContactFolderFragment
import com.obrino.fennelin.localmodel.ChatFolderBean
import com.obrino.fennelin.ui.activity.chatfolder.AitMeActivity
import com.obrino.fennelin.mvp.BaseMvpFragment
import com.obrino.fennelin.mvp.contract.NewSessionListFragmentContract
import com.obrino.fennelin.mvp.presenter.NewSessionListFragmentPresenter
import com.obrino.fennelin.utils.ChatFolderHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The chats tab of MainActivity: the list of all recent sessions, under the session search box and
 * the @-me list's and the contacts' entries. The saved chat folders add a tab each after "All";
 * a tab shows its sessions (RecentContactFolderFragment with the folder as filter).
 */
class NewSessionListFragment :
    BaseMvpFragment<NewSessionListFragmentContract.View, NewSessionListFragmentPresenter>(),
    NewSessionListFragmentContract.View {

    override var mPresenter = NewSessionListFragmentPresenter(this)

    override fun getLayoutId(): Int = R.layout.fragment_new_session_list

    /** The folder whose page shows; null for "All". */
    private var folder: ChatFolderBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** Chat Organization, a folder's edit and a chat's folder settings post this once they saved the folders. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handlerEventBus(event: ChatEventModel) {
        if (event.key == ChatEventModel.UPDATE_CHAT_FOLDER && view != null) showFolders()
    }

    /** A tab for all sessions, then one per saved folder (hidden while there are none); the shown folder stays selected. */
    private fun showFolders() {
        val folders = ChatFolderHelper.getCreatedGroupsFolder()
        val tabs = requireView().findViewById<TabLayout>(R.id.tab_folders)
        tabs.clearOnTabSelectedListeners()
        tabs.removeAllTabs()
        tabs.addTab(tabs.newTab().setText("All"))
        folders.forEach { tabs.addTab(tabs.newTab().setText(it.folderName)) }
        tabs.visibility = if (folders.isEmpty()) View.GONE else View.VISIBLE
        val shown = folders.indexOfFirst { it.uuid == folder?.uuid }
        tabs.getTabAt(shown + 1)?.select()
        showPage(folders.getOrNull(shown))
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showPage(folders.getOrNull(tab.position - 1))
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun showPage(filter: ChatFolderBean?) {
        folder = filter
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_session_list, RecentContactFolderFragment(filter).apply { setCallBack(object : RecentContactsCallback {}) })
            .commitAllowingStateLoss()
    }

    override fun initView() {
        showFolders()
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
