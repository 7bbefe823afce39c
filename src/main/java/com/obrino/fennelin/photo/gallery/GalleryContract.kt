/*
 * Declares the gallery screen's MVP view and presenter types, adding no members.
 */
package com.obrino.fennelin.photo.gallery

import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter

interface GalleryContract {


    interface View : BaseMvpView

    interface Presenter : BasePresenter<View>
}
