/*
 * Saves a list of chat images and videos to the device from a dialog that shows progress as
 * "Saving(n/total)". The list arrives in the fragment arguments set by instance(). init starts one
 * SaveMediaUtils.saveTargetMedia call per item, and each result goes to handleDownloadSuccess,
 * which counts results and, once all have reported, shows a summary toast, notifies the finish
 * listener on full success and dismisses. The inner DownFile thread handles items one at a time:
 * it resolves each item's URL, hands it to DownloadHelper, and blocks on lock until a completion
 * or failure callback calls notify. successCount, failCount and mDownInfo are shared by both
 * paths, and dismiss sets mDownStop so the thread stops between items.
 */
package com.obrino.fennelin.widget.dialog

import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.fennelin.sdk.AppConstants
import com.fennelin.sdk.utils.upload.AndroidFileUtils
import com.fennelin.sdk.utils.upload.DownloadHelper
import com.obrino.fennelin.App
import com.obrino.fennelin.ImageVideoModel
import com.obrino.fennelin.R
import com.obrino.fennelin.database.model.search.SearchItemChatMsgModel
import com.obrino.fennelin.imageLoader.ImageLoaderHelper
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.utils.ToastUtils
import com.obrino.fennelin.utils.SaveMediaUtils
import com.zero.cdownload.listener.CDownloadListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import fennelin.api.file.v1.GetDownloadURLRequest

class ChatImageDownDialog : BaseDialogContentFragment() {
    /**
     * Number of items passed in; each progress path finishes when its counters add up to this.
     */
    var totalNum = 0

    lateinit var list: ArrayList<SearchItemChatMsgModel>
    lateinit var mDownInfo: TextView
    /**
     * Worker thread that processes items one by one; init neither creates nor starts it.
     */
    lateinit var mDownThread: DownFile
    /**
     * Set by dismiss; DownFile reads it between items and after its loop to stop early and skip
     * its own summary.
     */
    private var mDownStop: Boolean = false
    /**
     * Monitor that DownFile waits on after launching each item; each per-item completion or
     * failure path calls notify on it to release the thread.
     */
    val lock = java.lang.Object()
    /**
     * Holds the URL most recently passed to download.
     */
    lateinit var mDownUrl: String
    private var listener: OnDownloadFinishListener? = null
    /**
     * Results reported to handleDownloadSuccess, whether success or failure; the init path
     * finishes when this reaches totalNum.
     */
    private var count= 0
    /**
     * Both paths increment these two counters, and the summary toast is chosen from them.
     */
    var successCount= 0
    var failCount= 0

