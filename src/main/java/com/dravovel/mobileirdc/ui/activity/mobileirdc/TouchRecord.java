package com.dravovel.mobileirdc.ui.activity.mobileirdc;

/**
 * One recorded touch of a pointer: its phase, raw position, the cursor it started from, the move
 * since the pointer's previous record and the time it was taken (its place on the track).
 */
public class TouchRecord {

    private final TouchEvent action;
    private final float rawX;
    private final float rawY;
    private final float cursorX;
    private final float cursorY;
    private final long track;
    private float deltaX;
    private float deltaY;

    public TouchRecord(TouchEvent action, float rawX, float rawY, float cursorX, float cursorY, long track) {
        this.action = action;
        this.rawX = rawX;
        this.rawY = rawY;
        this.cursorX = cursorX;
        this.cursorY = cursorY;
        this.track = track;
    }

    public TouchEvent getAction() {
        return action;
    }

    public float getRawX() {
        return rawX;
    }

    public float getRawY() {
        return rawY;
    }

    public long getTrack() {
        return track;
    }

    public float getDeltaX() {
        return deltaX;
    }

    public void setDeltaX(float deltaX) {
        this.deltaX = deltaX;
    }

    public float getDeltaY() {
        return deltaY;
    }

    public void setDeltaY(float deltaY) {
        this.deltaY = deltaY;
    }
}
