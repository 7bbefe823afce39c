/*
 * Binds the gallery view to BasePresenterImpl, adding no behaviour of its own.
 */
package com.obrino.fennelin.photo.gallery

import com.obrino.fennelin.mvp.BasePresenterImpl

class GalleryPresenter(view: GalleryContract.View) :
    BasePresenterImpl<GalleryContract.View>(view), GalleryContract.Presenter