    companion object {
        /**
         * Puts the items in the fragment arguments, which are kept when the fragment is recreated;
         * init reads them back under the same key.
         */
        fun instance(ids: ArrayList<SearchItemChatMsgModel>): ChatImageDownDialog {
            val dialog = ChatImageDownDialog()
            val bundle = Bundle()
            bundle.putParcelableArrayList("page_data", ids)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun init(v: View, savedInstanceState: Bundle?) {
        Log.e("ESUIE","--------ChatImageDownDialog-------init-------------------------")
        // Non-null cast: without a "page_data" argument this throws, so the dialog has to be
        // created through instance().
        list = arguments?.getParcelableArrayList<SearchItemChatMsgModel>("page_data") as ArrayList<SearchItemChatMsgModel>
        totalNum = list.size
        mDownInfo = v.findViewById(R.id.down_info)
        // Progress starts at zero; with an empty list no save callback arrives, so
        // handleDownloadSuccess never runs its summary or dismiss.
        mDownInfo.text ="Saving(0/$totalNum)"
        setHorizontalFull(false)
        setVerticalFull(false)
        // Touching outside does not close the dialog, so it stays up until every item has reported
        // or dismiss is called.
        setCanCancelOutside(false)
        setDimAmount(0.7f)

        // Every item is started at once and callbacks may come back in any order, so results are
        // counted rather than tracked per item.
        for (item in list){
            // type is compared as text, so only a type that prints as 4 takes the video branch,
            // saving fileId2 as a regular file; every other type saves fileId as an original
            // image. A null id is passed on as an empty string.
            if (TextUtils.equals("4",item.type.toString())){ //video
                SaveMediaUtils.saveTargetMedia(fennelin.api.file.v1.GetDownloadURLRequest.FileType.FILE_TYPE_REGULAR_FILE,item.fileId2?:"",true, ImageVideoModel.Type.ID,mDownInfo.context){
                    handleDownloadSuccess(it)
                }
            }else{
                SaveMediaUtils.saveTargetMedia(fennelin.api.file.v1.GetDownloadURLRequest.FileType.FILE_TYPE_IMAGE_MESSAGE_ORIGINAL,item.fileId?:"",false, ImageVideoModel.Type.ID,mDownInfo.context){
                    handleDownloadSuccess(it)
                }
            }
        }
    }

    /**
     * Called once per item with its save result. Example with three items where one fails: after
     * the third call count is 3, successCount 2 and failCount 1, so the partial-failure toast
     * shows, the listener is not called and the dialog closes.
     */
    private fun handleDownloadSuccess(success: Boolean) {
        if (success) {
            successCount++
        }else{
            failCount++
        }
        count++
        mDownInfo.text ="Saving($count/$totalNum)"
        if (count == totalNum) {
            // Every item failed: plain failure toast. Any failure at all keeps the finish listener
            // from being called.
            if (failCount>0&&successCount==0){
                Toast.makeText(context,"Save failed",Toast.LENGTH_LONG).show()
            }else if(failCount > 0){
                Toast.makeText(context,"Some images/videos cannot be downloaded and cannot be saved to the system album",Toast.LENGTH_LONG).show()
            }else{
                ToastUtils.showShortNormal(0, Utils.getApp().getString(R.string.str_save_success),"success")
                listener?.downloadFinish()
            }
            dismiss()
        }
    }

    override fun dismiss() {
        // mDownStop is set after the dialog closes; DownFile checks it only between items, so a
        // download already under way still runs its callbacks.
        super.dismiss()
        mDownStop = true
    }

    /**
     * The listener is called from handleDownloadSuccess only when no item failed, but from
     * download's completion whenever the counters reach totalNum.
     */
    fun setOnDownloadFinishListener(listener: OnDownloadFinishListener) {
        this.listener = listener
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_chat_image_down
    }

    /**
     * getUrl starts the asynchronous work for an item and returns whether to wait; run then blocks
     * on lock until a callback calls notify.
     */
    inner class DownFile : Thread() {
        override fun run() {
            super.run()
            for (item in list) {
                // false means no callback will notify, so the item is passed over without waiting.
                if (getUrl(item)) {
                    // Checked after the item is launched, so a dismiss ends the loop before it
                    // waits again.
                    if (mDownStop) {
                        break
                    }
                    Log.d("ESUIE", "url===>" + "down next------")
                    // Wait until the current item reports success or failure before starting the next one
                    synchronized(lock) {
                        lock.wait()
                    }
                    Log.d("ESUIE", "url===>" + "down next")
                }
            }
            // A dismissed dialog gets no summary toast from this thread.
            if (mDownStop) {
                return
            }
            if (!mDownStop)
                // subscribeOn(mainThread) makes the just() emission, and so the toasts and
                // dismiss, run on the main thread; the error handler does nothing.
                Observable.just("").subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (failCount>0&&successCount==0){
                            Toast.makeText(context,"Save failed",Toast.LENGTH_LONG).show()
                        }else if(failCount > 0){
                            Toast.makeText(context,"Some images/videos cannot be downloaded and cannot be saved to the system album",Toast.LENGTH_LONG).show()
                        }else{
                            ToastUtils.showShortNormal(0, Utils.getApp().getString(R.string.str_save_success),"success")
                        }
                        dismiss()
                    }, {

                    })
        }


        /**
         * Starts the work for one item and returns true when a callback is expected to notify
         * lock. Type 1 first runs a Glide save of its own, then, like type 4, also goes through
         * the id-based download below.
         */
        private fun getUrl(item: SearchItemChatMsgModel): Boolean {
            if (item.type != 4) {
                if (item.type == 1) {
                    var imgId = item.fileId?:return false
                    val context = context?:return false
                    // Loads the image once as a Drawable only to learn whether it is a GIF, which
                    // picks the extension; the bytes come from a second load as a File.
                    ImageLoaderHelper.getGlideAppDrawable(context, imgId, GetDownloadURLRequest.FileType.FILE_TYPE_IMAGE_MESSAGE_ORIGINAL).into(object : CustomTarget<Drawable>(){
                        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                            // Both names come from the current time in milliseconds; a GIF is
                            // named .gif, any other drawable .png.
                            val name = "${System.currentTimeMillis()}.png"
                            val fileName = if (resource is GifDrawable) {
                                "${System.currentTimeMillis()}.gif"
                            } else {
                                name
                            }
                            val localPath = AppConstants.EXTERNAL_PATH_COMMON_PICTURE + fileName

                            val context = this@ChatImageDownDialog.context!!
                            ImageLoaderHelper.getGlideAppFile(context, imgId, GetDownloadURLRequest.FileType.FILE_TYPE_IMAGE_MESSAGE_ORIGINAL).into(object : CustomTarget<File>(){
                                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                                    // Copies into the common picture folder, saves to storage and
                                    // asks the media scanner to index it; none of these outcomes
                                    // change the counters or notify lock.
                                    val copy = FileUtils.copy(resource.absolutePath, localPath)
                                    if (copy) {
                                        AndroidFileUtils.saveImageToStorageObservable(File(localPath)).subscribe({
                                            MediaScannerConnection.scanFile(App.getInstance(), arrayOf(it.path) ,null ,null)
                                            ToastUtils.showShortNormal(0, Utils.getApp().getString(R.string.str_save_success),"success")
                                        }, {
                                            ToastUtils.showShortNormal(R.drawable.icon_warning, "Save Fail", "hint")
                                        })
                                    } else {
                                        ToastUtils.showShortNormal(R.drawable.icon_warning, "Save Fail", "hint")
                                    }
                                }

                                override fun onLoadFailed(errorDrawable: Drawable?) {
                                    ToastUtils.showShortNormal(R.drawable.icon_warning, "Save Fail", "hint")
                                }

                                override fun onLoadCleared(placeholder: Drawable?) {

                                }

                            })
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {

                        }

                        // Only the Drawable load failure counts as a failure and releases the
                        // waiting thread.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            ToastUtils.showShortNormal(R.drawable.icon_warning, "Save Fail", "hint")
                            failCount++
                            synchronized(lock) {
                                lock.notify()
                            }
                            Log.d("ESUIE", "url===>" + "throwable"+errorDrawable)
                        }
                    })
                }
            }

