/*
 * Runs a phone-number or email-address linking flow inside a navigation host, and picks the
 * navigation graph once from the launch intent. The companion startActivity writes the page type
 * under "app_data" and an optional address under "page_data". initView reads both back before it
 * sets the graph. doCountdown gives a 30-to-0 tick sequence bound to a caller's lifecycle, and
 * hasSentCode and mailAddress are internal, so other classes in the module can reach them. Both up
 * and back go through the NavController of fl_nav_container.
 */
package com.obrino.fennelin.ui.activity.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment

import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.utils.bindToLifecycle

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

/**
 * Add phone number or email address
 */
class LinkInfoActivity : BaseActivity() {
    private var pageType = TYPE_EMAIL
    internal var hasSentCode = false
    /**
     * Null when the caller passed no address to startActivity.
     */
    internal var mailAddress: String? = null
    override fun getLayoutId(): Int = R.layout.activity_link_phone_layout

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarColor(R.color.page_bg)
        // A missing extra falls back to the email flow.
        pageType = intent.getIntExtra("app_data", TYPE_EMAIL)
        mailAddress = intent.getStringExtra("page_data")
        // Any value other than TYPE_PHONE, including unknown ones, loads the email graph, and the
        // host then starts at that graph's start destination.
        if (pageType == TYPE_PHONE) {
            (supportFragmentManager.findFragmentById(R.id.fl_nav_container) as NavHostFragment).navController.setGraph(R.xml.nav_profile_link_phone)
        } else {
            (supportFragmentManager.findFragmentById(R.id.fl_nav_container) as NavHostFragment).navController.setGraph(R.xml.nav_profile_link_email)
        }
    }

    /**
     * Emits 30, 29, down to 0, one second apart and starting at once: take(31) keeps interval
     * values 0 to 30, and map turns n into 31 - (n + 1), so 0 becomes 30 and 30 becomes 0. Values
     * reach consumer on the main thread, errors go to an empty handler, and bindToLifecycle ties
     * the subscription to lifecycleOwner.
     */
    fun doCountdown(lifecycleOwner: LifecycleOwner, consumer: (Long) -> Unit) {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(31)
                .map { aLong: Long -> 31 - (aLong + 1) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindToLifecycle(lifecycleOwner))
                .subscribe(Consumer(consumer), Consumer { })
    }

    override fun onNavigateUp(): Boolean {
        val navController: NavController = Navigation.findNavController(this, R.id.fl_nav_container)
        return navController.navigateUp()
    }

    override fun onBackPressed() {
        val navController: NavController = Navigation.findNavController(this, R.id.fl_nav_container)
        val node: NavDestination? = navController.currentDestination
        // From the destination labelled link_phone_third, back closes the whole activity instead
        // of returning to earlier steps; destinations with no label take the normal back path.
        if (node?.label != null && node.label == "link_phone_third") {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        const val TYPE_PHONE = 1
        const val TYPE_EMAIL = 2
        /**
         * @param pageType ect:[LinkInfoActivity.TYPE_EMAIL]
         */
        fun startActivity(context: Context, mailAddress: String?, pageType: Int) {
            val intent = Intent(context, LinkInfoActivity::class.java)
            // pageType is stored unchecked, and initView treats anything but TYPE_PHONE as email.
            intent.putExtra("app_data", pageType)
            intent.putExtra("page_data", mailAddress)
            context.startActivity(intent)
        }
    }
}
