/*
 * Declares a log-upload contract in which the View gets a callback before the upload, progress
 * callbacks with a ProgressInfo, and a completion callback, each keyed by file name.
 */
package com.obrino.fennelin.mvp.contract

import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter
import com.obrino.fennelin.netmodule.ProgressInfo
import java.io.File

/**
 * A class rather than an interface, but it declares nothing beyond the nested interfaces.
 */
class DiagnosticsContract {

    interface View : BaseMvpView {
        fun uploadLogViewSuccess(fileName: String)
        fun uploadLogPre(fileName: String)
        fun uploading(info: ProgressInfo,fileName: String)
    }

    interface Presenter : BasePresenter<View> {
        fun uploadLogs(file: File, fileName: String)
    }
}
