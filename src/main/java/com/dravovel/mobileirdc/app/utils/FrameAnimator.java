/*
 * Cycles an ImageView's background through an array of drawable resources, one frame per runnable
 * posted with postDelayed on that view. Each constructor stores the frames and timing and
 * schedules frame 0 at once, using one of four schedulers: a fixed wait or a per-frame wait,
 * combined with either a repeat flag or endless looping with an extra wait between loops. Each
 * runnable shows its frame, fires listener callbacks and posts the next index, so a running
 * animator has one pending runnable at a time. pause() only sets a flag; the next runnable sees
 * it, records its scheduler and frame, and stops the chain, and resume() restarts that scheduler
 * at the same frame.
 */
package com.dravovel.mobileirdc.app.utils;

import android.widget.ImageView;

public class FrameAnimator {

    public interface AnimationListener {
        void onStart();
        void onRepeat();
        void onAnimationEnd();
    }

    /**
     * Each pause state names the scheduler whose runnable stopped, so resume() can restart the
     * same one; 0, the value resume() leaves behind, matches none of them.
     */
    private static final int STATE_DURATIONS_DELAY = 1;
    private static final int STATE_DURATION_DELAY = 2;
    private static final int STATE_DURATIONS = 3;
    private static final int STATE_DURATION = 4;


    private int duration;
    /**
     * durations[i] is the wait before frame i is shown, so the array needs at least as many
     * entries as frameRes.
     */
    private int[] durations;
    /**
     * Used only by the two looping schedulers: it replaces the normal wait before frame 0 of every
     * loop after the first; a value of 0 or less falls back to the normal wait.
     */
    private int delay;
    /**
     * pauseFrame is the index the stopped runnable was about to show, so after resume that frame
     * is shown rather than skipped.
     */
    private int pauseState, pauseFrame;
    /**
     * finishedLoop is set when the last frame is shown and is read when the next post's wait is
     * computed; frame 0 clears it again.
     */
    private boolean paused, finishedLoop;
    private ImageView imageView;
    private int[] frameRes;
    /**
     * With an empty frameRes this is -1, and the first runnable then indexes past the end of the
     * array.
     */
    private int lastIndex;
    private boolean repeat;
    private AnimationListener listener;

    public FrameAnimator(ImageView iv, int[] frameRes, int duration, boolean isRepeat) {
        this.imageView = iv;
        this.frameRes = frameRes;
        this.duration = duration;
        this.lastIndex = frameRes.length - 1;
        this.repeat = isRepeat;
        // Frame 0 is already posted here, so a listener only sees onStart for the first loop if it
        // is set before that runnable runs.
        scheduleFrame(0);
    }

    public FrameAnimator(ImageView iv, int[] frameRess, int[] durations, boolean isRepeat) {
        this.imageView = iv;
        this.frameRes = frameRess;
        this.durations = durations;
        this.lastIndex = frameRess.length - 1;
        this.repeat = isRepeat;
        scheduleWithDurations(0);
    }

    public FrameAnimator(ImageView iv, int[] frameRess, int duration, int delay) {
        this.imageView = iv;
        this.frameRes = frameRess;
        this.duration = duration;
        this.delay = delay;
        this.lastIndex = frameRess.length - 1;
        // The two delay constructors never read repeat: these animations loop until paused and
        // never call onAnimationEnd.
        scheduleWithDelay(0);
    }

    public FrameAnimator(ImageView iv, int[] frameRess, int[] durations, int delay) {
        this.imageView = iv;
        this.frameRes = frameRess;
        this.durations = durations;
        this.delay = delay;
        this.lastIndex = frameRess.length - 1;
        scheduleWithDurationsAndDelay(0);
    }

