// Stand-in for the Tencent Cloud Gaming (TCG) SDK type that the partial SDK copy in src/main/java uses; written from its callers.
package com.tencent.tcgsdk.api.multiplayer;

import java.util.List;

/** Seats of a multiplayer game. */
public interface ISeatListener {
    void onSeatChanged(String userId, List<String> viewers, List<String> players);

    void onRoleApplied(String userId, Role role, int seatIndex);
}
