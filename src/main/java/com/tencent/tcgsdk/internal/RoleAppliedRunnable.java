/*
 * Notifies every registered seat listener that a user applied for a role and seat; MultiPlayerImpl
 * posts it when a submit_seat_change message arrives.
 */
package com.tencent.tcgsdk.internal;

import com.tencent.tcgsdk.api.multiplayer.ISeatListener;
import com.tencent.tcgsdk.api.multiplayer.Role;

import java.util.Iterator;

final class RoleAppliedRunnable implements Runnable {
    final int seatIndex;
    final Role role;
    final String userId;
    final MultiPlayerImpl owner;

    RoleAppliedRunnable(MultiPlayerImpl server, String userId, Role role, int seatIndex) {
        this.owner = server;
        this.userId = userId;
        this.role = role;
        this.seatIndex = seatIndex;
    }

    @Override
    public final void run() {
        // Reads the owner's list when run executes, so listeners registered after posting are
        // included.
        Iterator iterator = this.owner.seatListeners.iterator();

        while(iterator.hasNext()) {
            ISeatListener l = (ISeatListener)iterator.next();
            l.onRoleApplied(this.userId, this.role, this.seatIndex);
        }

    }
}
