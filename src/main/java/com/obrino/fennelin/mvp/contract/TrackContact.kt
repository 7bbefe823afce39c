/*
 * Declares a tracking presenter that opens a new tracking context and reports event lists under a
 * context id; the view declares nothing.
 */
package com.obrino.fennelin.mvp.contract

import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter
import fennelin.api.track.v1.Report

interface TrackContact {

    interface Presenter: BasePresenter<View> {
        fun newTrackingContext()
        fun reportEvents(contextId: String, reports: List<Report>)
    }

    interface View: BaseMvpView {
    }
}
