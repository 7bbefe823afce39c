/*
 * Binds the participant screen's view and presenter types to the shared MVP base interfaces.
 */
package com.obrino.fennelin.ui.activity.trtc.participant

import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenter

interface ParticipantContract {
    interface View : BaseMvpView
    interface Presenter  : BasePresenter<View>
}
