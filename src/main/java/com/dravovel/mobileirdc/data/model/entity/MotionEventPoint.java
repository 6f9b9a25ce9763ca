package com.dravovel.mobileirdc.data.model.entity;

import android.os.SystemClock;

/**
 * One pointer of a multi-finger gesture: where it is, and when it went down and up (uptime
 * milliseconds, the clock of MotionEvent), so a two-finger tap can be told from a drag.
 */
public class MotionEventPoint {
    private float x;
    private float y;
    private long downTime;
    private long upTime;

    /** The pointer went down at x, y now. */
    public void setStartPosition(float x, float y) {
        this.x = x;
        this.y = y;
        downTime = SystemClock.uptimeMillis();
        upTime = downTime;
    }

    /** The pointer is now at x, y; the last update is its up time. */
    public void updatePosition(float x, float y) {
        this.x = x;
        this.y = y;
        upTime = SystemClock.uptimeMillis();
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public long getDownTime() {
        return downTime;
    }

    public long getUpTime() {
        return upTime;
    }
}
