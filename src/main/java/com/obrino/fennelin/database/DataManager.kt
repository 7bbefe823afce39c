/*
 * Wraps friend and friend-request database operations in RxJava chains so that each DAO call runs
 * on the io scheduler and its result comes back on the Android main thread. Each function starts a
 * stream, either from a seed value or from the DAO's own stream, runs the DAO call inside map or
 * flatMap, and reports through a callback or a log line. Most functions tie the subscription to a
 * LifecycleOwner, through bindToLifecycle or through AutoDispose at ON_STOP or ON_DESTROY; the
 * overloads without an owner have no such disposal. Failure handling differs by function: some
 * pass null or false to the callback, while others only log or swallow the error, so their
 * callback never runs. Every call goes through AppDatabase.getInstance()'s actionDao, and no state
 * is kept here except the log tag.
 */
package com.obrino.fennelin.database

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.LogUtils
import com.obrino.fennelin.database.model.FriendRequestResultModel
import com.obrino.fennelin.database.model.FriendsModel
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.uber.autodispose.AutoDispose.autoDisposable
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider.from
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

private const val TAG = "DataManager"

/**
 * 保存好友列表到本地数据库
 */
fun saveContactsToDB(
        lifecycleOwner: LifecycleOwner,
        friendsList: List<FriendsModel>
) {
    // An empty list returns before any stream is built, so nothing is scheduled and nothing is
    // logged.
    if (friendsList.isEmpty()) {
        return
    }

    // The seed value only starts the chain. Putting the insert inside map makes it run on the io
    // thread chosen by subscribeOn, and returning 2 lets success reach the main-thread callback.
    Single.just(1)
            .map {
                // If getInstance() or actionDao is null, the safe call skips the insert without
                // raising an error, so the success log below still runs.
                AppDatabase.getInstance()?.actionDao?.addFriendsList(friendsList)
                2
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindToLifecycle(lifecycleOwner))
            .subscribe({
                LogUtils.e(TAG, "====>insert 成功")
            }, {
                LogUtils.e(TAG, "=====>save 失败==>${it.message}")
            })
}

/**
 * 从本地数据库读取好友列表
 */
