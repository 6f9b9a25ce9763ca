// Stand-in for the Tencent Cloud Gaming (TCG) SDK type that the partial SDK copy in src/main/java uses; written from its callers.
package com.tencent.tcgsdk.api;

/** Whether the remote input method is disabled. */
public interface IRemoteInputStatusListener {
    void onInputAbility(boolean disabled);
}
