// Stand-in for the Tencent Cloud Gaming (TCG) SDK type that the partial SDK copy in src/main/java uses; written from its callers.
package com.tencent.tcgsdk.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/** Screen of a cloud phone: orientation ("landscape" or "portrait") and size. */
public class ScreenConfig {
    @SerializedName("orientation")
    public String orientation = "";
    @SerializedName("width")
    public int width;
    @SerializedName("height")
    public int height;

    @NonNull
    @Override
    public String toString() {
        return "ScreenConfig{orientation=" + orientation + ", width=" + width + ", height=" + height + "}";
    }
}
