// Stand-in for the Tencent Cloud Gaming (TCG) SDK type that the partial SDK copy in src/main/java uses; written from its callers.
package com.tencent.tcgsdk.api;

/** Image of the remote cursor and its hot spot. */
public interface ICursorBitmapListener {
    void onGetCursor(android.graphics.Bitmap bitmap, int hotspotX, int hotspotY);
}
