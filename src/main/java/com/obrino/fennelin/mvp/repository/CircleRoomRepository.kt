/*
 * Saves and reads circle posts and queued pushes through the database's action DAO, wrapping most
 * writes and lookups in RxJava chains that do the DAO work on the io scheduler. Writes call the
 * DAO inside Observable.create and then emit a placeholder, so an observer can run a callback,
 * usually on the main thread. Lookups seed a one-item stream and flatMap it onto a DAO Single.
 * Every DAO access goes through the nullable dao getter, so with no database instance the writes
 * are skipped but still emit. The last three members call the DAO synchronously on the caller's
 * thread.
 */
package com.obrino.fennelin.mvp.repository

import com.blankj.utilcode.util.LogUtils
import com.fennelin.sdk.utils.JsonUtil
import com.obrino.fennelin.database.ActionDao
import com.obrino.fennelin.database.AppDatabase
import com.obrino.fennelin.database.model.circle.Circle
import com.obrino.fennelin.database.model.circle.CircleModel
import com.obrino.fennelin.database.model.circle.PushCircleOriginModel
import com.obrino.fennelin.netmodule.model.other.ImageRequestModel
import com.obrino.fennelin.netmodule.model.other.MediaRequestModel
import com.sunfusheng.util.UUIDHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DefaultObserver
import io.reactivex.schedulers.Schedulers

object CircleRoomRepository {
    /**
     * Emitted only to drive onNext or to seed a one-item stream; no observer here reads its value.
     */
    private const val DEFAULT_PLACEHOLDER = 1

    /**
     * Resolved again on every access rather than cached; null when AppDatabase.getInstance()
     * returns null, which turns each dao?. call below into a no-op.
     */
    internal val dao: ActionDao?
        get() = AppDatabase.getInstance()?.actionDao

    /**
     * Fire-and-forget: the observer ignores every signal, so a throwing insert, which
     * Observable.create routes to onError, goes unnoticed.
     */
    fun addStayPush(model: PushCircleOriginModel) {
        Observable.create<Any> { emitter ->
            dao?.addStayPush(model)
            // Reached after the DAO call returns, and also when dao is null and nothing was
            // written.
            emitter.onNext(DEFAULT_PLACEHOLDER)
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DefaultObserver<Any>() {
                    override fun onNext(t: Any) {

                    }

                    override fun onError(e: Throwable) {

                    }

                    override fun onComplete() {

                    }
                })
    }

    /**
     * Same fire-and-forget pattern as addStayPush, removing the queued push with this id.
     */
    fun deleteStayPush(pushId: String) {
        Observable.create<Any> { emitter ->
            dao?.deleteStayPush(pushId)
            emitter.onNext(DEFAULT_PLACEHOLDER)
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DefaultObserver<Any>() {
                    override fun onNext(t: Any) {

                    }

                    override fun onError(e: Throwable) {

                    }

                    override fun onComplete() {

                    }
                })
    }

