// Stands in for GSYVideoPlayer's GSYVideoType (not served): how players show their video.
// 0 keeps the video's aspect ratio inside the player; any other type stretches it to fill.
package com.shuyu.gsyvideoplayer.utils;

public final class GSYVideoType {
    private static int showType;

    private GSYVideoType() {
    }

    public static int getShowType() {
        return showType;
    }

    public static void setShowType(int type) {
        showType = type;
    }
}
