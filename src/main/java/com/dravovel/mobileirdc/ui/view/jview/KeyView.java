/*
 * Draws a keyboard key by painting its label text directly on the canvas, as one or two centred
 * lines chosen from the scan code, key type, description and key name. Keys inflated from XML read
 * their scan code and flags from attributes, while keys built in code start from field defaults
 * and rely on the setters. onDraw picks the label, splits it at the first newline and passes each
 * part to drawLabel. drawLabel sizes the first part from the key size and the second part at four
 * fifths of that. setKeyboardDescription keeps the view's text in line with a similar label rule.
 */
package com.dravovel.mobileirdc.ui.view.jview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.dravovel.mobileirdc.R;

/**
 * 虚拟 按键
 */
public class KeyView extends AppCompatTextView {
    private boolean continuous;
    private boolean fling;
    private boolean longPress;
    /**
     * Defaults to 0.1 only when read from attributes; the one-argument constructor leaves it at 0.
     */
    private float continuousFrequency;

    /**
     * Pixel cap for the label text size computed in drawLabel.
     */
    private final float maxTextSize = 48.0f;
    /**
     * Stays 0 for keys built in code until setScanCode runs, and it decides which name onDraw
     * shows.
     */
    private int scanCode = 0;

    protected int keyType;
    private boolean pressDown;
    private int size;
    private Paint paint;
    private float baseTextSize = 0;
    /**
     * Size of the last big line drawn; the small line that follows scales from it.
     */
    private float primaryTextSize = 0;
    private String keyboardDescription;
    private Context hostContext;

    /**
     * Skips initAttributes, so the scan code, flags and frequency keep their field defaults and
     * the paint must be created here.
     */
    public KeyView(Context context) {
        super(context);
        hostContext = context;
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public KeyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        hostContext = context;
        initAttributes(attrs);
    }

