/*
 * Hosts a mini-app web page in a BridgeWebView, with title-bar buttons to go back, close the page,
 * or shrink it into a floating window. initData reads the page URL, app id, name and icon from the
 * fragment arguments, loads the page and builds a JSMethod bridge whose callbackMap holds pending
 * JavaScript callbacks. Closing and minimizing both take this task out of view and then bring the
 * main task from App.getMainTaskId back to the front. EventBus is registered in initView and
 * unregistered in onDestroy, and onEvent answers a pending "selectMyCreatedGroup" callback with
 * the group the user picked.
 */
package com.obrino.fennelin.mini

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ImageView
import com.afollestad.materialdialogs.MaterialDialog
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.github.lzyzsd.jsbridge.DefaultHandler
import com.google.gson.Gson
import com.fennelin.sdk.utils.JsonUtil
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.loop.EventMessage
import com.obrino.fennelin.App
import com.obrino.fennelin.netmodule.model.im.GroupListModel
import com.obrino.fennelin.netmodule.model.mini.CallbackDataModel
import com.obrino.fennelin.netmodule.model.mini.CallbackWrapModel
import com.obrino.fennelin.service.WindowShowService
import com.obrino.fennelin.utils.floating.FloatModel
import com.obrino.fennelin.utils.floating.FloatUrlHelper
import com.obrino.fennelin.utils.floating.FloatWindowManager
import com.obrino.fennelin.utils.floating.RomUtils
import com.obrino.fennelin.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.HashMap

class MainFragment : ContentFragment() {

    private var mWebview : BridgeWebView? = null
    private var mBackView : View? = null

    /**
     * Page address, used to load the page, as the key for App's mini-task registry and for
     * FloatUrlHelper's list of floating pages.
     */
    private var url: String? = null
    private var appId: String? = null
    private var appName: String? = null
    private var iconUrl: String? = null

    /**
     * Set in initData only when both the activity and the web view exist; while it is null,
     * onEvent returns without answering any callback.
     */
    private var jsMethod: JSMethod? = null

    /**
     * A no-argument Handler binds to the looper of the thread that first reads this property; it
     * is used only to delay displayFloatingWindow after the permission is granted.
     */
    internal val  handler: Handler by lazy { Handler() }

    override fun getLayoutId(): Int {
       return R.layout.activity_mini_main
    }

    override fun initFragment(url: String): Boolean {
        return false
    }

    override fun initView() {
        mWebview = requireView().findViewById(R.id.wv_content)
        mBackView = requireView().findViewById<ImageView>(R.id.iv_title_back)
        mBackView?.setOnClickListener {
            activity?.onBackPressed()
        }

        EventBus.getDefault().register(this)
    }

    private inner class MyDefaultHandler : DefaultHandler()

    override fun initData() {
        /**
         * With no arguments bundle these fields stay null; a bundle without the key gives an empty
         * string.
         */
        url = arguments?.getString("appUrl", "")
        appId = arguments?.getString("appId", "")
        appName = arguments?.getString("appName", "")
        iconUrl = arguments?.getString("appIcon", "")

        mWebview?.setDefaultHandler(MyDefaultHandler())
        mWebview?.webChromeClient = MyWebChromeClient()
        mWebview?.loadUrl(url ?: "")
        mWebview?.settings?.javaScriptEnabled = true
        /**
         * BridgeWebViewClient is given the web view so it can pass bridge messages between the
         * page and the native handlers.
         */
        mWebview?.let { it.webViewClient = myWebViewClient(    it) }
        activity?.let {
            mWebview?.let { ww->
 jsMethod = JSMethod(it, ww, iconUrl ?: "", appId ?: "")
            }

        }

        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            // Closing finishes and removes this task, drops the URL from App's mini-task registry
            // and shows the floating anchor again before returning to the main task.
            activity?.finishAndRemoveTask()
            url?.let { App.getInstance().removeMiniTask(it) }
            FloatWindowManager.getInstance().visibleAnchor()
            val mainTaskId = App.getInstance().getMainTaskId()
            // Nothing more is done when the URL is null or empty, or when no main task id is
            // recorded, which shows as a negative value.
            if (TextUtils.isEmpty(url) || mainTaskId < 0) {
                return@setOnClickListener
            }

            // Bring the main task back to the front
            val manager = activity?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val appTasks = manager.appTasks
            // The main task is moved forward only if one of this app's tasks reports it as its
            // affiliated task; for example, with mainTaskId 12, a task whose affiliatedTaskId is
            // 12 leads to moveTaskToFront(12).
            for (task in appTasks) {
                if (task.taskInfo.affiliatedTaskId == mainTaskId) {
                    manager.moveTaskToFront(mainTaskId, ActivityManager.MOVE_TASK_WITH_HOME)
                    break
                }
            }
        }

