/*
 * Sends the foreground flag over AppStatusStream at once and then every 20 seconds on a Timer
 * thread. startUpload cancels any running timer first, so only one schedule is active, and
 * pauseUpload stops it.
 */
package com.obrino.fennelin.utils

import com.obrino.fennelin.utils.floating.FloatWindowApplicationLifecycle

import java.util.Timer
import java.util.TimerTask

object AppStatusUploader {

    private var timer: Timer? = null
    private const val UPLOAD_PERIOD: Long = 20 * 1000

    fun startUpload() {
        timer?.cancel()
        timer = null
        timer = Timer()
        timer?.schedule(
            object : TimerTask() {
                override fun run() {
                    AppStatusStream.uploadStatus(!FloatWindowApplicationLifecycle.appInBack)
                }
            },
            0, UPLOAD_PERIOD
        )
    }

    fun pauseUpload() {
        timer?.cancel()
        timer = null
    }

}
