/*
 * Searches the local database for friends, groups and chat messages and hands mixed lists of
 * IRecentSearchBase rows to a callback on the Android main thread. One searchKey overload zips
 * three small queries into a preview split into sections by title rows. The other calls fetch one
 * category in pages of 50, keeping the next page index and an end-of-results flag in shared fields
 * that isComplete reports. searchFriend, searchTeam and searchChatMsg turn DAO rows into list rows
 * and are reused by the paged calls, and the "More" calls continue from the state left by a call
 * that resets it. Queries run on the io scheduler, and each subscription is tied to the owner's
 * lifecycle.
 */
package com.obrino.fennelin.mvp.presenter

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.google.gson.Gson
import com.obrino.fennelin.database.AppDatabase
import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.database.model.search.IRecentSearchBase
import com.obrino.fennelin.database.model.search.SearchItemChatMsgModel
import com.obrino.fennelin.database.model.search.SearchItemContactModel
import com.obrino.fennelin.database.model.search.SearchItemTeamModel
import com.obrino.fennelin.database.model.search.SearchItemTitleModel
import com.obrino.fennelin.database.utils.bindToLifecycle
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.regex.Pattern

/** The search keys, split on spaces the way ChatSettingMsgPresenter splits them. */
private fun String.split(): List<String> = split(" ")

/**
 * Holds paging state shared by every search type and contact search, so a reset call for one kind
 * of search also moves the starting point for the others.
 */
class RecentContactSearchPresenter(private val mOwner: LifecycleOwner) {
    // Index of the next page to fetch; the offset is page * pageSize, so page 2 starts at row 100.
    private var page = 0
    private val pageSize = 50
    // Set once a page comes back shorter than pageSize; only the reset calls clear it.
    private var complete = false

