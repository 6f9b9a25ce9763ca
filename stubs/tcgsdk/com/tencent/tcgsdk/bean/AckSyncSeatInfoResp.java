// Stand-in for the Tencent Cloud Gaming (TCG) SDK type that the partial SDK copy in src/main/java uses; written from its callers.
package com.tencent.tcgsdk.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Seats of a multiplayer game (message type seats_info_sync). */
public class AckSyncSeatInfoResp extends AckCmd {
    @SerializedName("viewers")
    public List<String> viewers;
    @SerializedName("players")
    public List<String> players;
}
