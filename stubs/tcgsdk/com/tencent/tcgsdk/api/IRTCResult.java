// Stand-in for the Tencent Cloud Gaming (TCG) SDK type that the partial SDK copy in src/main/java uses; written from its callers.
package com.tencent.tcgsdk.api;

/** Result of a request sent to the cloud: exactly one of the three is called. */
public interface IRTCResult {
    void onSuccess();

    void onFailed(String msg);

    void onTimeout();
}
