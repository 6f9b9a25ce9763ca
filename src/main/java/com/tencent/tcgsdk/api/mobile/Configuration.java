/*
 * Holds a cloud phone screen's orientation, width and height as plain mutable int fields.
 * Orientation defaults to ORIENTATION_UNSPECIFIED and width and height to zero. clone copies all
 * three fields, so a caller can hand out a snapshot that later edits to the original do not touch.
 */
package com.tencent.tcgsdk.api.mobile;

import androidx.annotation.NonNull;

public class Configuration implements Cloneable {
    // 横竖屏状态
    public static final int ORIENTATION_UNSPECIFIED = 0;
    public static final int ORIENTATION_PORTRAIT = 1;
    public static final int ORIENTATION_LANDSCAPE = 2;

    /**
     * 横竖屏
     */
    public int orientation = ORIENTATION_UNSPECIFIED;
    /**
     * 当前云手机屏幕宽
     */
    public int width;
    /**
     * 当前云手机屏幕高
     */
    public int height;

    @NonNull
    @Override
    protected Configuration clone() throws CloneNotSupportedException {
        Configuration clone = (Configuration) super.clone();
        clone.orientation = orientation;
        clone.width = width;
        clone.height = height;
        return clone;
    }

    @NonNull
    @Override
    public String toString() {
        return "Configuration{" +
                "orientation=" + orientation +
                ", width=" + width +
                ", height=" + height +
                '}';
    }
}
