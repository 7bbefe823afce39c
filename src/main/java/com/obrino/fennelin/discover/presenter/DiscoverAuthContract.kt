/*
 * Pairs an MVP view and presenter that add no members of their own.
 */
package com.obrino.fennelin.discover.presenter

import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter

interface DiscoverAuthContract {

    interface View:BaseMvpView {
    }

    interface Presenter:BasePresenter<View>{

    }
}
