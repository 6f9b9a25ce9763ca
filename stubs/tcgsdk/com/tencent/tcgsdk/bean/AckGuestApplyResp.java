// Stand-in for the Tencent Cloud Gaming (TCG) SDK type that the partial SDK copy in src/main/java uses; written from its callers.
package com.tencent.tcgsdk.bean;

import com.google.gson.annotations.SerializedName;

/** A guest asks for a seat (message type submit_seat_change). */
public class AckGuestApplyResp extends AckCmd {
    @SerializedName("user_id")
    public String userID;
    @SerializedName("to_role")
    public String role;
    @SerializedName("seat_index")
    public int seatIndex;
}
