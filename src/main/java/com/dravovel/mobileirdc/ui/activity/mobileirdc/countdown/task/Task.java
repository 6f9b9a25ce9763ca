/*
 * A unit of work that TaskWorker threads take from the queue and run.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.countdown.task;

public interface Task {
    void run();
}
