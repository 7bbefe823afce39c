/*
 * Camera view presenter; adds nothing beyond BasePresenterImpl.
 */
package com.obrino.fennelin.photo.camera

import com.obrino.fennelin.mvp.BasePresenterImpl

class CameraPresenter(view: CameraContract.View) : BasePresenterImpl<CameraContract.View>(view),
    CameraContract.Presenter
