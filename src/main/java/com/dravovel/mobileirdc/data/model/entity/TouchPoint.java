/*
 * Records one touch pointer: where it went down, its pointer id and index, and the view it landed
 * on. These are kept as public fields that also have getters and setters.
 */
package com.dravovel.mobileirdc.data.model.entity;

import android.view.View;

public class TouchPoint {

    public float downX;
    public float downY;

    /**
     * Both start at -1, a value no real pointer id or index takes, so -1 means not yet assigned.
     */
    public int pointId = -1;
    public int pointIndex = -1;

    public View view;

    public float getDownX() {
        return downX;
    }

    public void setDownX(float downX) {
        this.downX = downX;
    }

    public float getDownY() {
        return downY;
    }

    public void setDownY(float downY) {
        this.downY = downY;
    }

    public int getPointId() {
        return pointId;
    }

    public void setPointId(int pointId) {
        this.pointId = pointId;
    }

    public int getPointIndex() {
        return pointIndex;
    }

    public void setPointIndex(int pointIndex) {
        this.pointIndex = pointIndex;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }
}
