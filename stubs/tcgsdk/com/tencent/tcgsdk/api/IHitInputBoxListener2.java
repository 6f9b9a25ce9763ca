// Stand-in for the Tencent Cloud Gaming (TCG) SDK type that the partial SDK copy in src/main/java uses; written from its callers.
package com.tencent.tcgsdk.api;

/** Input box focus in the cloud, with whether the auto login helper is on. */
public interface IHitInputBoxListener2 {
    void onInputBox(boolean input, boolean isEnableAutoLogin);
}
