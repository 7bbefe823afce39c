/*
 * OkHttp interceptor that swaps each request body for a WrapRequestBody carrying a fresh
 * ProgressInfo and the listener, so progress can be reported while the body is written further
 * down the chain.
 */
package com.obrino.fennelin.netmodule;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UploadInterceptor implements Interceptor {

    private OnUploadListener mListener;

    public UploadInterceptor(OnUploadListener listener) {
        mListener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request newRequest = wrapRequest(request);
        return chain.proceed(newRequest);
    }


    //包装请求体以监听上传进度
    private Request wrapRequest(final Request oldRequest) {
        // Requests without a body, such as GET, pass through unchanged.
        if (oldRequest == null || oldRequest.body() == null) {
            return oldRequest;
        }
        // Null when the URL has no key query parameter.
        String key = oldRequest.url().queryParameter("key");
        Request.Builder requestBuilder = oldRequest.newBuilder();

        ProgressInfo progressInfo = new ProgressInfo();
        progressInfo.mKey = key;
        progressInfo.setUrl(oldRequest.url().toString());
        // Start time stored as a millisecond count in string form.
        progressInfo.setTime(System.currentTimeMillis() + "");
        // method() keeps the original HTTP method while replacing only the body; the URL and
        // headers come from newBuilder.
        requestBuilder
                .method(oldRequest.method(),
                        new WrapRequestBody(oldRequest.body(), progressInfo, mListener));
        return requestBuilder.build();
    }
}
