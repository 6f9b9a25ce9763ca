/*
 * Key view with normal and pressed backgrounds and a round flag read from XML, plus a stored list
 * of strings. When round, it posts a task that copies its RelativeLayout or LinearLayout params
 * with height equal to width. Setting a scan code also sets the key's label text.
 */
package com.dravovel.mobileirdc.ui.view.jview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dravovel.mobileirdc.R;

import java.util.List;

public class CustomRoundView extends CustomKeyView {
    // 正常状态背景
    public Drawable normalBackground;
    // 按下状态背景
    public Drawable pressBackground;
    // 是否为圆形，如果不是圆形，宽度不一定等于高度
    public boolean round = true;
    public List<String> packageContent;

    public CustomRoundView(Context context) {
        this(context, null);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // With null attributes, as from the one-argument constructor, the defaults stay: round is
        // true and both drawables are null.
        if (attrs != null) {
            @SuppressLint("CustomViewStyleable") TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundView);
            normalBackground = typedArray.getDrawable(2);
            pressBackground = typedArray.getDrawable(3);
            round = typedArray.getBoolean(1, true);
            typedArray.recycle();
        }
        if (round) {
            // 布局完成后将高度设为与宽度相同
            post(new Runnable() {
                @Override
                public void run() {
                    if (getLayoutParams() instanceof RelativeLayout.LayoutParams) {
                        // The params are copied rather than edited in place and then reapplied
                        // with setLayoutParams, which triggers a new layout; a width constant such
                        // as MATCH_PARENT or WRAP_CONTENT is copied to height as is, and params of
                        // any other parent type are left unchanged.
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
        }
    }

    public List<String> getPackageContent() {
        return packageContent;
    }

    public boolean isRound() {
        return round;
    }

    public void setNormalBackground(int normalBackgroundId) {
        this.normalBackground = getResources().getDrawable(normalBackgroundId);
        invalidate();
    }

    public void setPackageContent(List<String> packageContent) {
        this.packageContent = packageContent;
    }

    public void setPressBackground(int pressBackgroundId) {
        this.pressBackground = getResources().getDrawable(pressBackgroundId);
        invalidate();
    }

    /**
     * Only stores the flag; the square-height task is posted only from readAttributes at
     * construction, so changing the flag later schedules nothing.
     */
    public void setRound(boolean round) {
        this.round = round;
    }

    @Override
    public void setScanCode(int scanCode) {
        super.setScanCode(scanCode);
        // Any code except -10 sets the text to the name from CustomVKeyManager; -10 is still
        // passed to the superclass but leaves this view's text unchanged.
        if(scanCode != -10){
            setText(CustomVKeyManager.keyNameForScanCode(scanCode));
        }
    }

    public CustomRoundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

}
