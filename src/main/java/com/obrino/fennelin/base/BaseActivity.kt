/*
 * Base screen that registers itself with ActivitiesManager in onCreate, inflates the layout from
 * getLayoutId() and then runs the initData and initView hooks in that order; onDestroy releases
 * the optional controller and unregisters. A touch-down outside the focused EditText hides the
 * soft keyboard, unless it lands inside one of the views registered through addFilterList. Text
 * size ignores the system font scale: attachBaseContext pins it above API N, and getResources pins
 * it on N and below. Start and finish transitions are picked from three flags, onResume sends the
 * user to login when the token is empty but the cache still says logged in, and kickOut clears
 * session state.
 */
package com.obrino.fennelin.base

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.fennelin.sdk.ActivitiesManager
import com.fennelin.sdk.utils.KVCacheManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.loop.EventHelper
import com.obrino.fennelin.utils.code.StatusBarUtil
import com.obrino.fennelin.App
import com.obrino.fennelin.R
import com.obrino.fennelin.database.deleteAllFriendsRequest
import com.obrino.fennelin.im.LogoutHelper
import com.obrino.fennelin.mvp.repository.LocalCircleRepository
import com.obrino.fennelin.netmodule.NetConstants
import com.obrino.fennelin.utils.AppStatusStream
import com.obrino.fennelin.utils.BadgeUtils
import com.obrino.fennelin.utils.forceJumpToLogin
import com.obrino.fennelin.utils.hideKeyboard
import com.obrino.fennelin.utils.floating.FloatWindowManager

import io.reactivex.functions.Consumer

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.EventBus

/**
 * 基础Activity父类
 */
