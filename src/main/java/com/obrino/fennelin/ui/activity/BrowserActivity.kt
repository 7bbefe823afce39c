/*
 * Shows a web page in its own document task and lets the user shrink it into a floating window.
 * Callers use the companion starters, which put the url in EXTRA_URL; initView turns it into
 * requestUrl, records this task's id in App under that url, sets up the WebView and loads the
 * page. That url-to-task map in App links the pieces: startActivityFromOutside reuses a recorded
 * task, and the back and close paths remove the entry. scaleWindow checks login and overlay
 * permission, then saveData reads the page title off the main thread, stores a FloatModel, starts
 * WindowShowService and sends this task to the back.
 */
package com.obrino.fennelin.ui.activity

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar

import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.fennelin.sdk.utils.KVCacheManager
import com.fennelin.sdk.utils.getHostUrl
import com.netease.nim.uikit.loop.EventMessage
import com.netease.nim.uikit.loop.JumpHelper
import com.obrino.fennelin.App
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.discover.activity.NewDiscoverHelper
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.service.WindowShowService
import com.obrino.fennelin.utils.JsoupHelper
import com.obrino.fennelin.utils.floating.FloatModel
import com.obrino.fennelin.utils.floating.FloatUrlHelper
import com.obrino.fennelin.utils.floating.FloatWindowManager
import com.obrino.fennelin.utils.floating.RomUtils
import com.obrino.fennelin.utils.isNetworkAvailable

import java.io.IOException
import java.net.URISyntaxException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

/**
 * Each instance runs in its own task because every starter adds NEW_TASK, MULTIPLE_TASK and
 * NEW_DOCUMENT. It also handles EventBus events through onMessage.
 */
class BrowserActivity : BaseActivity() {

    /**
     * The raw EXTRA_URL value, or empty when the extra is missing. The back button and saveData
     * skip the main-task lookup when it is empty.
     */
    private lateinit var requestSource: String
    private var requestUrl: String = ""
    /**
     * Set to true just before each call to saveData from scaleWindow.
     */
    private var isShowWindow = false
    /**
     * Holds the Handler that delays saveData by 500 ms after overlay permission is granted.
     */
    private var handler: Handler? = null
    /**
     * The last error code reported by a failing load. Once it is non-zero, onBackPressed closes
     * the task instead of going back in the WebView history.
     */
    private var errorCodeReceived = 0

    companion object {
        const val EXTRA_URL = "extra_url"

        const val BROAD_CAST_NAME = "window_broad_cast"
        /**
         * Starts the browser in a new document task. If getHostUrl returns an empty string,
         * nothing is started.
         */
        fun startActivity(context: Context, url: String) {
            val hostUrl: String = url.getHostUrl()
            if (hostUrl.isEmpty()) {
                return
            }
            // The extra holds only the host unless one of the checks below matches. Each match
            // rebuilds target from the original url, so the last match wins: a url that contains
            // both discord.com and discord.gg ends up with only the discord.gg edit.
            var target: String = hostUrl
            if (url.contains("patio.app")) {
                target = url.replace("patio.app", " patio.app")
            }
            if (url.contains("chat.whatsapp")) {
                target = url.replace("chat.whatsapp", "chat.whatsapp ")
            }
            if (url.contains("discord.com")) {
                target = url.replace("discord.com", " discord.com")
            }
            if (url.contains("discord.gg")) {
                target = url.replace("discord.gg", " discord.gg")
            }
            val intent = Intent(context, BrowserActivity::class.java)
            intent.putExtra(EXTRA_URL, target)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            context.startActivity(intent)
        }
        /**
         * Works the same as the two-argument starter, but also passes hideFloatingWindow, which
         * initView uses to hide the scale-window button.
         */
        fun startActivity(context: Context, url: String,hideFloatingWindow:Boolean) {
            val hostUrl: String = url.getHostUrl()
            if (hostUrl.isEmpty()) {
                return
            }
            var target: String = hostUrl
            if (url.contains("patio.app")) {
                target = url.replace("patio.app", " patio.app")
            }
            if (url.contains("chat.whatsapp")) {
                target = url.replace("chat.whatsapp", "chat.whatsapp ")
            }
            if (url.contains("discord.com")) {
                target = url.replace("discord.com", " discord.com")
            }
            if (url.contains("discord.gg")) {
                target = url.replace("discord.gg", " discord.gg")
            }
            val intent = Intent(context, BrowserActivity::class.java)
            intent.putExtra(EXTRA_URL, target)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            intent.putExtra("hideFloatingWindow",hideFloatingWindow)
            context.startActivity(intent)
        }

        /**
         * Brings back an existing task for this url when App has one recorded; otherwise it opens
         * a fresh browser task with the full url, not just its host.
         */
        fun startActivityFromOutside(context: Context, url: String) {
            var handleUrl = url
            if (!handleUrl.startsWith("http") && !handleUrl.startsWith("https")) {
                handleUrl = "https://$handleUrl"
            }
            // A negative id means no task is recorded for this url. Any id of 0 or above is still
            // checked against the app's live tasks before it is used.
            val id = App.instance.getMiniTaskId(handleUrl)

            if (!TextUtils.isEmpty(handleUrl) && id >= 0) {
                val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // The return ends startActivityFromOutside as soon as a live task is moved to the
                // front. If no task matches, for example because the recorded task is gone, the
                // code falls through and starts a new activity.
                am.appTasks.forEach {
                    if (it.taskInfo.affiliatedTaskId == id) {
                        am.moveTaskToFront(id, ActivityManager.MOVE_TASK_WITH_HOME)
                        return
                    }
                }
            }

            val intent = Intent(context, BrowserActivity::class.java)
            intent.putExtra(EXTRA_URL, handleUrl)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_browser_layout
    }

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarColor(R.color.main_bg_fefffe)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Sets the label this document task shows in the recents list.
            setTaskDescription(ActivityManager.TaskDescription("FenneLin web"))
        }

