// Stand-in for the Tencent Cloud Gaming (TCG) SDK type that the partial SDK copy in src/main/java uses; written from its callers.
package com.tencent.tcgsdk.api;

/** Status code of the game in the cloud. */
public interface IGameStatusListener2 {
    void onGameStatus(String userId, String gameId, String requestId, int status);
}
