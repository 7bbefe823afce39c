/*
 * Shows a list of recommended users with a delete and an add-friend action on each row, and keeps
 * that list in sync with the local database and with other screens. The presenter fetches
 * recommendations on every resume and answers through the IRecommendationView callbacks. Those
 * callbacks feed setDataToAdapter, which builds the adapter on the first call and later replaces
 * its contents while keeping the header row. Row clicks go through handleClickEvent to the
 * presenter, and the row status moves through "request_sending", "request_sent", "non_friend" and
 * "added". EventBus events received between registration in initView and unregistration in
 * onDestroy update rows from outside this screen.
 */
package com.obrino.fennelin.discover.activity

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.blankj.utilcode.util.LogUtils
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.loop.ChatEventModel
import com.netease.nim.uikit.loop.EventHelper
import com.netease.nim.uikit.loop.EventMessage
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.queryFriendById
import com.obrino.fennelin.database.model.contact.RecommendationModel
import com.obrino.fennelin.database.model.contact.RecommendationResultModel
import com.obrino.fennelin.database.utils.DBHelper
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.discover.adapter.RecommendUserAdapter
import com.obrino.fennelin.discover.presenter.IRecommendationView
import com.obrino.fennelin.discover.presenter.RecommendationPresenter
import com.obrino.fennelin.netmodule.model.contact.ContactChangeModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_new_add_friend_wrap.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddFriendsActivity: BaseActivity(), IRecommendationView {
    private val presenter = RecommendationPresenter(this)
    /**
     * Stays null until the first data arrives. Once built, position 0 always holds the header item
     * from generateAddTopItem.
     */
    private var adapter: RecommendUserAdapter? = null

    override fun getLayoutId(): Int = R.layout.activity_new_add_friend_wrap
    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarColor(R.color.color_fe)
        initListener()
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        // Fetches again on every resume, so coming back from another screen reloads the list.
        presenter.getRecommendationUser()
    }

    override fun onPause() {
        super.onPause()
        Log.e("wolf", "AddPhoneContactActivity onPause()")
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initListener() {
        iv_back.setOnClickListener { finish() }
    }

    override fun getLifecycleOwner(): LifecycleOwner = this

    override fun onLoadRecommendUserSuccess(recommendResult: RecommendationResultModel) {
        // Compares the stored refresh time under a per-user key with the server's nextRefreshTime.
        // A different value marks a forced refresh and is stored, so the next result with the same
        // time counts as a normal refresh.
        val hasAddedFlag = KVCacheManager.decodeLong("key_discover_refresh_" + NimUIKit.userId) != recommendResult.nextRefreshTime
        if (hasAddedFlag) {
            KVCacheManager.encode("key_discover_refresh_" + NimUIKit.userId, recommendResult.nextRefreshTime)
        }

        // 默认为正常刷新
        var isFirstRefresh = false
        if (hasAddedFlag) {
            // 说明添加了好友刷新
            isFirstRefresh = true
        }
        var recommendList = recommendResult.recommendedFriends
        // A null or empty result shows a single placeholder row after the header.
        if (recommendList == null || recommendList.isEmpty()) {
            setDataToAdapter(mutableListOf(RecommendationModel.generateEmptyItem()))
        } else {
            // A count of 1 means only the header, or no adapter yet. Example: header plus 3 rows
            // gives a count of 4; a normal refresh with 6 rows passes 4 != 1 and 4 < 6, so it
            // returns and nothing is shown or saved. A refresh with 3 rows goes through.
            val count = adapter?.itemCount ?: 1
            if (count != 1 && count < recommendList.size && !isFirstRefresh) {
                LogUtils.e("拦截不必要的推荐数据刷新")
                // 直接拦截  不下发数据
                return
            }
            setDataToAdapter(recommendList.toMutableList())
        }
        // Saves the raw server list, including a null or empty one. It is skipped when the early
        // return above fires.
        presenter.saveDataToDB(recommendResult.recommendedFriends)
    }

    override fun onLoadRecommendFromDB(recommendList: List<RecommendationModel>) {
        setDataToAdapter(recommendList.toMutableList())
    }

    /**
     * deadLine is ignored. Any error replaces the shown rows with the empty placeholder.
     */
    override fun onLoadRecommendUserError(deadLine: Long) {
        handleEmptyCount()
    }

    override fun onSendFriendRequestSuccess(position: Int) {
        // Waits 1.5 s on the main thread and is bound to the lifecycle, so it does not run after
        // the activity is gone. The position is captured when the request is sent, so it marks
        // whatever row sits there after the delay.
        Observable.just(position).delay(1500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).`as`(bindToLifecycle()).subscribe {
            adapter?.getItem(position)?.let {
                // 修改status
                // 数据库、缓存、发送event
                it.status = "request_sent"
                presenter.updateSingleRecommend(it)
                adapter?.notifyItemChanged(position)
                // Tells other subscribers which position changed.
                EventBus.getDefault().post(ChatEventModel("update_user_recommendation", position))
            }
        }
    }

    override fun onSendFriendRequestError(error: String, position: Int) {
        adapter?.getItem(position)?.let {
            // Reverts the row from "request_sending" so the add action shows again.
            it.status = "non_friend"
            adapter?.notifyItemChanged(position)
        }
    }

    private fun setDataToAdapter(dataList: MutableList<RecommendationModel>) {
        if (adapter == null) {
            // The header is inserted before the data. The RecyclerView is set up only on this
            // first build, and no refresh event is posted for it.
            adapter = RecommendUserAdapter(this, arrayListOf(RecommendationModel.generateAddTopItem()), ::handleClickEvent)
            adapter?.list?.addAll(dataList)
            setupRecyclerView()
        } else {
            // customClear keeps the header at index 0. Only these later updates post
            // "refresh_recommend_data" with the new rows.
            customClear(adapter?.list)
            adapter?.list?.addAll(dataList)
            adapter?.notifyDataSetChanged()
            EventBus.getDefault().post(ChatEventModel("refresh_recommend_data", dataList))
        }
    }

    /**
     * Turning off change animations stops the cross-fade when notifyItemChanged redraws a row
     * after a status change.
     */
    private fun setupRecyclerView() {
        // 布局管理器
        recycler_view.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        (recycler_view.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recycler_view.setHasFixedSize(true)
        recycler_view.adapter = adapter
        recycler_view.overScrollMode = View.OVER_SCROLL_NEVER
    }

    /**
     * Type 0 deletes the row and type 1 sends a friend request; any other type is ignored.
     */
    private fun handleClickEvent(type: Int, position: Int) {
        when(type) {
            0 -> {
                adapter?.getItem(position)?.let {
                    presenter.deleteRecommendationUser(it.user.id, it.keyId, position)
                    // The row is removed at once, without waiting for the presenter;
                    // onDeleteRecommendationSuccess does nothing.
                    deleteItem(it, position)
                    // An item count of 1 means only the header is left, so the empty placeholder
                    // is appended.
                    adapter?.let {adapter ->
                        if (adapter.itemCount == 1) {
                            adapter.list?.add(RecommendationModel.generateEmptyItem())
                            adapter.notifyDataSetChanged()
                        }
                        EventBus.getDefault().post(ChatEventModel("delete_user_recommendation", position))
                    }
                }
            }
            1 -> {
                adapter?.getItem(position)?.let {
                    // The row shows as pending before the request starts. The presenter's success
                    // or error callback sets the final status.
                    it.status = "request_sending"
                    adapter?.notifyItemChanged(position)
                    presenter.sendFriendRequest(it.user.id, it.if_contact, position, this)
                }
            }
        }
    }

    private fun deleteItem(recommendUser: RecommendationModel, position: Int) {
        adapter?.list?.remove(recommendUser)
        adapter?.notifyItemRemoved(position)
        // After the removal, a full refresh re-binds every row at its new position.
        adapter?.notifyDataSetChanged()
    }

    private fun handleEmptyCount() {
        setDataToAdapter(mutableListOf(RecommendationModel.generateEmptyItem()))
    }

    override fun onDeleteRecommendationSuccess(position: Int) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ChatEventModel) {
        // The value is a user id String. Only the first row with that id is set to "request_sent"
        // and persisted; no match does nothing.
        when(event.key) {
            "send_recommendation_request" -> {
                adapter?.list?.let {
                    val targetId = event.value as String
                    var targetIndex = -1
                    var targetItem: RecommendationModel? = null
                    for ((index, recommendationModel) in it.withIndex()) {
                        if (recommendationModel.user.id == targetId) {
                            targetIndex = index
                            targetItem = recommendationModel
                            break
                        }
                    }
                    if (targetIndex != -1 && targetItem != null) {
                        adapter?.getItem(targetIndex)?.let { item ->
                            item.status = "request_sent"
                            adapter?.notifyItemChanged(targetIndex)
                            presenter.updateSingleRecommend(targetItem!!)
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage) {
        when (event.key) {
            // Key 322 reloads the recommendations.
            322 -> {
                presenter.getRecommendationUser()
            }
            // Key 310 carries a contact change; only type "add" is handled.
            310 -> {
                val friend = event.value as ContactChangeModel?
                if (friend != null) {
                    val type = friend.type
                    if (type == "add") {
                        // 说明是好友状态有变化
                        // 修改好友状态、保存数据库、修改信息，通知上层
                        DBHelper.getRecommendById(friend.friends.friendsId)?.map { item ->
                            // 修改status
                            item.status = "added"
                            DBHelper.updateRecommendModel(item)
                            // The map step has already written "added" to the database. This looks
                            // up the row's index in the adapter list and stays -1 if there is no
                            // adapter or no matching user id.
                            var targetPosition = -1
                            adapter?.let {
                                for ((index, recommendUser) in it.list!!.withIndex()) {
                                    if (item.user.id == recommendUser.user.id) {
                                        targetPosition = index
                                        break
                                    }
                                }
                            }
                            targetPosition
                        }?.delay(1500, TimeUnit.MILLISECONDS)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                            ?.`as`(bindToLifecycle())?.subscribe({
                            // 拿到position
                            adapter?.getItem(it)?.let {item ->
                                item.status = "added"
                                // 查询friends
                                queryFriendById(this, item.user.id) {
                                    it?.let {
                                        // Passes the found friend to other subscribers under key
                                        // 325.
                                        EventBus.getDefault().post(EventHelper.create(325, it))
                                    }
                                }
                                adapter?.notifyItemChanged(it)
                            }
                        }, {
                            // A database or lookup failure is only logged.
                            LogUtils.e("inner 查询推荐好友DB失败==>${it}")
                        })
                    }
                }
            }
        }
    }

    /**
     * 清空数据,只保留第一条 header 数据
     */
    private fun <T> customClear(list: MutableList<T>?) {
        // A null or empty list is left as it is. Otherwise everything but the first element is
        // dropped, e.g. [header, a, b] becomes [header].
        if (list == null || list.isEmpty())
            return
        val first = list[0]
        list.clear()
        list.add(first)
    }
}
