/*
 * Draws a page indicator as a row of slanted bars, one per banner page, filling the current page's
 * bar with one colour and the rest with another. onMeasure sizes the view to fit exactly that row,
 * and onDraw walks the same widths and spacing from left to right. With one page or none, nothing
 * is drawn and the parent's measurement is kept.
 */
package com.dravovel.mobileirdc.ui.view;

import com.blankj.utilcode.util.ConvertUtils;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.dravovel.mobileirdc.R;
import com.youth.banner.indicator.BaseIndicator;

public class CloudGameBannerIndicator extends BaseIndicator {

    /**
     * Sizes are converted from dp to pixels once, when the view is created.
     */
    private int indicatorWidth = ConvertUtils.dp2px(14.0F);
    private int indicatorHeight = ConvertUtils.dp2px(3.0F);
    private int indicatorSpacing = ConvertUtils.dp2px(10.0F);

    Path clipPath = new Path();
    RectF bounds = new RectF();

    public CloudGameBannerIndicator(Context context) {
        this(context, null);
    }

    public CloudGameBannerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CloudGameBannerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        float currentX = 0;
        for (int i=0;i<count;i++){
            canvas.save();
            clipPath.reset();
            //绘制 类平行四边形
            clipPath.moveTo(currentX+5,0);//move要在Path复位之后
            clipPath.lineTo(currentX+indicatorWidth,0);
            // The top edge starts 5 px right of the bar's left side and the bottom edge ends 5 px
            // short of its right side, which slants both ends the same way.
            clipPath.lineTo(currentX+indicatorWidth-5,indicatorHeight);
            clipPath.lineTo(currentX,indicatorHeight);
            // Clipping to the path makes drawColor fill only this bar; save and restore keep each
            // clip from narrowing the next bar.
            canvas.clipPath(clipPath);
            if (config.getCurrentPosition() == i) {
                canvas.drawColor(ContextCompat.getColor(getContext(), R.color.color_fedc02));
            } else {
                canvas.drawColor(ContextCompat.getColor(getContext(), R.color.color_ed));
            }

            currentX+=indicatorWidth+indicatorSpacing;
            canvas.restore();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        //计算宽-总共width=（钝角方块的宽+空格）*（数量-1）+钝角方块的宽
        int measuredWidth = indicatorSpacing*(count-1)+indicatorWidth*(count-1)+indicatorWidth;
        setMeasuredDimension(measuredWidth, indicatorHeight);
    }

}
