/*
 * Login screen that forwards up and back presses to its navigation hosts and drives a per-second
 * resend countdown. When it is opened with the kick-out flag, it clears the stored session once
 * the root view's queued post runs. doCountdown keeps its run count in countTimes, so repeated
 * calls on the same activity share one limit.
 */
package com.obrino.fennelin.ui.activity

import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.Navigation
import com.fennelin.sdk.utils.KVCacheManager
import com.obrino.fennelin.App
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.utils.bindToLifecycle
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

@Deprecated("Deprecated", ReplaceWith("NewLoginActivity"))
class LoginActivity : BaseActivity() {

    private var countTimes = 0//验证码重发次数

    private var isBeenKickedOut: Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarColor(R.color.bg_color)

        intent.also {
            isBeenKickedOut = it.getBooleanExtra("app_data", false)
            // Cleanup runs only if "app_data" is true and "page_data" is true or missing, since
            // that extra defaults to true.
            if (isBeenKickedOut && it.getBooleanExtra("page_data", true)) {
                findViewById<FrameLayout>(R.id.root_view).post {
                    if (KVCacheManager.isLogin()) {
                        kickOut()
                    }
                    App.instance.apply {
                        registerObservers(false)
                    }
                    KVCacheManager.removeTotalIDs()
                }
            }
        }
    }

    override fun onNavigateUp(): Boolean {
        return Navigation.findNavController(this, R.id.fl_nav_container).navigateUp()
    }

    override fun getLayoutId() = R.layout.activity_login_layout

    fun doCountdown(
        lifecycleOwner: LifecycleOwner,
        consumer: (Long) -> Unit,
        overTimeAction: () -> Unit
    ) {
        // Calls one to four each start a countdown; the fifth runs overTimeAction instead and
        // resets the count, so the sixth starts a countdown again.
        if (countTimes == 4) {
            overTimeAction()
            countTimes = 0
        } else {
            countTimes += 1
            // With take(31), interval emits 0 to 30, and the map turns these into 30 down to 0,
            // the first at once and then one per second; errors go to an empty consumer.
            Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(31)
                .map { it -> 31 - (it + 1) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .`as`(bindToLifecycle(lifecycleOwner))
                .subscribe(Consumer(consumer), Consumer { })
        }
    }


    override fun onBackPressed() {
        val navController = Navigation.findNavController(this, R.id.fl_nav_container)
        // Any label other than the three below makes back do nothing.
        when (navController.currentDestination?.label) {
            null -> {
                super.onBackPressed()
            }
            "label_login" -> {
                finish()
            }
            "encounter_problem" -> {
                val actionsNavController = Navigation.findNavController(this, R.id.fl_nav_actions)
                actionsNavController.navigate(R.id.action_problem_to_login)
            }
        }
    }
}
