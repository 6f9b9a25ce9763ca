// Stand-in for the Tencent Cloud Gaming (TCG) SDK type that the partial SDK copy in src/main/java uses; written from its callers.
package com.tencent.tcgsdk.api;

/** Called when an input box gets the focus in the cloud. */
public interface IHitInputBoxListener {
    void onInputBox();
}
