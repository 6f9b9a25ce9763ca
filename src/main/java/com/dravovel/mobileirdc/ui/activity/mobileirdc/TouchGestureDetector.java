/*
 * Classifies touches on a view into gestures and reports them to a WebrtcGestureListener. onTouch
 * routes each action: the first down starts timing, records the finger and posts a delayed
 * long-press message, extra fingers are added to pointers, moves become drags or two-finger
 * scrolls, and the final up decides between a three-, two- or one-finger tap or the end of a
 * pressed drag. Shared state (down and last positions, moved, dragging, lastTapTime) lives for one
 * gesture and is reset on the final up, except lastTapTime, which links consecutive touches into a
 * double click.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc;

import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

import com.dravovel.mobileirdc.data.model.entity.MotionEventPoint;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置自定义的手势检测器
 */
class TouchGestureDetector implements View.OnTouchListener {
    private WebrtcGestureListener listener;
    /**
     * Id of the finger treated as primary, replaced when that finger lifts while others remain.
     */
    private int activePointerId;
    /**
     * Position of the first finger at touch down, -1 after a gesture ends.
     */
    private int downX;
    private int downY;
    /**
     * Last position passed to dispatchMove, used to compute per-event distances.
     */
    private int lastX;
    private int lastY;
    private boolean moved;
    /**
     * Scaled touch slop, 0 until the first event supplies a Context.
     */
    private int touchSlop;
    private long downTime = 0;
    /**
     * Time of the last touch down that could begin a double click; 0 means none.
     */
    private long lastTapTime = 0;
    /**
     * Every finger put down in the current gesture; lifted fingers stay until the final up, so the
     * size counts all fingers used.
     */
    private Map<Integer, MotionEventPoint> pointers = new HashMap<>();
    private static final int TAP_TIMEOUT_MS = 200;
    private static final int DOUBLE_TAP_INTERVAL_MS = 250;
    private static final int ONE_FINGER = 1;
    private static final int TWO_FINGERS = 2;
    private static final int THREE_FINGERS = 3;
    private static final int MSG_LONG_PRESS = 1;
    /**
     * longPress duration
     */
    private static final int LONG_PRESS_TIMEOUT_MS = 500;
    /**
     * one-finger drag after a long press is active
     */
    private boolean dragging = false;
    private boolean longPressed;
    private Handler handler;

    public TouchGestureDetector(View view, WebrtcGestureListener listener) {
        handler = new Handler(new Handler.Callback() {
            // The delayed long-press message carries the down position in arg1 and arg2 and turns
            // on dragging, so later one-finger moves become pressed drags.
            @Override
            public boolean handleMessage(@NonNull Message msg) {

                if (msg.what == MSG_LONG_PRESS) {
                    longPressed = true;
                    dragging = true;
                    int x = msg.arg1;
                    int y = msg.arg2;
                    TouchGestureDetector.this.listener.onLongPress(x, y);
                }
                return false;
            }
        });

        view.setOnTouchListener(this);
        this.listener = listener;
    }

    /**
     * 触摸屏幕的开始，初始化各种判断值
     *
     * @param e MotionEvent
     * @return onTouch return
     */
    private boolean onTouchDown(MotionEvent e) {
        // Per-touch flags are reset here; dragging and pointers were already reset on the previous
        // up.
        longPressed = false;
        moved = false;
        //记录按下的时间
        long currentTime = System.currentTimeMillis();
        downTime = currentTime;

        //现在时间-上次点击时间<250 就是双击
        if (lastTapTime != 0 && currentTime - lastTapTime < DOUBLE_TAP_INTERVAL_MS) {

            if (listener != null) {
                listener.onDoubleClick(e);
            }
        } else {
            //长按
            lastTapTime = currentTime;
            activePointerId = e.getPointerId(0);
            resetPosition((int) e.getX(), (int) e.getY());
            MotionEventPoint point = new MotionEventPoint();
            point.setX(downX);
            point.setY(downY);

            pointers.put(activePointerId, point);

            Message message = new Message();
            message.what = MSG_LONG_PRESS;
            message.arg1 = (int) e.getX();
            message.arg2 = (int) e.getY();

            handler.sendMessageDelayed(message, LONG_PRESS_TIMEOUT_MS);

            return true;
        }

        // A double-click down leaves the event unconsumed and records no finger or long-press
        // timer.
        return false;
    }

    /**
     * 调用像素移动的监听
     *
     * @param motionEvent event
     */
    private void onTouchMove(MotionEvent motionEvent) {
        float moveX = motionEvent.getX();
        float moveY = motionEvent.getY();

        // Once moved or dragging, every move is forwarded.
        if (moved) {
            dispatchMove(motionEvent);
        } else if (dragging) {
            dispatchMove(motionEvent);
        } else if (Math.abs(downX - moveX) > touchSlop || Math.abs(downY - moveY) > touchSlop) {
            //超过touchSlop视为移动，取消长按
            lastTapTime = 0;
            moved = true;

            handler.removeMessages(MSG_LONG_PRESS);
        } else {
            // Small moves within the slop are still forwarded as drags.
            dispatchMove(motionEvent);
        }
    }

