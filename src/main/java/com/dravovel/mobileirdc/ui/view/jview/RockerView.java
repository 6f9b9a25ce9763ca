package com.dravovel.mobileirdc.ui.view.jview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.dravovel.mobileirdc.data.common.CallBackMode;
import com.dravovel.mobileirdc.data.common.Direction;
import com.dravovel.mobileirdc.data.common.DirectionMode;

/**
 * The rocker of the playing keyboard (JVKeyView hands it the touches): the knob follows the finger
 * inside the ring, and the direction of the finger from the centre is reported in 2, 4 or 8
 * directions. rockerType 0 is the WASD rocker, any other type the arrow-key rocker.
 */
public class RockerView extends KeyView {

    public interface OnDirectionChangeListener {
        void onStart();

        void onDirection(Direction direction);

        void onFinish();
    }

    public interface OnAngleChangeListener {
        void onStart();

        void onAngle(double angle);

        void onFinish();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap rockBackOut;
    private Bitmap rockBackIn;
    private int rockerType;
    private int knobRadius;
    private float knobX = -1;
    private float knobY = -1;
    private CallBackMode callBackMode = CallBackMode.CALL_BACK_MODE_MOVE;
    private DirectionMode directionMode = DirectionMode.DIRECTION_8;
    private OnDirectionChangeListener directionListener;
    private OnAngleChangeListener angleListener;
    private Direction lastDirection = Direction.DIRECTION_CENTER;

    public RockerView(Context context) {
        super(context);
    }

    public RockerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getRockerType() {
        return rockerType;
    }

    public void setRockerType(int rockerType) {
        this.rockerType = rockerType;
    }

    public void setRockBackOut(Bitmap rockBackOut) {
        this.rockBackOut = rockBackOut;
        invalidate();
    }

    public void setRockBackIn(Bitmap rockBackIn) {
        this.rockBackIn = rockBackIn;
        invalidate();
    }

    /** The knob is a size step of the key editor: 5 px a step. */
    public void setRockerRadiusBySize(int size) {
        knobRadius = size * 5;
        invalidate();
    }

    public void setCallBackMode(CallBackMode callBackMode) {
        this.callBackMode = callBackMode;
    }

    public void setOnDirectionChangeListener(DirectionMode mode, OnDirectionChangeListener listener) {
        directionMode = mode;
        directionListener = listener;
    }

    public void setOnAngleChangeListener(OnAngleChangeListener listener) {
        angleListener = listener;
    }

    public void touchDown(float x, float y) {
        lastDirection = Direction.DIRECTION_CENTER;
        if (directionListener != null) directionListener.onStart();
        if (angleListener != null) angleListener.onStart();
        touchMove(x, y);
    }

    public void touchMove(float x, float y) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float dx = x - cx;
        float dy = y - cy;
        float ring = Math.min(cx, cy);
        double distance = Math.hypot(dx, dy);
        // the knob stays inside the ring
        if (distance > ring && distance > 0) {
            dx = (float) (dx * ring / distance);
            dy = (float) (dy * ring / distance);
        }
        knobX = cx + dx;
        knobY = cy + dy;
        invalidate();
        // angle counter-clockwise from the right, 0..360, with y pointing up
        double angle = (Math.toDegrees(Math.atan2(-dy, dx)) + 360) % 360;
        if (angleListener != null) angleListener.onAngle(angle);
        Direction direction = distance < ring / 5 ? Direction.DIRECTION_CENTER : directionOf(angle, directionMode);
        if (directionListener != null
                && (callBackMode == CallBackMode.CALL_BACK_MODE_MOVE || direction != lastDirection)) {
            directionListener.onDirection(direction);
        }
        lastDirection = direction;
    }

    public void touchUp() {
        knobX = -1;
        knobY = -1;
        invalidate();
        lastDirection = Direction.DIRECTION_CENTER;
        if (directionListener != null) directionListener.onFinish();
        if (angleListener != null) angleListener.onFinish();
    }

    /** The direction of an angle (degrees counter-clockwise from the right) in the given mode. */
    static Direction directionOf(double angle, DirectionMode mode) {
        switch (mode) {
            case DIRECTION_2_HORIZONTAL:
                return angle > 90 && angle <= 270 ? Direction.DIRECTION_LEFT : Direction.DIRECTION_RIGHT;
            case DIRECTION_2_VERTICAL:
                return angle < 180 ? Direction.DIRECTION_UP : Direction.DIRECTION_DOWN;
            case DIRECTION_4_ROTATE_0:
                if (angle >= 45 && angle < 135) return Direction.DIRECTION_UP;
                if (angle >= 135 && angle < 225) return Direction.DIRECTION_LEFT;
                if (angle >= 225 && angle < 315) return Direction.DIRECTION_DOWN;
                return Direction.DIRECTION_RIGHT;
            case DIRECTION_4_ROTATE_45:
                if (angle < 90) return Direction.DIRECTION_UP_RIGHT;
                if (angle < 180) return Direction.DIRECTION_UP_LEFT;
                if (angle < 270) return Direction.DIRECTION_DOWN_LEFT;
                return Direction.DIRECTION_DOWN_RIGHT;
            default:
                Direction[] eight = {Direction.DIRECTION_RIGHT, Direction.DIRECTION_UP_RIGHT, Direction.DIRECTION_UP,
                        Direction.DIRECTION_UP_LEFT, Direction.DIRECTION_LEFT, Direction.DIRECTION_DOWN_LEFT,
                        Direction.DIRECTION_DOWN, Direction.DIRECTION_DOWN_RIGHT};
                return eight[(int) (((angle + 22.5) % 360) / 45)];
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        int r = Math.min(w, h) / 2;
        if (rockBackOut != null) {
            canvas.drawBitmap(rockBackOut, null, new Rect(w / 2 - r, h / 2 - r, w / 2 + r, h / 2 + r), paint);
        } else {
            paint.setColor(Color.GRAY);
            canvas.drawCircle(w / 2f, h / 2f, r, paint);
        }
        float kx = knobX < 0 ? w / 2f : knobX;
        float ky = knobY < 0 ? h / 2f : knobY;
        int kr = knobRadius > 0 ? Math.min(knobRadius, r) : r / 3;
        if (rockBackIn != null) {
            canvas.drawBitmap(rockBackIn, null, new Rect((int) kx - kr, (int) ky - kr, (int) kx + kr, (int) ky + kr), paint);
        } else {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(kx, ky, kr, paint);
        }
    }
}
