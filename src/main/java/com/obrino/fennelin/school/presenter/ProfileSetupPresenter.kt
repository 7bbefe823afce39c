/*
 * Binds the profile setup view to the base presenter and adds no behaviour of its own beyond the
 * base class.
 */
package com.obrino.fennelin.school.presenter

import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.school.contract.ProfileSetupContract

class ProfileSetupPresenter(view: ProfileSetupContract.View) :
    BasePresenterImpl<ProfileSetupContract.View>(view),
    ProfileSetupContract.Presenter {
}