            // Videos use fileId2 and images use fileId.
            if (item.type == 4 || item.type == 1) {
                val msgId = if(item.type == 4) item.fileId2 else item.fileId
                // No id: counted as a failure, and false is returned so run does not wait.
                if (TextUtils.isEmpty(msgId)) {
                    failCount++
                    synchronized(lock) {
                        lock.notify()
                    }
                    return false
                }
                // An id that is already a URL is downloaded directly. Example: an id ending in
                // photo.jpg gives the name <msgId>.jpg, taken from the last dot; an id with no dot
                // gets .gif, and videos always get .mp4.
                if (msgId!!.startsWith("http")) {
                    val endIndex = msgId.lastIndexOf('.')
                    val endString = if (endIndex > 0) {
                        msgId.substring(endIndex)
                    } else {
                        ".gif"
                    }
                    download(msgId, if (item.type == 4) "${item.msgId}.mp4" else "${item.msgId}$endString")
                    return true
                }
                // Otherwise the server resolves the id to a download URL, as a regular file for
                // videos or an original image otherwise; names then end in .mp4 or .png.
                ApiNetManager.getFileUrl(msgId!!, if(item.type == 4) {GetDownloadURLRequest.FileType.FILE_TYPE_REGULAR_FILE} else {GetDownloadURLRequest.FileType.FILE_TYPE_IMAGE_MESSAGE_ORIGINAL})
                    .observeOn(Schedulers.io())
                    .subscribe({
                        download(it!!.data.url,"${item.msgId}${if (item.type == 4) ".mp4" else ".png"}")
                        Log.d("ESUIE", "url===>" + it.data.url)
                    }, {
                        // A failed lookup counts as a failure and releases run.
                        failCount++
                        synchronized(lock) {
                            lock.notify()
                        }
                        Log.d("ESUIE", "url===>" + "throwable", it)

                    })
            }
            return true
        }

        /**
         * Queues one download with DownloadHelper; the file name's extension only picks the target
         * folder and whether the saved media is treated as video.
         */
        fun download(url: String, fileName: String) {
            var isVideo = false
            mDownUrl = url
            // Example: abc.mp4 goes to /video as video, abc.png to /image, and abc.jpg or abc.gif
            // to /downFile as non-video.
            val destFileDir = when {
                fileName.endsWith(".mp4") -> {
                    isVideo = true
                    "/video"
                }
                fileName.endsWith(".png") -> {
                    "/image"
                }
                else -> {
                    "/downFile"
                }
            }
            DownloadHelper.addDownloadTask(url, destFileDir, object : CDownloadListener {
                override fun onPreStart() {
                    Log.e("ESUIE", "onPreStart")
                }

                override fun onProgress(maxSIze: Long, currentSize: Long) {
                    Log.e("ESUIE", "onProgress===>" + currentSize+"---maxSIze:"+maxSIze)

                }

                override fun onComplete(localFilePath: String) {
                    // Saving runs on the io scheduler and the result is handled on the main
                    // thread, where mDownInfo can be updated.
                    Observable.just(localFilePath).flatMap {
                        SaveMediaUtils.saveLocalPathMediaObservable(it, isVideo)
                    }.observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe({
                            MediaScannerConnection.scanFile(App.getInstance(), arrayOf(it.path) ,null ,null)
                            // Progress here is failCount + successCount and does not use count,
                            // which belongs to handleDownloadSuccess.
                            successCount++
                            mDownInfo.text ="Saving(${failCount + successCount}/$totalNum)"
                            // Called once the counters reach totalNum, even if some items failed.
                            if (failCount + successCount==totalNum)
                                listener?.downloadFinish()
                            // Released only after the media is saved, so the next item starts
                            // after this one is in storage.
                            synchronized(lock) {
                                lock.notify()
                            }

                        }, {
                            Log.e("ESUIE", "downerror===>",it)
                        })


                }

                override fun onError(errorMessage: String) {
                    Log.e("ESUIE", "onError===>" + errorMessage)
                    // Download error: count the failure and release run so it moves to the next
                    // item.
                    failCount++
                    synchronized(lock) {
                        lock.notify()
                    }
                }

                override fun onCancel() {
                }
            })
        }
    }

    /**
     * Callers implement this to learn when saving is done; it is set through
     * setOnDownloadFinishListener.
     */
    interface OnDownloadFinishListener {
        fun downloadFinish()
    }
}
