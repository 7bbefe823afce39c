/*
 * Declares an empty presenter and view pair, typed to each other through BasePresenter.
 */
package com.obrino.fennelin.mvp.contract

import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter

interface TRTCVideoCallActivityContract {

    interface Presenter : BasePresenter<View> {

    }

    interface View : BaseMvpView {

    }
}
