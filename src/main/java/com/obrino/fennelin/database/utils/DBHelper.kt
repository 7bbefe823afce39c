/*
 * Runs local chat-search, team, member, recommendation and friend database work through
 * AppDatabase's action DAO, mostly on an io thread. Most writers wrap one DAO call in an
 * Observable on Schedulers.io() and return at once, so callers get no result; some log failures
 * and others drop them in an empty handler. Chat messages are kept with a per-contact time range
 * (SearchMsgTimeModel start/end): insertMsg reads that range, then insertSingleMsg or
 * insertMsgList decides which messages to write and widens the range. Every DAO access goes
 * through AppDatabase.instance and is skipped when it or its DAO is null.
 */
package com.obrino.fennelin.database.utils

import com.obrino.fennelin.database.model.FriendsModel

import android.util.Log
import androidx.room.EmptyResultSetException
import com.blankj.utilcode.util.LogUtils
import com.obrino.fennelin.database.AppDatabase
import com.obrino.fennelin.database.model.contact.RecommendationModel
import com.obrino.fennelin.database.model.search.ItemTeamMemberModel
import com.obrino.fennelin.database.model.search.SearchItemChatMsgModel
import com.obrino.fennelin.database.model.search.SearchItemTeamModel
import com.obrino.fennelin.database.model.search.SearchMsgTimeModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The object's own monitor is the lock taken by synchronized(DBHelper) in both insertMsg overloads
 * and the three update methods, so those serialize against each other but not against the other
 * writers here.
 */
object DBHelper {
    //  TAG
    private const val TAG = "DBHelper"

