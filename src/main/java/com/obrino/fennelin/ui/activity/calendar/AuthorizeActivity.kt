/*
 * Runs a Google OAuth sign-in for calendar access and hands the resulting tokens to the backend. A
 * click builds an authorization request for the email, contacts and calendar scopes and finishes
 * this instance; the response comes back through a PendingIntent that starts a new
 * AuthorizeActivity. That instance detects the response in initView, onStart or onNewIntent,
 * exchanges the code for tokens, uploads them, stores the account locally on success and finishes.
 * The USED_INTENT extra marks an intent as handled, so the repeated checks process each response
 * once.
 */
package com.obrino.fennelin.ui.activity.calendar

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.blankj.utilcode.util.LogUtils
import com.zenderio.calendar.utils.DBHelper
import com.obrino.fennelin.R
import com.obrino.fennelin.base.BaseActivity
import com.obrino.fennelin.database.utils.bindToLifecycle
import com.obrino.fennelin.netmodule.ApiNetManager
import com.obrino.fennelin.netmodule.NetConstants
import com.obrino.fennelin.netmodule.NetObserver
import com.obrino.fennelin.netmodule.RxHelper
import com.obrino.fennelin.netmodule.model.calendar.OauthModel
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenResponse

class AuthorizeActivity : BaseActivity(), View.OnClickListener {


    /**
     * Client id sent with the authorization request; the token exchange built from the response
     * reuses that request's client id.
     */
    private val clientId = "YOUR_CLIENT_ID.apps.googleusercontent.com"


    /**
     * Redirect URI given to the request; the authorization server returns the result to the app
     * through it.
     */
    private val redirectUri = Uri.parse("com.obrino.fennelin:/oauth2callback")


