/*
 * Publishes one queued friend-circle post and then updates the local copy to match the server's
 * answer. run branches on model.type. Video (1) and image (2) posts first upload their media
 * through UploadUtils inside an Observable, turn each upload response into a JSON string, and
 * flatMap that into ApiNetManager.sendFriendCircle. Types 3 and 4 send at once with an empty file
 * list. Every server response leads to one of two outcomes: on success the local CircleModel is
 * updated and like and comment tasks are queued, and on failure the pending push and its temporary
 * local post are removed. Both outcomes then queue the next push task.
 */
package com.obrino.fennelin.utils.task

import com.blankj.utilcode.util.LogUtils
import com.fennelin.sdk.kernel.task.BasicTask
import com.fennelin.sdk.utils.JsonUtil
import com.fennelin.sdk.utils.upload.OriginFileInfo
import com.fennelin.sdk.utils.upload.UploadCallback
import com.fennelin.sdk.utils.upload.UploadUtils
import com.obrino.fennelin.database.model.circle.CircleModel
import com.obrino.fennelin.database.model.circle.PushCircleOriginModel
import com.obrino.fennelin.mvp.repository.CircleRoomRepository
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.circle.SendCircleModel
import com.obrino.fennelin.netmodule.model.other.ImageRequestModel
import com.obrino.fennelin.netmodule.model.other.MediaRequestModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The queued post is read for its type, files, text, timestamps and ids, and this class never
 * modifies it.
 */
class PushCircleTask(private val model: PushCircleOriginModel) : BasicTask() {


