package com.obrino.fennelin

import com.blankj.utilcode.util.LogUtils

/*
 * Failures worth a look are written to the app's log files (LogUtils, set up in App to write to
 * AppConstants.EXTERNAL_PATH_LOG); the diagnostics upload (UploadLogIntentService) sends those
 * files to the server.
 */

private const val UPLOAD_TAG = "LCLog.Upload"

/** Queues this unexpected error, with its stack trace, for the next log upload. */
fun Throwable.uploadException() {
    LogUtils.eTag(UPLOAD_TAG, this)
}

/** Queues this text for the next log upload. */
fun String.uploadLog() {
    LogUtils.eTag(UPLOAD_TAG, this)
}
