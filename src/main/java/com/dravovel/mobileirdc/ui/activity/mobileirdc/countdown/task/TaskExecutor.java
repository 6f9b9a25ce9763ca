/*
 * Holds one shared blocking queue of tasks and a fixed number of TaskWorker threads that drain it.
 * start2 replaces the workers, while queued tasks stay across restarts.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.countdown.task;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class TaskExecutor {
    private BlockingQueue<Task> queue = new LinkedBlockingQueue<>();
    private TaskWorker[] workers;

    public TaskExecutor(int size) {
        workers = new TaskWorker[size];
    }

    /**
     * 添加数据
     */
    public <T extends Task> int enqueue(T task) {
        // Skips a task already queued, as judged by equals, and returns the queue size either way.
        if (!queue.contains(task)) {
            queue.add(task);
        }
        return queue.size();
    }

    /**
     * 线程池初始化
     */
    public void start2() {
        // Ends earlier workers before new ones replace them.
        stopAll();
        for (int i = 0; i < workers.length; i++) {
            workers[i] = new TaskWorker(queue);
            workers[i].start();
        }
    }

    public void stopAll(){
        if (workers==null){
            return;
        }
        for (TaskWorker worker:workers){
            if (worker!=null){
                worker.shutdown();
            }
        }
    }
}
