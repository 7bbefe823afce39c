/*
 * Presenter for DiscoverAuthContract that adds nothing to BasePresenterImpl.
 */
package com.obrino.fennelin.discover.presenter

import com.obrino.fennelin.mvp.BasePresenterImpl

class DiscoverAuthPresenter(view: DiscoverAuthContract.View): BasePresenterImpl<DiscoverAuthContract.View>(view),
    DiscoverAuthContract.Presenter {
}
