/*
 * Carries one apply-request status code so MultiPlayerImpl.apply can post its delivery to the
 * caller's IApplyResult onto the handler thread.
 */
package com.tencent.tcgsdk.internal;

import com.tencent.tcgsdk.api.multiplayer.IApplyResult;

final class ApplyStatusRunnable implements Runnable {

    final int status;
    final MultiPlayerImpl owner;
    final IApplyResult result;

    ApplyStatusRunnable(MultiPlayerImpl server, IApplyResult applyResult, int code) {
        this.owner = server;
        this.result = applyResult;
        this.status = code;
    }

    @Override
    public final void run() {
        this.result.status(this.status);
    }
}
