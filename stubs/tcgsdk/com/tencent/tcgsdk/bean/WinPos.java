// Stand-in for the Tencent Cloud Gaming (TCG) SDK type that the partial SDK copy in src/main/java uses; written from its callers.
package com.tencent.tcgsdk.bean;

import com.google.gson.annotations.SerializedName;

/** Position of a window in the cloud; found is 1 when the window exists. */
public class WinPos extends AckCmd {
    @SerializedName("found")
    public int found;
    @SerializedName("left")
    public int left;
    @SerializedName("top")
    public int top;
}
