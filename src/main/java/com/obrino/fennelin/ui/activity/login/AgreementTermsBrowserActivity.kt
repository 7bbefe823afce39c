/*
 * Shows a bundled HTML page from the app's assets in a WebView built in code, with the title and
 * file chosen by the "app_data" extra that start puts in. initView sets the title, builds the
 * asset URL, creates the WebView and configures it through setupWebView, then adds it to
 * fl_container and loads the page. A progress bar follows loading, and onDestroy tears the WebView
 * down.
 */
package com.obrino.fennelin.ui.activity.login

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView

import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity

import kotlinx.android.synthetic.main.activity_agreement_terms_layout.*

class AgreementTermsBrowserActivity : BaseActivity() {
    private var webView: WebView? = null

    override fun initView(savedInstanceState: Bundle?) {
        setStatusBarColor(R.color.page_bg)
        val appData = intent.getStringExtra("app_data")
        // Any value other than "agreement" gets the "Privacy" title, but the page still comes from
        // that same value; for example, "privacy" loads web/privacy.html.
        if ("agreement" == appData) {
            tv_title.text = "User Agreement"
        } else {
            tv_title.text = "Privacy"
        }

        // Kotlin's string template turns a missing extra into the text "null", which gives
        // web/null.html.
        val path = "file:///android_asset/web/${appData}.html"
        webView = WebView(this)
        //设置WebView
        setupWebView()
        fl_container.addView(webView)
        webView?.loadUrl(path)
        iv_back.setOnClickListener {
            finish()
        }
    }


    /**
     * 设置WebView
     */
    private fun setupWebView() {
        webView?.settings?.apply {
            setLoadWithOverviewMode(true)
            useWideViewPort = true
            javaScriptEnabled = false
            domStorageEnabled = true
            displayZoomControls = false
            builtInZoomControls = false
            loadsImagesAutomatically = true
            // 设置混合模式（如果是HTTPS需要特别注意）
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            }
        }

        //设置WebChromeClient
        webView?.setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                progress_bar.progress = newProgress
                // The bar hides at 90 or above, so a callback of 95 hides it and a later one of 40
                // shows it again.
                if (newProgress >= 90) {
                    progress_bar.visibility = View.GONE
                } else {
                    progress_bar.visibility = View.VISIBLE
                }
            }
        })

    }

    override fun onDestroy() {
        super.onDestroy()
        // 释放资源
        if (null != webView) {
            // Child views are removed and history is cleared before destroy, then the field is
            // nulled so any later webView?. call does nothing.
            webView!!.removeAllViews()
            webView!!.clearHistory()
            webView!!.destroy()
            webView = null
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_agreement_terms_layout
    }

    companion object {
        /**
         * fileName is both the extra and the base name of the asset file under web/.
         */
        fun start(context: Context, fileName: String) {
            val intent = Intent(context, AgreementTermsBrowserActivity::class.java)
            intent.putExtra("app_data", fileName)
            context.startActivity(intent)
        }
    }
}
