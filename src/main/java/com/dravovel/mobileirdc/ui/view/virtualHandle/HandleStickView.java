/*
 * Draws the area bitmap over the whole view and the stick bitmap around the current stick point,
 * using the pressed bitmaps while a finger is down. Each touch is clamped to a circle around the
 * centre, stored in stickX and stickY, reported to the listener and redrawn. stickX and stickY
 * hold -1 while nothing touches, and onDraw then uses the centre. A missing bitmap is simply not
 * drawn.
 */
package com.dravovel.mobileirdc.ui.view.virtualHandle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;

/**
 * A thumb stick of the virtual gamepad: the area image with the stick image on it. A touch moves
 * the stick inside the area and reports the point (in the view's pixels, with the view's bounds)
 * to the {@link OnShakeListener}; lifting the finger centres it again. directionMode says which
 * stick (left or right) it is.
 */
public class HandleStickView extends CustomHandleKeyView {

    public enum DirectionMode { L, R }

    public interface OnShakeListener {
        void onStart(int x, int y, DirectionMode directionMode);

        void onMove(int x, int y, int maxX, int maxY, int minX, int minY, DirectionMode directionMode);

        void onFinish(DirectionMode directionMode);
    }

    private DirectionMode directionMode = DirectionMode.L;
    private OnShakeListener onShakeListener;
    private Bitmap areaBitmap;
    private Bitmap areaPressBitmap;
    private Bitmap rockerBitmap;
    private Bitmap rockerPressBitmap;
    private int rockerRadius;
    private float stickX = -1;
    private float stickY = -1;
    private boolean touching;
    /**
     * One rectangle is reused for each bitmap, so onDraw allocates nothing.
     */
    private final Rect dst = new Rect();

    public HandleStickView(Context context) {
        super(context);
    }

    public DirectionMode getDirectionMode() { return directionMode; }

    public void setDirectionMode(DirectionMode directionMode) { this.directionMode = directionMode; }

    public void setOnShakeListener(OnShakeListener listener) { this.onShakeListener = listener; }

    public void setAreaImage(Bitmap normal, Bitmap pressed) {
        this.areaBitmap = normal;
        this.areaPressBitmap = pressed;
        invalidate();
    }

    public void setAreaBitmap(Bitmap normal, Bitmap pressed) { setAreaImage(normal, pressed); }

    public void setRockerImage(Bitmap normal, Bitmap pressed) {
        this.rockerBitmap = normal;
        this.rockerPressBitmap = pressed;
        invalidate();
    }

    public void setRockerBitmap(Bitmap normal, Bitmap pressed) { setRockerImage(normal, pressed); }

    public int getRockerRadius() { return rockerRadius; }

    /** The stick's size setting (1..10); the stick is drawn at size/20 of the view's width around its centre. */
    public void setRockerRadius(int size) {
        this.rockerRadius = size;
        invalidate();
    }

    private float knobRadius() {
        // A setting of 0 or less counts as 1. For example, width 300 and size 5 give a 75 px
        // radius, so the stick is half the view's width across.
        return getWidth() * Math.max(rockerRadius, 1) / 20f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        Bitmap area = touching ? areaPressBitmap : areaBitmap;
        if (area != null) {
            dst.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(area, null, dst, null);
        }
        Bitmap rocker = touching ? rockerPressBitmap : rockerBitmap;
        if (rocker != null) {
            // Clamped touch points are never below 0, so a negative value only marks the released
            // state.
            float x = stickX < 0 ? cx : stickX, y = stickY < 0 ? cy : stickY;
            float r = knobRadius();
            dst.set((int) (x - r), (int) (y - r), (int) (x + r), (int) (y + r));
            canvas.drawBitmap(rocker, null, dst, null);
        }
        // The base class draws last, so the label lies over the images.
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCanTouchMove) return super.onTouchEvent(event);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float dx = event.getX() - cx, dy = event.getY() - cy;
        // The stick's centre may move at most the shorter half-side away from the view's centre.
        float max = Math.min(cx, cy);
        float dist = (float) Math.hypot(dx, dy);
        // A point outside that circle is scaled back onto it along the same line. In a 200 by 200
        // view, a touch at (250, 100) has dx 150, which is scaled to 100, giving (200, 100).
        if (dist > max && dist > 0) {
            dx = dx * max / dist;
            dy = dy * max / dist;
        }
        stickX = cx + dx;
        stickY = cy + dy;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                // A press reports both the start and the first position, so the receiver has a
                // point before any move.
                if (onShakeListener != null) onShakeListener.onStart((int) stickX, (int) stickY, directionMode);
                if (onShakeListener != null)
                    onShakeListener.onMove((int) stickX, (int) stickY, getWidth(), getHeight(), 0, 0, directionMode);
                break;
            case MotionEvent.ACTION_MOVE:
                if (onShakeListener != null)
                    onShakeListener.onMove((int) stickX, (int) stickY, getWidth(), getHeight(), 0, 0, directionMode);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                // Set back to -1 so that onDraw centres the stick and, with touching false, uses
                // the normal bitmaps.
                stickX = -1;
                stickY = -1;
                if (onShakeListener != null) onShakeListener.onFinish(directionMode);
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }
}
