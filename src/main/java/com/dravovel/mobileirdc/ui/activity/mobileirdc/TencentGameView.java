/*
 * Turns raw touch events on a streamed game surface into remote mouse input. Every MotionEvent
 * reaches dispatchMotionEvent through the touch listener installed in init, which routes it to a
 * per-action handler. The handlers record each finger in pointerPoints and pass positions to
 * dispatchPointer, which builds a TouchRecord, tracks the start and latest record per pointer, and
 * forwards only pointer 0 to dispatchTouch. dispatchTouch moves the cursor and drives clicks
 * according to the current CursorType, using a Handler for delayed long-press and tap
 * press/release messages. Two-finger vertical motion becomes wheel scrolling, a quick two-finger
 * tap clicks the other mouse button, and a three-finger release calls the keyboard listener.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ReflectUtils;
import com.dravovel.mobileirdc.data.model.entity.MotionEventPoint;
import com.tencent.tcgsdk.api.CursorType;
import com.tencent.tcgsdk.api.IOnGameViewTapListener;
import com.tencent.tcgsdk.api.IOnGameViewTouchListener;
import com.tencent.tcgsdk.api.PcTcgSdk;
import com.tencent.tcgsdk.api.TextureGameView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import static java.lang.Math.max;
import static java.lang.Math.min;

public class TencentGameView extends TextureGameView {
    private static final int MSG_LONG_PRESS = 1;
    private static final int MSG_TAP_PRESSED = 2;
    private static final int MSG_TAP_RELEASED = 3;

    /**
     * Latest TouchRecord per pointer id; dispatchPointer derives deltas from it, and TOUCH_END (or
     * handleUp while scrolling) removes it.
     */
    private Map<Integer, TouchRecord> activeEvents;
    /**
     * Anchor handed to each new TouchRecord; -1 means unset, so the very first record gets the
     * view centre and every later one gets 0.
     */
    private int anchorX;
    private int anchorY;
    /**
     * Accumulated cursor position in relative modes, clamped to the view bounds after each update.
     */
    private float cursorX;
    private float cursorY;
    private CursorType cursorType;
    private KeyBoardListener keyBoardListener;
    private CursorType.TouchClickKey touchClickKey;
    private IOnGameViewTapListener tapListener;
    private IOnGameViewTouchListener touchListener;
    private float moveSensitivity;
    private Handler handler;
    /**
     * True between a first tap in TOUCH or NO_CURSOR_TOUCH mode and the delayed release message; a
     * touch start while it is set counts as a double tap.
     */
    private boolean awaitingDoubleTap;
    /**
     * Set once a touch that is awaiting a double tap drags beyond the touch slop, so the early
     * press is sent only once per touch.
     */
    private boolean moved;
    private float lastTapX;
    private float lastTapY;
    /**
     * Receives the start record that a new one displaces in startEvents for the same pointer.
     */
    private Map<Integer, TouchRecord> previousStartEvents;
    /**
     * Holds a pointer's TOUCH_START record, but only once a later record for that pointer has
     * arrived, so it is filled before dispatchTouch reads it on the first move or end.
     */
    private Map<Integer, TouchRecord> startEvents;
    /**
     * Previous sample of the first finger during a two-finger move; (0, 0) means no sample yet in
     * this gesture.
     */
    private float lastScrollX;
    private float lastScrollY;
    /**
     * Set once a two-finger move has produced scrolling; it suppresses single-finger moves and
     * TOUCH_END dispatch until the final up resets it.
     */
    private boolean scrolling;
    private KeyBoardShowListener keyBoardShowListener;
    /**
     * Start and end positions of every finger seen in the current gesture, cleared only on the
     * final up, so its size counts all fingers used.
     */
    private Map<Integer, MotionEventPoint> pointerPoints;
    private boolean longPressed;

    public TencentGameView(Context context) {
        this(context, null);
    }

    public TencentGameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TencentGameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        moveSensitivity = 1.f;
        moved = false;
        awaitingDoubleTap = false;
        scrolling = false;
        longPressed = false;
        lastScrollY = 0;
        lastScrollX = 0;
        init();
    }

    private void onCursorMoved(float cursorX, float cursorY) {
    }

    private void handleDown(MotionEvent event) {
        int index = event.getActionIndex();
        int pointerId = event.getPointerId(index);
        float x = event.getX(index);
        float y = event.getY(index);
        MotionEventPoint point = new MotionEventPoint();
        point.setStartPosition(x, y);
        pointerPoints.put(pointerId, point);
        // Only pointer 0 goes on to dispatchTouch; other fingers are recorded for the two- and
        // three-finger checks.
        dispatchPointer(pointerId, TouchEvent.TOUCH_START, x, y);
    }

    private void handleMove(MotionEvent event) {
        TouchEvent touchEvent;
        // For ACTION_MOVE the action index is 0, so this tracks the first pointer.
        int index = event.getActionIndex();
        int pointerId = event.getPointerId(index);
        float x = event.getX(index);
        float y = event.getY(index);

        touchEvent = TouchEvent.TOUCH_MOVE;

        int pointerCount = event.getPointerCount();

        if (pointerCount == 1) {
            if (!scrolling) {
                dispatchPointer(pointerId, touchEvent, x, y);
            }
        } else if (pointerCount == 2) {
            float tempX = event.getX(0);
            float tempY = event.getY(0);

            if ((lastScrollX != 0 || lastScrollY != 0)) {
                // Example: lastScrollY 500 and tempY 520 scrolls by 2, tempY 480 by -2; any
                // change, however small, sends one step.
                if (tempY != lastScrollY) {
                    // Pending long-press and tap messages are dropped and both buttons released so
                    // a scroll never leaves a button held or fires a late click.
                    handler.removeMessages(MSG_LONG_PRESS);
                    handler.removeMessages(MSG_TAP_PRESSED);
                    handler.removeMessages(MSG_TAP_RELEASED);

                    if (mSDK != null) {
                        mSDK.sendMouseLeft(false);
                        mSDK.sendMouseRight(false);
                    }

                    scrolling = true;
                    if (mSDK != null) {
                        if (tempY - lastScrollY > 0) {
                            mSDK.sendMouseScroll(2);
                        } else {
                            mSDK.sendMouseScroll(-2);
                        }
                    }
                }
            }

            lastScrollX = tempX;
            lastScrollY = tempY;
        }
    }

    private void handlePointerDown(MotionEvent event) {
        int index = event.getActionIndex();
        int pointerId = event.getPointerId(index);
        float x = event.getX(index);
        float y = event.getY(index);
        MotionEventPoint point = new MotionEventPoint();
        point.setStartPosition(x, y);
        pointerPoints.put(pointerId, point);
        dispatchPointer(pointerId, TouchEvent.TOUCH_START, x, y);
    }

    private void handlePointerUp(MotionEvent event) {
        int index = event.getActionIndex();
        int pointerId = event.getPointerId(index);


        float x = event.getX(index);
        float y = event.getY(index);
        MotionEventPoint point = pointerPoints.get(pointerId);
        if (point != null) {
            point.updatePosition(x, y);
            pointerPoints.put(pointerId, point);
        }
        // While scrolling, no TOUCH_END is sent, so a lifted finger's record stays in
        // activeEvents.
        if (!scrolling) {
            dispatchPointer(pointerId, TouchEvent.TOUCH_END, x, y);
        }
    }

    private void handleUp(MotionEvent event) {
        int index = event.getActionIndex();
        int pointerId = event.getPointerId(index);
        float x = event.getX(index);
        float y = event.getY(index);
        MotionEventPoint point = pointerPoints.get(pointerId);
        if (point != null) {
            point.updatePosition(x, y);
            pointerPoints.put(pointerId, point);
        }
        // The end is dispatched before pointerPoints is cleared, so dispatchTouch still sees how
        // many fingers this gesture used.
        if (!scrolling) {
            dispatchPointer(pointerId, TouchEvent.TOUCH_END, x, y);
        } else {
            // Without a TOUCH_END dispatch nothing removes the records, so they are dropped here
            // to keep the next gesture from computing deltas against them.
            activeEvents.clear();
        }

        // The count includes fingers lifted earlier, so two fingers used at any time in the
        // gesture take the two-finger tap path.
        if (pointerPoints.size() == 2) {
            handleTwoFingerTap();
        } else if (pointerPoints.size() == 3 && keyBoardListener != null) {
            keyBoardListener.onKeyBoard();
        }

        pointerPoints.clear();

        lastScrollY = 0;
        lastScrollX = 0;
        scrolling = false;

        // Called with no null check on every final up, so a KeyBoardShowListener must be set
        // before the first gesture ends.
        keyBoardShowListener.onShow();


    }

    public void setOnKeyBoardShowListener(KeyBoardShowListener iOnKeyBoardShowListener) {
        this.keyBoardShowListener = iOnKeyBoardShowListener;
    }

    /**
     * Clicks the configured button once when the start and end records fall within the tap
     * duration; a null start record is ignored.
     */
    private void handleTap(TouchRecord touchEventRecord, TouchRecord touchEventRecord2) {
        if (touchEventRecord == null) {
            return;
        }
        if (isTap(touchEventRecord, touchEventRecord2)) {
            pressMouseButton();
            releaseMouseButton();
            if (touchListener != null) {
                touchListener.onTap();
            }
        }
    }

    private boolean getRemoteCursorShowing() {
        return getRemoteCursorVisibility();
    }

    /**
     * ACTION_OUTSIDE and ACTION_CANCEL are handled like a normal lift so the gesture state is
     * always reset.
     */
    private void dispatchMotionEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handleDown(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_CANCEL:
                handleUp(event);
                break;
            case MotionEvent.ACTION_MOVE:
                handleMove(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                handlePointerDown(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                handlePointerUp(event);
                break;
        }
    }

    private boolean isTap(TouchRecord downRecord, TouchRecord upRecord) {
        // Compares the two records' track values with the same duration window used for two-finger
        // taps.
        return isTapDuration(downRecord.getTrack(), upRecord.getTrack());
    }

    /**
     * Squared distance against the squared scaled slop avoids a square root; e.g. slop 8 and a
     * move of (6, 6) gives 72, which is not beyond 64 only if smaller, here 72 > 64 so it counts
     * as moved.
     */
    private boolean isMovedBeyondSlop(TouchRecord downRecord, TouchRecord upRecord) {
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        int deltaX = (int) (downRecord.getRawX() - upRecord.getRawX());
        int deltaY = (int) (downRecord.getRawY() - upRecord.getRawY());
        return (deltaX * deltaX) + (deltaY * deltaY) > (slop * slop);
    }

    private void dispatchTouch(int pointerId, TouchEvent eventType, float x, float y, TouchRecord record) {
        // A visible remote cursor is positioned absolutely; otherwise moves are sent as relative
        // deltas.
        boolean remoteVisible = getRemoteCursorShowing();

        switch (eventType) {
            case TOUCH_START:
                if (remoteVisible) {
                    movePosTo(x, y);
                }
                handleTouchStart(x, y);
                if (cursorType == CursorType.RELATIVE_TOUCH) {
                    longPressed = false;
                    // Armed on every RELATIVE_TOUCH start; movement beyond the slop or the touch
                    // end cancels it before it fires.
                    handler.sendEmptyMessageDelayed(MSG_LONG_PRESS, ViewConfiguration.getLongPressTimeout());
                }
                break;

            case TOUCH_MOVE:
                if (remoteVisible) {
                    movePosTo(x, y);
                } else {
                    moveRelativeTo(record.getDeltaX(), record.getDeltaY());
                }

                if (cursorType == CursorType.RELATIVE_TOUCH) {
                    TouchRecord startRecord = startEvents.get(pointerId);
                    if (isMovedBeyondSlop(startRecord, record)) {
                        handler.removeMessages(MSG_LONG_PRESS);
                    }
                }

                if (cursorType == CursorType.TOUCH) {
                    TouchRecord startRecord = startEvents.get(pointerId);
                    // In TOUCH mode, dragging beyond the slop during the double-tap wait sends the
                    // press at once instead of after the timeout, turning the touch into a drag.
                    if (isMovedBeyondSlop(startRecord, record) && awaitingDoubleTap && !moved) {
                        moved = true;
                        handler.removeMessages(MSG_TAP_PRESSED);
                        handler.sendEmptyMessage(MSG_TAP_PRESSED);
                    }
                }
                break;

            case TOUCH_END:
                switch (cursorType) {
                    case TOUCH:
                    case NO_CURSOR_TOUCH:
                        cursorX = x;
                        cursorY = y;
                        onCursorMoved(x, y);
                        break;
                    case RELATIVE_TOUCH:
                        // The cursor is clamped again before it is reported, keeping it inside the
                        // view.
                        cursorX = min(max(cursorX, 0), getWidth());
                        cursorY = min(max(cursorY, 0), getHeight());
                        handler.removeMessages(MSG_LONG_PRESS);
                        if (longPressed) {
                            releaseMouseButton();
                        }
                        onCursorMoved(cursorX, cursorY);
                        break;
                    case RELATIVE_MOVE:
                        handler.removeMessages(MSG_LONG_PRESS);
                        break;
                }

                handleTouchEnd();

                // A single-finger RELATIVE_TOUCH gesture is checked for a tap after the end so a
                // short touch also clicks.
                if (cursorType == CursorType.RELATIVE_TOUCH && pointerPoints.size() == 1) {
                    TouchRecord startRecord = startEvents.get(pointerId);
                    handleTap(startRecord, record);
                }

                activeEvents.remove(pointerId);
                break;
        }
    }

    /**
     * Sets the defaults (TOUCH mode, left button, unset anchor) and installs the handler and touch
     * listener that drive all gesture handling in this view.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        cursorType = CursorType.TOUCH;
        touchClickKey = CursorType.TouchClickKey.MOUSE_LEFT;
        anchorX = -1;
        anchorY = -1;
        pointerPoints = new HashMap<>(8);
        activeEvents = new HashMap<>(8);
        startEvents = new HashMap<>(8);
        previousStartEvents = new HashMap<>(8);
        handler = new Handler(this::handleMessage);
        setOnTouchListener(this::onViewTouch);
    }

    /**
     * Expects exactly two entries in pointerPoints, as handleUp ensures; both fingers must be
     * within the tap duration before anything is sent.
     */
    private void handleTwoFingerTap() {
        Iterator<Map.Entry<Integer, MotionEventPoint>> iterator = pointerPoints.entrySet().iterator();
        MotionEventPoint motionEventPoint1 = iterator.next().getValue();
        Point startPoint = new Point((int) motionEventPoint1.getX(), (int) motionEventPoint1.getY());
        MotionEventPoint motionEventPoint2 = iterator.next().getValue();
        Point endPoint = new Point((int) motionEventPoint2.getX(), (int) motionEventPoint2.getY());

        boolean isEnd1 = isTapDuration(motionEventPoint1.getDownTime(), motionEventPoint1.getUpTime());
        boolean isEnd2 = isTapDuration(motionEventPoint2.getDownTime(), motionEventPoint2.getUpTime());

        boolean result = isEnd1 && isEnd2;

        if (result) {
            // The click lands midway between the fingers, e.g. (100, 200) and (300, 400) give
            // (200, 300); relative modes keep the cursor where it is.
            int centerX = (startPoint.x + endPoint.x) / 2;
            int centerY = (startPoint.y + endPoint.y) / 2;
            if (!isRelativeMode()) {
                movePosTo(centerX, centerY);
            }
            if (mSDK != null) {
                //点击事件默认左键触发
                if (touchClickKey == CursorType.TouchClickKey.MOUSE_LEFT) {
                    // The button sent is the opposite of touchClickKey: MOUSE_LEFT gives a right
                    // click and MOUSE_RIGHT gives a left click.
                    mSDK.sendMouseRight(true);
                    mSDK.sendMouseRight(false);
                } else if (touchClickKey == CursorType.TouchClickKey.MOUSE_RIGHT) {
                    mSDK.sendMouseLeft(true);
                    mSDK.sendMouseLeft(false);
                }
            }
        }
    }

    private boolean isTapDuration(long downTimeStamp, long upTimeStamp) {
        long duration = upTimeStamp - downTimeStamp;
        // Accepts durations above 20 ms and up to the tap timeout; with a 100 ms timeout, 15 ms
        // and 150 ms fail while 80 ms passes.
        return duration <= ViewConfiguration.getTapTimeout() && duration > 20;
    }

    private boolean handleMessage(Message message) {
        switch (message.what) {
            case MSG_LONG_PRESS: {
                longPressed = true;
                pressMouseButton();
                if (touchListener != null) {
                    touchListener.onLongPress();
                }
                break;
            }
            // A tap listener returning true handles the press or release itself; otherwise the
            // configured button is sent.
            case MSG_TAP_RELEASED: {
                awaitingDoubleTap = false;
                if (tapListener != null) {
                    if (!tapListener.onTapReleased()) {
                        releaseMouseButton();
                    }
                }
                break;
            }
            case MSG_TAP_PRESSED: {
                if (tapListener != null) {
                    if (!tapListener.onTapPressed()) {
                        pressMouseButton();
                    }
                }
                break;
            }

        }
        // Every message is reported as handled, including unknown ones.
        return true;
    }

    private void pressMouseButton() {
        // Any key other than MOUSE_LEFT maps to the right button, and nothing is sent while there
        // is no SDK.
        if (touchClickKey == CursorType.TouchClickKey.MOUSE_LEFT) {
            if (mSDK != null) {
                mSDK.sendMouseLeft(true);
            }
        } else {
            if (mSDK != null) {
                mSDK.sendMouseRight(true);
            }
        }
    }

    private void releaseMouseButton() {
        if (mSDK == null) {
            return;
        }
        if (touchClickKey == CursorType.TouchClickKey.MOUSE_LEFT) {
            mSDK.sendMouseLeft(false);
        } else {
            mSDK.sendMouseRight(false);
        }
    }

    private boolean onViewTouch(View view, MotionEvent event) {
        dispatchMotionEvent(event);
        // Always consumes the event so the whole gesture keeps arriving here.
        return true;
    }

    private boolean isTouchCursorMode() {
        return cursorType == CursorType.TOUCH || cursorType == CursorType.NO_CURSOR_TOUCH || cursorType == CursorType.RELATIVE_TOUCH;
    }

    private void handleTouchStart(float x, float y) {
        // RELATIVE_TOUCH passes the guard but has no case below, so it does nothing here.
        if (!isTouchCursorMode()) return;
        switch (cursorType) {
            case TOUCH:
            case NO_CURSOR_TOUCH:
                moved = false;
                if (tapListener != null) {
                    if (awaitingDoubleTap) {
                        handler.removeMessages(MSG_TAP_PRESSED);
                        handler.removeMessages(MSG_TAP_RELEASED);
                        awaitingDoubleTap = false;
                        // On a double tap the cursor returns to the first tap's position so both
                        // taps hit the same point.
                        movePosTo(lastTapX, lastTapY);
                        tapListener.onDoubleTap();
                    } else {
                        awaitingDoubleTap = true;
                        lastTapX = x;
                        lastTapY = y;
                        // The press is delayed by the double-tap timeout so a second touch in that
                        // window can cancel it and become a double tap.
                        handler.sendEmptyMessageDelayed(MSG_TAP_PRESSED, ViewConfiguration.getDoubleTapTimeout());
                    }
                } else {
                    pressMouseButton();
                }
                break;
        }
    }

    private void handleTouchEnd() {
        if (!isTouchCursorMode()) return;
        switch (cursorType) {
            case TOUCH:
            case NO_CURSOR_TOUCH:
                if (tapListener != null) {
                    if (awaitingDoubleTap) {
                        // After a drag the release is immediate; otherwise it waits the double-tap
                        // timeout from the lift, which is later than the press scheduled at touch
                        // start, so press always precedes release.
                        handler.sendEmptyMessageDelayed(MSG_TAP_RELEASED, moved ? 0 : ViewConfiguration.getDoubleTapTimeout());
                    }
                } else {
                    releaseMouseButton();
                }
                break;
        }
    }

    private void dispatchPointer(int pointerId, TouchEvent eventType, float x, float y) {
        // Computed lazily because the view's size is only known after layout.
        if (anchorX == -1 || anchorY == -1) {
            anchorX = getWidth() / 2;
            anchorY = getHeight() / 2;
        }

        // The anchor is used for this record only and then zeroed for all later records.
        TouchRecord currentRecord = new TouchRecord(eventType, x, y, anchorX, anchorY, System.currentTimeMillis());

        anchorX = 0;
        anchorY = 0;

        TouchRecord previousRecord = activeEvents.get(pointerId);

        if (previousRecord != null) {
            currentRecord.setDeltaX(x - previousRecord.getRawX());
            currentRecord.setDeltaY(y - previousRecord.getRawY());
            TouchRecord existingRecord = activeEvents.remove(pointerId);
            TouchEvent existingEvent = existingRecord.getAction();
            // When the displaced record was the touch start, it becomes the pointer's start record
            // and the older start moves to previousStartEvents.
            if (existingEvent == TouchEvent.TOUCH_START) {
                previousStartEvents.remove(pointerId);
                previousStartEvents.put(pointerId, startEvents.remove(pointerId));
                startEvents.put(pointerId, previousRecord);
            }
        }

        activeEvents.put(pointerId, currentRecord);

        // Only the first finger drives the relative cursor; the start uses factor 1 and moves use
        // moveSensitivity, e.g. sensitivity 2 and delta 5 moves the cursor 10 pixels.
        if (isRelativeMode() && pointerId == 0) {
            float multiplier = eventType == TouchEvent.TOUCH_START ? 1.0f : moveSensitivity;
            cursorX += multiplier * currentRecord.getDeltaX();
            cursorY += multiplier * currentRecord.getDeltaY();

            cursorX = min(max(cursorX, 0), getWidth());
            cursorY = min(max(cursorY, 0), getHeight());

            // 相对模式下后续使用累计的光标位置
            x = cursorX;
            // In relative mode the accumulated cursor position replaces the finger position for
            // dispatch.
            y = cursorY;

            onCursorMoved(cursorX, cursorY);
        }

        // The final position stays 10 pixels inside the right and bottom edges, e.g. width 1080
        // and x 1200 gives 1070.
        float adjustedX = min(max(x, 0), getWidth() - 10);
        float adjustedY = min(max(y, 0), getHeight() - 10);

        if (pointerId == 0) {
            dispatchTouch(pointerId, eventType, adjustedX, adjustedY, currentRecord);
        }
    }

    private boolean isRelativeMode() {
        return cursorType == CursorType.RELATIVE_TOUCH || cursorType == CursorType.RELATIVE_MOVE;
    }

    public CursorType.TouchClickKey getTouchClickKey() {
        return touchClickKey;
    }

    /**
     * Scales the delta into the stored cursor and clamps it 10 pixels inside the edges; the
     * relative fallback sends the unscaled delta.
     */
    @Override
    public void moveDelta(float deltaX, float deltaY) {
        cursorX += deltaX * moveSensitivity;
        cursorY += deltaY * moveSensitivity;

        cursorX = min(max(cursorX, 0), getWidth() - 10);
        cursorY = min(max(cursorY, 0), getHeight() - 10);

        if (getRemoteCursorShowing()) {
            super.movePosTo(cursorX, cursorY);
        } else {
            moveRelativeTo(deltaX, deltaY);
        }
    }

    /**
     * After the parent builds the cursor view, its private field is read by reflection and its
     * layout size doubled, e.g. 32x32 becomes 64x64.
     */
    @Override
    public void onGetCursor(Bitmap bmp, int width, int height) {
        super.onGetCursor(bmp, width, height);
        View cursorView = (View) ReflectUtils.reflect(this).field("mCursor").get();
        if (cursorView != null) {
            ViewGroup.LayoutParams params = cursorView.getLayoutParams();
            params.width *= 2;
            params.height *= 2;
            cursorView.setLayoutParams(params);
        }
    }

    /**
     * The type is mirrored locally because the gesture code here branches on this field.
     */
    @Override
    public void setCursorType(CursorType cursorType) {
        super.setCursorType(cursorType);
        this.cursorType = cursorType;
    }

    public void setIOnKeyBoardListener(KeyBoardListener iOnKeyBoardListener) {
        this.keyBoardListener = iOnKeyBoardListener;
    }

    /**
     * Stored locally as the multiplier for relative-mode moves and moveDelta.
     */
    @Override
    public void setMoveSensitivity(float moveSensitivity) {
        super.setMoveSensitivity(moveSensitivity);
        this.moveSensitivity = moveSensitivity;
    }

    /**
     * Kept only in this view and not passed to super; handleTouchStart and handleMessage are what
     * call it.
     */
    @Override
    public void setOnGameViewTapListener(IOnGameViewTapListener iOnGameViewTapListener) {
        this.tapListener = iOnGameViewTapListener;
    }

    @Override
    public void setOnGameViewTouchListener(IOnGameViewTouchListener iOnGameViewTouchListener) {
        this.touchListener = iOnGameViewTouchListener;
    }

    /**
     * Mirrored locally because pressMouseButton, releaseMouseButton and the two-finger tap read
     * this field.
     */
    @Override
    public void setTouchClickKey(CursorType.TouchClickKey touchClickKey) {
        super.setTouchClickKey(touchClickKey);
        this.touchClickKey = touchClickKey;
    }

    @Override
    public void updateSurfaceViewLayout() {
        super.updateSurfaceViewLayout();
    }

    /**
     * Called when a gesture ends after three fingers have touched.
     */
    public interface KeyBoardListener {
        void onKeyBoard();
    }

    /**
     * Called at the end of every gesture, whatever its finger count.
     */
    public interface KeyBoardShowListener {
        void onShow();
    }


}