    /**
     * 抬起时根据手指数和按下时长分发点击事件
     *
     * @param e MotionEvent
     */
    private void onTouchUp(MotionEvent e) {
        int size = pointers.size();

        long upTime = System.currentTimeMillis();
        // Duration counts from the first finger's down, so a multi-finger tap must finish within
        // 200 ms of it.
        long duration = upTime - downTime;

        if (size == THREE_FINGERS && duration < TAP_TIMEOUT_MS) {
            if (listener != null) {
                listener.onThreeFingerTap();
            }
        } else if (size == TWO_FINGERS && duration < TAP_TIMEOUT_MS) {
            if (listener != null) {
                MotionEventPoint motionEventPoint1 = null;
                MotionEventPoint motionEventPoint2 = null;

                // The two points come in map iteration order, not in the order the fingers went
                // down.
                for (Map.Entry<Integer, MotionEventPoint> entry : pointers.entrySet()) {
                    if (motionEventPoint1 == null) {
                        motionEventPoint1 = entry.getValue();
                        continue;
                    }
                    motionEventPoint2 = entry.getValue();
                }

                listener.onTwoFingerTap(motionEventPoint1, motionEventPoint2);
            }

        } else if (size == ONE_FINGER && duration < TAP_TIMEOUT_MS && !moved) {
            listener.onSingleTap(e);
        } else {
            // Any other ending cannot start a double click, and a pressed drag is closed with (0,
            // 0, false).
            lastTapTime = 0;

            if (dragging) {
                if (listener != null) {
                    listener.onPressedDrag(0, 0, false);
                }
            }
        }

        dragging = false;

        pointers.clear();

        // Removes a long press still pending when the finger lifts before 500 ms.
        handler.removeMessages(MSG_LONG_PRESS);

        resetPosition(-1, -1);
    }

    /**
     * 通过手势滑动
     *
     * @param event MotionEvent
     */
    private void dispatchMove(MotionEvent event) {
        // Uses the first pointer's position, whichever finger is the active one.
        int x = (int) event.getX();
        int y = (int) event.getY();

        int distX = x - lastX;
        int distY = y - lastY;

        if (pointers.size() == ONE_FINGER) {
            if (distX != 0 || distY != 0) {

                if (listener != null) {
                    if (dragging) {
                        listener.onPressedDrag(distX, distY, true);
                    } else {
                        listener.onDrag(distX, distY);
                    }
                }
            }
        } else if (pointers.size() == TWO_FINGERS) {
            if (distX != 0 || distY != 0) {
                //通过差值判断是不是scroll事件
                if (Math.abs(downX - x) < Math.abs(downY - y)) {
                    listener.onTwoFingerScroll(distX, distY);
                }
            }
        }

        lastX = x;
        lastY = y;
    }

    /**
     * 初始化touch的位置
     *
     * @param x x position
     * @param y y position
     */
    private void resetPosition(int x, int y) {
        downX = x;
        downY = y;
        lastX = x;
        lastY = y;
    }

    /**
     * Every action is consumed except ACTION_DOWN, whose result comes from onTouchDown.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean handled = true;

        if (touchSlop == 0) {
            touchSlop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
        }

        //容纳单个指针的掩码
        switch (event.getActionMasked()) {

            //按下监听
            case MotionEvent.ACTION_DOWN:
                handled = onTouchDown(event);
                break;

            case MotionEvent.ACTION_POINTER_DOWN: //次要指针在屏幕上按下
            {
                // A second finger cancels the long press and any double click, since the gesture
                // is now multi-finger.
                handler.removeMessages(MSG_LONG_PRESS);
                lastTapTime = 0;
                final int index = event.getActionIndex();
                activePointerId = event.getPointerId(index);
                MotionEventPoint point = new MotionEventPoint();
                point.setX(event.getX(index));
                point.setY(event.getY(index));
                pointers.put(activePointerId, point);
            }
            break;

            //移动状态
            case MotionEvent.ACTION_MOVE:

                onTouchMove(event);
                break;
            //抬起监听
            case MotionEvent.ACTION_CANCEL: //取消当前的手势。
                downTime = 0; //取消时不视为点击
            // ACTION_CANCEL falls through to this case; with downTime 0 the duration is the whole
            // current time, so no tap branch can match.
            case MotionEvent.ACTION_UP:
                onTouchUp(event);
                break;

            case MotionEvent.ACTION_POINTER_UP: //次要指针抬起，必要时更换主指针
            {
                final int idx = event.getActionIndex();
                if (event.getPointerId(idx) == activePointerId) {
                    // Picks a remaining pointer: the last index unless the lifted one is last,
                    // then the one before it; e.g. three pointers and index 2 lifted gives 1,
                    // index 0 lifted gives 2.
                    final int newIndex = (idx == event.getPointerCount() - 1) ? event.getPointerCount() - 2 : event.getPointerCount() - 1;
                    activePointerId = event.getPointerId(newIndex);
                }
            }
            break;
            default:
        }
        return handled;
    }
}
