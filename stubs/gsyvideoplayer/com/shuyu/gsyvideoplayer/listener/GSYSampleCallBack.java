// Stands in for GSYVideoPlayer's GSYSampleCallBack (com.shuyu.gsyvideoplayer, not served): the
// player's event callbacks, under the minified names its callers override. What the stand-in player
// reports through each: n = prepared and playing, f = the video area was clicked, r = the start
// button was clicked, q = played to the end, G = could not play.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {
    public void n(String url, Object... objects) {
    }

    public void f(String url, Object... objects) {
    }

    public void r(String url, Object... objects) {
    }

    public void q(String url, Object... objects) {
    }

    public void G(String url, Object... objects) {
    }
}
