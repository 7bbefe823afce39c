/*
 * Uploads a diagnostics log file and reports its progress to the contract view, which may be null.
 * uploadLogs runs ApiNetManager.uploadLog on the IO scheduler, delivers results on the main thread
 * and ties the subscription to the presenter through bindToLifecycle. createOkHttpClientFile
 * builds a client whose network interceptor passes upload progress for one file name to the view.
 */
package com.obrino.fennelin.mvp.presenter

import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.mvp.contract.DiagnosticsContract
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.OnUploadListener
import com.obrino.fennelin.netmodule.ProgressInfo
import com.obrino.fennelin.netmodule.UploadInterceptor
import com.obrino.fennelin.netmodule.utils.HttpLoggingInterceptor
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

class DiagnosticsPresneter(view: DiagnosticsContract.View) :
    BasePresenterImpl<DiagnosticsContract.View>(view), DiagnosticsContract.Presenter {



    /**
     * Seconds used for each of the connect, write and read timeouts in createOkHttpClientFile.
     */
    private  val TIMEOUT = 30L
    override fun uploadLogs(file: File,fileName:String) {
        // doOnSubscribe fires on the subscribing thread before the IO work starts, so uploadLogPre
        // reaches the view ahead of any result.
        ApiNetManager.uploadLog(
            file, fileName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view?.uploadLogPre(fileName) }
            .`as`(bindToLifecycle())
            .subscribe(
                { model ->
                    run {
                       view?.uploadLogViewSuccess(fileName)
                        }
                    },
                { e ->
                    run {
                        // The message may be null and is passed to showError unchanged.
                        view?.showError(e.message)

                    }
                },
                {
                  run {
                      // This is the completion callback; the success callback has already updated the view.
                  }



                    }
            )

    }

    /**
     * 构建OkHttpClient
     *
     * 连接、读写超时均为TIMEOUT秒，上传进度通过view回调
     *
     * @param fileName 上传的文件名
     * @return OkHttpClient
     */
    private fun createOkHttpClientFile(fileName: String): OkHttpClient {
        // Application interceptors run in the order they are added, and the network interceptor
        // sees each request as it is sent.
        return OkHttpClient.Builder()
            .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT, TimeUnit.SECONDS)
            .addInterceptor(ApiNetManager.getInterceptor())
            .addInterceptor(HttpLoggingInterceptor())
            .addNetworkInterceptor(UploadInterceptor(object : OnUploadListener {
                override fun onUpLoadProgress(info: ProgressInfo?) {

                    // A null ProgressInfo throws NullPointerException here instead of reaching the
                    // view.
                    view?.uploading(info?: throw NullPointerException(), fileName)
                }

                // Left empty, so no progress reaches the view when the content length cannot be
                // read.
                override fun onUploadGetContentLengthFail(info: ProgressInfo?) {

                }
            }))
            .build()


    }


}
