/*
 * Wraps a RequestBody so that writing it also records upload progress. writeTo stores the
 * delegate's length in the shared ProgressInfo, then streams the delegate through a buffered
 * WrapSink over the real sink. Content type and length pass through unchanged.
 */
package com.obrino.fennelin.netmodule;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;

/**
 * Request body that writes the wrapped body through a WrapSink, so the bytes written are counted
 * in the ProgressInfo and reported to the listener.
 */
public class WrapRequestBody extends RequestBody {

    private final RequestBody delegate;
    private final ProgressInfo info;
    private final OnUploadListener listener;

    public WrapRequestBody(RequestBody delegate, ProgressInfo info, OnUploadListener listener) {
        this.delegate = delegate;
        this.info = info;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // An unknown length comes back as -1. Then progress counting is switched off, and the
        // listener is told once through onUploadGetContentLengthFail.
        long length = contentLength();
        info.setContentLength(length);
        boolean doProgress = length > 0;
        if (!doProgress && listener != null) {
            listener.onUploadGetContentLengthFail(info);
        }
        BufferedSink buffered = Okio.buffer(new WrapSink(sink, info, listener, doProgress && listener != null));
        delegate.writeTo(buffered);
        // Pushes the buffered tail to the real sink before writeTo returns; otherwise the last
        // bytes would stay in the buffer.
        buffered.flush();
    }
}
