/* Local replacement of the NetEase IM SDK (not served by any registry): in-process, only the members the app calls. */
package com.netease.nimlib.local;

import android.os.Handler;
import android.os.Looper;

/** Runs the engine's callbacks on the main thread, at once when already there. */
final class MainThread {
    private static Handler handler;

    private MainThread() {
    }

    /** Runs r on the main thread later, never inside the caller: as the SDK hands back a request's outcome. */
    static void post(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (main == null) {
            r.run();
            return;
        }
        synchronized (MainThread.class) {
            if (handler == null) handler = new Handler(main);
        }
        handler.post(r);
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
