// Stand-in for the Tencent Cloud Gaming (TCG) SDK type that the partial SDK copy in src/main/java uses; written from its callers.
package com.tencent.tcgsdk.bean;

import com.google.gson.annotations.SerializedName;

/** A command sent to the cloud over the data channel; its type names it. */
public class AckCmd {
    @SerializedName("type")
    public String type;

    public AckCmd() {
    }

    public AckCmd(String type) {
        this.type = type;
    }
}
