/*
 * Turns failures thrown during a network call into exceptions whose message can be shown to the
 * user, and holds the numeric server codes the observer side matches on. handleException chooses a
 * text by exception type, logs most cases, and wraps the original as the cause of a
 * ResponseException. JsonDataError is returned unchanged so its server code can be mapped later.
 * HttpResponseFunc runs this mapping inside an RxJava chain, after which NetObserver.onError reads
 * either the ResponseException text or the JsonDataError code.
 */
package com.obrino.fennelin.netmodule

import com.blankj.utilcode.util.LogUtils
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.obrino.fennelin.netmodule.error.JsonDataError
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLHandshakeException

class NetExceptionHandler {
    /**
     * Local error numbers; handleException embeds NETWORK_ERROR only, giving the text "Connected
     * Error(1002)".
     */
    object ERROR {
        /**
         * 未知错误
         */
        val UNKNOWN = 1000

        /**
         * 解析错误
         */
        val PARSE_ERROR = 1001

        /**
         * 网络错误
         */
        val NETWORK_ERROR = 1002

        /**
         * 证书出错
         */
        val SSL_ERROR = 1005
    }

    /**
     * 请求失败，响应错误
     */
    class ResponseException(throwable: Throwable) : Exception(throwable) {

        /**
         * Replaces Throwable's nullable message with a non-null, writable one that starts empty;
         * handleException fills it through apply, and NetObserver passes it straight to onFailure.
         */
        override var message: String = ""
    }

    /**
     * 根据异常返回异常错误信息
     */
    fun handleException(e: Throwable): Exception {
        // Branches are tried in order and the first matching type wins; every branch except
        // JsonDataError wraps e in a new ResponseException.
        return when (e) {
            is HttpException -> {              //   HTTP错误
                ResponseException(e).apply {
                    message = "Connection Failed"
                }
            }
            is ConnectException -> {
                LogUtils.e("ConnectException", e.message)
                ResponseException(e).apply {
                    message = "Connected Error(" + ERROR.NETWORK_ERROR + ")"
                }
            }
            is SSLHandshakeException -> {
                LogUtils.e("SSLHandshakeException", e.message)
                ResponseException(e).apply {
                    message = ""
                }
            }
            is UnknownHostException -> {
                LogUtils.e("UnknownHostException", e.message)
                ResponseException(e).apply {
                    message = "Do not have access to Internet, please check your net and try again later"
                }
            }
            is JsonDataError -> {
                // Passed through unwrapped so NetObserver can run its server code through the same
                // code table as a non-success response.
                e
            }

            is java.util.concurrent.TimeoutException -> {
                LogUtils.e("TimeoutException", e.message)
                ResponseException(e).apply {
                    message = "Timeout Error"
                }
            }
            else -> {
                LogUtils.e("ErrorHTTP", e.message)
                ResponseException(e).apply {
                    // Any message containing "group not found" is replaced, so "group not found:
                    // x" becomes "Code invalid"; other messages are kept as they are, and a null
                    // message becomes the text "null".
                    if(e.message != null){
                        if(e.message!!.contains("group not found")){
                            message = "Code invalid"
                        }else{
                            message = e.message.toString()
                        }
                    }else{
                        message = e.message.toString()
                    }

                }
            }
        }
    }

    /**
     * 异常发生时，让被观察者返回一个结束的事件
     */
    open class HttpResponseFunc<T> : Function<Throwable, Observable<T>> {
        override fun apply(t: Throwable): Observable<T> {
            // Builds a fresh handler for each failure and returns an Observable that only signals
            // the mapped error, a shape that fits onErrorResumeNext, so the subscriber still
            // receives onError.
            return Observable.error(NetExceptionHandler().handleException(t))
        }
    }

    /**
     * Server result codes compared in NetObserver.handleCode; 4004 and 4008 are matched there as
     * literals rather than by these names.
     */
    companion object {
        const val ASK_FOR_CLIENT_UPGRADE = 9007
        const val CODE_USER_UNLOGIN = 3001
        const val CODE_EMAIL_EXISTED = 3002
        const val CODE_USER_NOT_EXISTENCE = 3003
        const val CODE_WRONG_PASSWORD = 3004
        const val CODE_WRONG_GENDER = 3031
        const val CODE_USER_ID_HAS_BEEN_TAKEN = 3034
        const val CODE_WRONG_USER_ID_FORMAT = 3033
        const val CODE_USER_ID_HAS_BEEN_CHANGED = 3048
        const val DATA_NOT_FOUND = 2005
        const val CODE_VERIFY_NOT_MATCH = 3007
        const val CODE_PHONE_NUMBER_TAKEN = 3009
        const val CODE_PHONE_UNBOUND = 3015
        const val CODE_TRY_LIMIT = 3014
        const val CODE_ALREADY_BIND = 3012
        const val CODE_VERIFY_EXPIRED = 3013
        const val CODE_BANNED_JOIN_GROUP = 5027
        const val GROUP_VERIFY_OPEN = 5028
        const val CODE_CODE_FIVE_ERROR = 6005
        const val CODE_REQUEST_APPROVED = 4004
        const val CODE_REPEAT_REPLYS = 4008
        const val CODE_SMS_INTERVAL_THIRTY_MINUTES = 3022
        const val CODE_MORE_THAN_FIFTY = 3021
        const val CODE_SMS_SEND_FAILED = 3019
        const val CODE_SYSTEM_BUSY = 7001
        const val CODE_FREQUENT_OPERATION = 3016
        const val CODE_WRONG_PASSWORD_FORMAT = 3025
    }
}
