/*
 * Shows six switches that control how other users may find or add the current user, and loads and
 * saves them through the UserRequest stub. initView wires the back icon and every switch to
 * onClick, then fetches the current settings and checks each switch to match. Each switch click
 * sends an update carrying just that switch's field, and keeps the switch disabled until the call
 * returns. On error the switch is toggled back, so the switches themselves hold the only local
 * copy of the settings.
 */
package com.obrino.fennelin.ui.fragment.mine

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.google.android.material.switchmaterial.SwitchMaterial
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.ui.fragment.BaseFragment
import com.obrino.fennelin.utils.common.http.UserRequest
import com.obrino.fennelin.utils.common.http.base.OnResultCallBack

import fennelin.api.user.v1.GetUserSettingsRequest
import fennelin.api.user.v1.GetUserSettingsResponse
import fennelin.api.user.v1.UpdateUserSettingsRequest
import fennelin.api.user.v1.UpdateUserSettingsResponse

/**
 * Acts as its own click listener, so one onClick dispatches the back icon and all six switches by
 * view id.
 */
class WayToAddFragment : BaseFragment(), View.OnClickListener {
    override fun getLayoutId(): Int {
        return R.layout.fragment_way_to_add_layout
    }

    /**
     * Every lookup goes through requireView(), so this must run only once the fragment's view
     * exists.
     */
    override fun initView() {
        requireView().findViewById<TextView>(R.id.tv_title).text = getString(R.string.ways_to_add_me)
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        requireView().findViewById<SwitchMaterial>(R.id.switcher_email).setOnClickListener(this)
        requireView().findViewById<SwitchMaterial>(R.id.switcher_id).setOnClickListener(this)
        requireView().findViewById<SwitchMaterial>(R.id.switcher_phone).setOnClickListener(this)
        requireView().findViewById<SwitchMaterial>(R.id.switcher_contact)
            .setOnClickListener(this)
        requireView().findViewById<SwitchMaterial>(R.id.switcher_group_chat)
            .setOnClickListener(this)
        requireView().findViewById<SwitchMaterial>(R.id.switcher_qr).setOnClickListener(
            this
        )
        // Fetched after the listeners are set, yet loading sends no updates, because setting
        // isChecked in code does not fire click listeners.
        requestUserSettings()
    }

    override fun onClick(v: View) {
        when (v.id) {
            com.obrino.fennelin.R.id.iv_back -> activity?.finish()
            com.obrino.fennelin.R.id.switcher_email -> {
                // A SwitchMaterial flips itself before its click listener runs, so isChecked
                // already holds the value the user just chose. The cast holds only because these
                // ids are SwitchMaterial views in the layout.
                val switcher = v as SwitchMaterial
                requestUpdateUserSettings(switcher)
            }
            com.obrino.fennelin.R.id.switcher_id -> {
                val switcher = v as SwitchMaterial
                requestUpdateUserSettings(switcher)
            }
            com.obrino.fennelin.R.id.switcher_phone -> {
                val switcher = v as SwitchMaterial
                requestUpdateUserSettings(switcher)
            }
            com.obrino.fennelin.R.id.switcher_contact -> {
                val switcher = v as SwitchMaterial
                requestUpdateUserSettings(switcher)
            }
            com.obrino.fennelin.R.id.switcher_group_chat -> {
                val switcher = v as SwitchMaterial
                requestUpdateUserSettings(switcher)
            }
            com.obrino.fennelin.R.id.switcher_qr -> {
                val switcher = v as SwitchMaterial
                requestUpdateUserSettings(switcher)
            }
        }
    }

    /**
     * Shows the loading view, then requests the settings with an empty request; both the success
     * and error callbacks dismiss it.
     */
    private fun requestUserSettings() {
        (activity as? BaseActivity)?.showLoadingView()
        val request = GetUserSettingsRequest
            .newBuilder()
            .build()
        UserRequest.getStub().getUserSettings(
            request,
            object : OnResultCallBack<GetUserSettingsResponse>(this) {
                override fun onSuccess(value: GetUserSettingsResponse?) {
                    (activity as? BaseActivity)?.dismissLoadingView()
                    // A null response leaves every switch at its layout default. The first four
                    // switches read settings.discovery and the last two read settings.friend.
                    value?.let {
                        requireView().findViewById<SwitchMaterial>(R.id.switcher_email).isChecked =
                            it.settings.discovery.searchableByEmail
                        requireView().findViewById<SwitchMaterial>(R.id.switcher_id).isChecked =
                            it.settings.discovery.searchableByCustomId
                        requireView().findViewById<SwitchMaterial>(R.id.switcher_phone).isChecked =
                            it.settings.discovery.searchableByPhone
                        requireView().findViewById<SwitchMaterial>(R.id.switcher_contact).isChecked =
                            it.settings.discovery.searchableByNamecard
                        requireView().findViewById<SwitchMaterial>(R.id.switcher_group_chat).isChecked =
                            it.settings.friend.allowToBeAddedFromGroupchats
                        requireView().findViewById<SwitchMaterial>(R.id.switcher_qr).isChecked =
                            it.settings.friend.allowToBeAddedFromQrCode
                    }

                }

                override fun onError(error: ErrorBean) {
                    super.onError(error)
                    (activity as? BaseActivity)?.dismissLoadingView()
                }
            })
    }

    /**
     * Builds an update holding only the field that matches the switch id. For example, turning
     * switcher_qr off sends allowToBeAddedFromQrCode = false and sets no other field.
     */
    private fun requestUpdateUserSettings(it: SwitchMaterial) {
        // Disabling blocks more clicks on this switch until the call ends, so two requests for the
        // same field cannot overlap.
        it.isEnabled = false
        val request = UpdateUserSettingsRequest
            .newBuilder()
        when (it.id) {
            com.obrino.fennelin.R.id.switcher_email -> request.searchableByEmail =
                it.isChecked
            com.obrino.fennelin.R.id.switcher_id -> request.searchableByCustomId =
                it.isChecked
            com.obrino.fennelin.R.id.switcher_phone -> request.searchableByPhone =
                it.isChecked
            com.obrino.fennelin.R.id.switcher_contact -> request.searchableByNamecard =
                it.isChecked
            com.obrino.fennelin.R.id.switcher_group_chat -> request.allowToBeAddedFromGroupchats =
                it.isChecked
            com.obrino.fennelin.R.id.switcher_qr -> request.allowToBeAddedFromQrCode =
                it.isChecked
        }
        // The success and error callbacks below are the only places where the switch is enabled
        // again.
        UserRequest.getStub().updateUserSettings(
            request.build(),
            object : OnResultCallBack<UpdateUserSettingsResponse>(this) {
                override fun onSuccess(value: UpdateUserSettingsResponse?) {
                    // The switch already shows the new value, so success only needs to enable it
                    // again.
                    it.isEnabled = true
                }

                override fun onError(error: ErrorBean) {
                    super.onError(error)
                    // Revert the switch to its previous state when the update fails
                    it.toggle()
                    // Enabled only after the revert, so the next click starts from the restored
                    // state.
                    it.isEnabled = true
                }
            }
        )
    }
}
