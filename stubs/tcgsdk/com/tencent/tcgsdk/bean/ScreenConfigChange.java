// Stand-in for the Tencent Cloud Gaming (TCG) SDK type that the partial SDK copy in src/main/java uses; written from its callers.
package com.tencent.tcgsdk.bean;

import com.google.gson.annotations.SerializedName;

/** Message screen_config_change: the new screen of a cloud phone. */
public class ScreenConfigChange extends AckCmd {
    @SerializedName("screen_config")
    public ScreenConfig config;
}