    override fun initView(savedInstanceState: Bundle?) {
        //日历APP tool bar主题色
        setMainWhiteStatusBar()

        findViewById<TextView>(R.id.tv_title)!!.text = "Add"
        findViewById<AppCompatImageView>(R.id.iv_right_image)!!.visibility = View.GONE
        findViewById<ImageView>(R.id.iv_add_calendar)!!.setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_gmail)!!.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_gmail)!!.setOnClickListener(this)
        findViewById<View>(R.id.grey_view)!!.setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_back)!!.setOnClickListener(this)

        // fromIntent yields null when the intent holds no response, so a plain launch only sets up
        // the screen.
        val authorizationResponse = AuthorizationResponse.fromIntent(intent)
        AuthorizationException.fromIntent(intent)
        if (authorizationResponse != null && !intent.hasExtra(USED_INTENT)) {
            Log.d("Auth", "------:authorization response received")
            handleAuthorizationResponse(intent)
            intent.putExtra(USED_INTENT, true)
        }
    }

    override fun getLayoutId() = R.layout.activity_authorize

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_gmail,
            R.id.tv_gmail,
            R.id.iv_add_calendar,
            R.id.grey_view -> {
                // The endpoints are fixed here rather than discovered, one for the consent page
                // and one for the code-to-token exchange.
                val serviceConfiguration = AuthorizationServiceConfiguration(
                    Uri.parse("https://accounts.google.com/o/oauth2/v2/auth"),
                    Uri.parse("https://www.googleapis.com/oauth2/v4/token")
                )

                // Response type "code" asks for an authorization code, which
                // handleAuthorizationResponse later exchanges for tokens.
                val builder = AuthorizationRequest.Builder(
                    serviceConfiguration,
                    clientId,
                    "code",
                    redirectUri
                )
                //申请的权限：用户邮箱|用户联系人|日历读写权限
                builder.setScope("$scopeEmail $scopeContact $scopeCalendar")

                val authRequest: AuthorizationRequest = builder.build()

                val authService = AuthorizationService(this)

                // The request's hash code serves as the PendingIntent request code, and the intent
                // targets this activity class, so the completed response starts it again.
                val redirectionIntent = Intent(this, AuthorizeActivity::class.java)
                val authIntent = PendingIntent.getActivity(
                    this,
                    authRequest.hashCode(),
                    redirectionIntent,
                    0
                )
                // The browser flow runs outside this activity, so this instance releases its
                // service and finishes right after starting it.
                authService.performAuthorizationRequest(authRequest, authIntent)
                authService.dispose()
                finish()
            }
            R.id.iv_back -> {
                finish()
            }
        }
    }


    /**
     * The new intent is checked directly; getIntent() is not replaced here, so onStart keeps
     * checking the launching intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        checkIntent(intent)
    }


    private fun checkIntent(intent: Intent?) {
        // Only the HANDLE_AUTHORIZATION_RESPONSE action is acted on; a null intent or any other
        // action is ignored.
        if (null != intent) when (intent.action) {
            "com.obrino.fennelin.appauth.HANDLE_AUTHORIZATION_RESPONSE" -> if (!intent.hasExtra(USED_INTENT)) {
                handleAuthorizationResponse(intent)
                intent.putExtra(USED_INTENT, true)
            }
        }
    }

    private val USED_INTENT = "USED_INTENT"

    override fun onStart() {
        super.onStart()
        checkIntent(intent)
    }

    /**
     * 获取谷歌授权后回调的数据（code、irtoken、expirestime）
     */
    private fun handleAuthorizationResponse(intent: Intent) {
        val response = AuthorizationResponse.fromIntent(intent)
        val error = AuthorizationException.fromIntent(intent)
        // AuthState starts from the authorization result and is updated with the token response
        // before its tokens are read.
        val authState = AuthState(response, error)
        if (response != null) {
            val service = AuthorizationService(this)
            // The exchange is asynchronous; everything after it happens in the callback.
            service.performTokenRequest(
                response.createTokenExchangeRequest(),
                object : AuthorizationService.TokenResponseCallback {
                    override fun onTokenRequestCompleted(
                        resp: TokenResponse?,
                        ex: AuthorizationException?
                    ) {
                        // The service is released once the response has arrived. The upload
                        // continues in its own subscription.
                        service.dispose()
                        // On a failed exchange the error is only logged and the activity stays
                        // open.
                        if (ex != null) {
                            LogUtils.e("authorize", "Token Exchange failed " + ex)
                        } else {
                            // A null response with no exception, or one without a refresh token
                            // (as for an account granted before), ends the callback silently.
                            if (null == resp) {
                                return
                            }
                            authState.update(resp, ex)
                            //拿到谷歌的授权后，把数据回传给后端服务器
                            val token = authState.accessToken!!
                            val refreshToken = authState.refreshToken ?: return
                            val scope = authState.scope!!
                            val oauthModel = OauthModel(token, refreshToken, scope)
                            // The upload is bound to this activity's lifecycle; success finishes
                            // the activity, while failure is only logged and leaves it open.
                            ApiNetManager.addGoogleAuth(oauthModel)
                                .compose(RxHelper.singleModeThread())
                                .map {
                                    // Only REQUEST_SUCCESS stores the account locally. The response
                                    // passes on unchanged either way.
                                    if (it.code == NetConstants.REQUEST_SUCCESS) {
                                        //校验 code 为成功时，把邮箱账号信息存入数据库
                                        DBHelper.insertAuthAccount(listOf(it.data))
                                    }
                                    it
                                }
                                .`as`(bindToLifecycle(this@AuthorizeActivity))
                                .subscribe(NetObserver({
                                    finish()
                                }, {
                                    LogUtils.e("提交授权账号失败:" + it)
                                }))
                        }
                    }
                })
        }
    }


    /**
     * The three scopes are joined with spaces into the single scope string of the request.
     */
    private val scopeEmail = "https://www.googleapis.com/auth/userinfo.email"
    private val scopeCalendar = "https://www.googleapis.com/auth/calendar"
    private val scopeContact = "https://www.googleapis.com/auth/contacts.readonly"

}
