/*
 * Turns Android touch gestures on a streamed-game texture view into remote mouse input sent
 * through the inherited mSDK: button presses, clicks, wheel scrolls and cursor moves. Events flow
 * from onTouch through dispatchMotionEvent to per-action handlers, then into recordTouch, which
 * builds a TouchRecord with deltas for each pointer. Only pointer 0 goes on to handleTouchEvent,
 * which acts according to cursorType. Delayed Handler messages finish long presses, double-tap
 * presses and tap releases. Per-pointer maps and flags such as scrolled, awaitingDoubleTap,
 * tapSent and longPressed carry state across events and are reset when the last finger lifts.
 */
package com.dravovel.mobileirdc.ui.view;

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
import com.dravovel.mobileirdc.data.model.entity.TouchTrack;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.TouchEvent;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.TouchRecord;
import com.tencent.tcgsdk.api.CursorType;
import com.tencent.tcgsdk.api.IOnGameViewTapListener;
import com.tencent.tcgsdk.api.IOnGameViewTouchListener;
import com.tencent.tcgsdk.api.TextureGameView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TencentGameView extends TextureGameView {

    /**
     * Message codes for handleMessage. They are posted with delays and cancelled with
     * removeMessages when a gesture changes course.
     */
    private static final int MSG_LONG_PRESS = 1;
    private static final int MSG_DOUBLE_TAP_PRESS = 2;
    private static final int MSG_TAP_RELEASE = 3;

    private Handler handler;

    private IOnGameViewTouchListener touchListener;
    private IOnGameViewTapListener tapListener;
    private KeyBoardListener keyBoardListener;
    private KeyBoardShowListener keyBoardShowListener;

    private CursorType cursorType;
    private CursorType.TouchClickKey touchClickKey;

    /**
     * One TouchTrack per pointer id since the gesture began. Tracks are not removed on pointer-up,
     * so on the final up the map's size is the number of fingers used. The map is cleared after
     * every final up.
     */
    private Map<Integer, TouchTrack> touchTracks;
    /**
     * Latest record per pointer id, used to compute the next record's delta. The entry is removed
     * on TOUCH_END.
     */
    private Map<Integer, TouchRecord> touchRecords;
    /**
     * When a TOUCH_START record is replaced, it moves here and serves as the gesture's start point
     * for slop and tap checks. The entry it displaces moves into previousTouchRecords.
     */
    private Map<Integer, TouchRecord> lastTouchRecords;
    private Map<Integer, TouchRecord> previousTouchRecords;

    /**
     * Cursor position in view pixels, kept clamped to the view bounds.
     */
    private float cursorX;
    private float cursorY;
    /**
     * A value of -1 means not yet set. The first recordTouch replaces it with the view centre and
     * then sets it to 0 for every later record.
     */
    private int initialCursorX;
    private int initialCursorY;

    private float lastScrollX = 0;
    private float lastScrollY = 0;
    /**
     * Set by a two-finger scroll. Until the final up resets it, it suppresses single-pointer moves
     * and pointer-up records, so the scroll does not also click.
     */
    private boolean scrolled = false;
    private boolean longPressed = false;
    private float moveSensitivity = 1f;

    /**
     * True from a first tap's down until a second down, or until MSG_TAP_RELEASE runs. tapSent
     * marks that the press was already sent early because the finger moved past the slop.
     */
    private boolean awaitingDoubleTap = false;
    private boolean tapSent = false;
    private float doubleTapX;
    private float doubleTapY;

    public TencentGameView(Context context) {
        this(context, null);
    }

    public TencentGameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TencentGameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void onGetCursor(Bitmap bitmap, int hotspotX, int hotspotY) {
        super.onGetCursor(bitmap, hotspotX, hotspotY);
        // The superclass keeps its cursor view in the private field mCursor, read here by
        // reflection. Its layout size is doubled, so a 32x32 cursor becomes 64x64.
        View cursor = (View) ReflectUtils.reflect(this).field("mCursor").get();
        if (cursor != null) {
            ViewGroup.LayoutParams cursorParams = cursor.getLayoutParams();
            cursorParams.width *= 2;
            cursorParams.height *= 2;
            cursor.setLayoutParams(cursorParams);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        cursorType = CursorType.TOUCH;
        touchClickKey = CursorType.TouchClickKey.MOUSE_LEFT;

        initialCursorX = -1;
        initialCursorY = -1;

        touchTracks = new HashMap<>(8);
        touchRecords = new HashMap<>(8);
        lastTouchRecords = new HashMap<>(8);
        previousTouchRecords = new HashMap<>(8);

        // Handler(Callback) binds to the Looper of the constructing thread, so delayed gesture
        // messages run on that thread.
        handler = new Handler(this::handleMessage);
        // The listener consumes every event, so the superclass's own touch handling never sees
        // them.
        setOnTouchListener(this::onTouch);
    }

    /**
     * Long press sets longPressed and holds the button down; TOUCH_END releases it. Double-tap
     * press and tap release act only when the tap listener returns false for them. Tap release
     * also ends the pending double-tap window.
     */
    private boolean handleMessage(Message message) {
        switch (message.what) {
            case MSG_LONG_PRESS:
                longPressed = true;
                pressMouseButton();
                if (touchListener != null) {
                    touchListener.onLongPress();
                }
                break;
            case MSG_DOUBLE_TAP_PRESS:
                if (tapListener != null && !tapListener.onTapPressed()) {
                    pressMouseButton();
                }
                break;
            case MSG_TAP_RELEASE:
                awaitingDoubleTap = false;
                if (tapListener != null && !tapListener.onTapReleased()) {
                    releaseMouseButton();
                }
                break;
        }
        return true;
    }

    /**
     * MOUSE_LEFT presses the left button; any other click key presses the right one. Nothing is
     * sent while mSDK is null.
     */
    private void pressMouseButton(){
        if(touchClickKey == CursorType.TouchClickKey.MOUSE_LEFT){
            if(mSDK != null)
                mSDK.sendMouseLeft(true);
        }else { //Right Button
            if(mSDK != null)
                mSDK.sendMouseRight(true);
        }
    }

    private void releaseMouseButton(){
        if(mSDK != null){
            if(touchClickKey == CursorType.TouchClickKey.MOUSE_LEFT)
                mSDK.sendMouseLeft(false);
            else
                mSDK.sendMouseRight(false);
        }
    }

    private void dispatchMotionEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handleDown(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                handlePointerDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                handleMove(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                handlePointerUp(event);
                break;
            // CANCEL and OUTSIDE end the gesture exactly like the final UP, so all state is still
            // reset.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
            case MotionEvent.ACTION_UP:
                handleUp(event);
                break;
        }
    }

    /**
     * The first finger down starts a track for the later multi-finger tap check and a TOUCH_START
     * record.
     */
    private void handleDown(MotionEvent event) {
        int index = event.getActionIndex();
        int id = event.getPointerId(index);
        float x = event.getX(index);
        float y = event.getY(index);

        TouchTrack touchTrack = new TouchTrack();
        touchTrack.onDown(x, y);
        touchTracks.put(id, touchTrack);

        recordTouch(id, TouchEvent.TOUCH_START, x, y);
    }

    /**
     * Identical to handleDown, but for each extra finger that lands.
     */
    private void handlePointerDown(MotionEvent event) {
        int index = event.getActionIndex();
        int id = event.getPointerId(index);
        float x = event.getX(index);
        float y = event.getY(index);

        TouchTrack touchTrack = new TouchTrack();
        touchTrack.onDown(x, y);
        touchTracks.put(id, touchTrack);

        recordTouch(id, TouchEvent.TOUCH_START, x, y);
    }

    private void handleMove(MotionEvent event) {
        int index = event.getActionIndex();
        int id = event.getPointerId(index);
        float x = event.getX(index);
        float y = event.getY(index);

        TouchEvent ev = TouchEvent.TOUCH_MOVE;

        // Only one- and two-pointer moves are handled. Moves with three or more pointers are
        // ignored.
        switch (event.getPointerCount()) {
            case 2:
                // Two-finger vertical drag scrolls the mouse wheel
                float newScrollX = event.getX(0);
                float newScrollY = event.getY(0);
                // Scrolling needs a previous two-finger sample (lastScroll not both 0) and a
                // change in pointer 0's y. It cancels pending timers and releases both buttons so
                // the drag does not click. Each move event sends one fixed step: y going from 300
                // to 310 sends +2, from 310 to 300 sends -2.
                if ((lastScrollX != 0 || lastScrollY != 0) && newScrollY != lastScrollY) {
                    handler.removeMessages(MSG_LONG_PRESS);
                    handler.removeMessages(MSG_DOUBLE_TAP_PRESS);
                    handler.removeMessages(MSG_TAP_RELEASE);
                    if(mSDK != null){
                        mSDK.sendMouseLeft(false);
                        mSDK.sendMouseRight(false);
                    }
                    scrolled = true;
                    if(mSDK != null) {
                        if (newScrollY - lastScrollY > 0)
                            mSDK.sendMouseScroll(2);
                        else
                            mSDK.sendMouseScroll(-2);
                    }
                }
                lastScrollX = newScrollX;
                lastScrollY = newScrollY;
                break;
            case 1:
                // After a scroll, a lone remaining finger cannot move the cursor until all fingers
                // lift.
                if (scrolled) {
                    return;
                }
                recordTouch(id, ev, x, y);
                break;
        }
    }

    private void handleUp(MotionEvent event) {
        int index = event.getActionIndex();
        int id = event.getPointerId(index);
        float x = event.getX(index);
        float y = event.getY(index);

        // Stores the up position and time that handleTwoFingerTap later reads.
        TouchTrack touchTrack = touchTracks.get(id);
        if (touchTrack != null) {
            touchTrack.onUp(x, y);
            touchTracks.put(id, touchTrack);
        }

        // After a scroll, all records are dropped instead of ending them, so no tap or click is
        // triggered.
        if (!scrolled) {
            recordTouch(id, TouchEvent.TOUCH_END, x, y);
        } else {
            touchRecords.clear();
        }

        // Two-finger tap clicks the other mouse button, three-finger tap notifies the keyboard listener
        if (touchTracks.size() == 2) {
            handleTwoFingerTap();
        } else if (touchTracks.size() == 3) {
            if (keyBoardListener != null) {
                keyBoardListener.onTrigger();
            }
        }

        // Per-gesture state is reset here, so the next gesture starts with no scroll sample or
        // track.
        touchTracks.clear();
        lastScrollX = 0;
        lastScrollY = 0;
        scrolled = false;
        keyBoardShowListener.onReset();
    }

    private void handlePointerUp(MotionEvent event) {
        int index = event.getActionIndex();
        int id = event.getPointerId(index);
        float x = event.getX(index);
        float y = event.getY(index);

        TouchTrack touchTrack = touchTracks.get(id);
        if (touchTrack != null) {
            touchTrack.onUp(x, y);
            touchTracks.put(id, touchTrack);
        }

        // During a scroll, a lifted finger only updates its track.
        if (scrolled) {
            return;
        }
        recordTouch(id, TouchEvent.TOUCH_END, x, y);
    }

    /**
     * Called only for pointer 0, with x and y already clamped by recordTouch. ev supplies the
     * deltas and the comparison point for slop checks.
     */
    private void handleTouchEvent(int id, TouchEvent event, float x, float y, TouchRecord ev) {
        boolean remoteCursorShowing = getRemoteCursorShowing();
        switch (event) {
            case TOUCH_START: {
                // A visible remote cursor is placed absolutely. Otherwise moves are sent as
                // relative deltas.
                if (remoteCursorShowing)
                    movePosTo(x, y);

                handleTapStart(x, y);

                // Only RELATIVE_TOUCH arms a long-press timer. A move beyond the slop or the touch
                // end cancels it.
                if (cursorType == CursorType.RELATIVE_TOUCH) {
                    longPressed = false;
                    handler.sendEmptyMessageDelayed(MSG_LONG_PRESS, ViewConfiguration.getLongPressTimeout());
                }
                break;
            }
            case TOUCH_MOVE: {
                if (remoteCursorShowing) {
                    movePosTo(x, y);
                } else {
                    moveRelativeTo(ev.getDeltaX(), ev.getDeltaY());
                }

                if (cursorType == CursorType.RELATIVE_TOUCH) {
                    // Slop is measured against this pointer's start record in lastTouchRecords,
                    // not against the previous move.
                    if (isMoveBeyondSlop(lastTouchRecords.get(id), ev)) {
                        handler.removeMessages(MSG_LONG_PRESS);
                    }
                }

                if (cursorType == CursorType.TOUCH) {
                    // In TOUCH mode, moving past the slop while a first tap is pending sends the
                    // press at once, so a tap-and-drag holds the button. tapSent ensures it is
                    // sent only once.
                    if (isMoveBeyondSlop(lastTouchRecords.get(id), ev) && awaitingDoubleTap && !tapSent) {
                        tapSent = true;
                        handler.removeMessages(MSG_DOUBLE_TAP_PRESS);
                        handler.sendEmptyMessage(MSG_DOUBLE_TAP_PRESS);
                    }
                }
                break;
            }
            case TOUCH_END: {
                switch (cursorType) {
                    case TOUCH:
                    case NO_CURSOR_TOUCH:
                        // The absolute modes move the cursor to the lift point.
                        cursorX = x;
                        cursorY = y;
                        onCursorPositionChanged(cursorX, cursorY);
                        break;
                    case RELATIVE_TOUCH:
                        // A long press that already pressed the button is released here. Otherwise
                        // only the pending timer is cancelled.
                        cursorX = Math.min(Math.max(cursorX, 0), getWidth());
                        cursorY = Math.min(Math.max(cursorY, 0), getHeight());
                        handler.removeMessages(MSG_LONG_PRESS);
                        if (longPressed) {
                            releaseMouseButton();
                        }
                        onCursorPositionChanged(cursorX, cursorY);
                        break;
                    case RELATIVE_MOVE:
                        handler.removeMessages(MSG_LONG_PRESS);
                        break;
                    default:
                        break;
                }
                // In the tap modes this is where the button release is sent or scheduled.
                scheduleTapRelease();

                // A single-finger RELATIVE_TOUCH tap sends a full press-release click when its
                // duration passes isTapDuration.
                if (cursorType == CursorType.RELATIVE_TOUCH && touchTracks.size() == 1) {
                    TouchRecord startRecord = lastTouchRecords.get(id);
                    if (startRecord != null && isTapMatch(startRecord, ev)) {
                        pressMouseButton();
                        releaseMouseButton();
                        if (touchListener != null) {
                            touchListener.onTap();
                        }
                    }
                }

                touchRecords.remove(id);
                break;
            }
        }
    }

    /**
     * Takes the two tracks in map iteration order. Both must be taps by duration. The cursor moves
     * to their midpoint, e.g. (100,200) and (300,400) give (200,300). The button opposite the
     * click key is then clicked.
     */
    private void handleTwoFingerTap() {
        Iterator<Map.Entry<Integer, TouchTrack>> iterator = touchTracks.entrySet().iterator();
        TouchTrack touch1 = iterator.next().getValue();
        Point point1 = new Point((int) touch1.getX(), (int) touch1.getY());
        TouchTrack touch2 = iterator.next().getValue();
        Point point2 = new Point((int) touch2.getX(), (int) touch2.getY());
        boolean tap1 = isTapDuration(touch1.getDownTime(), touch1.getUpTime());
        boolean tap2 = isTapDuration(touch2.getDownTime(), touch2.getUpTime());

        if (tap1 && tap2) {
            int nX = (point1.x + point2.x) / 2;
            int nY = (point1.y + point2.y) / 2;
            if (!isRelativeMode())
                movePosTo(nX, nY);

            if(mSDK != null) {
                if(touchClickKey == CursorType.TouchClickKey.MOUSE_LEFT){
                    mSDK.sendMouseRight(true);
                    mSDK.sendMouseRight(false);
                }else if(touchClickKey == CursorType.TouchClickKey.MOUSE_RIGHT){
                    mSDK.sendMouseLeft(true);
                    mSDK.sendMouseLeft(false);
                }
            }
        }
    }

    private boolean onTouch(View v, MotionEvent e) {
        dispatchMotionEvent(e);
        return true;
    }

    private boolean isTouchCursorMode() {
        return cursorType == CursorType.TOUCH
                || cursorType == CursorType.NO_CURSOR_TOUCH
                || cursorType == CursorType.RELATIVE_TOUCH;
    }

    /**
     * With no tap listener, every down presses the button at once, and scheduleTapRelease releases
     * it. With a listener, a first down waits the double-tap timeout before MSG_DOUBLE_TAP_PRESS.
     * A second down within that window cancels both messages, moves to the first tap's point and
     * reports a double tap.
     */
    private void handleTapStart(float x, float y) {
        if (!isTouchCursorMode()) {
            return;
        }
        switch (cursorType) {
            case TOUCH:
            case NO_CURSOR_TOUCH:
                tapSent = false;
                if (tapListener == null) {
                    pressMouseButton();
                    return;
                }
                if (awaitingDoubleTap) {
                    handler.removeMessages(MSG_DOUBLE_TAP_PRESS);
                    handler.removeMessages(MSG_TAP_RELEASE);
                    awaitingDoubleTap = false;
                    movePosTo(doubleTapX, doubleTapY);
                    tapListener.onDoubleTap();
                } else {
                    awaitingDoubleTap = true;
                    doubleTapX = x;
                    doubleTapY = y;
                    handler.sendEmptyMessageDelayed(MSG_DOUBLE_TAP_PRESS, ViewConfiguration.getDoubleTapTimeout());
                }
                break;
            default:
                break;
        }
    }

    /**
     * With a listener, the release is delayed by the double-tap timeout so a second tap can still
     * cancel it. If the press was already sent by a drag, the delay is 0.
     */
    private void scheduleTapRelease() {
        if (!isTouchCursorMode()) {
            return;
        }
        switch (cursorType) {
            case TOUCH:
            case NO_CURSOR_TOUCH:
                if (tapListener == null) {
                    releaseMouseButton();
                } else if (awaitingDoubleTap) {
                    handler.sendEmptyMessageDelayed(MSG_TAP_RELEASE, tapSent ? 0 : ViewConfiguration.getDoubleTapTimeout());
                }
                break;
            default:
                break;
        }
    }

    /**
     * The getTrack values of both records are compared as start and end times by isTapDuration.
     */
    private boolean isTapMatch(TouchRecord touchRecord, TouchRecord record) {
        return isTapDuration(touchRecord.getTrack(), record.getTrack());
    }

    /**
     * Accepts durations above 20 ms and up to the system tap timeout. For example, 50 ms passes
     * while 15 ms fails.
     */
    private boolean isTapDuration(long startTime, long endTime) {
        return (endTime - startTime) <= ViewConfiguration.getTapTimeout()
                && (endTime - startTime) > 20L;
    }

    /**
     * Compares squared distances to avoid a square root. With a slop of 8 the limit is 64, and a
     * move of 6 px on both axes gives 72, which is beyond it.
     */
    private boolean isMoveBeyondSlop(TouchRecord touchRecord, TouchRecord record) {
        int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        int distanceX = (int) (touchRecord.getRawX() - record.getRawX());
        int distanceY = (int) (touchRecord.getRawY() - record.getRawY());

        int minDistance = touchSlop * touchSlop;
        int distance = distanceX * distanceX + distanceY * distanceY;
        return distance > minDistance;
    }

    private void recordTouch(int id, TouchEvent event, float x, float y) {
        if (initialCursorX == -1 || initialCursorY == -1) {
            initialCursorX = getWidth() / 2;
            initialCursorY = getHeight() / 2;
        }

        TouchRecord newRecord = new TouchRecord(
                event, x, y, initialCursorX, initialCursorY, System.currentTimeMillis());
        initialCursorX = 0x0;
        initialCursorY = 0x0;

        TouchRecord lastRecord = touchRecords.get(id);
        // A pointer's first record gets no delta here. Later ones get the offset from this
        // pointer's previous record.
        if (lastRecord != null) {
            newRecord.setDeltaX(x - lastRecord.getRawX());
            newRecord.setDeltaY(y - lastRecord.getRawY());
            TouchRecord removeRecord = touchRecords.remove(id);
            // Only replacing a TOUCH_START shifts records. So lastTouchRecords keeps each
            // pointer's most recent start, and previousTouchRecords keeps the start before it.
            if (removeRecord.getAction() == TouchEvent.TOUCH_START) {
                previousTouchRecords.remove(id);
                previousTouchRecords.put(id, lastTouchRecords.remove(id));
                lastTouchRecords.put(id, lastRecord);
            }
        }
        touchRecords.put(id, newRecord);

        // In relative modes the first pointer moves the cursor by its scaled delta
        if (isRelativeMode() && id == 0x0) {
            // The start event moves at rate 1. Later events are scaled, so a delta of 10 at
            // sensitivity 1.5 moves the cursor 15 px.
            float moveRate = 1f;
            if (event != TouchEvent.TOUCH_START) {
                moveRate = moveSensitivity;
            }
            cursorX += newRecord.getDeltaX() * moveRate;
            cursorY += newRecord.getDeltaY() * moveRate;
            cursorX = Math.min(Math.max(cursorX, 0), getWidth());
            cursorY = Math.min(Math.max(cursorY, 0), getHeight());
            x = cursorX;
            y = cursorY;

            onCursorPositionChanged(x, y);
        }

        // Clamps to 10 px short of the right and bottom edges. With a width of 1080, x is capped
        // at 1070.
        x = Math.min(Math.max(x, 0), getWidth() - 10);
        y = Math.min(Math.max(y, 0), getHeight() - 10);
        // Only pointer 0 drives cursor and click gestures. Other pointers are just recorded.
        if (id == 0x0) {
            handleTouchEvent(id, event, x, y, newRecord);
        }
    }

    private boolean isRelativeMode() {
        return cursorType == CursorType.RELATIVE_TOUCH || cursorType == CursorType.RELATIVE_MOVE;
    }

    private void onCursorPositionChanged(float x, float y) {
    }

    public void setIOnKeyBoardListener(KeyBoardListener listener) {
        keyBoardListener = listener;
    }

    @Override
    public void updateSurfaceViewLayout() {
        super.updateSurfaceViewLayout();
    }

    @Override
    public void moveDelta(float deltaX, float deltaY) {
        cursorX += moveSensitivity * deltaX;
        cursorY += moveSensitivity * deltaY;
        cursorX = Math.min(Math.max(cursorX, 0), getWidth() - 10);
        cursorY = Math.min(Math.max(cursorY, 0), getHeight() - 10);

        if (getRemoteCursorShowing()) {
            super.movePosTo(cursorX, cursorY);
        } else {
            moveRelativeTo(deltaX, deltaY);
        }
    }

    @Override
    public void setOnGameViewTouchListener(IOnGameViewTouchListener listener) {
        this.touchListener = listener;
    }

    @Override
    public void setOnGameViewTapListener(IOnGameViewTapListener listener) {
        this.tapListener = listener;
    }

    @Override
    public void setCursorType(CursorType cursorType) {
        // The setters pass the value to the superclass and keep a local copy, because the gesture
        // code reads only the local fields.
        super.setCursorType(cursorType);
        this.cursorType = cursorType;
    }

    @Override
    public void setMoveSensitivity(float sensitivity) {
        super.setMoveSensitivity(sensitivity);
        this.moveSensitivity = sensitivity;
    }

    @Override
    public void setTouchClickKey(CursorType.TouchClickKey clickKey) {
        super.setTouchClickKey(clickKey);
        touchClickKey = clickKey;
    }

    public CursorType.TouchClickKey getTouchClickKey(){
        return touchClickKey;
    }

    private boolean getRemoteCursorShowing() {
        return getRemoteCursorVisibility();
    }


    public void setOnKeyBoardShowListener(KeyBoardShowListener keyBoardShowListener) {
        this.keyBoardShowListener = keyBoardShowListener;
    }

    /**
     * Fired on a final up when three fingers took part in the gesture.
     */
    public interface KeyBoardListener {
        void onTrigger();
    }

    /**
     * Called on every final up, including cancel and outside events.
     */
    public interface KeyBoardShowListener {
        void onReset();
    }
}
