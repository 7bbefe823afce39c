/*
 * Hosts a web page in a fragment, with a back button and a title bar that follows the page title,
 * and lets the page call into the app. initView must run before initData, because initData sets up
 * the web view that initView finds. initData reads "url" and "iconUrl" from the arguments,
 * installs the chrome client and loads the page. It then attaches the JSMethod handlers and a
 * local "Loop" handler. popContent lets a caller step back through web history first, and
 * subclasses can override initFragment to claim http or https links.
 */
package com.obrino.fennelin.mini

import android.util.Log
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.github.lzyzsd.jsbridge.DefaultHandler
import com.obrino.fennelin.R
import com.obrino.fennelin.ui.fragment.BaseFragment

open class ContentFragment : BaseFragment() {
    private var iconUrl: String? = null
    private var mWebview: BridgeWebView? = null
    private var url: String? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_mini_content
    }

    override fun initView() {
        mWebview = requireView().findViewById<BridgeWebView>(R.id.wv_content)
        requireView().findViewById<ImageView>(R.id.iv_title_back).setOnClickListener {
            Log.e("SWeb", "----ContentFragment----back---------")
            // The back icon pops the whole fragment from the activity's back stack instead of
            // going back in web history; popContent covers that case.
            activity!!.supportFragmentManager.popBackStack()
        }
    }

    override fun initData() {
        url = arguments?.getString("url", "")
        iconUrl = arguments?.getString("iconUrl", "")
        mWebview?.setDefaultHandler(DefaultHandler())
        mWebview?.setWebChromeClient(MyWebChromeClient())
        // A missing "url" argument loads an empty string.
        mWebview?.loadUrl(arguments?.getString("url") ?: "")
        mWebview?.getSettings()?.javaScriptEnabled = true;
        activity?.let { context ->
            mWebview?.let {
                // The instance is not kept in a field, but the handlers it registers on the web
                // view hold it, so it stays reachable as long as the view does.
                JSMethod(context, it, iconUrl ?: "", "")
            }
        }

        // Logs the payload of each "Loop" message from the page and replies "ok".
        mWebview?.registerHandler("Loop", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction?) {
                Log.e("TAG", "js返回：" + data)
                function!!.onCallBack("ok")
            }
        })
    }

    /**
     * Hook for subclasses: returning true means the link was handled in the app; this base version
     * never handles one.
     */
    open fun initFragment(url: String): Boolean {
        return false
    }

    override fun onDestroy() {
        // Once the reference is cleared, popContent returns false and exeJs does nothing.
        mWebview = null
        super.onDestroy()
    }

    /**
     * Calls the page's handler named methodName with jsondata and shows the page's reply as a long
     * toast.
     */
    protected fun exeJs(methodName: String, jsondata: String) {
        mWebview?.callHandler(methodName, jsondata, object : CallBackFunction {
            override fun onCallBack(data: String?) {
                Log.e("TAG", "onCallBack:" + data)
                Toast.makeText(context, data, Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Returns true when it used the back press to go one page back in the web view, and false when
     * there is no history or the view is gone.
     */
    open fun popContent(): Boolean {
        Log.e("SUI", "popContent------------mWebview?.canGoBack():" + mWebview)
        mWebview?.let {
            if (it.canGoBack()) {
                it.goBack()
                return true
            } else return false
        } ?: return false
    }

    protected inner class MyWebChromeClient : WebChromeClient() {
        override fun onJsBeforeUnload(
            view: WebView?,
            url: String?,
            message: String?,
            result: JsResult?
        ): Boolean {
            Log.e("SWeb", "------:" + url)
            if (url != null && (url.startsWith("https://") || url.startsWith("http://"))) {
                // Subclasses get a chance to take the link; the default unload handling runs
                // whatever they return.
                var bInapp = initFragment(url)
                if (!bInapp) {
                    return super.onJsBeforeUnload(view, url, message, result)
                }
            }
            return super.onJsBeforeUnload(view, url, message, result)
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // Runs each time the page reports a title, so the title bar follows in-page
            // navigation.
            val tv_custom_title = requireView().findViewById<TextView>(R.id.tv_custom_title)
            tv_custom_title?.text = title
        }
    }
}
