/*
 * Hosts the login navigation graph and resets session state whenever it starts: it finishes the
 * room screen, clears the network token and tracking id, resets a cached flag and turns off
 * auto-login. When it is launched with "app_data" true and "page_data" true or absent, it also
 * unregisters observers and clears the cached IDs. Fragments can use doCountdown and postDelayTask
 * for timers that are disposed with a given lifecycle owner. onStart and onNewIntent add a
 * forced-new-session extra to the current intent.
 */
package com.obrino.fennelin.ui.newlogin

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.Navigation
import com.blankj.utilcode.util.LogUtils
import com.fennelin.sdk.ActivitiesManager
import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.App
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.netmodule.NetConstants
import com.obrino.fennelin.room.ui.RoomActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class NewLoginActivity : BaseActivity() {

    private var isBeenKickedOut = false
    internal var lastSendSMSTime: Long = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_new_login_layout
    }

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarColor(R.color.item_fe)
        RoomActivity.forceFinish()
        KVCacheManager.encode("public_circle_ok", false)
        App.instance.autoLogin = false
        setForceJumpLogin(false)
        intent.run {
            isBeenKickedOut = getBooleanExtra("app_data", false)
            // The default is true, so a kicked-out launch without this extra is treated as a
            // self-kick.
            val isSelfKick: Boolean = getBooleanExtra("page_data", true)
            if (isBeenKickedOut && isSelfKick) {
                // Posting to the root view delays the observer and ID cleanup until after initView
                // has returned.
                findViewById<FrameLayout>(R.id.root_view).post {
                    // 清理部分缓存和配置数据
                    App.instance.registerObservers(false)
                    KVCacheManager.removeTotalIDs()
                }
            }
            // The token and tracking id are cleared on every launch, whatever the kick flags are.
            NetConstants.TOKEN = ""
            KVCacheManager.encode("track_context_id", "")
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the intent lets onStart and later getIntent calls see the new launch extras.
        setIntent(intent)
        this@NewLoginActivity?.intent?.run {
            putExtra("branch_force_new_session", true)
        }
    }

    override fun onStart() {
        super.onStart()
        this@NewLoginActivity?.intent?.run {
            putExtra("branch_force_new_session", true)
        }
        printActivitiesListInStack()
    }

    override fun onNavigateUp(): Boolean {
        return Navigation.findNavController(this, R.id.nav_fragment).navigateUp()
    }

    private fun printActivitiesListInStack() {
        LogUtils.wTag(
            "LOG_TAG_LOGIN_ENTRANCE",
            "LOG_TAG_LOGIN_ENTRANCE, print all Activity:\n${ActivitiesManager.getAppManager().activityList.toString()}"
        )
    }

    /**
     * For countDownTime 3, interval emits 0, 1 and 2 at 0, 1 and 2 seconds, take stops after three
     * items, and map turns them into 2, 1 and 0. The empty error handler drops any errors.
     */
    fun doCountdown(
        countDownTime: Long,
        lifecycleOwner: LifecycleOwner,
        consumer: (Long) -> Unit
    ) {
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(countDownTime)
            .map { countDownTime - (it + 1) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindToLifecycle(lifecycleOwner))
            .subscribe(consumer) { }
    }

    /**
     * Emits once after delay milliseconds on the main thread, and it is disposed if the lifecycle
     * owner ends first.
     */
    internal fun postDelayTask(delay: Long, lifecycleOwner: LifecycleOwner, consumer: () -> Unit) {
        Observable.just(1).delay(delay, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindToLifecycle(lifecycleOwner))
            .subscribe { consumer.invoke() }
    }

    override fun finish() {
        // Turns off the base class's start and finish transition animations before finishing.
        noUseStartAnimation = true
        noUseFinishAnimation = true
        super.finish()
    }
}
