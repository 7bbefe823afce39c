package com.obrino.fennelin.utils

import com.fennelin.sdk.utils.upload.DownloadHelper

object CDownload {

    /**
     * Whether url has already been downloaded (by DownloadHelper, into the "/downFile" folder or
     * any other) and the file is still there.
     */
    @JvmStatic
    fun hasTaskDownloadedAlready(url: String?): Boolean {
        if (url.isNullOrEmpty()) {
            return false
        }
        return DownloadHelper.getDownloadedPath(url) != null || DownloadHelper.getLocalFile(url, "/downFile").exists()
    }
}
