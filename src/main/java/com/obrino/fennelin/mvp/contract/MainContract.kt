/*
 * Pairs a presenter interface with a view interface: the presenter declares profile, call user
 * list, call user signature and QR code requests, and the view declares the callbacks that receive
 * their results plus navigation hooks.
 */
package com.obrino.fennelin.mvp.contract

import android.content.Context
import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter
import com.obrino.fennelin.netmodule.model.other.UpdatePersonalInfoModel
import fennelin.api.call.v1.GenUserSigResponse
import fennelin.api.call.v1.QueryResponse

interface MainContract {

    interface Presenter : BasePresenter<View> {
        fun updateProfile(model: UpdatePersonalInfoModel,isShowLoading:Boolean)
        fun getTrtcUserList(mContext: Context,callId:String)
        fun getTrtcUserSig(mContext: Context,callId:String)
        fun getQrCodeUrl()
    }

    interface View : BaseMvpView {

        fun updateUserInfoSuccess()

        fun updatePersonalConfigSuccess()

        /**
         * Each call request keyed by callId has a success callback taking its response type and a
         * failure callback taking the Throwable.
         */
        fun getTrtcUserSigSuccess(value: GenUserSigResponse)

        fun getTrtcUserSigFail(error: Throwable)

        fun getTrtcUserListSuccess(value: QueryResponse)

        fun getTrtcUserListFail(error: Throwable)

        fun jump2CampusGroup()
        fun jump2CircleDetail(postId:String)

        fun jump2CircleExplore()

        fun handleQrCodeUrl(url: String)
    }
}
