/*
 * Receives ProgressInfo updates from upload code; WrapSink calls onUpLoadProgress after each
 * counted write.
 */
package com.obrino.fennelin.netmodule;

public interface OnUploadListener {
    void onUpLoadProgress(ProgressInfo uploadProgressInfo);

    void onUploadGetContentLengthFail(ProgressInfo uploadProgressInfo);
}
