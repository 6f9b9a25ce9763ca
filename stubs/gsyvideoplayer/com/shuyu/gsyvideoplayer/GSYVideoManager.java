// Stands in for GSYVideoPlayer's GSYVideoManager (not served): knows the one player that plays now,
// with the tag and list position it was given, and pauses, resumes or releases it.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private StandardGSYVideoPlayer current;
    private int playPosition = -1;
    private String playTag = "";

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public String getPlayTag() {
        return playTag;
    }

    /** Called by a player that starts: it becomes the current one and any other stops. */
    public void setCurrent(StandardGSYVideoPlayer player) {
        if (current != null && current != player) {
            StandardGSYVideoPlayer previous = current;
            current = null;
            previous.release();
        }
        current = player;
        playPosition = player.getPlayPosition();
        playTag = player.getPlayTag();
    }

    /** Called by a player that is released. */
    public void clearCurrent(StandardGSYVideoPlayer player) {
        if (current == player) {
            current = null;
            playPosition = -1;
            playTag = "";
        }
    }

    public static void releaseAllVideos() {
        if (INSTANCE.current != null) {
            INSTANCE.current.release();
        }
    }

    public static void onPause() {
        if (INSTANCE.current != null) {
            INSTANCE.current.onVideoPause();
        }
    }

    public static void onResume(boolean seek) {
        if (INSTANCE.current != null) {
            INSTANCE.current.onVideoResume(seek);
        }
    }
}
