/*
 * Acknowledgement message for mouse data, keyed by data_key; dataType is always mouse, while type
 * is ack unless the two-argument constructor replaces it.
 */
package com.tencent.tcgsdk.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class CursorAck {

    /**
     * data_type : mouse
     */

    @SerializedName("data_type")
    @NonNull
    public String dataType = "mouse";

    @SerializedName("type")
    public String type = "ack";

    @SerializedName("data_key")
    public String key;

    public CursorAck(String key) {
        this.key = key;
    }

    public CursorAck(String key, String type) {
        this.key = key;
        this.type = type;
    }
}
