/*
 * Turns what the user typed or picked on the post screen into a friend-circle post, and also
 * stores drafts. getType() reads the content, files and link from the view and picks a type code.
 * sendCircle() switches on that code, builds a PushCircleOriginModel, queues a PushCircleTask at
 * Immediately priority and records the post through CircleRoomRepository. saveCircle() writes the
 * current inputs to KVCacheManager, and each sending branch of sendCircle() then overwrites that
 * record with only the expire time.
 */
package com.obrino.fennelin.mvp.presenter

import android.text.TextUtils
import com.fennelin.sdk.kernel.task.Priority
import com.fennelin.sdk.kernel.task.TaskQueueManager
import com.fennelin.sdk.utils.JsonUtil
import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.App
import com.obrino.fennelin.R
import com.obrino.fennelin.database.model.circle.OriginResource
import com.obrino.fennelin.database.model.circle.PushCircleOriginModel
import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.mvp.contract.PostCircleContract
import com.obrino.fennelin.mvp.repository.CircleRoomRepository
import com.obrino.fennelin.netmodule.PickModel
import com.obrino.fennelin.netmodule.model.circle.SaveCircleModel
import com.obrino.fennelin.netmodule.model.circle.SendCircleContent
import com.obrino.fennelin.utils.task.PushCircleTask
import com.sunfusheng.util.UUIDHelper
import java.util.ArrayList

class PostCirclePresenter(view: PostCircleContract.View):BasePresenterImpl<PostCircleContract.View>(view),PostCircleContract.Presenter{
    /**
     * Read once when the presenter is built, so every post carries the user id cached at that
     * moment.
     */
    private val userInfo = KVCacheManager.getUserInfo()
    private fun getExpireTime() = view?.getExpireTime()
    private fun getFiles() = view?.getFileList()
    private fun getContent() =view?.getInputContent()
    private fun getLink() = view?.getLink()
    /**
     * Current epoch time in milliseconds as a decimal string, used as the post's timestamp.
     */
    override fun getTimeMillis(): String = System.currentTimeMillis().toString()

    /**
     * Returns -1 for nothing to send, 1 for video, 2 for images, 3 for text only and 4 for a link.
     * The checks run in order, the first match wins, and only the first file's type_2 is
     * inspected. The !! calls throw if the view is gone or returns null. Example: content "hi"
     * with one Image file and no link gives 2, and the same input with a link set gives 4.
     */
    override fun getType(): Int {
        // Blank means empty or whitespace only, so "   " with no files and no link returns -1
        // here, before the text-only check below could accept it.
        if(getContent()!!.isEmpty() || getContent()!!.trim().isEmpty()){
            if(getFiles()!!.isEmpty() && getLink() == null){
                return -1
            }
        }
        if(getFiles()!!.isNotEmpty()){
            if(getFiles()!![0].type_2 == "Image" && getLink() == null){
                return 2
            }
        }
        if(getFiles()!!.isNotEmpty()){
            if(getFiles()!![0].type_2 == "Video" && getLink() == null){
                return 1
            }
        }
        if(getContent()!!.isNotEmpty()){
            if(getFiles()!!.isEmpty() && getLink() == null){
                return 3
            }
        }

        // A link wins over any files or content. Files whose first type_2 is neither Image nor
        // Video, with no link, fall through to -1.
        if(getLink() != null){
            return 4
        }

        return -1
    }

