/*
 * Routes every touch on this layout to the on-screen controls found in a content view: rockers,
 * round keys, wheel keys, or, when no control is hit, a touchpad-style mouse area. setContentView
 * walks the view tree once to fill the control lists; each pointer then gets a TouchPoint on down,
 * is found again by pointer id on move and up, and drives the mouse, key and rocker listeners. Key
 * presses pass through pressKey/releaseKey into postKeyDown/postKeyUp, which turn negative scan
 * codes into mouse actions and hand other codes to the key listener. Combination keys are replayed
 * by a scheduler feeding keyHandler, and continuous keys re-post themselves on the main Handler
 * until released.
 */
package com.dravovel.mobileirdc.ui.view.jview;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.VibrateUtils;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.yy.circlewheelview.OnWheelClickListener;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.common.CallBackMode;
import com.dravovel.mobileirdc.data.common.Direction;
import com.dravovel.mobileirdc.data.common.DirectionMode;
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean;
import com.dravovel.mobileirdc.data.model.entity.TouchPoint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Touch input dispatcher for composite keys, mouse, rockers, and wheel keys.
 */
public class JVKeyView extends RelativeLayout implements OnWheelClickListener {
    /**
     * Static, so it is shared by every instance; clearPressedKeys on one view therefore removes
     * callbacks posted by all of them. It carries continuous-key repeats and the deferred releases
     * from releaseConflictingKeys.
     */
    private static Handler mainHandler = new Handler();
    public static boolean enabled = true;
    /**
     * Applied to each control as it is collected in collectKeyViews; changing it later does not
     * touch controls already collected.
     */
    public static float defaultAlpha = 0.8f;

    private Context context;
    private ViewGroup contentView;

    /**
     * Last position of the pointer on a fling-enabled round key, used as the base for relative
     * mouse offsets. There is one pair for the whole view, so each new fling key press overwrites
     * it.
     */
    private float downX, downY;
    /**
     * Last position of the mouse-area pointer; onMouseMove offsets are measured from here and it
     * is moved forward after each offset is sent.
     */
    private float mouseLastX, mouseLastY;

    /**
     * Scan code to the ContinuousKeyTask currently posted for it, so releaseKey can pass the same
     * instance to removeCallbacks. clearPressedKeys sets it to null and pressKey recreates it.
     */
    private Map<Integer, Runnable> pendingRunnables = new HashMap<>();
    /**
     * Set only when the first finger of a gesture lands in the mouse area; while set, the raw
     * MotionEvent is forwarded instead of relative movement. Cleared on up and on cancel.
     */
    private boolean mouseActive = false;
    /**
     * Long-press keys that are currently latched, keyed by scan code, so clearPressedKeys can send
     * their key-up.
     */
    private Map<Integer, View> pressedViews = new ArrayMap<>();

    /**
     * Number of pointers currently in the mouse area. Relative movement and raw forwarding on move
     * both require exactly one.
     */
    private int mousePointCount = 0;

    /**
     * Filled by collectKeyViews in depth-first child order; hit testing walks the lists in this
     * order, so the first matching control wins.
     */
    public List<RoundView> roundViews = new ArrayList<>();
    public List<RockerView> rockerViews = new ArrayList<>();
    public List<WheelKeyView> wheelKeyViews = new ArrayList<>();

    /**
     * One entry per active pointer: its down position, pointer id and target control, with a null
     * view meaning the mouse area. Entries leave on pointer up and are all cleared on up and
     * cancel.
     */
    private ArrayList<TouchPoint> touchPoints = new ArrayList<>();
    /**
     * Created anew by each startSequence and shut down by stopSequence; at most one is kept at a
     * time.
     */
    private ScheduledExecutorService scheduler;
    public KeyActionListener jKeyListener;
    KeyActionListenerMouse mouseListener;
    RockerViewListener rockerListener;

    /**
     * Keys of the combination currently replaying; pressKey replaces it with the pressed key's own
     * list by reference.
     */
    public ArrayList<JVkeyBean> sequenceKeys = new ArrayList<>();
    /**
     * Volatile because the scheduler thread advances it while keyHandler reads it for logging on
     * its own thread.
     */
    private volatile int keyIndex;
    /**
     * Index of the wheel region last entered, or -1 after a wheel center is touched; on release it
     * picks the wheel key to fire.
     */
    int lastWheelArea = 0;

    /**
     * onMouseEvent receives the raw MotionEvent, while onMouseMove receives integer offsets
     * relative to the previous position.
     */
    public interface KeyActionListenerMouse {
        void onLeftDown();
        void onLeftUp();
        void onRightDown();
        void onRightUp();
        void onMiddleDown();
        void onMiddleUp();
        void onSideDown();
        void onMouseMove(int x, int y);
        void onMouseEvent(MotionEvent e);
        void onWheelScroll(int offset, MotionEvent event);
    }

