/*
 * Connects an Android view to a remote PC session by turning touch, captured-mouse, keyboard and
 * gamepad input into mouse moves, clicks and JSON raw events sent through the PcTcgSdk held in
 * mSDK, while a child View draws the remote cursor bitmap locally. Touch goes through
 * handleMotion, which lets the PinchZoomController zoom or pan the view on multi-touch and
 * otherwise passes the event to the current CursorState built by createCursorState. Cursor image,
 * hotspot and visibility live in the static PcTcgSdk.sRemoteCursor, which the SDK callbacks
 * onGetCursor and onCursorVisibility write and the movement and drawing paths read. setSDK must
 * run before input is forwarded, because most paths log and return while mSDK is null. release
 * unregisters the listeners and sets mCursorContext to null, so later public calls guard with
 * isReleased.
 */
package com.tencent.tcgsdk.api;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.tcgsdk.R;
import com.tencent.tcgsdk.TLog;
import com.tencent.tcgsdk.internal.PcKeyMapper;
import com.tencent.tcgsdk.cursor.CursorSettings;
import com.tencent.tcgsdk.cursor.PinchZoomController;
import com.tencent.tcgsdk.cursor.RemoteCursor;
import com.tencent.tcgsdk.cursor.state.AbsoluteCursorState;
import com.tencent.tcgsdk.cursor.state.CursorState;
import com.tencent.tcgsdk.cursor.state.NoCursorTouchState;
import com.tencent.tcgsdk.cursor.state.RelativeCursorState;
import com.tencent.tcgsdk.cursor.state.RelativeTouchCursor;
import com.tencent.tcgsdk.cursor.state.TouchCursor;
import com.tencent.tcgsdk.util2.FloatCompare;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Abstract, so a subclass supplies the renderer type T; this class adds PC mouse, keyboard,
 * gamepad and cursor handling on top of SimpleGameView and receives cursor bitmap, desktop and
 * cursor visibility callbacks through the interfaces it implements.
 */
