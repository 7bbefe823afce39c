/*
 * Deletes a circle post, either only locally or through the server, depending on whether it has a
 * server id. Without an id, it re-reads the local record by its temporary id. If that copy still
 * lacks one, the record and any pending push are deleted locally. Otherwise it takes the same path
 * as an item that already has an id: mark the record as deleting, post event 304 with the
 * position, call the delete API on the io scheduler, and remove the local record on the main
 * thread only after a successful response.
 */
package com.obrino.fennelin.utils.task

import android.text.TextUtils

import com.blankj.utilcode.util.LogUtils
import com.fennelin.sdk.kernel.task.BasicTask
import com.netease.nim.uikit.loop.EventHelper
import com.obrino.fennelin.database.model.circle.CircleModel
import com.obrino.fennelin.mvp.repository.CircleRoomRepository
import com.obrino.fennelin.netmodule.ApiNetManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

/**
 * A position of -1 means there is no list position to report, so no EventBus event is posted.
 */
class DeleteCircleTask(private val item: CircleModel, private val position: Int) : BasicTask() {

    override fun run() {
        // Items without a friendCircle are skipped silently.
        val friendCircle = item.friendCircle ?: return
        val createUserId = item.createUserId

        if (TextUtils.isEmpty(friendCircle.id)) {
            // No server id on this item yet: look up the local record by its temporary id
            CircleRoomRepository.queryLocalCircleByTempId(createUserId!!, item._id) {
                // The stored record may have received a server id after this item was built, so
                // the fresh copy decides which path to take.
                val curId = it.friendCircle!!.id
                if (TextUtils.isEmpty(curId)) {
                    // 可以直接从本地删除
                    CircleRoomRepository.deleteCircle(it) {
                        if (position != -1) {
                            EventBus.getDefault().post(EventHelper.create(304, position))
                        }
                    }

                    item.pushId?.let { curPushId ->
                        CircleRoomRepository.deleteStayPush(curPushId)
                    }
                } else {
                    // The record is marked before the request is sent. The error branch only logs
                    // and does not undo this mark.
                    CircleRoomRepository.updateCircleToDeleting(curId) {
                        if (position != -1) {
                            EventBus.getDefault().post(EventHelper.create(304, position))
                        }
                    }
                    ApiNetManager.deleteFriendCircle(curId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ friendCircleResp ->
                                if (friendCircleResp!!.isRequestSuccess()) {
                                    // The local row is removed only when the server reports
                                    // success.
                                    CircleRoomRepository.deleteCircle(curId)
                                    LogUtils.e("删除成功")
                                }
                            }, { e ->
                                LogUtils.e(e)
                            })
                }
            }
        } else {
            val friendCircleId = friendCircle.id
            CircleRoomRepository.updateCircleToDeleting(friendCircleId) {
                if (position != -1) {
                    EventBus.getDefault().post(EventHelper.create(304, position))
                }
            }
            ApiNetManager.deleteFriendCircle(friendCircleId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ friendCircleResp ->
                        if (friendCircleResp!!.isRequestSuccess()) {
                            LogUtils.e("删除成功")
                            CircleRoomRepository.deleteCircle(friendCircleId)
                        }
                    }, { e ->
                        LogUtils.e(e)
                    })
        }
    }
}