    override fun sendCircle() {
       when(getType()){
            -1 ->{
                view?.showMessage(App.instance.getString(R.string.send_friend_circle_empty))
            }
            1 ->{
               // Video posts keep only the first picked file, with both its local path and its
               // url.
               val pickModel = getFiles()!![0]
               val fileModel = PushCircleOriginModel(
                   UUIDHelper.randomId,
                   getExpireTime()!!.toString(),
                   if(!TextUtils.isEmpty(getContent())) getContent().toString() else "",
                   arrayListOf(OriginResource(pickModel.path,pickModel.url,pickModel.width,pickModel.height)),
                   1,
                   getTimeMillis(),
                   userInfo.id
               )
               // Every post type follows the same order: queue the upload, add the post to the
               // stay-push store, then add it to the circle list. handleSendSuccess runs from
               // addCircle's callback.
               val pushTask = PushCircleTask(fileModel)
               pushTask.priority = Priority.Immediately
               TaskQueueManager.getInstance().add(pushTask)
               CircleRoomRepository.addStayPush(fileModel)
               CircleRoomRepository.addCircle(fileModel){
                   view?.handleSendSuccess(it)
               }


               // Stores the expire time with null content and null files, replacing any draft
               // written by saveCircle().
               KVCacheManager.saveCircleInfo(SaveCircleModel(getExpireTime(),null,null))
           }
           2 ->{
               // Image posts keep every picked file but pass null for the url, storing only the
               // path and size.
               val originList = mutableListOf<OriginResource>()
               getFiles()!!.forEach {
                   originList.add(OriginResource(it.path,null,it.width,it.height))
               }

               val fileModel = PushCircleOriginModel(
                   UUIDHelper.randomId,
                   getExpireTime()!!.toString(),
                    if(!TextUtils.isEmpty(getContent())) getContent().toString() else "",
                   originList,
                   2,
                   getTimeMillis(),
                   userInfo.id
               )
               val pushTask = PushCircleTask(fileModel)
               pushTask.priority = Priority.Immediately
               TaskQueueManager.getInstance().add(pushTask)
               CircleRoomRepository.addStayPush(fileModel)
               CircleRoomRepository.addCircle(fileModel){
                   view?.handleSendSuccess(it)
               }


               KVCacheManager.saveCircleInfo(SaveCircleModel(getExpireTime(),null,null))
           }

           // 纯文本
           3 ->{
               // The text is sent as typed, without trimming.
               val fileModel = PushCircleOriginModel(
                UUIDHelper.randomId,
                getExpireTime()!!.toString(),
                   getContent()!!,
                emptyList(),
                3,
                getTimeMillis(),
                userInfo.id
               )
               val pushTask = PushCircleTask(fileModel)
               pushTask.priority = Priority.Immediately
               TaskQueueManager.getInstance().add(pushTask)
               CircleRoomRepository.addStayPush(fileModel)
               CircleRoomRepository.addCircle(fileModel){
                   view?.handleSendSuccess(it)
               }


               KVCacheManager.saveCircleInfo(SaveCircleModel(getExpireTime(),null,null))
           }

            4 ->{
                if(getLink() != null){
                    // The link object is serialized to a JSON string as a SendCircleContent and
                    // sent as the post content.
                    val fileModel = PushCircleOriginModel(
                        UUIDHelper.randomId,
                        getExpireTime()!!.toString(),
                        JsonUtil.getStringFromObject(getLink()!!,SendCircleContent::class.java),
                        emptyList(),
                        4,
                        getTimeMillis(),
                        userInfo.id
                    )
                    val pushTask = PushCircleTask(fileModel)
                    pushTask.priority = Priority.Immediately
                    TaskQueueManager.getInstance().add(pushTask)
                    CircleRoomRepository.addStayPush(fileModel)
                    CircleRoomRepository.addCircle(fileModel){
                        view?.handleSendSuccess(it)
                    }

                }

                // This save sits outside the link check, so for type 4 it runs even when nothing
                // is queued.
                KVCacheManager.saveCircleInfo(SaveCircleModel(getExpireTime(),null,null))
            }
        }

    }

    /**
     * Saves a draft made of the expire time, the content (an empty string when null or empty) and
     * the file list. The cast needs the view's list to be an ArrayList or null; otherwise it
     * throws ClassCastException.
     */
    override fun saveCircle() {
        val model = SaveCircleModel(
            getExpireTime(),
            if(TextUtils.isEmpty(getContent())) "" else getContent(),
            getFiles() as ArrayList<PickModel>?
        )
        KVCacheManager.saveCircleInfo(model)
    }


}
