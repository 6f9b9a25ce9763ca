// Stand-in for the Tencent Cloud Gaming (TCG) SDK type that the partial SDK copy in src/main/java uses; written from its callers.
package com.tencent.tcgsdk.api;

/** The user has been idle too long. */
public interface IIDleListener {
    void onIdle();
}