    /**
     * rockerType is passed through from the RockerView so one listener can tell rockers apart.
     */
    public interface RockerViewListener {
        void onRockerStart(int rockerType);
        void onRockerDirection(Direction direction, int rockerType);
        void onRockerFinish(int rockerType);
    }

    /**
     * Sends one tap of a key per period and re-posts itself until releaseKey removes it from
     * mainHandler.
     */
    class ContinuousKeyTask implements Runnable {
        private KeyView keyView;
        private int scanCode;
        private MotionEvent event;

        public ContinuousKeyTask(KeyView keyView, int scanCode, MotionEvent event) {
            this.keyView = keyView;
            this.scanCode = scanCode;
            this.event = event;
        }

        @Override
        public void run() {
            try {
                postKeyDown(scanCode, event);
                // The period counts the 20 ms hold, so a frequency of 1 gives 1000 - 20 = 980 ms
                // of waiting and a full cycle of about 1000 ms.
                long delayTime = (long) keyView.getContinuousFrequency() * 1000 - 20;
                Thread.sleep(20);
                postKeyUp(scanCode, event);
                // Re-posting this same instance is what lets removeCallbacks with the stored
                // instance stop the loop.
                mainHandler.postDelayed(this, delayTime);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Receives one message per combination step, with what holding the scan code and arg1 the
     * 1-based position. Each message presses its key; when arg1 equals the list size the whole
     * list is released in order and the scheduler stopped. For keys A, B, C: A down at 0 ms, B at
     * 20 ms, C at 40 ms, then A, B, C up together.
     */
    private Handler keyHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int keyCode = msg.what;
            MotionEvent e = (MotionEvent) msg.obj;
            postKeyDown(keyCode, e);
            LogUtils.e("组合键事件", "发送第" + keyIndex + "次按键按下消息,keycode为:" + keyCode + ",按键总数为:" + sequenceKeys.size());
            if (msg.arg1 == sequenceKeys.size()) {
                for (int i = 0; i < sequenceKeys.size(); i++) {
                    JVkeyBean jVkeyBean = sequenceKeys.get(i);
                    postKeyUp(jVkeyBean.getScanCode(), e);
                    LogUtils.e("组合键事件", "发送第" + i + "次按键抬起消息,keycode为:" + jVkeyBean.getScanCode() + ",按键总数为:" + sequenceKeys.size());
                }
                stopSequence();
            }
        }
    };

    public JVKeyView(Context context) {
        super(context);
        this.context = context;
    }

    public JVKeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public JVKeyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Clearing the lists first keeps controls from an earlier content view out of hit testing
     * before the new tree is collected and added as a child.
     */
    public void setContentView(ViewGroup contentView) {
        this.contentView = contentView;
        this.roundViews.clear();
        this.rockerViews.clear();
        this.wheelKeyViews.clear();
        collectKeyViews(this.contentView);
        addView(this.contentView);
    }

    public void setJKeyListener(KeyActionListener listener) {
        this.jKeyListener = listener;
    }

    public void setJVKeyMouseListener(KeyActionListenerMouse l) {
        this.mouseListener = l;
    }

    public void setRockerViewListener(RockerViewListener l) {
        this.rockerListener = l;
    }