public abstract class PCGameView<T extends IViewRenderer> extends SimpleGameView<T> implements ICursorBitmapListener,
        IDesktopListener, IRemoteCursorVisibleListener {
    private static final String TAG = "GameView";
    /**
     * Last button pressed in mouseClickDown; mouseClickUp falls back to it when a release event's
     * action button is not one of the three handled buttons.
     */
    int mButtonState;
    protected PcTcgSdk mSDK;
    /**
     * Settings shared with every CursorState created here: move sensitivity scale, accumulated
     * local cursor position, listeners, click key, remote size and the SDK. release sets it to
     * null.
     */
    private CursorSettings mCursorContext = new CursorSettings();
    /**
     * Current cursor state; it is only replaced through createCursorState, which also hands it to
     * the pinch controller so both always refer to the same object.
     */
    private CursorState mCursorType;
    /**
     * Child view that shows the cursor bitmap; created lazily by updateCursorImg once a bitmap,
     * the remote height and the viewport height are all known.
     */
    private View mCursor;
    private String mDispatchKeyText;
    private String mGenericText;
    /**
     * Becomes true only when setOnTouchListener is called after init; handleMotion then copies
     * each event and undoes the view's transform before the pinch math.
     */
    private boolean mSetOnTouchListenerByUser;
    private PinchZoomController mScalingHandler;
    /**
     * Last absolute view position given to movePosTo, replayed by updateCursorPos() after the
     * cursor image changes; it stays 0 until the first absolute move.
     */
    private float mLastMovePosToX;
    private float mLastMovePosToY;
    /**
     * Last gamepad values sent by sendEvents; an axis is reported only when its new value differs
     * from the stored one, so all start at rest (0).
     */
    private float mDpadX = 0;
    private float mDpadY = 0;
    private float mAxisLx = 0;
    private float mAxisLy = 0;
    private float mAxisRx = 0;
    private float mAxisRY = 0;
    private float mLt = 0;
    private float mRt = 0;

    public PCGameView(Context context) {
        this(context,  null);
    }

    public PCGameView(Context context, AttributeSet attrs) {
        this(context,  attrs, 0);
    }

    /**
     * Every constructor ends here, so init runs once per view and installs the TOUCH cursor state
     * before any input can arrive.
     */
    public PCGameView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Builds a fresh state for each supported CursorType, all sharing mCursorContext; NO_CURSOR
     * gets the plain AbsoluteCursorState and any other type throws IllegalStateException.
     */
    @NonNull
    private CursorState createCursorState(@NonNull CursorType type) {
        AbsoluteCursorState state;
        switch (type) {
            case TOUCH:
                state = new TouchCursor(this, mCursorContext);
                break;
            case RELATIVE_TOUCH:
                state = new RelativeTouchCursor(this, mCursorContext);
                break;
            case RELATIVE_MOVE:
                state = new RelativeCursorState(this, mCursorContext);
                break;
            case NO_CURSOR:
                state = new AbsoluteCursorState(this, mCursorContext);
                break;
            case NO_CURSOR_TOUCH:
                state = new NoCursorTouchState(this, mCursorContext);
                break;
            default:
                throw new IllegalStateException("cannot create CursorState " + type);
        }
        // The pinch controller calls reset on this state while pinching, so it must point at the
        // new state or it would keep resetting a replaced one.
        mScalingHandler.cursorState = state;
        return state;
    }

    @NonNull
    private String cursorState() {
        String text = " null";
        if (getRemoteCursorVisibility()) {
            if (mCursor != null) {
                text = "[" + mCursor.getWidth() + "," + mCursor.getHeight() + "]";
            }
        } else {
            text = "hide";
        }
        return text;
    }

    /**
     * Sends the release for one of the three button constants and returns false for any other
     * value, which lets mouseClickUp retry with the stored button.
     */
    private boolean doMouseClickUp(int buttonState) {
        boolean handled = true;
        switch (buttonState) {
            case MotionEvent.BUTTON_PRIMARY:
                mSDK.sendMouseLeft(false);
                break;
            case MotionEvent.BUTTON_SECONDARY:
                mSDK.sendMouseRight(false);
                break;
            case MotionEvent.BUTTON_TERTIARY:
                mSDK.sendMouseMiddle(false);
                break;
            default:
                TLog.d(TAG, String.format(Locale.ENGLISH, "do not handle mouse click up for state:%d", buttonState));
                handled = false;
                break;
        }
        return handled;
    }

    /**
     * Order matters: the pinch controller must exist before createCursorState stores the new state
     * in it.
     */
    private void init() {
        TLog.d(TAG, "init GameView");
        mScalingHandler = new PinchZoomController(this);
        mCursorType = createCursorState(CursorType.TOUCH);
        // status view
        setupDebugView();
        setFocusable(true);
        setEnabled(true);
        // Every touch goes to handleMotion and is reported consumed, so touches never reach the
        // default view handling through this listener.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                handleMotion(event);
                return true;
            }
        });
        // The overridden setOnTouchListener just set this flag to true; clearing it marks the
        // built-in listener as not supplied by a caller.
        mSetOnTouchListenerByUser = false;
    }

    /**
     * True when the device configuration reports a QWERTY keyboard; dispatchKeyEvent forwards
     * non-gamepad keys to the SDK only in that case.
     */
    private boolean isPlugInPhysicalKeyBoard() {
        return getContext().getResources().getConfiguration().keyboard ==
                Configuration.KEYBOARD_QWERTY;
    }

    /**
     * Posted to the UI thread; applies the cursor already cached in sRemoteCursor, then nudges the
     * remote pointer by one unit, absolutely when the remote cursor is shown and as a relative
     * delta when it is hidden.
     */
    private void loadCursor() {
        TLog.d(TAG, "loadCursor:" + PcTcgSdk.sRemoteCursor);
        post(new Runnable() {
            @Override
            public void run() {
                if (mSDK == null) {
                    TLog.w(TAG, "sdk is null!");
                    return;
                }
                // Replays the bitmap and hotspot cached before this view got its SDK; a null
                // bitmap is only logged by onGetCursor, but the nudge below is still sent.
                RemoteCursor cursor = PcTcgSdk.sRemoteCursor;
                onGetCursor(cursor.cursorBitmap, cursor.hotSpotX, cursor.hotSpotY);
                if (cursor.remoteCursorShowing) {
                    mSDK.mouseMove(1, 1);
                } else {
                    mSDK.mouseDeltaMove(1, 1);
                }
            }
        });
    }

    /**
     * Runs one second after the remote cursor becomes visible (see onCursorVisibility); if no
     * remote bitmap has arrived by then, the packaged cursor drawable is used with hotspot (0,0).
     */
    private void loadLocalCursor() {
        if (mSDK == null) {
            TLog.d(TAG, "sdk is null, cannot loadLocalCursor.");
            return;
        }
        if (getRemoteCursorVisibility() && PcTcgSdk.sRemoteCursor.cursorBitmap == null) {
            // on remote cursor img return fail ,load local cursor to instead
            TLog.i(TAG, "cannot get remote cursor, load local cursor.");
            Bitmap cursorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cursor);
            onGetCursor(cursorBitmap, 0, 0);
        }
    }

    /**
     * Uses getActionButton, the button that changed in this event, and records it in mButtonState
     * so the matching release can be sent later.
     */
    private void mouseClickDown(@NonNull MotionEvent event) {
        TLog.d(TAG, "mouse click down:" + event.getButtonState());
        switch (event.getActionButton()) {
            case MotionEvent.BUTTON_PRIMARY:
                mSDK.sendMouseLeft(true);
                mButtonState = MotionEvent.BUTTON_PRIMARY;
                break;
            case MotionEvent.BUTTON_SECONDARY:
                mButtonState = MotionEvent.BUTTON_SECONDARY;
                mSDK.sendMouseRight(true);
                break;
            case MotionEvent.BUTTON_TERTIARY:
                mButtonState = MotionEvent.BUTTON_TERTIARY;
                mSDK.sendMouseMiddle(true);
                break;
            default:
                TLog.d(TAG, String.format(Locale.ENGLISH, "do not handle mouse click down for button state:%d",
                        event.getButtonState()));
                break;
        }
    }

    /**
     * ACTION_UP also arrives here and its action button may not be one of the handled three; the
     * stored mButtonState is then released instead.
     */
    private void mouseClickUp(@NonNull MotionEvent event) {
        TLog.d(TAG, "mouse click up:" + event.getButtonState());
        if (!doMouseClickUp(event.getActionButton())) {
            doMouseClickUp(mButtonState);
        }
    }

    /**
     * For captured-pointer moves x and y are relative deltas. With the remote cursor shown, the
     * local accumulated position is moved and an absolute target is sent; when hidden, only a
     * delta is sent and the local cursor still follows.
     */
    private void mouseMove(@NonNull MotionEvent event) {
        if (getRemoteCursorVisibility()) {
            moveDelta(event.getX(), event.getY());
        } else {
            moveRelativeTo(event.getX(), event.getY());
        }
    }

    /**
     * Only the vertical axis is sent, truncated toward zero, so a fractional value such as 0.5
     * becomes 0 while 1.0 and -1.0 pass through.
     */
    private void mouseScroll(@NonNull MotionEvent event) {
        TLog.d(TAG, "mouseScroll:" + event);
        mSDK.sendMouseScroll((int) event.getAxisValue(MotionEvent.AXIS_VSCROLL));
    }

    /**
     * Scales a view-space delta to remote pixels and applies move sensitivity. Example: remote
     * width 1920, viewport 960, posX 10 and scale 1.5 give 1920*10/960 = 20, then 30. The int cast
     * truncates toward zero, so a result below one remote pixel sends 0.
     */
    private void moveRelativeToInner(float posX, float posY) {
        int wFrame = getViewPortWidth();
        int hFrame = getViewPortHeight();
        String errMsg;
        // A zero viewport, as before layout, would make the division below produce infinity or
        // NaN, so the move is dropped.
        if (wFrame == 0 || hFrame == 0) {
            errMsg = String.format(Locale.ENGLISH, "Cannot calculate move relative to pos, viewport:[%d,%d]", wFrame,
                    hFrame);
            TLog.e(TAG, errMsg);
            return;
        }
        float x = mRemoteWidth * posX / wFrame;
        float y = mRemoteHeight * posY / hFrame;
        x = x * mCursorContext.scale;
        y = y * mCursorContext.scale;
        int deltaX = (int) x;
        int deltaY = (int) y;
        TLog.d(TAG, "move calculated delta (" + deltaX + "," + deltaY + ")");
        printTouchInfo((int) posX, (int) posY, deltaX, deltaY);
        if (mSDK != null) {
            mSDK.mouseDeltaMove(deltaX, deltaY);
        } else {
            errMsg = "tcgsdk is null!";
            TLog.e(TAG, errMsg);
        }
    }

    /**
     * Maps a view position to absolute remote desktop coordinates. Example: a 1200x600 viewport in
     * a 1000x600 view gives offsetX 100; posX 400 with remote width 1920 maps to 1920*500/1200 =
     * 800, is clamped to 0..1919, then shifted by mRemoteLeft.
     */
    private void moveRemotePosTo(float posX, float posY) {
        int wFrame = getViewPortWidth();
        int hFrame = getViewPortHeight();
        int offsetX = (wFrame - getWidth()) / 2;
        int offsetY = (hFrame - getHeight()) / 2;
        // map view coordinates into remote coordinates, accounting for the centered viewport
        float x = mRemoteWidth * (offsetX + posX) / wFrame;
        float y = mRemoteHeight * (offsetY + posY) / hFrame;
        TLog.d(TAG, "x:" + x + ",y:" + y
                + " old(" + posX + "," + posY + ")offset[" + offsetX + "," + offsetY + "] "
                + "remote[" + mRemoteWidth + "," + mRemoteHeight + "],local[" + wFrame + "," + hFrame + "]," +
                "parent[" + getWidth() + "," + getHeight() + "]");
        // make sure position is valid
        x = Math.max(0, x);
        // The clamp uses the remote desktop's own width and height before its origin is added, so
        // the result stays inside that desktop rectangle.
        x = Math.min(x, mRemoteWidth - 1);
        y = Math.max(0, y);
        y = Math.min(y, mRemoteHeight - 1);
        // add remote desktop origin
        x = x + mRemoteLeft;
        y = y + mRemoteTop;
        // Truncated to whole pixels here; the int copies below are what get logged and sent.
        x = (int) x;
        y = (int) y;
        RemoteCursor cursor = PcTcgSdk.sRemoteCursor;
        TLog.d(TAG, "remote left " + mRemoteLeft + " remote top " + mRemoteTop + " hotspot[" +
                cursor.hotSpotX + "," + cursor.hotSpotY + "] " +
                "calculated:(" + x + "," + y + ")");
        int remoteX = (int) x;
        int remoteY = (int) y;
        TLog.d(TAG, "move to calculated" + " (" + remoteX + "," + remoteY + ")" +
                ",origin:[" + posX + "," + posY + "]" +
                "offset:[" + offsetX + "," + offsetY + "]");
        printTouchInfo((int) posX, (int) posY, remoteX, remoteY);
        if (mSDK != null) {
            mSDK.mouseMove(remoteX, remoteY);
        } else {
            TLog.e(TAG, "tcgsdk is null!");
        }
    }

    /**
     * Key text appears only while the debug view exists and is visible.
     */
    private void printKeyText(String keyText) {
        if (mDebugView != null && mDebugView.getVisibility() == View.VISIBLE) {
            mDebugView.setKeyText(keyText);
        }
    }

    /**
     * Reads mCursorType and the shared cursor flag, so it relies on init having created a cursor
     * state.
     */
    private void printTouchInfo(int viewPosX, int viewPosY, int remotePosX, int remotePosY) {
        if (mDebugView != null && mDebugView.getVisibility() == View.VISIBLE) {
            String text = "local: " + viewPosX + "," + viewPosY + "\n";
            text += "remote: " + remotePosX + "," + remotePosY + "\n";
            text += "cursor type:" + mCursorType.getCursorType() + "\n";
            text += "cursor view: " + cursorState() + "\n";
            text += "remove cursor:" + (getRemoteCursorVisibility() ? "visible" : "gone") + "\n";
            text += "scale: " + mScaleType + "\n";
            mDebugView.setOtherText(text);
        }
    }

    /**
     * Copies made by MotionEvent.obtain in handleMotion must be recycled; null means no copy was
     * made.
     */
    private void recycleMotionEvent(MotionEvent event) {
        if (event != null) {
            event.recycle();
        }
    }

    /**
     * D-pad directions go out as gamepadkey raw events with distinct power-of-two key values: up
     * 1, down 2, left 4, right 8.
     */
    private void sendDown(boolean isPressed) throws JSONException {
        JSONObject msg = new JSONObject();
        msg.put("type","gamepadkey");
        msg.put("key", 2);
        msg.put("down", isPressed);
        mSDK.sendRawEvent(msg.toString());
    }

    /**
     * Compares each incoming value with the stored last value and sends only changes, so repeated
     * motion events with unchanged axes send nothing.
     */
    private void sendEvents(float dpadX, float dpadY, float axisLx, float axisLy, float axisRx, float axisRy,
                            float lt, float rt) throws JSONException {
        if (mSDK == null) {
            TLog.w(TAG, "sdk is null!");
            return;
        }
        // The D-pad sends a press when an axis leaves zero and a release of the old direction
        // whenever it changes from non-zero; a jump straight from -1 to 1 sends the release and
        // then presses the new direction.
        if (FloatCompare.isNotEqual(dpadX, mDpadX)) {
            if (FloatCompare.isZero(mDpadX)) {
                if (dpadX > 0) {
                    sendRight(true);
                } else {
                    sendLeft(true);
                }
            } else {
                if (mDpadX > 0) {
                    sendRight(false);
                } else{
                    sendLeft(false);
                }
                if (!FloatCompare.isZero(dpadX)) {
                    if (dpadX > 0) {
                        sendRight(true);
                    } else {
                        sendLeft(true);
                    }
                }
            }
            mDpadX = dpadX;
        }
        // Same pattern on the vertical hat; positive AXIS_HAT_Y means down on Android, so it maps
        // to sendDown.
        if (FloatCompare.isNotEqual(dpadY, mDpadY)) {
            if (FloatCompare.isZero(mDpadY)) {
                if (dpadY > 0) {
                    sendDown(true);
                } else{
                    sendUp(true);
                }
            } else {
                if (mDpadY > 0) {
                    sendDown(false);
                } else{
                    sendUp(false);
                }
                if (!FloatCompare.isZero(dpadY)) {
                    if (dpadY > 0) {
                        sendDown(true);
                    } else {
                        sendUp(true);
                    }
                }
            }
            mDpadY = dpadY;
        }
        // Both axes of a stick are sent together when either changes; -1..1 is scaled to ±32767
        // and Y is negated, since Android reports up as negative. Example: axisLy -0.5 gives y
        // 16383.
        if (FloatCompare.isNotEqual(axisLx, mAxisLx) || FloatCompare.isNotEqual(axisLy, mAxisLy)) {
            mAxisLx = axisLx;
            mAxisLy = axisLy;
            JSONObject msg = new JSONObject();
            msg.put("type","axisleft");
            msg.put("x", (int)(32767 * mAxisLx));
            msg.put("y", (int)(-32767 * mAxisLy));
            mSDK.sendRawEvent(msg.toString());
        }
        if (FloatCompare.isNotEqual(axisRx, mAxisRx) || FloatCompare.isNotEqual(axisRy, mAxisRY)) {
            mAxisRx = axisRx;
            mAxisRY = axisRy;
            JSONObject msg = new JSONObject();
            msg.put("type","axisright");
            msg.put("x", (int)(32767 * mAxisRx));
            msg.put("y", (int)(-32767 * mAxisRY));
            mSDK.sendRawEvent(msg.toString());
        }
        // Triggers map 0..1 to 0..255 with down set whenever the value is above zero; for example
        // 0.5 sends x 127 and down true, and 0 sends x 0 and down false.
        if (FloatCompare.isNotEqual(lt, mLt)) {
            mLt = lt;
            JSONObject msg = new JSONObject();
            msg.put("type","lt");
            msg.put("x", (int)(255 * mLt));
            msg.put("down", mLt > 0);
            mSDK.sendRawEvent(msg.toString());
        }
        if (FloatCompare.isNotEqual(rt, mRt)) {
            mRt = rt;
            JSONObject msg = new JSONObject();
            msg.put("type","rt");
            msg.put("x", (int)(255 * mRt));
            msg.put("down", mRt > 0);
            mSDK.sendRawEvent(msg.toString());
        }
    }

    private void sendLeft(boolean isPressed) throws JSONException {
        JSONObject msg = new JSONObject();
        msg.put("type","gamepadkey");
        msg.put("key", 4);
        msg.put("down", isPressed);
        mSDK.sendRawEvent(msg.toString());
    }

    private void sendRight(boolean isPressed) throws JSONException {
        JSONObject msg = new JSONObject();
        msg.put("type","gamepadkey");
        msg.put("key", 8);
        msg.put("down", isPressed);
        mSDK.sendRawEvent(msg.toString());
    }

    private void sendUp(boolean isPressed) throws JSONException {
        JSONObject msg = new JSONObject();
        msg.put("type","gamepadkey");
        msg.put("key", 1);
        msg.put("down", isPressed);
        mSDK.sendRawEvent(msg.toString());
    }

    /**
     * Sends the enum's int value; without an SDK the request is dropped with a warning.
     */
    private void setRemoteCursorType(@NonNull RemoteCursorType type) {
        if (mSDK == null) {
            TLog.w(TAG, "sdk is null!");
            return;
        }
        TLog.d(TAG, "set Remote Cursor type " + type);
        mSDK.setRemoteCursorType(type.value);
    }

    /**
     * Undoes setSDK's registrations and clears mSDK, after which every input path that checks mSDK
     * stops forwarding.
     */
    private void unRegisterListeners() {
        if (mSDK != null) {
            mSDK.unRegisterResolutionChangeListener(this);
            mSDK.unRegisterTcgListener(this);
            mSDK.unRegisterStatsListener(this);
            mSDK.unRegisterCursorVisibilityChangeListener(this);
            mSDK.unRegisterCursorVisibilityChangeListener(this);
            mSDK.unRegisterCursorBitmapListener(this);
            mSDK.unRegisterReconnectListener(this);
            mSDK.unRegisterRemoteDesktopChangeListener(this);
            mSDK = null;
        }
    }

    /**
     * Image comes first because it may create mCursor, which the visibility and position updates
     * need.
     */
    private void updateCursor() {
        updateCursorImg();
        updateCursorVisibility();
        updateCursorPos();
    }

    /**
     * Sizes the cursor view in proportion to the remote desktop: a 32-pixel-high bitmap on a
     * 1080-high remote shown in a 720-high viewport gives 32/1080*720 = 21 px. Only the bitmap
     * height is used, and that value sets both sides of a square view.
     */
    private void updateCursorImg() {
        int hFrame = getViewPortHeight();
        Bitmap bitmap = PcTcgSdk.sRemoteCursor.cursorBitmap;
        if (bitmap == null) {
            TLog.w(TAG, "cursor img is empty, cannot update.");
            return;
        }
        if (mRemoteHeight == 0) {
            TLog.w(TAG, "remote height is zero, cannot update.");
            return;
        }
        if (hFrame == 0) {
            TLog.w(TAG, "view port height is zero, cannot update.");
            return;
        }
        int drawWidth = (int) ((bitmap.getHeight() * 1d / mRemoteHeight) * hFrame);
        // The first call creates the view, centers it through resetLocalCursorPos and adds it as a
        // child; later calls only resize it.
        if (mCursor == null) {
            TLog.d(TAG, "add Cursor to GameView[" + drawWidth + "]");
            mCursor = new View(getContext());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(drawWidth, drawWidth);
            mCursor.setLayoutParams(params);
            resetLocalCursorPos();
            addView(mCursor);
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mCursor.getLayoutParams();
            params.width = drawWidth;
            params.height = drawWidth;
            mCursor.setLayoutParams(params);
        }
        // The bitmap is drawn as the view's background, so it stretches to fill the square box.
        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
        mCursor.setBackgroundDrawable(bitmapDrawable);
    }

    /**
     * Replays only when both stored coordinates exceed 1e-7, so the initial 0,0 and any stored
     * position on the left or top edge are not replayed.
     */
    private void updateCursorPos() {
        if (mLastMovePosToX > 1e-7 && mLastMovePosToY > 1e-7) {
            updateCursorPos(mLastMovePosToX, mLastMovePosToY);
        }
    }

    /**
     * Subtracts the hotspot so the active point of the image, not its top-left corner, lands on
     * the target. Example: target (100,50) with hotspot (4,2) gives margins 96 and 48. Reapplying
     * the params makes the parent lay the cursor out again.
     */
    private void updateCursorPos(float moveX, float moveY) {
        RemoteCursor cursor = PcTcgSdk.sRemoteCursor;
        float x = moveX - cursor.hotSpotX;
        float y = moveY - cursor.hotSpotY;
        if (mCursor != null) {
            ((RelativeLayout.LayoutParams) mCursor.getLayoutParams()).leftMargin = (int) (x);
            ((RelativeLayout.LayoutParams) mCursor.getLayoutParams()).topMargin = (int) (y);
            mCursor.setLayoutParams(mCursor.getLayoutParams());
        }
    }

    /**
     * Visibility follows the current cursor state, not the shared remote flag directly; nothing
     * happens before mCursor exists.
     */
    private void updateCursorVisibility() {
        if (mCursor != null) {
            mCursor.setVisibility(mCursorType.isRemoteCursorVisible() ? VISIBLE : GONE);
        }
    }

    @Override
    public boolean dispatchKeyEvent(@NonNull KeyEvent event) {
        String msg;
        if (mSDK == null) {
            msg = "tcgsdk is null!";
            TLog.e(TAG, msg);
            return false;
        }
        // Back keys from a mouse source are consumed without being sent to the SDK.
        if ((event.getSource() == InputDevice.SOURCE_MOUSE ||
                event.getSource() == InputDevice.SOURCE_MOUSE_RELATIVE)
                && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // intercept back
            return true;
        }
        // Gamepad buttons are always forwarded as mapped JSON; other keys are forwarded only with
        // a physical QWERTY keyboard and otherwise take normal dispatch, which can reach onKeyDown
        // and onKeyUp.
        if (KeyEvent.isGamepadButton(event.getKeyCode())) {
            msg = PcKeyMapper.toGamepadJson(event);
            if (msg == null) {
                TLog.w(TAG, "cannot get game pad mapping for event:" + event);
                return false;
            }
        } else {
            if (!isPlugInPhysicalKeyBoard()) {
                TLog.d(TAG, "dispatchKeyEvent->" + event+"\n"+event.getRepeatCount());
                return super.dispatchKeyEvent(event);
            }
            msg = PcKeyMapper.toKeyboardJson(event);
            if (msg == null) {
                TLog.w(TAG, "cannot get keyboard mapping for event:" + event);
                return false;
            }
        }
        printKeyText(msg);
        // Returning true stops further dispatch, so onKeyDown and onKeyUp never see keys forwarded
        // here.
        mSDK.sendRawEvent(msg, null);
        return true;
    }

    /**
     * Uses a default zoom range of 1x to 5x.
     */
    public void enableScaling(boolean enable) {
        enableScaling(enable, 1, 5);
    }

    /**
     * The range is stored only when minScale > 0 and maxScale > 1; otherwise the previous range
     * stays and only the enabled flag changes.
     */
    public void enableScaling(boolean enable, float minScale, float maxScale) {
        PinchZoomController handler = mScalingHandler;
        TLog.i("ScalingHandler", "enable scaling [" + minScale + "," + maxScale + "]");
        if (minScale > 0 && maxScale > 1) {
            handler.minScale = minScale;
            handler.maxScale = maxScale;
        }
        handler.enabled = enable;
    }

    public CursorType getCurrentCursorType() {
        return mCursorType.getCursorType();
    }

    public float getMoveSensitivity() {
        return mCursorContext.scale;
    }

    /**
     * Reads the static shared cursor, so the value reflects the latest onCursorVisibility call for
     * any view.
     */
    public boolean getRemoteCursorVisibility() {
        return PcTcgSdk.sRemoteCursor.remoteCursorShowing;
    }

    /**
     * With scaling enabled and more than one pointer, the event drives pinch zoom or pan and
     * counts as handled. Otherwise it reaches the cursor state only if that state uses relative
     * input and the action is not a pointer down or up.
     */
    public void handleMotion(MotionEvent event) {
        MotionEvent copiedEvent = null;
        // A copy is made only when a caller installed its own touch listener and scaling is on; it
        // is recycled on both exit paths below.
        if (mSetOnTouchListenerByUser && mScalingHandler.enabled) {
            copiedEvent = MotionEvent.obtain(event);
            // inverse transform to view coordinate
            Matrix matrix = new Matrix();
            getMatrix().invert(matrix);
            copiedEvent.transform(matrix);
            event = copiedEvent;
        }
        boolean handled = false;
        PinchZoomController handler = mScalingHandler;
        if (handler.enabled && event.getPointerCount() > 1) {
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                // Clears the stored two-finger start positions, then shares the pointer-up
                // handling below.
                case MotionEvent.ACTION_UP:
                    handler.pivotX = 0;
                    handler.pivotY = 0;
                    handler.scaleX = 0;
                    handler.scaleY = 0;
                    // fall through
                case MotionEvent.ACTION_POINTER_UP:
                    // Ending a pinch resets the cursor state and clears scaling, so the next pinch
                    // must again pass the strong-gesture threshold before it zooms.
                    if (handler.pinching) {
                        handler.cursorState.reset();
                        handler.scaling = false;
                    }
                    handler.pinching = false;
                    break;
                // Records the span and both finger positions at gesture start; the controller's
                // scaleX and scaleY receive the second pointer's x and y here, used later as the
                // pan origin.
                case MotionEvent.ACTION_POINTER_DOWN:
                    handler.pinching = true;
                    handler.lastSpan = PinchZoomController.spanOf(event);
                    handler.pivotX = event.getX(0);
                    handler.scaleX = event.getX(1);
                    handler.pivotY = event.getY(0);
                    handler.scaleY = event.getY(1);
                    // A new pivot is allowed only at unscaled size, so zooming again from a zoomed
                    // state keeps the earlier pivot.
                    if (FloatCompare.isEqual(handler.view.getScaleX(), 1)) {
                        // ensure pivot only calculated at first time
                        handler.pivoting = true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (handler.pinching) {
                        handler.cursorState.reset();
                        // get span of two point
                        float span = PinchZoomController.spanOf(event);
                        // The span change is divided by view width: spreading 54 px on a 1080-wide
                        // view adds 0.05 to the scale. A shrink whose scale step exceeds 0.01 in
                        // magnitude is multiplied by 1.5.
                        float diff = span - handler.lastSpan;
                        float scale = diff / handler.view.getWidth();
                        // zoom out faster
                        if (diff < 0) {
                            if (Math.abs(scale) > 0.01f) {
                                scale = (float) (scale * 1.5);
                            }
                        }
                        float scaleX = handler.view.getScaleX() + scale;
                        // Both values start from getScaleX, so X and Y scale stay equal.
                        float scaleY = handler.view.getScaleX() + scale;

                        // A gesture becomes a zoom only after one move spreads the fingers by more
                        // than 100 px, or pinches in by more than 100 px while zoomed above 1.1;
                        // until then two-finger moves pan, and once set, scaling lasts until a
                        // pointer lifts.
                        boolean strongScaleEvent = (diff > 100);
                        boolean strongPinchInEvent = (diff < -100
                                && handler.view.getScaleX() > 1.1
                                && handler.view.getScaleY() > 1.1);
                        if (strongScaleEvent || strongPinchInEvent) {
                            handler.scaling = true;
                        }

                        if (handler.scaling) {
                            // The pivot is set at most once per gesture, at the two fingers'
                            // midpoint, and only on a strong spreading move.
                            if (handler.pivoting && diff > 100) {
                                float pivotX = (event.getX(0) + event.getX(1)) / 2.0f;
                                float pivotY = (event.getY(0) + event.getY(1)) / 2.0f;
                                // set pivot first
                                handler.applyPivot(pivotX, pivotY);
                                handler.pivoting = false;
                            }

                            // make sure scale between MIN_SCALE and MAX_SCALE
                            scaleX = Math.min(Math.max(scaleX, handler.minScale), handler.maxScale);
                            scaleY = Math.min(Math.max(scaleY, handler.minScale), handler.maxScale);
                            handler.applyScale(scaleX, scaleY);
                        } else {
                            // pan to adjust
                            // can pan only when zoomed in
                            if (handler.view.getScaleX() > 1) {
                                // Pan distance is the mean displacement of both fingers from where
                                // they went down, and the pivot moves by the opposite amount.
                                // Example: both fingers move right 20 px, so movePivotX is 20 and
                                // the pivot shifts 20 left.
                                float movePivotX = (event.getX(0) + event.getX(1)
                                        - handler.pivotX - handler.scaleX) / 2.0f;
                                float movePivotY = (event.getY(0) + event.getY(1)
                                        - handler.scaleY - handler.pivotY) / 2.0f;
                                float x = handler.view.getPivotX() + (-movePivotX);
                                float y = handler.view.getPivotY() + (-movePivotY);
                                // Bounds widen the allowed pivot range: left and top as limits
                                // below zero, right and bottom beyond the view's width and height.
                                int maxX = handler.view.getWidth() + handler.bounds.right;
                                int maxY = handler.view.getHeight() + handler.bounds.bottom;
                                // Clamping depends on the signs: negative values stop at
                                // -bounds.left or -bounds.top, large ones at maxX or maxY, and
                                // when x < 0 with y > 0, x is also capped at 0. Zero on either
                                // axis falls into the last branch.
                                if (x < 0 && y < 0) {
                                    x = Math.max(-handler.bounds.left, x);
                                    y = Math.max(-handler.bounds.top, y);
                                } else if (x > 0 && y < 0) {
                                    y = Math.max(-handler.bounds.top, y);
                                    if (x > maxX) {
                                        x = maxX;
                                    }
                                } else if (x < 0 && y > 0) {
                                    x = Math.max(-handler.bounds.left, x);
                                    x = Math.min(x, 0);
                                    if (y > maxY) {
                                        y = maxY;
                                    }
                                } else {
                                    if (x > maxX) {
                                        x = maxX;
                                    }
                                    if (y > maxY) {
                                        y = maxY;
                                    }
                                }
                                // The pivot is applied only when clamping produced a different
                                // value, so small moves that change nothing are skipped.
                                if (x != handler.view.getPivotX()
                                        || y != handler.view.getPivotY()) {
                                    handler.applyPivot(x, y);
                                }
                            }
                        }
                    }
                    break;
                default:
                    TLog.d("ScalingHandler", String.format(Locale.ENGLISH, "do not handle doScalingView for event:%s", event));
                    break;
            }
            // Any multi-touch event while scaling is enabled counts as handled, including unlisted
            // actions, so the cursor state never sees it.
            handled = true;
        }
        if (!handled && mCursorType.usesRelativeInput()
                    && event.getActionMasked() != MotionEvent.ACTION_POINTER_DOWN
                    && event.getActionMasked() != MotionEvent.ACTION_POINTER_UP) {
            mCursorType.onTouchEvent(event);
            recycleMotionEvent(copiedEvent);
          return;
        }
        recycleMotionEvent(copiedEvent);
    }

    /**
     * A null device, which onGenericMotionEvent can get, is treated as not a gamepad.
     */
    boolean isGamepad(@Nullable InputDevice device) {
        if (device == null) {
            return false;
        }
        // requires both gamepad and joystick source bits
        return (device.getSources() & (InputDevice.SOURCE_GAMEPAD | InputDevice.SOURCE_JOYSTICK))
                == (InputDevice.SOURCE_GAMEPAD | InputDevice.SOURCE_JOYSTICK);
    }

    /**
     * Adds sensitivity-scaled deltas to the shared accumulated position and moves there; the
     * accumulator itself is not clamped here, since moveRemotePosTo clamps only the remote
     * coordinate.
     */
    public void moveDelta(float deltaX, float deltaY) {
        mCursorContext.accumulatedX += (deltaX * mCursorContext.scale);
        mCursorContext.accumulatedY += (deltaY * mCursorContext.scale);
        movePosTo(mCursorContext.accumulatedX, mCursorContext.accumulatedY);
    }

    /**
     * Does nothing before layout; otherwise it stores the target for later replays, moves the
     * local cursor view and sends the absolute remote position, in that order.
     */
    public void movePosTo(float taregtX, float targetY) {
        int wFrame = getViewPortWidth();
        int hFrame = getViewPortHeight();
        if (wFrame == 0 || hFrame == 0) {
            String errMsg = String.format(Locale.ENGLISH, "Cannot calculate remote pos, viewport:[%d,%d]", wFrame, hFrame);
            TLog.e(TAG, errMsg);
            return;
        }
        mLastMovePosToX = taregtX;
        mLastMovePosToY = targetY;
        updateCursorPos(taregtX, targetY);
        moveRemotePosTo(taregtX, targetY);
    }

    /**
     * Sends the delta to the remote side first, then advances the same accumulator moveDelta uses
     * so the local cursor follows; this position is not stored in mLastMovePosTo, so an image
     * update replays the last absolute move instead.
     */
    public void moveRelativeTo(float deltaX, float deltaY) {
        moveRelativeToInner(deltaX, deltaY);
        mCursorContext.accumulatedX += (deltaX * mCursorContext.scale);
        mCursorContext.accumulatedY += (deltaY * mCursorContext.scale);
        updateCursorPos(mCursorContext.accumulatedX, mCursorContext.accumulatedY);
    }

    @Override
    public boolean onCapturedPointerEvent(@NonNull MotionEvent event) {
        if (mSDK == null || isReleased()) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_BUTTON_PRESS:
                mouseClickDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                mouseMove(event);
                break;
            case MotionEvent.ACTION_SCROLL:
                mouseScroll(event);
                break;
            // ACTION_UP and ACTION_BUTTON_RELEASE share the release path.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_BUTTON_RELEASE:
                mouseClickUp(event);
                break;
            default:
                TLog.d(TAG, String.format(Locale.ENGLISH, "do not handle capture pointer event action:%d",
                        event.getAction()));
                break;
        }
        return true;
    }

    @Override
    public void onConnectionSuccess() {
        super.onConnectionSuccess();
        setRemoteCursorType(RemoteCursorType.REMOTE_SRC);
        post(new Runnable() {
            @Override
            public void run() {
                if (mSDK != null) {
                    resetRemoteCursorPos();
                }
            }
        });
    }

    @Override
    public void onCursorVisibility(boolean visible) {
        PcTcgSdk.sRemoteCursor.remoteCursorShowing = visible;
        updateCursorVisibility();
        if (visible) {
            // fall back to the local cursor if no remote cursor image has arrived
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadLocalCursor();
                }
            }, 1000);
        }
    }

    @Override
    public void onDesktop(int w, int h, int rotate, int frameRate, boolean test) {
        onDesktopUpdated(w, h, rotate, frameRate);
    }

    @Override
    public void onDrawFirstFrame() {
        if (mSDK == null) {
            TLog.w(TAG, "sdk is null!");
            return;
        }
        mSDK.checkCursorVisibility();
    }

    @Override
    public boolean onGenericMotionEvent(@NonNull MotionEvent event) {
        InputDevice device = null;
        String msg;
        // A failure to get the device is only logged; the event is then treated as having no
        // device and falls through to default handling.
        try {
            device = event.getDevice();
        } catch (Exception e) {
            msg = e.getMessage();
            TLog.d(TAG, msg);
        }
        if (mSDK == null) {
            msg = "tcgsdk is null!";
            TLog.e(TAG, msg);
            return false;
        }
        if (device == null) {
            msg = "Cannot get device from MotionEvent: " + event;
            TLog.e(TAG, msg);
        } else {
            TLog.i(TAG, "event:" + event + " isGamepad:" + isGamepad(device)
                    + "　source:" + device.getSources());
            // For a gamepad, all eight axes are read, shown in the debug view and sent through
            // sendEvents; the event is consumed even if sending throws.
            if (isGamepad(device)) {
                try {
                    float xBufDpad = event.getAxisValue(MotionEvent.AXIS_HAT_X);
                    float yBufDpad = event.getAxisValue(MotionEvent.AXIS_HAT_Y);
                    float xBufLeft = event.getAxisValue(MotionEvent.AXIS_X);
                    float yBufLeft = event.getAxisValue(MotionEvent.AXIS_Y);
                    float xBufRight = event.getAxisValue(MotionEvent.AXIS_Z);
                    float yBufRight = event.getAxisValue(MotionEvent.AXIS_RZ);
                    float ltValue = event.getAxisValue(MotionEvent.AXIS_BRAKE);
                    float rtValue = event.getAxisValue(MotionEvent.AXIS_GAS);

                    msg = String.format(Locale.ENGLISH, "dpadx:%f dpady:%f" + "%n" +
                                    "axislx:%f axisly:%f" + "%n" +
                                    "axisrx:%f axisry:%f" + "%n" +
                                    "lt:%f rt:%f",
                            xBufDpad, yBufDpad,
                            xBufLeft, yBufLeft,
                            xBufRight, yBufRight,
                            ltValue, rtValue);
                    printKeyText(msg);
                    TLog.d(TAG, msg);
                    sendEvents(xBufDpad, yBufDpad, xBufLeft, yBufLeft, xBufRight, yBufRight, ltValue, rtValue);
                } catch (Exception e) {
                    msg = e.getMessage();
                    TLog.e(TAG, msg);
                }
                return true;
            }
        }
        return super.onGenericMotionEvent(event);
    }

    @Override
    public void onGetCursor(@Nullable Bitmap imgBuffer, int width, int height) {
        if (imgBuffer != null) {
            TLog.v(TAG, "get cursor["
                    + imgBuffer.getHeight() + "," +
                    imgBuffer.getHeight() + "] hotspot(" + width + "," + height + ")");
            RemoteCursor cursor = PcTcgSdk.sRemoteCursor;
            cursor.hotSpotX = width;
            cursor.hotSpotY = height;
            cursor.cursorBitmap = imgBuffer;
            updateCursor();
        } else {
            TLog.e(TAG, "bitmap is null!!!");
        }
    }

    /**
     * @param keyCode KeyEvent.KEYCODE_*
     * @param event KeyEvent
     * @return true if consumed by local.
     */
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Reached for keys that dispatchKeyEvent left to normal dispatch. Other keys are sent as
        // keyboard events with the raw Android key code and are then also given to the default
        // handling.
        TLog.d(TAG, "onKeyDown->" + event);
        if ((event.getSource() == InputDevice.SOURCE_MOUSE ||
                event.getSource() == InputDevice.SOURCE_MOUSE_RELATIVE)
                && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // intercept back
            return true;
        }
        if (mSDK == null) {
            TLog.e(TAG, "tcgsdk is null!");
            return false;
        }
        // Keys from a pure mouse source are reported as a right-button press instead of a key
        // press.
        if (event.getSource() == InputDevice.SOURCE_MOUSE) {
            mSDK.sendRawEvent("{\"type\":\"mouseright\", \"down\":true}", null);
            return true;
        }
        sendKey(keyCode, true);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, @NonNull KeyEvent event) {
        // Release side of onKeyDown: mouse-source keys send the right-button release and other
        // keys send a keyboard release before default handling.
        TLog.d(TAG, "onKeyUp->" + event);
        if (mSDK == null) {
            TLog.e(TAG, "tcgsdk is null!");
            return false;
        }
        if (event.getSource() == InputDevice.SOURCE_MOUSE) {
            mSDK.sendRawEvent("{\"type\":\"mouseright\", \"down\":false}", null);
            return true;
        }
        sendKey(keyCode, false);
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean release() {
        unRegisterListeners();
        mCursorType.onDeactivate();
        mCursorContext = null;
        return super.release();
    }

    /**
     * Centers the cursor view; before layout the size is zero, so it reposts itself until the view
     * has both a width and a height.
     */
    public void resetLocalCursorPos() {
        if (getWidth() != 0 && getHeight() != 0) {
            updateCursorPos(getWidth() / 2, getHeight() / 2);
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                resetLocalCursorPos();
            }
        });
    }

    /**
     * Recenters the remote pointer without knowing its position: a move of minus the full remote
     * size, then plus half of it. Dividing by scale cancels the sensitivity applied inside
     * moveRelativeToInner. Example: remote 1920, viewport 960, scale 2 sends -1920 and then 960.
     */
    public void resetRemoteCursorPos() {
        if (isReleased()) {
            TLog.d(TAG, "cannot resetRemoteCursorPos, " + this + " is released.");
            return;
        }
        int wFrame = getViewPortWidth();
        int hFrame = getViewPortHeight();
        if (wFrame == 0 || hFrame == 0) {
            String errMsg = String.format(Locale.ENGLISH, "Cannot reset remote cursor pos, viewport:[%d,%d]", wFrame, hFrame);
            TLog.e(TAG, errMsg);
            return;
        }
        TLog.d(TAG, "Reset remote cursor pos.");
        moveRelativeToInner(-wFrame / mCursorContext.scale, -hFrame / mCursorContext.scale);
        moveRelativeToInner(wFrame / 2f / mCursorContext.scale, hFrame / 2f / mCursorContext.scale);
        // Sets the local accumulated position to half the viewport size, so later moveDelta calls
        // continue from there.
        mCursorContext.accumulatedX = (wFrame / 2f);
        mCursorContext.accumulatedY = (hFrame / 2f);
    }

    /**
     * Temporarily replaces bounds with an empty Rect for the reset to 1x, so applyScale runs with
     * zero offsets, then restores the caller-set bounds.
     */
    public void resetScaling() {
        PinchZoomController handler = mScalingHandler;
        // ensure reset scaling
        Rect tmp = handler.bounds;
        handler.bounds = new Rect();
        handler.applyScale(1, 1);
        handler.bounds = tmp;
    }

    /**
     * Sends the raw Android key code, not a mapped PC key; a JSON failure and a missing SDK both
     * end in the single error log below.
     */
    public void sendKey(int keyCode, boolean isPressed) {
        String msg;
        if (mSDK != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", "keyboard");
                jsonObject.put("key", keyCode);
                jsonObject.put("down", isPressed);
                mSDK.sendRawEvent(jsonObject.toString(), null);
                return;
            } catch (Exception e) {
                msg = "mouseDown->" + e.getMessage();
            }
        } else {
            msg = "tcgsdk is null!";
        }
        TLog.e(TAG, msg);
    }

    /**
     * A new state is built and activated only for a different type, so setting the same type keeps
     * the existing state and whatever it has accumulated.
     */
    public void setCursorType(@NonNull CursorType type) {
        if (isReleased()) {
            TLog.d(TAG, "cannot setCursorType, " + this + " is released.");
            return;
        }
        TLog.i(true, TAG, "set Cursor type " + type);
        if (type != mCursorType.getCursorType()) {
            mCursorType = createCursorState(type);
            mCursorType.onActivate();
            updateCursorVisibility();
        }
        if (mDebugView != null && mDebugView.getVisibility() == View.VISIBLE) {
            mDebugView.setOtherText("cursor:" + mCursorType.getCursorType());
        }
    }

    /**
     * Clamps to 0.01..10, so 0 or a negative value becomes 0.01 and 25 becomes 10; the log shows
     * the requested value, not the clamped one.
     */
    public void setMoveSensitivity(float scale) {
        String msg;
        if (isReleased()) {
            msg = "cannot setMoveSensitivity, " + this + " is released.";
        } else {
            mCursorContext.scale = (float) Math.max(0.01, Math.min(10, scale));
            msg = " set move sensitivity " + scale;
        }
        TLog.d(TAG, msg);

    }

    /**
     * Stored in the shared context, where the cursor states can reach it.
     */
    public void setOnGameViewTapListener(IOnGameViewTapListener tapListener) {
        if (isReleased()) {
            TLog.d(TAG, "cannot setOnGameViewTapListener, " + this + " is released.");
            return;
        }
        mCursorContext.tapListener = (tapListener);
    }

    /**
     * Stored in the shared context alongside the tap listener, for the cursor states.
     */
    public void setOnGameViewTouchListener(IOnGameViewTouchListener touchListener) {
        if (isReleased()) {
            TLog.d(TAG, "cannot setOnGameViewTouchListener, " + this + " is released.");
            return;
        }
        mCursorContext.touchListener = (touchListener);
    }

    public void setOnPinchZoomListener(IPinchZoomListener listener) {
        mScalingHandler.pinchListener = (listener);
    }

    /**
     * Every call flips the flag, including the one in init, which resets it right after.
     */
    @Override
    public void setOnTouchListener(OnTouchListener touchListener) {
        mSetOnTouchListenerByUser = true;
        super.setOnTouchListener(touchListener);
    }

    /**
     * These bounds limit the pinch pan in handleMotion and are swapped out briefly by
     * resetScaling.
     */
    public void setPinchOffset(Rect offset) {
        mScalingHandler.bounds = (offset);
    }

    /**
     * Registers this view for every SDK callback it implements, shares the SDK with the cursor
     * states, then replays any cached cursor; a null sdk leaves the current one in place.
     */
    void setSDK(PcTcgSdk sdk) {
        if (isReleased()) {
            TLog.d(TAG, "cannot setSDK, " + this + " is released.");
            return;
        }
        TLog.i(TAG, "set sdk for " + this);
        if (sdk != null) {
            mSDK = sdk;
            mSDK.registerStatsListener(this);
            mSDK.registerReconnectListener(this);
            mSDK.registerCursorVisibilityChangeListener(this);
            mSDK.registerCursorBitmapListener(this);
            mSDK.registerTcgListener(this);
            mSDK.registerRemoteDesktopChangeListener(this);
            mSDK.registerResolutionChangeListener(this);
            mCursorContext.sdk = mSDK;
            loadCursor();
        }
    }

    public void setTouchClickKey(CursorType.TouchClickKey clickKey) {
        if (isReleased()) {
            TLog.d(TAG, "cannot setTouchClickKey, " + this + " is released.");
            return;
        }
        TLog.d(TAG, "set touch click key " + clickKey);
        mCursorContext.clickKey = clickKey;
    }

    /**
     * Always throws, so callers cannot rotate the video of a PC view.
     */
    @Override
    public boolean setVideoRotation(VideoRotation rotation) {
        throw new UnsupportedOperationException("PCGameView do not support video rotation.");
    }

    @Override
    protected void updateViewAccordingRemoteDesktop() {
        updateCursor();
        resetLocalCursorPos();
        if (mCursorContext != null) {
            mCursorContext.height = mRemoteHeight;
            mCursorContext.width = mRemoteWidth;
        }
    }

    /**
     * Values are sent as ints through setRemoteCursorType; only REMOTE_SRC is used in this class.
     */
    enum RemoteCursorType {
        NONE(-1),
        LOCAL(0),
        REMOTE_SRC(1),
        REMOTE_DRAW(2);

        public final int value;

        RemoteCursorType(int value) {
            this.value = value;
        }
    }
}
