/*
 * Fetches and renews the user's own invite code and a group's invite code, then reports them to
 * the view. Personal codes use ApiNetManager.getNewQRCode as lifecycle-bound Rx calls, with "GET"
 * to read and "UPDATE" to renew. Group codes go through the ChatRequest gRPC stub with a group id.
 * Every success path hands the view one string made of the same value twice, joined by ",,", and
 * every failure path calls showError. The gRPC methods cast the view to LifecycleOwner, so the
 * view must implement that interface.
 */
package com.obrino.fennelin.mvp.presenter

import android.content.Context
import android.widget.ImageView
import com.blankj.utilcode.util.LogUtils
import com.netease.nim.uikit.group.GroupHeaderHelper
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.R
import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.mvp.contract.NewMineContract
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.NetObserver
import com.obrino.fennelin.utils.common.http.ChatRequest
import com.obrino.fennelin.utils.common.http.base.OnResultCallBack
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import fennelin.api.chat.v1.GetMyGroupChatInvitationCodeRequest
import fennelin.api.chat.v1.GetMyGroupChatInvitationCodeResponse
import fennelin.api.chat.v1.RefreshMyGroupChatInvitationCodeRequest
import fennelin.api.chat.v1.RefreshMyGroupChatInvitationCodeResponse
import androidx.lifecycle.LifecycleOwner

class NewMinePresenter constructor(view: NewMineContract.View) :
    BasePresenterImpl<NewMineContract.View>(view), NewMineContract.Presenter {

    override fun getQrCodeAndLoopLink() {
        ApiNetManager.getNewQRCode("GET")
            .compose(RxHelper.singleModeThread())
            .`as`(this.bindToLifecycle())
            .subscribe(NetObserver({
                // Unlike MinePresenter's version, a failure here reaches the view as well as the
                // log.
                view?.getQrCodeAndLoopLinkOK(it.url + ",," + it.url)
            }, {
                view?.showError(it)
                LogUtils.e("获取LoopLink和QRCode 失败==>${it}")
            }))
    }

    override fun uploadQrCodeAndLoopLink() {
        ApiNetManager.getNewQRCode("UPDATE")
            .compose(RxHelper.singleModeThread())
            .`as`(this.bindToLifecycle())
            .subscribe(NetObserver({
                // The renewed url is doubled the same way ("u" becomes "u,,u") but goes to
                // updateAddressesSuccess rather than the get callback.
                view?.updateAddressesSuccess(it.url + ",," + it.url)
            }, {
                view?.showError(it)
            }))
    }

    override fun getGroupQrCodeAndLoopLink(groupId: String) {
        val myGroupChatInvitationCodeRequest = GetMyGroupChatInvitationCodeRequest.newBuilder()
            .setGroupId(groupId)
            .build()
        ChatRequest.getStub().getMyGroupChatInvitationCode(
            myGroupChatInvitationCodeRequest,
            object :
                OnResultCallBack<GetMyGroupChatInvitationCodeResponse>(view as LifecycleOwner) {
                override fun onSuccess(value: GetMyGroupChatInvitationCodeResponse?) {
                    // A null response is dropped silently, so neither the view's success method
                    // nor its error method runs.
                    if (value == null) {
                        return
                    }
                    if (value.hasError()) {
                        // A server-reported error goes through this object's own onError, so it
                        // gets the same super call and showError as an error delivered by the
                        // callback base.
                        onError(value.error)
                    } else {
                        // The link code is doubled: "abc" becomes "abc,,abc".
                        view?.getQrCodeAndLoopLinkOK(value.code.linkCode + ",," + value.code.linkCode)
                    }
                }

                override fun onError(error: ErrorBean) {
                    super.onError(error)
                    view?.showError(error.errorMessage)
                }
            })
    }

    override fun uploadGroupQrCodeAndLoopLink(groupId: String) {
        val wrapUrlModel = RefreshMyGroupChatInvitationCodeRequest.newBuilder()
            .setGroupId(groupId)
            .setType(RefreshMyGroupChatInvitationCodeRequest.TypeEnum.TYPE_ENUM_LINK_CODE)
            .build()
        ChatRequest.getStub().refreshMyGroupChatInvitationCode(wrapUrlModel,
            object :
                OnResultCallBack<RefreshMyGroupChatInvitationCodeResponse>(view as LifecycleOwner) {
                override fun onSuccess(value: RefreshMyGroupChatInvitationCodeResponse?) {
                    if (value == null) {
                        return
                    }
                    if (value.hasError()) {
                        onError(value.error)
                    } else {
                        view?.updateAddressesSuccess(value.code.linkCode + ",," + value.code.linkCode)
                    }
                }

                override fun onError(error: ErrorBean) {
                    // The base handling runs before the message is shown.
                    super.onError(error)
                    view?.showError(error.errorMessage)
                }
            })
    }

    override fun getGroupPic(mContext: Context,groupId: String) {
        // The avatar is loaded into a newly created ImageView, with the default group avatar
        // drawable and the changed-avatar drawable passed as the two drawable arguments.
        val headImage = ImageView(mContext)
        GroupHeaderHelper.load(
            mContext,
            groupId,
            headImage,
            R.drawable.chat_icon_group_avatar_default,
            R.drawable.chat_icon_default_avatar_changed
        )
    }
}
