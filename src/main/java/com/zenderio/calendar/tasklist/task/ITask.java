package com.zenderio.calendar.tasklist.task;

/**
 * Task interface used to populate TaskList
 */
public interface ITask {
    /**
     * The only value a task has to provide.
     */
    String getTaskName();
}
