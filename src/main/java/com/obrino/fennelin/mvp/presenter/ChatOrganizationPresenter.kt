/*
 * Presenter that only passes its ChatOrganizationContract view to BasePresenterImpl and declares
 * no members of its own.
 */
package com.obrino.fennelin.mvp.presenter

import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.mvp.contract.ChatOrganizationContract

class ChatOrganizationPresenter(
    view: ChatOrganizationContract.View
) : BasePresenterImpl<ChatOrganizationContract.View>(view){
}
