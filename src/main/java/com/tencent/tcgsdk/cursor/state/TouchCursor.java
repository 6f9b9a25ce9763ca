/*
 * Drives the remote mouse from touches in the absolute TOUCH cursor mode, and turns taps into
 * clicks or, when settings.tapListener is set, into single and double taps. When the remote cursor
 * is visible, touches move it to absolute positions. When it is hidden, the cursor moves by deltas
 * from settings.pointerX/Y, a local estimate kept current from touch moves and from remote
 * positions that arrive through onCursorPos after each up. Tap decisions are timed on
 * callbackHandler, with message 2 for a pending down and message 3 for a pending up, and
 * tapPending links a first down to a possible second one.
 */
package com.tencent.tcgsdk.cursor.state;

import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

import com.tencent.tcgsdk.TLog;
import com.tencent.tcgsdk.api.CursorType;
import com.tencent.tcgsdk.api.IRemoteCursorPosListener;
import com.tencent.tcgsdk.api.PCGameView;
import com.tencent.tcgsdk.cursor.CursorSettings;

import java.util.Locale;

public class TouchCursor extends AbsoluteCursorState implements IRemoteCursorPosListener {

    // 当正在等待双击判定的时候，接收到move事件的话，发送完成信号，跳过判定
    private boolean moveAfterTap = false;

    public TouchCursor(PCGameView<?> gameView, CursorSettings settings) {
        super(gameView, settings);
    }

    @Override
    protected final void applyMouseAction(int id, float x, float y, @NonNull TouchPoint point) {
        switch (point.action) {
            case ACTION_DOWN:
                if (gameView.getRemoteCursorVisibility()) {
                    gameView.movePosTo(x, y);
                } else {
                    // This is the delta from the last known pointer to the touch: a pointer at
                    // (100,200) and a touch at (150,180) give (50,-20), so the hidden cursor jumps
                    // to where the finger landed.
                    float deltaX = x - settings.pointerX;
                    float deltaY = y - settings.pointerY;
                    TLog.d("CursorState", String.format(Locale.ENGLISH, "current:(%f,%f),last:(%f,%f), delta[%f,%f]",
                        x, y, settings.pointerX, settings.pointerY, deltaX, deltaY));
                    gameView.moveRelativeTo(deltaX, deltaY);
                }
                // Reset on every down, so a move during an earlier touch cannot shorten this
                // touch's up delay.
                moveAfterTap = false;
                if (settings.tapListener != null) {
                    // A second down while the first tap is still pending becomes a double tap, and
                    // both pending messages are dropped so no single tap is sent.
                    if (tapPending) {
                        TLog.i("CursorState", "cause double tap.");
                        // 2: pending tap down, 3: pending tap up
                        callbackHandler.removeMessages(2);
                        callbackHandler.removeMessages(3);
                        tapPending = false;
                        // 双击移动到Down时的位置
                        gameView.movePosTo(lastX, lastY);
                        settings.tapListener.onDoubleTap();
                    } else {
                        TLog.i("CursorState", "pending single tap down.");
                        // On a first down, its position is kept for a possible double tap, and
                        // message 2 fires after the double-tap timeout unless a second down
                        // arrives first.
                        tapPending = true;
                        lastX = x;
                        lastY = y;
                        callbackHandler.sendEmptyMessageDelayed(
                            2,
                            ViewConfiguration.getDoubleTapTimeout());
                    }
                } else {
                    // With no tap listener, the button is pressed at once and released on up.
                    pressMouse();
                }
                break;
            case ACTION_UP:
                // 检查并记录最新的鼠标位置
                if (!gameView.getRemoteCursorVisibility() && settings.sdk != null) {
                    TLog.d("CursorState", "start check remote pos.");
                    // The reported remote position comes back through onCursorPos, which resyncs
                    // pointerX/Y.
                    settings.sdk.checkCursorPos(this);
                }
                settings.accumulatedX = x;
                settings.accumulatedY = y;
                if (settings.tapListener != null) {
                    if (tapPending) {
                        // 防误操作判定，需要等待DoubleTapTimeout
                        TLog.i("CursorState", "pending single tap up.");
                        // A touch that already moved sends its up with no delay, since message 2
                        // was sent when the move passed the slop.
                        callbackHandler.sendEmptyMessageDelayed(3,
                            moveAfterTap ? 0 : ViewConfiguration.getDoubleTapTimeout());
                    }
                } else {
                    releaseMouse();
                }
                activePoints.remove(Integer.valueOf(id));
                break;
            case ACTION_MOVE:
                if (gameView.getRemoteCursorVisibility()) {
                    gameView.movePosTo(x, y);
                } else {
                    // The hidden cursor follows the finger's raw movement rather than its
                    // position.
                    gameView.moveRelativeTo(point.movementX, point.movementY);
                }

                if (isMovedBeyondSlop(pressedPoints.get(id), point)) {
                    TLog.v("CursorState", "is moved from " + pressedPoints.get(id) + " to " + point);
                    // Sends the pending down now instead of after the timeout, and marks the touch
                    // so this happens once and its up follows with no delay.
                    if (tapPending && !moveAfterTap) {
                        moveAfterTap = true;
                        callbackHandler.removeMessages(2);
                        callbackHandler.sendEmptyMessage(2);
                    }
                    if (!gameView.getRemoteCursorVisibility()) {
                        // The local pointer estimate moves to the finger only past the slop, so
                        // small jitter keeps the last synced position.
                        settings.pointerX = x;
                        settings.pointerY = y;
                    }
                }
                break;
            default:
                TLog.d("CursorState", String.format(Locale.ENGLISH, "do not handle mouse action for touch type:%s", point.action));
                break;
        }
    }

