// Stand-in for the Tencent Cloud Gaming (TCG) SDK type that the partial SDK copy in src/main/java uses; written from its callers.
package com.tencent.tcgsdk.api;

/** Periodic performance data of the stream. */
public interface IStatsListener {
    void onStats(PerfValue perfValue, String sdkVersion, String region, String serverIp);
}
