/*
 * Declares the camera screen's MVP view and presenter types, adding no methods.
 */
package com.obrino.fennelin.photo.camera

import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter

interface CameraContract {
    interface Presenter : BasePresenter<View>
    interface View : BaseMvpView
}
