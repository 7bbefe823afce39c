package com.obrino.fennelin.mvp.presenter

import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.mvp.contract.CreateChatFolderContract

class CreateChatFolderPresenter(view: CreateChatFolderContract.View) :
    BasePresenterImpl<CreateChatFolderContract.View>(view) {
}
