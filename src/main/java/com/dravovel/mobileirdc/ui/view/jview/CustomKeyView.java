/*
 * An on-screen key drawn as a text view that the user can drag inside its FrameLayout parent.
 * onTouch moves it with view.layout on each move, clamped to the screen size, and on release snaps
 * it to guide lines found among its siblings before saving the position in its layout params;
 * MoveListener hears the start, each step and the end. A release on the press position makes
 * onTouch return false, so onTouchEvent receives it and routes it to ClickListener according to
 * the editing mode in CustomVKeyManager. onDraw paints the label itself, as one or two lines sized
 * from getSize(), plus an icon.
 */
package com.dravovel.mobileirdc.ui.view.jview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.dravovel.mobileirdc.R;

public class CustomKeyView extends AppCompatTextView implements View.OnTouchListener {

    // 连续点击
    protected boolean continuous;
    protected float continuousFrequency = 0.1f; // 连续点击频率

    protected int scanCode;
    /**
     * Scales the label: drawText adds twice this to the base size, and a second line is pushed
     * down by three times it, in pixels.
     */
    protected int size = 6;
    public float scale;

    protected int keyType;

    public float rockSpeed;
    protected int rockType;


    public CustomKeyView(Context context) {
        super(context);
        init(context);
    }

    public CustomKeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomKeyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Set by the first ACTION_MOVE; when true, ACTION_UP runs the guide-line snapping and writes
     * the layout params.
     */
    public boolean dragged = false;

    /**
     * When false, onTouch returns false at once, so events reach onTouchEvent, which in editing
     * modes still calls the listener and otherwise falls back to the TextView handling.
     */
    public boolean enabled = true;

    public float textSize = 0;
    /**
     * Cap in pixels for the label size computed in drawText.
     */
    public final float maxTextSize = 48f;
    /**
     * Size of the last centered line; a second line is drawn at four fifths of it.
     */
    private float primaryTextSize = 0;

    public String centerStr = "轮盘";

    public ClickListener clickListener;
    public MoveListener moveListener;

    public long editIndex;

    private FrameLayout.LayoutParams layoutParams;

    /**
     * Updated by updateBounds, onMeasure and onTouch; the drag code reads leftMargin and topMargin
     * as the key's position in its parent.
     */
    public int height;
    public int width;

    public int leftMargin;
    public int topMargin;
    /**
     * Screen size read once in init and used as the drag bounds.
     */
    public int screenHeight;
    public int screenWidth;

