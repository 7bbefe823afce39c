package com.fennelin.sdk.kernel.task;

import java.util.concurrent.atomic.AtomicLong;

/**
 * A unit of background work for TaskQueueManager. Higher priorities run first; tasks of the same
 * priority run in the order they were added.
 */
public abstract class BasicTask implements Runnable, Comparable<BasicTask> {

    private static final AtomicLong SEQUENCE = new AtomicLong();

    private Priority priority = Priority.DEFAULT;
    private long delay;
    private long sequence = SEQUENCE.getAndIncrement();

    public Priority getPriority() {
        return priority;
    }

    public void setPriority(Priority priority) {
        this.priority = priority == null ? Priority.DEFAULT : priority;
    }

    /** Milliseconds the task waits after being added before it may run. */
    public long getDelay() {
        return delay;
    }

    public void setDelay(long delay) {
        this.delay = Math.max(0, delay);
    }

    long getSequence() {
        return sequence;
    }

    void setSequence(long sequence) {
        this.sequence = sequence;
    }

    static long nextSequence() {
        return SEQUENCE.getAndIncrement();
    }

    @Override
    public int compareTo(BasicTask other) {
        int byPriority = other.priority.ordinal() - priority.ordinal();
        if (byPriority != 0) {
            return byPriority;
        }
        return Long.compare(sequence, other.sequence);
    }
}
