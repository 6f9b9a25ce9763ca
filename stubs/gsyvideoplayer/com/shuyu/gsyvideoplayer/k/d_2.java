// Stands in for GSYVideoPlayer's IjkPlayerManager (not served) under the minified name a caller
// uses: j(level) sets the log level.
package com.shuyu.gsyvideoplayer.k;

import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;

public final class d_2 {
    private d_2() {
    }

    public static void j(int level) {
        IjkPlayerManager.setLogLevel(level);
    }
}
