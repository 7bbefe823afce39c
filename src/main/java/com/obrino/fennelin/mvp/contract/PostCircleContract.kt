/*
 * Declares the post-circle contract. The presenter's saveCircle and sendCircle take no arguments,
 * and the view supplies the draft through getters for the text, the picked files, the link and the
 * expiry time.
 */
package com.obrino.fennelin.mvp.contract

import com.obrino.fennelin.database.model.circle.CircleModel
import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter
import com.obrino.fennelin.netmodule.PickModel
import com.obrino.fennelin.netmodule.model.circle.SendCircleContent
import com.obrino.fennelin.ui.activity.circle.PostCircleActivity

interface PostCircleContract {

    interface Presenter : BasePresenter<View>{
        fun saveCircle()
        fun sendCircle()

        fun getTimeMillis(): String?
        fun getType(): Int
    }

    interface View : BaseMvpView{
        fun handleSendSuccess(data: CircleModel)

        /**
         * The return type is nullable, so callers must handle the case where no activity is
         * available.
         */
        fun activity(): PostCircleActivity?

        fun getInputContent(): String
        fun getFileList(): List<PickModel>
        fun getLink(): SendCircleContent?
        fun getExpireTime(): Int
    }
}
