/*
 * Shows a paged list of public rooms and keeps it in step with the presenter, which calls back
 * through the view methods with fetched pages, refreshed room details, counts and join results. A
 * refresh replaces the adapter's data, while a load-more merges new rooms in by room id. Whenever
 * scrolling stops or the screen resumes, the visible rows are requested again one by one. EventBus
 * brings room events in and sends a running room count out; that count is held in localCount and
 * posted again after each change.
 */
package com.obrino.fennelin.discover

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.netease.nim.uikit.loop.EventHelper
import com.netease.nim.uikit.loop.EventMessage
import com.obrino.fennelin.R
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.discover.adapter.RoomListAdapter
import com.obrino.fennelin.discover.presenter.CampusLoungeContract
import com.obrino.fennelin.discover.presenter.CampusLoungePresenter
import com.obrino.fennelin.mvp.BaseMvpFragment
import com.obrino.fennelin.room.EnterRoomCheck
import com.obrino.fennelin.room.ui.CreateRoomActivity
import com.obrino.fennelin.room.ui.RoomActivity
import com.obrino.fennelin.track.MixTrack
import com.obrino.fennelin.utils.ClickUtils
import com.obrino.fennelin.utils.getDp
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.fragment_school_auth.*
import fennelin.api.room.v1.JoinRoomResponse
import fennelin.api.room.v1.PublicRoomDetail
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CampusLoungeFragment : BaseMvpFragment<CampusLoungeContract.View, CampusLoungeContract.Presenter>(),
    CampusLoungeContract.View{

    override fun getLayoutId(): Int = R.layout.fragment_school_auth
    private lateinit var adapter: RoomListAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    override var mPresenter: CampusLoungeContract.Presenter = CampusLoungePresenter(this)
    /**
     * Running room count: set from the presenter in updateRoomCount, moved up or down by one on
     * key 519 events, and posted under key 530 after every change.
     */
    private var localCount:Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here is paired with the unregister in onDestroy, not with onResume or
        // onPause.
        EventBus.getDefault().register(this)
        mPresenter.fetchRoomList(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage){
        if(event.key == 519){
            // a non-empty value is the id of the room that was left; empty means a room was added
            val msg = (event.value as String)
            if(msg.isNotEmpty()){
                removeMyRoomWhenLeave(msg)
                localCount = localCount -1
                EventBus.getDefault().post(EventHelper.create(530, localCount))
            }else{
                // Asks for a full refresh only when the list is empty; otherwise
                // fetchRoomList(false) loads a further page, and onLoadMoreSucceed merges any new
                // room in by id.
                mPresenter.fetchRoomList(adapter.realItemCount == 0)
                localCount = localCount +1
                EventBus.getDefault().post(EventHelper.create(530, localCount))
            }
        }
    }

    override fun initView() {
        configureRecycler()
        configureRefresher()
        ivCreateNewLounge.setOnClickListener {
            // isFastDoubleClick drops a repeated tap, so one press opens at most one create flow
            // and sends one tracking event.
            if (!ClickUtils.isFastDoubleClick()) {
                goCreateRoom()
                MixTrack.getInstance().eventUpload("room_create_clicked")
            }
        }
        // Starts in the empty state; onRefreshSucceed switches the two views once a non-empty page
        // arrives.
        tvNoData.visibility = View.VISIBLE
        refresher.visibility = View.GONE
    }

    private fun configureRefresher() {
        // Load-more runs only on an explicit pull and passes false, while pull-to-refresh passes
        // true.
        refresher.setEnableAutoLoadMore(false)
        refresher.setOnRefreshListener {
            mPresenter.fetchRoomList(true)
        }
        refresher.setOnLoadMoreListener {
            mPresenter.fetchRoomList(false)
        }
    }

    private fun configureRecycler() {
        adapter = RoomListAdapter {
            // Tapping a row only asks the presenter to join; the room screen opens later, in
            // onRequestJoinResult.
            mPresenter.joinRoom(it.roomId)
        }
        linearLayoutManager = LinearLayoutManager(requireContext())
        recycler.layoutManager = linearLayoutManager
        recycler.adapter = adapter
        recycler.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Row details are requested only when scrolling settles; any other scroll state
                // asks the presenter to interrupt its pending room updates.
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    if(adapter.realItemCount > 0){
                        updateScreenData()
                    }
                }else{
                    mPresenter.interruptUpdateRoomData()
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // An empty adapter leads to fetching the first page; otherwise only the rows now on screen
        // are refreshed.
        if(adapter.realItemCount == 0){
            mPresenter.fetchRoomList(true)
        }else{
            updateScreenData()
        }
    }


    private fun updateScreenData(){
        val firstVisiblePos = linearLayoutManager.findFirstVisibleItemPosition()
        val lastVisiblePos =linearLayoutManager.findLastVisibleItemPosition()
        // Clamps to the last real item, e.g. rows 3 to 9 visible with 8 real items gives minPos 7.
        // When nothing is laid out, both positions are -1, and the range check below skips i = -1.
        val minPos = Math.min(lastVisiblePos,adapter.realItemCount - 1)
        for(i in firstVisiblePos ..minPos){
            if(i in 0 until adapter.realItemCount){
                mPresenter.updateRoomData(adapter.getItem(i).roomId)
            }
        }
    }

    override fun onUpdateRoomData(roomId: String, data: PublicRoomDetail) {
        // Finds the first row with this roomId and replaces it in place. An id not in the list
        // leaves the data unchanged but still triggers a full redraw. The block runs on the main
        // thread because of subscribeOn.
        Observable.create<String> {
            adapter.list?.let { allData->
                for(i in allData.indices){
                    if(allData[i].roomId == roomId){
                        allData[i] = data
                        break
                    }
                }
            }
            it.onNext("")
        }.subscribeOn(AndroidSchedulers.mainThread())
            .`as`(bindToLifecycle(this))
            .subscribe {
                adapter.notifyDataSetChanged()
            }
    }

    override fun updateRoomCount(count:Long) {
        // Overwrites the local count with the value from the presenter; the plus-one and minus-one
        // steps in onEvent then build on it.
        localCount = count
        EventBus.getDefault().post(EventHelper.create(530, localCount))
    }

    private fun removeMyRoomWhenLeave(roomId: String){

        // Removes only the first item with a matching id, then redraws; if the adapter has no
        // list, nothing happens.
        adapter.list?.let {
            val iterator = it.iterator()
            while(iterator.hasNext()){
                val item = iterator.next()
                if(item.roomId == roomId){
                    iterator.remove()
                    break
                }
            }
            adapter.notifyDataSetChanged()
            return
        }
    }

    override fun onRefreshSucceed(data: ArrayList<PublicRoomDetail>,hasMore:Boolean) {
        (refresher.refreshFooter?.view?.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin = 80.getDp()
        refresher.finishRefresh()
        refresher.setEnableLoadMore(hasMore)
        adapter.refreshData(data)
        // An empty first page shows the no-data text and hides the whole refresher, list included.
        if(data.size == 0){
            tvNoData.visibility = View.VISIBLE
            refresher.visibility = View.GONE
        }else{
            tvNoData.visibility = View.GONE
            refresher.visibility = View.VISIBLE
        }
    }

    override fun onLoadMoreSucceed(data: ArrayList<PublicRoomDetail>,hasMore:Boolean) {
        adapter.list?.let {
            // replace rooms already in the list, append the new ones
            data.forEach { item->
                var skipId = -1
                // Scans backwards for an existing room with this id. E.g. with ids A, B, C in the
                // list and a page of C, D, C is overwritten at index 2 and D is appended at index
                // 3.
                for(checkIndex in (it.size -1 ) downTo 0){
                    if(it[checkIndex].roomId == item.roomId){
                        skipId = checkIndex
                        break
                    }
                }
                if(skipId >= 0){
                    it[skipId] = item
                }else{
                    it.add(item)
                }
            }
            adapter.notifyDataSetChanged()
        }
        // The load-more spinner is finished even when the adapter has no list, and hasMore decides
        // whether another page may be pulled.
        refresher.finishLoadMore()
        refresher.setEnableLoadMore(hasMore)
    }

    override fun onFetchRoomListFail(msg: String) {
        // A failure stops both spinners but leaves the data and the load-more setting unchanged;
        // msg is not shown.
        refresher.finishRefresh()
        refresher.finishLoadMore()
    }

    override fun onRequestJoinResult(roomId: String, resp: JoinRoomResponse) {
        // An error in the join response opens the room in its disabled mode. Otherwise
        // EnterRoomCheck must pass before the room opens with the response's room id, sig and
        // privateMapKey.
        if(resp.hasError()){
            RoomActivity.startDisable(requireContext(),roomId)
        }else{
            EnterRoomCheck().check(requireContext()){
                if(it){
                    RoomActivity.start(false,requireContext(),false,roomId,resp.trtcRoomId.toInt(),resp.sig,resp.privateMapKey)
                }
            }
        }
    }

    fun goCreateRoom(){
        // While RoomActivity reports a current room, only a notice dialog is shown and the create
        // screen does not start.
        if(RoomActivity.inRoomNow()){
            MaterialDialog(requireContext()).apply {
                message(text = "To create a new lounge, you need to leave the current lounge")
                positiveButton(text = "OK") { }
            }.show()
        }else{
            startActivity(Intent(requireContext(),CreateRoomActivity::class.java))
        }
    }

}
