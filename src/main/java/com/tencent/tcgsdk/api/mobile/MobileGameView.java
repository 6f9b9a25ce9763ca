/*
 * Abstract game view that turns local Android touch events into cloud phone touches, mapped
 * through the current viewport and video rotation. onTouchEvent dispatches down, up and move
 * actions to send. send centres each touch into the viewport, clamps it, rotates it and hands it
 * through sendTouch to the IMobileTcgSdk held in mSDK. Touches are only forwarded after setSDK,
 * which registers this view for stats, reconnect, core, desktop and resolution events; release
 * undoes those registrations and clears mSDK. Desktop updates from the SDK go on to
 * onDesktopUpdated.
 */
package com.tencent.tcgsdk.api.mobile;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.tencent.tcgsdk.TLog;
import com.tencent.tcgsdk.api.IViewRenderer;
import com.tencent.tcgsdk.api.SimpleGameView;

import java.util.Locale;

@SuppressWarnings("unused")
public abstract class MobileGameView<T extends IViewRenderer> extends SimpleGameView<T>
        implements IDesktopListener {

    /**
     * Remote action codes; they equal IMobileTcgSdk's ACTION_DOWN, ACTION_MOVE and ACTION_UP
     * values 0, 1 and 2.
     */
    private static final int REMOTE_EVENT_ACTION_DOWN = 0;
    private static final int REMOTE_EVENT_ACTION_MOVE = 1;
    private static final int REMOTE_EVENT_ACTION_UP = 2;
    /**
     * Null until setSDK; while null, sendTouch logs and drops every touch.
     */
    protected IMobileTcgSdk mSDK;

    public MobileGameView(Context context) {
        this(context, null);
    }

    public MobileGameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Calls the overridden setupDebugView, which pins the debug view to the bottom-left of this
     * layout.
     */
    public MobileGameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupDebugView();
    }

    /**
     * isPortrait is true when the rotation value divided by 90 is even. A value of 90 gives 1,
     * which is odd, so width and height are swapped to match the rotated picture.
     */
    @Override
    public int videoWidth() {
        return isPortrait() ? mVideoWidth : mVideoHeight;
    }

    @Override
    public int videoHeight() {
        return isPortrait() ? mVideoHeight : mVideoWidth;
    }

    private boolean isPortrait() {
        return mCurrentVideoRotation.getValue() / 90 % 2 == 0;
    }

    /**
     * Builds the debug text only when the debug view exists and is visible, so ordinary touches
     * skip the string work.
     */
    private void printTouchInfo(int x, int y, int xOffset, int yOffset,
                                int rx, int ry) {
        if (mDebugView != null && mDebugView.getVisibility() == View.VISIBLE) {
            String text = "";
            text += "local: " + x + "," + y + "\n";
            text += "remote: " + rx + "," + ry + "\n";
            text += "offset: " + xOffset + "," + yOffset + "\n";
            text += "rotation: " + mCurrentVideoRotation + "\n";
            text += "video:" + mVideoWidth + "x" + mVideoHeight + "\n";
            text += "view port:" + mViewport + "\n";
            text += "scale: " + mScaleType + "\n";
            mDebugView.setOtherText(text);
        }
    }

    /**
     * Maps a view-relative touch to remote coordinates. The viewport size is the video area and
     * getWidth/getHeight are this view group; half their difference shifts the touch into viewport
     * space.
     */
    private void send(int action, int pointerId, float x, float y, long ts, float pressure) {
        int localWidth = getViewPortWidth();
        int localHeight = getViewPortHeight();

        // 使用ViewGroup的宽高
        int parentWidth = getWidth();
        int parentHeight = getHeight();

        // A zero-sized viewport gives the mapping no area, so the touch is logged and dropped.
        if (localWidth == 0 || localHeight == 0) {
            TLog.e(TAG, String.format(Locale.ENGLISH,
                    "Cannot calculate remote coordinate! local[%d,%d]",
                    localWidth, localHeight));
            return;
        }

        float rx;
        float ry;
        // 修改坐标的，都是debug的值
        int local_x = (int) x;
        int local_y = (int) y;
        // Example: a viewport 1200 wide in a 1080 parent gives xOffset (1200-1080)/2 = 60, so a
        // touch at x 0 maps to 60. A 1000 viewport gives -40, so a touch at x 30 becomes -10 and
        // is clamped to 0.
        int xOffset = (localWidth - parentWidth) / 2;
        int yOffset = (localHeight - parentHeight) / 2;
        // 滑动坐标不能越界
        x = Math.max(0, x + xOffset);
        x = Math.min(x, localWidth);
        y = Math.max(0, y + yOffset);
        y = Math.min(y, localHeight);
        // Rotates viewport coordinates into the remote frame; for 90 and 270 the size sent is
        // swapped. Example at 90 with a 1920x1080 viewport: x 1900, y 100 gives rx 100, ry 20,
        // sent as 1080x1920.
        switch (mCurrentVideoRotation) {
            case ROTATION_0: {
                rx = x;
                ry = y;
                sendTouch(local_x, local_y, rx, ry, action, pointerId, localWidth,
                        localHeight, ts, xOffset, yOffset);
                break;
            }
            case ROTATION_90: {
                rx = y;
                ry = localWidth - x;
                sendTouch(local_x, local_y, rx, ry, action, pointerId, localHeight,
                        localWidth, ts, xOffset, yOffset);
                break;
            }
            case ROTATION_180: {
                rx = localWidth - x;
                ry = localHeight - y;
                sendTouch(local_x, local_y, rx, ry, action, pointerId,
                        localWidth, localHeight, ts, xOffset, yOffset);
                break;
            }
            case ROTATION_270: {
                rx = localHeight - y;
                ry = x;
                sendTouch(local_x, local_y, rx, ry, action, pointerId, localHeight, localWidth,
                        ts, xOffset, yOffset);
                break;
            }
            default:
                // Any rotation outside the four cases throws, so mCurrentVideoRotation must hold
                // one of them.
                throw new IllegalStateException("rotation is illegal:" + mCurrentVideoRotation);
        }

        TLog.v(TAG, "type:" + action
                + " x:" + rx + ",y:" + ry
                + " origin[" + local_x + "," + local_y + "] offset[" + xOffset + "," + yOffset + "]"
                + ",local[" + localWidth + "," + localHeight + "]"
                + ",parent[" + parentWidth + "," + parentHeight + "]"
                + " rotation:" + mCurrentVideoRotation
                + " Renderer[" + getViewRendererLayoutWidth() + "," + getViewRendererLayoutHeight() + "]");
    }

    /**
     * ACTION_MOVE carries every pointer in one event, so each pointer index gets its own remote
     * move, tagged with that pointer's id.
     */
    private void sendMove(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            int pointerCount = ev.getPointerCount();
            // One PointerProperties object is reused for every index instead of being allocated
            // per pointer.
            MotionEvent.PointerProperties property = new MotionEvent.PointerProperties();
            for (int i = 0; i < pointerCount; i++) {
                ev.getPointerProperties(i, property);
                float x;
                float y;
                float pressure;
                // These calls read by pointer index, which is then sent with that pointer's id.
                if (pointerCount > i) {
                    x = ev.getX(i);
                    y = ev.getY(i);
                    pressure = ev.getPressure(i);
                } else {
                    x = ev.getX();
                    y = ev.getY();
                    pressure = ev.getPressure();
                }
                send(REMOTE_EVENT_ACTION_MOVE, property.id, x, y, ev.getEventTime(), pressure);
            }
        }
    }

    /**
     * Last step before the SDK: it refreshes the debug overlay, then forwards the already rotated
     * coordinates and frame size.
     */
    private void sendTouch(int local_x, int local_y, float rx, float ry,
                           int action, int pointerId, int localWidth, int localHeight,
                           long ts, int xOffset, int yOffset) {
        if (mSDK == null) {
            TLog.v(TAG, "sdk is null, cannot send touch!");
            return;
        }

        printTouchInfo(local_x, local_y, xOffset, yOffset, (int) rx, (int) ry);
        // pressure实际没有用到
        mSDK.sendTouch(rx, ry, action, pointerId, localWidth, localHeight, ts);
    }

    /**
     * The visibility argument is ignored; only the rectangle goes on to onDesktopUpdated.
     */
    @Override
    public void onDesktop(int left, int top, int right, int bottom, int visibility) {
        onDesktopUpdated(left, top, right, bottom);
    }

    /**
     * Masking splits the packed action. For example 0x0105 gives action 5 (ACTION_POINTER_DOWN)
     * and pointer index 1; plain DOWN and UP have index 0. Returning true keeps the rest of the
     * gesture coming to this view.
     */
    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        TLog.d(TAG, String.valueOf(event));
        final int action = event.getAction() & MotionEvent.ACTION_MASK;
        final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
                >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        final int pointerId = event.getPointerId(pointerIndex);
        // First and extra fingers share the remote DOWN and UP codes and are told apart by pointer
        // id; CANCEL and other actions send nothing.
        switch (action) {
            case MotionEvent.ACTION_MOVE:
                sendMove(event);
                break;

            // 手指按下屏幕
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                send(REMOTE_EVENT_ACTION_DOWN, pointerId, event.getX(pointerIndex),
                        event.getY(pointerIndex), event.getEventTime(),
                        event.getPressure(pointerIndex));
                break;

            // 手指抬起屏幕
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                send(REMOTE_EVENT_ACTION_UP, pointerId, event.getX(pointerIndex),
                        event.getY(pointerIndex), event.getEventTime(),
                        event.getPressure(pointerIndex));
                break;
            default:
                break;
        }

        return true;
    }

    /**
     * Leaves every listener list that setSDK joined before dropping mSDK, so the SDK stops calling
     * into this released view.
     */
    @Override
    public boolean release() {
        if (mSDK != null) {
            mSDK.unRegisterTcgListener(this);
            mSDK.unRegisterStatsListener(this);
            mSDK.unRegisterReconnectListener(this);
            mSDK.unRegisterRemoteDesktopChangeListener(this);
            mSDK.unRegisterResolutionChangeListener(this);
            mSDK = null;
        }
        return super.release();
    }

    /**
     * Package-private; MobileTcgSdk calls it from its constructor and from replace. A null sdk is
     * logged and leaves any earlier mSDK in place.
     */
    void setSDK(IMobileTcgSdk sdk) {
        if (sdk == null) {
            TLog.e(TAG, "sdk is null!!");
            return;
        }
        TLog.i(TAG, "set sdk for " + this);
        mSDK = sdk;
        mSDK.registerStatsListener(this);
        mSDK.registerReconnectListener(this);
        mSDK.registerTcgListener(this);
        mSDK.registerRemoteDesktopChangeListener(this);
        mSDK.registerResolutionChangeListener(this);
    }

    /**
     * Casts the debug view's layout params to RelativeLayout params, so it must sit in a
     * RelativeLayout.
     */
    @Override
    public void setupDebugView() {
        super.setupDebugView();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mDebugView.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mDebugView.setLayoutParams(params);
    }


}
