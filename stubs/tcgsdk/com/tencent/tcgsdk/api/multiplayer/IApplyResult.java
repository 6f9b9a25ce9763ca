// Stand-in for the Tencent Cloud Gaming (TCG) SDK type that the partial SDK copy in src/main/java uses; written from its callers.
package com.tencent.tcgsdk.api.multiplayer;

/** Status code of a seat application (0 success, 100000 timeout). */
public interface IApplyResult {
    void status(int code);
}