    private void scheduleFrame(final int index) {
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A paused runnable draws nothing and posts nothing, which ends the chain; the
                // saved mode and index are all resume() needs.
                if (paused) {
                    if (paused) {
                        pauseState = STATE_DURATION;
                        pauseFrame = index;
                    }
                    return;
                }
                if (index == 0 && listener != null) {
                    listener.onStart();
                }
                imageView.setBackgroundResource(frameRes[index]);
                // On the last frame, repeating posts frame 0 after the same duration; otherwise
                // onAnimationEnd fires and nothing more is posted.
                if (index == lastIndex) {
                	if (repeat) {
                		if (listener != null) {
                			listener.onRepeat();
                		}
                		scheduleFrame(0);
                	} else {
                		if (listener != null) {
                			listener.onAnimationEnd();
                		}
                	}
                } else {
                    scheduleFrame(index + 1);
                }

            }
        }, duration);
    }

    private void scheduleWithDelay(final int index) {
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (paused) {
                    if (paused) {
                        pauseState = STATE_DURATION_DELAY;
                        pauseFrame = index;
                    }
                    return;
                }
                // Cleared so that the posts after frame 0 use the normal frame wait again.
                finishedLoop = false;
                if (index == 0 && listener != null) {
                    listener.onStart();//动画开始调用的方法
                }
                imageView.setBackgroundResource(frameRes[index]);
                if (index == lastIndex) {
                    if (listener != null) {
                        listener.onRepeat();
                    }
                    // The wait is chosen when the next post is made, so frame 0 of the next loop
                    // waits delay. With 3 frames, duration 100 and delay 500, frames show at 100,
                    // 200 and 300 ms and frame 0 returns at 800.
                    finishedLoop = true;
                    scheduleWithDelay(0);
                } else {
                    scheduleWithDelay(index + 1);
                }
            }
        }, finishedLoop && delay > 0 ? delay : duration);
    }

    /**
     * Each wait is durations[index], read when the post is made, so frame 0 also waits
     * durations[0] on every repeat.
     */
    private void scheduleWithDurations(final int index) {
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (paused) {
                    if (paused) {
                        pauseState = STATE_DURATIONS;
                        pauseFrame = index;
                    }
                    return;
                }
                if (index == 0 && listener != null) {
                    listener.onStart();
                }
                imageView.setBackgroundResource(frameRes[index]);
                if (index == lastIndex) {
                    if (repeat) {
                        if (listener != null) {
                            listener.onRepeat();
                        }
                        scheduleWithDurations(0);
                    } else {
                        if (listener != null) {
                            listener.onAnimationEnd();
                        }
                    }
                } else {
                    scheduleWithDurations(index + 1);
                }
            }
        }, durations[index]);
    }

    /**
     * Combines both rules: frame i waits durations[i], except frame 0 after a completed loop,
     * which waits delay when delay is positive.
     */
    private void scheduleWithDurationsAndDelay(final int index) {
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (paused) {
                    pauseState = STATE_DURATIONS_DELAY;
                    pauseFrame = index;
                    return;
                }
                finishedLoop = false;
                if (index == 0 && listener != null) {
                    listener.onStart();
                }
                imageView.setBackgroundResource(frameRes[index]);
                if (index == lastIndex) {
                    if (listener != null) {
                        listener.onRepeat();
                    }
                    finishedLoop = true;
                    scheduleWithDurationsAndDelay(0);
                } else {
                    scheduleWithDurationsAndDelay(index + 1);
                }
            }
        }, finishedLoop && delay > 0 ? delay : durations[index]);
    }

    public boolean isPaused() {
        return paused;
    }

    public void pause() {
        paused = true;
    }

    /**
     * If pause() and resume() both happen before the pending runnable runs, pauseState is still 0
     * and the switch does nothing; that runnable then carries on normally because paused is false
     * again.
     */
    public void resume() {
        if (paused) {
            paused = false;
            switch (pauseState) {
                case STATE_DURATIONS_DELAY:
                    scheduleWithDurationsAndDelay(pauseFrame);
                    break;
                case STATE_DURATION_DELAY:
                    scheduleWithDelay(pauseFrame);
                    break;
                case STATE_DURATIONS:
                    scheduleWithDurations(pauseFrame);
                    break;
                case STATE_DURATION:
                    scheduleFrame(pauseFrame);
                    break;
            }
            // Reset so that a later pause/resume pair that no runnable observed does not restart
            // an old frame a second time.
            pauseState = 0;
        }
    }

    public void setListener(AnimationListener listener) {
        this.listener = listener;
    }

	/**
	 * Same effect as pause().
	 */
	public void pauseAnimation() {
		pause();
	}
}
