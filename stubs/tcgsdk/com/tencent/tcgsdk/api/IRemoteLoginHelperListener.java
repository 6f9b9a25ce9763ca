// Stand-in for the Tencent Cloud Gaming (TCG) SDK type that the partial SDK copy in src/main/java uses; written from its callers.
package com.tencent.tcgsdk.api;

/** Result of the remote auto login helper. */
public interface IRemoteLoginHelperListener {
    void onAutoLogin(String userId, String gameId, int ret);
}
