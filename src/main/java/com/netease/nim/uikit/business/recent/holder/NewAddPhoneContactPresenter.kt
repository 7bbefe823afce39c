/*
 * Runs the add-phone-contact actions as network and gRPC calls and reports their results to the
 * view passed in. Each Rx chain goes through RxHelper.singleModeThread and is bound to a lifecycle
 * owner, so every value cast to LifecycleOwner must actually be one. Contacts are held in a
 * PhoneContactLocalModel, which updateContactsCache writes to KVCacheManager. The QR-code link and
 * the group link both reach the view through getQrCodeAndLoopLinkOK.
 */
package com.netease.nim.uikit.business.recent.holder

import android.content.Context
import android.util.Log

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.LogUtils
import com.fennelin.sdk.utils.KVCacheManager
import com.fennelin.sdk.utils.PhoneContactLocalModel
import com.obrino.fennelin.ChannelUtil
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.grpc.GRPCUtils
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.LoadingNetObserver
import com.obrino.fennelin.netmodule.NetObserver
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.contact.PhoneContactModel
import com.obrino.fennelin.netmodule.model.contact.SendFriendRequestModel

import io.grpc.stub.StreamObserver
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import fennelin.api.chat.v1.ChatServiceGrpc
import fennelin.api.chat.v1.GetMyGroupChatInvitationCodeRequest
import fennelin.api.chat.v1.GetMyGroupChatInvitationCodeResponse

class NewAddPhoneContactPresenter(
    private val mView: IAddPhoneContactView
) : IAddPhoneContactPresenter {
    /**
     * Starts with an empty list, so calling updateContactsCache before anything is saved stores an
     * empty contact list.
     */
    private var localPhoneContacts: PhoneContactLocalModel = PhoneContactLocalModel(ArrayList())


    override fun sendFriendRequest(
            phoneContactModel: PhoneContactModel,
            fragmentActivity: FragmentActivity
    ) {
        // The contact must have a user; if user is null, this line throws before any request is
        // sent.
        val userId = phoneContactModel.user!!.id
        ApiNetManager.sendFriendRequest(
                userId, SendFriendRequestModel(
                "Hi, I am " + KVCacheManager.userInfo.nickName, "", "7", null
        )
        ).compose(RxHelper.singleModeThread())
                .`as`(bindToLifecycle(fragmentActivity)).subscribe(
                        LoadingNetObserver(
                                fragmentActivity, true, true, {
                        // Status is changed before the callback, so the view receives the contact
                        // already marked as requesting.
                        phoneContactModel.status = "requesting"
                        mView.onSendFriendRequestSuccess(phoneContactModel)
                    }, {
                        // The observer's failure message is wrapped as a MessageError, the only
                        // error type this view callback accepts.
                        mView.onSendFriendRequestFailure(AddPhoneContactError.MessageError(it))
                    }
                        )
                )
    }

    override fun fetchContacts(fragmentActivity: Context) {
        loadContactsFromCache()
    }

    private fun loadContactsFromCache() {
        Log.e("wolf", "loadContactsFromCache--------")
    }

    /**
     * Replaces the held list, then persists the whole local model in one write.
     */
    private fun saveContactsToCache(items: List<PhoneContactModel>) {
        localPhoneContacts.phoneContacts = items
        updateContactsCache()
    }

    override fun updateContactsCache() {
        KVCacheManager.updateContactsCache(localPhoneContacts)
    }

    override fun getQrCodeAndLoopLink(context: Context) {

        // context is cast to LifecycleOwner, so passing a Context that is not one throws a
        // ClassCastException.
        ApiNetManager.getNewQRCode("GET")
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(context as LifecycleOwner))
            .subscribe(
                NetObserver(
                    { model ->
                        mView.getQrCodeAndLoopLinkOK(model.url + ",," + model.url)
                    },
                    {
                        // A failure is only logged, and the view receives no callback.
                        LogUtils.e("获取LoopLink和QRCode 失败==>"+it)
                    }
                )
            )
    }

    override fun fetchGroupLoopLink(teamId: String) {
        // Wraps the asynchronous gRPC call in an Observable and opens a new SSL channel for each
        // subscription. The channel is shut down on error or on completion.
        val single =  Observable.create<GetMyGroupChatInvitationCodeResponse> {
            val channel = ChannelUtil.getSSLChannel()
            val stub = GRPCUtils.withCallOptions(ChatServiceGrpc.newStub(channel))
            stub.getMyGroupChatInvitationCode(GetMyGroupChatInvitationCodeRequest.newBuilder()
                    .setGroupId(teamId)
                    .build(),
                object : StreamObserver<GetMyGroupChatInvitationCodeResponse?> {
                    override fun onNext(response: GetMyGroupChatInvitationCodeResponse?) {
                        if (response != null) {
                            it.onNext(response)
                        }
                    }

                    override fun onError(t: Throwable?) {
                        // The original cause is replaced by a plain Throwable that keeps only its
                        // message, or "error" when the message is null.
                        it.onError(Throwable(t?.message ?:"error"))
                        channel.shutdown()
                    }

                    override fun onCompleted() {
                        channel.shutdown()
                    }
                })
        }.compose(RxHelper.singleModeThread())
        // mView is cast to LifecycleOwner, so the view implementation must be one.
        single.`as`(bindToLifecycle(mView as LifecycleOwner)).subscribe(Consumer {
            // Only the link code is passed on, through the same callback the QR-code path uses.
            mView.getQrCodeAndLoopLinkOK(it.code.linkCode)

        }, Consumer {
            // errors are ignored
        })
    }
}
