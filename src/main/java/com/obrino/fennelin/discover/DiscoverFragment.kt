/*
 * Drives the Discover tab's list of recommended users, a RecyclerView backed by
 * RecommendUserAdapter whose first entry is a top item that list replacements keep. Loading starts
 * in onResume through getData, but only while the fragment is in front. The presenter answers
 * through onLoadRecommendUserSuccess, onLoadRecommendFromDB or onLoadRecommendUserError, which
 * rewrite the adapter's list in place and notify it. Item clicks go through handleClickEvent to
 * the presenter, and its send and delete callbacks update the item's status string. EventBus
 * events, registered in initView and unregistered in onDestroy, update, delete or replace items
 * and react to contact changes, with database lookups moved to the io scheduler.
 */
package com.obrino.fennelin.discover

import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.jakewharton.rxbinding3.view.clicks
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.session.helper.TrackHelper
import com.netease.nim.uikit.impl.cache.NimUserInfoCache
import com.netease.nim.uikit.loop.ChatEventModel
import com.netease.nim.uikit.loop.EventMessage
import com.obrino.fennelin.R
import com.obrino.fennelin.database.model.contact.RecommendationModel
import com.obrino.fennelin.database.model.contact.RecommendationResultModel
import com.obrino.fennelin.database.utils.DBHelper
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.discover.adapter.RecommendUserAdapter
import com.obrino.fennelin.discover.presenter.IRecommendationView
import com.obrino.fennelin.discover.presenter.NimUserInfoImpl
import com.obrino.fennelin.discover.presenter.RecommendationPresenter
import com.obrino.fennelin.netmodule.model.contact.ContactChangeModel
import com.obrino.fennelin.ui.fragment.BaseFragment
import com.obrino.fennelin.utils.HwNotchUtils
import com.obrino.fennelin.utils.code.StatusBarUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.fragment_new_discover_wrap.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import fennelin.api.track.v1.InstantEvent
import fennelin.api.track.v1.Report

class DiscoverFragment : BaseFragment(), IRecommendationView {
    private val presenter = RecommendationPresenter(this)
    /**
     * True between onResume and onPause; getData refuses to load while it is false, so
     * recommendations are requested only while the tab is visible.
     */
    private var isInFront = false
    /**
     * Cleared at the end of the first onResume; filterAddedFriend returns early while it is still
     * true.
     */
    private var isFirst = true