    public KeyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        hostContext = context;
        initAttributes(attrs);
    }

    private void drawLabel(Canvas canvas, int width, int height, CharSequence label, float scale, boolean isBigLabel) {
        final float density = getResources().getDisplayMetrics().density;
        final int labelLength = label.length();
        int stringWidth;
        float stringHeight;
        final int startX = getPaddingLeft();
        final int endX = getPaddingRight();
        final int adjustY = getPaddingTop();
        final int remainingHeight = height - adjustY - getPaddingBottom();

        final Paint.FontMetrics allMetrics = getPaint().getFontMetrics();
        // Taken from the view's own paint, not the label paint, so the offset made from scale
        // depends on the view's text size.
        final float capHeight = allMetrics.bottom - allMetrics.top;
        baseTextSize = 6 * density;

        // Text size is 6 dp plus twice the key size, capped at maxTextSize. With density 2 and
        // size 5 that is 12 + 10 = 22; with density 3 and size 20 it is 58, capped to 48.
        float textSize = baseTextSize + getSize() * 2;
        if (textSize > maxTextSize) {
            textSize = maxTextSize;
        }
        if (isBigLabel) {
            primaryTextSize = textSize;
        } else {
            // A small line ignores the computed size and uses four fifths of primaryTextSize, for
            // example 17.6 after a big line of 22.
            textSize = primaryTextSize - primaryTextSize / 5;
        }
        paint.setTextSize(textSize);
        paint.setColor(getCurrentTextColor());

        Rect rect = new Rect();
        paint.getTextBounds(label.toString().toUpperCase(), 0, labelLength, rect);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float top = fontMetrics.top;
        float bottom = fontMetrics.bottom;
        stringWidth = rect.width();
        stringHeight = (bottom - top) / 2;
        // Centres the text horizontally inside the padding: width 100, text 40 and padding 10 and
        // 10 give (100 - 40 + 10 - 10) / 2 = 30.
        int x = (width - stringWidth + startX - endX) / 2;
        // Vertical centre of the padded area minus half the font height; subtracting top, which is
        // negative, lowers the baseline by the ascent.
        int y = (int) (adjustY + remainingHeight - remainingHeight / 2 - stringHeight - top);
        if (!isBigLabel) {
            // The second line drops further by capHeight times scale plus three pixels per size
            // step.
            canvas.drawText(label.toString().toUpperCase(), 0, labelLength, x, y + capHeight * scale + getSize() * 3, paint);
        } else {
            canvas.drawText(label.toString().toUpperCase(), 0, labelLength, x, y + capHeight * scale, paint);
        }
    }

    private void initAttributes(AttributeSet attrs) {

        // Indices 0 to 4 are read into frequency, continuous, fling, long press and scan code, so
        // they must follow the attribute order of the KeyView styleable; recycle comes after the
        // last read.
        TypedArray ta = hostContext.obtainStyledAttributes(attrs, R.styleable.KeyView);

        scanCode = ta.getInt(4, 0);
        longPress = ta.getBoolean(3, false);
        fling = ta.getBoolean(2, false);
        continuous = ta.getBoolean(1, false);
        continuousFrequency = ta.getFloat(0, 0.1f);
        ta.recycle();

        paint = new Paint();
        paint.setAntiAlias(true);
    }

    public boolean isContinuous() {
        return continuous;
    }

    public boolean isFling() {
        return fling;
    }

    public boolean isLongPress() {
        return longPress;
    }

    public boolean isPressDown() {
        return pressDown;
    }

    public float getContinuousFrequency() {
        return continuousFrequency;
    }

    public int getKeyType() {
        return keyType;
    }

    public String getKeyboardDescription() {
        return keyboardDescription;
    }

    public int getScanCode() {
        return scanCode;
    }

    public int getSize() {
        return size;
    }

    /**
     * super.onDraw is not called, so the TextView's own text is never painted; only the labels
     * drawn here appear over the background.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();

        CharSequence label;

        // special keys show only their description or their own key name
        if (getScanCode() == -10
                || getScanCode() == -20
                || getScanCode() == -11
                || getScanCode() == -30
                || (getScanCode() == -31 && !fling)
        ) {
            // Special codes show the description if one is set, otherwise the key name, except
            // -10, which shows nothing; -31 joins this group only when fling is off.
            label = !TextUtils.isEmpty(keyboardDescription) ? keyboardDescription :
                    (getScanCode() == -10 ? "" : CustomVKeyManager.keyNameForScanCode(getScanCode()));
        } else if (getKeyType() == 8) {
            // Key type 8 shows its text as set, whatever its scan code.
            label = getText().toString();
        } else {
            // A description that equals the key name, ignoring case, appears once; any other
            // description sits above the key name on a second line; with no description, the key
            // name appears alone.
            label = !TextUtils.isEmpty(keyboardDescription) ?
                    (keyboardDescription.equalsIgnoreCase(CustomVKeyManager.keyNameForScanCode(getScanCode())) ?
                            keyboardDescription :
                            keyboardDescription + "\n" + CustomVKeyManager.keyNameForScanCode(getScanCode())) :
                    CustomVKeyManager.keyNameForScanCode(getScanCode());
        }

        if (!TextUtils.isEmpty(label)) {
            // Splits only at the first newline, so "Jump\nSPACE" draws "Jump" large and raised,
            // then "SPACE" smaller and lowered. The first part is drawn first so primaryTextSize
            // is fresh; if it is empty, the second part uses the size from an earlier draw, or 0.
            if (label.toString().contains("\n")) {
                String first = label.toString().substring(0, label.toString().indexOf("\n"));
                String second = label.toString().substring(first.length() + 1, label.toString().length());
                if (!TextUtils.isEmpty(first)) {
                    drawLabel(canvas, width, height, first, -0.2f, true);
                }

                if (!TextUtils.isEmpty(second)) {
                    drawLabel(canvas, width, height, second, 0.2f, false);
                }

            } else if (!TextUtils.isEmpty(label)) {
                drawLabel(canvas, width, height, label, 0, true);
            }
        }
    }

    /**
     * Only delegates, so the key handles a touch itself only when JKeyBoardView's touch listener
     * does not consume it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public void setContinuous(boolean continuous) {
        this.continuous = continuous;
    }

    public void setContinuousFrequency(float continuousFrequency) {
        this.continuousFrequency = continuousFrequency;
    }

    public void setFling(boolean fling) {
        this.fling = fling;
    }

    public void setKeyType(int keyType) {
        this.keyType = keyType;
    }

    /**
     * Reads the scan code and key type at call time, so set those first; key type 8 keeps its
     * current text. Special scan codes still get the combined text here, though onDraw shows the
     * description alone for them.
     */
    public void setKeyboardDescription(String keyboardDescription) {
        this.keyboardDescription = keyboardDescription;
        if (getKeyType() != 8) {
            if (!TextUtils.isEmpty(keyboardDescription)) {
                if (keyboardDescription.equalsIgnoreCase(CustomVKeyManager.keyNameForScanCode(getScanCode()))) {
                    setText(keyboardDescription);
                } else {
                    setText(keyboardDescription + "\n" + CustomVKeyManager.keyNameForScanCode(getScanCode()));
                }
            } else {
                setText(CustomVKeyManager.keyNameForScanCode(getScanCode()));
            }
        }
    }

    public void setLongPress(boolean longPress) {
        this.longPress = longPress;
    }

    public void setPressDown(boolean pressDown) {
        this.pressDown = pressDown;
    }

    public void setScanCode(int scanCode) {
        this.scanCode = scanCode;
    }

    /**
     * Feeds drawLabel's text size and the second line's extra drop; nothing here asks for a
     * redraw.
     */
    public void setSize(int size) {
        this.size = size;
    }


}