    /**
     * Converts a queued push into a new CircleModel with a fresh random id, inserts it, then hands
     * it to action on the main thread. Each file becomes a JSON string, and the list of those
     * strings is itself serialized into the Circle, so the stored value is JSON whose items are
     * JSON strings. The insert in doOnNext runs on the io thread before observeOn switches
     * threads, so action only sees a model whose insert call returned without throwing.
     */
    fun addCircle(originModel: PushCircleOriginModel, action: (CircleModel) -> Unit) {
        Observable.just(originModel)
                .map { originModelMap ->
                    val list = ArrayList<String>()
                    originModelMap.files
                            .map { resource ->
                                // type 1 carries a thumbnail alongside the media path
                                return@map if (originModelMap.type == 1)
                                    // path and thumbPath are force-unwrapped; a null throws inside
                                    // map, nothing is stored, and action is never called because
                                    // onError only logs it.
                                    JsonUtil.getStringFromObject(MediaRequestModel(resource.width.toString(), resource.height.toString(), resource.path!!, resource.thumbPath!!), MediaRequestModel::class.java)
                                else
                                    JsonUtil.getStringFromObject(ImageRequestModel(resource.width.toString(), resource.height.toString(), resource.path!!), ImageRequestModel::class.java)
                            }
                            .forEach { list.add(it) }
                    // The empty lists and boolean flags are the same for every new circle; only
                    // the ids, content, times, type and the serialized file list come from the
                    // origin model.
                    CircleModel(UUIDHelper.randomId,
                            Circle(
                                    originModelMap.availableTime.toInt(),
                                    originModelMap.content,
                                    originModelMap.created_at.toLong(),
                                    JsonUtil.getStringFromObject(list, String::class.java),
                                    "",
                                    -1,
                                    originModelMap.type,
                                    originModelMap.createUserId,
                                    false),
                            ArrayList(),
                            ArrayList(),
                            true,
                            false,
                            originModelMap.createUserId,
                            originModelMap._id,
                            false)
                }
                .doOnNext { model ->
                    dao?.addCircle(model)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DefaultObserver<CircleModel>() {
                    override fun onNext(t: CircleModel) {
                        action(t)
                    }

                    // Errors are logged; the caller only learns of failure by action never
                    // running.
                    override fun onError(e: Throwable) {
                        LogUtils.e(e.message)
                    }

                    override fun onComplete() {

                    }

                })
    }