    /**
     * Delivered on the main thread, so the adapter changes here run on the UI thread as
     * RecyclerView requires.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(message: ChatEventModel) {
        when (message.key) {
            "update_user_recommendation" -> updateItem(message.value as Int, "request_sent")
            "delete_user_recommendation" -> {
                val index = message.value as Int

                // When getItem gives null, nothing is removed.
                adapter?.getItem(index)?.let { deleteItem(it, index) }
            }
            "send_recommendation_request" -> adapter?.getList()?.let {
                // The value is a user id; the loop finds the first entry with that id, e.g. id
                // "u2" in [top, u1, u2] gives index 2.
                val id = message.value as String
                var index = -1
                var recommendationModel: RecommendationModel? = null
                for ((i, item) in it.withIndex()) {
                    if (item.user.id == id) {
                        index = i
                        recommendationModel = item
                        break
                    }
                }
                if (index != -1 && recommendationModel != null) {
                    updateItem(index, "request_sent")
                    presenter.updateSingleRecommend(recommendationModel)
                }
            }
            "refresh_recommend_data" -> {
                val newList = message.value as MutableList<RecommendationModel>
                // An empty replacement is ignored, so the current list is not cut down to just the
                // top item.
                if (newList.isEmpty()) return
                // customClear keeps only the first entry, so the new models are appended after the
                // top item.
                customClear(adapter?.getList())
                adapter?.getList()?.addAll(newList)
                adapter?.notifyDataSetChanged()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(message: EventMessage) {
        when (message.key) {
            //联系人变更
            310 -> {
                // Only "add" changes are handled; other types and a null value do nothing.
                val changeModel = message.value as ContactChangeModel?
                if (changeModel != null && changeModel.type == "add") {
                    // The final mapped value is the position of the matching user in the adapter
                    // list, or -1 if that user is not shown.
                    DBHelper.getRecommendById(changeModel.friends.friendsId)
                            ?.map { recommendationModel ->
                                recommendationModel.status = "added"
                                //异步更新数据库
                                DBHelper.updateRecommendModel(recommendationModel)
                                // The same model is passed on, now with status "added", after the
                                // database write.
                                recommendationModel
                            }
                            ?.subscribeOn(Schedulers.io())
                            ?.observeOn(AndroidSchedulers.mainThread())
                            ?.map { recommendationModel ->
                                //找到数据源更新
                                var position = -1
                                // Position stays -1 when there is no adapter or no entry with the
                                // same user id, and the subscriber then skips the update.
                                if (adapter != null) {
                                    for ((index, item) in adapter!!.getList().withIndex()) {
                                        if (recommendationModel.user.id == item.user.id) {
                                            position = index
                                            break
                                        }
                                    }
                                }
                                position
                            }
                            ?.`as`(bindToLifecycle(this))
                            ?.subscribe({
                                if (it != -1)
                                    updateItemAdded(it)
                            }, {
                                // Failures of the lookup or the update are only logged.
                                LogUtils.e("查询推荐好友DB失败==>$it")
                            })
                }
            }
            //清除用户信息缓存后重新拉取推荐
            322 -> {
                // Dropping each shown user's cached info lets the next load repopulate it, since
                // onLoadRecommendUserSuccess writes fresh info for users with a nickname and a
                // picture.
                adapter?.getList()?.forEach { it ->
                    NimUserInfoCache.getInstance().removeUserInfo(it.user.id)
                }
                presenter.getRecommendationUser()
            }
        }
    }

    public override fun initView() {
        StatusBarUtil.setPaddingSmart(lifecycleActivity, tv_discover)

        setupRecyclerView()
        initClick()
        initDoubleClick()

        // On Huawei devices with a notch, the spacer above the list is shown.
        if (RomUtils.isHuawei() && HwNotchUtils.hasNotch(Utils.getApp())) {
            item_space.visibility = View.VISIBLE
        }
        // For the model "SM-G975U1", or any model containing "SM-G98", the spacer is shown with a
        // 36 dp height; the equality test tolerates a null model, and contains runs only after the
        // null check.
        if (DeviceUtils.getModel() == "SM-G975U1" ||
            DeviceUtils.getModel() != null && DeviceUtils.getModel().contains("SM-G98")) {
            item_space.layoutParams.height = SizeUtils.dp2px(36F)
            item_space.visibility = View.VISIBLE
        }
        // Undone in onDestroy; both onEvent handlers receive events only while registered.
        EventBus.getDefault().register(this)
    }

    private fun initClick() {
        tv_open_permission.setOnClickListener {

        }
    }

    override fun onResume() {
        // A navigation_bar_click event tagged with tab "discover" and the current time is recorded
        // on every resume.
        val event = InstantEvent.newBuilder()
                .putMeta("tab", "discover")
                .setEventName("navigation_bar_click")
                .setEventTime(System.currentTimeMillis()).build()
        val report = Report.newBuilder().setInstantEvent(event).build()
        TrackHelper.saveLoginList(report)
        super.onResume()
        // Must be set before getData, which returns early while it is false.
        isInFront = true
        getData()
        isFirst = false
    }

    override fun getLayoutId() = R.layout.fragment_new_discover_wrap


    override fun getLifecycleOwner() = this
    private var recommendResult :RecommendationResultModel? = null
    override fun onLoadRecommendUserSuccess(recommendResult: RecommendationResultModel) {
        Log.e("DiscoverFragment", "onLoadRecommendUserSuccess")
        var isForceRefresh = false
        this.recommendResult = recommendResult
        // The last nextRefreshTime is stored per user id; a different value from the server forces
        // the list to be replaced and is saved for the next comparison.
        if (KVCacheManager.decodeLong("key_discover_refresh_" + NimUIKit.userId) != recommendResult.nextRefreshTime) {
            KVCacheManager.encode("key_discover_refresh_" + NimUIKit.userId, recommendResult.nextRefreshTime)
            isForceRefresh = true
        }
        val recommendList = recommendResult.recommendedFriends
        if (recommendList == null || recommendList.isEmpty()) {
            // With no recommendations, the list becomes the top item plus an empty placeholder,
            // and the empty result is still passed to saveDataToDB.
            handleEmptyCount()

            presenter.saveDataToDB(recommendResult.recommendedFriends)
        } else {
            // A missing adapter counts as 1.
            val count = adapter?.getItemCount() ?: 1
            // The list is replaced when the adapter count is 1, when it is at least the new list
            // size, or when forced; e.g. count 5 with 3 new entries replaces it, while count 2
            // with 4 new entries keeps the current list unless the refresh time changed.
            if (count == 1 || count >= recommendList.size || isForceRefresh) {
                customClear(adapter?.getList())
                adapter?.getList()?.addAll(recommendList)
                adapter?.notifyDataSetChanged()
                //更新头像
                for (item in recommendList) {
                    // Only users with both a nickname and a profile picture get their NIM user
                    // info cache entry overwritten, with an empty third field.
                    if (!TextUtils.isEmpty(item.user.nickname) && !TextUtils.isEmpty(item.user.profilePic)) {
                        NimUserInfoCache.getInstance().setUserInfo(item.user.id,
                                NimUserInfoImpl(item.user.id, item.user.nickname, "", item.user.profilePic)
                        )
                    }
                }
                presenter.saveDataToDB(recommendResult.recommendedFriends)

            } else {
                LogUtils.e("拦截不必要的推荐数据刷新")
            }
        }
    }

    override fun onLoadRecommendFromDB(recommendList: List<RecommendationModel>) {
        // Database results replace everything after the top item without the checks applied to
        // server results.
        customClear(adapter?.getList())
        adapter?.getList()?.addAll(recommendList)
        adapter?.notifyDataSetChanged()

    }

    /**
     * Trims the list in place to its first element, e.g. [top, a, b] becomes [top]; a null or
     * empty list is left untouched. Callers rely on this to keep the top item when replacing
     * content.
     */
    private fun customClear(newList: MutableList<RecommendationModel>?) {
        if (newList == null || newList.isEmpty()) {
            return
        }
        val topItem = newList[0]
        newList.clear()
        newList.add(topItem)
    }

