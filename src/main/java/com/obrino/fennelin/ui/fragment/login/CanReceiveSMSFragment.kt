/*
 * Asks the user whether they can receive an SMS at the phone number tied to their account, with
 * that phone highlighted in the hint text. The account data comes from the "app_data" Parcelable
 * argument and is kept in model. Confirming sends a password-reset code to the model's email and,
 * on success, moves to password recovery. Declining shows a confirm dialog that leads back to
 * login.
 */
package com.obrino.fennelin.ui.fragment.login

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import com.blankj.utilcode.util.LogUtils
import com.obrino.fennelin.R
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.LoadingNetObserver
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.login.QualifyEmailModel
import com.obrino.fennelin.ui.fragment.BaseFragment
import com.obrino.fennelin.utils.colorSpan
import com.obrino.fennelin.utils.toast
import com.obrino.fennelin.widget.dialog.MyDialogBuilder
import kotlinx.android.synthetic.main.fragment_can_receive_sms.*

class CanReceiveSMSFragment : BaseFragment() {

    // Set once in initView and read again by the reset request's success callback, so it must be
    // set before tv_ok can fire.
    private var model: QualifyEmailModel? = null


    override fun getLayoutId(): Int {
        return R.layout.fragment_can_receive_sms
    }

    override fun initView() {
        arguments?.let {
            model = it.getParcelable("app_data")
            // The span starts at fixed index 37 of the formatted text and runs for the phone's
            // length, so an 11-digit phone gives 37..48; both model and its phone must be non-null
            // here.
            val string = getString(R.string.can_receive_sns)
            // highlight the phone number inside the hint text
            tv_hint.colorSpan(
                String.format(string, model?.phone),
                37..(37 + model!!.phone!!.length)
                , ContextCompat.getColor(tv_hint.context, R.color.colorPrimary)
            )

            // This handler is only installed when arguments exist, so tv_ok does nothing if the
            // fragment was opened without them.
            tv_ok.setOnClickListener(View.OnClickListener {
                sendResetPassword(model!!.email!!)
            })
        }

        iv_close.setOnClickListener {
            Navigation.findNavController(it).navigateUp()
        }

        tv_no.setOnClickListener(View.OnClickListener {
            val builder = MyDialogBuilder()
            builder.buildSimpleConfirmDialogFragment(tv_hint.context, getString(R.string.str_problem_solver), null, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    dialog.dismiss()
                    // Confirming the dialog dismisses it first, then jumps to login using tv_ok to
                    // find the NavController.
                    Navigation.findNavController(tv_ok).navigate(R.id.action_sms_to_login)
                }
            }).show(childFragmentManager, "tag")
        })
    }


    private fun sendResetPassword(emailAddress: String) {
        ApiNetManager.sendResetPasswordCode(emailAddress)
            .compose(RxHelper.singleModeThread())
            .`as`(this.bindToLifecycle())
            .subscribe(LoadingNetObserver(tv_ok.context, true, true,
                {
                    // The email goes under "app_data", the same key this fragment reads its own
                    // argument from, and the phone goes under "phone".
                    val bundle = Bundle()
                    bundle.putString("app_data",model!!.email)
                    bundle.putString("phone",model!!.phone)
                    Navigation.findNavController(tv_no).navigate(R.id.action_to_recover_password, bundle)
                },
                {
                    LogUtils.e("error:$it")
                    // On failure the error is logged and shown as a toast, and the user stays on
                    // this screen.
                    lifecycleActivity?.toast( it,"error")
                })
            )
    }
}
