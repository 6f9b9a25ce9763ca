/*
 * Gson model of the server's session reply: the SDP plus server, user and game details, status
 * codes, role and seat, and nested screen and SDK settings. Callers read the fields directly, two
 * accessors choose which server address to use, and toString dumps every field for logs.
 */
package com.tencent.tcgsdk.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

/**
 * server session stream and user info
 */

public class ServerSession {
    @SerializedName("type")
    public String type;
    @SerializedName("sdp")
    public String sdp;
    @SerializedName("server_ip")
    public String serverIp;
    @SerializedName("user_ip")
    public String userIp;
    @SerializedName("user_distance_km")
    public String userDistance;
    @SerializedName("source_server_ip")
    public String sourceIp;
    @SerializedName("host_user_id")
    public String hostUserID;
    @SerializedName("app_id")
    public long appId;
    @SerializedName("server_version")
    public String serverVersion;
    @SerializedName("game_id")
    public String gameID;
    @SerializedName("region")
    public String region;

    @SerializedName("code")
    public int code;
    /**
     * Filled from the retcode key, kept apart from code, which comes from the code key.
     */
    @SerializedName("retcode")
    public int codeOnlyForReconnection;
    @SerializedName("message")
    public String message;
    @SerializedName("request_id")
    public String requestID;
    @SerializedName("user_id")
    public String userID;
    @SerializedName("input_seat")
    public int inputSeat;
    /**
     * SDK settings can arrive two ways: nested under sdk_conf inside game_config, or directly
     * under sdk_config further down.
     */
    @SerializedName("game_config")
    public GameConfig gameConfig;

    @SerializedName("role")
    public String role;
    @SerializedName("instance_type")
    public String instanceType;
    @SerializedName("metric_key")
    public String metricKey;
    @SerializedName("screen_config")
    public ScreenConfig screenConfig;
    @SerializedName("sdk_config")
    public SdkConfig sdkConfig;

    /**
     * Returns serverIp as received, without the sourceIp substitution that getServerIp makes.
     */
    public String getOcIp() {
        return serverIp;
    }


    /**
     * Prefers sourceIp when it is non-empty and differs from serverIp; for example an empty or
     * identical sourceIp yields serverIp, while a distinct sourceIp is returned instead. If both
     * are null, null comes back.
     */
    public String getServerIp() {
        if (!TextUtils.isEmpty(sourceIp) && !TextUtils.equals(sourceIp, serverIp)) {
            return sourceIp;
        }
        return serverIp;
    }

    /**
     * Includes the full SDP text, so the output can be long.
     */
    @NonNull
    @Override
    public String toString() {
        return "ServerSession{" +
                "+ type='" + type + '\'' +
                ", + sdp='" + sdp + '\'' +
                ", + serverIp='" + serverIp + '\'' +
                ", + userIp='" + userIp + '\'' +
                ", + userDistance='" + userDistance + '\'' +
                ", + sourceIp='" + sourceIp + '\'' +
                ", + hostUserID='" + hostUserID + '\'' +
                ", + appId=" + appId +
                ", + serverVersion='" + serverVersion + '\'' +
                ", + gameID='" + gameID + '\'' +
                ", + region='" + region + '\'' +
                ", + code=" + code +
                ", + codeOnlyForReconnection=" + codeOnlyForReconnection +
                ", + message='" + message + '\'' +
                ", + requestID='" + requestID + '\'' +
                ", + userID='" + userID + '\'' +
                ", + inputSeat=" + inputSeat +
                ", + gameConfig=" + gameConfig +
                ", + role='" + role + '\'' +
                ", + instanceType='" + instanceType + '\'' +
                ", + metricKey='" + metricKey + '\'' +
                ", + screenConfig=" + screenConfig +
                ", + sdkConfig=" + sdkConfig +
                '}';
    }
}