fun readContactsFromDB(
        lifecycleOwner: LifecycleOwner,
        actions: (List<FriendsModel>) -> Unit
) {
    Single.just(1)
            .flatMap {
                // flatMap subscribes to the DAO's Single inside the io-scheduled chain. A null
                // database or DAO makes the mapper return null, which RxJava delivers to the error
                // callback.
                AppDatabase.getInstance()?.actionDao?.queryFriendsListSinge()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(autoDisposable(from(lifecycleOwner, Lifecycle.Event.ON_STOP)))
            .subscribe({
                // Runs on the main thread. It is skipped if the owner reaches ON_STOP before the
                // query finishes, and it never runs on error.
                actions(it)
                LogUtils.e(TAG, "====>本地friend list===>${it.size}")
            }, {
                LogUtils.e(TAG, "=====>insert 失败==>${it.message}")
            })
}

/**
 * 根据好友userid，查询好友详细信息 单个
 */
fun queryFriendById(lifecycleOwner: LifecycleOwner,
                    friendsId: String,
                    action: (FriendsModel?) -> Unit) {
    Observable.just(1)
            .flatMapSingle {
                AppDatabase.getInstance()?.actionDao?.queryFriendById(friendsId)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(autoDisposable(from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
            .subscribe({
                action(it)
            }, {
                // Every error reaches the caller as null. The subscription is disposed at
                // ON_DESTROY, after which neither branch runs.
                action(null)
            })
}

/**
 * 查询好友列表中是否是双向好友
 *
 */
fun queryFriendsByIdsAndRevers(lifecycleOwner: LifecycleOwner,
                               friendsId: List<String>,
                               actions: (List<FriendsModel>?) -> Unit) {
    Observable.just(1)
            .flatMap {
                // The id list is spread into the DAO's vararg parameter. Because the DAO returns
                // an Observable, actions runs once per emitted list, not necessarily only once.
                AppDatabase.getInstance()?.actionDao?.queryFriendsByIdsAndRevers(
                        *friendsId.toTypedArray()
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindToLifecycle(lifecycleOwner))
            .subscribe({
                actions(it)
            }, {
                LogUtils.e("查询id列表中是否是双向好友失败==>${it.message}")
                // On error the caller gets null rather than an empty list.
                actions(null)
            })
}

/**
 * Runs the same query without a lifecycle owner, so nothing disposes the subscription. The empty
 * error handler means actions is never called on failure.
 */
fun queryFriendsByIdsAndRevers(
        friendsId: List<String>,
        actions: (List<FriendsModel>) -> Unit
) {
    Observable.just(1)
            .flatMap {
                AppDatabase.getInstance()?.actionDao?.queryFriendsByIdsAndRevers(
                        *friendsId.toTypedArray()
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ actions(it) }, {})
}

/**
 * Uses queryFriendsByIds instead of queryFriendsByIdsAndRevers. Otherwise it matches the overload
 * above: there is no lifecycle binding, and errors are dropped.
 */
fun queryFriendByIdOfList(
        friendsId: List<String>,
        actions: (List<FriendsModel>) -> Unit
) {
    Observable.just(1)
            .flatMap {
                AppDatabase.getInstance()?.actionDao?.queryFriendsByIds(
                        *friendsId.toTypedArray()
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ actions(it) }, {})
}

/**
 * 更新单用户数据库信息,支持字段
 *
 */
fun updateContact(lifecycleOwner: LifecycleOwner,
                  friendsModel: FriendsModel) {
    Observable.just(1)
            .map {
                //避免为null
                val user = friendsModel.user
                // Blank fields are filled in before the update. A null or whitespace-only userId
                // becomes an empty string, and a nickname such as "  " becomes "Unname"; non-blank
                // values pass through unchanged.
                if (user.userId.isNullOrBlank()) {
                    user.userId = ""
                }

                if (user.nickname.isNullOrBlank()) {
                    user.nickname = "Unname"
                }
                AppDatabase.getInstance()?.actionDao?.updateFriendInto(friendsModel)
                2
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(autoDisposable(from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
            .subscribe({
                LogUtils.e(TAG, "====>update 成功")
            }, {
                LogUtils.e(TAG, "=====>update 失败==>${it.message}")
            })
}

/**
 * 好友搜索，返回FriendsModel的列表
 */
fun searchContactsByWords(lifecycleOwner: LifecycleOwner,
                          words: String,
                          actions: (List<FriendsModel>?) -> Unit) {
    // The search words are the seed, so the DAO query is built from them inside flatMap on the io
    // thread.
    Observable.just(words)
            .flatMap {
                AppDatabase.getInstance()?.actionDao?.queryFriendBySearch(it)
            }
            .map {
                // Drops rows whose friend is null; for example, three matches with one null friend
                // give the callback a list of two.
                val friendList = ArrayList<FriendsModel>()
                //注意friend可能为空，要过滤
                it.forEach { friendModel ->
                    if (friendModel.friend != null) {
                        friendList.add(friendModel)
                    }
                }
                friendList
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindToLifecycle(lifecycleOwner))
            .subscribe( {
                actions(it)
                LogUtils.e(TAG, "====>search result==>${it.size}")
            }, {
                // Failure is reported as null, which callers can tell apart from an empty result
                // list.
                actions(null)
                LogUtils.e(TAG, "=====>search 失败==>${it.message}")
            })
}

/*
* 清空所有本地好友信息
* */
fun deleteAllFriends(lifecycleOwner: LifecycleOwner) {
    Observable.just(1)
            .map {
                AppDatabase.getInstance()?.actionDao?.deleteAllFriends()
                2
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindToLifecycle(lifecycleOwner))
            .subscribe({
                LogUtils.e(TAG, "====>deleteAll 成功")
            }, {
                LogUtils.e(TAG, "=====>deleteAll 失败==>${it.message}")
            })
}

/*
* 保存好友申请到数据库
* */
fun saveFriendRequestsToDB(lifecycleOwner: LifecycleOwner,
                           requestList: List<FriendRequestResultModel>) {
    // Empty input returns early, so no stream is started.
    if (requestList.isEmpty()) {
        return
    }
    Observable.just(1)
            .map {
                AppDatabase.getInstance()?.actionDao?.insertFriendRequest(requestList)
                2
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(autoDisposable(from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
            .subscribe(
                    {
                        LogUtils.e(TAG, "====>insert friends request 成功")
                    },
                    {
                        LogUtils.e(TAG, "=====>save 失败==>${it.message}")
                    })
}

/**
 * Single-item overload. It has no empty check, and both callbacks are empty, so success and
 * failure are both silent.
 */
fun saveFriendRequestsToDB(lifecycleOwner: LifecycleOwner,
                           requestList: FriendRequestResultModel) {
    Observable.just(1)
            .map {
                AppDatabase.getInstance()?.actionDao?.insertFriendRequest(requestList)
                2
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(autoDisposable(from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
            .subscribe(
                    {
                    },
                    {
                    })
}

/*
* 从数据库中读取好友申请列表
* */
fun getAllFriendRequestFromDB(lifecycleOwner: LifecycleOwner,
                              actions: (List<FriendRequestResultModel>) -> Unit) {
    // Errors are swallowed, so actions runs only when the DAO stream emits, once per emission.
    Observable.just(1)
            .flatMap {
                AppDatabase.getInstance()?.actionDao?.queryAllFriendRequest()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindToLifecycle(lifecycleOwner))
            .subscribe(
                    { actions(it) },
                    {}
            )
}


/*
* 删除数据库中全部friend request
* */
fun deleteAllFriendsRequest(lifecycleOwner: LifecycleOwner,
                            actions: (Boolean) -> Unit = {}) {
    // The 10-second timeout covers the whole delete. If map has not produced a value by then, a
    // TimeoutException takes the error path and actions gets false; a finished delete gives true.
    // actions defaults to a no-op, so callers may ignore the result.
    Observable.just(1)
            .map {
                AppDatabase.getInstance()?.actionDao?.deleteAllFriendRequest()
                2
            }
            .timeout(10, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindToLifecycle(lifecycleOwner))
            .subscribe(
                    {
                        actions(true)
                        Log.e(TAG, "====>delete all friend request 成功")
                    },
                    {
                        actions(false)
                        Log.e(TAG, "=====>delete all friend request 失败==>${it.message}")
                    }
            )
}


/*
* 查询好友申请是否已经包含本申请
* */
fun queryFriendRequestById(lifecycleOwner: LifecycleOwner,
                           userId: String,
                           action: (FriendRequestResultModel?) -> Unit) {
    Observable.just(1)
            .flatMapSingle {
                AppDatabase.getInstance()?.actionDao?.queryFriendRequestById(userId)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindToLifecycle(lifecycleOwner))
            .subscribe(
                    {
                        Log.e(TAG, "查询好友请求成功")
                        // Only success reaches action. On error, action is never called, unlike
                        // queryFriendById, which passes null.
                        action(it)
                    },
                    {
                        Log.e(TAG, "查询好友请求失败==>${it.message}")
                    }
            )
}

/*
* 根据昵称查询好友申请
* */
fun searchFriendRequestByNickname(lifecycleOwner: LifecycleOwner,
                                  nickname: String,
                                  actions: (List<FriendRequestResultModel>) -> Unit) {
    // The DAO stream is obtained on the calling thread, and only its subscription moves to io. If
    // the database or DAO is null, the whole safe-call chain yields null, nothing is subscribed
    // and actions never runs.
    AppDatabase.getInstance()
            ?.actionDao
            ?.searchFriendRequestByNickname(nickname)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.`as`(bindToLifecycle(lifecycleOwner))
            ?.subscribe(
                    {
                        Log.e(TAG, "搜索数据库中好友请求成功")
                        actions(it)
                    },
                    {
                        Log.e(TAG, "搜索数据库中好友请求成功==>+${it.message}")
                    }
            )
}

/**
 * 根据好友userid，查询好友详细信息 MaybeEmpty单个
 */
fun queryFriendByIdMaybeEmpty(lifecycleOwner: LifecycleOwner,
                              friendId: String,
                              actions: (FriendsModel?) -> Unit) {
    Observable.just(1)
            .flatMapMaybe {
                // A found row maps to (false, friend), and an empty Maybe is replaced by (true,
                // null) through defaultIfEmpty. For example, an unknown friendId completes empty,
                // becomes (true, null), and actions receives null.
                AppDatabase.getInstance()?.actionDao?.queryFriendByIdMaybeEmpty(friendId)?.map<Pair<Boolean, FriendsModel?>> { false to it }
            }
            .defaultIfEmpty(true to null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(autoDisposable(from(lifecycleOwner, Lifecycle.Event.ON_DESTROY)))
            .subscribe(
                    {
                        val isEmpty = it.first
                        val friend = it.second
                        if (isEmpty) {
                            actions(null)
                        } else if (!isEmpty) {
                            actions(friend)
                        }
                    },
                    {
                        // Errors also yield null, including a null database or DAO that makes the
                        // mapper return null.
                        LogUtils.e("查询单个好友详情失败==>${it.message}")
                        actions(null)
                    })
}

/**
 * 根据好友userid，查询好友详细信息 MaybeEmpty单个
 */
fun attachFriendById(friendId: String, action: (FriendsModel?) -> Unit){
    // Same as queryFriendByIdMaybeEmpty but without a lifecycle owner, so the callback can still
    // run after the screen that started it is gone.
    Observable.just(1)
            .flatMapMaybe {
                AppDatabase.getInstance()?.actionDao?.queryFriendByIdMaybeEmpty(friendId)?.map<Pair<Boolean, FriendsModel?>> { false to it }
            }
            .defaultIfEmpty(true to null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                    {
                        val isEmpty = it.first
                        val friend = it.second
                        if (isEmpty) {
                            action(null)
                        } else if (!isEmpty) {
                            action(friend)
                        }
                    },
                    {
                        LogUtils.e("查询单个好友详情失败==>${it.message}")
                        action(null)
                    })
}

/**
 * Returns the DAO Maybe with no schedulers applied, so the caller chooses threads and subscribes.
 * The result is null when the database or DAO is unavailable.
 */
fun attachFriendById(friendId: String): Maybe<FriendsModel>? {
    return AppDatabase.getInstance()?.actionDao?.queryFriendByIdMaybeEmpty(friendId)
}

/**
 * 更新好友数据库的头像
 */
fun updateFriendAvatar(friendId: String,
                       avatar: String,
                       lifecycleOwner: LifecycleOwner) {
    // Runs the avatar update on io and only logs the outcome; no callback reports it.
    Observable.just(1)
            .map {
                AppDatabase.getInstance()?.actionDao?.updateFriendAvatar(friendId, avatar)
                2
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindToLifecycle(lifecycleOwner))
            .subscribe({
                LogUtils.e("更新数据库成功")
            }, {
                LogUtils.e("更新数据库失败")
            })
}

/**
 * Same as updateFriendAvatar but for the nickname. Both functions log identical messages, so the
 * log alone does not show which field was updated.
 */
fun updateFriendNickName(friendId: String,
                         nickName: String,
                         lifecycleOwner: LifecycleOwner) {
    Observable.just(1)
            .map {
                AppDatabase.getInstance()?.actionDao?.updateFriendNickName(friendId, nickName)
                2
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindToLifecycle(lifecycleOwner))
            .subscribe({
                LogUtils.e("更新数据库成功")
            }, {
                LogUtils.e("更新数据库失败")
            })
}
