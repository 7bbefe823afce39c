/*
 * Runs the account screen's network calls and hands each outcome to the view. Each method starts
 * one request: either an Rx call through ApiNetManager, put on threads by
 * RxHelper.singleModeThread, or a gRPC stub call through UserRequest. The result goes to one of
 * the view's handle, success or error methods. Most Rx chains are tied to the presenter's
 * lifecycle with bindToLifecycle. The gRPC callbacks take the view's context and lifecycle owner,
 * so the view must be non-null when those methods start. The class keeps no fields of its own, so
 * its methods can be called in any order.
 */
package com.obrino.fennelin.mvp.presenter

import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.grpcerror.GrpcErrorHandler
import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.mvp.contract.MineContract
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.LoadingNetObserver
import com.obrino.fennelin.netmodule.NetObserver
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.other.WrapUrlModel
import com.obrino.fennelin.netmodule.model.profile.UpdatePasswordModel
import com.obrino.fennelin.utils.common.http.UserRequest
import com.obrino.fennelin.utils.common.http.base.OnResultLoadingCallBack
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import fennelin.api.user.v1.UpdateAccountPasswordRequest
import fennelin.api.user.v1.UpdateAccountPasswordResponse
import fennelin.api.user.v1.UpdateMyLinkCodeRequest
import fennelin.api.user.v1.UpdateMyLinkCodeResponse

class MinePresenter(view: MineContract.View) : BasePresenterImpl<MineContract.View>(view), MineContract.Presenter {

    /**
     * Success passes the user info to handleUserInfo, and any failure goes to showError.
     */
    override fun getUserInfo() {
        ApiNetManager.getUserInfo().compose(RxHelper.singleModeThread())
            .`as`(this.bindToLifecycle())
            .subscribe(NetObserver({
                view?.handleUserInfo(it)
            }, {
                view?.showError(it)
            }))
    }

    /**
     * @Description : 更改账号密码
     */
    override fun updatePassword(model: UpdatePasswordModel) {
        // Mind the field mapping: model.password is sent as the old password and model.newPassword
        // as the new one.
        val request = UpdateAccountPasswordRequest.newBuilder()
            .setNewPassword(model.newPassword)
            .setOldPassword(model.password)
            .build()
        UserRequest.getStub().updateAccountPassword(request, object :
            OnResultLoadingCallBack<UpdateAccountPasswordResponse>(view!!.obtainContext()!!,view!!.lifecycleOwner) {

            override fun onResult(value: UpdateAccountPasswordResponse?) {
                value?.let {
                    // The call counts as a success when the response carries no error, or carries
                    // one whose detailsCount is 0. For example, an error with 2 details goes to
                    // the else branch.
                    if (!it.hasError() or (it.error.detailsCount.let { 0 >= it })) {
                        view?.showMessage("1")
                    } else {
                        // Only the first detail is turned into an ErrorBean, and any further
                        // details are ignored.
                        val errorBean = GrpcErrorHandler.handle(it.error.getDetails(0))
                        view?.showError(errorBean.errorMessage)
                    }
                }
            }

            override fun onError(error: ErrorBean) {
                // The base handling runs first. This override only adds a log line and does not
                // call showError itself.
                super.onError(error)
                Log.e(TAG, "updateAccountPassword onError: ${error.errorMessage}")
            }
        })
    }


    /**
     * The general settings (who may find or add this user) kept for [userId]; a failure leaves
     * the cached settings as they are.
     */
    override fun findGeneralConfig(userId: String) {
        ApiNetManager.findGeneralConfig(userId).compose(RxHelper.singleModeThread())
            .`as`(this.bindToLifecycle())
            .subscribe(NetObserver({
                // Settings go straight to handleGeneralSetting. The error branch only writes a
                // log, so the view gets no error callback.
                view?.handleGeneralSetting(it)
            }, {
                LogUtils.e("获取通用设置失败==>${it}")
            }))
    }

    override fun getQrCodeAndLoopLink() {
        // "GET" reads the current code, while updateQrCode passes "UPDATE" to the same call.
        ApiNetManager.getNewQRCode("GET")
            .compose(RxHelper.singleModeThread())
            .`as`(this.bindToLifecycle())
            .subscribe(NetObserver({
                // The view gets the one url twice, joined by ",,": a url "u" arrives as "u,,u".
                view?.getQrCodeAndLoopLinkOK(it.url + ",," + it.url)
            }, {
                LogUtils.e("获取LoopLink和QRCode 失败==>${it}")
            }))
    }

    override fun updateLoopLink() {
        // Sends the default request message with no fields set.
        UserRequest.getStub().updateMyLinkCode(UpdateMyLinkCodeRequest.getDefaultInstance(), object :
            OnResultLoadingCallBack<UpdateMyLinkCodeResponse>(
                view!!.obtainContext()!!,
                view!!.lifecycleOwner
            ) {
            override fun onResult(value: UpdateMyLinkCodeResponse?) {
                value?.let {
                    // The first argument 1 marks a link update, while updateQrCode reports 0
                    // through the same view method.
                    view?.updateAddressesSuccess(
                        1,
                        it.linkUrl
                    )
                }
            }

            // Unlike updatePassword's handler, this one does not call super.onError and only shows
            // the message.
            override fun onError(error: ErrorBean) {
                view?.showError(error.errorMessage)
            }
        })
    }

    override fun updateQrCode() {
        // A null view passes a null context into LoadingNetObserver. Success reports the new url
        // with kind 0.
        val observer = LoadingNetObserver<WrapUrlModel>(view?.obtainContext(), true, true, {
            view?.updateAddressesSuccess(
                0,
                it.url
            )
        }, {
            view?.showError(it)
        })
        // "UPDATE" asks for a new code rather than the current one that "GET" returns.
        ApiNetManager.getNewQRCode("UPDATE")
            .compose(RxHelper.singleModeThread())
            .subscribe(observer)
    }
}
