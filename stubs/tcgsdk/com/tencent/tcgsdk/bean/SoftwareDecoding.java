// Stand-in for the Tencent Cloud Gaming (TCG) SDK type that the partial SDK copy in src/main/java uses; written from its callers.
package com.tencent.tcgsdk.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/** Whether the server asks for software video decoding, and with how many threads. */
public class SoftwareDecoding {
    @SerializedName("enabled")
    public boolean enabled;
    @SerializedName("decoding_threads_num")
    public int decodingThreadsNum;

    @NonNull
    @Override
    public String toString() {
        return "SoftwareDecoding{enabled=" + enabled + ", decodingThreadsNum=" + decodingThreadsNum + "}";
    }
}
