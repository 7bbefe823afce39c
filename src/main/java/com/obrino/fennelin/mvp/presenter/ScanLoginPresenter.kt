/*
 * Sends a scanned QR login request and reports the outcome to the bound view. The call runs on the
 * threads set by RxHelper and is bound to the presenter's lifecycle. NetObserver sends success to
 * scanObtainSuccess and failure to showError.
 */
package com.obrino.fennelin.mvp.presenter

import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.mvp.contract.ScanLoginContract
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.NetObserver
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.login.ScanLoginRequestModel

class ScanLoginPresenter(view: ScanLoginContract.View) :
        BasePresenterImpl<ScanLoginContract.View>(view), ScanLoginContract.Presenter {
    /**
     * 处理二维码
     */
    override fun processQrCode(model: ScanLoginRequestModel) {
        ApiNetManager.processQrCode(model)
                .compose(RxHelper.singleModeThread())
                .`as`(bindToLifecycle())
                .subscribe(NetObserver(
                        {
                            view!!.scanObtainSuccess()
                        }, {
                    view!!.showError(it)
                })

                )
    }
}
