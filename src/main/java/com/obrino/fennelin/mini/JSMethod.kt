/*
 * Registers four named handlers on a BridgeWebView so the page can call into the app: openUrl,
 * getVersion, selectMyCreatedGroup and joinGroup. Each handler parses the page's JSON and does its
 * work. getVersion and joinGroup reply through the CallBackFunction with a JSON object whose
 * "code" is 1 on success or 0 on failure. joinGroup chains two network calls: it looks up the
 * group by link code and opens that team session if a group id comes back, or else joins by the
 * same code. selectMyCreatedGroup stores its callback in callbackMap under its own name instead of
 * replying at once. The context is cast to LifecycleOwner and to Activity, so it must be both.
 */
package com.obrino.fennelin.mini

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.github.lzyzsd.jsbridge.BridgeHandler
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.CallBackFunction
import com.fennelin.sdk.utils.KVCacheManager
import com.netease.nim.uikit.api.NimUIKit
import com.obrino.fennelin.BuildConfig
import com.obrino.fennelin.ErrorBean
import com.obrino.fennelin.im.activity.GroupListActivity
import com.obrino.fennelin.ui.activity.DeepLinkActivity
import com.obrino.fennelin.utils.common.http.ChatRequest
import com.obrino.fennelin.utils.common.http.base.OnResultCallBack
import fennelin.api.chat.v1.GetPublicGroupChatInfoByCodeRequest
import fennelin.api.chat.v1.GetPublicGroupChatInfoByCodeResponse
import fennelin.api.chat.v1.JoinGroupChatRequest
import fennelin.api.chat.v1.JoinGroupChatResponse
import org.json.JSONObject

class JSMethod(context: Context, webView: BridgeWebView, iconUrl: String, appId: String) {
    private var mWebView: BridgeWebView = webView
    private var mContext: Context? = context
    private var mIconUrl: String = iconUrl
    private var mAppId: String = appId
    /**
     * Maps a handler name to a page callback that is still waiting for an answer; it is readable
     * from outside but only written here.
     */
    var callbackMap: HashMap<String, CallBackFunction>?
        private set


    /**
     * Handlers only reach callbackMap when the page calls them, which is after this block has
     * assigned it.
     */
    init {
        this.initAllMethod()
        callbackMap = HashMap<String, CallBackFunction>()
    }

    fun initAllMethod() {
        Log.d("SWeb", "--------------initAllMethod-------------webView:")
        openUrl(mWebView)
        getVersion(mWebView)
        selectMyCreatedGroup(mWebView)
        joinGroup(mWebView)
    }

