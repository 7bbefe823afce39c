/*
 * Bottom dialog that lists recommended users from RecommendationPresenter and lets the user
 * dismiss a recommendation or send a friend request. Each resume asks the presenter for data, and
 * its view callbacks fill a RecommendUserAdapter that is created on the first load with a
 * generated add-post item as its first entry. Later reloads, deletions and status changes are also
 * posted as ChatEventModel events through EventBus, and loaded lists are saved to the database
 * through the presenter. A row's request status moves to sending on click, then to sent after a
 * delayed success, or back to not-friend on error.
 */
package com.obrino.fennelin.widget.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.fennelin.sdk.utils.KVCacheManager
import com.fennelin.sdk.widget.dialog.BaseDialogFragment
import com.fennelin.sdk.widget.dialog.BottomSelectDialogModel
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.loop.ChatEventModel
import com.obrino.fennelin.R
import com.obrino.fennelin.database.model.contact.RecommendationModel
import com.obrino.fennelin.database.model.contact.RecommendationResultModel
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.discover.adapter.RecommendUserAdapter
import com.obrino.fennelin.discover.presenter.IRecommendationView
import com.obrino.fennelin.discover.presenter.RecommendationPresenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.dialog_bottom_select_layout.*

import org.greenrobot.eventbus.EventBus

class BottomSelectFriendsDialog: BaseDialogFragment(), IRecommendationView{


    override fun getLifecycleOwner(): LifecycleOwner {
        return this
    }
    private var listener: OnBottomSelectListener? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var cancelView: View
    private var adapter: RecommendUserAdapter? = null
    /**
     * The presenter reports results back through the IRecommendationView callbacks below.
     */
    private val presenter = RecommendationPresenter(this)

    override fun getLayoutId(): Int {
        return R.layout.dialog_bottom_select_layout
    }

