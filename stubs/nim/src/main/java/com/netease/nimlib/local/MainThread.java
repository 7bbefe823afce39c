/* Local replacement of the NetEase IM SDK (not served by any registry): in-process, only the members the app calls. */
package com.netease.nimlib.local;

import android.os.Handler;
import android.os.Looper;

/** Runs the engine's callbacks on the main thread, at once when already there. */
final class MainThread {
    private static Handler handler;

    private MainThread() {
    }

    static void run(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (main == null || Looper.myLooper() == main) {
            r.run();
            return;
        }
        synchronized (MainThread.class) {
            if (handler == null) handler = new Handler(main);
        }
        handler.post(r);
    }
}
