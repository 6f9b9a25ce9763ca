// Stand-in for the Tencent Cloud Gaming (TCG) SDK type that the partial SDK copy in src/main/java uses; written from its callers.
package com.tencent.tcgsdk.api;

/** Pinch zoom of the game view. */
public interface IPinchZoomListener {
    void onScale(float x, float y);

    void onPivot(float x, float y);
}
