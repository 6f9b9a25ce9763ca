// Stand-in for the Tencent Cloud Gaming (TCG) SDK type that the partial SDK copy in src/main/java uses; written from its callers.
package com.tencent.tcgsdk.api;

/** Rectangle of the remote desktop and whether the cursor shows. */
public interface IDesktopListener {
    void onDesktop(int left, int top, int width, int height, boolean cursorShowing);
}
