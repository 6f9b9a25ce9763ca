// Stand-in for the Tencent Cloud Gaming (TCG) SDK type that the partial SDK copy in src/main/java uses; written from its callers.
package com.tencent.tcgsdk.api;

/** Position of the remote cursor. */
public interface IRemoteCursorPosListener {
    void onCursorPos(double x, double y);
}
