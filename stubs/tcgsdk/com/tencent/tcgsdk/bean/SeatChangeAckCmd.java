// Stand-in for the Tencent Cloud Gaming (TCG) SDK type that the partial SDK copy in src/main/java uses; written from its callers.
package com.tencent.tcgsdk.bean;

import com.google.gson.annotations.SerializedName;

/** Moves a user to another role and seat. */
public class SeatChangeAckCmd extends AckCmd {
    @SerializedName("user_id")
    public String userID;
    @SerializedName("to_role")
    public String role;
    @SerializedName("seat_index")
    public int seatIndex;

    public SeatChangeAckCmd(String userID, String role, int seatIndex) {
        super("change_seat");
        this.userID = userID;
        this.role = role;
        this.seatIndex = seatIndex;
    }
}
