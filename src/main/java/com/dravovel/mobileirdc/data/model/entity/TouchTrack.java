package com.dravovel.mobileirdc.data.model.entity;

/**
 * One pointer's gesture: where and when it went down, and where and when it lifted.
 */
public class TouchTrack {

    private float x;
    private float y;
    private long downTime;
    private long upTime;

    public void onDown(float x, float y) {
        this.x = x;
        this.y = y;
        downTime = System.currentTimeMillis();
    }

    public void onUp(float x, float y) {
        this.x = x;
        this.y = y;
        upTime = System.currentTimeMillis();
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public long getDownTime() {
        return downTime;
    }

    public long getUpTime() {
        return upTime;
    }
}