    fun searchKey(keys: String, callBack: Consumer<List<IRecentSearchBase>>) {
        Log.e("", "FtsDataTime-----init---")

        // The key is wrapped as "%key%" and only four rows are asked for, so receiving a fourth
        // row shows that more than three exist.
        val observableFriend =
            AppDatabase.getInstance()!!.actionDao.queryFriendBySearchLimit("%$keys%", 0, 4)

        val observableTeam =
            AppDatabase.getInstance()!!.actionDao.queryTeamInfoLimit("%$keys%", 0, 4)
        val keyArr = keys.split()
        val sbText = StringBuilder()
        val length = keyArr.size
        // Each space-separated key gets a trailing "*" when checkZH is false and is kept bare
        // otherwise, and every key is followed by a space; if both keys take the "*" branch, "ab
        // cd" becomes "ab* cd* ".
        for (i in 0 until length) {
            if (!checkZH(keyArr[i])) {
                sbText.append(keyArr[i] + "*")
            } else {
                sbText.append(keyArr[i])
            }
            sbText.append(" ")
        }

        val matchStr = sbText.toString()
        Log.e("", "FtsData--search---matche:$matchStr")
        val observableChatMsg =
            AppDatabase.getInstance()!!.actionDao.queryChatMsg(matchStr, 0, 4)

        // zip waits for all three queries, and if any of them fails, the error consumer logs it
        // and the callback is not called.
        Single.zip(observableFriend, observableTeam, observableChatMsg,
            Function3<List<FriendsModel>, List<SearchItemTeamModel>, List<SearchItemChatMsgModel>, List<IRecentSearchBase>> { friendsModels, teamInfos, chatMsgModels ->
                val list = ArrayList<IRecentSearchBase>()
                Log.e("", "search success friendsModels:" + friendsModels.size)
                if (!friendsModels.isNullOrEmpty()) {
                    // The second argument is true when more than three friend rows came back; the
                    // third is false because this section is always first.
                    list.add(SearchItemTitleModel("Friends", friendsModels.size > 3, false, 1))
                    for (friendsModel in friendsModels) {
                        Log.e("", "friendsModels-------:" + Gson().toJson(friendsModel))

                        // Rows without a friend record are skipped, so the section can end up with
                        // fewer contacts than rows fetched.
                        if (friendsModel.friend != null) {
                            list.add(
                                SearchItemContactModel(
                                    friendsModel.user.nickname,
                                    if (friendsModel.friend?.remarks != null) friendsModel.friend?.remarks
                                        ?: throw  NullPointerException() else "",
                                    friendsModel.friendsId
                                )
                            )
                        }
                    }
                    // With four contacts the list holds the title plus four rows, so the last one
                    // is dropped to show three.
                    if (list.size > 4) {
                        list.removeAt(list.size - 1)
                    }
                    // Only the title is left when every row lacked a friend record, so the empty
                    // section is removed.
                    if (list.size == 1) {
                        list.clear()
                    }
                }
                Log.e("", "search success teamInfos:" + teamInfos.size)
                if (!teamInfos.isNullOrEmpty()) {

                    // The third argument is true when a friends section already precedes this one.
                    list.add(SearchItemTitleModel("Groups", teamInfos.size > 3, list.size > 0, 2))
                    val keyLow = keys.toLowerCase()
                    for (teamInfo in teamInfos) {
                        Log.e("", "search success team member info:" + Gson().toJson(teamInfo))
                        val contentArr = teamInfo.content?.split(',')
                        val remarkArr = teamInfo.remarks?.split(',')
                        val nickname = StringBuilder()
                        // only the first remark decides which name is shown
                        val firstRemark = remarkArr?.firstOrNull()
                        // Shows the first remark if it contains the lower-cased key, otherwise the
                        // first content entry; with remarks "Al,Bo" and key "AL" the name is "Al".
                        // With no remarks the name becomes empty.
                        if (firstRemark != null) {
                            if (firstRemark.toLowerCase().contains(keyLow)) {
                                nickname.append(firstRemark)
                            } else {
                                nickname.append(contentArr!![0])
                            }
                        }
                        teamInfo.content = nickname.toString()
                        list.add(teamInfo)
                    }
                    // Four rows means more than three exist, so the fourth is dropped and three
                    // remain under the title.
                    if (teamInfos.size >= 4) {
                        list.removeAt(list.size - 1)
                    }
                    if (teamInfos.isEmpty()) {
                        list.removeAt(list.size - 1)
                    }
                }

                Log.e("", "search success chatMsgModels:" + chatMsgModels.size)
                if (!chatMsgModels.isNullOrEmpty()) {
                    list.add(SearchItemTitleModel("Chat History", chatMsgModels.size > 3, list.size > 0, 3))
                    for (chatMsgModel in chatMsgModels) {
                        // Each chat row is given view type 4 before it is added.
                        chatMsgModel.itemViewType = 4
                        list.add(chatMsgModel)
                    }
                    if (chatMsgModels.size >= 4) {
                        list.removeAt(list.size - 1)
                    }
                    if (chatMsgModels.isEmpty()) {
                        list.removeAt(list.size - 1)
                    }
                }
                Log.e("", "search success:" + list.size)
                return@Function3 list
            }).subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.`as`(mOwner.bindToLifecycle())
            ?.subscribe(callBack, Consumer { t -> Log.e("", "search error:", t) })

    }

