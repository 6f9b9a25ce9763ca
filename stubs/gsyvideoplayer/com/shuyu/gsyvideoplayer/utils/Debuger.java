// Stands in for GSYVideoPlayer's Debuger (not served): the switch for the player's log lines.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public final class Debuger {
    private static boolean enabled = true;

    private Debuger() {
    }

    public static void disable() {
        enabled = false;
    }

    public static void printfLog(String message) {
        if (enabled) {
            Log.d("GSYVideoPlayer", message);
        }
    }
}
