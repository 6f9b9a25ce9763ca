// Stand-in for the Tencent Cloud Gaming (TCG) SDK type that the partial SDK copy in src/main/java uses; written from its callers.
package com.tencent.tcgsdk.api;

/** Reconnection attempts, counted from 1. */
public interface IReconnectListener {
    void onReconnecting(int attempt);
}
