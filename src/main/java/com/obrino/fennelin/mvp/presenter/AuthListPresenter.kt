/*
 * Presenter for the authorized-account list. It reads every account from the local database and
 * deletes one account through the network API. Each call runs on the io scheduler, delivers on the
 * main thread, is bound to the activity's lifecycle and reports through the success and error
 * lambdas the caller supplies.
 */
package com.obrino.fennelin.mvp.presenter

import com.zenderio.calendar.bean.AuthAccountModel
import com.zenderio.calendar.utils.DBHelper
import com.obrino.fennelin.mvp.BaseMvpView
import com.obrino.fennelin.mvp.BasePresenterImpl
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.ui.activity.calendar.AuthListActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AuthListPresenter(val activity: AuthListActivity) : BasePresenterImpl<BaseMvpView>(activity){

    fun getAuthList(success: (List<AuthAccountModel>)->Unit, error: (String)->Unit){
        DBHelper.getAllAuthAccountSinge().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .`as`(bindToLifecycle()).subscribe({
                    // A null exception message is turned into an empty string before error is
                    // called.
                    data -> success(data)}, {e -> error(e.message?:"")})
    }

    fun deleteAuthAccount(model : AuthAccountModel, success: (Boolean)->Unit, error: (String)->Unit){
        ApiNetManager.deleteAuthAccount(model.authId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .`as`(bindToLifecycle()).subscribe({
                    // The value the API emits is ignored, and success always receives true.
                    success(true)
                }, {e -> error(e.message?:"")})
    }
}
