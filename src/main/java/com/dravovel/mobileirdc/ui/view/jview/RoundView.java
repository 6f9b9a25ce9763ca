/*
 * A square-by-default key view that extends KeyView. Normal and pressed drawables can come from
 * XML attributes or from resource ids. When round is on, a posted task copies the layout params
 * and sets height equal to width once the view has a parent. The view claims every touch it
 * receives. Setting a scan code also sets the label to the key name for that code, except for key
 * type 8.
 */
package com.dravovel.mobileirdc.ui.view.jview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.bean.JVkeyBean;

import java.util.ArrayList;

public class RoundView extends KeyView {

    /**
     * Resource ids last passed to the setters; views built from XML alone leave them 0.
     */
    public int normalBackgroundId;
    public int pressBackgroundId;

    public boolean round = true;

    public Drawable normalDrawable;
    public Drawable pressDrawable;

    public ArrayList<JVkeyBean> keys = new ArrayList<>();

    public RoundView(Context context) {
        this(context, null);
    }

    public RoundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {

        if (attrs != null) {
            // Attributes are read by their positions in R.styleable.RoundView. When attrs is null
            // the defaults stay: round true and both drawables null.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundView);
            normalDrawable = a.getDrawable(2);
            pressDrawable = a.getDrawable(3);
            round = a.getBoolean(1, true);
            a.recycle();
        }
        // Posted so that it runs after the view has been added to a parent, when getLayoutParams
        // no longer returns null.
        post(this::makeSquare);
    }

    /**
     * Copies the layout params and makes height equal to width: a 120 px width gives a 120 px
     * height. A MATCH_PARENT width of -1 makes the height MATCH_PARENT too, so the view is not
     * square in that case. Parents other than RelativeLayout and LinearLayout are left unchanged.
     */
    private void makeSquare() {
        if (round) {
            if (getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) getLayoutParams());
                layoutParams.height = layoutParams.width;
                setLayoutParams(layoutParams);
            } else if (getLayoutParams() instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((LinearLayout.LayoutParams) getLayoutParams());
                layoutParams.height = layoutParams.width;
                setLayoutParams(layoutParams);
            }
        }
    }

    public void setNormalBackground(int normalBackgroundId) {
        this.normalBackgroundId = normalBackgroundId;
        // The drawable is loaded at once and invalidate asks for a redraw with it.
        normalDrawable = getResources().getDrawable(normalBackgroundId);
        invalidate();
    }

    public void setPressBackground(int pressBackgroundId) {
        this.pressBackgroundId = pressBackgroundId;
        pressDrawable = getResources().getDrawable(pressBackgroundId);
        invalidate();
    }

    /**
     * Returns early when the value is unchanged, so no new squaring task is posted. Turning round
     * off only requests a layout; the height that earlier squaring wrote into the params is kept.
     */
    public void setRound(boolean round) {
        if (round == this.round) return;
        this.round = round;
        if (round) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((RelativeLayout.LayoutParams) getLayoutParams());
                        layoutParams.height = layoutParams.width;
                        setLayoutParams(layoutParams);
                    } else if (getLayoutParams() instanceof LinearLayout.LayoutParams) {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((LinearLayout.LayoutParams) getLayoutParams());
                        layoutParams.height = layoutParams.width;
                        setLayoutParams(layoutParams);
                    }
                }
            });
        } else {
            requestLayout();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void setScanCode(int scanCode) {
        super.setScanCode(scanCode);
        if (getKeyType() != 8) {

            String keyname = CustomVKeyManager.keyNameForScanCode(scanCode);
            String text = keyname;
            setText(text);
        }
    }
}
