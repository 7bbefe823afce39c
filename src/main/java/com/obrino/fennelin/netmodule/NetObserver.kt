/*
 * Consumes a request's response stream and reduces each result to one of two callbacks: the data
 * on success, or a display string on failure. onSubscribe checks connectivity first, onNext splits
 * on the response code, and onError splits on the exception type that NetExceptionHandler
 * produced. Non-success responses and JsonDataError both go through handleCode, so a given server
 * code maps to the same text whichever way it arrives.
 */
package com.obrino.fennelin.netmodule

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.obrino.fennelin.netmodule.error.JsonDataError
import com.obrino.fennelin.netmodule.error.LocalDataError
import com.obrino.fennelin.netmodule.model.BaseModel
import com.obrino.fennelin.netmodule.model.NetEventModel
import com.obrino.fennelin.netmodule.utils.isNetworkAvailable
import com.obrino.fennelin.uploadException
import com.obrino.fennelin.uploadLog
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import org.greenrobot.eventbus.EventBus

/**
 * Reports one outcome per request through onSuccess or onFailure; server codes and errors become
 * user-facing text.
 */
open class NetObserver<T>(
    private val onSuccess: (T) -> Unit,
    private val onFailure: (String) -> Unit
): Observer<BaseModel<T>> {
    override fun onSubscribe(d: Disposable) {
        // NetConstants.APP must be set before any request is subscribed, because the !! throws
        // otherwise. When offline, this method reports the failure itself and disposes the
        // subscription, which cancels the request.
        val isConnected = isNetworkAvailable(NetConstants.APP!!)
        if (!isConnected) {
            onFailure("Network is unavailable")
            d.dispose()
        }
    }

    override fun onNext(t: BaseModel<T>) {
        // 1000 is the success code. A success with null data calls neither onSuccess nor onFailure.
        if (t.code == NetConstants.REQUEST_SUCCESS) {
            val data = t.data?: return
            onSuccess(data)
        } else {

            // A response whose code is not the success code counts as a server rejection, so its
            // code and msg are mapped the same way as an error.
            handleCode(t.code, t.msg)
        }
    }

    override fun onError(e: Throwable) {
        // ResponseException already holds display text, JsonDataError carries a server code, and
        // LocalDataError gets a fixed text. Anything else is uploaded as an exception and shown by
        // its message, which becomes "null" when the message is absent.
        LogUtils.w("NetObserver.onError: $e")
        when (e) {
            is NetExceptionHandler.ResponseException -> onFailure(e.message)
            is JsonDataError -> handleCode(e.code, e.msg)
            is LocalDataError -> onFailure("No local contacts")
            else -> {
                e.uploadException()
                onFailure(e.message.toString())
            }
        }
    }

    /**
     * Maps a server code to user text and calls onFailure once for it. Most codes get fixed
     * English text. 3003, 3015 and 5027 report the code number itself as the string, for example
     * "3003". 3025, 5009 and unmatched codes show the server's msg instead.
     */
    private fun handleCode(code: Int, msg: String) {
        when (code) {
            NetExceptionHandler.DATA_NOT_FOUND -> onFailure("Invalid Code")
            // Besides failing the call, 3001 posts a FORCE_KICKED_OUT event on the default
            // EventBus so that subscribers outside this observer can react to the expired token.
            NetExceptionHandler.CODE_USER_UNLOGIN -> {
                onFailure("Token Expired")
                LogUtils.e("收到3001错误==>" + javaClass.simpleName);
                EventBus.getDefault().post(NetEventModel(NetEventModel.FORCE_KICKED_OUT, ""))
            }
            NetExceptionHandler.CODE_WRONG_PASSWORD -> {
                onFailure("The password you entered doesn't match with the account.")
            }
            NetExceptionHandler.CODE_USER_NOT_EXISTENCE -> onFailure("$code")
            NetExceptionHandler.CODE_EMAIL_EXISTED -> onFailure("Email is already existed")
            NetExceptionHandler.CODE_PHONE_NUMBER_TAKEN -> onFailure("The phone number has been registered")
            NetExceptionHandler.CODE_PHONE_UNBOUND -> onFailure("$code")
            NetExceptionHandler.CODE_TRY_LIMIT -> onFailure("Exceed Try Limit")
            NetExceptionHandler.CODE_VERIFY_NOT_MATCH -> {
                onFailure("Verify code not match")
            }
            NetExceptionHandler.CODE_ALREADY_BIND -> onFailure("Phone Already Bind")
            NetExceptionHandler.CODE_VERIFY_EXPIRED -> onFailure("Verify code is expired")
            NetExceptionHandler.CODE_BANNED_JOIN_GROUP -> onFailure("5027")
            NetExceptionHandler.GROUP_VERIFY_OPEN -> onFailure("Group verify is on")
            NetExceptionHandler.CODE_CODE_FIVE_ERROR -> onFailure("You've entered verification code for 5 times")
            NetExceptionHandler.CODE_MORE_THAN_FIFTY -> onFailure("Code Send More 50 Times")
            NetExceptionHandler.CODE_SMS_INTERVAL_THIRTY_MINUTES -> onFailure("Code Send Less 30 Seconds ")
            // 3020 has no named constant and shares this text with CODE_SMS_SEND_FAILED.
            NetExceptionHandler.CODE_SMS_SEND_FAILED, 3020 -> onFailure("SMS send failed")
            3023 -> onFailure("Invalid Email Address")
            NetExceptionHandler.CODE_SYSTEM_BUSY -> onFailure("Please try again later")
            NetExceptionHandler.CODE_FREQUENT_OPERATION -> onFailure("Frequent Operation")
            NetExceptionHandler.CODE_USER_ID_HAS_BEEN_TAKEN -> onFailure("This userId has been taken!")
            NetExceptionHandler.CODE_USER_ID_HAS_BEEN_CHANGED -> onFailure("The userId has been changed!")
            NetExceptionHandler.CODE_WRONG_USER_ID_FORMAT -> onFailure("Wrong userId format")
            NetExceptionHandler.CODE_WRONG_PASSWORD_FORMAT -> {
                onFailure(msg)
            }
            NetExceptionHandler.CODE_WRONG_GENDER -> onFailure("Wrong gender entered")
            NetExceptionHandler.ASK_FOR_CLIENT_UPGRADE -> onFailure("Please Upgrade APP")
            3054 -> onFailure("Mobile Verification Code Sending Interval Must Be Greater Than 30")
            3052 -> onFailure("Link Can Only Be Sent 50 Times In 24 Hours")
            3053 -> onFailure("Mobile Verification Code Can Only Be Sent 50 Times In 24 Hours")
            2003 -> onFailure("Lack Parameters")
            2007 -> onFailure("Invalid Data")
            // The outer list picks the group and the inner when picks the text. Each inner when
            // covers every code in its list, so each of these codes still ends in exactly one
            // onFailure.
            4001, 4002, 4003, 4004, 4005, 4006, 4007, 4008, 4010 -> {
                when(code){
                    4001 -> {
                        onFailure("Two Way Friend Zero Error")
                    }
                    4002 -> {
                        onFailure("Been friends already")
                    }
                    4003 -> {
                        onFailure("You have sent too many friend requests. Ask your friends to add you instead.")
                    }
                    4004 -> {
                        onFailure("Friend request has been approved")
                    }
                    4005 -> {
                        onFailure("Friend Request Already Rejected")
                    }
                    4006 -> {
                        onFailure("Friend Request Out Of Date")
                    }
                    4007 -> {
                        onFailure("Not Friend")
                    }
                    4008 -> {
                        onFailure("Do not repeat responses")
                    }
                    4010 -> {
                        // This text alone comes from a string resource, loaded through the
                        // application context that Utils holds.
                        onFailure(Utils.getApp().getString(R.string.error_add_way_unsupported))
                    }
                }
            }
            5001, 5002, 5009, 5010, 5013, 5016, 5019, 5020, 5022 -> when(code){
                5001 ->{
                    onFailure("The group chat has been disbanded")
                }
                5002 ->{
                    onFailure("Not Member Of Group")
                }
                5009 -> {
                    // Shows the server's own msg instead of fixed text.
                    onFailure(msg)
                }
                5010 -> {
                    onFailure("Group is not exist")
                }
                5016 ->{
                    onFailure("Group name is too long")
                }
                5020 ->{
                    onFailure("Create A Group To Reach The Limit")
                }
                5013->{
                    onFailure("Exceed Group Max Number")
                }
                5022 ->{
                    onFailure("No Permission")
                }
                5019 ->{
                    onFailure("Group Members Reach The Line")
                }
            }
            6001, 6002, 6004 ->{
                when(code){
                    6001 ->{
                        onFailure("Already Liked")
                    }
                    6002 ->{
                        onFailure("Friend Circle Not Exist")
                    }
                    6004 ->{
                        onFailure("No Delete Permission")
                    }
                }
            }
            else -> {
                (msg + code).uploadLog()
                // The unmatched code was just uploaded as msg followed by the code, so "Bad" and
                // 9999 give "Bad9999"; the user sees the server's msg alone.
                onFailure(msg)
                LogUtils.e("Net Request Error------->" + msg)
            }
        }
    }

    /**
     * Left empty: outcomes are delivered only from onSubscribe, onNext and onError.
     */
    override fun onComplete() {
    }
}