        requireView().findViewById<ImageView> (R.id.iv_more).setOnClickListener {
            scaleWindow()
        }

    }

    /**
     * Has three outcomes: the page is already floating, so the task is closed; the floating list
     * is full, so a dialog is shown; otherwise the page is added to the list and this task is sent
     * to the back.
     */
    internal fun displayFloatingWindow() {
        // This branch runs when FloatUrlHelper reports the maximum count, or when there is no URL.
        if (FloatUrlHelper.isMaxIndex() || url == null) {
            // If the page already floats, this task is closed instead of adding a second entry for
            // it, and the main task is then restored as in the close button.
            if (FloatUrlHelper.isContains(url ?: "") == true) {
                url?.let { it -> App.getInstance().removeMiniTask(it) }
                activity?.finishAndRemoveTask()

                FloatWindowManager.getInstance().visibleAnchor()
                val mainTaskId = App.getInstance().getMainTaskId()
                if (TextUtils.isEmpty(url) || mainTaskId < 0) {
                    return
                }

                val manager = activity?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val appTasks = manager.appTasks
                for (task in appTasks) {
                    if (task.taskInfo.affiliatedTaskId == mainTaskId) {
                        manager.moveTaskToFront(mainTaskId, ActivityManager.MOVE_TASK_WITH_HOME)
                        break
                    }
                }
            } else {
                // The list is full and the page is not in it, so the user only gets the limit
                // message.
                if (activity == null)return
                MaterialDialog(requireActivity()).show {
                    message(text = "You can minimize at most 5 windows")
                    positiveButton(R.string.str_ok){ dialog ->
                        dialog.dismiss()
                    }
                }
            }
        } else {
            // Registers this page with FloatUrlHelper and then starts WindowShowService.
            FloatUrlHelper.addUrlExcludeExist(FloatModel(iconUrl, appName, url ?: "", 4369, appId))
            activity?.startService(Intent(activity as Context, WindowShowService::class.java))

            FloatWindowManager.getInstance().visibleAnchor()
            // With false, moveTaskToBack only takes effect when this activity is the root of its
            // task.
            activity?.moveTaskToBack(false)
            val mainTaskId = App.getInstance().getMainTaskId()
            if (TextUtils.isEmpty(url) || mainTaskId < 0) {
                return
            }

            val manager = activity?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val appTasks = manager.appTasks
            for (task in appTasks) {
                if (task.taskInfo.affiliatedTaskId == mainTaskId) {
                    manager.moveTaskToFront(mainTaskId, ActivityManager.MOVE_TASK_WITH_HOME)
                    break
                }
            }
        }
    }

    /**
     * Returns true when the web view used the back press to step back through its history; false
     * leaves the back press to the caller.
     */
    override fun popContent(): Boolean {
        mWebview?.let {
            if (it.canGoBack()) {
                it.goBack()
                return true
            }
        }

        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Does nothing unless the user is logged in; otherwise, without the overlay permission, it
     * asks the user to grant it instead of minimizing.
     */
    private fun scaleWindow() {
        if (!KVCacheManager.isLogin()) {
            return
        }

        if (RomUtils.checkFloatWindowPermission(App.getInstance())) {
            displayFloatingWindow()
        } else {

            // Guards requireActivity, which would throw once the fragment is detached.
            if (activity == null || requireActivity().isFinishing) return

            MaterialDialog(requireActivity()).show() {
                title(text = "Floating Window Not Enabled")
                message(text = "You have not enabled floating window for FenneLin. Floating webpage cannot be used")
                positiveButton(text = "Enabled"){
                    RomUtils.applyPermission(activity, object : RomUtils.OnSuspensionPermissionListener {
                        override fun onPermissionGranted() {
                            // Minimizes 500 ms after the permission is granted instead of right
                            // away.
                            handler.postDelayed(Runnable { displayFloatingWindow() }, 500)
                        }
                    })
                }
            }

        }
    }

    /**
     * Only adds logging of navigation and page loads, and leaves the bridge's own handling to the
     * superclass.
     */
    private inner class myWebViewClient(webView: BridgeWebView) : BridgeWebViewClient(webView) {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            Log.e("SWeb", "2---shouldOverrideUrlLoading---:" + Gson().toJson(request))
            return super.shouldOverrideUrlLoading(view, request)
        }

        override fun onPageFinished(view: WebView, url: String) {
            Log.e("SWeb", "---onPageFinished---:$url")
            super.onPageFinished(view, url)
        }
    }

    /**
     * Delivered on the main thread, so the JavaScript callback runs where the web view can be
     * touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent (event: EventMessage) {
        when (event.key) {
            // Events with key 297 carry a GroupListModel holding the selected group.
            297 -> {
                val model = event.value as GroupListModel
                val callbackMap: HashMap<String, CallBackFunction> = jsMethod?.callbackMap ?: return
                if (!callbackMap.containsKey("selectMyCreatedGroup")) {
                    return
                }

                val callbackDataModel = CallbackDataModel(model.groupName, model.groupId)
                val callbackWrapModel = CallbackWrapModel(1, callbackDataModel)
                // Removing the entry makes the callback fire once; a later event with no pending
                // request stops at the containsKey check.
                val function = callbackMap.remove("selectMyCreatedGroup")
                // The page receives JSON of a CallbackWrapModel built with 1 and the group's name
                // and id.
                function?.onCallBack(JsonUtil.getStringFromObject(callbackWrapModel, CallbackWrapModel::class.java))

            }
        }
    }

    override fun onDestroy() {
        // Unregistering here matches the registration in initView, so events stop reaching a
        // destroyed fragment.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
