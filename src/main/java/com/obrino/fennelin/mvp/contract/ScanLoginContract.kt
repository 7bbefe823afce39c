/*
 * Declares a presenter that processes a scanned QR code from a ScanLoginRequestModel and a view
 * notified through scanObtainSuccess.
 */
package com.obrino.fennelin.mvp.contract

import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter
import com.obrino.fennelin.netmodule.model.login.ScanLoginRequestModel

interface ScanLoginContract {

    interface Presenter : BasePresenter<View> {

        fun processQrCode(model: ScanLoginRequestModel)

    }

    interface View : BaseMvpView {
        fun scanObtainSuccess()
    }

}
