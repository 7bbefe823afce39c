/*
 * Connects the select-members view to the base presenter and adds no requests of its own.
 */
package com.obrino.fennelin.mvp.presenter

import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.mvp.contract.SelectMembersContract

class SelectMembersPresenter(view: SelectMembersContract.View) : BasePresenterImpl<SelectMembersContract.View>(view) {

}
