/*
 * Defines the pre-join screen's MVP pair: the presenter fetches a host profile by user id and room
 * details by call id, and the view receives the profile, the room response or its error through
 * the matching callbacks.
 */
package com.obrino.fennelin.ui.activity.trtc

import android.content.Context

import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter

import fennelin.api.call.v1.OpenQueryResponse

interface JoinMeetingContract {
    interface View : BaseMvpView {

        fun handleFriendInfo(model: FriendsModel)

        fun getTrtcRoomInfoSuccess(value: OpenQueryResponse)
        fun getTrtcRoomInfoFail(error: Throwable)
    }

    interface Presenter : BasePresenter<View> {

        fun getFriendInfo(mContext: Context, targetId: String)

        fun getTrtcRoomInfo(mContext: Context, callId: String)
    }
}
