/*
 * Declares a presenter that reads and uploads QR codes and links, either for the user or for a
 * group given by id, and a view that receives the resulting link strings.
 */
package com.obrino.fennelin.mvp.contract

import android.content.Context
import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter

interface NewMineContract {

    interface Presenter : BasePresenter<View> {
        fun getQrCodeAndLoopLink()
        fun getGroupQrCodeAndLoopLink(groupId:String)
        fun uploadQrCodeAndLoopLink()
        fun uploadGroupQrCodeAndLoopLink(groupId:String)

        fun getGroupPic(mContext: Context,groupId:String)
    }

    interface View : BaseMvpView {
        fun getQrCodeAndLoopLinkOK(linkCombine: String)
        fun updateAddressesSuccess(link:String)

    }
}
