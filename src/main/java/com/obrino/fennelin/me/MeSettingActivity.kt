/*
 * Builds the settings menu, where each row opens another screen and the notifications row doubles
 * as a hidden unlock for the developer entry. initView wires the click listeners, then
 * initDoubleClick swaps the notifications row's listener for an Rx click stream. The developer row
 * shows only while the cached "open_canary_mode" value is "1", which a burst of five quick taps
 * writes.
 */
package com.obrino.fennelin.me

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.jakewharton.rxbinding3.view.clicks
import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.ui.activity.chatfolder.ChatOrganizationActivity
import com.obrino.fennelin.ui.activity.develop.TestListActivity
import com.obrino.fennelin.ui.activity.profile.GeneralActivity
import com.obrino.fennelin.ui.activity.profile.MineShellActivity
import com.obrino.fennelin.utils.code.StatusBarUtil

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

/**
 * 我的设置
 */
class MeSettingActivity : BaseActivity(), View.OnClickListener {

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.darkMode(this,true)
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        findViewById<TextView>(R.id.tvGeneral).setOnClickListener(this)
        findViewById<TextView>(R.id.tvNotifications).setOnClickListener(this)
        findViewById<TextView>(R.id.tvChatOrganization).setOnClickListener(this)
        findViewById<TextView>(R.id.tvContactUs).setOnClickListener(this)
        findViewById<TextView>(R.id.tvDeveloper).setOnClickListener(this)
        // Called after setOnClickListener(this): subscribing to clicks() installs its own listener
        // on tvNotifications, so its taps reach the Rx stream rather than onClick.
        initDoubleClick()
        val openCanaryMode = KVCacheManager.decodeString("open_canary_mode")
        findViewById<TextView>(R.id.tvDeveloper).visibility =
            if ("1" == openCanaryMode) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBack -> finish()
            R.id.tvGeneral -> startActivity(Intent(this, GeneralActivity::class.java))
            R.id.tvChatOrganization -> startActivity(Intent(this, ChatOrganizationActivity::class.java))
            R.id.tvContactUs -> MineShellActivity.startActivity(this, MineShellActivity.TYPE_CONTACT_US_OUTSIDE)
            R.id.tvDeveloper -> startActivity(Intent(this, TestListActivity::class.java))
        }

    }

    /**
     * 通知、开发者模式暗门。
     */
    @SuppressLint("CheckResult")
    private fun initDoubleClick() {
        findViewById<TextView>(R.id.tvNotifications).run {
            // share() lets buffer and debounce use one upstream subscription, so a single click
            // listener is installed on the view.
            val sharedSource = clicks()
                .share()
            // debounce emits once 400 ms pass without a tap, which closes the current buffer, so
            // each list holds one burst; for example, five taps each under 400 ms apart give a
            // list of size 5. debounce runs on the computation scheduler, hence the switch to the
            // main thread before touching views.
            sharedSource.buffer(sharedSource.debounce(400, TimeUnit.MILLISECONDS))
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindToLifecycle(this@MeSettingActivity))
                .subscribe {
                    //点击速度小于400毫秒
                    if (it.size >= 5) {
                        this@MeSettingActivity.findViewById<TextView>(R.id.tvDeveloper).visibility = View.VISIBLE
                        // Persisting the flag keeps the developer row visible the next time
                        // initView runs.
                        KVCacheManager.encode("open_canary_mode", "1")
                    } else {
                        // Any shorter burst, even a single tap, opens notifications once, 400 ms
                        // after the last tap.
                        startActivity(Intent(this@MeSettingActivity, MeNotificationsActivity::class.java))
                    }
                }
        }
    }

    override fun getLayoutId() = R.layout.activity_me_setting
}
