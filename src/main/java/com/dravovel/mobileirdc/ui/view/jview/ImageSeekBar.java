/*
 * Horizontal slider drawn from bitmaps: a background track, a progress track clipped at the thumb,
 * a white circular thumb and, while dragging, an optional bubble showing the progress text.
 * Attributes are read once at construction. onMeasure derives all geometry, including the thumb's
 * pixel position from the stored percent, which is how setProgress takes effect through
 * requestLayout. Touch events move thumbPosition directly; progress is derived back as a whole
 * percent of barWidth and sent to the listener on each move.
 */
package com.dravovel.mobileirdc.ui.view.jview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.mvvm.util.DensityUtils;

public class ImageSeekBar extends View {
    //进度条背景
    private Bitmap backgroundBitmap;
    //进度变化图片
    private Bitmap progressBitmap;
    //气泡背景图片
    private Bitmap bubbleBitmap;
    //padding
    private int margin = 20;
    //bubble
    private boolean bubbleEnabled;
    private int bubbleWidth;
    private int bubbleHeight;
    //背景宽度
    private int barWidth;
    //thumb
    private int thumbDiameter;
    private int thumbWidth;
    //总高度
    private int totalHeight;
    //进度条高度
    private int trackHeight;
    private int trackTop;
    private int trackBottom;
    private Paint paint;
    private boolean thumbTouched;
    private float thumbX;
    private boolean dragging;
    /**
     * Thumb centre in pixels from the view's left edge; the clamps in drawThumb and drawBubble
     * change only where things are painted, not this value.
     */
    private int thumbPosition;
    private Rect trackRect;
    private RectF bubbleRect;
    /**
     * Evenly spaced x positions for stepCount stops, filled in by onMeasure.
     */
    private float[] stepPositions;
    private OnProgressChangedListener onProgressChangedListener;
    private final Context context;
    private int stepCount = 3;
    String[] levelLabels = {"低", "中", "高"};
    private int progress;
    private int offsetX;
    private int topPadding;//垂直padding
    private int verticalOffset;
    public ImageSeekBar(Context context) {
        this(context, null);
        initPaint(context);
    }