    /**
     * Values of model.type other than 1 to 4 match no branch, so nothing is sent and no further
     * task is queued.
     */
    override fun run() {
        //1 视频, 2 图片, 3/4 无附件
        when(model.type){
            1 -> {
                Observable.create<SendCircleModel> {
                    // Only the first entry of model.files is uploaded, together with its thumbnail
                    // path and dimensions.
                    UploadUtils.uploadVideo(OriginFileInfo(model.files[0].path,model.files[0].thumbPath,model.files[0].width,model.files[0].height), object: UploadCallback.SimpleUploadCallback(){

                        override fun onVideoResp(video: MediaRequestModel?) {
                            val files = mutableListOf<String>()
                            video?.let {
                                // If the upload returns a null video, files stays empty and the
                                // post is still sent, just without an attachment.
                                files.add(JsonUtil.getStringFromObject(video, MediaRequestModel::class.java))
                            }
                            // The create block emits exactly one SendCircleModel and then
                            // completes, so flatMap makes exactly one send request.
                            it.onNext(SendCircleModel(model.availableTime, model.content, files, model.type.toString(),model.created_at))
                            it.onComplete()
                        }

                        override fun onError(e: Throwable) {
                            // An upload error goes straight to the error consumer. No send is
                            // attempted, no local rows change, and addPushSingle is not called.
                            it.onError(e)

                        }
                    })
                }.flatMap {
                    ApiNetManager.sendFriendCircle(it).compose(RxHelper.singleModeThread())
                }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The local post is looked up by its creator id and the push model's _id,
                        // and the handling runs inside the callback that receives it.
                        CircleRoomRepository.queryLocalCircleByPushId(model.createUserId,model._id){loc ->
                            if(it.isRequestSuccess){
                                loc.friendCircle?.apply {
                                    // it.data, the value returned by the send call, becomes the
                                    // post's id. If friendCircle is null, no id is stored.
                                    id = it.data
                                }
                                //更新发布状态
                                loc.isSubmitting = false
                                CircleRoomRepository.addUpdateCircle(loc)
                                // The pending-push entry is deleted so that this post is not sent
                                // a second time.
                                CircleRoomRepository.deleteStayPush(model._id)
                                // Both follow-up helpers read friendCircle.id, so they must run
                                // after the id assignment above.
                                addLikeMaybe(loc)
                                addCommentMaybe(loc)
                            }else{
                                CircleRoomRepository.deleteStayPush(model._id)
                                // When the server rejects the post, the temporary local post is
                                // deleted by its local _id along with the pending entry.
                                CircleRoomRepository.deleteCircleByTempId(loc._id)
                            }
                        }
                        // This call sits outside the query callback, so the next push is queued
                        // whether the request succeeded or not.
                        addPushSingle()
                    },{
                        LogUtils.e("朋友圈上传视频失败==>${it.message}")
                    })
            }
            2 -> {
                Observable.create<SendCircleModel> {
                    // Unlike the video branch, every file is uploaded here, and each path is
                    // asserted non-null with !!.
                    UploadUtils.uploadImage(model.files.map { OriginFileInfo(it.path!!,it.width,it.height) }, object: UploadCallback.SimpleUploadCallback(){
                        override fun onResp(imgs: MutableList<ImageRequestModel>?) {
                            val files = mutableListOf<String>()
                            // map is used only for its side effect of filling files. A null image
                            // list leaves files empty.
                            imgs?.map {
                                files.add(JsonUtil.getStringFromObject(it, ImageRequestModel::class.java))
                            }
                            it.onNext(SendCircleModel(model.availableTime, model.content, files, model.type.toString(),model.created_at))
                            it.onComplete()
                        }
                        override fun onError(e: Throwable) {
                            it.onError(e)

                        }
                    })
                }.flatMap {
                    ApiNetManager.sendFriendCircle(it).compose(RxHelper.singleModeThread())
                }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                    CircleRoomRepository.queryLocalCircleByPushId(model.createUserId,model._id){loc ->
                        if(it.isRequestSuccess){
                            loc.friendCircle?.apply {
                                id = it.data
                            }
                            //更新发布状态
                            loc.isSubmitting = false
                            CircleRoomRepository.addUpdateCircle(loc)
                            CircleRoomRepository.deleteStayPush(model._id)
                            addLikeMaybe(loc)
                            addCommentMaybe(loc)
                        }else{
                            CircleRoomRepository.deleteStayPush(model._id)
                            CircleRoomRepository.deleteCircleByTempId(loc._id)
                        }
                    }
                        addPushSingle()
                    },{
                        LogUtils.e("朋友圈上传图片失败==>${it.message}")
                    })
            }
            3 -> {
                // Types 3 and 4 run the same code: a direct send with no upload step and an empty
                // mutableListOf for files.
                ApiNetManager.sendFriendCircle(SendCircleModel(model.availableTime, model.content, mutableListOf(), model.type.toString(),model.created_at))
                    .compose(RxHelper.singleModeThread())
                    .subscribe({
                        CircleRoomRepository.queryLocalCircleByPushId(model.createUserId,model._id){loc ->
                            if(it.isRequestSuccess){
                                loc.friendCircle?.apply {
                                    id = it.data
                                }
                                //更新发布状态
                                loc.isSubmitting = false
                                CircleRoomRepository.addUpdateCircle(loc)
                                CircleRoomRepository.deleteStayPush(model._id)
                                addLikeMaybe(loc)
                                addCommentMaybe(loc)
                            }else{
                                CircleRoomRepository.deleteStayPush(model._id)
                                CircleRoomRepository.deleteCircleByTempId(loc._id)
                            }
                        }
                        // As in the media branches, the next push is queued after any server
                        // response.
                        addPushSingle()
                    },{

                    })
            }
            4 ->{
                ApiNetManager.sendFriendCircle(SendCircleModel(model.availableTime, model.content, mutableListOf(), model.type.toString(),model.created_at))
                    .compose(RxHelper.singleModeThread())
                    .subscribe({
                        CircleRoomRepository.queryLocalCircleByPushId(model.createUserId,model._id){loc ->
                            if(it.isRequestSuccess){
                                loc.friendCircle?.apply {
                                    id = it.data
                                }
                                //更新发布状态
                                loc.isSubmitting = false
                                CircleRoomRepository.addUpdateCircle(loc)
                                CircleRoomRepository.deleteStayPush(model._id)
                                addLikeMaybe(loc)
                                addCommentMaybe(loc)
                            }else{
                                CircleRoomRepository.deleteStayPush(model._id)
                                CircleRoomRepository.deleteCircleByTempId(loc._id)
                            }
                        }
                        addPushSingle()
                    },{

                    })
            }
        }
    }



    /**
     * This queues another push-circle task through RebootTaskHelper so that the next stored post
     * is processed.
     */
    private fun addPushSingle(){
        RebootTaskHelper.addPushCircleTask()
    }


    /**
     * The like task is keyed by the server id assigned in run. No task is added when friendCircle
     * is null.
     */
    private fun addLikeMaybe(loc : CircleModel){
        loc.friendCircle?.let {
            RebootTaskHelper.addLikeTask(it.id)
        }
    }
    /**
     * The comment task works like addLikeMaybe and uses the same friendCircle.id.
     */
    private fun addCommentMaybe(loc : CircleModel){
        loc.friendCircle?.let {
            RebootTaskHelper.addCommentTask(it.id)
        }
    }
}
