/*
 * A presenter for the session list fragment that only binds its view contract to BasePresenterImpl
 * and adds no behaviour.
 */
package com.obrino.fennelin.mvp.presenter

import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.mvp.contract.NewSessionListFragmentContract

class NewSessionListFragmentPresenter(view: NewSessionListFragmentContract.View) :
    BasePresenterImpl<NewSessionListFragmentContract.View>(view),
    NewSessionListFragmentContract.Presenter {
}
