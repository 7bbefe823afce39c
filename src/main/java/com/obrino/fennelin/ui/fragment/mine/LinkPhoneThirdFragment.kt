/*
 * Shows the final confirmation after linking. "app_data" selects the phone texts and icon when it
 * is 1, or the email ones for any other value. The linked target from "page_data" is displayed.
 * Back finishes the whole activity instead of returning to the code screen.
 */
package com.obrino.fennelin.ui.fragment.mine

import android.widget.ImageView
import android.widget.TextView

import com.obrino.fennelin.R
import com.obrino.fennelin.netmodule.model.profile.BindPhoneMailModel
import com.obrino.fennelin.ui.fragment.BaseFragment

class LinkPhoneThirdFragment : BaseFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_link_phone_third
    }

    /**
     * 业务类型：1.手机号绑定；2.邮箱绑定
     */
    private var pageType = 1
    private var bindData: BindPhoneMailModel? = null

    override fun initView() {
        arguments?.let {
            pageType = it.getInt("app_data")
            bindData = it.getSerializable("page_data") as BindPhoneMailModel
        }
        // Without arguments pageType stays 1, so the phone title, icon and tip are shown.
        if (pageType == 1) {
            requireView().findViewById<TextView>(R.id.tv_title)?.text = getString(R.string.link_phone_number)
            requireView().findViewById<ImageView>(R.id.iv_tip)
                ?.setImageResource(R.drawable.icon_link_phone_success)
            requireView().findViewById<TextView>(R.id.tv_tip)?.text = getString(R.string.link_phone)
        } else {
            requireView().findViewById<TextView>(R.id.tv_title)?.text = getString(R.string.linked_email)
            requireView().findViewById<ImageView>(R.id.iv_tip)
                ?.setImageResource(R.drawable.icon_link_mail_success)
            requireView().findViewById<TextView>(R.id.tv_tip)?.text = getString(R.string.link_mail)
        }
        // If bindData or its bindItem is absent, the text is set to an empty string.
        requireView().findViewById<TextView>(R.id.tv_text)?.text = (bindData?.bindItem ?:"")
        requireView().findViewById<ImageView>(R.id.iv_back)?.setOnClickListener {
            activity?.finish()
        }
    }


}
