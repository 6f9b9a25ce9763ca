/*
 * Maps each touch point to one of the directions and reports only changes, remembering the last
 * one in lastDirection. A press resets lastDirection to the centre and falls through to the move
 * handling, so its first point is reported unless it lies in the dead zone. A lift or cancel
 * reports onFinish, then the centre, then the release, in that order. While mCanTouchMove is set,
 * the touch goes to the base class instead.
 */
package com.dravovel.mobileirdc.ui.view.virtualHandle;

import android.content.Context;
import android.view.MotionEvent;

import com.dravovel.mobileirdc.R;

/**
 * The direction pad of the virtual gamepad. A touch is turned into one of eight directions by its
 * angle from the pad's centre (a touch near the centre is DIRECTION_CENTER); the
 * {@link PadShakeListener} hears each change of direction and the release.
 */
public class HandleDirectionalPadView extends CustomHandleKeyView {

    public enum Direction {
        DIRECTION_LEFT, DIRECTION_RIGHT, DIRECTION_UP, DIRECTION_DOWN,
        DIRECTION_UP_LEFT, DIRECTION_UP_RIGHT, DIRECTION_DOWN_LEFT, DIRECTION_DOWN_RIGHT,
        DIRECTION_CENTER
    }

    public interface PadShakeListener {
        void onStart();

        void onDirection(Direction direction);

        void onFinish();
    }

    /** VirtualHandleController's listener: a new direction, the pad back at its centre, the finger lifted. */
    public interface DirectionalPadOperateListener {
        void onDirectionChanged(Direction direction);

        void onDirectionReleased();

        void onDirectionCentered();
    }

    private PadShakeListener onShakeListener;
    private DirectionalPadOperateListener operateListener;
    private Direction lastDirection = Direction.DIRECTION_CENTER;

    public HandleDirectionalPadView(Context context) {
        super(context);
        setBackgroundResource(R.mipmap.img_handle_direction_default_bg);
    }

    public void setOnShakeListener(PadShakeListener listener) { this.onShakeListener = listener; }

    public void setOnHandleDirectionalPadOperateListener(DirectionalPadOperateListener listener) { this.operateListener = listener; }

    /**
     * The centre goes to onDirectionCentered, and every other direction goes to
     * onDirectionChanged.
     */
    private void notifyDirection(Direction direction) {
        if (operateListener == null) return;
        if (direction == Direction.DIRECTION_CENTER) operateListener.onDirectionCentered();
        else operateListener.onDirectionChanged(direction);
    }

    private Direction directionOf(float x, float y) {
        float dx = x - getWidth() / 2f, dy = y - getHeight() / 2f;
        // The dead zone's radius is an eighth of the shorter side, so on a 200 by 200 pad any
        // touch within 25 px of the centre counts as the centre.
        if (Math.hypot(dx, dy) < Math.min(getWidth(), getHeight()) / 8f) return Direction.DIRECTION_CENTER;
        // y is negated because screen y grows downward. This makes 0° point right and angles grow
        // anticlockwise, with 90° pointing up.
        double angle = Math.toDegrees(Math.atan2(-dy, dx));
        if (angle < 0) angle += 360;
        // Adding 22.5° centres each 45° sector on its direction. For example, 30° gives 52.5 / 45
        // = 1, which is up-right; 350° gives 372.5 mod 360 = 12.5, which is sector 0, right.
        int sector = (int) (((angle + 22.5) % 360) / 45);
        switch (sector) {
            case 0: return Direction.DIRECTION_RIGHT;
            case 1: return Direction.DIRECTION_UP_RIGHT;
            case 2: return Direction.DIRECTION_UP;
            case 3: return Direction.DIRECTION_UP_LEFT;
            case 4: return Direction.DIRECTION_LEFT;
            case 5: return Direction.DIRECTION_DOWN_LEFT;
            case 6: return Direction.DIRECTION_DOWN;
            // The angle lies in 0..360 after the modulo, so the sector is 0..7 and only sector 7
            // reaches this case.
            default: return Direction.DIRECTION_DOWN_RIGHT;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCanTouchMove) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastDirection = Direction.DIRECTION_CENTER;
                if (onShakeListener != null) onShakeListener.onStart();
                // fall through: the first touch already points somewhere
            case MotionEvent.ACTION_MOVE:
                Direction direction = directionOf(event.getX(), event.getY());
                // Reporting only changes keeps a steady finger from repeating the same direction,
                // and moving back into the dead zone reports the centre once.
                if (direction != lastDirection) {
                    lastDirection = direction;
                    if (onShakeListener != null) onShakeListener.onDirection(direction);
                    notifyDirection(direction);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reset so that the next press starts from the centre.
                lastDirection = Direction.DIRECTION_CENTER;
                if (onShakeListener != null) onShakeListener.onFinish();
                notifyDirection(Direction.DIRECTION_CENTER);
                if (operateListener != null) operateListener.onDirectionReleased();
                break;
            default:
                break;
        }
        // Every touch is consumed so the pad receives the whole gesture.
        return true;
    }
}
