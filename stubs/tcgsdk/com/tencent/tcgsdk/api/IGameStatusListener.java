// Stand-in for the Tencent Cloud Gaming (TCG) SDK type that the partial SDK copy in src/main/java uses; written from its callers.
package com.tencent.tcgsdk.api;

/** Result of the game launch in the cloud. */
public interface IGameStatusListener {
    void onGameLaunchedSuccess(String userId, String gameId, String requestId);

    void onGameLaunchedFailure(String userId, String gameId, String requestId);
}