    override fun onLoadRecommendUserError(deadLine: Long) {
        handleEmptyCount()
    }

    fun getData() {
        //必须在可见的时候进行获取推荐数据
        Log.e("DiscoverFragment", "isInFront = $isInFront")
        if (!isInFront) return
        presenter.getRecommendationUser()
    }

    private var adapter: RecommendUserAdapter? = null

    private fun setupRecyclerView() {

        // The adapter is created once and reused when the view is rebuilt; if context is null it
        // stays null and every adapter call in this class is skipped.
        if (adapter == null) {
            adapter = context?.let {
                RecommendUserAdapter(it,
                        mutableListOf(RecommendationModel.generateTopItem())
                ) { type, index -> handleClickEvent(type, index) }
            }
        }
        discover_list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        //禁用Change动画
        (discover_list.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        discover_list.setHasFixedSize(true)
        discover_list.adapter = adapter

        discover_list.overScrollMode = View.OVER_SCROLL_NEVER
    }

    private fun handleClickEvent(type: Int, index: Int) {
        // Type 0 asks the presenter to delete the entry by user id and key id, then removes it
        // locally; type 1 marks it "request_sending" and sends a friend request; other types do
        // nothing.
        if (type == 0) {//删除元素
            adapter?.getItem(index)?.let { presenter.deleteRecommendationUser(it.user.id, it.keyId, index) }
            adapter?.getItem(index)?.let { deleteItem(it, index) }
        } else if (type == 1) {//发送请求
            // updateItem returns true when there is no item at that position, so no request is
            // sent for a stale index.
            if (updateItem(index, "request_sending")) {
                return
            }
            adapter?.getItem(index)?.let {
                val userId = it.user.id
                presenter.sendFriendRequest(userId, it.if_contact, index, context)
            }

        }
    }

    private fun deleteItem(recommendUser: RecommendationModel?, index: Int) {
        // The model is removed by equality, not by position; index is used only for the removal
        // notification.
        recommendUser?.let { adapter?.getList()?.remove(it) }
        this.adapter?.notifyItemRemoved(index)
        this.adapter?.notifyDataSetChanged()
    }

    /**
     * Sets the status of the item at index and redraws that row. Returns true when there is no
     * adapter or no item at index, and false after an update.
     */
    private fun updateItem(index: Int, status: String): Boolean {
        adapter?.getItem(index)?.apply { this.status = status } ?: return true
        this.adapter?.notifyItemChanged(index)
        return false
    }

    /**
     * Same as updateItem with the status fixed to "added".
     */
    private fun updateItemAdded(index: Int): Boolean {
        adapter?.getItem(index)?.apply { status = "added" } ?: return true
        this.adapter?.notifyItemChanged(index)
        return false
    }

    override fun onDeleteRecommendationSuccess(index: Int) {
        // A count of 1 after a deletion leads to the empty placeholder being shown after the top
        // item.
        if (adapter != null && adapter?.itemCount == 1) {
            handleEmptyCount()
        }
    }

    override fun onSendFriendRequestSuccess(index: Int) {
        // The row switches to "request_sent" after 1200 ms on the main thread, bound to the
        // lifecycle, while the model's status is set and passed to updateSingleRecommend at once.
        Observable.just(index)
                .delay(1200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindToLifecycle(this))
                .subscribe {
                    if (updateItem(index, "request_sent")) return@subscribe
                }
        adapter?.getItem(index)?.let { it.status = "request_sent"; presenter.updateSingleRecommend(it) }
    }

    override fun onSendFriendRequestError(message: String, index: Int) {
        // A failed request sets the row's status to "non_friend".
        updateItem(index, "non_friend")
    }

    fun updateApplyCount(count: Int) {
        this.adapter?.notifyDataSetChanged()
    }

    /**
     * 移除列表中已添加的好友
     */
    private fun filterAddedFriend() {
        // Skipped until the first onResume has finished.
        if (isFirst) return
        adapter?.apply {
            if (list.isNullOrEmpty()) return
            // Entries with status "added" are removed; if none remain, handleEmptyCount adds the
            // placeholder to the empty list.
            val filterList = list.filter { it.status == "added" }
            list.removeAll(filterList)
            if (list.size == 0) {
                handleEmptyCount()
            }
            this.notifyDataSetChanged()
        }

    }

    /**
     * Leaves the top item followed by one empty placeholder, e.g. [top, a] becomes [top, empty];
     * an empty list just gets the placeholder.
     */
    private fun handleEmptyCount() {
        customClear(adapter?.getList())
        adapter?.addItem(RecommendationModel.generateEmptyItem())
        adapter?.notifyDataSetChanged()
    }

    override fun onPause() {
        super.onPause()
        // Later getData calls do nothing until the next onResume.
        isInFront = false
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun showPermissionHint(show: Boolean) {
        // Visibility is written only when it differs from the wanted state.
        if (show) {
            if (tv_open_permission.visibility != View.VISIBLE) {
                tv_open_permission.visibility = View.VISIBLE
            }
        } else {
            if (tv_open_permission.visibility != View.GONE) {
                tv_open_permission.visibility = View.GONE
            }
        }
    }

    private fun initDoubleClick() {
        // share lets the buffer and its debounce boundary use one click subscription.
        val sharedObservable = tv_discover.clicks().share()

        // Clicks are collected until 200 ms pass without another; a burst of two or more, e.g.
        // taps 150 ms apart, scrolls the list to the top. Errors are ignored.
        sharedObservable
                .buffer(sharedObservable.debounce(200, TimeUnit.MILLISECONDS))
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindToLifecycle(this))
                .subscribe(
                        { list ->
                            if (list.size >= 2) {
                                discover_list?.scrollToPosition(0)
                            }
                        }, {
                }
                )
    }

    /**
     * Scrolls to the top like a double tap on the title does.
     */
    fun scrollToTop() {
        discover_list?.scrollToPosition(0)
    }
}
