/*
 * Shows the app's About screen: the installed version name, back navigation, and legal pages
 * opened in the in-app browser. When data loads, a remote version check runs. Its callbacks store
 * a forced-update flag in the key-value cache and set the version label to either the latest or
 * the installed version name. The update dot and label follow whatever flag the cache holds when
 * isForceUpdate is first read.
 */
package com.obrino.fennelin.ui.fragment.mine

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.BuildConfig
import com.obrino.fennelin.R
import com.obrino.fennelin.ui.activity.BrowserActivity
import com.obrino.fennelin.ui.fragment.BaseFragment
import com.obrino.fennelin.utils.AppDownloadManager
import com.obrino.fennelin.utils.VersionCheck
import com.obrino.fennelin.utils.compareVersion

class AboutFragment : BaseFragment() {

    /**
     * Read from the cache on first access only; later writes by the version-check callbacks don't
     * change it for this fragment instance.
     */
    private val isForceUpdate by lazy {
        KVCacheManager.ifNeedForceUpdate()
    }

    override fun initView() {
        val versionText = getString(R.string.version_)
        val format = String.format(versionText, BuildConfig.VERSION_NAME)
        requireView().findViewById<TextView>(R.id.tv_version).text = format
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            activity?.finish()
        }
        requireView().findViewById<TextView>(R.id.tv_linked_phone).setOnClickListener {

        }

        requireView().findViewById<TextView>(R.id.tv_custom_service).setOnClickListener {

        }

        requireView().findViewById<TextView>(R.id.tv_user_agreement).setOnClickListener {
            BrowserActivity.startActivity(requireActivity(), "https://messenger.example/user-agreement")
        }

        requireView().findViewById<TextView>(R.id.tv_privacy).setOnClickListener {
            BrowserActivity.startActivity(requireActivity(), "https://messenger.example/privacy-policy")
        }


        if (isForceUpdate){
            requireView().findViewById<View>(R.id.iv_version_dot).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_new_version_text).text = "New Version"
        }
    }

    override fun initData() {
        getVersion()
    }

    override fun onDestroy() {
        super.onDestroy()
        AppDownloadManager.getInstance().onPause()
    }

    private fun getVersion(){
        VersionCheck.check(object : VersionCheck.VersionCheckCallback{
            override fun forceUpdate(latest: String) {
                // Only forceUpdate sets the cached flag to true; askUpdate, newVersionExist and
                // alreadyLatest clear it; latestVersion leaves it alone.
                KVCacheManager.setIfNeedForceUpdate(true)
            }

            override fun askUpdate(latest: String) {
                KVCacheManager.setIfNeedForceUpdate(false)
            }

            override fun newVersionExist(latest: String) {
                KVCacheManager.setIfNeedForceUpdate(false)
            }

            override fun latestVersion(latest: String) {
                // Posted to the UI thread because it touches views; activity and view are
                // null-checked, so a result that arrives after the fragment has lost its view
                // changes nothing.
                activity?.runOnUiThread {
                    // When compareVersion returns true for the installed name against latest, the
                    // label shows latest; otherwise it shows the installed name.
                    if (BuildConfig.VERSION_NAME.compareVersion(latest)){
                        view?.findViewById<TextView>(R.id.tv_new_version_text)?.text = latest
                    }else {
                        view?.findViewById<TextView>(R.id.tv_new_version_text)?.text = BuildConfig.VERSION_NAME
                    }
                }
            }

            override fun alreadyLatest() {
                KVCacheManager.setIfNeedForceUpdate(false)
            }

        })
    }

    override fun getLayoutId(): Int = R.layout.fragment_about

}
