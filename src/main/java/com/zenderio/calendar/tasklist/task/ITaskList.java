package com.zenderio.calendar.tasklist.task;

/**
 * One week's entry, holding a label, one task and a week number.
 */
public interface ITaskList<Task extends ITask> {
    /**
     * The String that determines the week
     */
    String getWeek();

    /**
     * The tasks of this week
     */
    Task getTask();

    /**
     * This week of year
     */
    int getWeekOfYear();
}
