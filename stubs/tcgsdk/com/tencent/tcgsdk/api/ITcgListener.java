// Stand-in for the Tencent Cloud Gaming (TCG) SDK type that the partial SDK copy in src/main/java uses; written from its callers.
package com.tencent.tcgsdk.api;

/** Life cycle of a cloud-game session. */
public interface ITcgListener {
    void onInitSuccess(String clientSession);

    void onInitFailure(int code);

    void onConnectionSuccess();

    void onConnectionTimeout();

    void onConnectionFailure(int code, String msg);

    void onDrawFirstFrame();
}
