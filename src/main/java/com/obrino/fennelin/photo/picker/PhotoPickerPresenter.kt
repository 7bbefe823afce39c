/*
 * Connects the photo picker view to the shared base presenter implementation without adding
 * behavior.
 */
package com.obrino.fennelin.photo.picker

import com.obrino.fennelin.mvp.BasePresenterImpl

class PhotoPickerPresenter(view: PhotoPickerContract.View)
    : BasePresenterImpl<PhotoPickerContract.View>(view),
        PhotoPickerContract.Presenter {
}
