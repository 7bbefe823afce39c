/*
 * Presenter for the participant screen; all its behaviour comes from BasePresenterImpl.
 */
package com.obrino.fennelin.ui.activity.trtc.participant

import com.obrino.fennelin.mvp.BasePresenterImpl

class ParticipantPresenter(view: ParticipantContract.View) : BasePresenterImpl<ParticipantContract.View>(view), ParticipantContract.Presenter {
}
