/*
 * Pages through one contact's chat messages in the local database, either by message type or by a
 * full-text search on typed keys, and turns each page into a list with month/year title rows.
 * searchKey resets the paging and grouping state and loads the first page. searchKeyMore loads
 * later pages until a short page marks the result complete. searchChatMsg picks the DAO query and
 * builds the search expression. Its map step sets the completion flag and inserts the titles, and
 * results reach the Consumer on the main thread.
 */
package com.obrino.fennelin.mvp.presenter

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.obrino.fennelin.database.AppDatabase
import com.obrino.fennelin.database.model.search.IRecentSearchBase
import com.obrino.fennelin.database.model.search.SearchItemChatMsgModel
import com.obrino.fennelin.database.model.search.SearchItemTitleModel
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.utils.TimeUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.regex.Pattern

class ChatSettingMsgPresenter(private val mOwner: LifecycleOwner){
    /**
     * Page size: each query asks for 48 rows at offset currentPage * 48, so page 2 starts at row
     * 96.
     */
    private val queue_max = 48
    /**
     * Index of the next page to load; every query offset is computed from this field.
     */
    private var currentPage: Int = 0
    /**
     * Set once a page returns fewer than queue_max rows; only searchKey clears it.
     */
    private var complete = false
    private var thisWeekTitle = false
    private var thisMonthTitle = false
    /**
     * Month/year label of the last title emitted; kept across pages so a month that continues onto
     * the next page gets no second header.
     */
    private var otherTitle = ""

    fun searchKey(keys: String?, contactId:String, msgType:Int, callBack: Consumer<List<IRecentSearchBase>?>) {
        Log.e("SUI:", "FtsDataTime-----init---")
        currentPage = 0
        complete = false
        thisWeekTitle = false
        thisMonthTitle = false
        otherTitle = ""

        searchChatMsg(keys, contactId, msgType, 0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindToLifecycle(mOwner))
            .subscribe({list ->
                currentPage = 1
                // currentPage advances only on success, so after a failure the next searchKeyMore
                // retries the same offset. Errors are only logged, and the callback is not called.
                callBack.accept(list)
            }, {
                Log.e("SUI", "search error:", it)
            })
    }

    fun searchKeyMore(keys: String?, contactId:String, msgType:Int, callBack: Consumer<List<IRecentSearchBase>?>) {
        // Once complete, the caller gets an empty list at once, without a query.
        if (complete){
            callBack.accept(ArrayList())
            return
        }
        Log.e("SUI:", "FtsDataTime-----init---")
        searchChatMsg(keys, contactId, msgType, currentPage)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindToLifecycle(mOwner))
            .subscribe({list ->
                currentPage++
                callBack.accept(list)
            }, {
                Log.e("SUI", "search error:", it)
            })
    }

    fun isComplete() : Boolean{
        return complete
    }

    private fun searchChatMsg(keys: String?, contactId:String, msgType:Int, page: Int) : Single<List<IRecentSearchBase>?>{
        val msgListSingle : Single<List<SearchItemChatMsgModel>>
        if(TextUtils.isEmpty(keys)){
            msgListSingle = when(msgType){
                // Without keys, msgType 1 and 2 choose their own queries and any other value is
                // passed as a type filter. getInstance()!! throws if no database instance exists.
                1 -> AppDatabase.getInstance()!!.actionDao.queryChatImageVideoMsg(contactId, currentPage * queue_max, queue_max)
                2 -> AppDatabase.getInstance()!!.actionDao.queryChatAllMsg(contactId, currentPage * queue_max, queue_max)
                else -> AppDatabase.getInstance()!!.actionDao.queryChatOtherMsg(contactId, msgType, currentPage * queue_max, queue_max)
            }
        }else{
            var newKey = ""
            // Tokens are split on single spaces. Those with no character matched by checkZH get a
            // trailing * and the rest are used as is, each followed by a space, so "fts abc"
            // becomes "fts* abc* ".
            for (key in keys!!.split(" ")) {
                if (!checkZH(key)) {
                    newKey += "$key*" // 使用通配符，搜索ｆｔｓ*，将搜到含有有ｆｔｓ开头的字符串
                } else {
                    newKey += key
                }
                newKey += " "
            }
            Log.e("SUI:", "searchChatMsg-setting--:" + currentPage * queue_max)
            Log.e("SUI:", "searchChatMsg-setting--:$newKey")
            msgListSingle = if (2 == msgType) {
                AppDatabase.getInstance()!!.actionDao.searchChatAllMsg(
                    newKey,
                    contactId,
                    currentPage * queue_max,
                    queue_max
                )
            } else {
                AppDatabase.getInstance()!!.actionDao.searchChatTypeMsg(
                    newKey,
                    contactId,
                    msgType,
                    currentPage * queue_max,
                    queue_max
                )
            }
        }

        return msgListSingle.map(Function<List<SearchItemChatMsgModel>, List<IRecentSearchBase>> { models ->
            if (models.size < queue_max) {
                // A short page ends paging: with 100 matches, pages return 48, 48 and 4, and the
                // third sets complete.
                complete = true
            }

            var titleIndex :Int
            val titles = ArrayList<SearchItemTitleModel>()
            val itemList = ArrayList<IRecentSearchBase>()
            TimeUtils.timeOfMonthStart
            TimeUtils.timeOfWeekStart
            for (i in models.indices) {
                models[i].itemViewType = models[i].type
                // A new month/year title whenever the group changes
                if (otherTitle != models[i].getMonthYear()) {
                    // The title records the index in models of the first message of its month;
                    // following rows with the same label get none.
                    otherTitle = models[i].getMonthYear()
                    titles.add(SearchItemTitleModel(otherTitle, pos = i))
                }
                itemList.add(models[i])
            }

            if (titles.isNotEmpty()) {
                titleIndex = titles.size
                // Titles are inserted from last to first so each insert leaves earlier positions
                // valid. Months [Jan, Jan, Feb] give titles at 0 and 2. Feb goes in at 2 and then
                // Jan at 0, giving [Jan, m0, m1, Feb, m2].
                while (titleIndex-- > 0) {
                    val title = titles[titleIndex]
                    Log.e("ESUIE", "--------------title.pos:" + title.pos)
                    Log.e("ESUIE", "--------------title.title:" + title.title)
                    itemList.add(title.pos, title)
                }
            }

            Log.e("ESUIE", "--------------title count:" + titles.size)

            return@Function itemList
        })
    }

    private fun checkZH(value: String): Boolean {
        // True when value contains at least one character from U+4E00 to U+9FA5; the pattern is
        // recompiled on every call.
        val pattern = Pattern.compile("[\u4e00-\u9fa5]")
        val matcher = pattern.matcher(value)
        return matcher.find()
    }
}
