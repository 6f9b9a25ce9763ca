// Stand-in for the Tencent Cloud Gaming (TCG) SDK type that the partial SDK copy in src/main/java uses; written from its callers.
package com.tencent.tcgsdk.api.datachannel;

/** Failure of a data channel. */
public interface IStatusChangeListener {
    void onFailed(String msg);
}
