/*
 * Gson wrapper that parses the sdk_conf entry into an SdkConfig held in loginHelperConfig;
 * toString nests that object's output.
 */
package com.tencent.tcgsdk.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class GameConfig {

    @SerializedName("sdk_conf")
    public SdkConfig loginHelperConfig;

    @NonNull
    @Override
    public String toString() {
        return "GameConfig{" +
                "+ loginHelperConfig=" + loginHelperConfig +
                '}';
    }
}
