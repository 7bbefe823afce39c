/*
 * Presenter contract that is called with the outcome of a share attempt.
 */
package com.obrino.fennelin.ui.activity.share.presenter

interface ISharePresenter {

    fun doAfterShare(result: Boolean)
}
