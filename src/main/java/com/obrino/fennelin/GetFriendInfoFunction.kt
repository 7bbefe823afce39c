package com.obrino.fennelin

import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.BaseModel
import com.obrino.fennelin.netmodule.model.contact.FriendListModel
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Maps each user id to its own friend-info request, composed with the shared RxHelper transformer.
 * A friend (one the reply gives friend details for) is stored locally first, off the main thread,
 * as the friend list stores its friends (QueryFriendFunction).
 */
object GetFriendInfoFunction : Function<String, Observable<BaseModel<FriendsModel>>> {
    override fun apply(userId: String): Observable<BaseModel<FriendsModel>> =
        ApiNetManager.getFriendInfo(userId)
            .map { model ->
                model!!.also { QueryFriendFunction.apply(BaseModel(it.code, it.msg, FriendListModel(0, listOfNotNull(it.data?.takeIf { f -> f.friend != null })))) }
            }
            .compose(RxHelper.singleModeThread())
}
