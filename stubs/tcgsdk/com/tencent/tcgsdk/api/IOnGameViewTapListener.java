// Stand-in for the Tencent Cloud Gaming (TCG) SDK type that the partial SDK copy in src/main/java uses; written from its callers.
package com.tencent.tcgsdk.api;

/** Taps on the game view; returning true consumes the tap. */
public interface IOnGameViewTapListener {
    boolean onTapPressed();

    boolean onTapReleased();

    void onDoubleTap();
}
