// Stand-in for the Tencent Cloud Gaming (TCG) SDK type that the partial SDK copy in src/main/java uses; written from its callers.
package com.tencent.tcgsdk.api;

/** Change of the stream resolution. */
public interface IResolutionChangeListener {
    void onResolutionChange(int oldWidth, int oldHeight, int newWidth, int newHeight);
}