    /**
     * updateBounds is posted because size and position are still zero while the constructor runs.
     */
    public void init(Context context) {
        setOnTouchListener(this);
        getWH();
        post(this::updateBounds);
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    /**
     * Draws one label line centered horizontally, with its font box centered vertically in the
     * padded area and then shifted by ratio times the TextView's font height. Example at density 3
     * with size 6: 6*3 + 6*2 = 30 px, below the 48 px cap; size 20 would give 58, capped to 48.
     */
    private void drawText(Canvas canvas, int w, int h, CharSequence text, float ratio, boolean center) {
        float density = getResources().getDisplayMetrics().density;
        int textLen = text.length();
        int leftPadding = getPaddingLeft();
        int rightPadding = getPaddingRight();
        int topPadding = getPaddingTop();
        int bottomPadding = getPaddingBottom();
        int contentHeight = h - topPadding - bottomPadding;
        Paint.FontMetrics fm = getPaint().getFontMetrics();
        float textHeight = fm.bottom - fm.top;
        textSize = 6 * density;
        float ts = textSize + getSize() * 2;
        if (ts > maxTextSize) {
            ts = maxTextSize;
        }

        // A centered line records its size and a second line uses 80% of the last recorded one,
        // e.g. 30 gives 24, so the centered line must be drawn first; with none drawn yet the size
        // is 0.
        if (center)
            primaryTextSize = ts;
        else
            ts = primaryTextSize - primaryTextSize / 5;

        paint.setTextSize(ts);
        paint.setColor(getCurrentTextColor());

        // 计算绘制文字的位置
        Rect bounds = new Rect();
        paint.getTextBounds(text.toString().toUpperCase(), 0, textLen, bounds);
        // 计算文字的大小
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float top = fontMetrics.top;
        float bottom = fontMetrics.bottom;

        // Example: width 200, text bounds 60 wide and equal padding give x 70.
        int px = (w - bounds.width() + leftPadding - rightPadding) / 2;
        // Baseline that centers the font box: with height 100, no padding, top -28 and bottom 8,
        // py is 100 - 50 - 18 + 28 = 60, so the box spans 32 to 68 around 50.
        int py = (int) (contentHeight + topPadding - contentHeight / 2 - (bottom - top) / 2 - top);

        // The second line is pushed further down by three times getSize(); both lines are drawn
        // uppercased.
        if (!center)
            canvas.drawText(text.toString().toUpperCase(), 0, textLen, px, py + ratio * textHeight + getSize() * 3, paint);
        else
            canvas.drawText(text.toString().toUpperCase(), 0, textLen, px, py + ratio * textHeight, paint);
    }

    private Paint paint;

    /**
     * Reads size and parent-relative position when the posted runnable runs.
     */
    private void updateBounds() {
        height = getHeight();
        width = getWidth();
        leftMargin = getLeft();
        topMargin = getTop();
    }

    private void getWH() {
        // 获取手机的宽和高
        screenHeight = ScreenUtils.getScreenHeight();
        screenWidth = ScreenUtils.getScreenWidth();
    }

    public int downX;
    public int downY;
    public int lastX;
    public int lastY;

    public int downRawX;
    public int downRawY;

    /**
     * Only consulted by setKeyboardDescription, for scan code -31.
     */
    private boolean fling;

    public boolean isFling() {
        return fling;
    }

    public void setFling(boolean fling) {
        this.fling = fling;
    }

    public boolean isLongPress() {
        return longPress;
    }

    public void setLongPress(boolean longPress) {
        this.longPress = longPress;
    }

    protected boolean longPress;

    public boolean isContinuous() {
        return continuous;
    }

    public void setContinuous(boolean continuous) {
        this.continuous = continuous;
    }

    public int getRockType() {
        return rockType;
    }

    public void setRockType(int rockType) {
        this.rockType = rockType;
    }

    public String getCenterStr() {
        return centerStr;
    }

    public void setCenterStr(String mCenterStr) {
        this.centerStr = mCenterStr;
    }

    public void setOnCusKeyViewClickListener(ClickListener onCusKeyViewClickListener) {
        this.clickListener = onCusKeyViewClickListener;
    }

    public void setOnMoveListener(MoveListener moveListener) {
        this.moveListener = moveListener;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getScanCode() {
        return scanCode;
    }

    public void setScanCode(int scanCode) {
        this.scanCode = scanCode;
    }

    public float getContinuousFrequency() {
        return continuousFrequency;
    }

    public void setContinuousFrequency(float continuousFrequency) {
        this.continuousFrequency = continuousFrequency;
    }

    public int getKeyType() {
        return keyType;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    private String keyboardDescription;

    public String getKeyboardDescription() {
        return this.keyboardDescription;
    }

    /**
     * Stores the description and, depending on scan code and key type, sets the text that onDraw
     * later splits at the first newline.
     */
    public void setKeyboardDescription(String keyboardDescription) {
        this.keyboardDescription = keyboardDescription;
        // Because && binds tighter than ||, the fling check applies only to -31; the other four
        // codes always take this branch.
        if (getScanCode() == -10 || getScanCode() == -20 || getScanCode() == -11 || getScanCode() == -30 || getScanCode() == -31 && !this.fling) {
            if (!TextUtils.isEmpty(keyboardDescription))
                setText(keyboardDescription);
            else {
                // -10 with no description shows nothing; the other codes fall back to the
                // scan-code name.
                if (getScanCode() == -10) {
                    setText("");
                } else {
                    setText(CustomVKeyManager.keyNameForScanCode(getScanCode()));
                }
            }
        } else {
            // Key types 9 and 8 keep their current text; only the description is stored.
            if (getKeyType() != 9 && getKeyType() != 8) {
                if (!TextUtils.isEmpty(keyboardDescription)) {
                    // Example: a description "a" and a name "A" match ignoring case, so one line
                    // is shown; otherwise the description becomes the first line and the name the
                    // smaller second line.
                    if (keyboardDescription.equalsIgnoreCase(CustomVKeyManager.keyNameForScanCode(getScanCode()))) {
                        setText(keyboardDescription);
                    } else {
                        setText(keyboardDescription + "\n" + CustomVKeyManager.keyNameForScanCode(getScanCode()));
                    }
                } else {
                    setText(CustomVKeyManager.keyNameForScanCode(getScanCode()));
                }
                setGravity(Gravity.CENTER);
            }
        }
    }

    public int getTopMargin() {
        return topMargin;
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }

    public int getLeftMargin() {
        return leftMargin;
    }

    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    public boolean check;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public long getEditIndex() {
        return this.editIndex;
    }

    public void setEditIndex(long editIndex) {
        this.editIndex = editIndex;
    }

    /**
     * Drawable resource id drawn by onDraw; 0 means the assistant_close icon is drawn instead.
     */
    private int wheelSelect;

    public void setWheelSelect(int drawable) {
        wheelSelect = drawable;
        invalidate();
    }

    /**
     * super.onDraw is not called, so the TextView's own text rendering does not happen and
     * drawText paints the whole label.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();

        CharSequence text = getText();
        if (!TextUtils.isEmpty(text)) {
            // Only the first newline splits: the part before it is the centered line raised by 0.2
            // of the font height, and everything after it, further newlines included, is the
            // second line lowered by 0.2.
            if (text.toString().contains("\n")) {
                String subStr1 = text.toString().substring(0, text.toString().indexOf("\n"));
                String subStr2 = text.toString().substring(subStr1.length() + 1, text.toString().length());
                if (!TextUtils.isEmpty(subStr1)) {
                    drawText(canvas, width, height, subStr1, -0.2f, true);
                }
                if (!TextUtils.isEmpty(subStr2)) {
                    drawText(canvas, width, height, subStr2, 0.2f, false);
                }

            } else {
                if (!TextUtils.isEmpty(text)) {
                    drawText(canvas, width, height, text, 0, true);
                }
            }

        }

        // A selected wheel drawable is drawn with its left edge at mid-width, the close icon with
        // its left edge at the view's right edge, both top aligned.
        if (wheelSelect != 0) {
            Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), wheelSelect);
            canvas.drawBitmap(bitmap, width / 2, 0, new Paint());
        } else {
            Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.assistant_close);
            canvas.drawBitmap(bitmap, width, 0, new Paint());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Records the size offered by the parent's measure spec, not the measured size.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returning false lets onTouchEvent receive the event.
        if (!enabled)
            return false;

        // Refreshed on each event so the clamping and snapping use the current size.
        this.height = getHeight();
        this.width = getWidth();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //获取当前点的坐标
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                // The press position is kept in downRawX/downRawY, while downX/downY follow each
                // ACTION_MOVE.
                this.downRawX = this.downX;
                this.downRawY = this.downY;

                if (moveListener != null)
                    moveListener.onMoveStart(this.downRawX, this.downRawY, this);
                break;

            case MotionEvent.ACTION_MOVE:
                if (!enabled)
                    return true;

                dragged = true;
                // Offsets are measured from the previous event, not the press; e.g. a previous raw
                // x of 300 and a current 310 move the left edge by 10.
                int moveStartX = this.downX;
                int moveKeyY = this.downY;
                // 计算偏移量
                int offsetX = (int) event.getRawX() - moveStartX;
                int offsetY = (int) event.getRawY() - moveKeyY;

                // 在当前left,top,right,bottom的基础上加上偏移量
                this.leftMargin = view.getLeft() + offsetX;
                this.topMargin = view.getTop() + offsetY;

                int right = view.getRight() + offsetX;
                int bottom = view.getBottom() + offsetY;

                // The view is clamped inside the screen size from ScreenUtils, keeping its width and
                // height.
                if (this.leftMargin < 0) {
                    this.leftMargin = 0;
                    right = 0 + this.width;
                }
                // Example: screen width 1080 and width 200 with a computed left of 900 give right
                // 1100, so left becomes 880 and right 1080.
                if (right > screenWidth) {
                    this.leftMargin = screenWidth - this.width;
                    right = screenWidth;
                }
                // 上下也不能超出屏幕的宽高
                if (this.topMargin < 0) {
                    this.topMargin = 0;
                    bottom = 0 + this.height;
                }
                if (bottom > screenHeight) {
                    this.topMargin = (screenHeight - this.height);
                    bottom = (screenHeight);
                }

                String moveLog = "custom move:" + this.leftMargin + " " + this.topMargin;

                // layout moves the view at once without a layout pass; the margins reach the
                // layout params only on ACTION_UP, so a layout before then places the view by its
                // old params.
                view.layout(this.leftMargin, this.topMargin, right, bottom);
                //初始化move开始坐标点。
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                if (moveListener != null)
                    moveListener.onMove(this.leftMargin, this.topMargin, this);

                break;
            case MotionEvent.ACTION_UP:
                if (dragged) {
                    // The parent must be a FrameLayout with FrameLayout.LayoutParams, or these
                    // casts throw.
                    layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
                    String beforeLog = "custom a:" + this.leftMargin + " " + this.topMargin;
                    FrameLayout myLayout = (FrameLayout) getParent();

                    int count = myLayout.getChildCount();
                    int lineLeft = -1, lineTop = -1, vl = 0, hl = 0;
                    // If several guide lines share an orientation the last child wins; orientation
                    // 2 gives lineTop and its height, orientation 1 gives lineLeft and its width,
                    // and -1 means none was found.
                    for (int i = 0; i < count; i++) {
                        View child = myLayout.getChildAt(i);
                        if (child instanceof SupportLineView && ((SupportLineView) child).getOrientation() == 2) {
                            lineTop = ((SupportLineView) child).getTopMargin();
                            hl = child.getHeight();

                        }
                        if (child instanceof SupportLineView && ((SupportLineView) child).getOrientation() == 1) {
                            lineLeft = ((SupportLineView) child).getLeftMargin();
                            vl = child.getWidth();

                        }

                    }

                    if (lineLeft != -1) {
                        //准备left
                        int x1 = lineLeft + vl / 2;
                        int x2 = leftMargin;
                        int x = x2 + width / 2;
                        // Snaps to the line's center x1. Example: x1 502, left 520, width 200: the
                        // center 620 is right of the line and 520 - 502 = 18 is at most 50, so the
                        // left edge snaps to 502; on the other side the right edge snaps to x1.
                        if (x > x1) {
                            if (((x - x1) < (width / 2)) || ((x2 - x1) <= 50)) {
                                this.leftMargin = x1;
                            }
                        } else {
                            if (((x1 - x) <= (width / 2)) || ((x1 - (x2 + width)) <= 50)) {
                                this.leftMargin = x1 - width;
                            }
                        }
                    }
                    if (lineTop != -1) {
                        //准备top
                        int y1 = lineTop + hl / 2;
                        int y2 = topMargin;
                        int y = y2 + height / 2;
                        // Same for the line's center y1: when the key's center is at or above it
                        // the bottom edge snaps to y1; below it, e.g. y1 402, top 430, height 100
                        // gives 28, between -50 and 50, so the top snaps to 402.
                        if (y <= y1) {
                            if (((y1 - y) <= (height / 2)) || ((y1 - (y2 + height)) <= 50)) {
                                this.topMargin = y1 - height;
                            }
                        } else {
                            if (((y2 - y1) >= -(height / 2)) && (y2 - y1 < 50)) {
                                this.topMargin = y1;

                            }
                        }

                    }

                    // Saving the margins keeps the dropped position through later layout passes.
                    layoutParams.leftMargin = this.leftMargin;
                    layoutParams.topMargin = this.topMargin;
                    String afterLog = "custom b:" + this.leftMargin + " " + this.topMargin;
                    setLayoutParams(layoutParams);
                }
                // 记录抬起时的坐标
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                // A release on the press pixel counts as a tap: returning false hands this
                // ACTION_UP to onTouchEvent and skips onMoveEnd.
                if (Math.abs(downRawX - lastX) < 1 && Math.abs(downRawY - lastY) < 1) {
                    return false;
                }
                if (moveListener != null)
                    moveListener.onMoveEnd(lastX, lastY, this);
                break;
        }

        // Every other event is consumed here, so it does not reach onTouchEvent.
        return true;
    }

    /**
     * Reached when onTouch returns false: a stationary tap's ACTION_UP, or every event while
     * enabled is false. Wheel editing routes to onTap, key editing to onLongPress, otherwise
     * onClick3; each delivered event calls the listener once, and the event is consumed except
     * when disabled outside editing.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (CustomVKeyManager.isEditingWheel()) {
            if (clickListener != null)
                clickListener.onTap(this);
        } else if (CustomVKeyManager.isEditingKey()) {
            if (clickListener != null)
                clickListener.onLongPress(this);
        } else {
            if (!enabled)
                return super.onTouchEvent(event);

            if (clickListener != null)
                clickListener.onClick3(this);
        }
        return true;
    }

    /**
     * onMoveStart and onMoveEnd get raw screen coordinates, while onMove gets the new left and top
     * margins in the parent.
     */
    public interface MoveListener {
        public void onMove(int x, int y, CustomKeyView view);

        public void onMoveStart(int x, int y, CustomKeyView view);

        public void onMoveEnd(int x, int y, CustomKeyView view);
    }

    public interface ClickListener {
        public void onTap(CustomKeyView view);

        public void onLongPress(CustomKeyView view);

        public void onClick3(CustomKeyView view);
    }
}
