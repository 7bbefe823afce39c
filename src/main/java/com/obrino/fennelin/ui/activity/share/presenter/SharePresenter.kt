/*
 * Closes the hosting activity after a share attempt and shows a toast for the outcome. RESULT_OK
 * is set for both outcomes.
 */
package com.obrino.fennelin.ui.activity.share.presenter

import android.app.Activity

import com.obrino.fennelin.utils.toast

class SharePresenter(private val view: IShareView) : ISharePresenter {

    override fun doAfterShare(result: Boolean) {
        view.getActivity().run {
            if (result) toast("", "success") else toast("Failed", "hint")
            setResult(Activity.RESULT_OK)
            finish()
        }
    }
}
