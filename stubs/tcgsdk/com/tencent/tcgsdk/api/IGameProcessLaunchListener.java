// Stand-in for the Tencent Cloud Gaming (TCG) SDK type that the partial SDK copy in src/main/java uses; written from its callers.
package com.tencent.tcgsdk.api;

/** Start and end time of the game process launch in the cloud. */
public interface IGameProcessLaunchListener {
    void onGameProcessLaunched(long launchStart, long launchFinish);
}
