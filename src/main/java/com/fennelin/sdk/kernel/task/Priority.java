package com.fennelin.sdk.kernel.task;

/**
 * Order in which TaskQueueManager runs queued tasks: Immediately first, LOW last.
 */
public enum Priority {
    LOW,
    DEFAULT,
    HIGH,
    Immediately
}
