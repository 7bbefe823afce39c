package com.zenderio.calendar.tasklist.task

/**
 * The kinds of rows the task list holds: a single task of a day, or a week header.
 */
object TaskPool {
    enum class TaskType {
        TASK,
        WEEK
    }
}
