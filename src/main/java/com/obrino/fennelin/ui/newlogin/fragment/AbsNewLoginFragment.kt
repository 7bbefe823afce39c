/*
 * Base for login-flow fragments that act as the login contract's view. It lazily builds a
 * presenter bound to itself, a decelerating interpolator and a loading popup for subclasses.
 * Subclasses show the popup through handleLoading(true). The presenter's error and profile-setup
 * callbacks hide it before toasting or leaving the screen.
 */
package com.obrino.fennelin.ui.newlogin.fragment

import android.content.Intent
import android.text.InputFilter
import android.text.Spanned
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import androidx.lifecycle.LifecycleOwner
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.obrino.fennelin.netmodule.utils.ToastUtils
import com.obrino.fennelin.school.ui.ProfileSetupActivity
import com.obrino.fennelin.ui.fragment.BaseFragment
import com.obrino.fennelin.ui.newlogin.NewLoginActivity
import com.obrino.fennelin.ui.newlogin.contract.INewLoginContract
import com.obrino.fennelin.ui.newlogin.presenter.NewLoginPresenter

abstract class AbsNewLoginFragment : BaseFragment(),INewLoginContract.View {

    protected var isJumping: Boolean = false

    protected var loginType: Int = 1

    protected val presenter: NewLoginPresenter by lazy {
        NewLoginPresenter(this)
    }

    protected val interpolator: Interpolator by lazy {
        DecelerateInterpolator()
    }

    /**
     * Drops an insertion only when it is exactly one space; returning null keeps any other input
     * as typed, so a multi-character insertion such as "a b" is kept whole.
     */
    protected val inputFilter: InputFilter = object : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            val content = source.toString()
            return if (" " == content) {
                ""
            } else {
                null
            }
        }
    }

    /**
     * Created on first use against the current activity; back press dismisses it, outside taps do
     * not.
     */
    private val loadingPop: LoadingPopupView by lazy {
        XPopup.Builder(activity)
            .hasShadowBg(false)
            .dismissOnTouchOutside(false) // 点击加载框以外的区域
            .dismissOnBackPressed(true)
            .asLoading("Loading...")
    }

    protected val navigationHeight: Int
        get() = 0

    override val lifecycleOwner: LifecycleOwner?
        get() = this

    override fun navigateToProfileSet() {
        handleLoading(false)
        // Finishing the host after starting profile setup removes the login screen from the back
        // stack.
        activity
            ?.startActivity(Intent(requireContext(), ProfileSetupActivity::class.java))
        activity
            ?.finish()
    }

    override fun showError(msg: String) {
        handleLoading(false)
        // Message "4011" is dropped silently; any other message is toasted after a 100 ms delay
        // through the hosting NewLoginActivity.
        if("4011" == msg){
            // no toast for error 4011
        }else{
            (activity as NewLoginActivity?)?.postDelayTask(100, this) {
                ToastUtils.showShortNormal(0, msg, "hint")
            }
        }
    }

    /**
     * The isShow check keeps repeated show calls from re-showing the popup; dismiss runs whether
     * or not it is showing.
     */
    protected fun handleLoading(show: Boolean) {
        if (show) {
            if (loadingPop.isShow.not()) {
                loadingPop.show()
            }
        } else {
            loadingPop.dismiss()
        }
    }

}
