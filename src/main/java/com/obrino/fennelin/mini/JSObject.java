/*
 * Exposes login and openUrl to JavaScript running in a WebView; each only logs its argument at
 * error level under the SWeb tag and returns an empty string.
 */
package com.obrino.fennelin.mini;

import android.util.Log;
import android.webkit.JavascriptInterface;

public class JSObject {

    @JavascriptInterface
    public String login(String data) {
        Log.e("SWeb", "-JSObject-------------login-------------data:" + data);

        return "";
    }

    @JavascriptInterface
    public String openUrl(String data) {
        Log.e("SWeb", "-JSObject-------------openUrl-------------data:" + data);

        return "";
    }
}
