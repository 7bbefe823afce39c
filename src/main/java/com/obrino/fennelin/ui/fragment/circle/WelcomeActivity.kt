/*
 * Last registration screen: a two-page pager built from string resources, with a page indicator
 * and a next button. Both buttons post PUBLIC_CLOSE_ACTIVITY so the registration screens
 * subscribed to it finish. This activity is subscribed as well, and EventBus delivers MAIN-mode
 * events at once when posted from the main thread. So the post finishes this activity too, before
 * the buttons start RegisterSuccessActivity or call finish themselves.
 */
package com.obrino.fennelin.ui.fragment.circle

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.netease.nim.uikit.loop.EventHelper
import com.netease.nim.uikit.loop.EventMessage
import com.obrino.fennelin.R
import com.obrino.fennelin.utils.code.StatusBarUtil

import kotlinx.android.synthetic.main.activity_welcome.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WelcomeActivity : AppCompatActivity(), View.OnClickListener, ViewPager.OnPageChangeListener {
    private var inviteCode: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)
        StatusBarUtil.darkMode(this, true)
        EventBus.getDefault().register(this)

        // An empty value selects the no-invite paths in both button handlers.
        inviteCode = intent.getStringExtra("invite_code") ?: ""

        val tabList = arrayOf(getString(R.string.welcome_one_page), getString(R.string.welcome_two_page))
        val myAdapter = WelcomeViewPagerAdapter(this, tabList)
        vp_welcome.adapter = myAdapter
        setIndicator()

        initListener()
    }

    private fun initListener() {
        iv_welcome_back.setOnClickListener(this)
        iv_invite_next.setOnClickListener(this)
        vp_welcome.addOnPageChangeListener(this)
    }

    private fun setIndicator() {
        main_linear_welcome.setUpWidthViewPager(vp_welcome, ContextCompat.getColor(this, R.color.black_1c1c1e))
    }

    // 384: finish the registration screens
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_invite_next -> {
                // The payload string differs between the branches, but the subscribers in
                // ValidateEmailActivity and in this class match only on the key.
                EventBus.getDefault().post(EventHelper.create(EventHelper.PUBLIC_CLOSE_ACTIVITY, "inviteCode"))
                val intent = Intent(this, RegisterSuccessActivity::class.java)
                // register_type is 1 without an invite code and 0 with one.
                if (TextUtils.isEmpty(inviteCode)) {
                    intent.putExtra("register_type", 1)
                } else {
                    intent.putExtra("register_type", 0)
                }

                startActivity(intent)
                finish()
            }
            R.id.iv_welcome_back -> {
                // The back icon posts the same key, with "" when there is no invite code and
                // "inviteCode" otherwise.
                if (TextUtils.isEmpty(inviteCode)) {
                    EventBus.getDefault().post(EventHelper.create(EventHelper.PUBLIC_CLOSE_ACTIVITY, ""))
                } else {
                    EventBus.getDefault().post(EventHelper.create(EventHelper.PUBLIC_CLOSE_ACTIVITY, "inviteCode"))
                }
                finish()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage) {
        when (event.key) {
            EventHelper.PUBLIC_CLOSE_ACTIVITY -> finish()
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * Page 0 hides the next button and any other page shows it; with two pages, only the second
     * page offers it.
     */
    override fun onPageSelected(position: Int) {
        if (position == 0) {
            iv_invite_next.visibility = View.GONE
        } else {
            iv_invite_next.visibility = View.VISIBLE
        }
    }

    /**
     * Left empty so the system back action does nothing; the user leaves only through the two
     * buttons.
     */
    override fun onBackPressed() {

    }
}
