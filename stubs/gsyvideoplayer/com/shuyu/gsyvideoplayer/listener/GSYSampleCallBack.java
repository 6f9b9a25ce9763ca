// Stands in for GSYVideoPlayer's GSYSampleCallBack (com.shuyu.gsyvideoplayer, not served): the
// player's event callbacks that its callers override. What the stand-in player reports through
// each: onPrepared = prepared and playing, onClickBlank = the video area was clicked,
// onClickStartIcon = the start button was clicked, onAutoComplete = played to the end,
// onPlayError = could not play.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {
    public void onPrepared(String url, Object... objects) {
    }

    public void onClickBlank(String url, Object... objects) {
    }

    public void onClickStartIcon(String url, Object... objects) {
    }

    public void onAutoComplete(String url, Object... objects) {
    }

    public void onPlayError(String url, Object... objects) {
    }
}
