/*
 * Shows a confirmation screen after a QR code scan and branches on the scanned model's type. The
 * "OAUTH_LOGIN_QR" type shows a third-party access prompt, whose project name is fetched from the
 * server, and approves or refuses it through ApiNetManager. Any other type shows the PC web login
 * panel and confirms it through UserRequest's stub. The model arrives as a parcelable extra put
 * there by start, and initView stores it before any click can be handled. A successful login
 * request closes the screen.
 */
package com.obrino.fennelin.ui.activity.login

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.ext.gone
import com.obrino.fennelin.ext.visible
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.NetObserver
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.login.ScanLoginOAuthRequestModel
import com.obrino.fennelin.netmodule.model.login.ScanLoginResultModel
import com.obrino.fennelin.netmodule.utils.ToastUtils
import com.obrino.fennelin.utils.common.http.UserRequest
import com.obrino.fennelin.utils.common.http.base.OnResultCallBack

import fennelin.api.user.v1.AuthorizeWebLoginFromQRCodeRequest
import fennelin.api.user.v1.AuthorizeWebLoginFromQRCodeResponse

class ScanLoginActivity : BaseActivity(), View.OnClickListener {

    /**
     * Set only in initView from the intent extra. Every click branch and request reads its type or
     * sequence.
     */
    private lateinit var data: ScanLoginResultModel

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setStatusBarColor(R.color.white)
        findViewById<ImageView>(R.id.close).setOnClickListener(this)
        findViewById<TextView>(R.id.login).setOnClickListener(this)
        findViewById<TextView>(R.id.cancel).setOnClickListener(this)

        // With no extra the screen finishes and returns before the layout switch, so nothing below
        // reads the unset data.
        val extraData = intent.getParcelableExtra<ScanLoginResultModel>(DATA)
        if (extraData == null) {
            finish()
            return
        } else {
            data = extraData
        }

        // Only the exact type string selects OAuth mode, and it fetches the prompt text at once.
        // Any other value, including null, shows the PC panel.
        if ("OAUTH_LOGIN_QR" == data.type) {
            findViewById<TextView>(R.id.tvLoginOAuth).visible()
            findViewById<LinearLayout>(R.id.llLoginPC).gone()
            requestOAuthData()
        } else {
            findViewById<TextView>(R.id.tvLoginOAuth).gone()
            findViewById<LinearLayout>(R.id.llLoginPC).visible()
        }

    }

    //网页端登录电脑端
    private fun requestLoginPC() {
        // The scanned model's sequence is sent as the request code.
        val request = AuthorizeWebLoginFromQRCodeRequest.newBuilder()
            .setCode(data.sequence).build()
        UserRequest.getStub()
            .authorizeWebLoginFromQRCode(
                request,
                object :
                    OnResultCallBack<AuthorizeWebLoginFromQRCodeResponse>(this) {
                    // Only success is handled here; failures go to the OnResultCallBack base,
                    // which is given this activity.
                    override fun onSuccess(response: AuthorizeWebLoginFromQRCodeResponse) {
                        finish()
                    }
                })
    }

    //第三方登录LoopChat
    @SuppressLint("CheckResult")
    private fun requestLoginOAuth(isOk: Boolean) {
        // isOk carries the user's choice: login passes true and cancel passes false, both with the
        // same sequence. The subscription is bound to this activity's lifecycle; success finishes
        // and an error shows a toast.
        ApiNetManager.loginOAuth(ScanLoginOAuthRequestModel(isOk, data.sequence))
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(this))
            .subscribe(NetObserver({
                finish()
            }, {
                ToastUtils.showError(it)
            }))
    }

    @SuppressLint("CheckResult", "SetTextI18n")
    private fun requestOAuthData() {
        ApiNetManager.getOAuthInfo(data.sequence)
            .compose(RxHelper.singleModeThread())
            .`as`(bindToLifecycle(this))
            .subscribe(NetObserver({
                // The project name is drawn in blue through an HTML font tag and wrapped in single
                // quotes, then a fixed sentence is appended. For example, "Demo" yields 'Demo'
                // Want to access your / FenneLin account information across two lines.
                findViewById<TextView>(R.id.tvLoginOAuth).text =
                    Html.fromHtml("'<font color='#007AFF'>${it.project_name}</font>'")
                findViewById<TextView>(R.id.tvLoginOAuth).append(" Want to access your\n FenneLin account information")
            }, {
                ToastUtils.showError(it)
            }))
    }


    override fun onClick(v: View) {
        when (v.id) {
            // In OAuth mode, cancel sends a refusal to the server instead of just closing, while
            // close always finishes with no request.
            R.id.cancel -> {
                if ("OAUTH_LOGIN_QR" == data.type) {
                    requestLoginOAuth(false)
                } else {
                    finish()
                }
            }
            R.id.close -> {
                finish()
            }
            R.id.login -> {
                if ("OAUTH_LOGIN_QR" == data.type) {
                    requestLoginOAuth(true)
                } else {
                    requestLoginPC()
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_scan_login
    }

    companion object {
        private const val DATA = "data"

        /**
         * Puts the model under the DATA key that initView reads back.
         */
        fun start(context: Context, model: ScanLoginResultModel) {
            val intent = Intent(context, ScanLoginActivity::class.java)
            intent.putExtra(DATA, model)
            context.startActivity(intent)
        }
    }
}
