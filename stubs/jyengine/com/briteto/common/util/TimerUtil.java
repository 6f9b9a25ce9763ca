// Stand-in for a class of the streaming engine com.briteto.jyengine that its partial copy in src/main/java names but does not hold; written from its callers.
package com.briteto.common.util;

import java.util.Timer;
import java.util.TimerTask;

/** A repeating timer whose subclass says what each tick does; it carries the array the tick sends and a tick count. */
public abstract class TimerUtil {
    protected byte[] array;
    protected int count;
    private Timer timer;

    public abstract void runnable();

    public void setArray(byte[] array) {
        this.array = array;
    }

    /** Starts ticking after delayMs, every periodMs; a running timer is stopped first. */
    public synchronized void start(long delayMs, long periodMs) {
        stop();
        timer = new Timer("TimerUtil", true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runnable();
            }
        }, delayMs, periodMs);
    }

    public synchronized void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
