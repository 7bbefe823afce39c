/*
 * Lets the user edit a profile bio and send it to the server. initView fills the input from the
 * "page_data" argument, then wires listeners. A live character counter tracks the input. Tapping
 * Done checks the network, logs a tracking event and sends the update request. On success the
 * trimmed bio goes back to the calling activity as its result before the activity finishes.
 */
package com.obrino.fennelin.ui.fragment.mine

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils

import androidx.lifecycle.Lifecycle

import com.jakewharton.rxbinding3.widget.textChanges
import com.obrino.fennelin.App
import com.obrino.fennelin.R
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.LoadingNetObserver
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.other.UpdatePersonalInfoModel
import com.obrino.fennelin.track.MixTrack
import com.obrino.fennelin.ui.fragment.BaseFragment
import com.obrino.fennelin.utils.isNetworkAvailable
import com.obrino.fennelin.utils.toast
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import io.reactivex.android.schedulers.AndroidSchedulers

import kotlinx.android.synthetic.main.fragment_bio_layout.*

import org.json.JSONObject

class BioFragment : BaseFragment() {

    companion object {
        /**
         * The bio may be null here; initView only pre-fills the input when the stored string is
         * non-empty.
         */
        fun newInstance(bioString: String?): BioFragment {
            val bundle = Bundle()
            val fragment = BioFragment()
            bundle.putString("page_data", bioString)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView() {
        et_input.inputType =
            InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        this.arguments?.let { b ->
            b.getString("page_data").takeIf { !TextUtils.isEmpty(it) }?.let { info ->
                et_input.setText(info)
                // Puts the cursor after the pre-filled text; for example, a 12-character bio puts
                // the selection at 12.
                et_input.setSelection(info.length)
            }
        }
        tv_title.text = "Set Bio"
        tv_right_text.text = getString(R.string.done)
        // Done is enabled whatever the input holds, so an empty bio can be submitted and clears
        // the field on the server.
        tv_right_text.isEnabled = true
        tv_right_text.alpha = 1f

        initListener()
    }

    @SuppressLint("CheckResult")
    private fun initListener() {
        // textChanges emits the current text as soon as it is subscribed, so the counter shows the
        // pre-filled length right away. The subscription is disposed at ON_DESTROY.
        et_input.textChanges()
            .subscribeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycle, Lifecycle.Event.ON_DESTROY)))
            .subscribe {
                tv_count.text = String.format(getString(R.string.input_text_numbers), it.length)
            }
        iv_back.setOnClickListener {
            activity?.finish()
        }
        tv_right_text.setOnClickListener {
            // Without a network the request is skipped and only a hint toast is shown.
            if (!this@BioFragment.isNetworkAvailable(App.getInstance())) {
                activity?.toast("Network is not available", "hint")
                return@setOnClickListener
            }
            updateProfile()
        }
    }

    private fun updateProfile() {
        // The text is trimmed before both tracking and upload, so "  hi " is sent as "hi".
        val biotext = et_input.text.toString().trim()
        val infoEvent = JSONObject().apply {
            // The flag is false when the trimmed text is empty, for example when the input held
            // only spaces.
            put("bio_set", biotext.isNotEmpty())
        }
        MixTrack.getInstance().eventUpload("bio_set", infoEvent)
        // Only the fourth field of the model carries a value; the other four are null.
        val proxy = ApiNetManager.updatePersonalInfo(UpdatePersonalInfoModel(null, null, null, biotext, null))
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(this))
        // When the fragment has no context, no observer is subscribed and no result is handled.
        context?.let { ctx ->
            proxy.subscribe(LoadingNetObserver(ctx,
                true,
                true,
                {
                    // The caller receives the same trimmed text that was uploaded, under
                    // "result_data".
                    activity?.setResult(RESULT_OK, Intent().apply {
                        putExtra("result_data", biotext)
                    })
                    activity?.finish()
                },
                {
                    // On failure the error message is shown and the screen stays open, so the user
                    // can tap Done again.
                    activity?.toast(it, "hint")
                }))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_bio_layout
    }
}
