/*
 * Declares the MVP contract for a list of public rooms: the Presenter fetches pages, refreshes one
 * room and joins rooms, and the View receives each result through its own callback.
 */
package com.obrino.fennelin.discover.presenter

import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter

import fennelin.api.room.v1.JoinRoomResponse
import fennelin.api.room.v1.PublicRoomDetail

interface CampusLoungeContract {
    interface View : BaseMvpView {
        fun updateRoomCount(num: Long)
        /**
         * hasMore tells the view whether another page can be requested; onLoadMoreSucceed takes
         * the same flag.
         */
        fun onRefreshSucceed(data: ArrayList<PublicRoomDetail>, hasMore: Boolean)
        fun onLoadMoreSucceed(data: ArrayList<PublicRoomDetail>, hasMore: Boolean)
        fun onFetchRoomListFail(error: String)

        fun onUpdateRoomData(roomId: String, data: PublicRoomDetail)
        fun onRequestJoinResult(roomId: String, resp: JoinRoomResponse)
    }

    interface Presenter : BasePresenter<View> {
        fun fetchRoomList(refresh: Boolean)

        fun updateRoomData(roomId: String)

        fun joinRoom(roomId: String)

        fun interruptUpdateRoomData()
    }

}