    /**
     * 插入消息
     * @param model 不能为空
     * @param flag 为 true 时总是插入，否则只插入时间范围之外的消息
     */
    fun insertMsg(model: SearchItemChatMsgModel, flag: Boolean = true) {
        // Observable.just(1) only carries the work to an io thread; the emitted 1 and the mapped 2
        // are never read. The range query is started while the DBHelper lock is held.
        Observable.just(1).map {
            synchronized(DBHelper) {
                // queryMsgTime is null when the database is not open, and then the message is not
                // stored; a found range goes to insertSingleMsg.
                queryMsgTime(model.contactId)?.subscribe({
                    insertSingleMsg(it, model, flag)
                }, {
                    // Room's Single reports a missing row with EmptyResultSetException, meaning
                    // this contact has no range yet, so the message is written with a fresh range;
                    // any other error is only logged.
                    if (it is EmptyResultSetException) {
                        insertSingleMsg(null, model, flag)
                    } else {
                        Log.e("SUI", "insertMsg-------fail--:", it)
                    }
                })
            }
            2
        }            //放入异步线程进行操作
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                }//处理结果
                , {

            })//处理错误
    }

    /**
     * Team rename runs on an io thread under the DBHelper lock; the method returns before the
     * update runs.
     */
    fun updateTeamInfo(name: String, teamId: String) {
        Observable.just(1).map {
            synchronized(DBHelper) {
                AppDatabase.instance?.getActionDao()?.updateTeamInfo(name, teamId)
            }
            2
        }            //放入异步线程进行操作
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                }//处理结果
                , {

            })//处理错误
    }

    /**
     * inGroup is passed to the DAO unchanged, on an io thread under the DBHelper lock.
     */
    fun updateTeamExist(inGroup: Int, teamId: String) {
        Observable.just(1).map {
            synchronized(DBHelper) {
                AppDatabase.instance?.getActionDao()?.updateTeamExist(inGroup, teamId)
            }
            2
        }            //放入异步线程进行操作
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                }//处理结果
                , {

            })//处理错误
    }

    fun updateTeamMemberInfo(name: String, teamId: String, userId: String) {
        Observable.just(1).map {
            synchronized(DBHelper) {
                AppDatabase.instance?.getActionDao()
                    ?.updateTeamMemberInfo(name, teamId, userId)
            }
            2
        }            //放入异步线程进行操作
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                }//处理结果
                , {

            })//处理错误
    }

    private fun insertSingleMsg(
        msgTime: SearchMsgTimeModel?,
        model: SearchItemChatMsgModel,
        flag: Boolean
    ) {
        // Copy of the stored range, or null when the contact has none; it is the value written
        // back at the end.
        var time = msgTime
        // No range yet: the message is always written and the new range starts and ends at its
        // sendTime.
        if (time == null) {
            time = SearchMsgTimeModel(model.contactId, model.sendTime, model.sendTime)
            AppDatabase.instance?.getActionDao()?.insertChatMsg(model)
        } else if (flag) {
            AppDatabase.instance?.getActionDao()?.insertChatMsg(model)
            if (model.sendTime < time.start) {
                time.start = model.sendTime
            } else if (model.sendTime > time.end) {
                time.end = model.sendTime
            }
        } else if (model.sendTime < time.start) {
            AppDatabase.instance?.getActionDao()?.insertChatMsg(model)
            time.start = model.sendTime
        } else if (model.sendTime > time.end) {
            AppDatabase.instance?.getActionDao()?.insertChatMsg(model)
            time.end = model.sendTime
        }
        // The range is written back in every branch, even when nothing was inserted or the range
        // did not change.
        insertMsgTime(time)
    }

    /**
     * Returns null when AppDatabase.instance or its DAO is null; callers use ?.subscribe, so
     * nothing is stored then.
     */
    private fun queryMsgTime(contactId: String): Single<SearchMsgTimeModel>? {
        return AppDatabase.instance?.getActionDao()?.queryChatTime(contactId)
    }

    private fun insertMsgTime(model: SearchMsgTimeModel) {
        AppDatabase.instance?.getActionDao()?.insertChatTime(model)
    }

    fun insertMsg(models: MutableList<SearchItemChatMsgModel>) {
        // Returns early on an empty list, since models[0] is read below.
        if (models.isEmpty()) {
            return
        }
        Observable.just(1).map {
            synchronized(DBHelper) {
                // The whole batch is treated as one contact: only the first message's contactId
                // selects the range.
                queryMsgTime(models[0].contactId)?.subscribe({
                    insertMsgList(it, models)
                }, {
                    if (it is EmptyResultSetException) {
                        insertMsgList(null, models)
                    } else {
                        Log.e("SUI", "insertMsg-------fail--:", it)
                    }
                })
            }
            2
        }            //放入异步线程进行操作
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // Logged once the map block returns.
                    Log.e("SUI", "insertMsg------success---:")
                }//处理结果
                , {
                    Log.e("SUI", "insertMsg-------fail--:", it)
                })//处理错误
    }

    private fun insertMsgList(msgTime: SearchMsgTimeModel?, models: MutableList<SearchItemChatMsgModel>) {
        // No stored range: start and end are seeded from the first message and widened by the
        // rest, e.g. sendTimes [300, 100, 500] give 100–500; the whole list is written in one
        // insertChatMsgList call.
        if (msgTime == null) {
            //创建新的time,并插入list
            val model =
                SearchMsgTimeModel(models[0].contactId, models[0].sendTime, models[0].sendTime)
            for (msg in models) {
                if (msg.sendTime < model.start) {
                    model.start = msg.sendTime
                } else if (msg.sendTime > model.end) {
                    model.end = msg.sendTime
                }
            }
            AppDatabase.instance?.getActionDao()?.insertChatMsgList(models)
            insertMsgTime(model)
        } else {
            //过滤出需要更新的数据
            val list = mutableListOf<SearchItemChatMsgModel>()
            var start = msgTime.start
            var end = msgTime.end
            // Each message is compared with the stored range, not the running start/end, and
            // written singly only if outside it, e.g. range 100–200 with [50, 150, 250, 20] writes
            // 50, 250 and 20, skips 150, and gives 20–250.
            for (model in models) {
                if (model.sendTime < msgTime.start) {
                    AppDatabase.instance?.getActionDao()?.insertChatMsg(model)
                    start = minOf(start, model.sendTime)
                } else if (model.sendTime > msgTime.end) {
                    AppDatabase.instance?.getActionDao()?.insertChatMsg(model)
                    end = maxOf(end, model.sendTime)
                }
            }
            //插入新消息无序，时间更新范围更新，插入新的时间范围
            AppDatabase.instance?.getActionDao()?.insertChatMsgList(list)
            // The range is written back only when a bound moved.
            if (msgTime.start != start || msgTime.end != end) {
                msgTime.start = start
                msgTime.end = end
                insertMsgTime(msgTime)
            }
        }
    }

