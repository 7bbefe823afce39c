package com.obrino.fennelin

import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.BaseModel
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Maps each user id to its own friend-info request, composed with the shared RxHelper transformer.
 */
object GetFriendInfoFunction : Function<String, Observable<BaseModel<FriendsModel>>> {
    override fun apply(userId: String): Observable<BaseModel<FriendsModel>> =
        ApiNetManager.getFriendInfo(userId).compose(RxHelper.singleModeThread())
}
