/*
 * Applies pinch-zoom results to a view. Scale and pivot are set on the view first and then passed
 * to an optional IPinchZoomListener. spanOf measures the finger distance, which code driving the
 * gesture can compare between events. The enable flag, the scale limits and the gesture state are
 * public fields that this driving code reads and updates.
 */
package com.tencent.tcgsdk.cursor;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.tcgsdk.api.IPinchZoomListener;
import com.tencent.tcgsdk.cursor.state.CursorState;

/**
 * 双指缩放控制器
 * 设置视图的缩放比例与中心点，并通知缩放监听器
 */
public final class PinchZoomController {
    // 核心组件引用
    public final View view;                            // 需要进行缩放操作的视图
    public IPinchZoomListener pinchListener;           // 缩放状态变化监听器
    public CursorState cursorState;                    // 当前光标状态

    // 配置参数
    public boolean enabled = true;                     // 是否启用缩放功能
    public float minScale = 1.0f;                      // 最小缩放比例
    public float maxScale = 5.0f;                      // 最大缩放比例

    // 运行状态变量
    public boolean pinching = false;      // 当前是否有双指操作
    public boolean pivoting = false;      // 是否正在拖动中心点
    public boolean scaling = false;       // 是否正在缩放动作
    public float lastSpan;                // 上次双指间距
    public float scaleX = 0;              // 当前X轴缩放比例
    public float scaleY = 0;              // 当前Y轴缩放比例
    public float pivotX = 0;              // 当前X轴中心点
    public float pivotY = 0;              // 当前Y轴中心点
    public Rect bounds = new Rect();      // 视图边界

    public PinchZoomController(View view) {
        this.view = view;
    }

    /**
     * Returns the distance in pixels between pointers 0 and 1, so the event must hold at least two
     * pointers. For example, points (0,0) and (3,4) give 5.
     */
    public static float spanOf(@NonNull MotionEvent s) {
        return distance(s.getX(0), s.getX(1), s.getY(0), s.getY(1));
    }

    /**
     * The parameters are both x values first, then both y values.
     */
    private static float distance(float x, float x2, float y, float y2) {
        return (float) Math.sqrt((x - x2) * (x - x2) + (y - y2) * (y - y2));
    }

    /**
     * Sets the view first, then reports the same values to the listener if one is set. applyPivot
     * does the same for the pivot.
     */
    public final void applyScale(float x, float y) {
        view.setScaleX(x);
        view.setScaleY(y);
        if (null != pinchListener) pinchListener.onScale(x, y);
    }

    public final void applyPivot(float x, float y) {
        view.setPivotX(x);
        view.setPivotY(y);
        if (null != pinchListener) pinchListener.onPivot(x, y);
    }
}
