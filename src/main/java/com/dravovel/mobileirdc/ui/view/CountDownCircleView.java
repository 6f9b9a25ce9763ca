/*
 * Shows its text inside a round badge made of a filled inner circle, an outline and a progress arc
 * that sweeps clockwise from the top in proportion to a progress value from 0 to 100. start resets
 * progress for the count direction and posts a runnable on the view's queue. Each run of that
 * runnable steps progress by one, notifies the listener with the caller's what tag, redraws, and
 * reposts itself after timeMillis / 100 ms until progress leaves the range. onMeasure makes the
 * view a square with room for the text plus the rings.
 */
package com.dravovel.mobileirdc.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Description     :带倒计时 可暂停actionView
 */
public class CountDownCircleView extends AppCompatTextView {
    private int outLineColor = Color.BLACK;
    private int outLineWidth = 2;
    private ColorStateList inCircleColor = ColorStateList.valueOf(Color.TRANSPARENT);
    private int stateColor = Color.TRANSPARENT;
    private int progressColor = Color.GRAY;
    private int progressLineWidth = 8;
    private Paint paint = new Paint();
    private RectF arcBounds = new RectF();
    /**
     * Kept within 0 to 100 by clampProgress; 100 draws a full circle.
     */
    private int progress = 100;//当前进度
    private CountdownProgressListener progressListener;
    private ProgressType progressType = ProgressType.COUNT_BACK;
    /**
     * Duration of a full run from one end to the other; each step waits a hundredth of it, 30 ms
     * by default.
     */
    private long timeMillis = 3000;
    final Rect drawingRect = new Rect();
    /**
     * Caller-chosen tag passed back unchanged in every listener call, so one listener can tell
     * several views apart.
     */
    private int what = 0;

    public CountDownCircleView(Context context) {
        this(context, null);
    }

