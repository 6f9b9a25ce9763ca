/*
 * Counts down from a given number of seconds by passing the remaining count through messages on an
 * Android Handler. It calls onTick for each count while not paused, and onFinish once the count
 * reaches zero. Each handled message reposts itself 10 ms later, so a pause keeps the loop alive
 * without decrementing. stop removes the pending message, which ends the loop.
 */
package com.dravovel.mobileirdc.ui.activity.mobileirdc.countdown;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.dravovel.mobileirdc.ui.activity.mobileirdc.countdown.control.CountdownControl;

public abstract class CountdownTimer implements CountdownControl {
    private long totalSeconds;
    private boolean paused;

    public CountdownTimer(long mTotalTimeSecond) {
        this.totalSeconds = mTotalTimeSecond;
    }

    protected abstract void onTick(long second);

    protected abstract void onFinish();

    @Override
    public void resume() {
        this.paused = false;
    }

    @Override
    public void pause() {
        this.paused = true;
    }

    @Override
    public void start() {
        paused = false;
        // Clears any chain left from an earlier start so two loops never count down at once.
        handler.removeCallbacksAndMessages(null);
        Message msg = handler.obtainMessage();
        msg.obj = totalSeconds;
        handler.sendMessage(msg);
    }

    @Override
    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            Long second = (Long) msg.obj;
            if (second == 0) {
                onFinish();
                return;
            }
            if (!paused) {
                onTick(second);
                second--;
            }
            Message delay = obtainMessage();
            delay.obj = second;
            sendMessageDelayed(delay, 10);
        }
    };

}
