/*
 * Keeps the settings of one gamepad key in plain fields with getters and setters. While
 * mCanTouchMove is set, it uses the key's own touches to drag the key around its parent. A drag
 * moves the view at once with layout() and keeps the new position in leftMargin and topMargin. The
 * lift writes those into FrameLayout parameters so the next layout pass keeps the key there, and
 * then tells mLister the key was chosen. When mCanTouchMove is off, the listener declines the
 * touch and the view's onTouchEvent handles it; the pad and stick override that method.
 */
package com.dravovel.mobileirdc.ui.view.virtualHandle;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Base of the virtual gamepad's keys (button, stick, pad): the key's mapping and options as
 * {@link VirtualHandleManager} saves them, its label drawn centred on it, and, while the layout is customised
 * (mCanTouchMove), a drag moves the key in its FrameLayout and the lift selects it through mLister.
 */
public class CustomHandleKeyView extends AppCompatTextView implements View.OnTouchListener {
    protected int keyCode;
    protected int keyType;
    protected int rockType;
    protected int size = 5;
    protected boolean longPress;
    protected boolean continuous;
    protected float continuousFrequency = 0.1f;
    protected boolean fling;
    protected boolean pressDown;
    protected String keyboardDescription;
    protected long editIndex;
    protected boolean mCanTouchMove;
    protected OnSingleHandleCustomizationListener mLister;
    protected int leftMargin;
    protected int topMargin;
    public float viewWidth;
    public float viewheight;

    /**
     * The last touch point is kept in screen coordinates because the view moves under the finger,
     * and its own coordinates would shift with it.
     */
    private int lastRawX;
    private int lastRawY;
    /**
     * Set by the first move that changes the position, so a touch without movement only selects
     * the key.
     */
    private boolean dragged;

    public CustomHandleKeyView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setOnTouchListener(this);
    }

    public int getKeyCode() { return keyCode; }
    public void setKeyCode(int keyCode) { this.keyCode = keyCode; }
    public int getKeyType() { return keyType; }
    public void setKeyType(int keyType) { this.keyType = keyType; }
    public int getRockType() { return rockType; }
    public void setRockType(int rockType) { this.rockType = rockType; }
    public int getSize() { return size; }
    public void setSize(int size) { this.size = size; }
    public boolean isLongPress() { return longPress; }
    public void setLongPress(boolean longPress) { this.longPress = longPress; }
    public boolean isContinuous() { return continuous; }
    public void setContinuous(boolean continuous) { this.continuous = continuous; }
    public float getContinuousFrequency() { return continuousFrequency; }
    public void setContinuousFrequency(float continuousFrequency) { this.continuousFrequency = continuousFrequency; }
    public boolean isFling() { return fling; }
    public void setFling(boolean fling) { this.fling = fling; }
    public boolean isPressDown() { return pressDown; }
    public void setPressDown(boolean pressDown) { this.pressDown = pressDown; }
    public String getKeyboardDescription() { return keyboardDescription; }
    /** The key's label, drawn on it. */
    public void setKeyboardDescription(String keyboardDescription) {
        this.keyboardDescription = keyboardDescription;
        setText(keyboardDescription);
    }
    public long getEditIndex() { return editIndex; }
    public void setEditIndex(long editIndex) { this.editIndex = editIndex; }
    public boolean getMCanTouchMove() { return mCanTouchMove; }
    public void setMCanTouchMove(boolean canTouchMove) { this.mCanTouchMove = canTouchMove; }
    public int getLeftMargin() { return leftMargin; }
    public void setLeftMargin(int leftMargin) { this.leftMargin = leftMargin; }
    public int getTopMargin() { return topMargin; }
    public void setTopMargin(int topMargin) { this.topMargin = topMargin; }

    public void setOnCusKeyViewClickListener(OnSingleHandleCustomizationListener listener) {
        this.mLister = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets the touch go on to onTouchEvent, where the subclasses play the key.
        if (!mCanTouchMove) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) event.getRawX() - lastRawX;
                int dy = (int) event.getRawY() - lastRawY;
                // A move with no whole-pixel change is skipped, so a still tap is not counted as a
                // drag.
                if (dx == 0 && dy == 0) break;
                dragged = true;
                View parent = (View) getParent();
                // Clamps the new left edge to 0..(parent width − key width). For example, parent
                // 1000, key 200, left 850 and dx 100 give min(950, 800) = 800. The top edge is
                // clamped the same way.
                leftMargin = Math.max(0, Math.min(getLeft() + dx, parent.getWidth() - getWidth()));
                topMargin = Math.max(0, Math.min(getTop() + dy, parent.getHeight() - getHeight()));
                // layout() moves the view at once without a layout pass. The position would be
                // lost at the next pass unless the parameters are updated on lift.
                layout(leftMargin, topMargin, leftMargin + getWidth(), topMargin + getHeight());
                // Stored after the move so that the next move measures only its own step.
                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                if (dragged) {
                    ViewGroup.LayoutParams params = getLayoutParams();
                    // Only FrameLayout parameters carry the margins used here. Under another
                    // parent, the key keeps its layout() position only until the next pass.
                    if (params instanceof FrameLayout.LayoutParams) {
                        ((FrameLayout.LayoutParams) params).leftMargin = leftMargin;
                        ((FrameLayout.LayoutParams) params).topMargin = topMargin;
                        setLayoutParams(params);
                    }
                }
                // Called on every lift, dragged or not, so a plain tap also selects the key.
                if (mLister != null) mLister.onSingleHandleCustom(this);
                break;
            default:
                break;
        }
        return true;
    }
}
