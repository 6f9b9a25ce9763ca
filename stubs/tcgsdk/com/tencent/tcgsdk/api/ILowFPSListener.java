// Stand-in for the Tencent Cloud Gaming (TCG) SDK type that the partial SDK copy in src/main/java uses; written from its callers.
package com.tencent.tcgsdk.api;

/** Frame rate fell too low. */
public interface ILowFPSListener {
    void onLowFps();
}
