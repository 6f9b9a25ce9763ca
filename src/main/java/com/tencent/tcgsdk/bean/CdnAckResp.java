/*
 * Reply body for the CDN server: type defaults to user_update, and sdp stays null unless the
 * one-argument constructor sets it.
 */
package com.tencent.tcgsdk.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * ack resp from client to cdn server
 */
public class CdnAckResp {

    @SerializedName("type")
    @NonNull()
    public String type = "user_update";

    @SerializedName("sdp")
    public String sdp;

    public CdnAckResp() {
    }

    public CdnAckResp(String sdp) {
        this.sdp = sdp;
    }

}
