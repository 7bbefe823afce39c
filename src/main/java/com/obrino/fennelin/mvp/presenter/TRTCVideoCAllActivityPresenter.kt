/*
 * Presenter for the video-call activity that adds nothing to its base presenter.
 */
package com.obrino.fennelin.mvp.presenter

import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.mvp.contract.TRTCVideoCallActivityContract

class TRTCVideoCAllActivityPresenter(view: TRTCVideoCallActivityContract.View) : BasePresenterImpl<TRTCVideoCallActivityContract.View>(view), TRTCVideoCallActivityContract.Presenter {
}
