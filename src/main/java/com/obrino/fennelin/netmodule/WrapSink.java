/*
 * Okio sink wrapper that forwards every write, then adds the byte count to a shared ProgressInfo
 * and, when progress is enabled and the info reports a change, notifies the upload listener.
 */
package com.obrino.fennelin.netmodule;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InterruptedIOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public class WrapSink extends ForwardingSink {

    public ProgressInfo mInfo;
    public boolean mDoProgress;
    public OnUploadListener mListener;
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public WrapSink(Sink delegate, ProgressInfo info, OnUploadListener listener, boolean doProgress) {
        super(delegate);
        this.mInfo = info;
        this.mListener = listener;
        this.mDoProgress = doProgress;

    }

    //此方法用来写入请求的数据
    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        // Forwarding first means a write that throws is never counted.
        super.write(source, byteCount);
        //记录已上传的字节大小
        boolean updated;
        long current = mInfo.getCurrentLength() + byteCount;
        // The running total grows by each chunk, e.g. 16384 bytes already counted plus an
        // 8192-byte chunk gives 24576.
        updated = mInfo.setCurrentLength(current);
        if (mDoProgress && updated) {
            // Runs on the thread doing the write.
            mListener.onUpLoadProgress(mInfo);
        }

        try {
            // Pauses 1 ms after every chunk; an interrupt restores the flag and surfaces as
            // InterruptedIOException so the write fails as an I/O error.
            Thread.sleep(1);
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
            throw new InterruptedIOException();
        }

    }
}
