/*
 * Maps any input to the latest-friend-request call for the id fixed at construction, composed with
 * RxHelper.singleModeThread(). The string passed to apply is ignored, so every item yields a
 * request for the same id.
 */
package com.obrino.fennelin

import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.BaseModel
import com.obrino.fennelin.netmodule.model.contact.SingleFriendRequestWrapModel
import io.reactivex.Observable
import io.reactivex.functions.Function

class GetFriendRequestDetailFunction(private val value: String) :
    Function<String, Observable<BaseModel<SingleFriendRequestWrapModel>>> {
    override fun apply(s: String): Observable<BaseModel<SingleFriendRequestWrapModel>> {
        return ApiNetManager.getLatestFriendRequest(value).compose(RxHelper.singleModeThread())
    }
}
