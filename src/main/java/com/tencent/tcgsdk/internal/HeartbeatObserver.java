/*
 * Callbacks through which MessageDispatcher reports heartbeat status codes, heartbeat round-trip
 * replies and ack latency estimates.
 */
package com.tencent.tcgsdk.internal;

public interface HeartbeatObserver {
    void onHeartbeatNormal();

    void onLatency(long latencyMs);

    void onHeartbeatResponse(long roundTripTimeMs, String token);

    void onHeartbeatWarning();

    void onHeartbeatError();
}
