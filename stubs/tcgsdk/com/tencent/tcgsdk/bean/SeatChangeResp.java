// Stand-in for the Tencent Cloud Gaming (TCG) SDK type that the partial SDK copy in src/main/java uses; written from its callers.
package com.tencent.tcgsdk.bean;

import com.google.gson.annotations.SerializedName;

/** Answer to a seat change; code 0 is success. */
public class SeatChangeResp extends AckCmd {
    @SerializedName("code")
    public int code;
}