    /**
     * Stopping any earlier replay first keeps at most one sequence running. The task runs on the
     * scheduler thread every 20 ms, starting at once, and only hands messages to keyHandler, so
     * listener calls stay on the handler's thread. The press event e is attached to every message.
     */
    private void startSequence(MotionEvent e) {
        stopSequence();
        scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                JVkeyBean jVkeyBean = sequenceKeys.get(keyIndex);
                if (keyIndex < sequenceKeys.size()) {
                    Message message = Message.obtain();
                    message.what = jVkeyBean.getScanCode();
                    message.obj = e;
                    message.arg1 = keyIndex + 1;
                    keyHandler.sendMessage(message);
                }
                // Advances on every run; keyHandler stops the scheduler after the step whose arg1
                // equals the list size.
                keyIndex++;
            }
        }, 0, 20, TimeUnit.MILLISECONDS);
    }

    /**
     * shutdownNow interrupts the running task and drops queued runs; nulling the field makes
     * repeated calls do nothing.
     */
    private void stopSequence() {
        if (scheduler != null) {
            scheduler.shutdownNow();
            scheduler = null;
        }
    }

    /**
     * Compares the point with the view's layout left/top and measured size, edges included, so the
     * point must be in the same coordinate space as the view's layout position. For left 100 and
     * width 50, x from 100 to 150 hits.
     */
    private boolean isTouchInView(View view, float rawX, float rawY) {
        if (view == null) return false;
        int left = view.getLeft();
        int top = view.getTop();
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        return (rawY >= top && rawY <= top + height) &&
                (rawX >= left && rawX <= left + width);
    }

    /**
     * super is never called, so child views get no touch events of their own; all pressed art and
     * control feedback is driven from this class.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        return handleTouch(e);
    }

    /**
     * Index, id and coordinates belong to the pointer that changed; for ACTION_MOVE this is index
     * 0, and handleActionMove reads every pointer itself. true is returned for every action so the
     * whole gesture keeps arriving here.
     */
    private boolean handleTouch(MotionEvent e) {
        int action = e.getActionMasked();
        int pointIndex = e.getActionIndex();
        int pointId = e.getPointerId(pointIndex);
        float x = e.getX(pointIndex);
        float y = e.getY(pointIndex);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                return handleActionDown(e, action, pointIndex, pointId, x, y);
            case MotionEvent.ACTION_POINTER_DOWN:
                handleActionPointerDown(e, action, pointIndex, pointId, x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                return handleActionMove(e, action, pointIndex, pointId, x, y);
            case MotionEvent.ACTION_UP:
                return handleActionUp(e, action, pointIndex, pointId, x, y);
            case MotionEvent.ACTION_CANCEL:
                handleActionCancel(e, action, pointIndex, pointId, x, y);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                handleActionPointerUp(e, action, pointIndex, pointId, x, y);
                break;
        }
        return true;
    }

    /**
     * Checks rockers, then round keys, then wheel centers, and only then falls back to the mouse
     * area; the first hit records a TouchPoint and returns.
     */
    private boolean handleActionDown(MotionEvent e, int action, int pointIndex, int pointId, float x, float y) {
        for (RockerView rockerView : rockerViews) {
            boolean touchInView = isTouchInView(rockerView, x, y);
            if (touchInView) {
                // Subtracting the rocker's x/y converts the touch to rocker-local coordinates.
                rockerView.touchDown(x - rockerView.getX(), y - rockerView.getY());
                TouchPoint touchPoint = new TouchPoint();
                touchPoint.downX = x;
                touchPoint.downY = y;
                touchPoint.pointId = pointId;
                touchPoint.pointIndex = pointIndex;
                touchPoint.view = rockerView;
                this.touchPoints.add(touchPoint);
                return true;
            }
        }

        for (RoundView roundView : roundViews) {
            if (isTouchInView(roundView, x, y)) {
                pressKey(roundView, roundView.getScanCode(), e);
                // A fling key also acts as a mouse drag, so its down position becomes the base for
                // movement offsets.
                if (roundView.isFling()) {
                    this.downX = x;
                    this.downY = y;
                }
                TouchPoint touchPoint = new TouchPoint();
                touchPoint.downX = x;
                touchPoint.downY = y;
                touchPoint.pointId = pointId;
                touchPoint.pointIndex = pointIndex;
                touchPoint.view = roundView;
                this.touchPoints.add(touchPoint);
                return true;
            }
        }

        for (WheelKeyView wheelKeyView : wheelKeyViews) {
            float touchpointX = x - wheelKeyView.getX();
            float touchpointY = y - wheelKeyView.getY();
            // Only the center of a wheel key starts it. Registering this view as the click
            // listener routes the region callbacks back to sendKeyDown/sendKeyUp, and the -1 reset
            // means lifting without entering a region fires nothing.
            if (wheelKeyView.isInCenter(touchpointX, touchpointY)) {
                wheelKeyView.setMOnWheelClickListener(this);
                lastWheelArea = -1;
                wheelKeyView.showRect(true);
                // Vibration follows a stored preference that defaults to on.
                if (SPStaticUtils.getBoolean("vibration_switch", true)) {
                    VibrateUtils.vibrate(50L);
                }
                TouchPoint touchPoint = new TouchPoint();
                touchPoint.downX = x;
                touchPoint.downY = y;
                touchPoint.pointId = pointId;
                touchPoint.pointIndex = pointIndex;
                touchPoint.view = wheelKeyView;
                this.touchPoints.add(touchPoint);
                return true;
            }
        }

        // First finger in the mouse area: the raw down event goes to the mouse listener, which
        // must already be set since it is called without a null check.
        this.mousePointCount++;
        this.mouseLastX = x;
        this.mouseLastY = y;
        TouchPoint touchPoint = new TouchPoint();
        touchPoint.downX = x;
        touchPoint.downY = y;
        touchPoint.pointId = pointId;
        touchPoint.pointIndex = pointIndex;
        touchPoint.view = null;
        this.touchPoints.add(touchPoint);
        this.mouseListener.onMouseEvent(e);
        this.mouseActive = true;
        return true;
    }

    /**
     * Same hit order as the first down, but a mouse-area finger forwards the raw event only if the
     * gesture's first finger already activated the mouse, and never sets mouseActive itself.
     */
    private void handleActionPointerDown(MotionEvent e, int action, int pointIndex, int pointId, float x, float y) {
        this.lastPointerX = x;
        this.lastPointerY = y;

        for (RockerView rockerView : this.rockerViews) {
            if (isTouchInView(rockerView, x, y)) {
                float touchpointX = x - rockerView.getX();
                float touchpointY = y - rockerView.getY();
                rockerView.touchDown(touchpointX, touchpointY);
                TouchPoint touchPoint = new TouchPoint();
                touchPoint.downX = x;
                touchPoint.downY = y;
                touchPoint.pointIndex = pointIndex;
                touchPoint.pointId = pointId;
                touchPoint.view = rockerView;
                this.touchPoints.add(touchPoint);
                return;
            }
        }

        for (RoundView roundView : this.roundViews) {
            if (isTouchInView(roundView, x, y)) {
                pressKey(roundView, roundView.getScanCode(), e);
                if (roundView.isFling()) {
                    this.downX = x;
                    this.downY = y;
                }
                TouchPoint touchPoint = new TouchPoint();
                touchPoint.downX = x;
                touchPoint.downY = y;
                touchPoint.pointId = pointId;
                touchPoint.pointIndex = pointIndex;
                touchPoint.view = roundView;
                this.touchPoints.add(touchPoint);
                return;
            }
        }

        for (WheelKeyView wheelKeyView : this.wheelKeyViews) {
            float touchpointX = x - wheelKeyView.getX();
            float touchpointY = y - wheelKeyView.getY();
            if (wheelKeyView.isInCenter(touchpointX, touchpointY)) {
                wheelKeyView.setMOnWheelClickListener(this);
                lastWheelArea = -1;
                wheelKeyView.showRect(true);
                if (SPStaticUtils.getBoolean("vibration_switch", true)) {
                    VibrateUtils.vibrate(50L);
                }
                TouchPoint touchPoint = new TouchPoint();
                touchPoint.downX = x;
                touchPoint.downY = y;
                touchPoint.pointId = pointId;
                touchPoint.pointIndex = pointIndex;
                touchPoint.view = wheelKeyView;
                this.touchPoints.add(touchPoint);
                return;
            }
        }

        // With two fingers in the mouse area the count is 2, so handleActionMove stops sending
        // movement until one of them lifts.
        this.mousePointCount++;

        if (this.mouseActive) {
            this.mouseListener.onMouseEvent(e);
        }
        this.mouseLastX = x;
        this.mouseLastY = y;
        TouchPoint touchPoint = new TouchPoint();
        touchPoint.downX = x;
        touchPoint.downY = y;
        touchPoint.pointId = pointId;
        touchPoint.pointIndex = pointIndex;
        touchPoint.view = null;
        this.touchPoints.add(touchPoint);
    }

    /**
     * For each pointer in the event, every TouchPoint with its id is handled according to its
     * target, with coordinates looked up by pointer id since indices shift when fingers lift.
     */
    private boolean handleActionMove(MotionEvent e, int action, int pointIndex, int pointId, float x, float y) {
        int count = e.getPointerCount();
        for (int i = 0; i < count; i++) {
            int pid = e.getPointerId(i);
            for (TouchPoint point : touchPoints) {
                if (point.pointId != -1 && pid == point.pointId) {
                    float fx = e.getX(e.findPointerIndex(point.pointId));
                    float fy = e.getY(e.findPointerIndex(point.pointId));
                    if (point.view == null) {
                        // The 10 px dead zone is measured from the down position, not the last
                        // one: from a down at (100,100), (105,108) is ignored while (112,100)
                        // passes, and every later move past it counts.
                        boolean beyond = Math.abs(fx - point.downX) > 10 || Math.abs(fy - point.downY) > 10;
                        if (beyond) {
                            // One active mouse finger forwards the raw event and skips relative
                            // movement; continue moves on to the next TouchPoint.
                            if (mouseActive && mousePointCount == 1) {
                                mouseListener.onMouseEvent(e);
                                continue;
                            }
                            // Reached when the lone mouse finger did not start the gesture; from
                            // mouseLastX 200 to fx 215 the offset is 15, then the base moves to
                            // 215.
                            int offsetX = (int) (fx - mouseLastX);
                            int offsetY = (int) (fy - mouseLastY);
                            if (mousePointCount == 1) {
                                mouseListener.onMouseMove(offsetX, offsetY);
                                mouseLastX = fx;
                                mouseLastY = fy;
                            }
                        }
                    } else if (point.view instanceof KeyView) {
                        KeyView keyView = (KeyView) point.view;
                        if (keyView.isFling()) {
                            // Offsets come from the previous fling position, which is then moved
                            // forward, so each move sends only its increment.
                            int offsetX = (int) (fx - downX);
                            int offsetY = (int) (fy - downY);
                            mouseListener.onMouseMove(offsetX, offsetY);
                            downX = fx;
                            downY = fy;
                        }
                    } else if (point.view instanceof RockerView) {
                        RockerView rockerView = (RockerView) point.view;
                        float touchpointX = fx - point.view.getX();
                        float touchpointY = fy - point.view.getY();
                        rockerView.touchMove(touchpointX, touchpointY);
                    }

                    // A separate if rather than else-if, so wheel keys are checked whatever the
                    // branches above matched.
                    if (point.view instanceof WheelKeyView) {
                        WheelKeyView wheelKeyView = (WheelKeyView) point.view;
                        float touchpointX = fx - point.view.getX();
                        float touchpointY = fy - point.view.getY();
                        int area = wheelKeyView.inAreaPos(touchpointX, touchpointY, wheelKeyView.getMRegionList());
                        // inAreaPos gives -1 outside every region; leaving a region redraws the
                        // plain ring. lastWheelArea is not reset here, so lifting outside every
                        // region still fires the region last entered.
                        if (area == -1) {
                            if (wheelKeyView.getMLastArea() > -1) {
                                wheelKeyView.setMLastArea(-1);
                                wheelKeyView.showRect(true);
                            }
                        } else if (area != wheelKeyView.getMLastArea()) {
                            wheelKeyView.invalidate();
                            lastWheelArea = area;
                            wheelKeyView.setMLastArea(area);
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Last finger up: movement counting resets, only TouchPoints with this pointer's id are
     * released, and then every TouchPoint and the mouse-active state are dropped.
     */
    private boolean handleActionUp(MotionEvent e, int action, int pointIndex, int pointId, float x, float y) {
        mousePointCount = 0;
        for (TouchPoint point : touchPoints) {
            if (pointId == point.pointId) {
                if (point.view == null) {
                    mouseLastX = x;
                    mouseLastY = y;
                    mouseListener.onMouseEvent(e);
                } else if (point.view instanceof KeyView) {
                    KeyView relativeLayout = (KeyView) point.view;
                    releaseKey(relativeLayout, relativeLayout.getScanCode(), e);
                } else if (point.view instanceof RockerView) {
                    RockerView rockerView = (RockerView) point.view;
                    rockerView.touchUp();
                }
                if (point.view instanceof WheelKeyView) {
                    WheelKeyView wheelKeyView = (WheelKeyView) point.view;
                    if (lastWheelArea > -1) {
                        // A wheel key fires on release as a back-to-back down and up of the chosen
                        // region's key, with clearData and showRect(false) in between.
                        wheelKeyView.getMOnWheelClickListener().onWheelKeyDown(wheelKeyView.getMWheelKeyList().get(lastWheelArea), e);
                    }
                    wheelKeyView.clearData();
                    wheelKeyView.showRect(false);
                    if (lastWheelArea > -1) {
                        wheelKeyView.getMOnWheelClickListener().onWheelKeyUp(wheelKeyView.getMWheelKeyList().get(lastWheelArea), e);
                    }
                }
            }
        }
        mouseActive = false;
        touchPoints.clear();
        return true;
    }

    /**
     * Cancel releases every held key and rocker and clears touchPoints and mousePointCount.
     */
    private void handleActionCancel(MotionEvent e, int action, int pointIndex, int pointId, float x, float y) {
        for (TouchPoint point : touchPoints) {
            // mouseActive is cleared only when a mouse-area pointer exists, and the raw cancel
            // event goes to the mouse listener once per such pointer.
            if (point.view == null) {
                mouseLastX = x;
                mouseLastY = y;
                mouseActive = false;
                mouseListener.onMouseEvent(e);
            } else if (point.view instanceof KeyView) {
                KeyView keyView = (KeyView) point.view;
                releaseKey(keyView, keyView.getScanCode(), e);
            } else if (point.view instanceof RockerView) {
                ((RockerView) point.view).touchUp();
            }
        }
        mousePointCount = 0;
        touchPoints.clear();
    }

    /**
     * Removes only this pointer's entries; removing through the iterator avoids a
     * ConcurrentModificationException while the list is walked.
     */
    private void handleActionPointerUp(MotionEvent e, int action, int pointIndex, int pointId, float x, float y) {
        Iterator<TouchPoint> iterator = touchPoints.iterator();

        while (iterator.hasNext()) {
            TouchPoint point = iterator.next();
            if (pointId == point.pointId) {
                if (point.view == null) {
                    // The count never drops below 0; once exactly one mouse finger remains, the
                    // raw event is forwarded so the listener sees the change.
                    if (this.mousePointCount > 0) {
                        this.mousePointCount--;
                    }
                    if (this.mousePointCount == 1) {
                        this.mouseListener.onMouseEvent(e);
                    }
                } else if (point.view instanceof KeyView) {
                    KeyView relativeLayout = (KeyView) point.view;
                    releaseKey(relativeLayout, relativeLayout.getScanCode(), e);
                } else if (point.view instanceof RockerView) {
                    ((RockerView) point.view).touchUp();
                } else if (point.view instanceof WheelKeyView) {
                    // Fires the selected region exactly as handleActionUp does, for a wheel key
                    // lifted while other fingers stay down.
                    WheelKeyView wheelKeyView = (WheelKeyView) point.view;
                    if (lastWheelArea > -1) {
                        wheelKeyView.getMOnWheelClickListener().onWheelKeyDown(wheelKeyView.getMWheelKeyList().get(lastWheelArea), e);
                    }
                    wheelKeyView.clearData();
                    wheelKeyView.showRect(false);
                    if (lastWheelArea > -1) {
                        wheelKeyView.getMOnWheelClickListener().onWheelKeyUp(wheelKeyView.getMWheelKeyList().get(lastWheelArea), e);
                    }
                }
                iterator.remove();
            }
        }
    }

    /**
     * Scan codes -40 and -41 exclude each other: pressing one releases any pressed round key with
     * the other. The release is posted 10 ms later on mainHandler, so it runs after the current
     * press has returned, and it passes a null event.
     */
    private void releaseConflictingKeys(int scanCode) {
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (RoundView view : roundViews) {
                    if (((scanCode == -40 && view.getScanCode() == -41) || (scanCode == -41 && view.getScanCode() == -40))
                            && view.isPressDown()) {
                        releaseKey(view, view.getScanCode(), null);
                    }
                }
            }
        }, 10);
    }

    /**
     * A latched long-press or continuous key ignores further presses. Trace for long press: first
     * press sends down, its release latches; second press returns here and its release unlatches
     * and sends up.
     */
    private void pressKey(final RoundView keyView, final int scanCode, final MotionEvent e) {
        if (keyView.isLongPress() && keyView.isPressDown()) return;
        if (keyView.isContinuous() && keyView.isPressDown()) return;

        if (SPStaticUtils.getBoolean("vibration_switch", true)) {
            VibrateUtils.vibrate(50L);
        }
        keyView.setBackground(keyView.pressDrawable);

        // Continuous keys start 100 ms after the press and repeat until the second release; the
        // task is stored under the key's scan code for removal.
        if (keyView.isContinuous()) {
            if (mainHandler == null) {
                mainHandler = new Handler();
            }
            ContinuousKeyTask runnable = new ContinuousKeyTask(keyView, scanCode, e);
            mainHandler.postDelayed(runnable, 100);
            if (pendingRunnables == null)
                pendingRunnables = new HashMap<>();
            pendingRunnables.put(keyView.getScanCode(), runnable);
        } else {
            // Latched long-press keys are recorded so clearPressedKeys can release them.
            if (keyView.isLongPress()) {
                if (pressedViews == null) {
                    pressedViews = new HashMap<>();
                }
                pressedViews.put(scanCode, keyView);
            }
            int keyType = keyView.getKeyType();
            // combination key: its keys are pressed one after another
            if (keyType == 8) {
                // The combination's own list is used by reference and replayed from index 0.
                sequenceKeys = keyView.keys;
                keyIndex = 0;
                startSequence(e);
            } else {
                postKeyDown(scanCode, e);
            }
        }
    }

    /**
     * Long-press and continuous keys toggle on release: a release in the not-pressed state only
     * sets the flag and returns, keeping the key held; the next release clears it and falls
     * through to the key-up.
     */
    private void releaseKey(View jvView, int scanCode, MotionEvent e) {
        KeyView keyView = (KeyView) jvView;
        if (keyView.isLongPress()) {
            if (!keyView.isPressDown()) {
                keyView.setPressDown(true);
                return;
            }
            keyView.setPressDown(false);
            if (pressedViews != null && pressedViews.containsKey(scanCode)) {
                pressedViews.remove(scanCode);
            }
        }

        if (keyView.isContinuous()) {
            if (!keyView.isPressDown()) {
                keyView.setPressDown(true);
                return;
            }
            keyView.setPressDown(false);
            // Removal looks up the task by the key's own scan code; removeCallbacks takes that
            // exact instance to stop the repeat.
            Handler handler = mainHandler;
            if (handler != null && pendingRunnables != null) {
                int code = keyView.getScanCode();
                LogUtils.i("removeCallbacks: " + code);
                handler.removeCallbacks(pendingRunnables.get(code));
            }
            if (pendingRunnables != null && pendingRunnables.containsKey(scanCode)) {
                pendingRunnables.remove(scanCode);
            }
        }

        // Only round keys get their normal art back here; pressKey set the pressed art.
        if (jvView instanceof RoundView) {
            jvView.setBackground(((RoundView) jvView).normalDrawable);
        }
        // For a combination key this sends an up for the key's own scan code; the keys in its list
        // are released by keyHandler.
        postKeyUp(scanCode, e);
    }

    /**
     * Recurses into every ViewGroup and collects only leaf controls, depth-first in child order,
     * setting each one's alpha.
     */
    private void collectKeyViews(ViewGroup vp) {
        for (int i = 0; i < vp.getChildCount(); i++) {
            if (vp.getChildAt(i) instanceof ViewGroup) {
                collectKeyViews((ViewGroup) vp.getChildAt(i));
            } else {
                if (vp.getChildAt(i) instanceof RoundView) {
                    RoundView curView = (RoundView) vp.getChildAt(i);
                    curView.setAlpha(defaultAlpha);
                    roundViews.add(curView);
                } else if (vp.getChildAt(i) instanceof WheelKeyView) {
                    WheelKeyView curView = (WheelKeyView) vp.getChildAt(i);
                    curView.setAlpha(defaultAlpha);
                    wheelKeyViews.add(curView);
                } else if (vp.getChildAt(i) instanceof RockerView) {
                    RockerView curView = (RockerView) vp.getChildAt(i);
                    curView.setAlpha(defaultAlpha);
                    // Captured for the listener below; type 0 uses the WASD artwork, every other
                    // type the generic ring.
                    int rockerType = curView.getRockerType();
                    // Direction callbacks fire on movement and use 8 directions; they drive the
                    // outer artwork and forward to rockerListener when set.
                    curView.setCallBackMode(CallBackMode.CALL_BACK_MODE_MOVE);
                    curView.setOnDirectionChangeListener(DirectionMode.DIRECTION_8, new RockerView.OnDirectionChangeListener() {
                        @Override
                        public void onStart() {
                            if (SPStaticUtils.getBoolean("vibration_switch", true)) {
                                VibrateUtils.vibrate(50L);
                            }
                            if (rockerType == 0) {
                                curView.setRockBackOut(((BitmapDrawable) getResources().getDrawable(R.mipmap.rock_wasd_press)).getBitmap());
                            } else {
                                curView.setRockBackOut(((BitmapDrawable) getResources().getDrawable(R.mipmap.rock_bg_out_press)).getBitmap());
                            }
                            if (rockerListener != null) {
                                rockerListener.onRockerStart(rockerType);
                            }
                        }

                        @Override
                        public void onDirection(Direction direction) {
                            if (rockerListener != null) {
                                rockerListener.onRockerDirection(direction, rockerType);
                            }
                        }

                        @Override
                        public void onFinish() {
                            if (rockerType == 0) {
                                curView.setRockBackOut(((BitmapDrawable) getResources().getDrawable(R.mipmap.rock_wasd_normal)).getBitmap());
                            } else {
                                curView.setRockBackOut(((BitmapDrawable) getResources().getDrawable(R.mipmap.rock_bg_out_normal)).getBitmap());
                            }
                            if (rockerListener != null) {
                                rockerListener.onRockerFinish(rockerType);
                            }
                        }
                    });
                    // Angle callbacks are registered with empty bodies.
                    curView.setOnAngleChangeListener(new RockerView.OnAngleChangeListener() {
                        @Override
                        public void onStart() {}
                        @Override
                        public void onFinish() {}
                        @Override
                        public void onAngle(double angle) {}
                    });
                    rockerViews.add(curView);
                }
            }
        }
    }

    /**
     * Negative codes -10, -11, -20 and -21 become left, right, middle and side buttons, while -30
     * and -31 scroll one step up or down; every other code, -40 and -41 included, goes to the key
     * listener. -40 and -41 also release the opposite key.
     */
    private void postKeyDown(final int scanCode, final MotionEvent e) {
        if (scanCode == -10) { // 左键
            mouseListener.onLeftDown();
        } else if (scanCode == -11) { // 右键
            mouseListener.onRightDown();
        } else if (scanCode == -20) {
            mouseListener.onMiddleDown();
        } else if (scanCode == -21) {
            mouseListener.onSideDown();
        } else if (scanCode == -30) { // 滚轮
            mouseListener.onWheelScroll(1, e);
        } else if (scanCode == -31) { // 滚轮
            mouseListener.onWheelScroll(-1, e);
        } else {
            jKeyListener.keyDown(scanCode);
        }

        if (scanCode == -40 || scanCode == -41) {
            releaseConflictingKeys(scanCode);
        }
    }

    /**
     * Wheel codes scroll again on release in the same direction as on press, so one tap of a
     * wheel-scroll key gives two steps.
     */
    private void postKeyUp(final int scanCode, final MotionEvent e) {
        if (scanCode == -10) { // 左键
            mouseListener.onLeftUp();
        } else if (scanCode == -11) { // 右键
            mouseListener.onRightUp();
        } else if (scanCode == -20) {
            mouseListener.onMiddleUp();
        } else if (scanCode == -21) {
            mouseListener.onMiddleUp();
        } else if (scanCode == -30) {
            mouseListener.onWheelScroll(1, e);
        } else if (scanCode == -31) {
            mouseListener.onWheelScroll(-1, e);
        } else {
            jKeyListener.keyUp(scanCode);
        }
    }

    /**
     * Same mapping as postKeyDown, but non-mouse codes go to wheelKeyDown; it is reached from
     * onWheelKeyDown.
     */
    private void sendKeyDown(final int scanCode, final MotionEvent e) {
        if (scanCode == -10) { // 左键
            mouseListener.onLeftDown();
        } else if (scanCode == -11) { // 右键
            mouseListener.onRightDown();
        } else if (scanCode == -20) {
            mouseListener.onMiddleDown();
        } else if (scanCode == -21) {
            mouseListener.onSideDown();
        } else if (scanCode == -30) { // 滚轮
            mouseListener.onWheelScroll(1, e);
        } else if (scanCode == -31) { // 滚轮
            mouseListener.onWheelScroll(-1, e);
        } else {
            jKeyListener.wheelKeyDown(scanCode);
        }

        if (scanCode == -40 || scanCode == -41) {
            releaseConflictingKeys(scanCode);
        }
    }

    /**
     * Release side for wheel-key selections; non-mouse codes go to wheelKeyUp.
     */
    private void sendKeyUp(final int scanCode, final MotionEvent e) {
        if (scanCode == -10) { // 左键
            mouseListener.onLeftUp();
        } else if (scanCode == -11) { // 右键
            mouseListener.onRightUp();
        } else if (scanCode == -20) {
            mouseListener.onMiddleUp();
        } else if (scanCode == -21) {
            mouseListener.onMiddleUp();
        } else if (scanCode == -30) {
            mouseListener.onWheelScroll(1, e);
        } else if (scanCode == -31) {
            mouseListener.onWheelScroll(-1, e);
        } else {
            jKeyListener.wheelKeyUp(scanCode);
        }
    }

    /**
     * Removes every callback and message on the shared handler, stopping continuous repeats and
     * pending conflict releases for all instances, drops the continuous-task map, and sends a
     * key-up for each latched long-press key.
     */
    public void clearPressedKeys() {
        if (mainHandler != null) {
            mainHandler.removeCallbacksAndMessages(null);
        }
        if (pendingRunnables != null) {
            pendingRunnables = null;
        }
        if (pressedViews != null) {
            for (Integer keyCode : pressedViews.keySet()) {
                if (jKeyListener != null) {
                    jKeyListener.keyUp(((KeyView) pressedViews.get(keyCode)).getScanCode());
                }
            }
        }
    }

    private float lastPointerX = 0;
    private float lastPointerY = 0;

    /**
     * Called both through the listener registered on a wheel center touch and directly from the up
     * handlers, with the region's key bean.
     */
    @Override
    public void onWheelKeyUp(@NonNull JVkeyBean jVkeyBean, @NonNull MotionEvent e) {
        sendKeyUp(jVkeyBean.getScanCode(), e);
    }

    @Override
    public void onWheelKeyDown(@NonNull JVkeyBean jVkeyBean, @NonNull MotionEvent e) {
        sendKeyDown(jVkeyBean.getScanCode(), e);
    }
}
