// Stand-in for the Tencent Cloud Gaming (TCG) SDK type that the partial SDK copy in src/main/java uses; written from its callers.
package com.tencent.tcgsdk.bean;

import com.google.gson.annotations.SerializedName;

/** State of the input method in the cloud: 1 when caps lock is on. */
public class CapsLockResp extends AckCmd {
    @SerializedName("capslock")
    public int capsLock;

    public boolean isCapsLock() {
        return capsLock == 1;
    }
}