        if (intent?.getBooleanExtra("hideFloatingWindow",false) == true){
            findViewById<ImageView>(R.id.iv_scale_window).gone()
        }

        // The same prefix rule as startActivityFromOutside, so that both agree on the map key.
        requestSource = intent?.getStringExtra(EXTRA_URL) ?: ""

        requestUrl = if (!requestSource.startsWith("http")
            && !requestSource.startsWith("https")
        ) {
            "https://$requestSource"
        } else requestSource

        // Stores this activity's taskId under requestUrl. startActivityFromOutside later looks the
        // task up by this key.
        App.instance.putMiniTask(requestUrl, taskId)

        setupWebView()
        findViewById<WebView>(R.id.web_view).loadUrl(requestUrl)

        // Closes this browser task, drops its map entry, shows the floating anchor again, and then
        // brings the app's main task forward if it is still alive.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finishAndRemoveTask()
            App.instance.removeMiniTask(requestUrl)
            FloatWindowManager.getInstance().visibleAnchor()

            // 主页面不是自己，打开我者拿到主页面的 id
            val id = App.instance.mainTaskId
            // mainTaskId below 0 means no main task is known, and then only this task is closed.
            if (!TextUtils.isEmpty(requestSource) && id >= 0) {
                val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                am.appTasks.forEach {
                    if (it.taskInfo.affiliatedTaskId == id) {
                        am.moveTaskToFront(id, ActivityManager.MOVE_TASK_WITH_HOME)
                        return@setOnClickListener
                    }
                }
            }
        }

        findViewById<ImageView>(R.id.iv_scale_window).setOnClickListener {
            scaleWindow()
        }

        // Hands the starting url, not the page now on screen, to whatever app handles ACTION_VIEW
        // for it.
        findViewById<ImageView>(R.id.iv_more).setOnClickListener {
            val uri = Uri.parse(requestUrl)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
    }

    /**
     * While this page is in the foreground, the floating window is hidden. onStop shows its anchor
     * again.
     */
    override fun onResume() {
        super.onResume()
        FloatWindowManager.getInstance().hideWindow()
    }

    override fun onStop() {
        FloatWindowManager.getInstance().visibleAnchor()
        super.onStop()
    }

    private fun setupWebView() {
        val webView = findViewById<WebView>(R.id.web_view)
        webView.settings.apply {
            // Overview mode together with the wide viewport makes pages fit the screen width.
            setLoadWithOverviewMode(true)
            useWideViewPort = true
            javaScriptEnabled = true // 启用 JavaScript
            domStorageEnabled = true // 启用存储
            displayZoomControls = false
            builtInZoomControls = false
            loadsImagesAutomatically = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Allows http resources to load inside https pages. This setting only exists from
                // Lollipop on.
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
        }

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                findViewById<ProgressBar>(R.id.progress_bar).progress = newProgress
                // The bar is hidden from 90 percent on, so it can disappear before the page has
                // fully loaded.
                if (newProgress >= 90) {
                    findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
                } else {
                    findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
                }
            }
        }

        webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                // When the device is offline by the time loading ends, the view_stub layer is
                // shown over the page.
                if (!isNetworkAvailable(Utils.getApp()))
                    findViewById<View>(R.id.view_stub).visibility = View.VISIBLE
                super.onPageFinished(view, url)
            }

            // Returning true makes the WebView skip the url; returning false lets it load the url
            // itself.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url == null || TextUtils.isEmpty(url)) {
                    return false
                }

                // 这些站点的链接不在当前页面加载
                if (url.contains("patio.app")) {
                    return true
                }

                if (url.contains("chat.whatsapp")) {
                    return true
                }

                if (url.contains("discord.com")) {
                    return true
                }

                if (url.contains("discord.gg")) {
                    return true
                }

                if (url.startsWith("intent://")) {
                    val intent = try {
                        Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    } catch (e: URISyntaxException) {
                        null
                    }
                    // 有 fallback 地址时在当前页面加载
                    if (intent != null) {
                        val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                        if (fallbackUrl != null) {
                            view?.loadUrl(fallbackUrl)
                        }
                        return fallbackUrl != null
                    }
                }

                // Only invitation links are handled in-app here. Every other http or https url is
                // loaded into the same view and returns true.
                if (url != null && (url.startsWith("http") || url.startsWith("https"))) {
                    if (url.startsWith("https://fennelin.us/invitation/")
                        || url.startsWith("http://fennelin.us/invitation/")
                    ) {
                        val uri: Uri = Uri.parse(url)
                        val path = uri.path
                        if (!path.isNullOrEmpty()) {
                            val list = path.split("/")
                            if (list.isNotEmpty()) {
                                val lastPath = list[list.size - 1]
                                when {
                                    // A leading 1 marks a group link: "1abc" is passed as "abc",
                                    // and the callback closes this activity 500 ms later. If the
                                    // Handler cannot be created, it closes right away.
                                    lastPath.startsWith("1") -> {
                                        NewDiscoverHelper.getGroupByLink(
                                            this@BrowserActivity,
                                            lastPath.replaceFirst("1", "")
                                        ) {
                                            try {
                                                Handler().postDelayed({ finish() }, 500)
                                            } catch (e: Exception) {
                                                finish()
                                            }
                                        }
                                        return false
                                    }

                                    // A leading 2 passes the whole segment, including the 2, to
                                    // joinRoomByLink. In every invitation branch false is
                                    // returned, so the WebView loads the link as well.
                                    lastPath.startsWith("2") -> {
                                        JumpHelper.joinRoomByLink(
                                            lastPath,
                                            this@BrowserActivity
                                        )
                                        return false
                                    }
                                }
                                return false
                            } else {
                                finish()
                                return false
                            }
                        } else {
                            // An invitation link without a path closes the browser.
                            finish()
                            return false
                        }
                    }
                    view?.loadUrl(url);
                    return true;
                }
                return true
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                super.onReceivedSslError(view, handler, error)
            }

            // This older callback stores every error code. The newer overload below stores only
            // errors of the main frame, so a failed sub-resource does not change back handling.
            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                LogUtils.e(" Browser received a error, errorCode===>$errorCode" + "====desc===>" + description)
                errorCodeReceived = errorCode
                super.onReceivedError(view, errorCode, description, failingUrl)
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                LogUtils.e(" Browser received a error, errorCode===>${error?.errorCode}" + "====desc===>" + error?.description)
                if (request?.isForMainFrame == true) {
                    errorCodeReceived = error?.errorCode ?: 0
                }
                // When the device is offline, the page is replaced with about:blank.
                if (!isNetworkAvailable(Utils.getApp()) && findViewById<WebView>(R.id.web_view) != null) {
                    findViewById<WebView>(R.id.web_view).loadUrl("about:blank")
                }
                super.onReceivedError(view, request, error)
            }
        }
    }

    private fun scaleWindow() {
        // Does nothing for logged-out users. Without overlay permission, a dialog asks for it
        // first.
        if (!KVCacheManager.isLogin()) return
        if (RomUtils.checkFloatWindowPermission(App.instance)) {
            isShowWindow = true
            saveData()
        } else {
            val dialog = MaterialDialog(this)
            dialog.title(text = "Floating Window Not Enabled")
            dialog.message(text = "You have not enabled floating window for Loop. Floating webpage cannot be used")
            dialog.positiveButton(text = "Enabled") {
                // After permission is granted, saveData runs 500 ms later rather than straight
                // away.
                RomUtils.applyPermission(this, object : RomUtils.OnSuspensionPermissionListener {
                    override fun onPermissionGranted() {
                        handler = Handler()
                        handler?.postDelayed({
                            isShowWindow = true
                            saveData()
                        }, 500)
                    }
                })
            }
            dialog.show()
        }
    }

    private fun saveData() {
        // When FloatUrlHelper is not yet at its limit, the page is saved. At the limit, a url that
        // is already saved only sends the task back, and a new url shows the limit dialog instead.
        if (!FloatUrlHelper.isMaxIndex()) {
            // Runs on the main thread, and getUrlElement moves the network fetch to the IO
            // dispatcher. The steps below therefore run after the fetch has finished, whether it
            // succeeded or failed.
            CoroutineScope(Dispatchers.Main).launch {
                val doc = getUrlElement(requestUrl)
                // The entry name falls back to requestUrl when the fetch fails or the page title
                // is null or empty.
                var name = requestUrl
                if (doc != null) {
                    name = JsoupHelper.title(doc) ?: ""
                    if (TextUtils.isEmpty(name)) {
                        name = requestUrl
                    }
                }
                // FloatUrlHelper adds the entry only if the url is not already stored.
                FloatUrlHelper.addUrlExcludeExist(
                    FloatModel(
                        JsoupHelper.getFavIcon(requestUrl),
                        name,
                        requestUrl,
                        0x1110
                    )
                )

                startService(Intent(this@BrowserActivity, WindowShowService::class.java))
                // Sends this task to the back while keeping the activity alive, then tries to
                // bring the main task forward.
                moveTaskToBack(false)

                // 主页面不是自己，打开我者拿到主页面的 id
                val id = App.instance.mainTaskId
                if (!TextUtils.isEmpty(requestSource) && id >= 0) {
                    val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    am.appTasks.forEach {
                        if (it.taskInfo.affiliatedTaskId == id) {
                            am.moveTaskToFront(id, ActivityManager.MOVE_TASK_WITH_HOME)
                            return@launch
                        }
                    }
                }
            }
        } else {
            val contains = FloatUrlHelper.isContains(requestUrl)
            if (contains == true) {
                moveTaskToBack(false)

                // 主页面不是自己，打开我者拿到主页面的 id
                val id = App.instance.mainTaskId
                if (!TextUtils.isEmpty(requestSource) && id >= 0) {
                    val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                    am.appTasks.forEach {
                        if (it.taskInfo.affiliatedTaskId == id) {
                            am.moveTaskToFront(id, ActivityManager.MOVE_TASK_WITH_HOME)
                            return
                        }
                    }
                }
            } else {
                val dialog = MaterialDialog(this@BrowserActivity)
                dialog.message(text = "You can minimize at most 5 windows")
                dialog.positiveButton(R.string.str_ok) {
                    it.dismiss()
                }
                dialog.show()
            }
        }
    }

    /**
     * Downloads and parses the page with Jsoup on the IO dispatcher. Any IOException yields null
     * instead of an error.
     */
    private suspend fun getUrlElement(url: String): Document? {
        return withContext(Dispatchers.IO) {
            var doc: Document? = null
            try {
                doc = Jsoup.connect(url).get()
            } catch (e: IOException) {
            }
            doc
        }
    }

    /**
     * Once a load error has been recorded, back closes the task even if the WebView has history.
     * Otherwise it goes back one page, and on the first page it closes the task and removes its
     * map entry.
     */
    override fun onBackPressed() {
        if (errorCodeReceived != 0) {
            finishAndRemoveTask()
            App.instance.removeMiniTask(requestUrl)
        } else if (findViewById<WebView>(R.id.web_view).canGoBack()) {
            findViewById<WebView>(R.id.web_view).goBack()
        } else {
            finishAndRemoveTask()
            App.instance.removeMiniTask(requestUrl)
        }
    }

    /**
     * Runs on the main thread. Only an EventMessage whose key equals 295 closes this task; all
     * other keys are ignored. Unlike the back paths, this does not call removeMiniTask.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(model: EventMessage) {
        if (295 == model.key) {
            LogUtils.e("退出Browser")
            finishAndRemoveTask()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The floating-window settings screen that scaleWindow opens reports here.
        RomUtils.onActivityResult(this, requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Clears and destroys the WebView after super.onDestroy, then lets RomUtils release its own
     * state.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (findViewById<WebView>(R.id.web_view) != null) {
            findViewById<WebView>(R.id.web_view).removeAllViews()
            findViewById<WebView>(R.id.web_view).clearHistory()
            findViewById<WebView>(R.id.web_view).destroy()
        }
        RomUtils.destroy()
    }
}
