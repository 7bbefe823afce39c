/*
 * Shows a contact screen. The support section is hidden or shown depending on the launch type.
 * While it is being set up, the screen fetches a server link in the background. All four website
 * views open the same page in the in-app browser. The add button forwards the fetched link to
 * DeepLinkActivity, but only once that link has arrived.
 */
package com.obrino.fennelin.ui.fragment.mine

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.obrino.fennelin.R
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.NetObserver
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.ui.activity.BrowserActivity
import com.obrino.fennelin.ui.activity.DeepLinkActivity
import com.obrino.fennelin.ui.fragment.BaseFragment

import kotlinx.android.synthetic.main.fragment_contact_us.*

class ContactUsFragment : BaseFragment(), View.OnClickListener {

    companion object {
        /**
         * Launch types read in initView; only TYPE_OUTSIDE hides the support section.
         */
        const val TYPE_OUTSIDE = 1001
        const val TYPE_INSIDE = 1002

        fun newInstance(type: Int): ContactUsFragment {
            val fragment = ContactUsFragment()
            val bundle = Bundle()
            bundle.putInt("app_data", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    // Stays empty until getLink succeeds, and while it is empty the add button does nothing.
    private var serverLink: String = ""

    override fun initView() {
        // If the argument is missing it defaults to TYPE_OUTSIDE and the section is hidden. Any
        // other value, not just TYPE_INSIDE, shows it.
        if (requireArguments().getInt("app_data", TYPE_OUTSIDE) == TYPE_OUTSIDE) {
            support_layout.visibility = View.GONE
        } else {
            support_layout.visibility = View.VISIBLE
        }
        sc_view.overScrollMode = View.OVER_SCROLL_NEVER
        tv_title.text = "Contact Us"
        iv_back.setOnClickListener(this)
        tv_website.setOnClickListener(this)
        iv_website.setOnClickListener(this)
        tv_website_intro.setOnClickListener(this)
        tv_website_title.setOnClickListener(this)
        bt_add.setOnClickListener(this)
        getLink()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_contact_us
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                activity?.finish()
            }
            // These four views share one action, so a tap on any part of the website block opens
            // the browser.
            R.id.iv_website,
            R.id.tv_website_title,
            R.id.tv_website_intro,
            R.id.tv_website -> {
                BrowserActivity.startActivity(requireContext(), "https://messenger-app.example")
            }
            R.id.bt_add -> {
                val intent = Intent(requireContext(), DeepLinkActivity::class.java)
                // A tap that comes before the link arrives, or after the fetch failed, is silently
                // ignored.
                if (!TextUtils.isEmpty(serverLink)) {
                    intent.data = Uri.parse(serverLink)
                    startActivity(intent)
                }
            }
        }
    }

    // The request is bound to this fragment's lifecycle, and a successful response overwrites
    // serverLink.
    private fun getLink() {
        ApiNetManager.getServerLink()
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(this))
            .subscribe(NetObserver({
                serverLink = it
            }, {
                // failures are ignored; the link simply stays empty
            }))
    }
}
