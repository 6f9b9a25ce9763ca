/*
 * Parsed SDK settings holding the software_decoding and login_helper sections as nested objects;
 * toString prints both through their own toString, or null when a section is absent.
 */
package com.tencent.tcgsdk.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class SdkConfig {

    @SerializedName("software_decoding")
    public SoftwareDecoding softwareDecoding;
    @SerializedName("login_helper")
    public LoginHelperConf loginHelper;

    @NonNull
    @Override
    public String toString() {
        return "SdkConfig{" +
                "+ softwareDecoding=" + softwareDecoding +
                ", + loginHelper=" + loginHelper +
                '}';
    }
}
