// Stands in for GSYVideoPlayer's IjkPlayerManager (not served). There is no IJK native player here
// (the stand-in plays through Android's MediaPlayer); the log level it is given still counts:
// SILENT (8) and above turn the player's log lines off.
package com.shuyu.gsyvideoplayer.player;

import com.shuyu.gsyvideoplayer.utils.Debuger;

public final class IjkPlayerManager {
    private static final int LOG_SILENT = 8;

    private IjkPlayerManager() {
    }

    public static void setLogLevel(int level) {
        if (level >= LOG_SILENT) {
            Debuger.disable();
        }
    }
}