    public CountDownCircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        paint.setAntiAlias(true);
        inCircleColor = ColorStateList.valueOf(Color.TRANSPARENT);
        // stateColor only records the last seen state colour so updateStateColor can tell whether
        // a redraw is needed; onDraw reads the colour again itself.
        stateColor = inCircleColor.getColorForState(getDrawableState(), Color.TRANSPARENT);
    }

    /**
     * 重置进度
     */
    private void resetProgress() {
        // COUNT runs upward from 0 and COUNT_BACK runs downward from 100.
        switch (progressType) {
            case COUNT:
                progress = 0;
                break;
            case COUNT_BACK:
                progress = 100;
                break;
            default:
                break;
        }
    }

    private void updateStateColor() {
        int color = inCircleColor.getColorForState(getDrawableState(), Color.TRANSPARENT);
        if (stateColor != color) {
            stateColor = color;
            invalidate();
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        updateStateColor();
    }

    public int getProgress() {
        return progress;
    }

    public ProgressType getProgressType() {
        return progressType;
    }

    public long getTimeMillis() {
        return timeMillis;
    }

    /**
     * Starts over from the type's initial value, while startTimer alone resumes from the current
     * progress.
     */
    public void start() {
        resetProgress();
        startTimer();
    }

    public void setProgressListener(int what, CountdownProgressListener countdownProgressListener) {
        this.what = what;
        this.progressListener = countdownProgressListener;
    }

    public interface CountdownProgressListener {
        void onProgressChanged(int what, int progress);
    }
    //计数
    public void startTimer() {
        // Removing any queued step first keeps two step chains from running at once and doubling
        // the speed.
        stopTimer();
        post(progressRunnable);
    }

    private Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            removeCallbacks(progressRunnable);
            switch (progressType) {
                case COUNT:
                    progress++;
                    break;
                case COUNT_BACK:
                    progress--;
                    break;
                default:
                    break;
            }
            // Stepping past an end stops the run. For COUNT_BACK, 0 steps to -1 and is clamped
            // back to 0, and nothing is reposted, notified or redrawn, so the listener's last call
            // reports 0.
            if (progress < 0 || progress > 100) {//到最终值
                progress = clampProgress(progress);
            } else {
                if (progressListener != null) {
                    progressListener.onProgressChanged(what, progress);
                }
                invalidate();
                // The delay is recomputed on each step, so a new timeMillis takes effect on the
                // next step; values below 100 give a zero delay.
                postDelayed(progressRunnable, timeMillis / 100);
            }
        }
    };
    private int clampProgress(int progress) {
        if (progress > 100) {
            progress = 100;
        } else if (progress < 0 ){
            progress = 0;
        }
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        getDrawingRect(drawingRect);
        // The radius is half the smaller side, so the circles fit inside the drawing rect.
        int radius = drawingRect.height() > drawingRect.width() ? drawingRect.width() / 2 : drawingRect.height() / 2;
        int color = inCircleColor.getColorForState(getDrawableState(), Color.TRANSPARENT);
        //绘制内圆
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        // The fill stops at the outline's inner edge. The stroke below is centred on the radius
        // minus half its width, so its outer edge touches the radius.
        canvas.drawCircle(drawingRect.centerX(), drawingRect.centerY(), radius - outLineWidth,  paint);

        //绘制外边框
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(outLineWidth);
        paint.setColor(outLineColor);
        canvas.drawCircle(drawingRect.centerX(), drawingRect.centerY(), radius - outLineWidth / 2,  paint);

        //绘制内部文字
        Paint textPaint = getPaint();
        textPaint.setColor((getCurrentTextColor()));
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // ascent is negative, so subtracting half of descent plus ascent puts the text's vertical
        // middle on the centre line.
        float textHeightY = drawingRect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(getText().toString(), drawingRect.centerX(), textHeightY, textPaint);

        paint.setColor(progressColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(progressLineWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The arc's rect is inset by half the two widths on each side so the thick stroke stays
        // inside the view.
        int innerSpace = progressLineWidth + outLineWidth;
        arcBounds.set(
                drawingRect.left + innerSpace / 2,
                drawingRect.top + innerSpace / 2,
                drawingRect.right - innerSpace / 2,
                drawingRect.bottom - innerSpace / 2);
        // -90 starts the arc at 12 o'clock; integer math maps progress 25 to a 90 degree sweep.
        canvas.drawArc(arcBounds, -90, progress * 360 / 100, false, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The defaults give (2 + 8) * 4 = 40 px, so text measured at 60 by 30 becomes a 100 by 100
        // square.
        int space = (outLineWidth + progressLineWidth) * 4;
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int size = (width > height ? width : height) + space;
        setMeasuredDimension(size, size);
    }

    public void stopTimer() {
        removeCallbacks(progressRunnable);
    }

    public void setInCircleColor(@ColorInt int inCircleColor) {
        this.inCircleColor = ColorStateList.valueOf(inCircleColor);
        invalidate();
    }

    public void setOutLineColor(@ColorInt int outLineColor) {
        this.outLineColor = outLineColor;
        invalidate();
    }

    public void setOutLineWidth(@ColorInt int outLineWidth) {
        this.outLineWidth = outLineWidth;
        invalidate();
    }

    public void setProgress(int progress) {
        // Out-of-range input is clamped, so 150 becomes 100 and -5 becomes 0. A running timer
        // keeps stepping from the new value.
        this.progress = clampProgress(progress);
        invalidate();
    }

    public void setProgressColor(@ColorInt int progressLineColor) {
        this.progressColor = progressLineColor;
        invalidate();
    }

    public void setProgressLineWidth(int progressLineWidth) {
        this.progressLineWidth = progressLineWidth;
        invalidate();
    }

    public void setProgressType(ProgressType progressType) {
        this.progressType = progressType;
        // Switching direction resets progress to that direction's start value.
        resetProgress();
        invalidate();
    }

    public void setTimeMillis(long timeMillis) {
        this.timeMillis = timeMillis;
        invalidate();
    }

    public enum ProgressType {
        COUNT,
        COUNT_BACK,
    }
}
