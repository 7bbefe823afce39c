/*
 * Builds a developer settings screen: each switch is loaded from KVCacheManager or a test helper,
 * and changes are written back or trigger debug actions such as overlays, certificate pinning and
 * polling notifications. initView sets every switch's saved state before attaching its listener,
 * so restoring a switch does not fire a write. Taps and toggles go through RxBinding streams bound
 * to the activity lifecycle or through plain listeners.
 */
package com.obrino.fennelin.ui.activity.develop

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import com.blankj.utilcode.constant.PermissionConstants
import com.blankj.utilcode.util.PermissionUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.checkedChanges
import com.fennelin.sdk.utils.KVCacheManager
import com.almebex.debugoverlay.DebugOverlay
import com.almebex.debugoverlay.Position
import com.almebex.debugoverlay.modules.CpuUsageViewModule
import com.almebex.debugoverlay.modules.FpsModule
import com.almebex.debugoverlay.modules.LogcatLine
import com.almebex.debugoverlay.modules.LogcatLineFilter
import com.almebex.debugoverlay.modules.LogcatModule
import com.almebex.debugoverlay.modules.MemInfoModule
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.loop.EventHelper
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.dev.GoMobileActivity
import com.obrino.fennelin.maps.TestLocationActivity
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.NetConstants
import com.obrino.fennelin.netmodule.utils.ToastUtils
import com.obrino.fennelin.utils.copyToClipboard
import com.obrino.fennelin.utils.test.PollingNotificationTest
import com.obrino.fennelin.utils.toast
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_test_list_layout.*
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

class TestListActivity : BaseActivity() {
    override fun initView(savedInstanceState: Bundle?) {
        setMainWhiteStatusBar()

        tv_title.text = "Canary Mode"
        iv_back.setOnClickListener {
            finish()
        }

        // One tap clears the stored total image id and shows the current user id in a toast.
        findViewById<Button>(R.id.tv_2).setOnClickListener {
            KVCacheManager.removeTotalImageId()
            ToastUtils.showShort(NimUIKit.userId)
        }

        //金丝雀模式状态
        val isCanaryMode = KVCacheManager.decodeString("is_canary_mode")

        // A missing or empty value means off, and only the exact string "1" turns the switch on;
        // for example "0" or "true" leaves it unchecked.
        if (TextUtils.isEmpty(isCanaryMode)) {
            canary_switcher.isChecked = false
        } else {
            canary_switcher.isChecked = ("1" == isCanaryMode)
        }

        //视频通讯调试模式
        video_switcher.isChecked = KVCacheManager.decodeBoolean("video_debug_mode")
        //群视频通讯调试模式
        group_video_switcher.isChecked = KVCacheManager.decodeBoolean("team_video_debug")

        // Returning true consumes the long press, so no normal click follows the copy.
        tv_firebase_token.setOnLongClickListener {
            copyToClipboard(this, tv_firebase_token.text.toString())
            toast(this, "Success", "success")
            true
        }

        tv_log.setOnClickListener {
            startActivity(Intent(this@TestListActivity, CheckLogActivity::class.java))
        }

        handleCertificatePining()

        handleThreadTest()

        clicks()

        // The choice is stored as "1" or "0", copied into NetConstants.CANARY_MODEL so it applies
        // without a restart, and announced on the EventBus as event 307.
        canary_switcher.setOnCheckedChangeListener { _, isChecked ->
            val isCanary = if (isChecked) "1" else "0"
            KVCacheManager.encode("is_canary_mode", isCanary)
            NetConstants.CANARY_MODEL = isCanary
            EventBus.getDefault().post(EventHelper.create(307))
        }

        // The token arrives asynchronously. If the task fails, the label keeps its old text, and a
        // null result is shown as an empty string.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@OnCompleteListener
            }

            // FCM registration token
            val token = task.result ?: ""
            tv_firebase_token.text = token
        })
    }

    private fun clicks() {
        // throttleFirst drops extra taps within one second, and bindToLifecycle ends the stream
        // with the activity.
        location.clicks().throttleFirst(1, TimeUnit.SECONDS).`as`(bindToLifecycle(this))
                .subscribe {
                    go2Locate()
                }

        // With a 200-minute throttle, later taps in that window are ignored, so one tap installs
        // the CPU, memory and FPS overlay once.
        fps_switcher.clicks().throttleFirst(200, TimeUnit.MINUTES).`as`(bindToLifecycle(this))
                .subscribe {
                    DebugOverlay.Builder(application)
                            .modules(
                                    MyCpuUsageModule(CpuUsageDataModule(10000), CpuUsageViewModule()),
                                    MemInfoModule(this),
                                    FpsModule()
                            )
                            .position(Position.TOP_CENTER)
                            .build().install()
                }

        logcat_tv.clicks().throttleFirst(200, TimeUnit.MINUTES).`as`(bindToLifecycle(this))
                .subscribe {
                    // The built overlay is kept in the logcat field before it is installed.
                    logcat = DebugOverlay.Builder(application)
                            .modules(LogcatModule(15, LogcatLineFilter.SimpleLogcatLineFilter(LogcatLine.Priority.ERROR)))
                            .position(Position.BOTTOM_START)
                            .textColor(Color.BLUE)
                            .allowSystemLayer(true)
                            .notification(true)
                            .textSize(10f)
                            .build()
                    logcat?.run {
                        this.install()
                    }
                }

        video_switcher.setOnCheckedChangeListener { _, isChecked ->
            KVCacheManager.encode("video_debug_mode", isChecked)
        }

        group_video_switcher.setOnCheckedChangeListener { _, isChecked ->
            KVCacheManager.encode("team_video_debug", isChecked)
        }

        go_mobile_tv.setOnClickListener {
            startActivity(Intent(this@TestListActivity, GoMobileActivity::class.java))
        }
    }

    /**
     * Null until the logcat button is tapped, then it holds the most recently built overlay.
     */
    private var logcat: DebugOverlay? = null

    private fun go2Locate() {
        // TestLocationActivity opens only after location permission is granted. A denial does
        // nothing.
        PermissionUtils.permission(PermissionConstants.LOCATION)
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        startActivity(Intent(this@TestListActivity, TestLocationActivity::class.java))
                    }

                    override fun onDenied() {

                    }
                }).request()
    }

    /**
     * checkedChanges also emits the switch's current state on subscribe, so the saved value is
     * applied again once the debounce ends. The 800 ms debounce merges rapid toggles: on, off, on
     * within 800 ms yields a single true.
     */
    private fun handleCertificatePining() {
        cert_pining_switcher.isChecked = KVCacheManager.isCertPinningOpen()
        cert_pining_switcher
                .checkedChanges()
                .debounce(800, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindToLifecycle(this))
                .subscribe { isChecked ->
                    NetConstants.isCertPining = isChecked
                    // The flag and the stored setting are both updated before the API service is
                    // rebuilt.
                    KVCacheManager.setCertPinningSwitch(isChecked)
                    ApiNetManager.recreateApiService()
                }
    }

    private fun handleThreadTest() {
        // The switch starts from whether polling is already sending notifications, so reopening
        // the screen shows the running state.
        notification_switcher.isChecked = PollingNotificationTest.isSendingNotification()
        notification_switcher.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // Checking starts the polling and unchecking disposes it. The value only lives in
                // PollingNotificationTest and is not saved to KVCacheManager.
                PollingNotificationTest.polling()
            } else {
                PollingNotificationTest.dispose()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_test_list_layout

}