abstract class BaseActivity : AppCompatActivity() {
    /**
     * Lazily resolved to the runtime subclass's full class name, so each screen logs under its own
     * name.
     */
    val TAG: String by lazy {
        javaClass.name
    }
    /**
     * Subclasses override this to supply a controller; onDestroy calls release() on it, and null
     * means there is nothing to release.
     */
    open val controller: BaseController? = null
    /**
     * Checked after super.finish(), so it must be set before finish() is called.
     */
    protected var noUseFinishAnimation: Boolean = false
    /**
     * Checked after each startActivity/startActivityForResult call, so it must be set before
     * starting the next screen.
     */
    protected var noUseStartAnimation: Boolean = false
    /**
     * Switches both the start and the finish transitions from the horizontal pair to the vertical
     * pair.
     */
    protected var useVerticalAnimation: Boolean = false //use vertical animation
    /**
     * Weak references so that registered views are not kept alive by the activity; entries whose
     * view has been cleared are removed during shouldHideInput.
     */
    private val mFilterList = ArrayList<WeakReference<View>>()
    /**
     * When false, onResume does not force a jump to login even if the token is gone.
     */
    private var isForceJump = true  // 是否要被挤下线时强制跳转
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.dTag("LCLog.Activity", TAG)
        ActivitiesManager.getAppManager().addActivity(this)
        setContentView(getLayoutId())
        // initData runs before initView, so views can be built from data loaded in initData.
        initData()
        initView(savedInstanceState)
        //退出应用，重新启动前执行
        if (!NimUIKit.REBOOT_ENTER) {
            AppUtils.relaunchApp(true)
        }
    }

    abstract fun getLayoutId(): Int

    open fun initData() {

    }

    open fun initView(savedInstanceState: Bundle?) {

    }

    fun getFilterList(): List<WeakReference<View>> = mFilterList
    fun addFilterList(view: View) {
        mFilterList.add(WeakReference(view))
    }

    private var mCloseInputListener: Consumer<Boolean>? = null

    fun setCloseInputListener(consumer: Consumer<Boolean>) {
        this.mCloseInputListener = consumer
    }

    /**
     * Only ACTION_DOWN triggers the keyboard check; other events go to the window first and fall
     * back to onTouchEvent when the window does not consume them.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (shouldHideInput(v, ev)) {

                val imm =
                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // v is non-null here because shouldHideInput returns true only for a non-null
                // EditText.
                imm.hideSoftInputFromWindow(v!!.windowToken, 0)
            }
            return super.dispatchTouchEvent(ev)
        }
        return if (window.superDispatchTouchEvent(ev)) {
            true
        } else onTouchEvent(ev)
    }


    /**
     * Returns false when the touch is inside any live filter view; otherwise returns true only if
     * focus is an EditText and the touch is outside its window bounds. Example: an EditText at
     * window (0,100) sized 300x50 covers x 0..300 and y 100..150, so a touch at (150,200) gives
     * true.
     */
    private fun shouldHideInput(v: View?, event: MotionEvent): Boolean {
        // The loop iterates over a copy, so removing cleared references from mFilterList does not
        // break the iteration.
        val iterator = ArrayList(mFilterList).iterator()
        while (iterator.hasNext()) {
            val ref = iterator.next()
            val view = ref.get()
            view?.let {
                val leftTop = intArrayOf(0, 0)
                //获取过滤视图当前的location位置
                it.getLocationInWindow(leftTop)
                val left = leftTop[0]
                val top = leftTop[1]
                val bottom = top + it.height
                val right = left + it.width
                // The comparisons are strict, so a touch exactly on an edge counts as outside the
                // view.
                if (event.x > left && event.x < right && event.y > top && event.y < bottom) {
                    return false
                }
            } ?: mFilterList.remove(ref)
        }
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.height
            val right = left + v.width
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        // 如果焦点不是EditText则忽略，这个发生在视图刚绘制完，第一个焦点不在EditText上，和用户用轨迹球选择其他的焦点
        return false
    }

    fun setMainWhiteStatusBar() {
        setStatusBarColor(R.color.main_bg_color)
    }

    /**
     * This replaces every existing systemUiVisibility flag with light-status-bar plus
     * layout-fullscreen; setMainWhiteStatusBar passes a color resource id here.
     */
    fun setStatusBarColor(color: Int) {
        val window = window
        val decorView = window.decorView
        val option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        decorView.systemUiVisibility = option
        StatusBarUtil.setStatusBarColor(this, color)
    }

    override fun attachBaseContext(newBase: Context?) {
        // Above API N, a configuration context with fontScale set to 1.0 is attached, so system
        // font-size settings do not scale text; a null context is passed on unchanged.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            if (newBase != null) {
                val configuration = newBase.resources.configuration
                configuration.fontScale = 1.0f
                super.attachBaseContext(newBase.createConfigurationContext(configuration))
            } else {
                super.attachBaseContext(newBase)
            }
        } else {
            super.attachBaseContext(newBase)
        }
    }

    override fun getResources(): Resources {
        val resources = super.getResources()
        // On API N and below, the resources' configuration is pinned to fontScale 1.0 on every
        // call instead.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N) {
            val configuration = resources.configuration
            configuration.fontScale = 1.0f
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return super.getResources()
    }

    fun setForceJumpLogin(isForceJump: Boolean) {
        this.isForceJump = isForceJump
    }

    /**
     * Sets the login status to 990 before clearing session state in doLogout.
     */
    internal fun kickOut() {
        KVCacheManager.setLoginStatus(990)
        doLogout()
    }

    /**
     * This clears the cached login result, dismisses the floating window, posts event 295 on the
     * default EventBus and removes stored IDs before the IM logout; local friend requests, circle
     * data, badge count and the status stream are cleared after it.
     */
    private fun doLogout() {
        KVCacheManager.deleteValue("key_login_result")
        FloatWindowManager.getInstance().dismissWindow()
        EventBus.getDefault().post(EventHelper.create(295))
        // 清除ChatID相关数据
        KVCacheManager.removeTotalIDs()
        onLogout()
        deleteAllFriendsRequest(this)
        LocalCircleRepository.release()
        BadgeUtils.clearUnreadCount()
        AppStatusStream.shutDown()
        LogUtils.e("被踢下线==>" + this.javaClass.simpleName)
    }

    private fun onLogout() {
        LogoutHelper.logout()
    }

    /**
     * The transition is applied right after super.startActivity: a bottom push when vertical,
     * otherwise a right push.
     */
    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        if (!noUseStartAnimation) {
            if (useVerticalAnimation) {
                overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
            } else {
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out)
            }
        }
    }

    override fun startActivityForResult(intent: Intent?, requestCode: Int) {
        super.startActivityForResult(intent, requestCode)
        if (!noUseStartAnimation) {
            if (useVerticalAnimation) {
                overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out)
            } else {
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out)
            }
        }
    }

    /**
     * This is the counterpart to the start transitions and is applied after super.finish().
     */
    override fun finish() {
        super.finish()
        if (!noUseFinishAnimation) {
            if (useVerticalAnimation) {
                overridePendingTransition(R.anim.push_bottom_out, R.anim.push_top_out)
            } else {
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
            }
        }
    }

    override fun onDestroy() {
        // The controller is released before unregistering and before super.onDestroy.
        controller?.release()
        ActivitiesManager.getAppManager().removeActivity(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // All three conditions must hold: an empty token, the cache still reporting a login, and
        // forced jumps allowed; the jump then uses the application instance as its context.
        if (NetConstants.TOKEN.isEmpty() && isForceJump && KVCacheManager.isLogin()) {
            LogUtils.e("onResume 中检测到退出登录")
            KVCacheManager.setLoginStatus(990)
            forceJumpToLogin(App.instance)
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard when the screen leaves the foreground, so it does not stay open
        // over the next screen.
        if (KeyboardUtils.isSoftInputVisible(this)) {
            hideKeyboard(this)
        }
    }

    /**
     * This is built on the first show or dismiss: it has no shadow background, ignores touches
     * outside, and closes on back press.
     */
    val loadingView: LoadingPopupView by lazy {
        XPopup.Builder(this).hasShadowBg(false)
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(true)
            .asLoading("Loading...")
    }

    fun showLoadingView() {
        loadingView.show()
    }

    fun dismissLoadingView() {
        // Posting queues the dismiss on the popup view's UI-thread queue, so it runs after work
        // already queued there.
        loadingView.post {
            loadingView.dismiss()
        }
    }
}
