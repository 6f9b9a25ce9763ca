// Stand-in for the Tencent Cloud Gaming (TCG) SDK type that the partial SDK copy in src/main/java uses; written from its callers.
package com.tencent.tcgsdk.bean;

import com.google.gson.annotations.SerializedName;

/** A point in the remote window. */
public class Location {
    @SerializedName("x")
    public int x;
    @SerializedName("y")
    public int y;
}
