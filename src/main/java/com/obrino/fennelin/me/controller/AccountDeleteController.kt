/*
 * Sends the two account-deletion requests for AccountDeleteActivity. One fetches the list of
 * deletion reasons, and the other submits the chosen reason ids with a free-text note. Both hand
 * the host activity to OnResultCallBack and return results through caller lambdas. release clears
 * the host, so requests made after it get a null host.
 */
package com.obrino.fennelin.me.controller

import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.base.BaseController
import com.obrino.fennelin.me.AccountDeleteActivity
import com.obrino.fennelin.utils.common.http.UserRequest
import com.obrino.fennelin.utils.common.http.base.OnResultCallBack
import fennelin.api.user.v1.DeleteAccountRequest
import fennelin.api.user.v1.DeleteAccountResponse
import fennelin.api.user.v1.GetDeleteAccountReasonsRequest
import fennelin.api.user.v1.GetDeleteAccountReasonsResponse

class AccountDeleteController(
    private var host: AccountDeleteActivity?
) : BaseController {

    //Get the reasons for deleting the account
    fun getDeleteAccountReasons(callBack: (MutableList<GetDeleteAccountReasonsResponse.Reason>) -> Unit) {
        val builder = GetDeleteAccountReasonsRequest.newBuilder()
        UserRequest.getStub().apply {
            getDeleteAccountReasons(builder.build(), object : OnResultCallBack<GetDeleteAccountReasonsResponse>(host) {
                override fun onSuccess(value: GetDeleteAccountReasonsResponse?) {
                    // A null response never calls callBack, and since onError is not overridden,
                    // errors go only to OnResultCallBack's default handling.
                    value ?: return
                    callBack(value.reasonsList)
                }
            })
        }
    }

    //account deletion
    fun deleteAccount(reasonIds: MutableList<String>, userNote: String, callBack: () -> Unit, failBack: () -> Unit) {
        val builder = DeleteAccountRequest.newBuilder()
            .addAllReasonIds(reasonIds)
            .setUserNote(userNote)
        UserRequest.getStub().apply {
            deleteAccount(builder.build(), object : OnResultCallBack<DeleteAccountResponse>(host) {
                override fun onSuccess(value: DeleteAccountResponse?) {
                    // Called on any success, even when the response body is null.
                    callBack()
                }

                override fun onError(error: ErrorBean) {
                    // The base error handling runs first, then failBack lets the caller react to
                    // the failed deletion.
                    super.onError(error)
                    failBack()
                }
            })
        }
    }

    override fun release() {
        host = null
    }
}
