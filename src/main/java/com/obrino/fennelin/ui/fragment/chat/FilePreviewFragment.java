/*
 * Shows a local file in a WebView through the bundled asset page fileprev/pdf/index.html, passing
 * the file URL built from the "prev_uri" argument as the query string.
 */
package com.obrino.fennelin.ui.fragment.chat;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.netease.nim.uikit.common.util.log.LogUtil;
import com.obrino.fennelin.R;
import com.obrino.fennelin.ui.fragment.BaseFragment;

public class FilePreviewFragment extends BaseFragment {
    WebView webView;

    @Override
    public void initView() {
        super.initView();
        webView = getView().findViewById(R.id.preview_webview);
        WebSettings settings = webView.getSettings();
        // JavaScript and file access from file URLs let the asset page run and read the local
        // file, while universal access stays off.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(false);
        Bundle bundle = getArguments();
        String path = bundle.getString("prev_uri");
        LogUtil.d("SUI", String.format("-----file:%s", path));
        webView.loadUrl("file:///android_asset/fileprev/pdf/index.html?" + "file:///" + path);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_file_preview;
    }
}
