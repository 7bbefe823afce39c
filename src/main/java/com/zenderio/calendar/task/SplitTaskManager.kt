/*
 * Loads event sections per date range while running at most runMaxCount computations at once and
 * queuing the rest. startTask skips any DateTime whose key already has a non-empty cached list;
 * otherwise it runs the range or appends it to listWait. runTask computes sections on the io
 * scheduler and caches them under the DateTime key. Then, on the main thread, it frees the slot
 * and starts the oldest waiting range, so each finished or failed task pulls the next one.
 */
package com.zenderio.calendar.task

import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.zenderio.calendar.bean.CalendarEventBean
import com.zenderio.calendar.bean.DateTime
import com.zenderio.calendar.bean.SectionTaskModel
import com.zenderio.calendar.datacache.CalendarCacheHelper
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

object SplitTaskManager {
    /**
     * FIFO queue of ranges waiting for a free slot, always taken from index 0. Adding does not
     * check whether a key is already queued, so duplicates can appear.
     */
    private val listWait = arrayListOf<DateTime>()
    /**
     * Counts only uncached ranges currently computing; runTask increments it before starting and
     * decrements it on success or error.
     */
    @Volatile
    var mRunCount = 0 // 当前 运行中的个数
    /**
     * With the default of 1, uncached ranges load strictly one after another.
     */
    var runMaxCount = 1 // 可运行的数量

    fun startTask(time: DateTime) {
        val list = CalendarCacheHelper.getList(time.key)
        if (!list.isNullOrEmpty()) {
            return
        }
        // Example with runMaxCount 1: the first uncached range runs and raises mRunCount to 1, so
        // the next call sees 1 >= 1 and queues.
        if (mRunCount >= runMaxCount) {
            listWait.add(time)
        } else {
            runTask(time)
        }
    }

    fun startTask(list: MutableList<DateTime>) {
        Log.d("Calendar", "add task---startTask  " + list.size + ":")
        list.forEach {
            val cachedList = CalendarCacheHelper.getList(it.key)
            if (!cachedList.isNullOrEmpty()) {
                // Skips only this element; the remaining elements are still checked.
                return@forEach
            }
            Log.d("Calendar", "1---startTask  " + mRunCount + ":")
            if (mRunCount >= runMaxCount) {
                listWait.add(it)
            } else {
                Log.d("Calendar", "2---startTask  " + mRunCount + ":")
                runTask(it)
            }
        }
    }


    /**
     *  mRunCount 运行的个数
     */
    private fun runTask(time: DateTime) {
        val list = CalendarCacheHelper.getList(time.key)
        // This branch is reached when a queued range got cached while waiting. It leaves mRunCount
        // untouched, emits the cached list and pulls the next waiting range.
        if (!list.isNullOrEmpty()) {
            //读取缓存
            Observable.create(ObservableOnSubscribe { emitter: ObservableEmitter<List<CalendarEventBean>> ->
                LogUtils.e("读取月份：" + time.key, list.size)
                emitter.onNext(list as List<CalendarEventBean>)
                emitter.onComplete()
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ bean: List<CalendarEventBean> ->
                        if (mRunCount <= runMaxCount) {
                            if (listWait.isNotEmpty()) {
                                val dateTime = listWait.removeAt(0)
                                //读取下个
                                runTask(dateTime)
                            }
                        }
                    }, {
                        LogUtils.e("读取月份：" + time.key + "失败", it)
                    })
            return
        }
        // Raised before subscribing so startTask calls arriving during the computation see the
        // slot as taken.
        mRunCount++
        Observable.create(ObservableOnSubscribe { emitter: ObservableEmitter<MutableList<SectionTaskModel>> ->
            Log.d("Calendar", "---startTask:" + TimeUtils.millis2String(time.start) + " -:" + TimeUtils.millis2String(time.end))
            // The second callback argument becomes the emitted section list.
            SplitEventTask(mRunCount, time.start, time.end, time) { _, sections ->
                emitter.onNext(sections.toMutableList())
                emitter.onComplete()
            }.run()
        }).subscribeOn(Schedulers.io())
                .map(Function<MutableList<SectionTaskModel>, MutableList<SectionTaskModel>> {
                    LogUtils.d("读取月份：" + time.key + "成功" , it)
                    // Caching happens on the io thread before the main-thread callback, so later
                    // startTask calls for this key return early.
                    CalendarCacheHelper.setList(time.key, it)
                    it
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // With max 1, the count goes from 1 to 0, and 0 <= 1 lets the oldest queued
                    // range start.
                    mRunCount = mRunCount - 1
                    Log.d("Calendar", "2---startTask  run end" + mRunCount + ": " + TimeUtils.millis2String(time.start) + " -:" + TimeUtils.millis2String(time.end))
                    if (mRunCount <= runMaxCount) {
                        if (listWait.isNotEmpty()) {
                            val dateTime = listWait.removeAt(0)
                            //读取下个
                            runTask(dateTime)
                        }
                    }

                }, {
                    LogUtils.e("读取月份：" + time.key + "失败", it)
                    // An error also frees the slot so the queue keeps draining; nothing is cached,
                    // so a later startTask for this key retries it.
                    mRunCount = mRunCount - 1
                    if (mRunCount <= runMaxCount) {
                        if (listWait.isNotEmpty()) {
                            val dateTime = listWait.removeAt(0)
                            //读取下个
                            runTask(dateTime)
                        }
                    }
                })
    }

}
