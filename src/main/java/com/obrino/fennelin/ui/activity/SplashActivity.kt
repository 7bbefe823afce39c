/*
 * Splash screen that decides where each launch goes. On every resume it records an app_start
 * tracking event and closes itself if it was relaunched from the launcher on top of an existing
 * task. Otherwise it reads the stored login status code and, after a one- or two-second timer,
 * opens the guide, profile setup or main screen. A Branch session starts in onStart and is
 * re-initialised in onNewIntent; its listener stores referral data and then either reports an
 * attribution id or posts the data on the EventBus, depending on whether the user is logged in.
 * Routing only happens for TYPE_NORMAL, read from the "app_data" extra that the companion's
 * startActivity sets.
 */
package com.obrino.fennelin.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.fennelin.sdk.AppConstants
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.session.helper.TrackHelper
import com.netease.nim.uikit.loop.ChatEventModel
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.mixpush.MixPushService
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.obrino.fennelin.App
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.MainActivity
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.AppDatabase
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.school.ui.ProfileSetupActivity
import com.obrino.fennelin.utils.jumpFromIntent
import com.obrino.fennelin.utils.common.http.AttributionRequest
import com.obrino.fennelin.utils.common.http.base.OnResultCallBack

import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import fennelin.api.attribution.v1.ReportUserAttributionRequest
import fennelin.api.attribution.v1.ReportUserAttributionResponse
import fennelin.api.track.v1.InstantEvent
import fennelin.api.track.v1.Report

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class SplashActivity : BaseActivity() {

    /**
     * Overwritten from the "app_data" extra on each initNewData run; any value other than
     * TYPE_NORMAL skips all routing and leaves the splash on screen.
     */
    private var pageType = TYPE_NORMAL
    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppDatabase.sInstance = null
        if (intent.extras != null) {
            val bundle = intent.extras
            // Logs the push payload and postId so notification launches can be traced.
            LogUtils.dTag("LCLog.Push", "SplashActivity onCreate: payload = [${bundle!!.get("payload")}]\npostId = [${intent.getStringExtra("postId")}]")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // One-time log cleanup: the flag stores the result of the delete, so a failed delete is
        // tried again on the next launch.
        val isClearLog = KVCacheManager.decodeBoolean("is_clear_log")
        if (!isClearLog) {
            val delete = FileUtils.delete(AppConstants.EXTERNAL_PATH_LOG)
            KVCacheManager.encode("is_clear_log", delete)
        }
        NimUIKit.REBOOT_ENTER = true
        KeyboardUtils.hideSoftInput(this)

    }

    /**
     * Runs from onResume, so it repeats each time the splash comes back to the foreground. Each
     * run saves a fresh app_start event into the login or no-login list, chosen by autoLogin.
     */
    private fun initNewData() {
        App.instance.autoLogin = KVCacheManager.isLogin()
        TrackHelper.newTrackingContext(this)
        val data = InstantEvent.newBuilder().setEventName("app_start").setEventTime(System.currentTimeMillis())
        val eventTrack = Report.newBuilder().setInstantEvent(data).build()
        if (App.instance.autoLogin) {
            TrackHelper.saveLoginList(eventTrack)
        } else {
            TrackHelper.saveNoLoginList(eventTrack)
        }
        // Relaunched from the launcher on top of an existing task: just close the splash
        if (!isTaskRoot) {
            val intent = intent
            // Only extra-less intents count here; an intent carrying push extras goes on to
            // routing even when this is not the task root.
            if (intent != null && intent.extras == null) {
                val launchIntent = getIntent()
                if (launchIntent != null) {
                    val action = launchIntent.action
                    if (launchIntent.hasCategory(Intent.CATEGORY_LAUNCHER)
                        && Intent.ACTION_MAIN == action
                    ) {
                        finish()
                        return
                    }
                }
            }
        }
        pageType = getIntent().getIntExtra("app_data", TYPE_NORMAL)
        val loginStatusCode = KVCacheManager.getLoginStatusCode()

        if (pageType == TYPE_NORMAL) {
            // Codes 0, 990 and 997 open the guide after one second, 999 is the logged-in path and
            // 996 opens profile setup; any other code schedules no jump at all.
            if (loginStatusCode == 0 || loginStatusCode == 990 || loginStatusCode == 997) {
                handleJump(1) {
                    val intent = Intent()
                    intent.setClass(this, AppGuideActivity::class.java)
                    startActivity(intent)
                    KVCacheManager.encode("is_first_time", false)
                    finish()
                }
            } else if (loginStatusCode == 999) {
                val context: Context = this
                // With MainActivity already in the stack, it is reopened at once: no timer, no
                // token upload and no observer registration. A NIM notification payload is routed
                // through parseNotifyIntent instead of startActivity; FCM and plain intents are
                // started the same way.
                if (ActivityUtils.isActivityExistsInStack(MainActivity::class.java)) {
                    val intent = Intent(context, MainActivity::class.java)
                    this.intent.extras?.let { intent.putExtras(it) }

                    if (intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
                        parseNotifyIntent(this.intent)
                    } else if (NIMClient.getService(MixPushService::class.java).isFCMIntent(getIntent())) {
                        startActivity(intent)
                    } else {
                        startActivity(intent)
                    }

                    finish()
                    return
                }

                // Cold-start logged-in path: the token upload runs right away, while observers are
                // registered only when the two-second timer fires.
                App.instance.uploadFirebaseTokenToServer()

                handleJump(2) {
                    App.instance.registerObservers(true)
                    val intent = Intent(this, MainActivity::class.java)
                    // Every branch, including the catch, starts MainActivity and finishes; the
                    // catch retries the launch without copying extras.
                    try {
                        val bundle = getIntent().extras
                        if (bundle != null) {
                            intent.putExtras(bundle)
                            startActivity(intent)
                            finish()
                        } else {
                            startActivity(intent)
                            finish()
                        }
                    } catch (e: Exception) {
                        startActivity(intent)
                        finish()
                    }
                }
            } else if (loginStatusCode == 996) {
                handleJump(1) {
                    startActivity(Intent(this, ProfileSetupActivity::class.java))
                    finish()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        initNewData()
    }

    override fun onStart() {
        super.onStart()
        // Starts a Branch session with the current intent's data on each onStart; results arrive
        // in branchListener.
        Branch.sessionBuilder(this).withCallback(branchListener).withData(intent?.data).init()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the intent matters because onResume follows onNewIntent, and initNewData then
        // reads extras and "app_data" from the new intent.
        setIntent(intent)
        this.setIntent(intent)
        Branch.sessionBuilder(this).withCallback(branchListener).reInit()
    }

    private val branchListener: Branch.BranchReferralInitListener by lazy {
        object : Branch.BranchReferralInitListener {
            override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
                // Any Branch error ends handling without storing anything.
                error?.let {
                    return
                }
                LogUtils.e("LCLog.BranchIO", "referringParams[${referringParams?.toString()}]")
                // Handling continues when a Branch link was clicked, or when "+non_branch_link" is
                // present and non-empty. For example, null params stringify to "null", fail the
                // contains check and return. {"+clicked_branch_link":false} with no
                // "+non_branch_link" returns as well.
                if (referringParams == null || false == referringParams.getBoolean("+clicked_branch_link")) {
                    if (!referringParams.toString().contains("+non_branch_link")
                        || referringParams?.getString("+non_branch_link").isNullOrEmpty()
                    ) {
                        return
                    }
                }
                val app = App.instance
                // Logged out: the raw params are saved under "Branch.io_net". Only when they hold
                // user_attribution_id is that id stored and reported with the device id. Both
                // callbacks are empty, so the outcome of the report is ignored.
                if (!app.autoLogin) {
                    KVCacheManager.encode("Branch.io_net", referringParams.toString())
                    val deviceId: String = KVCacheManager.getDeviceId()

                    referringParams?.let {
                        if (it.has("user_attribution_id")) {
                            KVCacheManager.encode(
                                "user_attribution_id",
                                it.getString("user_attribution_id")
                            )
                            val reportUserAttributionRequest =
                                ReportUserAttributionRequest.newBuilder().setDeviceId(deviceId)
                                    .setUserAttributionId(it.getString("user_attribution_id"))
                                    .setBranchData(it.toString()).build()
                            AttributionRequest.getStub().reportUserAttribution(
                                reportUserAttributionRequest,
                                object :
                                    OnResultCallBack<ReportUserAttributionResponse?>(this@SplashActivity) {
                                    override fun onError(error: ErrorBean) {
                                    }

                                    override fun onSuccess(data: ReportUserAttributionResponse?) {

                                    }
                                })
                        }
                    }
                } else {
                    // Logged in: the params are saved under "Branch.io_local" and posted as a
                    // ChatEventModel only if that write succeeded.
                    val encode = KVCacheManager.encode(
                        "Branch.io_local", referringParams.toString()
                    )
                    if (encode) {
                        EventBus.getDefault().post(
                            ChatEventModel(
                                "send_msg_fail", referringParams.toString()
                            )
                        )
                    }
                }
            }
        }
    }


    /**
     * Emits once, after `time` seconds, on the main thread; Observable.timer always passes 0 to
     * consumer. The subscription goes through bindToLifecycle(this), and each call schedules its
     * own jump.
     */
    private fun handleJump(time: Long, consumer: (Long) -> Unit) {
        Observable.timer(time, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindToLifecycle(this))
            .subscribe {
                consumer(it)
            }
    }

    private fun parseNotifyIntent(intent: Intent) {
        // Only the first message in the notification list is forwarded to MainActivity via
        // jumpFromIntent; an empty list starts nothing.
        val list = intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT") as ArrayList<IMMessage>
        if (list.isNotEmpty()) {
            val main = Intent(this@SplashActivity, MainActivity::class.java)
            main.putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", list[0])
            this@SplashActivity.jumpFromIntent(main)
        }
    }

    /**
     * Every exit path, including the routing lambdas, passes through here and sets
     * noUseFinishAnimation before finishing.
     */
    override fun finish() {
        noUseFinishAnimation = true
        super.finish()
    }

    companion object {

        /**
         * TYPE_NORMAL is the only value initNewData routes on; TYPE_REGISTERED has no branch
         * there.
         */
        const val TYPE_NORMAL = 0
        const val TYPE_REGISTERED = 1
        /**
         * Launches the splash with the given type in "app_data", which initNewData reads into
         * pageType.
         */
        fun startActivity(context: Context, type: Int) {
            val intent = Intent(context, SplashActivity::class.java)
            intent.putExtra("app_data", type)
            context.startActivity(intent)
        }

    }
}
