package com.netease.nim.uikit.api.model;

/**
 * Result of an asynchronous kit call: success, the result and the response code.
 */
public interface SimpleCallback<T> {
    void onResult(boolean success, T result, int code);
}
