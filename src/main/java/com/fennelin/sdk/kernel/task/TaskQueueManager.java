package com.fennelin.sdk.kernel.task;

import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs BasicTasks one after another on a background thread, by priority (a task with a delay joins
 * the queue once the delay has passed). Tasks added before start() wait in the queue until it is
 * called.
 */
public class TaskQueueManager {

    private static final String TAG = "TaskQueueManager";
    private static volatile TaskQueueManager instance;

    private final PriorityBlockingQueue<BasicTask> queue = new PriorityBlockingQueue<>();
    private final ScheduledExecutorService delayer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, TAG + "-delay");
        t.setDaemon(true);
        return t;
    });
    private Thread worker;
    private final Object runLock = new Object();

    private TaskQueueManager() {
    }

    public static TaskQueueManager getInstance() {
        if (instance == null) {
            synchronized (TaskQueueManager.class) {
                if (instance == null) {
                    instance = new TaskQueueManager();
                }
            }
        }
        return instance;
    }

    public void add(BasicTask task) {
        if (task == null) {
            return;
        }
        // The order among equal priorities is the order of adding.
        task.setSequence(BasicTask.nextSequence());
        if (task.getDelay() > 0) {
            // A delayed task joins the queue only when its delay has passed.
            delayer.schedule(() -> queue.add(task), task.getDelay(), TimeUnit.MILLISECONDS);
        } else {
            queue.add(task);
        }
    }

    /**
     * Starts the worker thread; later calls while it runs do nothing.
     */
    public synchronized void start() {
        if (worker != null && worker.isAlive()) {
            return;
        }
        worker = new Thread(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                BasicTask task;
                try {
                    task = queue.take();
                } catch (InterruptedException e) {
                    break;
                }
                synchronized (runLock) {
                    if (!isCurrent(Thread.currentThread())) {
                        queue.add(task);
                        break;
                    }
                    try {
                        task.run();
                    } catch (Throwable t) {
                        Log.e(TAG, "task failed: " + task, t);
                    }
                }
            }
        }, TAG);
        worker.setDaemon(true);
        worker.start();
    }

    public synchronized void stop() {
        if (worker != null) {
            worker.interrupt();
            worker = null;
        }
    }

    public int size() {
        return queue.size();
    }

    private synchronized boolean isCurrent(Thread t) {
        return worker == t;
    }
}
