// Stand-in for JsBridge (com.github.lzyzsd.jsbridge, JitPack-only): a WebView with named handlers
// that the page calls through window.WebViewJavascriptBridge.callHandler(name, data, callback), and
// page handlers that the app calls with callHandler(name, data, callback). Messages pass through a
// JavaScript interface and evaluateJavascript.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var cbs={},hs={},n=0;window.WebViewJavascriptBridge={"
            + "registerHandler:function(name,h){hs[name]=h;},"
            + "callHandler:function(name,data,cb){var id='cb_'+(n++);if(cb)cbs[id]=cb;"
            + "_nativeBridge.send(JSON.stringify({handlerName:name,data:data,callbackId:id}));},"
            + "_respond:function(id,data){var cb=cbs[id];if(cb){delete cbs[id];cb(data);}},"
            + "_handle:function(name,data,id){var h=hs[name];if(h){h(data,function(r){"
            + "_nativeBridge.respond(id,typeof r==='string'?r:JSON.stringify(r));});}}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private BridgeHandler defaultHandler = new DefaultHandler();
    private long uniqueId = 0;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeBridge(), "_nativeBridge");
        setWebViewClient(new BridgeWebViewClient(this));
    }

    void injectBridge() {
        evaluateJavascript(BRIDGE_JS, null);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) messageHandlers.put(handlerName, handler);
    }

    public void unregisterHandler(String handlerName) {
        messageHandlers.remove(handlerName);
    }

    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        String id = "native_" + (++uniqueId);
        if (callBack != null) responseCallbacks.put(id, callBack);
        evaluateJavascript("WebViewJavascriptBridge._handle(" + JSONObject.quote(handlerName) + ","
                + JSONObject.quote(data == null ? "" : data) + "," + JSONObject.quote(id) + ");", null);
    }

    public void send(String data, CallBackFunction callBack) {
        callHandler(null, data, callBack);
    }

    /** Dispatches a message from the page to its handler, on the UI thread. */
    void dispatch(String handlerName, String data, final String callbackId) {
        BridgeHandler handler = handlerName != null ? messageHandlers.get(handlerName) : null;
        if (handler == null) handler = defaultHandler;
        if (handler == null) return;
        handler.handler(data, response -> evaluateJavascript("WebViewJavascriptBridge._respond("
                + JSONObject.quote(callbackId) + "," + JSONObject.quote(response == null ? "" : response) + ");", null));
    }

    private class NativeBridge {
        @JavascriptInterface
        public void send(String message) {
            try {
                JSONObject json = new JSONObject(message);
                final String name = json.optString("handlerName", null);
                final String data = json.opt("data") == null ? null : String.valueOf(json.opt("data"));
                final String callbackId = json.optString("callbackId");
                post(() -> dispatch(name, data, callbackId));
            } catch (Exception ignored) {
                // a message that is not the bridge's JSON is dropped
            }
        }

        @JavascriptInterface
        public void respond(String callbackId, String data) {
            post(() -> {
                CallBackFunction f = responseCallbacks.remove(callbackId);
                if (f != null) f.onCallBack(data);
            });
        }
    }
}
