/*
 * Lets the user send the app's log files and the NIM SDK's log files to the server, one file at a
 * time. A tap copies both log folders into a temp folder on an IO thread and keeps the non-empty
 * log and text files in fileList. The presenter then uploads the last file, and each success
 * callback deletes that temp file, lowers deleteCount and starts the next upload. When all are
 * sent, the log folders are removed; on error or close, only the temp copy is removed.
 */
package com.obrino.fennelin.ui.activity.profile

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.jakewharton.rxbinding3.view.clicks
import com.fennelin.sdk.AppConstants.Companion.EXTERNAL_PATH_LOG
import com.fennelin.sdk.AppConstants.Companion.EXTERNAL_TEMP_PATH_LOG
import com.obrino.fennelin.NimSDKOptionConfig
import com.obrino.fennelin.R
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.mvp.BaseMvpActivity
import com.obrino.fennelin.mvp.contract.DiagnosticsContract
import com.obrino.fennelin.mvp.presenter.DiagnosticsPresneter
import com.obrino.fennelin.netmodule.ProgressInfo
import com.obrino.fennelin.utils.toast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_doagnostics.*
import java.io.File
import java.util.concurrent.TimeUnit

class DiagnosticsActivity : BaseMvpActivity<DiagnosticsContract.View, DiagnosticsPresneter>(), DiagnosticsContract.View {

    private var percent = 0

    /**
     * Files chosen from the temp folder on each tap; their order fixes the upload order and their
     * count is the total in the counter.
     */
    var fileList: List<File>? = null

    // Number of log files still waiting to be uploaded
    var deleteCount = 0

    override var mPresenter: DiagnosticsPresneter = DiagnosticsPresneter(this)

    override fun uploadLogPre(fileName: String) {
    }

    /**
     * Called by the presenter after a file is sent; the folder listing only moves the work onto
     * the main thread, where the matching entry in fileList is found by name.
     */
    override fun uploadLogViewSuccess(fileName: String) {
        Observable.just(EXTERNAL_PATH_LOG).map {
            return@map FileUtils.listFilesInDir(it)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindToLifecycle())
            .subscribe({
                it ->
                fileList?.forEach { e ->
                    if (e.name == fileName) {
                        if (FileUtils.delete(e)!!) {
                            // With 3 files, deleteCount goes from 3 to 2 after the first success,
                            // so the counter reads 1/3 and the bar restarts at 0.
                            deleteCount--
                            pb_loading.progress = 0
                            tv_loading_des.text = "Uploading Logs (${fileList!!.size - deleteCount}/${fileList!!.size})"
                            tv_progress_num.text = "${pb_loading.progress}%"
                        }
                        if (deleteCount == 0) {
                            rl_uploading.visibility = View.GONE
                            toast("Success", "success")
                            // The original log folder is cleared too, so the same logs are not
                            // sent again on the next tap.
                            FileUtils.delete(EXTERNAL_PATH_LOG)
                            FileUtils.delete(EXTERNAL_TEMP_PATH_LOG)
                            // forEach is inlined, so this exits the whole subscriber and no
                            // further upload starts.
                            return@subscribe
                        }

                    }
                }
                // Files are uploaded from the highest index down. deleteCount is the number left,
                // so deleteCount - 1 picks the next name from fileList, and
                // the file is opened under the temp folder. With 3 files, index 2 goes first, then
                // 1, then 0.
                val file = FileUtils.getFileByPath(EXTERNAL_TEMP_PATH_LOG + fileList!![deleteCount - 1].name)
                // Chains the next upload, whose success comes back to this method.
                mPresenter?.uploadLogs(file, file.name)

            }, {
                LogUtils.e("logupload1  " + it.message)
                toast("Failed", "hint")
            })
    }

    @SuppressLint("SetTextI18n")
    override fun uploading(info: ProgressInfo, fileName: String) {
        // Progress may arrive off the main thread, so the views are only touched inside
        // runOnUiThread.
        runOnUiThread {
            pb_loading.progress = info.percent
            // Shows the number already finished, e.g. 0/3 while the first of 3 files uploads.
            tv_loading_des.text = "Uploading Logs (${fileList!!.size - deleteCount}/${fileList!!.size})"
            tv_progress_num.text = "${pb_loading.progress}%"
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_doagnostics
    }

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarColor(R.color.white)


        ll_back_diagnostic.clicks().throttleFirst(2000, TimeUnit.MILLISECONDS)
            .`as`(bindToLifecycle())
            .subscribe { finish() }

        // throttleFirst drops taps within 2 seconds, so a double tap does not start two runs.
        tv_upload_logs.clicks().throttleFirst(2000, TimeUnit.MILLISECONDS)
            .`as`(bindToLifecycle())
            .subscribe {


                // Collect the app logs and the NIM SDK logs into the temp log folder
                Observable.just(EXTERNAL_PATH_LOG).map {

                    // Removes the copy from an earlier run first, so stale files are not listed
                    // again.
                    FileUtils.delete(EXTERNAL_TEMP_PATH_LOG)
                    FileUtils.copy(EXTERNAL_PATH_LOG, EXTERNAL_TEMP_PATH_LOG)
                    val options = NimSDKOptionConfig.getSDKOptions(obtainContext())
                    // The NIM SDK's log subfolder is merged into the same temp folder.
                    FileUtils.copy(options?.sdkStorageRootPath + "/log/", EXTERNAL_TEMP_PATH_LOG)


                }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .`as`(bindToLifecycle())
                    .subscribe {
                        // Reset before listing, so a count left by a failed run does not carry
                        // over.
                        deleteCount = 0
                        Observable.just(EXTERNAL_TEMP_PATH_LOG).map {
                            // Zero-length files are dropped before the name filter.
                            return@map FileUtils.listFilesInDir(it).filter { it.length()!=0L }
                        }.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .`as`(bindToLifecycle())
                            .subscribe({


                                    it ->

                                this.fileList = it.filter {
                                    // Matches anywhere in the name, not only as a suffix.
                                    it.name.contains("nim_sdk.log") || it.name.contains(".txt") || it.name.contains(".log")
                                }
                                if (fileList != null) {

                                    if (fileList!!.size != 0) {
                                        rl_uploading.visibility = View.VISIBLE
                                    }
                                    tv_loading_des.text = "Uploading Logs (0/${fileList!!.size})"

                                    deleteCount = fileList!!.size
                                    if (fileList!!.isNotEmpty()) {
                                        // Starts from the last element, matching the descending
                                        // order used by uploadLogViewSuccess.
                                        mPresenter?.uploadLogs(fileList!![fileList!!.size - 1], fileList!![fileList!!.size - 1].name)
                                    } else {
                                        toast("No logs to upload", "hint")
                                    }
                                }


                            }, {
                                LogUtils.e("logupload  " + it.message)
                                toast("Failed", "hint")

                            })

                    }


            }

    }


    override fun showError(error: String?) {
        LogUtils.e("logupload error " + error)
        rl_uploading.visibility = View.GONE
        // Only the temp copy is deleted; the original logs stay for a later retry.
        FileUtils.delete(EXTERNAL_TEMP_PATH_LOG)
        toast("Upload Failed", "hint")
    }

    override fun onDestroy() {
        // Clears the temp copy before the activity goes away, whether or not an upload finished.
        FileUtils.delete(EXTERNAL_TEMP_PATH_LOG)
        super.onDestroy()
    }
}
