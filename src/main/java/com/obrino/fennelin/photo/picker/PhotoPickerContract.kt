/*
 * Pairs an empty photo picker view interface with a presenter interface typed to it.
 */
package com.obrino.fennelin.photo.picker

import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter

interface PhotoPickerContract {

    interface View : BaseMvpView {

    }

    interface Presenter : BasePresenter<View> {


    }
}