//     ================================= Group ===================================================

    /**
     * 插入群聊
     */
    fun insertTeamInfo(model: SearchItemTeamModel) {
        // Writes one team row on an io thread, without the DBHelper lock.
        Observable.just(1).map {
            AppDatabase.instance?.getActionDao()?.insertTeamInfo(model)
            2
        }            //放入异步线程进行操作
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                }//处理结果
                , {
            })//处理错误
    }

    /**
     * 查询群聊
     */
    fun queryTeamInfo(teamId: String): Single<SearchItemTeamModel>? {
        // Null when the database is not open; otherwise the query runs on an io thread and its
        // result arrives on the main thread, and nothing runs until the caller subscribes.
        return AppDatabase.instance?.getActionDao()?.queryTeamInfo(teamId)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * 删除某条消息
     */
    fun delChatMsg(msgId: String) {
        // Deletes one message by id; the contact's stored time range is left as it is.
        Observable.just(1).map {
            AppDatabase.instance?.getActionDao()?.delChatMsg(msgId)
            2
        }            //放入异步线程进行
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                }//处理结果
                , {
            })//处理错误
    }

    /**
     * 删除某条用户的消息
     */
    fun delChatMsgByContact(contactId: String) {
        // Messages and the contact's range are removed in the same io task, so the next insertMsg
        // for this contact takes the EmptyResultSetException path and starts a new range.
        Observable.just(1).map {
            AppDatabase.instance?.getActionDao()?.delChatMsgByContact(contactId)
            AppDatabase.instance?.getActionDao()?.delChatTime(contactId)
            2
        }            //放入异步线程进行
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                }//处理结果
                , {
            })//处理错误
    }

    /////////////////////////////////////////////////////////////////////////////
    //////////////////                Team               /////////////////////////
    /////////////////////////////////////////////////////////////////////////////

    /**
     * 插入群聊
     */
    fun insertTeamInfo(models: MutableList<SearchItemTeamModel>) {
        // Hands the whole team list to the DAO in one call on an io thread.
        Observable.just(1).map {
            AppDatabase.instance?.getActionDao()?.insertTeamList(models)
            2
        }            //放入异步线程进行操作
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                }//处理结果
                , {
            })//处理错误
    }

    /**
     * 插入群员信息
     */
    fun insertTeamMemberInfo(model: ItemTeamMemberModel) {
        Observable.just(1).map {
            AppDatabase.instance?.getActionDao()?.insertTeamMemberInfo(model)
            2
        }            //放入异步线程进行操作
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                }//处理结果
                , {
            })//处理错误
    }

    /**
     * 插入群员信息列表
     */
    fun insertTeamMemberInfo(models: MutableList<ItemTeamMemberModel>) {
        // Whole member list in one DAO call; errors are logged under SUIE.
        Observable.just(1).map {
            AppDatabase.instance?.getActionDao()?.insertTeamMemberList(models)
            2
        }            //放入异步线程进行操作
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                }//处理结果
                , {
                    Log.e("SUIE", "error", it)
            })//处理错误
    }

    /**
     * 更新群组成员信息
     */
    fun updateTeamMemberList(members: MutableList<ItemTeamMemberModel>) {
        // Passes the whole member list to updateNickNameTeamMemberList in one call on an io
        // thread.
        Observable.just(1).map {
            AppDatabase.instance?.getActionDao()?.updateNickNameTeamMemberList(members)
            2
        }            //放入异步线程进行操作
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                }//处理结果
                , {
                    Log.e("SUIE", "error", it)
                })//处理错误
    }

    /**
     * 删除群成员
     */
    fun delTeamInfo(tid: String, userId: String) {
        // Removes the member row for tid and userId via delTeamMember; the team row is not touched
        // here.
        Observable.just(1).map {
            AppDatabase.instance?.getActionDao()?.delTeamMember(tid, userId)
            2
        }            //放入异步线程进行操作
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                }//处理结果
                , {
                    Log.e("SUIE", "error", it)
            })//处理错误
    }

    /**
     * 清除群成员
     */
    fun clearTeamMember(tid: String) {
        // Removes all member rows for tid through cleanTeamMember.
        Observable.just(1).map {
            AppDatabase.instance?.getActionDao()?.cleanTeamMember(tid)
            2
        }            //放入异步线程进行操作
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                }//处理结果
                , {
                    Log.e("SUIE", "error", it)
                })//处理错误
    }

    /**
     * 删除群信息
     */
    fun removeTeam(tId: String) {
        // tId travels through the stream as it and reaches removeTeamInfo on an io thread.
        Observable.just(tId).map {
            AppDatabase.instance?.getActionDao()?.removeTeamInfo(it)
            2
        }            //放入异步线程进行操作
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                }//处理结果
                , {
                    Log.e("SUIE", "error", it)
                })//处理错误
    }

    fun refreshRecommendAll(models: MutableList<RecommendationModel>) {
        Observable.just(models).map {
            // filterTo builds a new ArrayList, leaving the caller's list unchanged, and keeps only
            // entries whose user has userId, profilePic and nickname, e.g. 5 models with one
            // missing a nickname hand 4 to refreshRecommendAll.
            val list = it.filterTo(ArrayList()) { model ->
                model.user.userId != null && model.user.profilePic != null && model.user.nickname != null
            }
            AppDatabase.instance?.getActionDao()?.refreshRecommendAll(list)
            2
        }            //放入异步线程进行操作
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    Log.i(TAG, "插入Discover数据到DB成功")
                }//处理结果
                , {
                    LogUtils.e("插入Discover数据到DB失败==>${it.message}")
                })//处理错误
    }

    fun removeRecommendModel(keyId: Int) {
        // keyId travels as it and is passed with the fixed second argument 1 to
        // removeRecommendModel on an io thread.
        Observable.just(keyId).map {
            AppDatabase.instance?.getActionDao()?.removeRecommendModel(it, 1)
            2
        }            //放入异步线程进行操作
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                }//处理结果
                , {
                    Log.e("SUIE", "error", it)
                })//处理错误
    }

    fun updateRecommendModel(model: RecommendationModel) {
        Observable.just(model).map {
            // Uses the captured model, the same object the stream emits as it.
            AppDatabase.instance?.getActionDao()?.updateRecommendModel(model)
            2
        }            //放入异步线程进行操作
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                }//处理结果
                , {
                    Log.e("SUIE", "error", it)
                })//处理错误
    }

    /**
     * These getters return the DAO result directly, null when the database is not open, with no
     * schedulers applied, unlike queryTeamInfo.
     */
    fun getRecommend() = AppDatabase.instance?.getActionDao()?.getRecommend()
    fun getRecommendAdded() = AppDatabase.instance?.getActionDao()?.getRecommendAdded()

    fun getRecommendById(id: String) = AppDatabase.instance?.getActionDao()?.getRecommendById(id)

    fun getRecommendRemove() = AppDatabase.instance?.getActionDao()?.getRecommendRemove()

    fun deleteRecommend(userId: String) {
        Observable.just(userId).map {
            // The row is looked up by userId and deleted by its keyId; when the lookup gives null,
            // 0 is passed to deleteRecommend.
            val userRecommendById = AppDatabase.instance?.getActionDao()?.getRecommendUserById(it)

            AppDatabase.instance?.getActionDao()?.deleteRecommend(userRecommendById?.keyId ?: 0)
            2
        }            //放入异步线程进行操作
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    Log.i(TAG, "删除推荐好友成功")
                }//处理结果
                , {
                    Log.e("SUIE", "error", it)
                    LogUtils.e("删除推荐好友失败==>${it.message}")
                })//处理错误
    }

    fun deleteFriend(userId: String) {
        // Runs on the calling thread, without the DBHelper lock.
        AppDatabase.instance?.getActionDao()?.deleteFriend(userId)
    }

    fun reversFriendAsyn(userId: String, revers: Boolean) {
        Observable.just(userId).map {
            // Uses the captured userId, equal to it; revers is passed through unchanged.
            AppDatabase.instance?.getActionDao()?.reversFriend(userId, revers)
            2
        }            //放入异步线程进行操作
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                }//处理结果
                , {
                    Log.e("SUIE", "error", it)
                })//处理错误
    }

    fun deleteFriendAsyn(userId: String) {
        // This delete runs on the calling thread before the method returns; the io task below then
        // issues the same delete again.
        AppDatabase.instance?.getActionDao()?.deleteFriend(userId)

        Observable.just(userId).map {
            AppDatabase.instance?.getActionDao()?.deleteFriend(it)
            2
        }            //放入异步线程进行操作
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                }//处理结果
                , {
                    Log.e("SUIE", "error", it)
                })//处理错误
    }

    /**
     * All friends (reverse=0) from the local table, read on the calling thread; empty when the
     * database is not open.
     */
    fun getAllFriendsFromDB(): List<FriendsModel> =
        AppDatabase.instance?.getActionDao()?.queryFriendsListSinge()?.blockingGet() ?: emptyList()
}
