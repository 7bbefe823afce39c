package com.zero.cdownload.listener;

/**
 * Progress of one file download: start, bytes so far out of the total, the local file when done,
 * cancel or error.
 */
public interface CDownloadListener {
    default void onPreStart() {
    }

    default void onProgress(long maxSize, long currentSize) {
    }

    void onComplete(String localFilePath);

    default void onCancel() {
    }

    default void onError(String errorMessage) {
    }
}
