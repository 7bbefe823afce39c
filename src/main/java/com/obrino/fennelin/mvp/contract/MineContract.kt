/*
 * Declares a presenter that fetches user info and general config and updates the password, links
 * and QR code, and a view that receives user info, updated addresses and a combined link string.
 */
package com.obrino.fennelin.mvp.contract

import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter
import com.obrino.fennelin.netmodule.model.login.UserInfoModel
import com.obrino.fennelin.netmodule.model.profile.PersonalConfigModel
import com.obrino.fennelin.netmodule.model.profile.UpdatePasswordModel

interface MineContract {

    interface Presenter : BasePresenter<View> {
        fun getUserInfo()
        fun updatePassword(model: UpdatePasswordModel)
        fun updateLoopLink()
        fun updateQrCode()
        fun getQrCodeAndLoopLink()
        fun findGeneralConfig(userId: String)
    }

    interface View : BaseMvpView {
        fun handleUserInfo(model: UserInfoModel)
        fun updateAddressesSuccess(type:Int,link:String)

        fun getQrCodeAndLoopLinkOK(linkCombine: String)

        /**
         * Has an empty default body, so implementing views need not override it.
         */
        fun handleGeneralSetting(model: PersonalConfigModel) {}
    }
}
