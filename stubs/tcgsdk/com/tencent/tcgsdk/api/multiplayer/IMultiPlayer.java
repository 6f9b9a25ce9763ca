// Stand-in for the Tencent Cloud Gaming (TCG) SDK type that the partial SDK copy in src/main/java uses; written from its callers.
package com.tencent.tcgsdk.api.multiplayer;

/** Seats of a multiplayer game: apply for one, change one, follow them. */
public interface IMultiPlayer {
    void apply(String userID, Role role, int seatIndex, IApplyResult result);

    void change(String userID, Role role, int seatIndex, IChangeResult result);

    void registerSeatChangeListener(ISeatListener listener);

    void unRegisterSeatChangeListener(ISeatListener listener);

    void syncSeatInfo();
}
