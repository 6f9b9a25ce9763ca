/*
 * A draggable guide-line overlay that inflates view_support, then listens to its own touches.
 * While a finger moves, the view is laid out again by the delta since the last event, clamped to
 * the real screen size. On release, the final position is written into its margin layout params. A
 * gesture that moves less than 6 px on each axis instead reaches onTouchEvent and is reported to
 * the click listener. setOrientation draws the inner line as a 2 px vertical or horizontal stroke
 * 30 px in from the edge.
 */
package com.dravovel.mobileirdc.ui.view.jview;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.dravovel.mobileirdc.R;

public class SupportLineView extends RelativeLayout implements View.OnTouchListener {


    private ViewGroup.MarginLayoutParams layoutParams;
    /**
     * Raw screen position where the gesture began, kept apart from downX/downY so the tap test
     * measures total travel, not the last step.
     */
    private int pressX;
    private int pressY;
    private int upX;
    // 上一次触摸事件的屏幕坐标
    private int downX;
    private int downY;

    /**
     * Full display size in pixels, read once at construction, that bounds dragging.
     */
    private int screenWidth;
    private int screenHeight;
    protected int orientation;

    /**
     * Size and position captured after the first layout. width is used when clamping the
     * horizontal edges.
     */
    public int height;
    public int width;

    protected int leftMargin;
    protected int topMargin;


    public SupportLineView(Context context) {
        super(context);
        init(context);
    }

    public SupportLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SupportLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        LayoutInflater.from(context).inflate(R.layout.view_support, this);
        setOnTouchListener(this);
        getWH();
        // Posted because size and position are still 0 before the first layout pass.
        post(new Runnable() {
            @Override
            public void run() {
                height = getHeight();
                width = getWidth();
                leftMargin = getLeft();
                topMargin = getTop();
            }
        });
    }

    private void getWH() {
        // 获取屏幕尺寸
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        Point outPoint = new Point();
        // On API 19 and later, getRealSize includes screen areas that getSize leaves out.
        if (Build.VERSION.SDK_INT >= 19) {
            // 可能有虚拟按键的情况
            display.getRealSize(outPoint);
        } else {
            display.getSize(outPoint);
        }
        screenHeight = outPoint.y;
        screenWidth = outPoint.x;

    }

    public int getLeftMargin() {
        return leftMargin;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getTopMargin() {
        return topMargin;
    }

    private boolean dragging = false;

    @Override
    public boolean onTouch(View v, MotionEvent event) {


        int action = event.getAction();

        switch (action) {

            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                pressX = (int) event.getRawX();
                pressY = (int) event.getRawY();

                break;
            case MotionEvent.ACTION_MOVE:
                dragging = true;

                // Each move applies only the change since the previous event: with a left of 100
                // and 15 px of finger travel, leftMargin becomes 115.
                int dx = (int) event.getRawX() - downX;
                int dy = (int) event.getRawY() - downY;
                leftMargin = v.getLeft() + dx;
                topMargin = v.getTop() + dy;
                int right = v.getRight() + dx;
                int bottom = v.getBottom() + dy;

                if (leftMargin < 0) {
                    leftMargin = 0;
                    right = leftMargin + width;
                }
                // When the right edge passes the screen, the view is pulled back by its cached
                // width: with screenWidth 1080 and width 40, a right of 1100 becomes 1080 and left
                // becomes 1040.
                if (right > screenWidth) {
                    right = screenWidth;
                    leftMargin = right - width;
                }
                if (topMargin < 0) {
                    topMargin = 0;
                    bottom = topMargin + v.getHeight();
                }
                if (bottom > screenHeight) {
                    bottom = screenHeight;
                    topMargin = bottom - v.getHeight();
                }

                // layout moves the view right away without a full layout pass. The margins are
                // written to the params on release so that the next layout keeps the new spot.
                v.layout(leftMargin, topMargin, right, bottom);
                // 记录移动后的位置
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();

                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // Assumes the parent gives MarginLayoutParams; the cast fails for any other
                    // kind.
                    layoutParams = (MarginLayoutParams) getLayoutParams();
                    layoutParams.topMargin = topMargin;
                    layoutParams.leftMargin = leftMargin;
                    setLayoutParams(layoutParams);
                }
                upX = (int) event.getRawX();
                // Less than 6 px of horizontal and vertical travel counts as a tap; returning false
                // lets onTouchEvent run, which fires the click listener.
                if (Math.abs(pressX - upX) < 6 && Math.abs(pressY - (int) event.getRawY()) < 6) {
                    return false;
                } else {
                    return true;
                }
            default:
                break;
        }

        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {


        clickListener.onSupportLineClick(this);

        return true;
    }

    private OnSupportLineViewClickListener clickListener;

    public interface OnSupportLineViewClickListener {
        void onSupportLineClick(SupportLineView v);
    }

    public void setOnSupportLineViewClickListener(OnSupportLineViewClickListener listener) {
        clickListener = listener;
    }

    /**
     * Only stores the value; the view does not move until a drag or a layout uses the params.
     */
    public void setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
    }

    /**
     * Sizes are in pixels. Orientation 1 makes R.id.view 2 px wide and full height, 30 px from the
     * left; any other value makes it full width and 2 px tall, 30 px from the top.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
        if (orientation == 1) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(2, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.leftMargin = 30;
            findViewById(R.id.view).setLayoutParams(layoutParams);
        } else {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2);

            layoutParams.topMargin = 30;
            findViewById(R.id.view).setLayoutParams(layoutParams);
        }
    }

    public void setTopMargin(int topMargin) {
        this.topMargin = topMargin;
    }
}