    public ImageSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaint(context);
        readAttributes(context, attrs);
    }

    public ImageSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaint(context);
        readAttributes(context, attrs);
    }

    private void drawBubble(Canvas canvas) {
        // The bubble appears only while a drag is in progress, so it disappears once ACTION_UP
        // clears dragging.
        if (bubbleBitmap != null && dragging) {
            //绘制气泡
            float bubbleX;
            // The bubble centre is clamped so the whole bubble stays over the bar: with barWidth
            // 800 and bubbleWidth 200 the centre stays between 100 and 700.
            if (thumbPosition < (offsetX + bubbleWidth / 2)) {
                bubbleX = offsetX + bubbleWidth / 2;
            } else if (thumbPosition > (offsetX + barWidth - bubbleWidth / 2)) { // 超出右边界
                bubbleX = offsetX + barWidth - bubbleWidth / 2;
            } else { //middle
                bubbleX = thumbPosition;
            }
            bubbleRect = new RectF(bubbleX - bubbleWidth / 2, 0, bubbleX + bubbleWidth / 2,  bubbleHeight);
            canvas.drawBitmap(bubbleBitmap, null, bubbleRect, paint);
            drawBubbleText(getCurrentProgress(), canvas);
        }
    }

    private void drawThumb(Canvas canvas) {
        // Clamping uses thumbWidth rather than thumbDiameter, and the result is kept in thumbX for
        // the hit test in onTouchEvent: with thumbWidth 200 and barWidth 800 the drawn centre
        // stays between 100 and 700.
        if (thumbPosition < offsetX + thumbWidth / 2) {
            thumbX = offsetX + thumbWidth / 2;
        } else if (thumbPosition > offsetX +barWidth - thumbWidth / 2) { // 超出右边界
            thumbX = offsetX +barWidth - thumbWidth / 2;
        } else { //middle
            thumbX = thumbPosition;
        }
        canvas.drawCircle(thumbX, trackRect.centerY(), thumbDiameter / 2, paint);
    }

    private void drawBubbleText(int mProgress, Canvas canvas) {
        Paint mTextPaint = new Paint();
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(30);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        final Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        final float textHeight = fm.top;
        final float textBottom = fm.bottom;
        //获取baseline
        int baseline = (int) (bubbleRect.centerY() - textHeight / 2 - textBottom / 2);
        String text;
        // A registered formatter turns the percent into any label; without one the plain number is
        // shown.
        if (onDrawTextListener != null) {
            text = onDrawTextListener.format(mProgress);
        } else {
            text = String.valueOf(mProgress);
        }
        canvas.drawText(text, bubbleRect.centerX(), baseline, mTextPaint);
    }

    private void drawProgressTrack(Canvas canvas) {
        if (progressBitmap != null) {
            canvas.save();
            // The progress bitmap is stretched over the full track but clipped at the thumb, so
            // moving the thumb reveals it rather than squeezing it; save and restore stop the clip
            // from affecting the thumb drawn next.
            canvas.clipRect(0, trackTop, thumbPosition, trackBottom);
            canvas.drawBitmap(progressBitmap, null, trackRect, paint);
            canvas.restore();
        }
    }

    private void drawBackgroundTrack(Canvas canvas) {
        // A null bitmap, as BitmapFactory returns when a resource cannot be decoded, just leaves
        // this layer out.
        if (backgroundBitmap != null) {
            canvas.drawBitmap(backgroundBitmap, null, trackRect, paint);
        }
    }

    private void initPaint(Context context) {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ImageSeekBarView);
        bubbleEnabled = typedArray.getBoolean(3, false);
        // Stored as a whole percent; onMeasure turns it into thumbPosition.
        progress = (int) typedArray.getFloat(4, 0);
        backgroundBitmap = BitmapFactory.decodeResource(getResources(), typedArray.getResourceId(11, 0));
        progressBitmap = BitmapFactory.decodeResource(getResources(), typedArray.getResourceId(8, 0));
        // These values are already pixels from getDimensionPixelSize; only the defaults are
        // converted from dp.
        trackHeight = typedArray.getDimensionPixelSize(12, (int) DensityUtils.dpToPx(getContext(), 50));
        barWidth = typedArray.getDimensionPixelSize(13, (int) DensityUtils.dpToPx(getContext(), 800));
        thumbDiameter = typedArray.getDimensionPixelSize(6, (int) DensityUtils.dpToPx(getContext(), 50));
        thumbWidth = typedArray.getDimensionPixelSize(7, (int) DensityUtils.dpToPx(getContext(), 200));
        if (bubbleEnabled) {
            bubbleHeight = typedArray.getDimensionPixelSize(1, (int) DensityUtils.dpToPx(getContext(), 50));
            bubbleWidth = typedArray.getDimensionPixelSize(1, (int) DensityUtils.dpToPx(getContext(), 200));
            bubbleBitmap = BitmapFactory.decodeResource(getResources(), typedArray.getResourceId(0, 0));
        } else {
            // With no bubble, bubbleHeight stays 0 and margin is 0, so the view is exactly
            // thumbDiameter tall.
            margin = 0;
        }
        typedArray.recycle();
    }

    private int getClosestIndex() {
        // Starts at barWidth, the largest possible distance, and <= sends a tie to the later stop:
        // with stops 0, 400 and 800, a thumb at 200 picks index 1.
        float minDistance = barWidth;
        int closestIndex = 0;
        for (int index = 0; index < stepPositions.length; index++) {
            float position = stepPositions[index];
            float difference = Math.abs(position - (thumbPosition - offsetX));
            if (difference <= minDistance) {
                minDistance = difference;
                closestIndex = index;
            }
        }
        return closestIndex;
    }

    public int getCurrentProgress() {
        // Integer maths truncates, and the result is written back to progress: with barWidth 800
        // and thumbPosition 300 this gives 37, so the next onMeasure places the thumb at 37 × 800
        // / 100 = 296.
        progress = (thumbPosition - offsetX) * 100 / barWidth;
        return progress;
    }

    public float getCurrentProgressF() {

        // Same ratio without truncation, giving 37.5 in that example.
        return (thumbPosition - offsetX) * 100f / barWidth;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The call order sets the layers: background, then progress, then thumb, with the bubble
        // on top.
        drawBackgroundTrack(canvas);
        drawProgressTrack(canvas);
        drawThumb(canvas);
        if (bubbleEnabled) {
            drawBubble(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height stacks bubble, thumb and margin, and width is always barWidth whatever the
        // parent's spec allows, replacing the result of super.onMeasure.
        totalHeight = bubbleHeight + thumbDiameter + margin;// 总高度
        setMeasuredDimension(barWidth, totalHeight);

        if (bubbleEnabled && bubbleHeight > 0) {
            topPadding = bubbleHeight;//气泡在顶端
        }
        if (thumbDiameter >= trackHeight) {
            // This is set only when the thumb is at least as tall as the track. Otherwise it keeps its
            // earlier value (0 at first), since it is never reset.
            verticalOffset = bubbleHeight + (thumbDiameter - trackHeight) / 2;//进度条垂直偏移
        }
        // offsetX ends as 0 after the next line, so every x position here and in the touch
        // handling is measured from the view's left edge.
        offsetX = (getMeasuredWidth() - barWidth) / 2 + getPaddingLeft();
        offsetX = 0;//以左顶为基准
        // With no bubble, thumbDiameter 50 and trackHeight 30, verticalOffset is 10 and the track
        // spans 10 to 40, centred in the thumb; with a 50 px bubble and margin 20 the track starts
        // at 20 + 60 = 80.
        trackTop = margin + verticalOffset;
        trackBottom = trackTop + trackHeight;
        trackRect = new Rect(0, trackTop, 0 + barWidth, trackBottom);
        // Rebuilt from the stored percent on every measure, which is how setProgress moves the
        // thumb.
        thumbPosition = progress * barWidth / 100;
        stepPositions = new float[stepCount];
        for (int index = 0; index < stepPositions.length; ++index) {
            // Integer division happens before storing: barWidth 800 with 3 steps gives 0, 400 and
            // 800; a single step divides by 1 instead of 0.
            stepPositions[index] = (barWidth) * index / (stepCount - 1 > 0 ? (stepCount - 1) : 1);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        int touchX = (int) event.getX();
        int touchY = (int) event.getY();
        int touchStepWidth = barWidth / (stepCount - 1);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // thumbTouched is set when the press lands within thumbWidth of the last drawn
                // thumb centre on both axes.
                if (((thumbX - thumbWidth) < touchX) && (touchX < (thumbX + thumbWidth))
                        && ((trackRect.centerY() - thumbWidth) < touchY) && (touchY < (trackRect.centerY() + thumbWidth))) {
                    thumbTouched = true;
                }
                // Any press inside the horizontal band around the track jumps the thumb to the
                // touch x and starts a drag; the position is unclamped until the next move, and
                // the listener is not called here.
                if ((trackRect.centerY() - thumbWidth) < touchY && touchY < (trackRect.centerY() + thumbWidth)) {
                    thumbPosition = touchX;
                    dragging = true;
                }
                this.invalidate();
                // Returning true on DOWN claims the gesture so later move and up events arrive.
                return true;
            case MotionEvent.ACTION_MOVE:
                int moveInsideX = (int) event.getX();
                if (dragging) {
                    thumbPosition = moveInsideX;
                    // Moves are clamped to offsetX through offsetX + barWidth, so the reported
                    // progress stays within 0–100.
                    if(thumbPosition > offsetX + barWidth){
                        thumbPosition = offsetX + barWidth;
                    }else if(thumbPosition< offsetX){
                        thumbPosition = offsetX ;
                    }
                    if (onProgressChangedListener != null) {
                        onProgressChangedListener.onProgressChanged(getCurrentProgress(), getCurrentProgressF());
                    }
                }
                this.invalidate();
                // Returning false from move and up does not stop later events, because the true
                // returned on down already made this view the touch target.
                return false;
            case MotionEvent.ACTION_CANCEL:
                return false;
            case MotionEvent.ACTION_POINTER_DOWN:
                this.invalidate();
                handled = true;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                this.invalidate();
                handled = true;
                break;
            case MotionEvent.ACTION_UP:
                // Clearing dragging hides the bubble on the next draw; no listener call is made on
                // release.
                dragging = thumbTouched = false;
                this.invalidate();
                return false;
        }
        // Multi-pointer events end here: the result is true if the base View handles the event,
        // and otherwise handled.
        return !super.onTouchEvent(event) ? handled : true;
    }

    public interface OnProgressChangedListener {

        /**
         * Called on every move during a drag with the whole percent and the untruncated one.
         */
        void onProgressChanged(int progress, float progressF);

    }

    private OnDrawTextListener onDrawTextListener;

    public void setOnDrawTextListener(OnDrawTextListener onDrawTextListener) {
        this.onDrawTextListener = onDrawTextListener;
    }

    public void setOnProgressChangeListener(OnProgressChangedListener onProgressChangedListener) {
        this.onProgressChangedListener = onProgressChangedListener;
    }

    /**
     * Only stores the percent and requests layout; onMeasure recomputes thumbPosition, and the
     * listener is not notified.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        requestLayout();
    }

    public interface OnDrawTextListener {
        /**
         * Receives the whole percent and returns the text drawn centred in the bubble.
         */
        String format(int progress);
    }
}