    /**
     * The dialog uses half dim, content height and a bottom slide animation, and the cancel row is
     * hidden.
     */
    override fun init(v: View, savedInstanceState: Bundle?) {
        setVerticalFull(false)
        setDimAmount(0.5f)
        setWindowAnimationId(R.style.BottomDialogAnim)
        recyclerView = v.findViewById(R.id.recycler_view)
        cancelView = v.findViewById(R.id.tv_cancel)
        cancelView.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the dialog requests recommendations again.
        presenter.getRecommendationUser()
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    fun setOnBottomSelectListener(listener: OnBottomSelectListener) {
        this.listener = listener
    }

    interface OnBottomSelectListener {
        fun onBottomSelect(selectModel: BottomSelectDialogModel)
    }
    companion object {
        fun newInstance(): BottomSelectFriendsDialog {
            return BottomSelectFriendsDialog()
        }
    }

    override fun onStop() {
        if (dialog?.window != null) {
            KeyboardUtils.fixSoftInputLeaks(dialog?.window ?: throw NullPointerException())
        }
        super.onStop()
    }

    /**
     * The reply is applied only when the list is empty, the adapter shows no more than one item,
     * the refresh deadline changed, or the reply is no longer than the current list.
     */
    override fun onLoadRecommendUserSuccess(recommendResult: RecommendationResultModel) {
        var hasUpdated = false

        //判定是否需要更新数据
        if(KVCacheManager.decodeLong(KVCacheManager.KEY_DISCOVER_REFRESH_DEADLINE + NimUIKit.userId) != recommendResult.nextRefreshTime) {
            KVCacheManager.encode(KVCacheManager.KEY_DISCOVER_REFRESH_DEADLINE + NimUIKit.userId, recommendResult.nextRefreshTime)
            hasUpdated = true
        }

        if (recommendResult.recommendedFriends.isNullOrEmpty()) {
            setDataToAdapter(mutableListOf(RecommendationModel.generateEmptyItem()))
        } else {
            // recommendSize counts the add-post item and is 1 when no adapter exists. Example: the
            // adapter holds 3 items, the server sends 5 with an unchanged deadline, so 3 < 5 and
            // the method returns without replacing or saving anything.
            val recommendSize = adapter?.itemCount?: 1
            if (recommendSize != 1
                    && recommendSize < (recommendResult.recommendedFriends?.size?: throw NullPointerException())
                    && !hasUpdated) {
                LogUtils.e("拦截不必要的推荐数据刷新")
                return
            }

            setDataToAdapter(recommendResult.recommendedFriends?: throw NullPointerException())
        }

        //存储到数据库做缓存
        recommendResult.recommendedFriends?.apply {
            presenter.saveDataToDB(this)
        }

    }

    /**
     * On the first call this builds the adapter around the add-post item and then wires the
     * RecyclerView. On later calls it keeps item 0, replaces the rest and broadcasts the new list.
     * If context is null, no adapter is created.
     */
    private fun setDataToAdapter(dataList: List<RecommendationModel>) {
        if (adapter == null) {
            adapter = context?.let {
                RecommendUserAdapter(it, arrayListOf(RecommendationModel.generateAddPostItem())) { type, position ->
                    handleClickEvent(type, position)
                }
            }
            adapter?.list?.apply {
                addAll(dataList)
            }
            setupRecyclerView()
        } else {
            customClear(adapter?.list)
            adapter?.list?.addAll(dataList)
            adapter?.notifyDataSetChanged()
            EventBus.getDefault().post(ChatEventModel(ChatEventModel.REFRESH_RECOMMEND_DATA, dataList))
        }
    }

    /**
     * 清空列表,只保留第一项
     */
    private fun customClear(list: MutableList<RecommendationModel>?) {
        // A null or empty list is left as is; otherwise only element 0 survives.
        if (list.isNullOrEmpty()) return
        val normalModel = list[0]
        list.clear()
        list.add(normalModel)
    }

    private fun setupRecyclerView() {
        recycler_view.layoutManager = LinearLayoutManager(context)
        (recycler_view.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        recycler_view.setHasFixedSize(true)
        recycler_view.adapter = adapter
        recycler_view.overScrollMode = View.OVER_SCROLL_NEVER
    }

    private fun handleClickEvent(type: Int, position: Int) {
        // Type 0 removes a recommendation and type 1 sends a friend request for the item at that
        // position.
        when(type) {
            0 -> {
                adapter?.apply {
                    val recommendUser = getItem(position)
                    if (recommendUser != null) {
                        //1.请求删除推荐item
                        presenter.deleteRecommendationUser(recommendUser.user.id, recommendUser.keyId, position)

                        //2.page层删除对应的item
                        deleteItem(recommendUser, position)
                        //3.判断是否需要页面占位
                        if (adapter?.itemCount == 1) {
                            adapter?.list?.add(RecommendationModel.generateEmptyItem())
                            adapter?.notifyDataSetChanged()
                        }

                        EventBus.getDefault().post(ChatEventModel(ChatEventModel.DELETE_USER_RECOMMENDATION, position))
                    }
                }
            }

            1 -> {
                adapter?.apply {
                    val recommendUser = getItem(position)
                    if (recommendUser != null) {
                        //正在发送添加好友请求,但尚未有状态返回
                        recommendUser.status = RecommendationModel.TYPE_REQUEST_SENDING
                        adapter?.notifyItemChanged(position)
                        // if_contact is passed as the presenter's notAllowSearch argument.
                        val notAllowSearch = recommendUser.if_contact
                        presenter.sendFriendRequest(recommendUser.user.id, notAllowSearch, position, context)
                    }
                }
            }
        }

    }

    private fun deleteItem(recommendUser: RecommendationModel, position: Int) {
        //删除对应的item
        adapter?.list?.remove(recommendUser)


        adapter?.notifyItemRemoved(position)
        adapter?.notifyDataSetChanged()
    }

    override fun onLoadRecommendFromDB(recommendList: List<RecommendationModel>) {
        setDataToAdapter(recommendList)
    }

    /**
     * The deadline is not used here; any load error replaces the list with a single empty
     * placeholder.
     */
    override fun onLoadRecommendUserError(deadLine: Long) {
        handleEmptyCount()
    }

    private fun handleEmptyCount() {
        setDataToAdapter(mutableListOf(RecommendationModel.generateEmptyItem()))
    }

    override fun onDeleteRecommendationSuccess(position: Int) {
        //nothing, 已经在上面处理完成了
    }

    override fun onSendFriendRequestSuccess(position: Int) {
        // The item is captured now because the list may be reloaded or shortened during the 1.5
        // second delay.
        val sentUser = adapter?.getItem(position)
        Observable.just(position)
                .delay(1500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindToLifecycle())
                .subscribe {
                    adapter?.apply {
                        val recommendUser = sentUser
                        // The item is found by identity rather than position. Example: the request
                        // was sent at position 3 and item 2 is deleted meanwhile, so the row is
                        // found and updated at 2. If the list was replaced, the result is -1 and
                        // nothing changes.
                        val currentPosition = list?.indexOfFirst { it === sentUser } ?: -1
                        if (recommendUser != null && currentPosition >= 0) {
                            recommendUser.status = RecommendationModel.TYPE_REQUEST_SENT
                            presenter.updateSingleRecommend(recommendUser)
                            adapter?.notifyItemChanged(currentPosition)
                            EventBus.getDefault().post(ChatEventModel(ChatEventModel.UPDATE_USER_RECOMMENDATION, currentPosition))
                        }
                    }
                }
    }

    /**
     * The failed row goes back to not-friend at the original position, without the identity check
     * used on success.
     */
    override fun onSendFriendRequestError(error: String, position: Int) {
        adapter?.apply {
            val recommendUser = getItem(position)
            if (recommendUser != null) {
                recommendUser.status = RecommendationModel.TYPE_NOT_FRIEND
                adapter?.notifyItemChanged(position)
            }
        }
    }
}
