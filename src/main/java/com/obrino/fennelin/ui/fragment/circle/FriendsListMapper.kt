/*
 * An RxJava function that ignores its Int input and returns a friends query as a Single.
 */
package com.obrino.fennelin.ui.fragment.circle

import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.loop.CommonUtils
import com.obrino.fennelin.database.AppDatabase
import com.obrino.fennelin.database.model.FriendsModel
import io.reactivex.Single
import io.reactivex.functions.Function

internal object FriendsListMapper : Function<Int, Single<List<FriendsModel>>?> {
    override fun apply(it: Int): Single<List<FriendsModel>>? {
        // The query gets the logged-in user's id and CommonUtils.OFFICIAL_ID_LIST. The safe calls
        // return null when getInstance() or actionDao is null.
        return AppDatabase.getInstance()?.actionDao?.queryFriendsListSingeNoOwer(KVCacheManager.getLoginResult().id, CommonUtils.OFFICIAL_ID_LIST as MutableList<String>)
    }

}
