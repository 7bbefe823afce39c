/*
 * Uploads recent log files from the external log directory, then deletes them and the directory
 * once every upload is confirmed. onHandleIntent lists the directory off the main thread, keeps
 * regular files modified in the last 50 days in fileList and passes each to uploadLog, counting
 * them in deleteCount. Each successful upload deletes the file of the same name from fileList and
 * decrements the counter, so fileList and deleteCount are shared state between these callbacks.
 */
package com.obrino.fennelin.ui.activity.profile

import android.app.IntentService
import android.content.Intent
import com.blankj.utilcode.util.FileUtils
import com.fennelin.sdk.AppConstants
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.NetObserver
import com.obrino.fennelin.utils.toast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

class UploadLogIntentService : IntentService("UploadLogIntentService") {
    /**
     * Reset for each intent; reaching zero after decrements marks all uploaded files as deleted.
     */
    var deleteCount = 0
    var fileList: List<File>? = null
    override fun onHandleIntent(intent: Intent?) {
        deleteCount = 0
        Observable.just(AppConstants.EXTERNAL_PATH_LOG)
                .map {
                    FileUtils.listFilesInDir(it)
                }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ it ->
                    fileList = it.filter {
                        // 50 days is 4,320,000,000 ms, above Int's maximum, so the Long literal
                        // keeps the product from overflowing.
                        System.currentTimeMillis() - it.lastModified() <= 50L * 24 * 60 * 60 * 1000
                    }.filter { it.isFile }
                    it.filter {
                        System.currentTimeMillis() - it.lastModified() <= 50L * 24 * 60 * 60 * 1000
                    }.filter { it.isFile }
                            .forEach {
                                uploadLog(it, it.name)
                                deleteCount += 1
                            }

                }, { e ->
                    this.toast("Failed", "hint")
                })

    }

    fun uploadLog(file: File, fileName: String) {
        ApiNetManager.uploadLog(file, fileName)
                .compose(RxHelper.singleModeThread())
                .subscribe(NetObserver({
                    Observable.just(AppConstants.EXTERNAL_PATH_LOG)
                            .map {
                                FileUtils.listFilesInDir(it)
                            }.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ it ->
                                fileList?.forEach {
                                    if (it.name == fileName) {
                                        // Only a successful delete decrements, so a failed delete
                                        // keeps the count above zero and the directory stays.
                                        if (FileUtils.delete(it)) deleteCount -= 1
                                        // With three uploads the count goes 3, 2, 1, 0, and only
                                        // the last deletion reaches this branch.
                                        if (deleteCount == 0) {
                                            this.toast("Success", "success")
                                            FileUtils.delete(AppConstants.EXTERNAL_PATH_LOG)
                                        }
                                    }
                                }

                            }, { e ->
                                this.toast("Failed", "hint")
                            })


                }, {
                    // A failed upload leaves its file and the count unchanged.
                    this.toast("Upload Failed", "hint")

                }))
    }
}
