/*
 * Turns touch events on the game view into remote mouse moves and button presses, reading only the
 * first pointer and storing it under key 0. onTouchEvent classifies the event and computes
 * movement from the previous point. In relative mode it accumulates that movement into settings,
 * then clamps the target to the view and hands it to applyMouseAction. applyMouseAction moves
 * absolutely or relatively depending on remote cursor visibility. A Handler runs long-press, click
 * and release messages, which press or release the configured button through the SDK or defer to
 * the tap listener. Subclasses change behaviour through the mode hooks and getCursorType.
 */
package com.tencent.tcgsdk.cursor.state;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

import com.tencent.tcgsdk.TLog;
import com.tencent.tcgsdk.api.CursorType;
import com.tencent.tcgsdk.api.PCGameView;
import com.tencent.tcgsdk.cursor.CursorSettings;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 游戏视图光标状态处理基类
 * 主要功能：
 * 1. 处理触摸事件并转换为远程主机的鼠标操作
 * 2. 处理长按、点击按下与释放消息
 * 3. 维护触摸点状态
 */
public class CursorState {
    private static final String TAG = "CursorState";
    // 消息类型
    private static final int MSG_LONG_PRESS = 1;
    private static final int MSG_CLICK = 2;
    private static final int MSG_RELEASE = 3;
    // 系统点击超时时长
    protected static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    // 基础组件引用
    protected final Map<Integer, TouchPoint> activePoints = new HashMap<>(); // 活动触摸点
    /**
     * Keeps the DOWN point of the current gesture under key 0 once a later event replaces it in
     * activePoints.
     */
    protected final Map<Integer, TouchPoint> pressedPoints = new HashMap<>(); // 按下的触摸点
    // 处理消息的Handler
    protected final Handler callbackHandler = new CallbackHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_LONG_PRESS: // 长按消息
                    longPressed = true; // 标记长按状态
                    TLog.d(TAG, "Long press.");
                    pressMouse(); // 按下鼠标按键
                    if (null != settings.touchListener) // 通知触摸监听器
                        settings.touchListener.onLongPress();
                    break;
                // The press happens only when a tap listener exists and returns false; with no
                // listener nothing is sent.
                case MSG_CLICK: // 单击消息
                    if (null != settings.tapListener) // 通知点击监听器
                        if (!settings.tapListener.onTapPressed())
                            pressMouse(); // 如果监听器未处理，则按下鼠标
                    break;
                // tapPending is cleared in every case, but the release is sent only when a tap
                // listener exists and returns false.
                case MSG_RELEASE: // 释放消息
                    tapPending = false; // 清除点击待处理标记
                    if (null != settings.tapListener) // 通知点击监听器
                        if (!settings.tapListener.onTapReleased())
                            releaseMouse(); // 如果监听器未处理，则释放鼠标
                    break;
                default:
                    TLog.d(TAG, String.format(Locale.ENGLISH, "do not handle Message for what:%d.", msg.what));
                    break;
            }
            return true;
        }
    });
    protected PCGameView<?> gameView; // 游戏视图引用
    protected CursorSettings settings; // 光标设置
    protected boolean tapPending = false; // 点击待处理标记
    protected float lastX; // 最后一次触摸点X坐标
    protected float lastY; // 最后一次触摸点Y坐标
    /**
     * -1 means the center is unset. The first touch sets it to half the view size, and
     * onTouchEvent sets it to 0 right after use.
     */
    protected int centerX = -1; // 视图中心X坐标
    protected int centerY = -1; // 视图中心Y坐标
    /**
     * Set by the long-press message; reset() does not clear it.
     */
    protected boolean longPressed = false; // 长按标记

    public CursorState(PCGameView<?> gameView, CursorSettings s) {
        this.gameView = gameView;
        this.settings = s;
    }

    /**
     * Drops all tracked points and any pending long press. Queued click and release messages,
     * longPressed, tapPending and the center seed are left as they are.
     */
    public final void reset() {
        TLog.i(TAG, "reset cursor state");
        activePoints.clear();
        pressedPoints.clear();
        callbackHandler.removeMessages(MSG_LONG_PRESS);
    }

    /**
     * The base type is NO_CURSOR; subclasses override it, and toString reports this value.
     */
    public CursorType getCursorType() {
        return CursorType.NO_CURSOR;
    }

    @Override
    public String toString() {
        return getCursorType().toString();
    }

    public void onActivate() {}

    public void onDeactivate() {}

    /**
     * 处理鼠标动作
     * @param pointerId 触摸点ID
     * @param currentX 当前X坐标
     * @param currentY 当前Y坐标
     * @param touchPoint 触摸点信息
     */
    protected void applyMouseAction(int pointerId, float currentX, float currentY, @NonNull TouchPoint touchPoint) {
        float x;
        float y;
        // currentX and currentY arrive already clamped to the view. DOWN only repositions when the
        // remote cursor is visible.
        switch (touchPoint.action) {
            case ACTION_DOWN:
                x = currentX;
                y = currentY;
                if (gameView.getRemoteCursorVisibility()) { // 如果远程光标可见，移动到绝对位置
                    gameView.movePosTo(x, y);
                }
                break;
            case ACTION_MOVE:
                // With a hidden remote cursor the move uses the raw finger displacement, not the
                // sensitivity-scaled value that relative mode adds to its accumulated position.
                if (gameView.getRemoteCursorVisibility()) { // 如果远程光标可见，移动到绝对位置
                    gameView.movePosTo(currentX, currentY);
                    break;
                }
                // 远程光标不可见时按位移相对移动
                gameView.moveRelativeTo(touchPoint.movementX, touchPoint.movementY);
                break;
            // Because the point is removed, the next DOWN finds no previous point and keeps the
            // seed value as its movement.
            case ACTION_UP:
                activePoints.remove(pointerId);
                break;
            default:
                TLog.d(TAG, String.format(Locale.ENGLISH, "do not handle mouse action for touch type:%s", touchPoint.action));
                break;
        }

    }

    /**
     * Sends button-down for the configured key: left for MOUSE_LEFT, right for any other value.
     * With no SDK it only logs.
     */
    protected final void pressMouse() {
        if (null == settings.sdk) {
            TLog.w(TAG, "sdk is null!");
            return;
        }

        if (CursorType.TouchClickKey.MOUSE_LEFT == settings.clickKey) {
            TLog.d(TAG, "mouse left down");
            this.settings.sdk.sendMouseLeft(true);
        } else {
            TLog.d(TAG, "mouse right down");
            this.settings.sdk.sendMouseRight(true);
        }
    }

    /**
     * Mirrors pressMouse with button-up, so a release goes to the same button as its press as long
     * as clickKey is not changed in between.
     */
    protected final void releaseMouse() {
        if (null == settings.sdk) {
            TLog.w(TAG, "sdk is null!");
            return;
        }

        if (CursorType.TouchClickKey.MOUSE_LEFT == settings.clickKey) {
            TLog.i(TAG, "mouse left up");
            this.settings.sdk.sendMouseLeft(false);
        } else {
            TLog.i(TAG, "mouse right up");
            this.settings.sdk.sendMouseRight(false);
        }
    }

    /**
     * 判断事件移动是否超过了视图容差
     *
     * @param point1 触摸点1
     * @param point2 触摸点2
     * @return true 如果事件移动超过了阈值
     */
    protected final boolean isMovedBeyondSlop(@NonNull TouchPoint point1, @NonNull TouchPoint point2) {
        // Compares the squared distance with the squared slop, which avoids a square root, and
        // truncates each difference to int first. With slop 8 the threshold is 64: offsets 6 and 6
        // give 72 and count as moved, while offsets 5.9 and 5.9 become 5 and 5, give 50, and do
        // not. Any exception yields false.
        int tolerance = ViewConfiguration.get(gameView.getContext()).getScaledTouchSlop();
        int thresholdSquared = tolerance * tolerance;
        try {
            int x = (int) (point1.x - point2.x);
            int y = (int) (point1.y - point2.y);
            if (x * x + y * y > thresholdSquared) {
                return true;
            }
        } catch (Exception ex) {
            // just ignore exception
        }
        return false;
    }

    /**
     * This hook and the two after it are for subclasses. The base state is absolute, has no
     * visible remote cursor and uses no relative input.
     */
    protected boolean isRelativeMode() {
        return false;
    }

    public boolean isRemoteCursorVisible() {
        return false;
    }

    public boolean usesRelativeInput() {
        return false;
    }

    /**
     * 处理触摸事件
     * 根据当前光标模式将触摸转换为鼠标操作
     *
     * @param event 触摸事件对象
     */
    public final void onTouchEvent(MotionEvent event) {
        // Any masked action other than DOWN or MOVE, such as UP, CANCEL or a secondary pointer
        // going down, is handled as UP.
        TouchAction touchAction = TouchAction.ACTION_UP;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchAction = TouchAction.ACTION_DOWN;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            touchAction = TouchAction.ACTION_MOVE;
        }

        // 获取第一指触点坐标
        float touchX = event.getX(0);
        float touchY = event.getY(0);

        // 中文注释：记录触摸事件信息
        TLog.d(TAG, "touch:" + event + " [" + gameView.getWidth() + "," + gameView.getHeight() + "] accumulate:["
                + settings.accumulatedX + "," + settings.accumulatedY + "]move pointerID:0 (" + touchX + "," + touchY
                + ") type:" + touchAction);

        // This branch runs at most once per state object, because the center is zeroed right after
        // use and reset() does not set it back to -1.
        if (this.centerX == -1 || this.centerY == -1) {
            // init center
            centerX = gameView.getWidth() / 2;
            centerY = gameView.getHeight() / 2;
        }

        // 创建触摸点对象
        TouchPoint touchPoint = new TouchPoint(touchAction, touchX, touchY, centerX, centerY, System.currentTimeMillis());
        // The center was passed as the new point's movement, so only the very first event gets
        // half the view size as its seed; later events start from 0. On a 1920x1080 view, the
        // first DOWN in relative mode shifts the accumulated position by (960, 540).
        centerX = 0;
        centerY = 0;

        // 查找上一个同ID触摸点
        TouchPoint lastTouchPoint = activePoints.get(0);

        // 处理移动量
        if (null != lastTouchPoint) {
            // Movement is the raw distance from the previous event of the gesture. For example,
            // last (100, 200) and now (130, 190) give (30, -10).
            touchPoint.movementX = touchX - lastTouchPoint.x;
            touchPoint.movementY = touchY - lastTouchPoint.y;
            TLog.d(TAG, "movement movementX:" + touchPoint.movementX + " movementY:" + touchPoint.movementY
                    + " (" + touchX + "," + touchY + ") last(" + lastTouchPoint.x + "," + lastTouchPoint.y);

            // 更新按下状态
            TouchPoint removed = activePoints.remove(0);
            // A DOWN that is being replaced is kept in pressedPoints, so the gesture's start point
            // survives the moves that follow.
            if (TouchAction.ACTION_DOWN == removed.action) {
                pressedPoints.remove(0);
                pressedPoints.put(0, removed);
            }
        }
        // 更新触摸点集合
        activePoints.put(0, touchPoint);
        // In absolute mode the target is the finger position itself.
        float moveX = touchPoint.x;
        float moveY = touchPoint.y;

        // 中文注释：处理相对坐标移动模式下的特殊逻辑
        if (isRelativeMode()) {
            // DOWN adds its movement unscaled, and later events are multiplied by the view's
            // sensitivity: with sensitivity 1.5, a 20 px swipe moves the position 30 px. The sum
            // is then clamped to the view so it cannot drift beyond its edges.
            final float scale = TouchAction.ACTION_DOWN == touchAction ? 1 : gameView.getMoveSensitivity();
            settings.accumulatedX += touchPoint.movementX * scale;
            settings.accumulatedY += touchPoint.movementY * scale;
            settings.accumulatedX = Math.min(Math.max(settings.accumulatedX, 0), gameView.getWidth());
            settings.accumulatedY = Math.min(Math.max(settings.accumulatedY, 0), gameView.getHeight());
            moveX = settings.accumulatedX;
            moveY = settings.accumulatedY;
        }

        // 限制坐标在有效范围内
        if (moveX < 0) {
            // Clamping keeps absolute targets inside the view when a finger slides past an edge;
            // relative targets are already inside the view.
            moveX = 0;
        }
        if (moveX > gameView.getWidth()) {
            TLog.d(TAG, "x:" + moveX + " parent width:" + gameView.getWidth());
            moveX = gameView.getWidth();
        }
        if (moveY < 0) {
            moveY = 0;
        }
        if (moveY > gameView.getHeight()) {
            TLog.d(TAG, "y:" + moveY + " parent height:" + gameView.getHeight());
            moveY = gameView.getHeight();
        }
        // 中文注释：记录最终鼠标移动位置
        TLog.d(TAG, "mouse " + (isRelativeMode() ? "relative move" : "absolute move") + " to (" + moveX + "," + moveY + ") remote visible " + gameView.getRemoteCursorVisibility());
        // 执行鼠标操作
        applyMouseAction(0, moveX, moveY, touchPoint);
    }

    final static class CallbackHandler extends Handler {
        CallbackHandler(Handler.Callback cb) {
            super(cb);
        }
    }

    /**
     * 触摸点记录类
     * 记录每个触摸点的属性信息
     */
    protected static final class TouchPoint {
        /** 触摸动作类型 */
        TouchAction action;
        /** 当前触摸点X坐标 */
        float x;
        /** 当前触摸点Y坐标 */
        float y;
        /**
         * Displacement from the previous event of the same gesture, or the constructor seed when
         * there was none. It is never scaled by sensitivity.
         */
        float movementX;
        float movementY;

        /** 事件发生时间戳 */
        long timestamp;

        TouchPoint(TouchAction action, float x, float y, float movementX, float movementY, long timestamp) {
            this.action = action;
            this.x = x;
            this.y = y;
            this.movementX = movementX;
            this.movementY = movementY;
            this.timestamp = timestamp;
        }

        @NonNull
        @Override
        public String toString() {
            return action.toString() + "(" + x + "," + y + ")[" + movementX + "," + movementY + "]" + timestamp;
        }
    }

    /**
     * The labels are padded to the same width so that log lines line up.
     */
    protected enum TouchAction {
        ACTION_DOWN {
            @NonNull
            @Override
            public String toString() {
                return "Touch Start";
            }
        },
        ACTION_MOVE {
            @NonNull
            @Override
            public String toString() {
                return "Touch Move ";
            }
        },
        ACTION_UP {
            @NonNull
            @Override
            public String toString() {
                return "Touch End  ";
            }
        }
    }
}
