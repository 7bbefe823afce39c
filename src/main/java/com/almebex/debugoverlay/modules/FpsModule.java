/*
 * Measures frame rate by counting Choreographer frame callbacks. Once at least a second has
 * passed, it reports the count divided by the elapsed time, and the view shows it as "FPS n.n".
 * The callback reposts itself each frame while running; stop clears the flag and removes the
 * pending callback.
 */
package com.almebex.debugoverlay.modules;

import android.view.Choreographer;

import com.almebex.debugoverlay.BaseDataModule;
import com.almebex.debugoverlay.BaseViewModule;
import com.almebex.debugoverlay.OverlayModule;

import java.util.Locale;

/** Frames drawn per second, counted with Choreographer frame callbacks over each second. */
public class FpsModule extends OverlayModule<Double> {
    public FpsModule() {
        super(new FpsDataModule(), new FpsViewModule());
    }

    static class FpsDataModule extends BaseDataModule<Double> implements Choreographer.FrameCallback {
        private boolean running;
        private long windowStart;
        private int frames;

        @Override
        public void start() {
            if (running) return;
            running = true;
            // Zero means no window has begun yet; the next frame sets it.
            windowStart = 0;
            frames = 0;
            Choreographer.getInstance().postFrameCallback(this);
        }

        @Override
        public void stop() {
            running = false;
            Choreographer.getInstance().removeFrameCallback(this);
        }

        @Override
        public void doFrame(long frameTimeNanos) {
            if (!running) return;
            if (windowStart == 0) windowStart = frameTimeNanos;
            frames++;
            long elapsed = frameTimeNanos - windowStart;
            if (elapsed >= 1_000_000_000L) {
                // Example: 61 frames counted over 1,016,600,000 ns gives 61 * 1e9 / 1,016,600,000
                // ≈ 60.0. The 1e9 makes the division floating-point.
                notifyObservers(frames * 1e9 / elapsed);
                windowStart = frameTimeNanos;
                frames = 0;
            }
            // A frame callback runs once, so it must be posted again for the next frame.
            Choreographer.getInstance().postFrameCallback(this);
        }
    }

    static class FpsViewModule extends BaseViewModule<Double> {
        @Override
        protected CharSequence format(Double fps) {
            return String.format(Locale.US, "FPS %.1f", fps);
        }
    }
}
