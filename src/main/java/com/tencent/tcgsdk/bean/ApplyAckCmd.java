/*
 * Builds a seat-change command naming a user, the role to switch to and a seat index, with Gson
 * mapping each field to its snake_case key.
 */
package com.tencent.tcgsdk.bean;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class ApplyAckCmd extends AckCmd {
    @SerializedName("user_id")
    public String userID;
    @SerializedName("to_role")
    public String role;
    @SerializedName("seat_index")
    public int seatIndex;

    /**
     * Passes the fixed command name to the parent; userID and role must be non-null, since equals
     * and hashCode call methods on them.
     */
    public ApplyAckCmd(String userID, String role, int inputSeat) {
        super("submit_seat_change");
        this.userID = userID;
        this.role = role;
        this.seatIndex = inputSeat;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ApplyAckCmd applyAckCmd = (ApplyAckCmd) o;
        return seatIndex == applyAckCmd.seatIndex &&
                userID.equals(applyAckCmd.userID) &&
                role.equals(applyAckCmd.role);
    }

    @Override
    public int hashCode() {
        return userID.hashCode() + role.toString().hashCode() + seatIndex;
    }
}
