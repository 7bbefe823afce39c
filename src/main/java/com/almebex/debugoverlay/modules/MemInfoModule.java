/*
 * Samples the device's available memory, total memory and low-memory flag through ActivityManager,
 * plus this VM's used and maximum heap. It samples once a second on the main thread and shows the
 * figures in megabytes. One Runnable samples and reposts itself after 1000 ms while the running
 * flag is set. start posts it, and stop clears the flag and removes any pending post.
 */
package com.almebex.debugoverlay.modules;

import android.app.ActivityManager;
import android.content.Context;

import com.almebex.debugoverlay.BaseDataModule;
import com.almebex.debugoverlay.BaseViewModule;
import com.almebex.debugoverlay.OverlayModule;

import java.util.Locale;

/** The device's available memory and this app's heap use, sampled each second. */
public class MemInfoModule extends OverlayModule<MemInfoModule.MemInfo> {
    public MemInfoModule(Context context) {
        // The application context lets the long-lived sampler avoid holding an activity.
        super(new MemInfoDataModule(context.getApplicationContext()), new MemInfoViewModule());
    }

    public static class MemInfo {
        public final long availMem;
        public final long totalMem;
        public final boolean lowMemory;
        public final long heapUsed;
        public final long heapMax;

        MemInfo(long availMem, long totalMem, boolean lowMemory, long heapUsed, long heapMax) {
            this.availMem = availMem;
            this.totalMem = totalMem;
            this.lowMemory = lowMemory;
            this.heapUsed = heapUsed;
            this.heapMax = heapMax;
        }
    }

    static class MemInfoDataModule extends BaseDataModule<MemInfo> {
        private final Context context;
        private boolean running;
        /**
         * A single shared instance, so removeCallbacks in stop finds the pending post.
         */
        private final Runnable sample = new Runnable() {
            @Override
            public void run() {
                // A run already dequeued when stop is called returns here without sampling or
                // reposting.
                if (!running) return;
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
                am.getMemoryInfo(info);
                Runtime rt = Runtime.getRuntime();
                // Heap used is the current heap minus its free part; maxMemory is the most the
                // heap may grow to.
                notifyObservers(new MemInfo(info.availMem, info.totalMem, info.lowMemory,
                        rt.totalMemory() - rt.freeMemory(), rt.maxMemory()));
                mainHandler.postDelayed(this, 1000);
            }
        };

        MemInfoDataModule(Context context) {
            this.context = context;
        }

        @Override
        public void start() {
            // Without this guard, a second start would post a second chain and sample twice a
            // second.
            if (running) return;
            running = true;
            mainHandler.post(sample);
        }

        @Override
        public void stop() {
            running = false;
            mainHandler.removeCallbacks(sample);
        }
    }

    static class MemInfoViewModule extends BaseViewModule<MemInfo> {
        @Override
        protected CharSequence format(MemInfo m) {
            // Shifting right by 20 divides bytes by 1,048,576 and truncates, so 3,221,225,472
            // bytes shows as 3072M. " LOW" appears only when the system reports low memory.
            return String.format(Locale.US, "MEM free %dM/%dM%s heap %dM/%dM", m.availMem >> 20, m.totalMem >> 20,
                    m.lowMemory ? " LOW" : "", m.heapUsed >> 20, m.heapMax >> 20);
        }
    }
}
