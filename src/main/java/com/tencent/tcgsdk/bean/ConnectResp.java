/*
 * Gson target for a connection response carrying a numeric code and a label; toString prints both
 * for logging.
 */
package com.tencent.tcgsdk.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class ConnectResp extends AckCmd {
    @SerializedName("code")
    public int code;

    @SerializedName("label")
    public String label;

    public ConnectResp() {
    }

    @NonNull
    @Override
    public String toString() {
        return "ConnectResp{" +
                "code=" + code +
                ", label=" + label +
                '}';
    }
}
