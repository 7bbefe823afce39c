/*
 * Declares an empty view and presenter pair for profile setup, adding no methods.
 */
package com.obrino.fennelin.school.contract

import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter

interface ProfileSetupContract {
    interface View : BaseMvpView

    interface Presenter : BasePresenter<View>
}
