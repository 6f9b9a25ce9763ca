// Stand-in for the Tencent Cloud Gaming (TCG) SDK type that the partial SDK copy in src/main/java uses; written from its callers.
package com.tencent.tcgsdk.api.mobile;

/** Rectangle of the remote phone screen; visibility is 0 when shown. */
public interface IDesktopListener {
    void onDesktop(int left, int top, int right, int bottom, int visibility);
}