    fun searchKey(keys: String, type: Int, callBack: Consumer<List<IRecentSearchBase>>) {
        Log.e("", "FtsDataTime-----init---")
        // A new search for a category restarts paging at offset 0 and clears the end flag.
        page = 0
        complete = false
        when (type) {
            1 -> {
                searchFriend(keys, page * pageSize, pageSize).map {
                    // The size check runs before the title row is inserted, so the title never
                    // counts toward the page; 50 rows leave complete false and 49 set it.
                    if (it.size < pageSize) {
                        complete = true
                    }
                    if (it.isNotEmpty()) {
                        it.add(0, SearchItemTitleModel("Friends", false, false))
                    }
                    // Advanced after the first page so searchKeyMore continues at offset 50.
                    page++
                    return@map it
                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .`as`(mOwner.bindToLifecycle())
                    .subscribe(callBack, Consumer { t -> Log.e("", "search error:", t) })
            }
            2 -> {
                searchTeam(keys, page * pageSize, pageSize).map {
                    if (it.size < pageSize) {
                        complete = true
                    }
                    if (it.isNotEmpty()) {
                        it.add(0, SearchItemTitleModel("Groups", false, false))
                    }
                    page++
                    return@map it
                }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .`as`(mOwner.bindToLifecycle())
                    .subscribe(callBack, Consumer { t -> Log.e("", "search error:", t) })

            }
            else -> {
                searchChatMsg(keys, page * pageSize, pageSize).map {
                    if (it.size < pageSize) {
                        complete = true
                    }
                    if (it.isNotEmpty()) {
                        it.add(0, SearchItemTitleModel("Chat History", false, false))
                    }
                    page++
                    return@map it
                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .`as`(mOwner.bindToLifecycle())
                    .subscribe(callBack, Consumer { t -> Log.e("", "search error:", t) })

            }
        }
    }

    // Continues from the current page without resetting it and adds no title row, so it relies on
    // an earlier searchKey(keys, type) with the same keys and type. Callers check isComplete to
    // stop. With 120 matches the pages hold 50, 50 and then 20, and the third page sets complete.
    fun searchKeyMore(keys: String, type: Int, callBack: Consumer<ArrayList<IRecentSearchBase>>) {
        Log.e("", "FtsDataTime-----init---")
        when (type) {
            1 -> {
                searchFriend(keys, page * pageSize, pageSize)
            }

            2 -> {
                searchTeam(keys, page * pageSize, pageSize)
            }

            else -> {
                searchChatMsg(keys, page * pageSize, pageSize)
            }
        }.map {
            // Same end-of-results test as the first page: any page shorter than pageSize marks the
            // search finished.
            if (it.size < pageSize) {
                complete = true
            }
            page++
            return@map it
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(mOwner.bindToLifecycle())
            .subscribe(callBack, Consumer { t -> Log.e("", "search error:", t) })
    }

    // Maps friend rows to contact rows, using the remarks as the second field when present and an
    // empty string otherwise.
    fun searchFriend(keys: String, offset: Int, pageSize: Int): Single<ArrayList<IRecentSearchBase>> {
        return AppDatabase.getInstance()!!.actionDao.queryFriendBySearchLimit("%$keys%", offset, pageSize).map {
            val list = ArrayList<IRecentSearchBase>()
            for (item in it) {
                if (item.friend != null) {
                    list.add(
                        SearchItemContactModel(
                            item.user.nickname, if (item.friend?.remarks != null) item.friend?.remarks
                                ?: throw  NullPointerException() else "", item.friendsId
                        )
                    )
                }
            }
            return@map list
        }
    }

    fun searchTeam(keys: String, offset: Int, pageSize: Int): Single<ArrayList<IRecentSearchBase>> {
        Log.d("", "searchTeam------123------")
        // Each team row is changed in place: its content is overwritten with the chosen display
        // name before it is added.
        return AppDatabase.getInstance()!!.actionDao.queryTeamInfoLimit("%$keys%", offset, pageSize).map { items ->
            if (items.isNotEmpty()) {
                Log.d("", "searchTeam------------:" + Gson().toJson(items[0]))
            }
            val list = ArrayList<IRecentSearchBase>()
            for (item in items) {
                val contentArr = item.content?.split(',')
                val remarkArr = item.remarks?.split(',')
                val nickname = StringBuilder()
                // only the first content entry decides which name is shown
                val firstContent = contentArr?.firstOrNull()
                // The order is the reverse of the preview search: the first content entry wins
                // when it contains the key, compared in lower case under the English locale;
                // otherwise the first remark is used, or an empty string. Without content the name
                // is empty.
                if (firstContent != null) {
                    if (firstContent.toLowerCase(Locale.ENGLISH).contains(keys.toLowerCase(Locale.ENGLISH))) {
                        nickname.append(firstContent)
                    } else {
                        nickname.append(remarkArr?.get(0) ?: "")
                    }
                }
                item.content = nickname.toString()
                list.add(item)
            }
            return@map list
        }
    }

    fun searchChatMsg(keys: String, offset: Int, pageSize: Int): Single<ArrayList<IRecentSearchBase>> {
        // Splits on the space character with the standard split, which gives the same tokens as
        // the file-level split() used elsewhere.
        val keyArr = keys.split(*" ".toCharArray())
        val sbText = StringBuilder()
        val length = keyArr.size
        for (i in 0 until length) {
            if (!checkZH(keyArr[i])) {
                sbText.append(keyArr[i] + "*")
            } else {
                sbText.append(keyArr[i])
            }
            sbText.append(" ")
        }
        val matchStr = sbText.toString()
        // Rows are copied into an ArrayList so the paged callers can insert a title row at index
        // 0.
        return AppDatabase.getInstance()!!.actionDao.queryChatMsg(matchStr, offset, pageSize).map { items ->
            val list = ArrayList<IRecentSearchBase>()
            for (item in items) {
                list.add(item)
            }
            return@map list
        }
    }

    // Searches messages of one contact and restarts paging for that contact. Unlike the category
    // searches, every key gets a trailing "*" whatever checkZH returns, so "hi yo" becomes "hi*
    // yo* ".
    fun searchChatContactMsg(contactId: String, keys: String, callBack: Consumer<List<IRecentSearchBase>>) {
        page = 0
        complete = false
        val keyArr = keys.split()
        val sbText = StringBuilder()
        val length = keyArr.size
        for (i in 0 until length) {
            if (!checkZH(keyArr[i])) {
                sbText.append(keyArr[i] + "*")
            } else {
                sbText.append(keyArr[i] + "*")
            }
            sbText.append(" ")
        }

        val matchStr = sbText.toString()

        AppDatabase.getInstance()!!.actionDao.queryChatContactMsg(
            contactId,
            matchStr, page * pageSize, pageSize
        )
            .map { items ->
                if (items.size < pageSize) {
                    complete = true
                }
                // Moved forward inside map, so the next searchChatContactMsgMore reads offset 50
                // after a first page.
                page++
                val list = ArrayList<IRecentSearchBase>()
                for (item in items) {
                    item.itemViewType = 4
                    list.add(item)
                }
                return@map list
            }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(mOwner.bindToLifecycle())
            .subscribe(callBack, Consumer { t -> Log.e("", "search error:", t) })

    }

    // Delivers only the number of matching messages for the contact, but it still resets page and
    // complete, so calling it between paged contact calls restarts the next "More" call at offset
    // 0.
    fun searchChatContactCount(contactId: String, keys: String, callBack: Consumer<Int>) {
        page = 0
        complete = false
        val keyArr = keys.split()
        val sbText = StringBuilder()
        val length = keyArr.size
        for (i in 0 until length) {
            if (!checkZH(keyArr[i])) {
                sbText.append(keyArr[i] + "*")
            } else {
                sbText.append(keyArr[i] + "*")
            }
            sbText.append(" ")
        }

        val matchStr = sbText.toString()

        AppDatabase.getInstance()!!.actionDao.queryChatContactCount(
            contactId,
            matchStr
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(mOwner.bindToLifecycle())
            .subscribe(callBack, Consumer { t -> Log.e("", "search error:", t) })

    }


    // Fetches the next page for the contact from the current page index; it does not reset state,
    // so searchChatContactMsg must run first with the same contactId and keys.
    fun searchChatContactMsgMore(contactId: String, keys: String, callBack: Consumer<List<IRecentSearchBase>>) {
        val keyArr = keys.split(*" ".toCharArray())
        val sbText = StringBuilder()
        val length = keyArr.size
        for (i in 0 until length) {
            if (!checkZH(keyArr[i])) {
                sbText.append(keyArr[i] + "*")
            } else {
                sbText.append(keyArr[i] + "*")
            }
            sbText.append(" ")
        }

        val matchStr = sbText.toString()
        AppDatabase.getInstance()!!.actionDao.queryChatContactMsg(
            contactId,
            matchStr,
            page * pageSize, pageSize
        ).map { items ->
            if (items.size < pageSize) {
                complete = true
            }
            page++
            val list = ArrayList<IRecentSearchBase>()
            for (item in items) {
                item.itemViewType = 4
                list.add(item)
            }
            return@map list
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(mOwner.bindToLifecycle())
            .subscribe(callBack, Consumer { t -> Log.e("", "search error:", t) })

    }

    fun checkZH(value: String): Boolean {
        val p = Pattern.compile("")
        val m = p.matcher(value)
        return m.find()
    }

    // Reports whether the last paged call got fewer than pageSize rows; it is read by the caller
    // to decide whether to request more.
    fun isComplete() = complete
}