    /**
     * Stores an already built model through the same dao.addCircle that addCircle uses, without
     * the conversion step; results and errors are ignored.
     */
    fun addUpdateCircle(model: CircleModel) {
        Observable.create<Any> { emitter ->
            dao?.addCircle(model)
            emitter.onNext(DEFAULT_PLACEHOLDER)
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DefaultObserver<Any>() {
                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                    }

                    override fun onNext(t: Any) {
                    }
                })
    }

    fun queryLocalCircleByPushId(createUserId: String, pushId: String, action: (circle: CircleModel) -> Unit) {
        // The seed value only starts a stream so that the DAO query runs inside flatMapSingle on
        // the io thread. If dao is null the lambda yields null, which RxJava 2 rejects with a
        // NullPointerException. That and any query failure reach onError, which only logs, so
        // action is not called.
        Observable.just(DEFAULT_PLACEHOLDER)
                .flatMapSingle { dao?.queryLocalCircleByPushId(createUserId, pushId) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DefaultObserver<CircleModel>() {
                    override fun onNext(t: CircleModel) {
                        action(t)
                    }

                    override fun onError(e: Throwable) {
                        LogUtils.e(e.message)
                    }

                    override fun onComplete() {
                    }
                })
    }

    /**
     * Unlike the push-id lookup there is no observeOn, so action runs on an io thread and cannot
     * touch Android views directly; failures are only logged.
     */
    fun queryLocalCircleByTempId(createUserId: String, _id: String, action: (circle: CircleModel) -> Unit) {
        Observable.just(DEFAULT_PLACEHOLDER)
                .flatMapSingle { dao?.queryLocalCircleByTempId(createUserId, _id) }
                .subscribeOn(Schedulers.io())
                .subscribe(object : DefaultObserver<CircleModel>() {
                    override fun onNext(t: CircleModel) {
                        action(t)
                    }

                    override fun onError(e: Throwable) {
                        LogUtils.e(e.message)
                    }

                    override fun onComplete() {
                    }
                })
    }

    /**
     * Always queries with the deleting flag false, and also delivers action on an io thread.
     */
    fun queryLocalCircleById(createUserId: String, circleId: String, action: (circle: CircleModel) -> Unit) {
        Observable.just(DEFAULT_PLACEHOLDER)
                .flatMapSingle { dao?.queryCircle(createUserId, circleId, false) }
                .subscribeOn(Schedulers.io())
                .subscribe(object : DefaultObserver<CircleModel>() {
                    override fun onNext(t: CircleModel) {
                        action(t)
                    }

                    override fun onError(e: Throwable) {
                        LogUtils.e(e.message)
                    }

                    override fun onComplete() {
                    }
                })
    }

    /**
     * Deletes by user and circle ids; unlike most writes here, failures are logged.
     */
    fun deleteCircle(createUserId: String, circleUserId: String) {
        Observable.create<Any> { emitter ->
            dao?.deleteCircle(createUserId, circleUserId)
            emitter.onNext(DEFAULT_PLACEHOLDER)
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DefaultObserver<Any>() {
                    override fun onError(e: Throwable) {
                        LogUtils.e(e.message)
                    }

                    override fun onComplete() {
                    }

                    override fun onNext(t: Any) {
                    }
                })
    }

    /**
     * action runs on the main thread once the delete call returns, including when dao is null and
     * nothing was deleted. A thrown error is swallowed and action is skipped, so the caller cannot
     * tell failure from a delete still pending.
     */
    fun deleteCircle(model: CircleModel, action: () -> Unit) {
        Observable.create<Any> { emitter ->
            dao?.deleteCircle(model)
            emitter.onNext(DEFAULT_PLACEHOLDER)
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DefaultObserver<Any>() {
                    override fun onNext(t: Any) {
                        action()
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                    }
                })
    }

    /**
     * The empty error consumer keeps a failed delete from going to RxJava's global error handler.
     * There is no observeOn because nothing runs afterwards.
     */
    fun deleteCircleByTempId(tempId: String) {
        Observable.create<Any> { emitter ->
            dao?.deleteCircleByTempId(tempId)
            emitter.onNext(DEFAULT_PLACEHOLDER)
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
                .subscribe({}, {})
    }

    /**
     * Passes true to dao.updateCircle for this id instead of removing the row, then calls action
     * on the main thread; a failure skips action silently.
     */
    fun updateCircleToDeleting(circleId: String, action: () -> Unit) {
        Observable.create<Any> { emitter ->
            dao?.updateCircle(circleId, true)
            emitter.onNext(DEFAULT_PLACEHOLDER)
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DefaultObserver<Any>() {
                    override fun onNext(t: Any) {
                        action()
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                    }
                })
    }

    /**
     * Third deleteCircle overload, keyed by circle id alone; results and errors are ignored.
     */
    fun deleteCircle(circleId: String) {
        Observable.create<Any> { emitter ->
            dao?.deleteCircle(circleId)
            emitter.onNext(DEFAULT_PLACEHOLDER)
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : DefaultObserver<Any>() {
                    override fun onNext(t: Any) {
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onComplete() {
                    }
                })
    }

    /**
     * The only lookup that reports failure to its caller: onError calls action(null), so callers
     * must handle null. Both outcomes arrive on an io thread, and isDeleting is passed through
     * rather than fixed to false as in queryLocalCircleById.
     */
    fun getCircleByIdUsedFixLike(createUserId: String, circleId: String, isDeleting: Boolean, action: (circle: CircleModel?) -> Unit) {
        Observable.just(DEFAULT_PLACEHOLDER)
                .flatMapSingle { dao?.queryCircle(createUserId, circleId, isDeleting) }
                .subscribeOn(Schedulers.io())
                .subscribe(object : DefaultObserver<CircleModel>() {
                    override fun onNext(t: CircleModel) {
                        action(t)
                    }

                    override fun onError(e: Throwable) {
                        action(null)
                    }

                    override fun onComplete() {
                    }
                })
    }

    /**
     * Runs synchronously on the caller's thread, unlike the Rx methods above; yields null rather
     * than an empty list when there is no database instance.
     */
    val stayPushTask: List<PushCircleOriginModel>?
        get() = dao?.getAllStayPush()

    /**
     * Same synchronous contract as stayPushTask, null without a database instance.
     */
    fun getCircleTask(createUserId: String, delete: Boolean): List<CircleModel>? {
        return dao?.getAllCircle(createUserId, delete)
    }

    /**
     * By default queries with isDeleting false and isSubmitting true; synchronous, and null
     * without a database instance.
     */
    fun getCirclePushing(createUserId: String, isDeleting: Boolean = false, isSubmitting: Boolean = true): List<CircleModel>? {
        return dao?.getCirclePushing(createUserId, isDeleting, isSubmitting)
    }
}
