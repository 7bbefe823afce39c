/* Local replacement of the NetEase IM SDK (not served by any registry): in-process, only the members the app calls. */
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
    void onSuccess(T param);

    void onFailed(int code);

    void onException(Throwable exception);
}
