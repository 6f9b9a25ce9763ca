/*
 * Turns touch events into relative mouse input for the RELATIVE_TOUCH cursor mode:
 * RelativeCursorState handles the movement, and this class adds tap clicks and long-press timing
 * on top. A down schedules message 1 on callbackHandler after the system long-press timeout, and a
 * move past the touch slop or an up cancels it. On up, a touch that lasted between 20 and
 * TAP_TIMEOUT becomes a full click and is reported to settings.touchListener.
 */
package com.tencent.tcgsdk.cursor.state;

import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

import com.tencent.tcgsdk.TLog;
import com.tencent.tcgsdk.api.CursorType;
import com.tencent.tcgsdk.api.PCGameView;
import com.tencent.tcgsdk.cursor.CursorSettings;

import java.util.Locale;

public final class RelativeTouchCursor extends RelativeCursorState {

    public RelativeTouchCursor(PCGameView<?> gameView, CursorSettings settings) {
        super(gameView, settings);
    }

    @Override
    protected final void applyMouseAction(int id, float x, float y, @NonNull TouchPoint point) {
        switch (point.action) {
            case ACTION_DOWN:
                super.applyMouseAction(id, x, y, point);
                TLog.d("CursorState", "pending long press in RELATIVE TOUCH");
                // Cleared on each down, so the release step on up runs only if longPressed is set
                // again during this touch.
                longPressed = false;
                // 1: long press message
                callbackHandler.sendEmptyMessageDelayed(
                    1, ViewConfiguration.getLongPressTimeout());
                break;
            case ACTION_UP:
                // Clamps the accumulated cursor position into the view bounds; with a view 1920
                // wide, -12 becomes 0 and 2000 becomes 1920.
                settings.accumulatedX = Math.min(Math.max(settings.accumulatedX, 0.0f), gameView.getWidth());
                settings.accumulatedY = Math.min(Math.max(settings.accumulatedY, 0.0f), gameView.getHeight());
                // Cancelling message 1 here stops a long press from firing after the finger is
                // lifted; if one already fired, the held button is released just below.
                callbackHandler.removeMessages(1);
                if (longPressed) {
                    releaseMouse();
                }
                TouchPoint down = pressedPoints.get(id);
                if (down != null) {
                    // Uses the down point stored for this id, read before the superclass call; a
                    // down at 1000 and an up at 1080 give 80, which is a tap if TAP_TIMEOUT is at
                    // least 80, while durations under 20 never click.
                    long duration = point.timestamp - down.timestamp;
                    if (duration <= TAP_TIMEOUT && duration >= 20L) {
                        TLog.d("CursorState", "Tap.");
                        pressMouse();
                        releaseMouse();
                        if (settings.touchListener != null) {
                            settings.touchListener.onTap();
                        }
                    }
                }
                super.applyMouseAction(id, x, y, point);
                break;
            case ACTION_MOVE:
                super.applyMouseAction(id, x, y, point);
                if (isMovedBeyondSlop(pressedPoints.get(id), point)) {
                    TLog.v("CursorState", "is moved from " + pressedPoints.get(id) + " to " + point);
                    callbackHandler.removeMessages(1);
                }
                break;
            default:
                TLog.d("CursorState", String.format(Locale.ENGLISH, "do not handle mouse action for touch type:%s", point.action));
                break;
        }
    }

    @Override
    public final boolean isRemoteCursorVisible() {
        return gameView.getRemoteCursorVisibility();
    }

    @Override
    public final CursorType getCursorType() {
        return CursorType.RELATIVE_TOUCH;
    }
}
