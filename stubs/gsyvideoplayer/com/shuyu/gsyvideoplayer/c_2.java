// Stands in for GSYVideoPlayer's GSYVideoManager (not served) under the minified names a caller
// uses: D = instance, I = releaseAllVideos, F = onPause, H = onResume.
package com.shuyu.gsyvideoplayer;

public final class c_2 {
    private c_2() {
    }

    public static GSYVideoManager D() {
        return GSYVideoManager.instance();
    }

    public static void I() {
        GSYVideoManager.releaseAllVideos();
    }

    public static void F() {
        GSYVideoManager.onPause();
    }

    public static void H(boolean seek) {
        GSYVideoManager.onResume(seek);
    }
}
