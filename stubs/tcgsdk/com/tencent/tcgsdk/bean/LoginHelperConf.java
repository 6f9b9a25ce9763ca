// Stand-in for the Tencent Cloud Gaming (TCG) SDK type that the partial SDK copy in src/main/java uses; written from its callers.
package com.tencent.tcgsdk.bean;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Auto login helper: the login window, where its fields are, and the inputs before and after typing. */
public class LoginHelperConf {
    @SerializedName("title")
    public String title;
    @SerializedName("acc_pos")
    public Location accPos;
    @SerializedName("pwd_pos")
    public Location pwdPos;
    @SerializedName("before_script")
    public List<RemoteEvent> beforeScript;
    @SerializedName("after_script")
    public List<RemoteEvent> afterScript;

    @NonNull
    @Override
    public String toString() {
        return "LoginHelperConf{title=" + title + "}";
    }
}
