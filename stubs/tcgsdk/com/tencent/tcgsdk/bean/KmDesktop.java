// Stand-in for the Tencent Cloud Gaming (TCG) SDK type that the partial SDK copy in src/main/java uses; written from its callers.
package com.tencent.tcgsdk.bean;

import com.google.gson.annotations.SerializedName;

/** Rectangle of the remote screen, from the key and mouse channel. */
public class KmDesktop {
    @SerializedName("screen_left")
    public int left;
    @SerializedName("screen_top")
    public int top;
    @SerializedName("screen_width")
    public int width;
    @SerializedName("screen_height")
    public int height;
}
