/*
 * A thread that repeatedly takes tasks from the shared queue and runs them in turn until shutdown
 * is called.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.countdown.task;

import java.util.concurrent.BlockingQueue;

public class TaskWorker extends Thread {
    private BlockingQueue<Task> queue;
    private boolean running = true;

    public TaskWorker(BlockingQueue<Task> taskQueue) {
        this.queue = taskQueue;
    }

    public void shutdown(){
        this.running = false;
        // Interrupting wakes a thread blocked in take so it can see the cleared flag.
        interrupt();
    }

    @Override
    public void run() {
        while (running) {
            try {
                Task task = this.queue.take();
                task.run();
            } catch (InterruptedException e) {
                // Otherwise the interrupt is dropped and the next take begins.
                if (!running) {
                    interrupt();
                    break;
                }
            }
        }
    }
}