    /**
     * 加入群
     */
    private fun joinGroup(webView: BridgeWebView) {
        webView.registerHandler("joinGroup", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction) {
                Log.d("SWeb", "joinGroup-----------------js下发：$data")
                // Null or malformed data gives an empty object, which has no "id", so the page
                // gets code 0.
                val json = try { JSONObject(data) } catch (e: Exception) { JSONObject() }
                if (json.has("id")) {
                    var sCode = json.getString("id")
                    // 去掉 id 中第一个 "1" 后作为群链接码
                    sCode = sCode.replaceFirst("1", "")

                    // For an id of "51012" the code sent is "5012", because replaceFirst removes
                    // the first "1" wherever it appears, not only a leading one.
                    getGroupInfo(sCode,function)
                } else {
                    var rJson: JSONObject = JSONObject()
                    rJson.put("code", 0)
                    function.onCallBack(rJson.toString())
                }
            }
        })
    }

    /**
     * Looks up the group for a link code and either opens its chat or goes on to join it,
     * answering the page in both cases through function.
     */
    private fun getGroupInfo(code: String, function: CallBackFunction) {
        var req =
            GetPublicGroupChatInfoByCodeRequest.newBuilder()
                .setLinkCode(code)
                .build()

        ChatRequest.getStub().getPublicGroupChatInfoByCode(req, object :
            OnResultCallBack<GetPublicGroupChatInfoByCodeResponse>(mContext as LifecycleOwner) {
            override fun onSuccess(data: GetPublicGroupChatInfoByCodeResponse?) {
                if (data == null) {
                    return
                }
                if (data.hasError()) {
                    // Errors reported by the server go through the same onError path, so the page
                    // sees code 0 either way.
                    onError(data.error)
                } else {
                    // A non-empty groupId means the lookup found a group, so its chat opens
                    // straight away; an empty one falls through to joining with the same code.
                    if (!TextUtils.isEmpty(data.info.groupId)) {
                        NimUIKit.startTeamSession(mContext, data.info.groupId,false)
                        var rJson: JSONObject = JSONObject()
                        rJson.put("code", 1)
                        function.onCallBack(rJson.toString());
                    } else {
                        joinGroupByCode(code,function)
                    }
                }
            }

            override fun onError(error: ErrorBean) {
                var rJson: JSONObject = JSONObject()
                rJson.put("code", 0)
                function.onCallBack(rJson.toString())
            }
        })
    }

    /**
     * Second step of joinGroup, reached only when the lookup gave no group id.
     */
    private fun joinGroupByCode(subCode: String, function: CallBackFunction) {
        val request = JoinGroupChatRequest.newBuilder()
            .setCode(subCode)
            .build()
        ChatRequest.getStub().joinGroupChat(request, object :
            OnResultCallBack<JoinGroupChatResponse>(mContext as LifecycleOwner) {
            override fun onSuccess(data: JoinGroupChatResponse?) {
                if (data == null) {
                    return
                }
                if (data.hasError()) {
                    onError(data.error)
                } else {
                    // After a successful join, the session opens with the group id from the
                    // response detail.
                    NimUIKit.startTeamSession(mContext, data.detail.groupId,false)
                    val rJson: JSONObject = JSONObject()
                    rJson.put("code", 1)
                    function.onCallBack(rJson.toString());
                }
            }

            override fun onError(error: ErrorBean) {
                val rJson: JSONObject = JSONObject()
                rJson.put("code", 0)
                function.onCallBack(rJson.toString())
            }
        })
    }

    /**
     * 获取版本号、平台及用户ID
     */
    private fun getVersion(
        webView: BridgeWebView
    ) {
        webView.registerHandler("getVersion", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction) {
                Log.d("SWeb", "getVersion-----------------js下发：" + data);
                val dataJ = JSONObject()
                dataJ.put("code", 1)
                val dataJ_data = JSONObject()
                // Builds a reply shaped like
                // {"code":1,"data":{"user_id":…,"platform":"android","version":…}}, with the user
                // id taken from the cached user info.
                dataJ_data.put("user_id", KVCacheManager.getUserInfo().id)
                dataJ_data.put("platform", "android")
                dataJ_data.put("version", BuildConfig.VERSION_NAME)
                dataJ.put("data", dataJ_data)

                function.onCallBack(dataJ.toString())
            }
        })
    }

    /**
     * 通过 DeepLinkActivity 打开链接
     */
    private fun openUrl(
        webView: BridgeWebView
    ) {
        webView.registerHandler("openUrl", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction) {
                Log.d("SWeb", "js下发：$data")
                // Unparseable data falls back to an empty object instead of throwing.
                val dataJ = try { JSONObject(data) } catch (e: Exception) { JSONObject() }

                // A missing "url" parses from an empty string, which has no scheme, so nothing is
                // opened.
                val uri = Uri.parse(dataJ.optString("url"))
                // Only web links are handed on; DeepLinkActivity opens them as invitations or in
                // the browser.
                if (uri.scheme == "https" || uri.scheme == "http") {
                    val intent = Intent(mContext, DeepLinkActivity::class.java)
                    intent.setData(uri)
                    // The page gets no reply from this handler, whether or not a link is opened.
                    mContext!!.startActivity(intent)
                }
            }
        })
    }

    /**
     * 选择我创建的群
     */
    private fun selectMyCreatedGroup(webView: BridgeWebView) {
        webView.registerHandler("selectMyCreatedGroup", object : BridgeHandler {
            override fun handler(data: String?, function: CallBackFunction) {
                Log.d("SWeb", "js下发：$data")
                // A second call made before the first is answered replaces the stored callback,
                // because both use the same key.
                callbackMap?.put("selectMyCreatedGroup", function)
                // Launches the group list with "type_owner" and 251; the stored callback is not
                // answered here.
                GroupListActivity.start(mContext as Activity, "type_owner", 251)
            }
        })
    }
}