    @Override
    protected final boolean isRelativeMode() {
        return false;
    }

    @Override
    public boolean isRemoteCursorVisible() {
        return gameView.getRemoteCursorVisibility();
    }

    @Override
    public final void onActivate() {
        // A hidden remote cursor has its position reset on activation; a visible one is left where
        // it is.
        if (!gameView.getRemoteCursorVisibility()) {
            gameView.resetRemoteCursorPos();
        }
    }

    @Override
    public final void onDeactivate() {
        // Stops position callbacks to this object once the mode is left.
        if (settings.sdk != null) {
            settings.sdk.unRegisterRemoteCursorPosListener(this);
        }
    }

    @Override
    public final boolean usesRelativeInput() {
        return true;
    }


    @Override
    public CursorType getCursorType() {
        return CursorType.TOUCH;
    }

    @Override
    public void onCursorPos(double curX, double curY) {
        int handlerViewWidth = gameView.getViewPortWidth();
        int handlerViewHeight = gameView.getViewPortHeight();
        // With no viewport size the position cannot be scaled, so pointerX/Y keep their old
        // values.
        if (handlerViewWidth == 0
            || handlerViewHeight == 0) {
            TLog.e("CursorState", String.format(Locale.ENGLISH, "Cannot update cursor pos, view:[%d,%d],viewport:[%d,%d]",
                gameView.getViewRendererLayoutWidth(), gameView.getViewRendererLayoutHeight(), handlerViewWidth, handlerViewHeight));
            return;
        }
        // Scales from the settings.width by settings.height space to the viewport, then removes
        // half the viewport overhang; with 1920x1080 remote, a 2400x1350 viewport, a 2340x1080
        // view and (960,540), this gives (1200,675) minus (30,135), which is (1170,540).
        float scaledX = (float) (handlerViewWidth * curX / settings.width);
        float scaledY = (float) (handlerViewHeight * curY / settings.height);
        int widthDiff = (handlerViewWidth - gameView.getWidth()) / 2;
        int heightDiff = (handlerViewHeight - gameView.getHeight()) / 2;
        scaledX -= widthDiff;
        scaledY -= heightDiff;
        settings.pointerX = scaledX;
        settings.pointerY = scaledY;
        TLog.i("CursorState", "on remote pos:(" + curX + "," + curY + ") local pos:(" + scaledX + "," + scaledY + ")");
    }
}
