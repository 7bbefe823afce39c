/*
 * Hosts a ContactFragment in fl_container under a status bar colored main_bg_fefffe.
 */
package com.obrino.fennelin.discover.activity

import android.os.Bundle

import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.discover.fragment.ContactFragment

class DiscoverContactActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_disconver_contact
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setStatusBarColor(R.color.main_bg_fefffe)
        initFragment()
    }

    private fun initFragment() {
        val manager = supportFragmentManager
        val ft = manager.beginTransaction()
        // replace removes any fragment already in the container, so only one ContactFragment is
        // shown.
        ft.replace(R.id.fl_container, ContactFragment())
        ft.commit()
    }

}
