/*
 * Shared, mutable settings read and written by the cursor states: the view size and scale, the
 * accumulated relative-mode position, the SDK used to send mouse buttons, the touch and tap
 * listeners, and which mouse button a tap presses.
 */
package com.tencent.tcgsdk.cursor;

import com.tencent.tcgsdk.api.CursorType;
import com.tencent.tcgsdk.api.IOnGameViewTapListener;
import com.tencent.tcgsdk.api.IOnGameViewTouchListener;
import com.tencent.tcgsdk.api.IPcTcgSdk;

/**
 * 光标设置类
 * 包含游戏视图的基本配置信息，如尺寸、缩放比例、触摸状态等
 */
public final class CursorSettings {
    // 视图尺寸相关
    public int width;                                  // 视图宽度
    public int height;                                 // 视图高度
    public float scale = 1.0f;                        // 缩放比例

    // 触摸状态跟踪
    public float accumulatedX;                         // 累积的触摸点X坐标
    /**
     * Together with accumulatedX, this is the cursor position in relative mode. CursorState adds
     * scaled finger movement to it and clamps the sum to [0, view width] and [0, view height].
     */
    public float accumulatedY;                         // 累积的触摸点Y坐标
    public float pointerX;                             // 当前触摸点X坐标
    public float pointerY;                             // 当前触摸点Y坐标

    // 监听器和交互相关
    public IPcTcgSdk sdk;                              // PC云游戏SDK实例
    public IOnGameViewTouchListener touchListener;     // 游戏视图触摸监听器
    public IOnGameViewTapListener tapListener;         // 游戏视图点击监听器

    // 操作模式配置
    /**
     * 点击和长按对应的鼠标按键类型
     * 默认为左键，控制触摸事件对应的鼠标按键
     */
    public CursorType.TouchClickKey clickKey = CursorType.TouchClickKey.MOUSE_LEFT;

	public CursorSettings() {
	}
}
