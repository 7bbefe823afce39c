/*
 * Declares an empty View and Presenter pair, with the Presenter typed on this View through
 * BasePresenter; neither adds members.
 */
package com.obrino.fennelin.mvp.contract

import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter

interface CreateChatFolderContract {
    interface View : BaseMvpView {


    }

    interface Presenter : BasePresenter<View> {


    }
}
