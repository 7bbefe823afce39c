/*
 * Shows the user's friends in an indexed sticky list topped by one header row that carries a
 * pending friend-request count. Friends are loaded from the local database on an IO thread and
 * handed to the main thread. EventBus events then add, remove or replace single rows in the
 * adapter without a full reload. initView must run before any handler, because it creates both
 * adapters and registers with EventBus; registration is undone only in onDestroy. The presenter
 * callbacks have empty bodies, so presenter results never change the screen.
 */
package com.obrino.fennelin.discover.fragment

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.Space
import androidx.lifecycle.Lifecycle
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.Utils
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.loop.EventMessage
import com.obrino.indexview.IndexStickyView
import com.obrino.indexview.entity.IndexStickyEntity
import com.obrino.indexview.listener.OnItemClickListener
import com.obrino.fennelin.R
import com.obrino.fennelin.database.AppDatabase
import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.database.updateContact
import com.obrino.fennelin.discover.activity.profile.NewFriendDetailActivity
import com.obrino.fennelin.discover.adapter.ContactAdapter
import com.obrino.fennelin.discover.adapter.ContactHeaderAdapter
import com.obrino.fennelin.discover.presenter.ContactContract
import com.obrino.fennelin.discover.presenter.ContactPresenter
import com.obrino.fennelin.mvp.BaseMvpFragment
import com.obrino.fennelin.netmodule.model.contact.ContactChangeModel
import com.obrino.fennelin.netmodule.model.contact.FriendListModel
import com.obrino.fennelin.netmodule.model.contact.FriendWrapModel
import com.obrino.fennelin.netmodule.model.contact.FriendsRequestWrapModel
import com.obrino.fennelin.netmodule.model.contact.SearchUserResultModel
import com.obrino.fennelin.netmodule.model.other.ContactMessageModel
import com.obrino.fennelin.utils.HwNotchUtils
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ContactFragment : BaseMvpFragment<ContactContract.View, ContactPresenter>(), ContactContract.View {

    /**
     * Built eagerly with this fragment; initView injects the view into it again before anything
     * else.
     */
    override var mPresenter: ContactPresenter = ContactPresenter(this)

    private lateinit var adapter: ContactAdapter
    private lateinit var headerAdapter: ContactHeaderAdapter
    /**
     * Pending friend-request count read from KVCacheManager in initView; it seeds the header row.
     */
    private var applyCount = 0
    /**
     * Last friend the user tapped, or the model from a search event; cleared when the detail
     * screen reports a deletion.
     */
    private var tempActionMode: FriendsModel? = null
    /**
     * Millis of the last updateAdapter call, compared with a 30-second window in onResume.
     */
    private var lastUpdateTime = 0L

    override fun getLayoutId(): Int {
        return R.layout.fragment_contact_fragment
    }

    override fun showError(error: String?) {

    }


    override fun initView() {
        mPresenter.injectView(this)
        view?.findViewById<ImageView>(R.id.iv_back)?.setOnClickListener {
            activity?.finish()
        }

        // The adapter starts empty; readFriendsListFromDB fills it asynchronously.
        val data = mutableListOf<FriendsModel>()
        adapter = ContactAdapter(data)

        applyCount = KVCacheManager.getFriendRequestCount()
        // Built after applyCount is read, since generateHeaderData copies that count into its only
        // row.
        headerAdapter = ContactHeaderAdapter(generateHeaderData())
        view?.findViewById<IndexStickyView>(R.id.index_view)?.setAdapter(adapter)
        view?.findViewById<IndexStickyView>(R.id.index_view)?.addIndexHeaderAdapter(headerAdapter)
        readFriendsListFromDB()
        adapter.setOnItemClickListener(object : OnItemClickListener<Any> {

            override fun onItemClick(itemView: View?, position: Int, item: Any?) {
                tempActionMode = item as FriendsModel

                // Opens the detail screen with the tapped friend's user id as a string.
                NewFriendDetailActivity.start(
                    view?.findViewById<IndexStickyView>(R.id.index_view)?.context!!,
                    tempActionMode?.user?.id!!.toString()
                )
            }
        })
        headerAdapter.setOnFriendApplyListener(object : ContactHeaderAdapter.OnFriendApplyListener {
            override fun onFriendApply() {
                // Resets the persisted count and the header row together, so both show 0 after the
                // request list is opened.
                KVCacheManager.setFriendRequestCount(0)
                updateApplyCount(0)
            }
        })
        // The spacer is shown only when both the ROM check and the notch check pass; otherwise it
        // keeps its layout visibility.
        if (RomUtils.isHuawei() && Utils.getApp()?.let { HwNotchUtils.hasNotch(it) }!!) {
            view?.findViewById<Space>(R.id.item_space)!!.visibility = View.VISIBLE
        }
        // No event handler runs before this point, so every handler can rely on both adapters
        // existing.
        EventBus.getDefault().register(this)
    }

    /**
     * Mutates the header's single ContactMessageModel (entity index 0) in place, then requests a
     * redraw of position 0. Example: a count of 3 becomes 0 after onFriendApply.
     */
    fun updateApplyCount(count: Int) {
        if (headerAdapter != null) {
            val contactMessageModel =
                (headerAdapter.entityList[0] as IndexStickyEntity<ContactMessageModel>).originalData
            contactMessageModel.messageCount = count
            adapter.notifyItemChanged(0)
        }
    }

    fun refreshList() {
        readFriendsListFromDB()
    }

    /**
     * Exactly one row, which updateApplyCount expects to find at index 0.
     */
    private fun generateHeaderData(): MutableList<ContactMessageModel> {
        val models = mutableListOf(
            ContactMessageModel(applyCount, false)
        )
        return models
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results are read; for request code 1, a "result_data" extra equal to
        // DELETE_FRIEND drops the remembered friend.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == 1) {
            val result = data?.getStringExtra("result_data")
            if (result == DELETE_FRIEND) {
                tempActionMode = null
            }
        }
    }

    private fun readFriendsListFromDB() {
        // Single.just(1) only defers the DAO query into flatMap so it runs on the IO scheduler. A
        // null from the DAO chain becomes an error that the second consumer logs. The subscription
        // is disposed at ON_STOP, so a result arriving after that is dropped.
        Single.just(1).flatMap {
            AppDatabase.getInstance()?.actionDao?.queryFriendsListSinge()
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle!!, Lifecycle.Event.ON_STOP)))
            .subscribe(Consumer {
                it as MutableList<FriendsModel>
                // The whole list is replaced rather than merged, so repeated refreshes cannot pile
                // up duplicate rows.
                adapter.removeAll()
                adapter.add(it)
                LogUtils.e("====>本地friend list===>" + it.size)
            }, Consumer {
                LogUtils.e("=====>read friend list from DB 失败==>" + it.message)
            })
    }

    override fun onResume() {
        super.onResume()
        if (System.currentTimeMillis() - lastUpdateTime < 30000) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveMsg(model: FriendsModel) {
        // Replace-by-id: any row with the same user id is removed first, so repeated events for
        // one friend leave a single row.
        val oldData = adapter.queryFriendById(model.user.id)
        if (oldData != null) {
            adapter.remove(oldData)
        }
        adapter.add(model)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSearchUser(model: FriendWrapModel) {
        // Only remembers the model; the list is not touched.
        tempActionMode = model.model
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventNotSticky(event: EventMessage) {
        when (event.key) {
            // a friend was deleted; the value is the friend id
            311 -> {
                val deleteId = event.value as String
                var destModel: FriendsModel? = null
                // Linear scan matching friendsId against the deleted id; the first match wins.
                for (it in adapter.dataList) {
                    if (it.friendsId == deleteId) {
                        destModel = it
                        break
                    }
                }
                // Passing DELETE_FRIEND makes updateAdapter take its removal branch.
                destModel?.let { updateAdapter(destModel as FriendsModel, DELETE_FRIEND) }
            }

            // contact list changed
            310 -> {
                val model: ContactChangeModel = event.value as ContactChangeModel
                // Other change types are ignored here.
                if (model.type == ADD_FRIEND) {
                    updateAdapter(model.friends, model.type)
                }
            }
        }
    }

    /**
     * Sticky: the latest posted event of this type is delivered on registration, even if it was
     * posted before initView ran.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage) {
        when (event.key) {
            307 -> {
                headerAdapter?.let {
                    // Redraws every friend row without changing data.
                    adapter.notifyDataSetChanged()
                }
            }
            // profile edited; the value is the user id
            273 -> {
                val userInfo = KVCacheManager.getUserInfo()
                // Posting defers the lookup to the list view's message queue, after work already
                // queued there.
                view?.findViewById<IndexStickyView>(R.id.index_view)?.post {
                    queryDataPosition(event.value.toString(), userInfo.profilePic, userInfo.nickName)
                }
            }
        }
    }

    /**
     * Finds the first row whose originalData is non-null and whose user id equals queryId.
     * Example: for "42", the matching row is removed, its nickname and picture are edited, and it
     * is added back. Without a match, nothing changes.
     */
    private fun queryDataPosition(queryId: String, profilePic: String?, nickname: String?) {
        var position = -1
        val model: FriendsModel?
        var tempModel: FriendsModel? = null
        for (i in adapter.getData()!!.indices) {
            if (adapter.getData()!!.get(i).originalData != null
                && (adapter.getData()!!.get(i).originalData as FriendsModel).user.id.equals(
                    queryId
                )
            ) {
                position = i
                tempModel = adapter.getData()!!.get(i).originalData as FriendsModel
                break
            }
        }
        if (position != -1) {
            model = tempModel

            // The row is removed before editing and added back afterwards, so the adapter receives
            // the updated model as a fresh entry.
            adapter.remove(model!!)
            // The nickname is always overwritten (null becomes empty); the picture is replaced only
            // when the new one is non-empty.
            model.user.nickname = nickname.orEmpty()
            if (!TextUtils.isEmpty(profilePic))
                model.user.profilePic = profilePic
            adapter.add(model)

            // Passes the edited model and this fragment to updateContact from the database
            // package.
            updateContact(this, model)
        }
    }

    override fun onDestroyView() {
        // The index view is destroyed before super.onDestroyView, while the fragment's view is
        // still reachable.
        if (view?.findViewById<IndexStickyView>(R.id.index_view) != null) {
            view?.findViewById<IndexStickyView>(R.id.index_view)!!.destroy()
        }
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here pairs with the register call in initView.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Matches the incoming friendsId against each row's user.id. The loop does not break, so the
     * last matching row wins.
     */
    fun updateAdapter(friendModel: FriendsModel, type: String) {
        lastUpdateTime = System.currentTimeMillis()
        var destModel: FriendsModel? = null
        adapter?.dataList?.forEach {
            if (friendModel.friendsId == it.user.id) {
                destModel = it
            }
        }
        // An add is ignored when a match exists, which prevents duplicate rows; any other type
        // removes the match, if there is one.
        if (type == ADD_FRIEND) {
            if (destModel == null) {
                adapter.add(friendModel)
            }
        } else {
            destModel?.let {
                adapter.remove(it)
            }
        }
    }

    /**
     * These view callbacks have empty bodies; the list comes only from the database and events.
     */
    override fun handleFriendList(friendList: FriendListModel) {

    }

    override fun handleRequestList(requestList: FriendsRequestWrapModel) {

    }

    override fun handleSearchResult(searchResults: List<SearchUserResultModel>) {

    }

    override fun handleFriendInfo(model: FriendsModel) {

    }

    override fun replyFriendSuccess() {

    }

    override fun deleteFriendSuccess() {
    }

    companion object {
        /**
         * Compared with ContactChangeModel.type, with the "result_data" extra and with the type
         * passed to updateAdapter.
         */
        const val DELETE_FRIEND = "delete"
        const val ADD_FRIEND = "add"
    }
}
