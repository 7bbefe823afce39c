/*
 * Shows one profile screen by hosting a single fragment in fl_container, chosen by the page type
 * passed under "app_data". The companion startActivity writes only that type. initView then reads
 * it, sets the status bar style for that screen and swaps in the matching fragment with commitNow,
 * so the fragment is attached before initView returns. The BIO and SET_ID branches also read a
 * string under "page_data" and hand it to the fragment's factory. Types with no branch, including
 * the default TYPE_MESSAGE_NOTIFICATION, add no fragment.
 */
package com.obrino.fennelin.ui.activity.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.ui.fragment.mine.AboutFragment
import com.obrino.fennelin.ui.fragment.mine.AccountSecurityFragment
import com.obrino.fennelin.ui.fragment.mine.BioFragment
import com.obrino.fennelin.ui.fragment.mine.ContactUsFragment
import com.obrino.fennelin.ui.fragment.mine.SetIDFragment
import com.obrino.fennelin.ui.fragment.mine.SetNicknameFragment
import com.obrino.fennelin.ui.fragment.mine.StorageSpaceFragment
import com.obrino.fennelin.ui.fragment.mine.WayToAddFragment

class MineShellActivity : BaseActivity() {
    /**
     * Overwritten in initView from the intent before it is used.
     */
    private var pageType = TYPE_MESSAGE_NOTIFICATION
    override fun getLayoutId(): Int = R.layout.activity_mine_shell_layout

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra gives TYPE_MESSAGE_NOTIFICATION, which falls through to the empty else
        // branch.
        pageType = intent.getIntExtra("app_data", TYPE_MESSAGE_NOTIFICATION)
        when (pageType) {
            TYPE_BIO -> {
                setStatusBarColor(R.color.white)
                // Null if no "page_data" extra was put, and passed to BioFragment.newInstance as
                // is.
                val data = intent.getStringExtra("page_data")
                supportFragmentManager.beginTransaction().replace(R.id.fl_container, BioFragment.newInstance(data)).commitNow()
            }
            TYPE_ACCOUNT_SECURITY -> {
                setMainWhiteStatusBar()
                supportFragmentManager.beginTransaction().replace(R.id.fl_container, AccountSecurityFragment()).commitNow()
            }
            TYPE_SET_ID -> {
                setMainWhiteStatusBar()
                val id = intent.getStringExtra("page_data")
                supportFragmentManager.beginTransaction().replace(R.id.fl_container, SetIDFragment.newInstance(id)).commitNow()
            }
            TYPE_NICK_NAME -> {
                setMainWhiteStatusBar()
                supportFragmentManager.beginTransaction().replace(R.id.fl_container, SetNicknameFragment()).commitNow()
            }
            // The storage and ways-to-add screens share the romance status bar colour, while most
            // other branches use setMainWhiteStatusBar.
            TYPE_STORAGE -> {
                setStatusBarColor(R.color.romance)
                supportFragmentManager.beginTransaction().replace(R.id.fl_container, StorageSpaceFragment()).commitNow()
            }
            TYPE_WAYS_TO_ADD -> {
                setStatusBarColor(R.color.romance)
                supportFragmentManager.beginTransaction().replace(R.id.fl_container, WayToAddFragment()).commitNow()
            }
            TYPE_ABOUT -> {
                setMainWhiteStatusBar()
                supportFragmentManager.beginTransaction().replace(R.id.fl_container, AboutFragment()).commitNow()
            }
            // Both contact-us types build the same fragment and differ only in the number given to
            // newInstance: 1002 here and 1001 for the outside variant.
            TYPE_CONTACT_US -> {
                setMainWhiteStatusBar()
                supportFragmentManager.beginTransaction().replace(R.id.fl_container, ContactUsFragment.newInstance(1002)).commitNow()
            }
            TYPE_CONTACT_US_OUTSIDE -> {
                setMainWhiteStatusBar()
                supportFragmentManager.beginTransaction().replace(R.id.fl_container, ContactUsFragment.newInstance(1001)).commitNow()
            }
            else -> {
            }
        }
    }

    /**
     * Each constant must match a branch in initView for its screen to appear. For example, passing
     * 1 leaves the container empty.
     */
    companion object {
        /**
         * Message notification page
         */
        const val TYPE_MESSAGE_NOTIFICATION = 1
        const val TYPE_ACCOUNT_SECURITY = 2
        const val TYPE_BIO = 3
        const val TYPE_SET_ID = 4
        const val TYPE_NICK_NAME = 5
        const val TYPE_STORAGE = 6
        const val TYPE_WAYS_TO_ADD = 7
        const val TYPE_ABOUT = 8
        const val TYPE_CONTACT_US = 10
        const val TYPE_CONTACT_US_OUTSIDE = 11
        /**
         * Puts only the page type, so BIO and SET_ID started through here read no "page_data".
         */
        fun startActivity(context: Context, pageType: Int) {
            val intent = Intent(context, MineShellActivity::class.java)
            intent.putExtra("app_data", pageType)
            context.startActivity(intent)
        }
    }
}
