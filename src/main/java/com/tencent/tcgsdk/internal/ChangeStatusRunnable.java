/*
 * Carries one seat-change status code so MultiPlayerImpl.change can post its delivery to the
 * caller's IChangeResult onto the handler thread.
 */
package com.tencent.tcgsdk.internal;

import com.tencent.tcgsdk.api.multiplayer.IChangeResult;

final class ChangeStatusRunnable implements Runnable {

    final MultiPlayerImpl owner;
    final IChangeResult result;
    final int status;

    ChangeStatusRunnable(MultiPlayerImpl server, IChangeResult result, int code) {
        this.owner = server;
        this.result = result;
        this.status = code;
    }

    @Override
    public final void run() {
        this.result.status(this.status);
    }
}
