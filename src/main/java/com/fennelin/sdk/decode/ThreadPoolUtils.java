/*
 * Wraps a ThreadPoolExecutor that is built lazily and rebuilt whenever a call finds it shut down
 * or terminated, so one instance can run tasks again after shutdown(). FileDecodeHelper creates
 * one per waveform request, and that request's task shuts it down when done.
 */
package com.fennelin.sdk.decode;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 *   Thread Pool Tools
 *
 */
class ThreadPoolUtils {

    /**
     * Core Thread Count
     */
    private static final int CORE_POOL_SIZE = 5;
    /**
     * Maximum number of threads
     */
    private static final int MAX_POOL_SIZE = 10;
    /**
     * Thread pool
     */
    private ThreadPoolExecutor mExecutor;

    ThreadPoolUtils() {
        initThreadPoolExecutor();
    }

    private void initThreadPoolExecutor() {
        // Checked again under the class-wide lock so two callers racing here build only one
        // executor.
        if (mExecutor == null || mExecutor.isShutdown() || mExecutor.isTerminated()) {
            synchronized (ThreadPoolUtils.class) {
                if (mExecutor == null || mExecutor.isShutdown() || mExecutor.isTerminated()) {
                    TimeUnit unit = TimeUnit.MILLISECONDS;
                    // The queue is unbounded, so the pool grows only to CORE_POOL_SIZE threads and
                    // MAX_POOL_SIZE is not reached; DiscardPolicy drops any rejected task without
                    // an error.
                    LinkedBlockingDeque<Runnable> workQueue = new LinkedBlockingDeque<>();
                    ThreadFactory threadFactory = Executors.defaultThreadFactory();
                    ThreadPoolExecutor.DiscardPolicy handler = new ThreadPoolExecutor.DiscardPolicy();
                    mExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 3000,
                            unit, workQueue, threadFactory, handler);
                }
            }
        }
    }

    public void execute(Runnable runnable) {
        initThreadPoolExecutor();
        mExecutor.execute(runnable);
    }

    public Future submit(Runnable runnable) {
        initThreadPoolExecutor();
        return mExecutor.submit(runnable);
    }

    public void remove(Runnable runnable) {
        initThreadPoolExecutor();
        mExecutor.remove(runnable);
    }

    public void shutdown() {
        // shutdownNow interrupts running tasks and discards queued ones; the next execute, submit
        // or remove builds a new executor.
        mExecutor.shutdownNow();
    }
}
