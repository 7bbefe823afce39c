/* Local replacement of the NetEase IM SDK (not served by any registry): in-process, only the members the app calls. */
package com.netease.nimlib.local;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.ResponseCode;

/**
 * A future whose outcome is known when it is made; the callback gets it on the main thread once the
 * call that set it has returned (callers set up their state after setCallback).
 */
public final class Futures {
    private Futures() {
    }

    public static <T> AbortableFuture<T> success(T value) {
        return new Done<>(ResponseCode.RES_SUCCESS, value);
    }

    public static <T> AbortableFuture<T> failed(int code) {
        return new Done<>(code, null);
    }

    private static final class Done<T> implements AbortableFuture<T> {
        private final int code;
        private final T value;

        Done(int code, T value) {
            this.code = code;
            this.value = value;
        }

        @Override
        public void setCallback(RequestCallback<T> callback) {
            if (callback == null) return;
            MainThread.post(() -> {
                if (code == ResponseCode.RES_SUCCESS) callback.onSuccess(value);
                else callback.onFailed(code);
            });
        }

        @Override
        public boolean abort() {
            return false;
        }
    }
}
