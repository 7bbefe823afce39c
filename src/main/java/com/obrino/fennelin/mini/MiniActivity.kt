/*
 * Hosts one mini program in its own task. initView labels the recents entry from the "appName"
 * extra, records this task id in App under the "appUrl" extra, places MainFragment with the launch
 * extras and registers for EventBus messages. initFragment sets mUrl, which onBackPressed later
 * reads to drop the record. Each resume hides the floating window after a short delay. Leaving by
 * back press or by EventBus key 295 finishes the activity and removes its task.
 */
package com.obrino.fennelin.mini

import android.app.ActivityManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.netease.nim.uikit.loop.EventMessage
import com.obrino.fennelin.App
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.utils.code.StatusBarUtil
import com.obrino.fennelin.utils.floating.FloatWindowManager
import com.obrino.fennelin.utils.floating.RomUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit
import io.reactivex.Observable

class MiniActivity : BaseActivity() {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Show the bottom spacer on specific device models
        if (("SM-G975U1") == DeviceUtils.getModel()) {
            findViewById<View>(R.id.item_space_main).visibility = View.VISIBLE
        } else if (DeviceUtils.getModel() != null) {
            if (DeviceUtils.getModel().contains(("SM-G98"))) {
                findViewById<View>(R.id.item_space_main).visibility = View.VISIBLE
            }
        }
        // TaskDescription and setTaskDescription need API 21. A missing "appName" extra gives a
        // null label.
        if (Build.VERSION.SDK_INT >= 21) {
            val taskDesc = ActivityManager.TaskDescription(intent.getStringExtra("appName"))
            setTaskDescription(taskDesc)
        }
        // A missing URL is stored under "". onBackPressed passes the same URL to removeMiniTask.
        App.instance.putMiniTask((intent.getStringExtra("appUrl") ?: ""), taskId)
        initFragment()
        EventBus.getDefault().register(this)
    }

    /**
     * Called from initView before EventBus registration, and is the only place mUrl is set.
     */
    private fun initFragment() {
        StatusBarUtil.immersive(this)
        mUrl = intent.getStringExtra("appUrl")
        val appIcon = intent.getStringExtra("appIcon")
        val appName = intent.getStringExtra("appName")
        val appId = intent.getStringExtra("appId")
        val transaction = supportFragmentManager.beginTransaction()

        val mainFragment = MainFragment()
        val bundle = Bundle()
        LogUtils.e("SUI", "MiniActivity------------iconUrl:$appIcon")
        // Each extra is forwarded under its own key. Strings are Serializable, so putSerializable
        // accepts them, and null values are kept as null.
        bundle.putSerializable("appIcon", appIcon)
        bundle.putSerializable("appName", appName)
        bundle.putSerializable("appId", appId)
        bundle.putSerializable("appUrl", mUrl)

        mainFragment.arguments = bundle
        // replace clears anything already in fl_root_content before adding the fragment under tag
        // "root".
        transaction.replace(R.id.fl_root_content, mainFragment, "root")
        transaction.commit()
    }

    override fun onResume() {
        super.onResume()

        // Emits once on an io thread, waits 300 ms, then hides the floating window on the main
        // thread. The chain is passed through bindToLifecycle before subscribing.
        Observable.just("")
            .subscribeOn(Schedulers.io())
            .delay(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(bindToLifecycle<String>())
            .subscribe(Consumer {
                FloatWindowManager.getInstance().hideWindow()
            }, Consumer {

            })
    }

    override fun onBackPressed() {
        // super.onBackPressed is not called. The task is removed from recents instead of only
        // finishing the activity.
        FloatWindowManager.getInstance().visibleAnchor()
        finishAndRemoveTask()
        if (mUrl != null) {
            App.instance.removeMiniTask((mUrl ?: ""))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(model: EventMessage) {
        // Messages with any other key are ignored.
        if (295 == model.key) {
            LogUtils.e("退出小程序")
            finishAndRemoveTask()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The floating-window settings screen that MainFragment's scaleWindow opens reports here.
        RomUtils.onActivityResult(this, requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // This balances the register in initView, so EventBus does not keep this activity after
        // destroy.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_mini
    }

    private var mUrl: String? = null
}
